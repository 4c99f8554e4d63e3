package com.ralvovio.pos.Printers.Epson;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.epson.epos2.Epos2Exception;

/**
 * Printer error dialogs. The printers run on the print service's worker thread, so each dialog is
 * posted to the UI thread of the given Activity. Without a living Activity the text is only
 * logged.
 */
public class ShowMsg {

    public static void showException(Exception e, String method, Activity activity) {
        String msg;
        if (e instanceof Epos2Exception) {
            msg = method + " failed\nError status : " + ((Epos2Exception) e).getErrorStatus();
        } else {
            msg = method + " failed\n" + e;
        }
        show("Printer Error", msg, activity);
    }

    public static void showMsg(String msg, Activity activity) {
        show("Printer", msg, activity);
    }

    private static void show(final String title, final String msg, final Activity activity) {
        Log.e("ShowMsg", title + " : " + msg);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }
}
