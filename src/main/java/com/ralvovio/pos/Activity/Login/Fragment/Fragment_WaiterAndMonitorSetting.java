package com.ralvovio.pos.Activity.Login.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.Main.MainActivityNetworkDevices;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

/**
 * Turns this device into a waiter device (type 2) or a kitchen monitor (type 3). Such a device
 * needs no account: it gets its data from the main device over the local network. The choice is
 * kept as "SystemType" in the "Setting" preferences, which LoginActivity reads to open
 * MainActivityNetworkDevices on later starts.
 */
public class Fragment_WaiterAndMonitorSetting extends Fragment {

    @BindView(R.id.textViewDeviceType)
    TextView textViewDeviceType;
    @BindView(R.id.textViewDeviceInfo)
    TextView textViewDeviceInfo;
    @BindView(R.id.buttonStartDevice)
    Button buttonStartDevice;

    /**
     * 2 : waiter device
     * 3 : kitchen monitor device
     */
    private int type = 2;
    private Unbinder unbinder;

    public Fragment_WaiterAndMonitorSetting() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_waiter_monitor, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (type == 3) {
            textViewDeviceType.setText("Kitchen Monitor Device");
            textViewDeviceInfo.setText("This device will show the pending orders of the main device on the same local network.\nYou will be asked for the administrator key and the monitor ID when it connects.");
            buttonStartDevice.setText("Use as Kitchen Monitor");
        } else {
            textViewDeviceType.setText("Waiter Devices");
            textViewDeviceInfo.setText("This device will take table orders and send them to the main device on the same local network.\nYou will be asked for the administrator key when it connects.");
            buttonStartDevice.setText("Use as Waiter Device");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.buttonStartDevice)
    public void onViewClicked() {
        SharedPreferences settings = getActivity().getSharedPreferences("Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("SystemType", type);
        editor.commit();
        Config.setCurrentSystemType(type);
        Intent intent = new Intent(getActivity(), MainActivityNetworkDevices.class);
        // The login screen is not kept under the device screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void setType(int type) {
        this.type = type;
    }
}
