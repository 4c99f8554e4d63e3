package com.ralvovio.pos.Activity.Main;

import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.Main_Layout;
import com.ralvovio.pos.Network.Client.Client;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

/**
 * Home of a waiter device (system type 2) or a kitchen monitor (system type 3). Connect starts the
 * network Client, which asks for the administrator key (keypad 8) and, on a monitor, the monitor
 * id before it looks for the main device and opens MainCashActivity with the data it sends.
 * Settings opens the device settings behind keypad 14.
 */
public class MainActivityNetworkDevices extends AppCompatActivity {

    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.buttonCashe)
    Button buttonCashe;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonsetting)
    Button buttonsetting;
    @BindView(R.id.textip)
    TextView textip;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textViewInfo)
    TextView textViewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Client.StartService tries the saved server address on the calling thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.main_activity_network_devices);
        ButterKnife.bind(this);
        progressBar4.setVisibility(View.GONE);
        if (Config.getCurrentSystemType() == 3) {
            textView12.setText("Kitchen Monitor Device");
        } else {
            textView12.setText("Waiter Device");
        }
        textip.setText("Local IP : " + Main_Layout.getIPAddress(true));
        textViewInfo.setText("Press Connect to connect to the main device on the same local network");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by Client when the link to the main device was lost.
        if (MainCashActivityConfg.isNeedReRunClientServices()) {
            MainCashActivityConfg.setNeedReRunClientServices(false);
            textViewInfo.setText("The connection to the main device was lost, press Connect to connect again");
        }
    }

    @OnClick({R.id.buttonCashe, R.id.buttonClose, R.id.buttonsetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCashe:
                if (MainCashActivityConfg.getClient() == null) {
                    MainCashActivityConfg.setClient(new Client());
                }
                textViewInfo.setText("Connecting to the main device ...");
                MainCashActivityConfg.getClient().StartService(this);
                break;
            case R.id.buttonsetting:
                // The users come from the main device, so the key can be checked only after a
                // first connection.
                if (Config.getUsersPermissionList() == null) {
                    Toast.makeText(this, "Please connect to the main device first", Toast.LENGTH_LONG).show();
                    break;
                }
                FragmentManager fm = getFragmentManager();
                MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
                dialogFragment.setParametersClientPassword(14, "Settings", "Please Enter Easy Access Key", this);
                dialogFragment.show(fm, "Administrator Access");
                break;
            case R.id.buttonClose:
                finish();
                break;
        }
    }
}
