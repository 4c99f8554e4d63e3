/*
 * Shows Bluetooth devices in a RecyclerView, one row per entry of the given list, each with the
 * device name and a checkbox. Checking a row's box sends that device's address and name to the
 * owning dialog's onSelectBluetoothDevice. Unchecking it does nothing. The constructor keeps the
 * list reference it is given. Both the row count and each bind read that list through
 * getBluetoothDevices, so the list must not change size unless the adapter is told.
 */
package com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.Adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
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

public class AdapterBluetoothDevice extends RecyclerView.Adapter<AdapterBluetoothDevice.ViewHolder> {

    private final List<BluetoothDevice> bluetoothDevices;
    private final Context context;
    private final FindBluetoothPrinterDialog findBluetoothPrinterDialog;

    public AdapterBluetoothDevice(List<BluetoothDevice> bluetoothDeviceList, Context context, FindBluetoothPrinterDialog findBluetoothPrinterDialog) {
        this.bluetoothDevices = bluetoothDeviceList;
        this.context = context;
        this.findBluetoothPrinterDialog = findBluetoothPrinterDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.bluetooth_device_d, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The label is the value returned by BluetoothDevice.getName for the device at this
        // position.
        viewHolder.textViewDeviceName.setText(getBluetoothDevices().get(position).getName());
        // Each bind sets a new listener, which replaces the one left by an earlier row. A recycled
        // holder therefore reports only the device it currently shows. The position is captured as
        // a final value for the anonymous class.
        viewHolder.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    findBluetoothPrinterDialog.onSelectBluetoothDevice(getBluetoothDevices().get(position).getAddress(), getBluetoothDevices().get(position).getName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return getBluetoothDevices().size();
    }

    /**
     * Holds one row's views. Its fields are filled by the generated binding class when the
     * constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewDeviceName)
        TextView textViewDeviceName;
        @BindView(R.id.checkBox2)
        CheckBox checkBox2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches textViewDeviceName or checkBox2, or those
            // fields are still null.
            ButterKnife.bind(this, itemView);

        }
    }

    public List<BluetoothDevice> getBluetoothDevices() {
        return bluetoothDevices;
    }
}
