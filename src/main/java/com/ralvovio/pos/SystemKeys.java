/*
 * Checks whether login credentials are saved in the private SystemSetting preferences. CheckStart
 * runs that check and discards the result. CheckInfoSave reads Email and Password under keys
 * produced by SimpleCrypto.encrypt. A missing value or an encryption error counts as "0", and the
 * check is true only when both values differ from "0".
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SystemKeys {

    public void CheckStart(Context context){
        CheckInfoSave(context);
    }

    private boolean CheckInfoSave(Context context){
        boolean checkInfoSave = false;

        SharedPreferences prefs;
        prefs = context.getSharedPreferences(
                "SystemSetting", Context.MODE_PRIVATE);
        String email;
        try {
            email = prefs.getString(SimpleCrypto.encrypt(context,"Email"), "0");
        } catch (Exception e) {
            e.printStackTrace();
            email = "0";
        }
        String password;
        try {
            password = prefs.getString(SimpleCrypto.encrypt(context,"Password"), "0");
        } catch (Exception e) {
            e.printStackTrace();
            password = "0";
        }

        if(!password.equals("0") && !email.equals("0")) {
            Log.e("Email check", "True");
            checkInfoSave = true;
        } else {
            Log.e("Email check", "false");
        }

        return checkInfoSave;
    }

    /**
     * Both getters return empty strings without reading preferences.
     */
    private String getEmailInfo() {
        String email = "";
        return email;
    }

    private String getPasswordInfo() {
        String password = "";
        return password;
    }
}
