/*
 * Login screen that sends a returning device straight to its main screen based on saved settings,
 * and otherwise hosts the login, sign-up, forgot-password and device-setting fragments in one
 * container. onCreate first loads the "Setting" preferences into Config and may start another
 * activity, then builds the device-type spinner, whose selection swaps the fragment. The public
 * methods fragmentChange, ChangeToFragmentForgotPassword and StartTimerSendEmail switch the
 * container or start the resend-email countdown, and the fragments receive this activity through
 * setLoginActivity. isCanBack and spinnerType are shared between these methods and onBackPressed
 * to decide whether Back returns to the login fragment or leaves. A device id is derived from
 * Android settings or telephony data, which before Android Q needs the phone-state permission.
 */
package com.ralvovio.pos.Activity.Login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.Activity.Login.Fragment.Fragment_ForgotPassword;
import com.ralvovio.pos.Activity.Login.Fragment.Fragment_Login;
import com.ralvovio.pos.Activity.Login.Fragment.Fragment_SignUP;
import com.ralvovio.pos.Activity.Login.Fragment.Fragment_WaiterAndMonitorSetting;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.Main.MainActivityNetworkDevices;
import com.ralvovio.pos.Activity.SelectShopActivity.SelectShopActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.ForgotPassword;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Request;
import com.ralvovio.pos.JsonObject.Login.Signup.SignUp;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are package-private because LoginActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.textViewMsg)
    TextView textViewMsg;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.buttonReSendEmail)
    Button buttonReSendEmail;
    private ConstraintLayout constraintLayout;
    private Fragment_SignUP fragment_signUP;
    private Fragment_Login fragment_login;
    private Fragment_ForgotPassword fragment_forgotPassword;
    /**
     * True while a screen other than the plain login form is shown; onBackPressed then returns to
     * the login fragment instead of leaving the activity.
     */
    private boolean isCanBack = false;
    private SignUp ReSendConfirmEmailObject;
    private Spinner spinner;
    private TextView textViewSpinner;
    /**
     * Multiplier for the resend countdown: it starts at 1 and grows by one per resend click, so
     * the wait is 60 s, then 120 s, and so on.
     */
    private int manyTimePressSendEmail = 1;
    /**
     * Last spinner-driven screen: 0 for the login form, 2 for position 1, 3 for position 2 and 4
     * for position 3.
     */
    private int spinnerType = 0;

    /**
     * Stays null until getDeviceID succeeds; before Android Q that needs READ_PHONE_STATE to be
     * granted.
     */
    private String deviceId = null;

    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        // permitAll lifts the default check that throws on network access from the main thread,
        // for every later call made on this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        getDeviceID();
        // Runs before the views are looked up; it may already start another activity, yet onCreate
        // still goes on to build this screen.
        CheckSharedPreferences();
        constraintLayout = findViewById(R.id.LoginFragment);
        spinner = findViewById(R.id.loginTybeSpiner1);
        // The resend button stays hidden until StartTimerSendEmail shows it.
        buttonReSendEmail.setVisibility(View.GONE);
        textViewSpinner = findViewById(R.id.textSpinerText);


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 rebuilds the login fragment only when coming from another spinner
                // screen. When spinnerType is already 0, as for the initial selection after
                // setAdapter or after onBackPressed resets it, the login fragment is already in
                // place.
                boolean cond = spinnerType != 0;
                boolean cond1 = position == 0;
                if (cond & cond1) {
                    fragment_login = new Fragment_Login();
                    fragment_login.setType(0);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
                    fragmentTransaction.replace(R.id.LoginFragment, fragment_login);
                    fragmentTransaction.commit();
                    spinnerType = 0;
                    isCanBack = false;

                }
                if (position == 1) {
                    // Position 1 ("Kitchen Monitor Device") shows the device-setting fragment with
                    // type 3 and enables the custom Back handling.
                    Fragment_WaiterAndMonitorSetting fragment = new Fragment_WaiterAndMonitorSetting();
                    fragment.setType(3);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
                    fragmentTransaction.replace(R.id.LoginFragment, fragment);
                    fragmentTransaction.commit();
                    spinnerType = 2;
                    isCanBack = true;

                }
                if (position == 2) {
                    // Position 2 ("Waiter Devices") uses type 2 of the same fragment.
                    Fragment_WaiterAndMonitorSetting fragment = new Fragment_WaiterAndMonitorSetting();
                    fragment.setType(2);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
                    fragmentTransaction.replace(R.id.LoginFragment, fragment);
                    fragmentTransaction.commit();
                    spinnerType = 3;
                    isCanBack = true;
                }
                if (position == 3) {
                    // Position 3 ("Admins Remote control") reuses the login fragment with type 1.
                    fragment_login = new Fragment_Login();
                    fragment_login.setType(1);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
                    fragmentTransaction.replace(R.id.LoginFragment, fragment_login);
                    fragmentTransaction.commit();
                    spinnerType = 4;
                    isCanBack = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Must follow the findViewById calls, since fragmentChange changes the visibility of
        // spinner and textViewSpinner.
        fragmentChange(1);

        // The listener is set before the adapter, so the selection reported for position 0 goes
        // through the spinnerType check above.
        LoadSpinner();
        // Empty strings clear both text views; changeTextTimer("") also keeps the resend button
        // hidden.
        changeTextMsg("");
        changeTextTimer("");
        // Before Android Q the device id needs READ_PHONE_STATE; the answer arrives in
        // onRequestPermissionsResult with request code 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 0);
    }


    /**
     * Copies saved session and device settings from the "Setting" preferences into Config, then
     * starts the activity that fits the saved system type. For string keys, "Null" is the marker
     * for a missing value.
     */
    private void CheckSharedPreferences() {
        Boolean IsLoggedIn = false;
        Boolean IsSelectedShop = false;

        SharedPreferences sharedPreferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // The token is saved without its scheme. "Bearer " is added only when a token exists, so a
        // missing token stays exactly "Null" for the checks below.
        Config.setToken(sharedPreferences.getString("token", "Null"));
        if (!Config.getToken().trim().equals("Null")) {
            Config.setToken("Bearer " + Config.getToken());
        }

        Config.setEmailAccount(sharedPreferences.getString("accountEmail", "Null"));
        Config.setAccountId(sharedPreferences.getInt("accountId", 0));


        Config.setShopId(sharedPreferences.getInt("shopId", 0));
        Config.setMasterDeviceMacAddress(sharedPreferences.getString("masterDeviceMacAddress", "0"));

        Config.setCurrentTimeZoneId(sharedPreferences.getString("CurrentTimeZoneId", "Null"));


        Config.setBillingSynced(sharedPreferences.getBoolean("BillingSynced", true), getApplicationContext(), true);

        Config.setBusinessDayNameSynced(sharedPreferences.getBoolean("BusinessDayNameSynced", true), getApplicationContext(), true);
        Config.setBusinessDayNameHistorySynced(sharedPreferences.getBoolean("BusinessDayNameHistorySynced", true), getApplicationContext(), true);

        Config.setPendingObjectSynced(sharedPreferences.getBoolean("PendingObjectSynced", true), getApplicationContext(), true);
        Config.setSaveAdapterHistorySynced(sharedPreferences.getBoolean("SaveAdapterHistorySynced", true), getApplicationContext(), true);

        // SystemType defaults to 0 when unset. That value matches none of the routing branches
        // below, so the login screen stays.
        Config.setCurrentSystemType(sharedPreferences.getInt("SystemType", 0));

        Config.setShopName(sharedPreferences.getString("shopName", ""));

        // Printers are read only for system type 1. Slots "0" to "4" (the five printers of the
        // printer settings) are tried in order and empty slots are skipped.
        if (Config.getCurrentSystemType() == 1) {// Main Devices
            SharedPreferences printerDB = getSharedPreferences("Printers", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            List<PrinterObj> printerObj = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                String item = printerDB.getString(String.valueOf(i), "Null");
                if (!item.trim().equals("Null")) {
                    PrinterObj p = gson.fromJson(item, PrinterObj.class);
                    printerObj.add(p);
                }
            }
            Config.setPrinterObjList(printerObj);
        }

        // A login counts only for system type 1 with a saved token, email and non-zero account id.
        // For example, a saved token with accountId 0 stays on this screen.
        if (!Config.getToken().trim().equals("Null") & !Config.getEmailAccount().trim().equals("Null") & Config.getAccountId() != 0 && Config.getCurrentSystemType() == 1)
            IsLoggedIn = true;

        // A shop counts as selected when shopId is non-zero and the MAC address is neither "0"
        // (the default read above) nor "Null".
        if (Config.getShopId() != 0 & !Config.getMasterDeviceMacAddress().trim().equals("Null") & !Config.getMasterDeviceMacAddress().trim().equals("0"))
            IsSelectedShop = true;

        // Logged-in main devices go to shop selection first, or straight to MainActivity once a
        // shop is saved. This activity is not finished, so it stays below the started one.
        if (IsLoggedIn && !IsSelectedShop) {
            startActivity(new Intent(this, SelectShopActivity.class));
        }
        if (IsLoggedIn && IsSelectedShop) {
            startActivity(new Intent(this, MainActivity.class));
        }

        // Any other saved type except 0 and 4, for example 2, opens the network-device main screen
        // without checking the login fields.
        if (Config.getCurrentSystemType() != 1 && Config.getCurrentSystemType() != 0 && Config.getCurrentSystemType() != 4) {
            startActivity(new Intent(this, MainActivityNetworkDevices.class));
        }

        if (Config.getCurrentSystemType() == 4) {

            startActivity(new Intent(this, MainBackOfficeActivity.class));
        }


    }

    /**
     * Swaps the container to login (1), sign-up (2) or forgot password (3); any other value
     * changes nothing. Only the login screen shows the spinner and turns off the custom Back
     * handling.
     */
    public void fragmentChange(int type) {
        if (type == 1) {
            fragment_login = new Fragment_Login();
            fragment_login.setType(0);
            fragment_login.setLoginActivity(this);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
            fragmentTransaction.replace(R.id.LoginFragment, fragment_login);
            fragmentTransaction.commit();
            isCanBack = false;
            spinner.setVisibility(View.VISIBLE);
            textViewSpinner.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            fragment_signUP = new Fragment_SignUP();
            fragment_signUP.setLoginActivity(this);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
            fragmentTransaction.replace(R.id.LoginFragment, fragment_signUP);
            fragmentTransaction.commit();
            isCanBack = true;
            spinner.setVisibility(View.GONE);
            textViewSpinner.setVisibility(View.GONE);
        }
        if (type == 3) {
            fragment_forgotPassword = new Fragment_ForgotPassword();
            fragment_forgotPassword.setLoginActivity(this);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
            fragmentTransaction.replace(R.id.LoginFragment, fragment_forgotPassword);
            fragmentTransaction.commit();
            isCanBack = true;
            spinner.setVisibility(View.GONE);
            textViewSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the same screen as fragmentChange(3), but first hands the fragment a ForgotPassword
     * object.
     */
    public void ChangeToFragmentForgotPassword(ForgotPassword forgotPassword) {
        fragment_forgotPassword = new Fragment_ForgotPassword();
        fragment_forgotPassword.setForgotPassword(forgotPassword);
        fragment_forgotPassword.setLoginActivity(this);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
        fragmentTransaction.replace(R.id.LoginFragment, fragment_forgotPassword);
        fragmentTransaction.commit();
        isCanBack = true;
        spinner.setVisibility(View.GONE);
        textViewSpinner.setVisibility(View.GONE);
        isCanBack = true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Starts the wait before another confirmation email can be requested. It stores a SignUp
     * holding only the login email for onViewClicked, disables both the resend button and the
     * given fragment's button, and re-enables them when the timer ends.
     */
    public void StartTimerSendEmail(SignIn_Request signIn_request, Fragment_Login fragment_login) {

        SignUp signUp = new SignUp();
        signUp.setEmail(signIn_request.getEmail());
        setReSendConfirmEmailObject(signUp);
        buttonReSendEmail.setEnabled(false);
        buttonReSendEmail.setVisibility(View.VISIBLE);
        buttonReSendEmail.setText("Wait...");
        fragment_login.button.setEnabled(false);

        // The duration grows with each resend: 60000 ms × manyTimePressSendEmail, so 60 s at first
        // and 120 s after one resend, with a tick every second.
        countDownTimer = new CountDownTimer(60000 * manyTimePressSendEmail, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 59500 ms shows 59. The text is
                // never empty here, so the resend button stays visible.
                changeTextTimer("seconds remaining to resend confirmation email " + String.valueOf(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                fragment_login.button.setEnabled(true);
                buttonReSendEmail.setEnabled(true);
                // Resending becomes possible only here, when the label changes from "Wait..." to
                // "Send Now".
                buttonReSendEmail.setText("Send Now");
            }
        };
        countDownTimer.start();
    }


    /**
     * Sets the countdown text; an empty string also hides the resend button, which is how callers
     * clear the countdown area.
     */
    public void changeTextTimer(String msg) {
        if (msg.equals(""))
            buttonReSendEmail.setVisibility(View.GONE);
        textViewTime.setText(msg);
    }

    /**
     * Renders msg as HTML, so callers can pass markup. API 24 and later use the overload with
     * flags, and older levels use the one-argument form.
     */
    public void changeTextMsg(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewMsg.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewMsg.setText(Html.fromHtml(msg));
        }

    }

    /**
     * The item order fixes the positions handled in the spinner listener: 0 main, 1 kitchen
     * monitor, 2 waiter, 3 admin remote control.
     */
    public void LoadSpinner() {
        List<String> list = new ArrayList<>();
        list.add("Main Devices");
        list.add("Kitchen Monitor Device");
        list.add("Waiter Devices");
        list.add("Admins Remote control");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);


        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    public void clickSingUp() {
        fragmentChange(2);
        isCanBack = true;
    }


    @OnClick(R.id.buttonReSendEmail)
    public void onViewClicked() {
        // Incremented before the request, so the next StartTimerSendEmail waits one minute longer.
        manyTimePressSendEmail++;
        // Returns to the login form and clears both messages; changeTextTimer("") also hides the
        // button.
        fragmentChange(1);
        changeTextTimer("");
        changeTextMsg("");
        buttonReSendEmail.setVisibility(View.GONE);
        // Uses the SignUp saved by StartTimerSendEmail. The button is visible only after that
        // call, so the object is set whenever this runs.
        ApiControllerSet.ReSnedConfirmEmail(getReSendConfirmEmailObject(), LoginActivity.this);
        isCanBack = false;

    }

    public SignUp getReSendConfirmEmailObject() {
        return ReSendConfirmEmailObject;
    }

    public void setReSendConfirmEmailObject(SignUp reSendConfirmEmailObject) {
        ReSendConfirmEmailObject = reSendConfirmEmailObject;
    }

    /**
     * Hides the spinner and turns on the custom Back handling, as when the forgot-password screen
     * is shown.
     */
    public void ViewButtonBackFromForgot() {
        spinner.setVisibility(View.GONE);
        textViewSpinner.setVisibility(View.GONE);
        isCanBack = true;
    }

    @Override
    public void onBackPressed() {
        // spinnerType is reset before setSelection(0) so that the listener's position-0 branch
        // does not build a second login fragment. fragmentChange(1) builds it instead and clears
        // isCanBack.
        if (isCanBack) {
            spinnerType = 0;
            spinner.setSelection(0);
            fragmentChange(1);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating views after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * Sets deviceId from ANDROID_ID on Android Q and later. On earlier versions it builds a UUID
     * from telephony data when READ_PHONE_STATE is granted; otherwise it only requests the
     * permission, and deviceId keeps its value.
     */
    public void getDeviceID() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            else {
                final String tmDevice, tmSerial, androidId;
                // The "" + prefix turns a null result into the string "null", so hashCode is never
                // called on null.
                tmDevice = "" + telephonyManager.getDeviceId();
                tmSerial = "" + telephonyManager.getSimSerialNumber();
                androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                // The UUID's high 64 bits come from the ANDROID_ID hash. The low 64 bits put the
                // device-id hash in the upper half and OR in the SIM serial hash.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                deviceId = deviceUuid.toString();
                Log.e("DeviceId", deviceId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is used by both onCreate and getDeviceID. On a grant the id is computed
        // again. Otherwise each permission takes the denial path; if the request was interrupted,
        // both arrays are empty and the loop does nothing.
        if (requestCode == 0)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                getDeviceID();
            else {
                for (String s : permissions) {
                    if (shouldShowRequestPermissionRationale(s)) {
                        // A rationale can still be shown, so the activity restarts, and onCreate
                        // requests the permission again on pre-Q devices.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Permission denied to read your Phone Status", Toast.LENGTH_SHORT).show();
                        // The permission can no longer be requested from here, so a dialog that
                        // cannot be cancelled offers the settings page or a restart.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Permission denied");
                        builder.setCancelable(false);
                        builder.setMessage("Please Check Permissions Phone Status to continue\nwe are using this Permissions to get device id");
                        builder.setPositiveButton("Go Apps Permissions ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings, so the
                                // permission can be granted there.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing restarts the activity, so the permission is requested
                                // again.
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }
                        });

                        builder.show();
                    }
                }


            }

    }

    /**
     * Computes the id on first use; it can still return null before Android Q while
     * READ_PHONE_STATE is not granted.
     */
    public String getDeviceId_2() {
        if (deviceId == null)
            getDeviceID();
        return deviceId;
    }

    /**
     * Overrides the derived id; a later getDeviceID call may replace it.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
