// Stand-in for the Epson ePOS2 printer SDK's Printer (a device; the SDK is not served by the Maven
// registry). It takes what the app buffers (text, images, pulses, cuts) and, on each sendData,
// appends it as a readable receipt to a text file per printer target in the folder named by the
// system property "pos.printer.dir" (default target/printer-output under the working directory).
// Like a connected printer it answers each sendData through the registered ReceiveListener, from a
// background thread, with code 0 (success).
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Printer {
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;

    private static final int CODE_SUCCESS = 0;
    private static final Object FILE_LOCK = new Object();
    private static int jobCount = 0;

    private final StringBuilder commandBuffer = new StringBuilder();
    private StatusChangeListener statusChangeListener;
    private ReceiveListener receiveListener;
    private String target;
    private boolean monitoring;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
        if (series < 0 || lang < 0) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    public void setStatusChangeEventListener(StatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.receiveListener = listener;
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        this.target = target;
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        target = null;
        monitoring = false;
    }

    /**
     * The interval is checked but never stored or used.
     */
    public void setInterval(int interval) throws Epos2Exception {
        if (interval < 0) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    /**
     * Only sets a flag: the ePOS2 SDK polls the printer and reports changes to the
     * StatusChangeListener, which this stub never calls.
     */
    public synchronized void startMonitor() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        monitoring = true;
    }

    public synchronized void stopMonitor() throws Epos2Exception {
        monitoring = false;
    }

    public synchronized void addText(String data) throws Epos2Exception {
        if (data == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commandBuffer.append(data);
    }

    /**
     * Empty body: the ePOS2 SDK applies this alignment to the text that follows, while here it is
     * dropped.
     */
    public synchronized void addTextAlign(int align) throws Epos2Exception {
    }

    /**
     * Empty body: the SDK scales the characters, while here the size is ignored.
     */
    public synchronized void addTextSize(int width, int height) throws Epos2Exception {
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                                      int halftone, double brightness, int compress) throws Epos2Exception {
        if (data == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        // The SDK prints the bitmap; this stub writes only a placeholder line naming the requested
        // size.
        endLine();
        commandBuffer.append("[image ").append(width).append("x").append(height).append("]\n");
    }

    public synchronized void addPulse(int drawer, int time) throws Epos2Exception {
        endLine();
        commandBuffer.append("[drawer pulse]\n");
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        endLine();
        commandBuffer.append("------------------------------------------ [cut]\n");
    }

    public synchronized void clearCommandBuffer() {
        commandBuffer.setLength(0);
    }

    public void sendData(int timeout) throws Epos2Exception {
        final String jobId;
        synchronized (this) {
            if (target == null) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            endLine();
            synchronized (FILE_LOCK) {
                jobCount++;
                jobId = "job" + jobCount;
                String header = "==== " + jobId + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                        + " " + target + " ====\n";
                try {
                    appendToFile(fileFor(target), header + commandBuffer + "\n");
                } catch (IOException e) {
                    throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
                }
            }
            commandBuffer.setLength(0);
        }
        final ReceiveListener listener = receiveListener;
        if (listener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Always code 0 with an empty status, where the SDK reports the printer's
                    // actual result.
                    listener.onPtrReceive(Printer.this, CODE_SUCCESS, new PrinterStatusInfo(), jobId);
                }
            }).start();
        }
    }

    private void endLine() {
        if (commandBuffer.length() > 0 && commandBuffer.charAt(commandBuffer.length() - 1) != '\n') {
            commandBuffer.append('\n');
        }
    }

    private static File fileFor(String target) {
        File dir = new File(System.getProperty("pos.printer.dir", "target/printer-output"));
        return new File(dir, target.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt");
    }

    private static void appendToFile(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }
}
