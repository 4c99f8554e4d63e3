/*
 * Encrypts and decrypts strings with an AES key built from a seed around the device ID, and moves
 * between bytes and uppercase hex text. Both public entry points rebuild the key on every call
 * through getRawKey. Decrypt recovers the text only when it rebuilds the same key from the same
 * seed.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCrypto {




    /**
     * 16進数に変換するための文字セット
     */
    private static final String HEX = "0123456789ABCDEF";


    /**
     * 暗号化
     * @param context シード取得用のコンテキスト
     * @param cleartext 暗号化前データ
     * @return 暗号化されたデータ
     * @throws Exception
     */
    public static String encrypt(Context context,String cleartext) throws Exception {

        // The result is hex, two characters per cipher byte, so it can be stored as text and
        // passed back to decrypt.
        return toHex(encrypt(getRawKey(getSeed(context).getBytes()), cleartext.getBytes()));
    }
    /**
     * 復号化
     * @param context シード取得用のコンテキスト
     * @param encrypted 復号化前データ
     * @return 復号化されたデータ
     * @throws Exception
     */
    public static String decrypt(Context context,String encrypted) throws Exception {

        final byte[] enc = decrypt(getRawKey(getSeed(context).getBytes()), toByte(encrypted));
        // Uses the platform default charset, the same one getBytes used in encrypt.
        final String result = new String(enc);
        return result;

    }

    /**
     * 生キーを取得
     * @param seed 暗号化キー
     * @return 生キー
     * @throws Exception
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {

        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        final SecureRandom sr = SecureRandom.getInstance("SHA1PRNG","Crypto");

            // The seed is set before kgen.init draws from the generator, so the 128-bit key
            // follows from the seed, and encrypt and decrypt get the same key.
            sr.setSeed(seed);




        kgen.init(128, sr);

        final SecretKey skey = kgen.generateKey();
        final byte[] raw = skey.getEncoded();
        return raw;

    }

    /**
     * 暗号化
     * @param raw キー
     * @param clear 暗号化されるデータ
     * @return 暗号化データ
     * @throws Exception
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        // Encrypt and decrypt both request the same "AES" transformation, so they share the
        // provider's default mode and padding.
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        final byte[] encrypted = cipher.doFinal(clear);



        return encrypted;

    }

    /**
     * 復号化
     * @param raw キー
     * @param encrypted 復号化されるデータ
     * @return 復号化データ
     * @throws Exception
     */
    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        final Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            final byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted;


    }

    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * Reads two hex digits per byte and drops a trailing odd digit. For example, "0AFF" gives
     * length 2: 0x0A, then 255 cast to byte, which is -1.
     */
    public static byte[] toByte(String hexString) {
        final int len = hexString.length()/2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    /**
     * バイト列を16進数に変換
     * @param buf 16進数にするデータ
     * @return 16進数に変換された文字列
     */
    public static String toHex(byte[] buf) {
        // Null input gives an empty string instead of an exception.
        if (buf == null)
            return "";
        final StringBuffer result = new StringBuffer(2*buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }
    private static void appendHex(StringBuffer sb, byte b) {
        // The 0x0f mask keeps negative bytes in range. -1 shifted right by 4 is still -1, and -1 &
        // 0x0f is 15, so the byte -1 becomes "FF".
        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }
    private static String getSeed(Context context){
        // The seed is the device ID between fixed prefix and suffix text, so another device ID
        // leads to a different key.
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //获得设备唯一识别码
       String seed="<SEED_PREFIX>"+mTelephonyManager.getDeviceId()+"<SEED_SUFFIX>";
       return seed;
    }
}
