/*
 * Shows a settings dialog whose content depends on Config.getCurrentSystemType(). For type 2 the
 * monitor label and spinner are hidden and only the reset button remains. For any other type the
 * spinner offers monitor ids 1 to 10 and opens on the id stored under "MonitorId" in the "Setting"
 * preferences. Each selection is copied into Config, and Save writes Config's monitor id back to
 * those preferences. In both cases the reset button asks for confirmation before calling
 * Config.restSystemData.
 */
package com.ralvovio.pos.AlertDialog.NetworkDeviceSetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogNetworkDeviceSetting {
    TextView textView17;
    Spinner spinner;
    Button buttonRest;
    /**
     * Set at the start of show() so the listeners, which run later, can reach it.
     */
    Activity activity ;
    public void show(final Activity activity1){
         activity =activity1;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View views = layoutInflater.inflate(
                R.layout.devicenetowrksetting, null, false);
        textView17=views.findViewById(R.id.textView17);
        buttonRest=views.findViewById(R.id.buttonRest);

        // Attached before the type check, so reset is available in both the waiter and kitchen
        // monitor dialogs.
        buttonRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button is labelled No and only dismisses; the negative button
                // labelled Yes runs the reset.
                new AlertDialog.Builder(activity)
                        .setTitle("Confirmation Message")
                        .setMessage("Are you sure u want rest device type")
                        .setPositiveButton("No",null)
                        .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // restSystemData declares
                                    // PackageManager.NameNotFoundException; it is caught here and
                                    // only its stack trace is printed, so the dialog closes either
                                    // way.
                                    Config.restSystemData(activity);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        });
        spinner = (Spinner) views.findViewById(R.id.spinner);

        // 2 = waiter machine
        if(Config.getCurrentSystemType()== 2){
            textView17.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            new AlertDialog.Builder(activity)
                    .setView(views)
                    .setTitle("Settings")
                    .setMessage("WAITER SYSTEM SETTINGS")
                    .setPositiveButton("Close",null)
                    .show();

        }
        else {

            // The strings "1" to "10" serve both as spinner labels and, parsed back with
            // Integer.valueOf, as the monitor ids.
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add("2");
            list.add("3");
            list.add("4");
            list.add("5");
            list.add("6");
            list.add("7");
            list.add("8");
            list.add("9");
            list.add("10");


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(views.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, list);

            spinner.setAdapter(adapter);

            // Mode 0 is Context.MODE_PRIVATE; the Save button writes the same file and key.
            SharedPreferences pref = activity.getSharedPreferences("Setting", 0);
            int x = list.size();

            // Defaults to 1 when no id has been saved yet.
            int i = pref.getInt("MonitorId", 1);

            // Finds the index of the stored id by string comparison, e.g. a stored 3 matches "3"
            // at j = 2, so the spinner opens on the third entry.
            int j = 0;
            for (String code : list) {
                if (code.trim().equals(String.valueOf(i).trim())) {
                    x = j;
                    break;
                }
                j++;
            }
            spinner.setSelection(x);


            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only Config is updated here, and the preference is written only on Save, so
                    // Close leaves the new id in Config but not in the preferences.
                    Config.setMonitorId(Integer.valueOf(list.get(position)));



                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            new AlertDialog.Builder(activity)
                    .setView(views)
                    .setTitle("Settings")
                    .setMessage("KITCHEN MONITOR SETTINGS")
                    .setPositiveButton("Close", null)
                    .setNegativeButton("Save", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // activity1 is the same Activity stored in the activity field.
                            SharedPreferences pref = activity1.getSharedPreferences("Setting", 0);
                            SharedPreferences.Editor editor = pref.edit();
                            // Stores whatever Config holds, which is the last spinner selection.
                            editor.putInt("MonitorId", Config.getMonitorId());

                            // commit() writes synchronously; its boolean result is not checked.
                            editor.commit();

                        }
                    })
                    .show();
        }
    }
}
