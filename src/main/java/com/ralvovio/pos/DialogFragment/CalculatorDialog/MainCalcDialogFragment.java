/*
 * Runs a numeric keypad dialog whose meaning depends on a static mode number. In most modes the
 * typed digits form an integer key, count or number; in mode 3 they form a decimal fraction. OK
 * hands that value to one of many actions. A caller first picks the mode, title and message
 * through one of the setter methods, some of which also supply the host Activity, and then shows
 * the fragment. onCreateView reads those static values to label the dialog, mask the input and
 * show the login controls. Each key press passes through ClsClickHandler, which updates the
 * display and txtValue or valeDec. OkClickHandler then branches on the mode to check a user's
 * rights by key, change shared billing or business-day state in Config and MainCashActivityConfg,
 * open another screen, or run a background server call.
 */
package com.ralvovio.pos.DialogFragment.CalculatorDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.Main.Activity.StockMovementsActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.AlertDialog.ForgotKey.ForgotKey;
import com.ralvovio.pos.AlertDialog.NetworkDeviceSetting.AlertDialogNetworkDeviceSetting;
import com.ralvovio.pos.AlertDialog.VoidReasons.AlertDialogVoidReasons;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ExpressReport;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.InventoryReports;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.BillingNew.BillingItemsById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingVoidServicesById;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.Network.Client.Client;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Object.TableUseObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for every keypad button. The mode, title and message
 * it acts on live in static fields, so they are shared with any other instance of this class.
 */
