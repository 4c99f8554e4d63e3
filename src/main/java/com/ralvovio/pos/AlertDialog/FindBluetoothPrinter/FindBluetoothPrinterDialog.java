/*
 * Runs a modal picker for a printer connection. Show inflates the layout, wires the Close and
 * Refresh buttons, and opens a non-cancelable AlertDialog. It then loads either the paired
 * Bluetooth devices (type 0) or the attached USB devices (type 3) into one RecyclerView. The row
 * adapters call back onSelectBluetoothDevice or onSelectUSBDevice. Those pass the choice to
 * PrinterSettingsActivity and close the dialog. Show must run before RefreshUSB, RefreshBluetooth,
 * the select callbacks or Dismiss, because they use alertDialog and the views that Show assigns.
 */
package com.ralvovio.pos.AlertDialog.FindBluetoothPrinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.Adapter.AdapterBluetoothDevice;
import com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.Adapter.AdapterUSBDevice;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings.PrinterSettingsActivity;
import com.ralvovio.pos.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FindBluetoothPrinterDialog {

    /**
     * activity and type are static, so every instance shares them, and the static getters and
     * setters read or replace the values the latest constructor stored. activity is held weakly.
     */
    private static WeakReference<Activity> activity;
    private AlertDialog alertDialog;
    /**
     * The request code passed with the enable-Bluetooth intent, so the activity can match the
     * result in onActivityResult.
     */
    private final int REQUEST_ENABLE_BT;
    //00 Bluetooth
    //03 USB
    private static int type;
    private Button buttonRefresh;
    private Button buttonClose;
    private TextView textViewHead;

    private RecyclerView recyclerViewFeature;
    private ProgressBar progressBar19;


    public FindBluetoothPrinterDialog(Activity activity, int type, int REQUEST_ENABLE_BT) {
        FindBluetoothPrinterDialog.activity = new WeakReference<>(activity);
        // This assignment writes the static field, so it changes the type seen by every instance.
        this.type = type;
        this.REQUEST_ENABLE_BT = REQUEST_ENABLE_BT;
    }

    public void Show() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The parent is null because the AlertDialog hosts the view, not an existing ViewGroup.
        View view = inflater.inflate(R.layout.find_bluetoouth_printer_dailog, null, false);
        buttonRefresh = (Button) view.findViewById(R.id.buttonRefresh);
        buttonClose = (Button) view.findViewById(R.id.buttonClose);

        textViewHead = (TextView) view.findViewById(R.id.textViewHead);
        recyclerViewFeature = (RecyclerView) view.findViewById(R.id.recyclerViewFeature);
        progressBar19 = (ProgressBar) view.findViewById(R.id.progressBar19);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read when the button is clicked, so a setType call after Show
                // changes which list reloads. A type other than 0 or 3 reloads nothing.
                if (FindBluetoothPrinterDialog.getType() == 0) {
                    RefreshBluetooth();
                }
                if (FindBluetoothPrinterDialog.getType() == 3) {
                    RefreshUSB();
                }
            }
        });

        // Because the dialog is not cancelable, it closes only through Close, a selection, Dismiss
        // or an error path. alertDialog is assigned here, before the first refresh, because the
        // error paths dismiss it.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .show();

        if (getType() == 0) {
            RefreshBluetooth();
        }
        if (getType() == 3) {
            RefreshUSB();
        }
    }

    public void RefreshUSB() {
        progressBar19.setVisibility(View.VISIBLE);
        // getDeviceList returns a map keyed by device name. A null or empty map shows a toast and
        // closes the dialog.
        UsbManager manager = (UsbManager) getActivity().getSystemService(getActivity().USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        if (deviceList == null) {
            Toast.makeText(getActivity(), "Device doesn't support USB", Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
            return;
        }
        if (deviceList.size() == 0) {
            Toast.makeText(getActivity(), "There are no devices discovered through the usb", Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
            return;
        }
        // Copies the map's values into a list. Row order follows the HashMap's iteration order and
        // is not sorted.
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        List<UsbDevice> usbDeviceList = new ArrayList<>();

        while (deviceIterator.hasNext()) {
            usbDeviceList.add(deviceIterator.next());
        }
        // Each refresh builds a new adapter, which replaces the previous one on the RecyclerView.
        AdapterUSBDevice adapterUSBDevice = new AdapterUSBDevice(usbDeviceList, getActivity(), this);
        recyclerViewFeature.setAdapter(adapterUSBDevice);
        progressBar19.setVisibility(View.GONE);
    }

    public void RefreshBluetooth() {

        progressBar19.setVisibility(View.VISIBLE);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getActivity(), "Device doesn't support Bluetooth", Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
            return;
        }
        // Asks the user to turn Bluetooth on, but does not wait for the answer. The paired devices
        // are read right away, so pressing Refresh after enabling reloads them.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            getActivity().startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
        // Lists only devices that are already paired. No discovery scan is started.
        bluetoothDeviceList.addAll(bluetoothAdapter.getBondedDevices());
        AdapterBluetoothDevice adapterBluetoothDevice = new AdapterBluetoothDevice(bluetoothDeviceList, getActivity(), this);
        recyclerViewFeature.setAdapter(adapterBluetoothDevice);
        progressBar19.setVisibility(View.GONE);
    }

    //////////////////////////////////////Getter & Setter///////////////////////////////
    public static Activity getActivity() {
        // Returns null if no activity was ever stored or if the weak reference has been cleared.
        return activity == null ? null : activity.get();
    }

    //////////////////////////////////Receiver////////////////////////////

    public void onSelectUSBDevice(String deviceSerialNumber, String deviceProductName) {
        // The cast requires the stored activity to be a PrinterSettingsActivity. The dialog closes
        // even when the type does not match.
        if (getType() == 3) {
            ((PrinterSettingsActivity) getActivity()).setTextViewUSBName(deviceSerialNumber, deviceProductName);
        }
        alertDialog.dismiss();
    }

    public void onSelectBluetoothDevice(String bluetoothAddress, String bluetoothName) {
        // As with USB, the stored activity must be a PrinterSettingsActivity, and the dialog
        // closes whatever the type.
        if (getType() == 0) {
            ((PrinterSettingsActivity) getActivity()).setTextViewBluetoothName(bluetoothAddress, bluetoothName);
        }
        alertDialog.dismiss();
    }


    public static void setActivity(Activity activity) {
        // Replaces the shared weak reference, so every instance now uses this activity.
        FindBluetoothPrinterDialog.activity = new WeakReference<>(activity);
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        FindBluetoothPrinterDialog.type = type;
    }

    public void Dismiss() {
        alertDialog.dismiss();
    }

}
