/*
 * Probes whether the backend host can be reached and reports the outcome to the user with a toast.
 * Check starts an AsyncTask whose background step resolves and pings the host named in the
 * backend_address string resource. Its post-execute step runs on the main thread and picks the
 * message from the boolean result.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.InetAddress;

class CheckServerIsUp {

    /**
     * Read in the background step and used again for the toasts, so it must stay valid until the
     * probe finishes.
     */
    Context context;
    public CheckServerIsUp(Context context)
    {
        this.context=context;
    }

    public void  Check() {

        Log.e("Err Try Check Server", "ss");
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPostExecute(Boolean result) {

                super.onPostExecute(result);

                // A true result means the host answered within the timeout; false covers both no
                // answer and a caught exception.
                if (result) {
                    Log.v("NetworkChangeReceiver", "Now you are connected to Internet!");
                    Toast.makeText(context, "Internet available  will be synchronized data\n", Toast.LENGTH_SHORT).show();

                } else {
                    Log.v("NetworkChangeReceiver", "You are not connected to Internet!");
                    Toast.makeText(context, "You are not connected to Internet!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            protected Boolean doInBackground(Void... VoidsS) {
                // A failed lookup/connection (IOException) or an unanswered probe counts as offline
                try {

                    // Both the name lookup and the 1000 ms reachability probe run here, and either
                    // can throw IOException. The host probed is the backend's (backend_address).
                    return InetAddress.getByName(Uri.parse(context.getString(R.string.backend_address)).getHost()).isReachable(1000);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.v("NetworkChangeReceiver", "You are not connected to Internet!");

                }
                return false;
            }
        }.execute();



    }

    }