public class MainCalcDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The ten digit keys, the clear key and OK. All of them are wired to this fragment's onClick,
     * which tells them apart only by view id.
     */
    Button btncls0, btncls1, btncls2, btncls3, btncls4, btncls5, btncls6, btncls7, btncls8, btncls9, btnclsC, btnclsok;
    /**
     * txtcls shows the typed digits. Its text is what modes 3 and 10 read, and txtValue mirrors it
     * as an int for the other modes. txtStats shows the static message.
     */
    TextView txtcls, txtStats;
    /**
     * Second names for the two login radio buttons. They are assigned only in mode 3, where the
     * buttons are relabeled to show the discount kind.
     */
    RadioButton textRadio0, textRadio1;
    /**
     * Integer parsed from the display in every mode but 3. The clear key resets it to 0. Key
     * lookups, people counts, table numbers and invoice numbers all read this field.
     */
    int txtValue = 0;
    /**
     * Table number given through setParametersNewTable. Mode 9 raises it by one on OK, before it
     * is used for the new billing adapter.
     */
    int Value;
    /**
     * Decimal value in mode 3, kept in step with the display after each digit. The mode 3 OK path
     * parses the display text again instead of reading this field.
     */
    double valeDec;
    /**
     * Clear-key state, used only in mode 9. It is 3 before StartUp runs. It is 1 while the key
     * reads CN, when a press closes the dialog. It is 0 while the key reads C, when a press only
     * empties the display.
     */
    int buttonCtybe = 3;
    View view;
    /**
     * The views below are bound by ButterKnife in onCreateView. They stay null until
     * ButterKnife.bind runs and are released by unbind in onDestroyView.
     */
    @BindView(R.id.textDefultAdmin)
    TextView textDefultAdmin;
    @BindView(R.id.Calc_forgotKey)
    Button CalcForgotKey;
    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;
    @BindView(R.id.radioButtonPOS)
    RadioButton radioButtonPOS;
    @BindView(R.id.radioButtonBackOffice)
    RadioButton radioButtonBackOffice;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Dialog title and the message shown in txtStats. Both are static, so they hold whatever the
     * last setter call wrote, whichever instance made that call.
     */
    static String headerTitle;
    static String headerMassage;

    /**
     * Mode number that picks the input masking, the extra controls and the OK action. It is static
     * and shared by all instances; setType and every setParameters method write it.
     */
    static int type;
    /**
     * Host Activity, set only by setParametersRefundPassword and setParametersClientPassword.
     * Modes 8, 11 and 17 to 20, the forgot-key button and the business-day tasks read it. A caller
     * using those modes must therefore pick one of these two setters.
     */
    private Activity activity;
    Unbinder unbinder;
    /**
     * Entry passed in through setRefund. Mode 12 appends it to the voided services list of the
     * refund bill it rebuilds.
     */
    private ServicesVoidedObj servicesVoidedObj;
    private int calculatorButtonValue = 0;

    /**
     * Every keypad button funnels into this method. Digits are accepted only while the display
     * holds fewer than 9 characters. That caps an integer entry at 999999999, which keeps
     * Integer.valueOf within int range. The clear key is let through at any length. OkClickHandler
     * is called for every click but acts only on the OK id, so digit clicks pass through it with
     * no effect.
     */
    @Override
    public void onClick(View v) {
        if (txtcls.length() < 9 || v.getId() == R.id.Calc_DialogFragment_CLS_C)
            ClsClickHandler(v.getId());
        OkClickHandler(v.getId());
    }

    /**
     * Builds the keypad and adapts it to the current static mode. Finding the views, wiring the
     * listeners, masking and StartUp happen only when container is null. Otherwise the container
     * itself becomes the view and only the ButterKnife part further down runs. The mode must
     * already be set, because every check here reads the static field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = container;
        if (view == null) {
            // Style and title are set before inflating. The title comes from the static
            // headerTitle that a setter wrote before the fragment was shown.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight);
            getDialog().setTitle(headerTitle);
            view = inflater.inflate(R.layout.calc_dialogfragment2, container, false);
            txtStats = view.findViewById(R.id.Calc_DialogFragment_CLS_TextStats);

            btncls0 = view.findViewById(R.id.Calc_DialogFragment_CLS_0);
            btncls1 = view.findViewById(R.id.Calc_DialogFragment_CLS_one);
            btncls2 = view.findViewById(R.id.Calc_DialogFragment_CLS_tow);
            btncls3 = view.findViewById(R.id.Calc_DialogFragment_CLS_tree);
            btncls4 = view.findViewById(R.id.Calc_DialogFragment_CLS_4);
            btncls5 = view.findViewById(R.id.Calc_DialogFragment_CLS_5);
            btncls6 = view.findViewById(R.id.Calc_DialogFragment_CLS_6);
            btncls7 = view.findViewById(R.id.Calc_DialogFragment_CLS_7);
            btncls8 = view.findViewById(R.id.Calc_DialogFragment_CLS_8);
            btncls9 = view.findViewById(R.id.Calc_DialogFragment_CLS_9);
            btnclsC = view.findViewById(R.id.Calc_DialogFragment_CLS_C);
            btnclsok = view.findViewById(R.id.Calc_DialogFragment_CLS_OK);

            // txtcls must be found before the mode checks further down, since the input type is
            // set on it and every key handler reads its length.
            txtcls = view.findViewById(R.id.Calc_DialogFragment_CLS_Text);
            btncls0.setOnClickListener(this);
            btncls1.setOnClickListener(this);
            btncls2.setOnClickListener(this);
            btncls3.setOnClickListener(this);
            btncls4.setOnClickListener(this);
            btncls5.setOnClickListener(this);
            btncls6.setOnClickListener(this);
            btncls7.setOnClickListener(this);
            btncls8.setOnClickListener(this);
            btncls9.setOnClickListener(this);
            btncls0.setOnClickListener(this);
            btnclsC.setOnClickListener(this);
            btnclsok.setOnClickListener(this);
            // The message comes from the static headerMassage, so a setter call must come before
            // show for the right text to appear.
            txtStats.setText(headerMassage);
            // StartUp runs after btnclsC has been found, because in mode 9 it relabels that key.
            StartUp();
            // Modes that take a user key show the digits as a masked numeric password. Modes 1, 3,
            // 9, 10 and 12 keep the input type given by the layout, so counts, table numbers,
            // invoice numbers and the discount value stay readable.
            if (this.getType() == 2 || this.getType() == 4 ||
                    this.getType() == 5 || this.getType() == 6
                    || this.getType() == 7 || this.getType() == 8 || this.getType() == 11 ||
                    this.getType() == 14
                    || this.getType() == 13
                    || this.getType() == 15 || this.getType() == 16 || this.getType() == 17
                    || this.getType() == 18
                    || this.getType() == 19 || this.getType() == 20 || this.getType() == 21)
                txtcls.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // In modes 8 and 11 a touch outside the dialog does not close it, so that step cannot
            // be skipped by tapping beside the dialog.
            if (type == 8 || type == 11) {
                this.getDialog().setCanceledOnTouchOutside(false);
            }
        }
        Log.e("tybe", String.valueOf(type));
        // Binding happens after inflation so that the @BindView fields exist for the mode checks
        // below. The returned Unbinder is kept and released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Mode 11 is the login screen. It shows the POS / back-office choice, a hint line and the
        // forgot-key button. Every other mode hides these controls. POS is checked in both
        // branches, so an OK in mode 11 follows the POS path unless the user switches to back
        // office.
        if (type == 11) {
            layoutLogin.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            radioButtonPOS.setChecked(true);
            textDefultAdmin.setText("The default admin key is 1234");
            CalcForgotKey.setVisibility(View.VISIBLE);
        } else {
            layoutLogin.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            radioButtonPOS.setChecked(true);
            textDefultAdmin.setText("..........");
            CalcForgotKey.setVisibility(View.GONE);
        }
        // Mode 3 shows the same radio group again and renames its two buttons for the discount
        // kind. textRadio0 and textRadio1 are only other references to those buttons. The mode 3
        // OK path reads just the display text.
        if (type == 3) {
            radioGroup.setVisibility(View.VISIBLE);
            textRadio0 = radioButtonPOS;
            textRadio1 = radioButtonBackOffice;
            textRadio0.setText("Percentage");
            textRadio1.setText("Fixed Price");
        }
        return view;
    }


    /**
     * In mode 9 the clear key starts as CN, meaning that a press closes the dialog. The check
     * against 3 limits the change to the first run. A later onCreateView therefore keeps a state
     * that digit entry or clearing already changed.
     */
    private void StartUp() {
        if (type == 9) {
            if (buttonCtybe == 3) {
                buttonCtybe = 1;
                btnclsC.setText("CN");
            }
        }
    }

    /**
     * Runs the action for the current mode when OK is pressed. The mode blocks are separate if
     * statements on the static type, not a chain, so each mode reaches only its own block. Most
     * permission modes follow one shape. They look the user up by key with
     * Config.getUserPermissionByKey(txtValue). On an unknown key or a missing right they show the
     * same toast and dismiss. Otherwise they open the next dialog or screen and dismiss.
     */
    private void OkClickHandler(int id) {
        if (id == R.id.Calc_DialogFragment_CLS_OK) {

            // The cached billing adapter is read before any branch. Only modes 10 and 1 call
            // methods on it.
            RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
            // An empty display closes the dialog with value zero in every mode except 9, 10 and
            // 11, which handle the empty case themselves. The mode blocks after this if/else still
            // run with txtValue at 0. For example, mode 3 then parses the display's new text "0"
            // as 0.0, and mode 12 reports an invalid invoice number.
            if (txtcls.length() == 0 && type != 9 && type != 10 && type != 11) {
                txtValue = 0;
                txtcls.setText(String.valueOf(0));
                this.dismiss();
            } else {
                // Mode 10 marks the current bill as self service and stores the typed number as
                // its table number. An empty display and 0 both store 0. The adapter is redrawn
                // and the billing fragment refreshed before the dialog closes.
                if (type == 10) {
                    if (txtcls.length() == 0 || txtValue == 0) {
                        recyclerAdapterItem.setSelfService(true);
                        recyclerAdapterItem.setTabletNumber(0);
                    } else {
                        recyclerAdapterItem.setSelfService(true);
                        recyclerAdapterItem.setTabletNumber(txtValue);
                    }
                    recyclerAdapterItem.notifyDataSetChanged();
                    Fragment_Billing.RefreshAdapter();
                    this.dismiss();

                }

                // Mode 9 opens a new table bill. When Config's default table item type is 1 or 2,
                // or minimum charge is on, a people count above 0 is required. Without one, a
                // toast appears and openNewTable stops the flow with the dialog still open. In
                // other setups an empty display opens the table with 0 people.
                if (type == 9) {
                    boolean openNewTable = true;
                    if (Config.getTableDefaultItemType() == 1 || Config.getTableDefaultItemType() == 2 || Config.isMinimumCharge()) {

                        if (txtcls.length() == 0 || txtValue == 0) {
                            Toast.makeText(getActivity(), "Please Inter people Qty", Toast.LENGTH_LONG).show();
                            openNewTable = false;
                        }
                    }

                    if (openNewTable) {
                        // Value is raised before use. Example: setParametersNewTable with 4 gives
                        // Value 4. OK then builds the adapter with 5, and the table-use records
                        // further down get Value - 1, which is 4 again.
                        Value++;
                        // The new billing adapter carries the raised table number, txtValue as the
                        // people count and a fresh id from Config. Table stats 1 is set on it, and
                        // it becomes the cached billing adapter before the fragment switch and the
                        // refresh. Both of those read the cache, so the order matters.
                        RecyclerAdapterItem recyclerAdapterItemBilling = new RecyclerAdapterItem(getActivity(),
                                2, false, Value, txtValue, Config.getNewIdForAdapter());
                        recyclerAdapterItemBilling.setTableStats(1);
                        MainCashActivityConfg.setCatchAdapterBilling(recyclerAdapterItemBilling);
                        ViewController.ChangeFragment(1, 2, false, (MainCashActivity) Config.getMainContext());
                        Fragment_Billing.RefreshAdapter();
                        this.dismiss();
                        // With system type 2 the table use is reported through the network client.
                        // The client call receives the progress dialog shown here and the main
                        // activity. With system type 1 the record is saved through Server instead.
                        // Both records carry a user name and the current time.
                        if (Config.getCurrentSystemType() == 2) {
                            NetworkObj networkObj = new NetworkObj(3.2, "this client  use this table now");
                            networkObj.setTableUseObj(new TableUseObj("Waiter System",
                                    Config.getUserPermissionByKey(Config.getClientUserPermissionsKey()).getUserName(),
                                    Config.getCurrentDateAndTime(true), Value - 1));
                            ProgressDialog progressDialog = MainCashActivityConfg.getProgressDialog(Config.getMainContext(), null, "Send Request ..");
                            progressDialog.show();
                            MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());
                        }
                        if (Config.getCurrentSystemType() == 1) {
                            Server.SaveUseTable(new TableUseObj("Main System",
                                    MainCashActivityConfg.getCurrentUsersPermission().getUserName(),
                                    Config.getCurrentDateAndTime(true), Value - 1, 0));
                        }
                    }
                }
                // Mode 1 adds txtValue as a new number of persons to the current bill and
                // refreshes the billing fragment. An empty display never gets this far, because
                // the branch above has already dismissed.
                if (type == 1) {
                    recyclerAdapterItem.AddNewNumberOfPersons(txtValue);
                    Fragment_Billing.RefreshAdapter();
                    this.dismiss();
                }
            }


            // Mode 4 needs the VoidTax right of the user whose key was typed. That user goes to
            // the void-reason dialog with the amount 0.0. An unknown key and a missing right show
            // the same toast, so the screen does not say which case happened.
            if (type == 4) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getVoidTax()) {
                        AlertDialogVoidReasons.alertReason("VoidTax", Config.getUserPermissionByKey(txtValue), 0.0);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }


            }
            // Mode 8 stores the typed key as this device's client user key, both in the Setting
            // preferences and in Config. It then starts the network client, creating one first if
            // none is cached. commit writes the preference synchronously before the service
            // starts. The activity field must be set, as setParametersClientPassword does.
            if (type == 8) {
                SharedPreferences settings = activity.getSharedPreferences("Setting", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("ClientUserPermissionsKey", txtValue);
                editor.commit();
                Config.setClientUserPermissionsKey(txtValue);
                if (MainCashActivityConfg.getClient() == null) {
                    MainCashActivityConfg.setClient(new Client());
                }
                MainCashActivityConfg.getClient().StartService(activity);
                this.dismiss();
            }
            // Mode 11 is the login. With no user list loaded yet, a help message is shown and the
            // keypad stays open. With an unknown key, the display and both values are cleared so
            // the user can try again without reopening.
            if (type == 11) {
                if (Config.getUsersPermissionList() == null) {
                    String text = "<p>Checking the network cables, modem, and router and Restart Apps</p>"
                            + "<p>If you need assistance, please <a href='support@company.example'>contact us on support@company.example</a>.</p>";

                    // The help text is inflated into its own layout and shown in a separate
                    // AlertDialog, above the keypad.
                    LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                    View layout2 = inflater2.inflate(R.layout.dailog_forgotkey_msg_alret,
                            null, false);
                    TextView txtView = (TextView) layout2
                            .findViewById(R.id.textViewMsg);

                    // The two-argument Html.fromHtml exists from API level 24. Older devices use
                    // the one-argument form, which is deprecated from that level on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        txtView.setText(Html.fromHtml(text, 0));
                    } else {

                        txtView.setText(Html.fromHtml(text));
                    }

                    new AlertDialog.Builder(getContext()).setView(layout2).setTitle("The First time you run the apps you should be connected to internet").setNegativeButton("Ok", null).show();

                } else if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    txtcls.setText(null);
                    txtValue = 0;
                    valeDec = 0.0;
                } else {

                    // POS login. A user with the open/close cash day right is matched against the
                    // shared business-day record in Config by the separate checks below. That
                    // record changes only inside button callbacks, so the checks form disjoint
                    // cases and at most one matches per OK. When the day is open, the shift is
                    // closed and no next shift name exists, none matches and the keypad stays
                    // open.
                    if (radioButtonPOS.isChecked()) {
                        if (Config.getUserPermissionByKey(txtValue).getOpenAndCloseCashDay()) {
                            // No open day: this offers a new cash day, named after today's local
                            // date, with the first shift. The message calls that shift A. Nothing
                            // changes until the neutral button is pressed.
                            if (!Config.getCurrentBusinessDayName().getBusinessDayOpen()) {
                                // The fragment is captured here so the task callbacks can dismiss
                                // it. Inside the anonymous classes, this would refer to the
                                // listener or the task.
                                MainCalcDialogFragment dialogFragment = this;
                                new AlertDialog.Builder(getContext()).setCancelable(false).setTitle("Start new Cash Day").setMessage("To open pos ,its will be open new cash day is named " + Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)) + " as will open new work shift named A").setNegativeButton("Close", null).setNeutralButton("Open New Cash Day", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The current user and the new day's fields are written to
                                        // the shared Config record before the task starts, so the
                                        // upload sends this state. Order and billing numbers
                                        // restart at 0.
                                        MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                        Config.getCurrentBusinessDayName().setBusinessDayName(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)));
                                        Config.getCurrentBusinessDayName().setBusinessDayOpen(true);
                                        Config.getCurrentBusinessDayName().setShiftName(1);
                                        Config.getCurrentBusinessDayName().setShiftOpen(true);
                                        Config.getCurrentBusinessDayName().setUserIdOpenCash(Config.getUserPermissionByKey(txtValue).getId());
                                        Config.getCurrentBusinessDayName().setOrderNumber(0);
                                        Config.getCurrentBusinessDayName().setBillingNumber(0);


                                        // Two history records are sent, first one with transact
                                        // type 1 and then, after the first call returns, one with
                                        // transact type 2. The calls run one after another on the
                                        // background thread.
                                        final BusinessDayNameHistory businessDayNameHistory = new BusinessDayNameHistory();
                                        businessDayNameHistory.setId(0);
                                        businessDayNameHistory.setBusinessDayName(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)));
                                        businessDayNameHistory.setShiftName(1);
                                        businessDayNameHistory.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                        businessDayNameHistory.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                        businessDayNameHistory.setDateTime(Config.getCurrentDateAndTime(true));
                                        businessDayNameHistory.setTransactType(1);

                                        final BusinessDayNameHistory businessDayNameHistory2 = new BusinessDayNameHistory();
                                        businessDayNameHistory2.setId(0);
                                        businessDayNameHistory2.setBusinessDayName(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)));
                                        businessDayNameHistory2.setShiftName(1);
                                        businessDayNameHistory2.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                        businessDayNameHistory2.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                        businessDayNameHistory2.setDateTime(Config.getCurrentDateAndTime(true));
                                        businessDayNameHistory2.setTransactType(2);


                                        // The progress dialog is built on the activity field,
                                        // which a setter must have supplied.
                                        final ProgressDialog dialog1 = new ProgressDialog(activity);
                                        // doInBackground runs the server calls in order, off the
                                        // UI thread. Each publishProgress hands a step code and
                                        // its response to onProgressUpdate on the UI thread.
                                        // onPostExecute gets the first call's response.
                                        new AsyncTask<Void, Object, ResponseObject>() {

                                            @Override
                                            protected void onPreExecute() {


                                                dialog1.setTitle("Please Wait..");
                                                dialog1.setProgressStyle(0);
                                                dialog1.setCancelable(false);
                                                dialog1.setMessage("Save Data");
                                                dialog1.setCanceledOnTouchOutside(false);
                                                dialog1.show();
                                            }


                                            @Override
                                            protected ResponseObject doInBackground(Void... params) {
                                                ResponseObject responseObject = new ResponseObject();
                                                responseObject = ApiControllerSet.UpdateBusinessDayName(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                                        Config.getCurrentBusinessDayName(), false, getActivity());
                                                // publishProgress results reach onProgressUpdate
                                                // later on the UI thread. Each call sends its own
                                                // history object, so the local copy saved on failure
                                                // keeps the transact type that was sent.
                                                publishProgress(1, responseObject);
                                                ResponseObject historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory, getActivity());
                                                publishProgress(2, historyResponse);
                                                historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory2, getActivity());
                                                publishProgress(3, historyResponse);
                                                return responseObject;
                                            }

                                            @Override
                                            protected void onProgressUpdate(Object... values) {
                                                super.onProgressUpdate(values);
                                                // values[0] is the step code and values[1] that
                                                // step's response, in the order doInBackground
                                                // published them. Code 1 is the day-name update, and
                                                // a non-200 answer only flags the day name as
                                                // unsynced. Codes 2 and 3 are the two history saves.
                                                // A failure on either also stores the record that
                                                // was sent under the BusinessDayNameHistory key.
                                                int cod = (int) values[0];
                                                ResponseObject responseObject = (ResponseObject) values[1];

                                                if (cod == 1) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        Config.setBusinessDayNameSynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }

                                                if (cod == 2) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory, "BusinessDayNameHistory", getActivity());
                                                        Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }

                                                if (cod == 3) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory2, "BusinessDayNameHistory", getActivity());
                                                        Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }
                                            }

                                            @Override
                                            protected void onPostExecute(ResponseObject responseObject) {
                                                // The day record is saved locally whatever the
                                                // server answered, so local storage matches Config
                                                // even after a failed upload. The returned response
                                                // is the day-name update's, so only a 401 from that
                                                // call logs out.
                                                SharedPreferenceshandler.SaveJson("BusinessDayName", Config.getCurrentBusinessDayName(), activity);
                                                dialog1.dismiss();
                                                dialogFragment.dismiss();
                                                if (responseObject.getHttpCode() == 401) {
                                                    // Logout uses the fragment's context and falls back
                                                    // to its activity. When both are null, no logout
                                                    // happens.
                                                    if (dialogFragment.getContext() != null) {
                                                        Config.Logout(dialogFragment.getContext());
                                                    } else if (dialogFragment.getActivity() != null) {
                                                        Config.Logout(dialogFragment.getActivity());
                                                    }
                                                }

                                            }
                                        }.execute();
                                    }
                                }).show();
                            }
                            // Same day, shift closed, and a next shift name exists: this offers
                            // the next shift. A null from convertShiftNumberToName for shift + 1
                            // prevents opening past the last named shift. The single & evaluates
                            // every operand, so the day name and the shift name are read even when
                            // an earlier operand is false.
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & Config.getCurrentBusinessDayName().getBusinessDayName().trim().equals(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)))) & ((!Config.getCurrentBusinessDayName().getShiftOpen() & Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName() + 1) != null))) {
                                MainCalcDialogFragment dialogFragment = this;
                                new AlertDialog.Builder(getContext()).setTitle("Start New Work Shift").setMessage("To open pos ,its will be open new work shift is named " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName() + 1)).setNegativeButton("Close", null).setNeutralButton("Open New work shift", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only this callback changes state for the new shift: the
                                        // current user, the raised shift number, the open flag and
                                        // the opening user id. Closing the alert with the negative
                                        // button leaves Config untouched.
                                        MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                        // The shift number is raised first; the history record
                                        // takes the raised number.
                                        Config.getCurrentBusinessDayName().setShiftName(Config.getCurrentBusinessDayName().getShiftName() + 1);
                                        Config.getCurrentBusinessDayName().setShiftOpen(true);
                                        Config.getCurrentBusinessDayName().setUserIdOpenCash(Config.getUserPermissionByKey(txtValue).getId());

                                        // A single history record with transact type 2 and the
                                        // raised shift number. Example: shift 1 becomes 2, and
                                        // both Config and the record then carry 2.
                                        final BusinessDayNameHistory businessDayNameHistory = new BusinessDayNameHistory();
                                        businessDayNameHistory.setId(0);
                                        businessDayNameHistory.setBusinessDayName(Config.getCurrentBusinessDayName().getBusinessDayName());
                                        businessDayNameHistory.setShiftName(Config.getCurrentBusinessDayName().getShiftName());
                                        businessDayNameHistory.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                        businessDayNameHistory.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                        businessDayNameHistory.setDateTime(Config.getCurrentDateAndTime(true));
                                        businessDayNameHistory.setTransactType(2);


                                        final ProgressDialog dialog1 = new ProgressDialog(activity);
                                        new AsyncTask<Void, Object, ResponseObject>() {

                                            @Override
                                            protected void onPreExecute() {


                                                dialog1.setTitle("Please Wait..");
                                                dialog1.setProgressStyle(0);
                                                dialog1.setCancelable(false);
                                                dialog1.setMessage("Save Data");
                                                dialog1.setCanceledOnTouchOutside(false);
                                                dialog1.show();
                                            }


                                            @Override
                                            protected ResponseObject doInBackground(Void... params) {
                                                // The day-name update goes first, then the history
                                                // save. Step codes 1 and 2 reach onProgressUpdate in
                                                // that order.
                                                ResponseObject responseObject = ApiControllerSet.UpdateBusinessDayName(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                                        Config.getCurrentBusinessDayName(), false, getActivity());
                                                publishProgress(1, responseObject);


                                                ResponseObject historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory, getActivity());
                                                publishProgress(2, historyResponse);
                                                return responseObject;
                                            }

                                            @Override
                                            protected void onProgressUpdate(Object... values) {
                                                super.onProgressUpdate(values);
                                                super.onProgressUpdate(values);
                                                // As in the new-day task, a failed update only flags
                                                // the day name. A failed history save also stores
                                                // the record locally.
                                                int cod = (int) values[0];
                                                ResponseObject responseObject = (ResponseObject) values[1];

                                                if (cod == 1) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        Config.setBusinessDayNameSynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }

                                                if (cod == 2) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory, "BusinessDayNameHistory", getActivity());
                                                        Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }
                                            }

                                            @Override
                                            protected void onPostExecute(ResponseObject responseObject) {
                                                // Same ending as the new-day task: save the day
                                                // record locally, close the progress dialog and the
                                                // keypad, and log out only on a 401 from the
                                                // day-name update.
                                                SharedPreferenceshandler.SaveJson("BusinessDayName", Config.getCurrentBusinessDayName(), activity);
                                                dialog1.dismiss();
                                                dialogFragment.dismiss();
                                                if (responseObject.getHttpCode() == 401) {
                                                    if (dialogFragment.getContext() != null) {
                                                        Config.Logout(dialogFragment.getContext());
                                                    } else if (dialogFragment.getActivity() != null) {
                                                        Config.Logout(dialogFragment.getActivity());
                                                    }
                                                }

                                            }
                                        }.execute();
                                    }
                                }).show();
                            }

                            // The day is open but from an earlier date, its shift is closed, and a
                            // next shift name exists. The user may continue the old day with the
                            // next shift (positive button) or start a new cash day for today
                            // (neutral button).
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & !Config.getCurrentBusinessDayName().getBusinessDayName().trim().equals(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)))) & ((!Config.getCurrentBusinessDayName().getShiftOpen() & Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName() + 1) != null))) {
                                MainCalcDialogFragment dialogFragment = this;
                                new AlertDialog.Builder(getActivity()).setTitle("Open new work shift").setMessage("A new day has begun, you can start open new work shift named " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName() + 1) + " or open new cash day named " + Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)) + " on new work shift named A").setNegativeButton("Close", null).setPositiveButton("Open new work shift " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName() + 1), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The positive choice repeats the same-day shift flow. It
                                        // raises the shift, marks it open, sets the opening user
                                        // and records transact type 2 under the old day's name.
                                        MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                        Config.getCurrentBusinessDayName().setShiftName(Config.getCurrentBusinessDayName().getShiftName() + 1);
                                        Config.getCurrentBusinessDayName().setShiftOpen(true);
                                        Config.getCurrentBusinessDayName().setUserIdOpenCash(Config.getUserPermissionByKey(txtValue).getId());

                                        final BusinessDayNameHistory businessDayNameHistory = new BusinessDayNameHistory();
                                        businessDayNameHistory.setId(0);
                                        businessDayNameHistory.setBusinessDayName(Config.getCurrentBusinessDayName().getBusinessDayName());
                                        businessDayNameHistory.setShiftName(Config.getCurrentBusinessDayName().getShiftName());
                                        businessDayNameHistory.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                        businessDayNameHistory.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                        businessDayNameHistory.setDateTime(Config.getCurrentDateAndTime(true));
                                        businessDayNameHistory.setTransactType(2);


                                        final ProgressDialog dialog1 = new ProgressDialog(activity);
                                        new AsyncTask<Void, Object, ResponseObject>() {

                                            @Override
                                            protected void onPreExecute() {


                                                dialog1.setTitle("Please Wait..");
                                                dialog1.setProgressStyle(0);
                                                dialog1.setCancelable(false);
                                                dialog1.setMessage("Save Data");
                                                dialog1.setCanceledOnTouchOutside(false);
                                                dialog1.show();

                                                super.onPreExecute();
                                            }


                                            @Override
                                            protected ResponseObject doInBackground(Void... params) {
                                                // The day-name update sends the old day with its
                                                // raised shift, then the single history record
                                                // follows as step 2.
                                                ResponseObject responseObject = ApiControllerSet.UpdateBusinessDayName(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                                        Config.getCurrentBusinessDayName(), false, getActivity());
                                                publishProgress(1, responseObject);


                                                ResponseObject historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                        Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory, getActivity());
                                                publishProgress(2, historyResponse);

                                                return responseObject;
                                            }

                                            @Override
                                            protected void onProgressUpdate(Object... values) {
                                                super.onProgressUpdate(values);
                                                int cod = (int) values[0];
                                                ResponseObject responseObject = (ResponseObject) values[1];

                                                // Step handling matches the same-day shift task:
                                                // code 1 flags the day name, and code 2 also stores
                                                // the failed record locally.
                                                if (cod == 1) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        Config.setBusinessDayNameSynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }

                                                if (cod == 2) {
                                                    if (responseObject.getHttpCode() != 200) {
                                                        SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory, "BusinessDayNameHistory", getActivity());
                                                        Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                    }
                                                }
                                            }

                                            @Override
                                            protected void onPostExecute(ResponseObject responseObject) {
                                                // The local save, the dismissals and the 401 logout
                                                // follow the same order as in the other business-day
                                                // tasks.
                                                SharedPreferenceshandler.SaveJson("BusinessDayName", Config.getCurrentBusinessDayName(), activity);
                                                dialog1.dismiss();
                                                dialogFragment.dismiss();
                                                if (responseObject.getHttpCode() == 401) {
                                                    if (dialogFragment.getContext() != null) {
                                                        Config.Logout(dialogFragment.getContext());
                                                    } else if (dialogFragment.getActivity() != null) {
                                                        Config.Logout(dialogFragment.getActivity());
                                                    }
                                                }

                                            }
                                        }.execute();


                                    }
                                }).setNeutralButton("Open new cash day", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                        // A new cash day is refused while the stored adapter
                                        // history named History holds any entry. The user gets a
                                        // reminder to close open bills and tables, and Config
                                        // stays unchanged.
                                        if (SharedPreferenceshandler.retrieveSaveAdapterHistoryForCheckOnly("History", activity.getApplicationContext()).size() > 0) {
                                            new AlertDialog.Builder(activity).setTitle("Please close all bills, tables, onDial etc...").setMessage("Please make sure close all tables, onDial etc. before close the work shift").setPositiveButton("Ok", null).show();
                                        } else {


                                            // The closing records 2 and 3 are built from the old
                                            // day before Config is overwritten a few steps later.
                                            // Building them afterwards would capture the new day's
                                            // name and shift instead.
                                            MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                            // record closing the current work shift
                                            final BusinessDayNameHistory businessDayNameHistory2 = new BusinessDayNameHistory();
                                            businessDayNameHistory2.setId(0);
                                            businessDayNameHistory2.setBusinessDayName(Config.getCurrentBusinessDayName().getBusinessDayName());
                                            businessDayNameHistory2.setShiftName(Config.getCurrentBusinessDayName().getShiftName());
                                            businessDayNameHistory2.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                            businessDayNameHistory2.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                            businessDayNameHistory2.setDateTime(Config.getCurrentDateAndTime(true));
                                            businessDayNameHistory2.setTransactType(3);
                                            // Record 3 copies record 2 field by field and changes
                                            // only the transact type to 4, so both carry the same
                                            // day, shift, user and time.
                                            final BusinessDayNameHistory businessDayNameHistory3 = new BusinessDayNameHistory();
                                            businessDayNameHistory3.setId(0);
                                            businessDayNameHistory3.setBusinessDayName(businessDayNameHistory2.getBusinessDayName());
                                            businessDayNameHistory3.setShiftName(businessDayNameHistory2.getShiftName());
                                            businessDayNameHistory3.setUserId(businessDayNameHistory2.getUserId());
                                            businessDayNameHistory3.setUserName(businessDayNameHistory2.getUserName());
                                            businessDayNameHistory3.setDateTime(businessDayNameHistory2.getDateTime());
                                            businessDayNameHistory3.setTransactType(4);

                                            // Config now switches to today's date with shift 1
                                            // open, the current user as opener, and order and
                                            // billing numbers back at 0.
                                            Config.getCurrentBusinessDayName().setBusinessDayName(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)));
                                            Config.getCurrentBusinessDayName().setBusinessDayOpen(true);
                                            Config.getCurrentBusinessDayName().setShiftName(1);
                                            Config.getCurrentBusinessDayName().setShiftOpen(true);
                                            Config.getCurrentBusinessDayName().setUserIdOpenCash(Config.getUserPermissionByKey(txtValue).getId());
                                            Config.getCurrentBusinessDayName().setOrderNumber(0);
                                            Config.getCurrentBusinessDayName().setBillingNumber(0);

                                            // record opening the new cash day
                                            final BusinessDayNameHistory businessDayNameHistory = new BusinessDayNameHistory();
                                            // The opening record for the new day, transact type 1,
                                            // shift 1, under today's date. It goes to the server
                                            // before the two closing records.
                                            businessDayNameHistory.setId(0);
                                            businessDayNameHistory.setBusinessDayName(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)));
                                            businessDayNameHistory.setShiftName(1);
                                            businessDayNameHistory.setUserId(MainCashActivityConfg.getCurrentUsersPermission().getId());
                                            businessDayNameHistory.setUserName(MainCashActivityConfg.getCurrentUsersPermission().getUserName());
                                            businessDayNameHistory.setDateTime(Config.getCurrentDateAndTime(true));
                                            businessDayNameHistory.setTransactType(1);


                                            final ProgressDialog dialog1 = new ProgressDialog(activity);
                                            new AsyncTask<Void, Object, ResponseObject>() {

                                                @Override
                                                protected void onPreExecute() {


                                                    dialog1.setTitle("Please Wait..");
                                                    dialog1.setProgressStyle(0);
                                                    dialog1.setCancelable(false);
                                                    dialog1.setMessage("Save Data");
                                                    dialog1.setCanceledOnTouchOutside(false);
                                                    dialog1.show();

                                                    super.onPreExecute();
                                                }


                                                @Override
                                                protected ResponseObject doInBackground(Void... params) {
                                                    // The day-name update sends the new day that has
                                                    // just been written to Config. It is step 1.
                                                    ResponseObject responseObject = ApiControllerSet.UpdateBusinessDayName(Config.getToken(),
                                                            Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                                            Config.getCurrentBusinessDayName(), false, getActivity());
                                                    publishProgress(1, responseObject);

                                                    ResponseObject historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                            Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory, getActivity());
                                                    publishProgress(2, historyResponse);

                                                    // After the new day's record, the old day's record
                                                    // is sent with transact type 3 and then again with
                                                    // transact type 4, each as its own object. Failures at
                                                    // codes 3 and 4 store the record that was sent locally.
                                                    historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                            Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory2, getActivity());
                                                    publishProgress(3, historyResponse);
                                                    historyResponse = ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                                                            Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayNameHistory3, getActivity());
                                                    publishProgress(4, historyResponse);
                                                    return responseObject;
                                                }

                                                @Override
                                                protected void onProgressUpdate(Object... values) {
                                                    super.onProgressUpdate(values);
                                                    // Four step codes here: 1 flags the day name, and 2,
                                                    // 3 and 4 each store their own failed record locally
                                                    // and flag history as unsynced.
                                                    int cod = (int) values[0];
                                                    ResponseObject responseObject = (ResponseObject) values[1];

                                                    if (cod == 1) {
                                                        if (responseObject.getHttpCode() != 200) {
                                                            Config.setBusinessDayNameSynced(false, activity.getApplicationContext(), true);
                                                        }
                                                    }

                                                    if (cod == 2) {
                                                        if (responseObject.getHttpCode() != 200) {
                                                            SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory, "BusinessDayNameHistory", getActivity());
                                                            Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                        }
                                                    }
                                                    if (cod == 3) {
                                                        if (responseObject.getHttpCode() != 200) {
                                                            SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory2, "BusinessDayNameHistory", getActivity());
                                                            Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                        }
                                                    }
                                                    if (cod == 4) {
                                                        if (responseObject.getHttpCode() != 200) {
                                                            SharedPreferenceshandler.saveBigJsonObject(businessDayNameHistory3, "BusinessDayNameHistory", getActivity());
                                                            Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                                                        }
                                                    }

                                                }

                                                @Override
                                                protected void onPostExecute(ResponseObject responseObject) {
                                                    // Finishing order: save locally, close the progress
                                                    // dialog and the keypad, then check the day-name
                                                    // update's response for 401.
                                                    SharedPreferenceshandler.SaveJson("BusinessDayName", Config.getCurrentBusinessDayName(), activity);
                                                    dialog1.dismiss();
                                                    dialogFragment.dismiss();
                                                    super.onPostExecute(responseObject);
                                                    if (responseObject.getHttpCode() == 401) {
                                                        if (dialogFragment.getContext() != null) {
                                                            Config.Logout(dialogFragment.getContext());
                                                        } else if (dialogFragment.getActivity() != null) {
                                                            Config.Logout(dialogFragment.getActivity());

                                                        }
                                                    }
                                                }
                                            }.execute();
                                        }

                                    }
                                }).show();
                            }

                            // Day and shift are open and this user opened them, so login is
                            // immediate. The user becomes current and the keypad closes with no
                            // alert. The single & evaluates every operand, but == binds tighter,
                            // so the id comparison is one operand.
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & Config.getCurrentBusinessDayName().getShiftOpen()) & Config.getCurrentBusinessDayName().getUserIdOpenCash() == Config.getUserPermissionByKey(txtValue).getId()) {
                                MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                this.dismiss();
                            }

                            // The shift is open by another user and this user is neither Admin nor
                            // Manager. An information dialog appears, no user is set and the
                            // keypad stays open, so an authorised key can be tried next.
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & Config.getCurrentBusinessDayName().getShiftOpen()) & Config.getCurrentBusinessDayName().getUserIdOpenCash() != Config.getUserPermissionByKey(txtValue).getId() & !Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Admin") & !Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Manager")) {
                                new AlertDialog.Builder(getActivity()).setTitle("Resume").setMessage("The work shift " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName()) + " is already is open by another user , to open POS should be work shift closed by user he was opened or by admin or manager account only").setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                            }

                            // An Admin or Manager takes over a shift that someone else opened on
                            // an earlier day. The button sets them as current user and closes the
                            // keypad. The block that follows is the same-day counterpart, so one
                            // of the two matches whatever the day's date.
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & !Config.getCurrentBusinessDayName().getBusinessDayName().trim().equals(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true))) & Config.getCurrentBusinessDayName().getShiftOpen()) & Config.getCurrentBusinessDayName().getUserIdOpenCash() != Config.getUserPermissionByKey(txtValue).getId() & (Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Admin") || Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Manager"))) {
                                new AlertDialog.Builder(getActivity()).setTitle("Resume").setMessage("The " + Config.getUserPermissionByKey(txtValue).getUserName() + " user will be resume work shift " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName())).setNeutralButton("Resume work shift", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                        MainCalcDialogFragment.this.dismiss();

                                    }
                                }).show();
                            }
                            if ((Config.getCurrentBusinessDayName().getBusinessDayOpen() & Config.getCurrentBusinessDayName().getBusinessDayName().trim().equals(Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true)))) & Config.getCurrentBusinessDayName().getShiftOpen() & Config.getCurrentBusinessDayName().getUserIdOpenCash() != Config.getUserPermissionByKey(txtValue).getId() & (Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Admin") || Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Manager"))) {
                                new AlertDialog.Builder(getActivity()).setTitle("Resume").setMessage("The " + Config.getUserPermissionByKey(txtValue).getUserName() + " user will be resume work shift " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName())).setNeutralButton("Resume work shift", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainCashActivityConfg.setCurrentUsersPermission(Config.getUserPermissionByKey(txtValue));
                                        MainCalcDialogFragment.this.dismiss();
                                    }
                                }).show();
                            }


                        } else {
                            // A valid key without the cash day right is treated like a wrong key:
                            // toast, cleared display and zeroed values.
                            Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                            txtcls.setText(null);
                            txtValue = 0;
                            valeDec = 0.0;
                        }
                    }


                    // Back-office login needs the ViewAndEditBackOfficeSetting right. On success
                    // it starts the back office and finishes the host, which must be a
                    // MainActivity for the cast to hold. Both radio checks are separate ifs, but a
                    // RadioGroup keeps at most one button checked.
                    if (radioButtonBackOffice.isChecked()) {
                        if (Config.getUserPermissionByKey(txtValue).getViewAndEditBackOfficeSetting()) {
                            startActivity(new Intent(getContext(), MainBackOfficeActivity.class));
                            this.dismiss();
                            ((MainActivity) activity).finish();
                        } else {
                            Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                            txtcls.setText(null);
                            txtValue = 0;
                            valeDec = 0.0;
                        }
                    }


                }

            }
            // Mode 12 fetches a finished bill by invoice number so it can be refunded. Numbers
            // below 1 get a toast and the keypad stays open for another try.
            if (type == 12) {
                if (txtValue < 1) {
                    Toast.makeText(getActivity(), "Sorry invalid invoice number ", Toast.LENGTH_LONG).show();
                } else {
                    MainCalcDialogFragment dialog = this;
                    // A one-element array lets onPreExecute assign the progress dialog and the
                    // later callbacks reach it. A plain local captured by the anonymous task would
                    // have to be effectively final.
                    final ProgressDialog[] progressDialog = new ProgressDialog[1];

                    new AsyncTask<Integer, BillingNew, ResponseObject>() {

                        @Override
                        protected void onPreExecute() {
                            progressDialog[0] = new ProgressDialog(getActivity());
                            progressDialog[0].setProgressStyle(0);
                            progressDialog[0].setCancelable(false);
                            progressDialog[0].setMessage("Get data from Server");
                            progressDialog[0].setCanceledOnTouchOutside(false);
                            progressDialog[0].show();

                            // The footer thread of the main cash screen is paused during the
                            // request. Each result path below restarts it, but only when it isn't
                            // running and the activity isn't stopped. Config's main context must
                            // be a MainCashActivity for these casts.
                            if (Config.getMainContext() != null) {
                                MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                if (activity.isRunThreadFooter() & !activity.isActivityStop) {
                                    activity.StopFooterThread("get ReFund");
                                }

                            }
                        }

                        @Override
                        protected ResponseObject doInBackground(Integer... integers) {
                            // The lookup sends the current business day name and the invoice
                            // number. execute also passes txtValue, but the call reads the field
                            // directly.
                            ResponseObject responseObject = ApiControllerSet.getBillingForRefund(Config.getToken(),
                                    Config.getShopId(), Config.getMasterDeviceMacAddress(), Config.getCurrentBusinessDayName().getBusinessDayName(), txtValue, (Activity) Config.getMainContext());
                            return responseObject;
                        }

                        @Override
                        protected void onPostExecute(ResponseObject responseObject) {
                            super.onPostExecute(responseObject);


                            // HTTP status handling: 0 is a network failure, 401 logs out, and 409
                            // with error number 3 is an unknown invoice, which clears the display.
                            // Other 409s and any unlisted status show their code, and 200 rebuilds
                            // the bill. The progress dialog is dismissed and the footer thread
                            // restarted on every path.
                            if (responseObject.getHttpCode() == 0) {
                                Toast.makeText((Activity) Config.getMainContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                progressDialog[0].dismiss();
                                if (Config.getMainContext() != null) {
                                    MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                    if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                        activity.StartThreadFooter("get ReFund");
                                    }

                                }
                            } else if (responseObject.getHttpCode() == 401) {
                                Config.Logout(Config.getMainContext());
                                progressDialog[0].dismiss();
                                if (Config.getMainContext() != null) {
                                    MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                    if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                        activity.StartThreadFooter("get ReFund");
                                    }

                                }
                            } else if (responseObject.getHttpCode() == 409) {
                                if (responseObject.getErrorObject() != null) {
                                    if (responseObject.getErrorObject().getErrorNumber() == 3) {
                                        Toast.makeText((Activity) Config.getMainContext(), "Invalid invoice number", Toast.LENGTH_LONG).show();
                                        dialog.ClsClickHandler(R.id.Calc_DialogFragment_CLS_C);
                                    } else {
                                        Toast.makeText((Activity) Config.getMainContext(), "\"Network failure  Error code = " + responseObject.getErrorObject().getErrorNumber() + " msg =" + responseObject.getErrorObject().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText((Activity) Config.getMainContext(), "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                }
                                if (Config.getMainContext() != null) {
                                    MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                    if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                        activity.StartThreadFooter("get ReFund");
                                    }

                                }
                                progressDialog[0].dismiss();
                            } else if (responseObject.getHttpCode() == 200) {

                                // On 200 the response object is a BillingNew, and every field of
                                // the refund bill is copied from it.
                                BillingNew billingNew = (BillingNew) responseObject.getObject();

                                // A bill can be refunded only within the shift it was created in.
                                // The shift from Config is unboxed so the two numbers are compared
                                // as ints.
                                if (billingNew.getShiftName() == Config.getCurrentBusinessDayName().getShiftName().intValue()) {
                                    // A fresh billing adapter with the server bill's adapter id.
                                    // Each item is added twice, once to the working list and once
                                    // to the list kept from before the refund. Both ItemListObj
                                    // copies share the same extras list object.
                                    RecyclerAdapterItem recyclerAdapterItem = new RecyclerAdapterItem(Config.getMainContext(), billingNew.getAdapterId());
                                    if (billingNew.getBillingItemsById() != null) {
                                        for (BillingItemsById bi : billingNew.getBillingItemsById()) {
                                            List<ExtraItemObj> exs = new ArrayList<>();
                                            if (bi.getBillingNoteAndExtrasById() != null) {
                                                for (BillingNoteAndExtrasById bn : bi.getBillingNoteAndExtrasById()) {
                                                    // Each note or extra keeps its price, quantities and
                                                    // position from the server, with the last two values
                                                    // given as 0.
                                                    exs.add(new ExtraItemObj(bn.getDescription(), bn.getItemId(), bn.getPrice(), bn.getQuantity(), bn.getOrnQuantity(), bn.getPriceOnOneItem(), bn.getPosition(), 0, 0));
                                                }
                                            }
                                            recyclerAdapterItem.getItemList().add(new ItemListObj(bi.getDescription(), bi.getItemId(), bi.getPrice(), bi.getQuantity(), bi.getPosition(), true, bi.getPriceOnOneItem(), bi.getHaveExtra(), bi.getDefaultItem(), exs,  "0,1,2,3,4", 0, 0));
                                            recyclerAdapterItem.getItemListOrgBeforeRefund().add(new ItemListObj(bi.getDescription(), bi.getItemId(), bi.getPrice(), bi.getQuantity(), bi.getPosition(), true, bi.getPriceOnOneItem(), bi.getHaveExtra(), bi.getDefaultItem(), exs, "0,1,2,3,4", 0, 0));
                                        }
                                    }
                                    recyclerAdapterItem.setAdapterId(billingNew.getAdapterId(), "A9");
                                    recyclerAdapterItem.setPriceType(billingNew.getPriceType());
                                    recyclerAdapterItem.setRefund(true);
                                    recyclerAdapterItem.setHaveMinimumCharge(billingNew.getHaveMinimumCharge());
                                    recyclerAdapterItem.setTabletNumber(billingNew.getTabletNumber());
                                    recyclerAdapterItem.setOrderTime(recyclerAdapterItem.getOrderTime());
                                    recyclerAdapterItem.setTax(billingNew.getTax());
                                    recyclerAdapterItem.setAddedTax(billingNew.getAddedTax());
                                    recyclerAdapterItem.setAddedTaxPrice(billingNew.getAddedTaxPrice());
                                    recyclerAdapterItem.setDiscount(billingNew.getDiscount());
                                    recyclerAdapterItem.setDiscountPrice(billingNew.getDiscountPrice());
                                    recyclerAdapterItem.setAddedServicePrice(billingNew.getAddedServicePrice());
                                    recyclerAdapterItem.setAddedService(billingNew.getAddedService());
                                    recyclerAdapterItem.setRemoveMinimumCharge(billingNew.getRemoveMinimumCharge());
                                    recyclerAdapterItem.setRemoveService(billingNew.getRemoveService());
                                    recyclerAdapterItem.setRemoveService(billingNew.getRemoveService());
                                    recyclerAdapterItem.setRemoveTax(billingNew.getRemoveTax());
                                    // Persons, table state, self service, time and client details
                                    // are copied so the refund bill shows the same header as the
                                    // original.
                                    recyclerAdapterItem.setNumberOfPersons(billingNew.getNumberOfPersons());
                                    recyclerAdapterItem.setTableStats(billingNew.getTableStats());
                                    recyclerAdapterItem.setSelfService(billingNew.getSelfService());
                                    recyclerAdapterItem.setDateTime(billingNew.getDateTime());
                                    recyclerAdapterItem.setClientFirstName(billingNew.getClientFirstName());
                                    recyclerAdapterItem.setClientAddress(billingNew.getClientAddress());
                                    recyclerAdapterItem.setClientMiddleName(billingNew.getClientMiddleName());
                                    recyclerAdapterItem.setClientLastName(billingNew.getClientLastName());
                                    recyclerAdapterItem.setClientPhoneNumber(billingNew.getClientPhoneNumber());
                                    recyclerAdapterItem.setClientCuntryCode(billingNew.getClientCuntryCode());
                                    recyclerAdapterItem.setMinimumCharges(billingNew.getMinimumCharges());
                                    recyclerAdapterItem.setMinimumChargesPrice(billingNew.getMinimumChargesPrice());
                                    // The billing and order numbers stay those of the original
                                    // bill, and the bill's net price becomes the adapter's total.
                                    recyclerAdapterItem.setBillingNumber(billingNew.getBillingNumber());
                                    recyclerAdapterItem.setTotalPrice(billingNew.getNetPrice());
                                    recyclerAdapterItem.setCardNumber(billingNew.getCardNumber());
                                    recyclerAdapterItem.setPaymentType(billingNew.getPaymentType());
                                    recyclerAdapterItem.setOrderNumber(billingNew.getOrderNumber());

                                    // The voided services from the server come first, followed by
                                    // the servicesVoidedObj passed in through setRefund.
                                    List<ServicesVoidedObj> servicesVoidedObjList = new ArrayList<>();
                                    if (billingNew.getBillingVoidServicesById() != null) {
                                        for (BillingVoidServicesById bv : billingNew.getBillingVoidServicesById()) {
                                            servicesVoidedObjList.add(new ServicesVoidedObj(bv.getServiceName(), bv.getDateAndTime(),
                                                    bv.getUserId(), bv.getUserName(), bv.getNote()));
                                        }
                                    }
                                    recyclerAdapterItem.setServicesVoidedList(servicesVoidedObjList);
                                    recyclerAdapterItem.getServicesVoidedList().add(servicesVoidedObj);
                                    // The new adapter replaces the cached billing adapter before
                                    // the fragment switch. That switch opens the billing view with
                                    // the bill's price type and the refund flag true.
                                    MainCashActivityConfg.setCatchAdapterBilling(recyclerAdapterItem);


                                    ViewController.ChangeFragment(1, billingNew.getPriceType(), true, (MainCashActivity) Config.getMainContext());
                                    Fragment_Billing.RefreshAdapter();
                                    dialog.dismiss();
                                    progressDialog[0].dismiss();
                                    if (Config.getMainContext() != null) {
                                        MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                        if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                            activity.StartThreadFooter("get ReFund");
                                        }

                                    }
                                } else {
                                    // A bill from another shift is refused. The message names that
                                    // shift, the display is cleared for a new number, and the
                                    // keypad stays open.
                                    Toast.makeText((Activity) Config.getMainContext(), "You can't refund this invoice because the work shift " + Config.convertShiftNumberToName(billingNew.getShiftName()) + " is closed", Toast.LENGTH_LONG).show();
                                    progressDialog[0].dismiss();
                                    dialog.ClsClickHandler(R.id.Calc_DialogFragment_CLS_C);
                                    if (Config.getMainContext() != null) {
                                        MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                        if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                            activity.StartThreadFooter("get ReFund");
                                        }

                                    }

                                }
                            } else {
                                // Any other status shows its code, clears the display and keeps
                                // the keypad open for a retry.
                                Toast.makeText((Activity) Config.getMainContext(), "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                dialog.ClsClickHandler(R.id.Calc_DialogFragment_CLS_C);
                                progressDialog[0].dismiss();
                                if (Config.getMainContext() != null) {
                                    MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                                    if (!activity.isRunThreadFooter() & !activity.isActivityStop) {
                                        activity.StartThreadFooter("get ReFund");
                                    }

                                }
                            }
                        }
                    }.execute(txtValue);



                }
            }

            // Mode 2 needs the VoidServices right and passes that user, with the amount 0.0, to
            // the void-reason dialog.
            if (type == 2) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getVoidServices()) {
                        AlertDialogVoidReasons.alertReason("VoidServices", Config.getUserPermissionByKey(txtValue), 0.0);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
            // Mode 5 opens the discount dialog for a user with the MakeDiscount right. It passes
            // the gross amount from the list totals as the subtotal and the user's maximum
            // discount price narrowed to float. The keypad is dismissed after the discount dialog
            // is shown.
            if (type == 5) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getMakeDiscount()) {
                        double totalAMt = MainCashActivityConfg.getListAdapterTotal().getCalculateTotal().getGrossAMT();
                        FragmentManager fm = getFragmentManager();
                        DiscountDialogFragment discountDialogFragment = new DiscountDialogFragment();
                        discountDialogFragment.setSubTotal(totalAMt);
                        discountDialogFragment.setMaxDiscount(Config.getUserPermissionByKey(txtValue).getMaxDiscountPrice().floatValue());
                        discountDialogFragment.setUsersPermission(Config.getUserPermissionByKey(txtValue));
                        discountDialogFragment.show(fm, "Administrator Access");
                        this.dismiss();
                    } else {

                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }

            }
            // Mode 3 passes the typed decimal to the void-reason dialog as a discount for the
            // current user, with no key check. The display text is parsed, so .25 gives 0.25.
            if (type == 3) {
                AlertDialogVoidReasons.alertReason("Discount", MainCashActivityConfg.getCurrentUsersPermission(), Double.valueOf(txtcls.getText().toString()));
                this.dismiss();
            }
            // Mode 6 needs the VoidMinimumCharge right and passes that user with the amount 0.0.
            if (type == 6) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getVoidMinimumCharge()) {
                        AlertDialogVoidReasons.alertReason("VoidMinimumCharge", Config.getUserPermissionByKey(txtValue), 0.0);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
            // Mode 15 opens the express report with Type 0 and the shop id for a user with the
            // ViewExpressReports right.
            if (type == 15) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getViewExpressReports()) {
                        Intent intent = new Intent(getActivity(), ExpressReport.class);
                        intent.putExtra("Type", 0);
                        intent.putExtra("ShopId", Config.getShopId());
                        startActivity(intent);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
            // Mode 16 opens the stock movements screen. The entry right opens it with Type 0;
            // without that, the returning right opens it with Type 1. Each success returns early,
            // so the toast at the end appears only when the user has neither right.
            if (type == 16) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                    return;
                } else {

                    final UsersPermission usersPermission = Config.getUserPermissionByKey(txtValue);

                    if (usersPermission.getOpenStockEntry()) {
                        Intent intent = new Intent(getActivity(), StockMovementsActivity.class);
                        intent.putExtra("Type", 0);
                        intent.putExtra("ShopId", Config.getShopId());
                        intent.putExtra("UserId", usersPermission.getId());
                        intent.putExtra("UserName", usersPermission.getUserName());
                        Log.e("usersPermission", usersPermission.toString());
                        startActivity(intent);
                        this.dismiss();
                        return;
                    } else if (Config.getUserPermissionByKey(txtValue).getOpenStockReturning()) {
                        Intent intent = new Intent(getActivity(), StockMovementsActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("ShopId", Config.getShopId());
                        intent.putExtra("UserId", Config.getUserPermissionByKey(txtValue).getId());
                        intent.putExtra("UserName", Config.getUserPermissionByKey(txtValue).getUserName());
                        Log.e("usersPermission", usersPermission.toString());
                        startActivity(intent);
                        this.dismiss();
                        return;
                    }
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                }


            }
            // Modes 17 to 20 set up a StockMovementsActivity that is already open and held in the
            // activity field. With the entry right, 17 sets type 0 and 18 sets 2. With the
            // returning right, 19 sets 1 and 20 sets 3. The user id and name are stored on it as
            // well.
            if (type >= 17 && type <= 20) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                    return;
                } else {

                    final UsersPermission usersPermission = Config.getUserPermissionByKey(txtValue);

                    // Single & on two booleans gives the same result as &&, but it also reads the
                    // permission when the mode doesn't match.
                    if ((type == 17 || type == 18) & usersPermission.getOpenStockEntry()) {
                        StockMovementsActivity activity = (StockMovementsActivity) this.activity;
                        if (type == 17) {
                            activity.setType(0);
                        } else {
                            activity.setType(2);
                        }

                        activity.setUser_Id(usersPermission.getId());
                        activity.setUserName(usersPermission.getUserName());
                        this.dismiss();
                        return;
                    } else if ((type == 19 || type == 20) & usersPermission.getOpenStockReturning()) {

                        StockMovementsActivity activity = (StockMovementsActivity) this.activity;
                        if (type == 19) {
                            activity.setType(1);
                        } else {
                            activity.setType(3);
                        }
                        activity.setUser_Id(usersPermission.getId());
                        activity.setUserName(usersPermission.getUserName());
                        this.dismiss();
                        return;
                    }
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                }

            }

            // Mode 21 opens the inventory reports, with the user id and name, for a user with the
            // OpenInventoryReports right.
            if (type == 21) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    final UsersPermission usersPermission = Config.getUserPermissionByKey(txtValue);
                    if (usersPermission.getOpenInventoryReports()) {
                        Intent intent = new Intent(getActivity(), InventoryReports.class);
                        intent.putExtra("Type", 0);
                        intent.putExtra("ShopId", Config.getShopId());
                        intent.putExtra("UserId", usersPermission.getId());
                        intent.putExtra("UserName", usersPermission.getUserName());
                        Log.e("usersPermission", usersPermission.toString());
                        startActivity(intent);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }

            // Mode 13 needs the Refund right of the typed key. The confirmation is shown and the
            // keypad dismissed at once, so the yes button runs after the fragment has closed. The
            // reason dialog then gets the current user, not the key's user, together with the
            // amount 55.8.
            if (type == 13) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getRefund()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Refund");
                        builder.setMessage("are you sure you want make refund");
                        builder.setPositiveButton("Yas", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialogVoidReasons.setActivity(getActivity());
                                AlertDialogVoidReasons.alertReason("Refund", MainCashActivityConfg.getCurrentUsersPermission(), 55.8);
                            }
                        });
                        builder.setNegativeButton("No", null);
                        builder.show();
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
            // Mode 14 opens the network device settings for an Admin or Manager account, or for a
            // user with the OpenAndEditDeviceSetting right.
            if (type == 14) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Admin") || Config.getUserPermissionByKey(txtValue).getAccountType().trim().equals("Manager") || Config.getUserPermissionByKey(txtValue).getOpenAndEditDeviceSetting()) {

                        new AlertDialogNetworkDeviceSetting().show(activity);
                        this.dismiss();

                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
            // Mode 7 is gated by the VoidMinimumCharge right, the same right as mode 6. It opens
            // the void-reason dialog for default items with the amount 55.9.
            if (type == 7) {
                if (Config.getUserPermissionByKey(txtValue) == null) {
                    Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                    this.dismiss();
                } else {
                    if (Config.getUserPermissionByKey(txtValue).getVoidMinimumCharge()) {
                        AlertDialogVoidReasons.alertReason("VoidDefaultitems", Config.getUserPermissionByKey(txtValue), 55.9);
                        this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        this.dismiss();
                    }
                }
            }
        }
    }


    /**
     * Applies one key press to the display. All digit keys follow one pattern. In mode 9, the
     * first digit on an empty display turns the clear key from CN to C. In mode 3, the first digit
     * becomes a fraction such as .1, later digits are appended, and valeDec is reparsed. In every
     * other mode the digit is appended and txtValue is reparsed as an int.
     */
    private void ClsClickHandler(int id) {
        switch (id) {
            case R.id.Calc_DialogFragment_CLS_one:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                // Mode 3 example: pressing 2 then 5 shows .2 and then .25, with valeDec 0.2 and
                // then 0.25. The leading dot counts toward the 9-character limit in onClick, so at
                // most 8 digits fit.
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".1");
                    valeDec = .1;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "1");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    // Other modes: 1 then 2 shows 12 and txtValue is 12. A leading zero stays in
                    // the text but not in the value, so 0 then 5 shows 05 with txtValue 5.
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "1");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("1");
                        txtValue = 1;
                    }
                }
                break;
            // Key 2 follows the key 1 pattern. Its own mode 9 check runs first, so the label
            // change happens whichever digit starts the entry.
            case R.id.Calc_DialogFragment_CLS_tow:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".2");
                    valeDec = .2;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "2");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "2");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("2");
                        txtValue = 2;
                    }
                }
                break;

            // Key 3 follows the same pattern, giving .3 as a first digit in mode 3.
            case R.id.Calc_DialogFragment_CLS_tree:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".3");
                    valeDec = .3;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "3");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "3");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("3");
                        txtValue = 3;
                    }
                }
                break;

            // Key 4 follows the same pattern. In mode 3 a first press gives valeDec 0.4.
            case R.id.Calc_DialogFragment_CLS_4:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".4");
                    valeDec = .4;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "4");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {

                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "4");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("4");
                        txtValue = 4;
                    }
                }
                break;
            case R.id.Calc_DialogFragment_CLS_5:
                // Key 5 joins the two mode 9 conditions with a single &, which has the same effect
                // as the nested ifs of the other keys.
                if (type == 9 & txtcls.length() == 0) {
                    buttonCtybe = 0;
                    btnclsC.setText("C");
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".5");
                    valeDec = .5;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "5");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "5");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("5");
                        txtValue = 5;
                    }
                }
                break;
            // Key 6 follows the same pattern. The single & in its second mode 3 test gives the
            // same result as && because both sides are plain booleans.
            case R.id.Calc_DialogFragment_CLS_6:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".6");
                    valeDec = .6;
                } else if (type == 3 & txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "6");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "6");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("6");
                        txtValue = 6;
                    }
                }
                break;
            // Key 7 follows the same pattern. A second 7 in a non-decimal mode gives 77 and
            // txtValue 77.
            case R.id.Calc_DialogFragment_CLS_7:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".7");
                    valeDec = .7;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "7");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "7");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("7");
                        txtValue = 7;
                    }
                }
                break;
            // Key 8 follows the same pattern. In mode 3, .8 followed by 8 reparses to 0.88.
            case R.id.Calc_DialogFragment_CLS_8:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".8");
                    valeDec = .8;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "8");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "8");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("8");
                        txtValue = 8;
                    }
                }
                break;
            // Key 9 follows the same pattern. Nine presses fill the display to 999999999, the
            // largest integer the 9-character limit allows.
            case R.id.Calc_DialogFragment_CLS_9:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".9");
                    valeDec = .9;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "9");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "9");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("9");
                        txtValue = 9;
                    }
                }
                break;
            // In mode 3, key 0 on an empty display shows .0 with valeDec 0. In other modes an
            // empty display shows 0 and txtValue stays 0, so an OK in a key-checking mode then
            // looks up key 0.
            case R.id.Calc_DialogFragment_CLS_0:
                if (type == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (type == 3 && txtcls.length() == 0) {
                    txtcls.setText(".0");
                    valeDec = 0;
                } else if (type == 3 && txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "0");
                    valeDec = Double.parseDouble(txtcls.getText().toString());
                } else {
                    if (txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "0");
                        txtValue = Integer.valueOf(txtcls.getText().toString());
                    } else {
                        txtcls.setText("0");
                        txtValue = 0;
                    }
                }
                break;
            // Clear empties the display and zeroes both values in every mode. In mode 9 with state
            // 1 (CN) it closes the dialog. With state 0 the display is already empty at the inner
            // check, so the state goes back to 1 and the label to CN. Example in mode 9: type 3,
            // press clear and the label shows CN; press it again and the dialog closes.
            case R.id.Calc_DialogFragment_CLS_C:
                txtcls.setText(null);
                txtValue = 0;
                valeDec = 0;
                if (type == 9) {
                    if (buttonCtybe == 1) {
                        this.dismiss();
                    } else if (buttonCtybe == 0) {

                        if (txtcls.length() == 0) {
                            buttonCtybe = 1;
                            btnclsC.setText("CN");
                        }
                    }
                }


                break;

        }


    }


    /**
     * Reads the static mode, so it reflects the last setType call made on any instance.
     */
    public int getType() {
        return type;
    }

    public static String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Writes the static title that the next onCreateView passes to the dialog.
     */
    public static void setHeaderTitle(String headerTitle) {
        MainCalcDialogFragment.headerTitle = headerTitle;
    }

    public static String getHeaderMassage() {
        return headerMassage;
    }

    /**
     * Writes the static message that the next onCreateView puts into txtStats.
     */
    public static void setHeaderMassage(String headerMassage) {
        MainCalcDialogFragment.headerMassage = headerMassage;
    }


    /**
     * An instance method that writes the static field, so every instance of this class sees the
     * new mode.
     */
    public void setType(int type) {
        MainCalcDialogFragment.type = type;
    }

    /**
     * Sets up mode 10, the self-service table number. The host activity is left as it is, and mode
     * 10 does not need it.
     */
    public void setParametersSelfService(String title, String msg) {

        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.setType(10);
    }

    /**
     * Sets up mode 1, which adds a number of persons to the cached bill.
     */
    public void setParametersNewNumberOfPersons(String title, String msg) {

        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.setType(1);
    }

    /**
     * Takes any mode number. It suits the permission modes that need no host activity and no extra
     * data.
     */
    public void setParametersVoids(int type, String title, String msg) {

        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.setType(type);
    }

    /**
     * Like the plain setter, and it also keeps the voided-service entry that mode 12 appends to
     * the refund bill.
     */
    public void setRefund(int type, String title, String msg, ServicesVoidedObj servicesVoidedObj) {
        this.servicesVoidedObj = servicesVoidedObj;
        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.setType(type);
    }

    /**
     * Also sets the host activity that the login, client-key and stock modes, the business-day
     * tasks and the forgot-key button read.
     */
    public void setParametersRefundPassword(int type, String title, String msg, Activity activity) {

        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.activity = activity;
        this.setType(type);
    }

    /**
     * Same effect as setParametersRefundPassword. Mode 8 needs the activity set here for the
     * preferences and for starting the client.
     */
    public void setParametersClientPassword(int type, String title, String msg, Activity activity) {

        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.activity = activity;
        this.setType(type);
    }


    /**
     * Stores the table number in Value and selects mode 9. OK later raises Value by one before
     * building the table bill.
     */
    public void setParametersNewTable(String title, String msg, int tableNumber) {
        Value = tableNumber;
        MainCalcDialogFragment.headerMassage = msg;
        MainCalcDialogFragment.headerTitle = title;
        this.setType(9);
    }

    /**
     * Sizes the dialog window from the screen's pixel size once the dialog exists. Widths above
     * 1270 px get 75% when strictly between 1550 and 1700, and 50% otherwise. Smaller widths get
     * 95%, and the height is always 90%. Example: 1600 x 1200 gives 1200 x 1080, 1920 wide gives
     * 960, and 1080 wide gives 1026.
     */
    @Override
    public void onStart() {


        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Metrics come from the activity's default display. dpHeight and dpWidth are only
            // logged and play no part in the size.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int displayWidth = dm.widthPixels;
            int displayHeight = dm.heightPixels;
            int dialogWidth=0;

            float dpHeight = dm.heightPixels / dm.density;
            float dpWidth = dm.widthPixels / dm.density;


            if (displayWidth > 1270) {
                Log.e("displayWidth1", String.valueOf(displayWidth));
                Log.e("displayWidth12222", String.valueOf( 14 *getActivity().getResources().getDisplayMetrics().density));
                Log.e("displayWidth122221", String.valueOf(getActivity().getResources().getDisplayMetrics().density));
                Log.e("displayWidth1222211111111", String.valueOf(dpWidth));
                Log.e("displayWidth12222111111112", String.valueOf(dpHeight));

                if (displayWidth > 1550 & displayWidth < 1700) {
                    // intValue truncates, so an odd result rounds down. For example, 1601 x 0.75 =
                    // 1200.75 becomes 1200.
                    dialogWidth = Double.valueOf(displayWidth * 0.75).intValue();
                } else {
                    Log.e("displayWidth2", String.valueOf(displayWidth));
                    dialogWidth = Double.valueOf(displayWidth * 0.50).intValue();

                }
            } else {
                Log.e("displayWidth3", String.valueOf(displayWidth));
                dialogWidth = Double.valueOf(displayWidth * 0.95).intValue();
            }


            // The height uses the same truncation. For example, 1201 x 0.9 = 1080.9 becomes 1080.
            int dialogHeight = Double.valueOf(displayHeight * 0.9).intValue();


            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * Detaches every child of the stored view's parent, then releases the ButterKnife bindings.
     * unbinder is assigned on every onCreateView call, so it is set whenever a view was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
        // butterKnife unbind
        unbinder.unbind();
    }


    /**
     * Handles the forgot-key button, which is visible only in mode 11. It builds ForgotKey on the
     * activity field, so the login caller must set it through a setter.
     */
    @OnClick(R.id.Calc_forgotKey)
    public void onViewClicked() {
        new ForgotKey(activity).Show();
    }
}
