/*
 * Lets the user pick a monitor id from 1 to 10 in a spinner dialog. Each selection is written
 * straight into Config. OK saves the current id under "MonitorId" in the "Setting" preferences,
 * starts a new Client and stores it in MainCashActivityConfg.
 */
package com.ralvovio.pos.AlertDialog.AlertDialogClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ralvovio.pos.Network.Client.Client;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.util.ArrayList;

public class AlertDialogClient {
    public static void  setMonitorId(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.alertdialogclient, null, false);
        Spinner spinner = view.findViewById(R.id.spiner1);
        // The ids are held as strings for the adapter and turned back into integers when selected,
        // so list position p maps to id p + 1.
        ArrayList<String> idList = new ArrayList<>();
        idList.add("1");
        idList.add("2");
        idList.add("3");
        idList.add("4");
        idList.add("5");
        idList.add("6");
        idList.add("7");
        idList.add("8");
        idList.add("9");
        idList.add("10");
        spinner.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, idList));
        // Captured before the listener is attached, so Cancel can restore the id that was active
        // when the dialog opened.
        final int previousMonitorId = Config.getMonitorId();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Config changes as soon as an item is selected, before OK. Cancel restores
                // the old id and skips saving it.
                Config.setMonitorId(Integer.valueOf(idList.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The builder keeps the default cancelable setting, so closing with back or an outside tap
        // runs neither button: Config keeps the last selection, which is not saved or restored.
        new AlertDialog.Builder(activity).setView(view).setTitle("Monitor ID").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("MonitorId", Config.getMonitorId());
                // commit writes synchronously on the UI thread, and its boolean result is not
                // checked.
                editor.commit();
                // Each OK creates and starts a new Client and replaces the one held in
                // MainCashActivityConfg.
                Client client = new Client();
                client.StartService(activity);
                MainCashActivityConfg.setClient(client);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Config.setMonitorId(previousMonitorId);
            }
        }).show();
    }
}
