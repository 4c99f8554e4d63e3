/*
 * Shows attached USB devices in the same row layout as the Bluetooth list. Each row has a display
 * label and a checkbox. Binding builds the label from the product name, or else the manufacturer
 * name, plus the serial number. It also picks an identifier, which is the serial number or else
 * the device name. Checking the box sends the identifier and the label to the dialog's
 * onSelectUSBDevice.
 */
package com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.Adapter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.FindBluetoothPrinterDialog;
import com.ralvovio.pos.R;

import java.util.List;

public class AdapterUSBDevice extends RecyclerView.Adapter<AdapterUSBDevice.ViewHolder> {

    private final List<UsbDevice> deviceList;
    private final Context context;
    private final FindBluetoothPrinterDialog findBluetoothPrinterDialog;


    public AdapterUSBDevice(List<UsbDevice> deviceList, Context context, FindBluetoothPrinterDialog findBluetoothPrinterDialog) {
        this.deviceList = deviceList;
        this.context = context;
        this.findBluetoothPrinterDialog = findBluetoothPrinterDialog;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bluetooth_device_d, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // A null entry gets no text and no listener at all.
        if (getDeviceList().get(position) == null) {
            return;
        }
        // Example: product "P1" with serial "S9" gives the label "P1 SN:S9". Product null,
        // manufacturer "M" and serial null give the label "M".
        String FinalProductNameAndSerialNumber = "";

        if (getDeviceList().get(position).getProductName() != null) {
            FinalProductNameAndSerialNumber = getDeviceList().get(position).getProductName();
            if (getDeviceList().get(position).getSerialNumber() != null) {
                FinalProductNameAndSerialNumber = FinalProductNameAndSerialNumber + " SN:" + getDeviceList().get(position).getSerialNumber();
            }
        }

        // The fallback applies when the product name is null or only whitespace. With no
        // manufacturer but serial "S9", the label becomes " SN:S9".
        if (FinalProductNameAndSerialNumber.trim().equals("")) {
            if (getDeviceList().get(position).getManufacturerName() != null) {
                FinalProductNameAndSerialNumber = getDeviceList().get(position).getManufacturerName();
            }
            if (getDeviceList().get(position).getSerialNumber() != null) {
                FinalProductNameAndSerialNumber = FinalProductNameAndSerialNumber + " SN:" + getDeviceList().get(position).getSerialNumber();
            }
        }

        // The identifier prefers the serial number and falls back to getDeviceName. Example:
        // serial null and device name "D" give the identifier "D".
        String FinalSerialNumber = "";
        if (getDeviceList().get(position).getSerialNumber() != null) {
            FinalSerialNumber = getDeviceList().get(position).getSerialNumber();
        }
        if (FinalSerialNumber.trim().equals("")) {
            if (getDeviceList().get(position).getDeviceName() != null) {
                FinalSerialNumber = getDeviceList().get(position).getDeviceName();
            }
        }
        // If both the serial number and the device name are missing or blank, the method returns
        // before setting any text or listener.
        if (FinalSerialNumber.trim().equals("")) {
            return;
        }


        viewHolder.textViewDeviceName.setText(FinalProductNameAndSerialNumber);
        // Copies the values into effectively final locals so the anonymous listener can capture
        // them.
        String finalSerialNumber = FinalSerialNumber;
        String finalProductName = FinalProductNameAndSerialNumber;
        viewHolder.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The identifier goes first and the label second, matching the parameter order
                    // of onSelectUSBDevice.
                    findBluetoothPrinterDialog.onSelectUSBDevice(finalSerialNumber, finalProductName);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return getDeviceList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewDeviceName)
        TextView textViewDeviceName;
        @BindView(R.id.checkBox2)
        CheckBox checkBox2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public List<UsbDevice> getDeviceList() {
        return deviceList;
    }

    public FindBluetoothPrinterDialog getFindBluetoothPrinterDialog() {
        return findBluetoothPrinterDialog;
    }
}
