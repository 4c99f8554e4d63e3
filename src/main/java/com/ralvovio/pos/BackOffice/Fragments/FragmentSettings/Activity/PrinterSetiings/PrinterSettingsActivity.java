/*
 * Edits the settings of five printer slots and stores each one as Gson JSON in the "Printers"
 * shared preferences, keyed by its slot index (the first printer spinner entry uses key "0").
 * Picking a slot loads it into the widgets through getData. Save copies the widgets back into the
 * shared printerObj field, writes it, and rebuilds the in-memory printer list in Config. Editing
 * is allowed only when the resolved system type is 1; otherwise a blocking dialog closes the
 * screen and most controls stay disabled. The Active switch, the receipt or kitchen radio and the
 * interface radios decide which controls are enabled or shown, and a test print saves first and
 * then prints a one-item sample receipt on a background task.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.FindBluetoothPrinterDialog;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.Printers.Epson.EpsonPrinter;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class PrinterSettingsActivity extends AppCompatActivity {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call runs.
     */
    @BindView(R.id.textView95)
    TextView textView95;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.main)
    ConstraintLayout main;
    @BindView(R.id.textView89)
    TextView textView89;
    @BindView(R.id.checkBoxTakeAway)
    CheckBox checkBoxTakeAway;
    @BindView(R.id.checkBoxTables)
    CheckBox checkBoxTables;
    @BindView(R.id.checkBoxOnDial)
    CheckBox checkBoxOnDial;
    @BindView(R.id.checkBoxDelivery)
    CheckBox checkBoxDelivery;
    @BindView(R.id.checkBoxDriveThru)
    CheckBox checkBoxDriveThru;
    @BindView(R.id.checkBoxOnline)
    CheckBox checkBoxOnline;
    @BindView(R.id.radioButtonNetwork)
    RadioButton radioButtonNetwork;
    @BindView(R.id.radioButtonBluetooth)
    RadioButton radioButtonBluetooth;
    @BindView(R.id.radioButtonUSB)
    RadioButton radioButtonUSB;
    @BindView(R.id.PaperDesign)
    Button PaperDesign;
    @BindView(R.id.spinnerBrand)
    Spinner spinnerBrand;
    @BindView(R.id.spinnerModel)
    Spinner spinnerModel;
    @BindView(R.id.spinnerPaperWidth)
    Spinner spinnerPaperWidth;
    @BindView(R.id.spinnerLang)
    Spinner spinnerLang;
    @BindView(R.id.editTextIP)
    EditText editTextIP;
    @BindView(R.id.textViewBluetoothName)
    TextView textViewBluetoothName;
    @BindView(R.id.textViewUSBName)
    TextView textViewUSBName;
    @BindView(R.id.buttonBlutoothSEARCH)
    Button buttonBlutoothSEARCH;
    @BindView(R.id.buttonPrintTest)
    Button buttonPrintTest;
    @BindView(R.id.footer)
    ConstraintLayout footer;
    @BindView(R.id.radioButtonReceiptPrinter)
    RadioButton radioButtonReceiptPrinter;
    @BindView(R.id.radioButtonKitchenPrinter)
    RadioButton radioButtonKitchenPrinter;
    @BindView(R.id.radioGroupPrinterType)
    RadioGroup radioGroupPrinterType;
    @BindView(R.id.spinnerPrinterName)
    Spinner spinnerPrinterName;
    @BindView(R.id.main2)
    NestedScrollView main2;
    @BindView(R.id.LayNetwork)
    ConstraintLayout LayNetwork;
    @BindView(R.id.switchActive)
    Switch switchActive;
    @BindView(R.id.radioGroup3)
    RadioGroup radioGroup3;
    @BindView(R.id.linearLayout12)
    ConstraintLayout linearLayout12;
    @BindView(R.id.textViewBuletoothDeviceName)
    TextView textViewBuletoothDeviceName;
    @BindView(R.id.textViewUSBDeviceName)
    TextView textViewUSBDeviceName;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.guideline15)
    Guideline guideline15;
    /**
     * Request code handed to the Bluetooth finder dialog and matched in onActivityResult when the
     * prompt to enable Bluetooth returns.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Settings of the slot now on screen. getData replaces it with a fresh or deserialized object,
     * Save writes the widgets into it, and several listeners read it, so a slot must be loaded
     * before the Active switch or the receipt radio can change.
     */
    private PrinterObj printerObj;
    /**
     * Backing lists for the spinners. Spinner positions index straight into them, so Save and
     * getData depend on their order.
     */
    List<String> printerNameList;
    List<String> brandList;
    List<String> modelList;
    List<String> LangList;
    List<String> PaperWidthList;
    List<String> USBList;
    /**
     * False until the printer spinner's first selection callback, which comes from attaching its
     * adapter rather than from the user.
     */
    private boolean isFirstRunEnd=false;
    /**
     * Open finder dialog, kept so onActivityResult and onResume can refresh or dismiss it; it is
     * null when none is showing.
     */
    FindBluetoothPrinterDialog findBluetoothPrinterDialog =null;
    /**
     * Set when Bluetooth has just been enabled, so the next onResume skips its reload once.
     */
    private boolean keepStateOnResume=false;
    private int systemType=88 ;// 88 = not set by any type
    /**
     * True only when this device may edit printers; every place that enables editing controls
     * checks it.
     */
    private boolean enableSetting=false;
    /**
     * Index of the slot on screen. It equals the printer spinner position and is used as the
     * preferences key; it defaults to 0.
     */
    private int syncPrinterId;

    public int getInterFaceType() {
        return interFaceType;
    }

    /**
     * Called by the interface radio listeners with 1 for network, 2 for Bluetooth and 3 for USB,
     * the same codes Save stores. Save reads the radios themselves, not this field.
     */
    public void setInterFaceType(int interFaceType) {

        this.interFaceType = interFaceType;
    }

    private int interFaceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_setting);
        // Must run before anything below, because every listener and helper works on the bound
        // views.
        ButterKnife.bind(this);

        //region this section for check if this device is able to Modified or no
        if(savedInstanceState==null)
        {
            // On a fresh start the type comes from the launching Intent's "Type" extra; with no
            // extras it stays 88.
            Bundle extras= getIntent().getExtras();
            if(extras !=null)
            {
                systemType=extras.getInt("Type");
            }
        }
        else
        {
            try
            {
                // On recreation the type is read back from the saved Bundle. Any failure, such as
                // a missing key whose null cannot unbox to int, is swallowed and leaves 88, which
                // then takes the preferences path below.
                systemType=(int)savedInstanceState.getSerializable("Type");
            }
            catch (Exception e)
            {
            }
        }
        // The value 50 means: use the type already held in Config and allow editing no matter what
        // that type is. Any other value, including 88, ignores the extra and reloads the type from
        // the "Setting" preferences.
        if (systemType==50)
        {
            systemType= Config.getCurrentSystemType();
            enableSetting=true;
        }
        else
        {
            // The stored type is pushed into Config before being read back, so the rest of the app
            // sees the same value. A missing key gives 0, which blocks editing.
            SharedPreferences sharedPreferences =getSharedPreferences("Setting", MODE_PRIVATE);
            Config.setCurrentSystemType(sharedPreferences.getInt("SystemType",0));
            systemType=Config.getCurrentSystemType();
            if (systemType==1)
                enableSetting=true;
        }
        // Checked after both paths, so with 50 passed and a Config type other than 1, editing is
        // enabled and yet the dialog still closes the screen. Example: preferences hold SystemType
        // 1, so editing is allowed and no dialog shows; with no key the type is 0, so the dialog
        // shows and OK finishes the activity.
        if (systemType!=1)
        {
            // Not cancelable, so the only way out is OK, which finishes the activity.
            new AlertDialog.Builder(this).setMessage("The main device only can modified printers setting")
                    .setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
            }).show();
        }
        //endregion

        radioButtonReceiptPrinter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A receipt printer covers every order type, so all six type boxes are forced on
                // and locked.
                if (isChecked)
                {
                    checkBoxTakeAway.setChecked(true);
                    checkBoxTables.setChecked(true);
                    checkBoxOnDial.setChecked(true);
                    checkBoxDelivery.setChecked(true);
                    checkBoxDriveThru.setChecked(true);
                    checkBoxOnline.setChecked(true);
                    checkBoxTakeAway.setEnabled(false);
                    checkBoxTables.setEnabled(false);
                    checkBoxOnDial.setEnabled(false);
                    checkBoxDelivery.setEnabled(false);
                    checkBoxDriveThru.setEnabled(false);
                    checkBoxOnline.setEnabled(false);
                }
                else
                {
                    // Kitchen printer: the stored per-type choices are restored, and a missing
                    // (null) flag is treated as true and written into printerObj. For example, a
                    // stored object without a delivery flag comes back with delivery checked.
                    if (printerObj!=null)
                    {
                        if (printerObj.getViewTakeAway()== null)printerObj.setViewTakeAway(true);
                        if (printerObj.getViewTables()== null)printerObj.setViewTables(true);
                        if (printerObj.getViewOnDial()== null)printerObj.setViewOnDial(true);
                        if (printerObj.getViewDelivery()== null)printerObj.setViewDelivery(true);
                        if (printerObj.getViewDriveThru()== null)printerObj.setViewDriveThru(true);
                        if (printerObj.getViewOnline()== null)printerObj.setViewOnline(true);

                        checkBoxTakeAway.setChecked(printerObj.getViewTakeAway());
                        checkBoxTables.setChecked(printerObj.getViewTables());
                        checkBoxOnDial.setChecked(printerObj.getViewOnDial());
                        checkBoxDelivery.setChecked(printerObj.getViewDelivery());
                        checkBoxDriveThru.setChecked(printerObj.getViewDriveThru());
                        checkBoxOnline.setChecked(printerObj.getViewOnline());
                        // The boxes unlock only when the slot is active and this device may edit;
                        // otherwise they keep whatever enabled state they had.
                        if (switchActive.isChecked()&&enableSetting)
                        {
                            checkBoxTakeAway.setEnabled(true);
                            checkBoxTables.setEnabled(true);
                            checkBoxOnDial.setEnabled(true);
                            checkBoxDelivery.setEnabled(true);
                            checkBoxDriveThru.setEnabled(true);
                            checkBoxOnline.setEnabled(true);
                        }
                    }

                }
            }
        });
        radioButtonNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Network shows only the IP field and hides every Bluetooth and USB view.
                    editTextIP.setVisibility(View.VISIBLE);
                    textViewBluetoothName.setVisibility(View.GONE);
                    buttonBlutoothSEARCH.setVisibility(View.GONE);
                    textViewUSBName.setVisibility(View.GONE);
                    textViewUSBDeviceName.setVisibility(View.GONE);
                    textViewBuletoothDeviceName.setVisibility(View.GONE);
                    setInterFaceType(1);
                }

            }
        });
        radioButtonBluetooth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Bluetooth shows its name, its device name and the search button, and hides
                    // the IP field and the USB views.
                    editTextIP.setVisibility(View.GONE);
                    textViewBluetoothName.setVisibility(View.VISIBLE);
                    buttonBlutoothSEARCH.setVisibility(View.VISIBLE);
                    textViewUSBName.setVisibility(View.GONE);
                    textViewUSBDeviceName.setVisibility(View.GONE);
                    textViewBuletoothDeviceName.setVisibility(View.VISIBLE);
                    setInterFaceType(2);
                }
            }
        });
        radioButtonUSB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // USB also shows the search button and the Bluetooth device name view next to
                    // the USB views. The search handler opens the finder on tab 3 when this radio
                    // is checked.
                    editTextIP.setVisibility(View.GONE);
                    textViewBluetoothName.setVisibility(View.GONE);
                    buttonBlutoothSEARCH.setVisibility(View.VISIBLE);
                    textViewBuletoothDeviceName.setVisibility(View.VISIBLE);
                    textViewUSBName.setVisibility(View.VISIBLE);
                    textViewUSBDeviceName.setVisibility(View.VISIBLE);
                    setInterFaceType(3);
                }
            }
        });

        // Fires both on user toggles and when getData calls setChecked, so loading a slot also
        // runs switchActiveChange.
        switchActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switchActiveChange(isChecked);
            }
        });
        // The spinners are filled before any data loads, and onResume, which follows onCreate,
        // calls getData to select stored values. checkEnabelSetting runs here while printerObj is
        // still null, so its kitchen branch cannot enable the type boxes yet.
        setupSPprinterName();
        setSPbrand();
        checkEnabelSetting();
        setSPpaperWidth();
        setSPlang();
    }
    /**
     * Enables or disables the editing controls as a group. Turning on enables nothing unless
     * editing is allowed, and it unlocks the type boxes only for a kitchen printer (non-zero
     * type). It reads printerObj, so a slot must already be loaded. Turning off disables
     * everything whatever enableSetting says.
     */
    private void switchActiveChange( boolean isChecked)
    {
        if (isChecked)
        {
            if (enableSetting) {
                textViewUSBName.setEnabled(true);
                textViewUSBDeviceName.setEnabled(true);
                spinnerBrand.setEnabled(true);
                spinnerModel.setEnabled(true);
                radioGroup3.setEnabled(true);
                buttonBlutoothSEARCH.setEnabled(true);
                editTextIP.setEnabled(true);
                buttonPrintTest.setEnabled(true);
                radioButtonBluetooth.setEnabled(true);
                radioButtonNetwork.setEnabled(true);
                radioButtonUSB.setEnabled(true);
                radioButtonReceiptPrinter.setEnabled(true);
                radioButtonKitchenPrinter.setEnabled(true);
                spinnerPaperWidth.setEnabled(true);
                spinnerLang.setEnabled(true);
                if (printerObj.getReceiptPrinterOrKitchenPrinter() != 0) {
                    checkBoxTakeAway.setEnabled(true);
                    checkBoxTables.setEnabled(true);
                    checkBoxOnDial.setEnabled(true);
                    checkBoxDelivery.setEnabled(true);
                    checkBoxDriveThru.setEnabled(true);
                    checkBoxOnline.setEnabled(true);
                }
            }
        }
        else
        {
            textViewUSBName.setEnabled(false);
            textViewUSBDeviceName.setEnabled(false);
            spinnerBrand.setEnabled(false);
            spinnerModel.setEnabled(false);
            checkBoxTakeAway.setEnabled(false);
            checkBoxTables.setEnabled(false);
            checkBoxOnDial.setEnabled(false);
            checkBoxDelivery.setEnabled(false);
            checkBoxDriveThru.setEnabled(false);
            checkBoxOnline.setEnabled(false);
            radioGroup3.setEnabled(false);
            buttonBlutoothSEARCH.setEnabled(false);
            editTextIP.setEnabled(false);
            buttonPrintTest.setEnabled(false);
            radioButtonBluetooth.setEnabled(false);
            radioButtonNetwork.setEnabled(false);
            radioButtonUSB.setEnabled(false);
            radioButtonReceiptPrinter.setEnabled(false);
            radioButtonKitchenPrinter.setEnabled(false);
            spinnerPaperWidth.setEnabled(false);
            spinnerLang.setEnabled(false);
        }
    }
    /**
     * The chosen entry is stored as its text and matched back by text in getData, so renaming an
     * entry stops stored values from matching it.
     */
    private void setSPlang()
    {
        LangList =new ArrayList<>();
        LangList.add("ANK");
        LangList.add("JAPANESE");
        LangList.add("CHINESE");
        LangList.add("TAIWAN");
        LangList.add("KOREAN");
        LangList.add("THAI");
        LangList.add("SOUTH ASIA");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_black,LangList);
        spinnerLang.setAdapter(arrayAdapter);
    }

    /**
     * Uses the same text round trip as the language list; a stored width not in this list leaves
     * the spinner where it was.
     */
    private void setSPpaperWidth()
    {
        PaperWidthList =new ArrayList<>();
        PaperWidthList.add("58mm");
        PaperWidthList.add("60mm");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_black,PaperWidthList);
        spinnerPaperWidth.setAdapter(arrayAdapter);
    }
    /**
     * Applies the fixed enabled state from enableSetting. When editing is not allowed, the Active
     * switch is locked along with the type, width and language controls, so the slot cannot be
     * turned on to unlock the rest. When allowed, the type boxes unlock only for a loaded kitchen
     * printer.
     */
    private void checkEnabelSetting()
    {
        if (!enableSetting)
        {
            switchActive.setEnabled(false);
            checkBoxTakeAway.setEnabled(false);
            checkBoxTables.setEnabled(false);
            checkBoxOnDial.setEnabled(false);
            checkBoxDelivery.setEnabled(false);
            checkBoxDriveThru.setEnabled(false);
            checkBoxOnline.setEnabled(false);
               radioButtonReceiptPrinter.setEnabled(false);
               radioButtonKitchenPrinter.setEnabled(false);
                spinnerPaperWidth.setEnabled(false);
                spinnerLang.setEnabled(false);

        }
        else
        {
            switchActive.setEnabled(true);
            radioButtonReceiptPrinter.setEnabled(true);
            radioButtonKitchenPrinter.setEnabled(true);
            spinnerPaperWidth.setEnabled(true);
            spinnerLang.setEnabled(true);
            if (printerObj!= null)
            {
                if(printerObj.getReceiptPrinterOrKitchenPrinter()!= 0)
                {
                    checkBoxTakeAway.setEnabled(true);
                    checkBoxTables.setEnabled(true);
                    checkBoxOnDial.setEnabled(true);
                    checkBoxDelivery.setEnabled(true);
                    checkBoxDriveThru.setEnabled(true);
                    checkBoxOnline.setEnabled(true);
                }
            }

        }

    }
    /**
     * Loads the slot at getSyncPrinterId into printerObj and the widgets. A missing key returns
     * the "Null" default string, which selects the default branch.
     */
    private void getData()
    {
        progressBar7.setVisibility(View.VISIBLE);
        Gson gson=new Gson();
        // Replaced before reading, so a missing slot starts from a blank object rather than the
        // previous slot's values, and edits held only in memory are dropped.
        printerObj=new PrinterObj();
        SharedPreferences sharedPreferences =getSharedPreferences("Printers", MODE_PRIVATE );
        String re = sharedPreferences.getString(String.valueOf(getSyncPrinterId()), "Null");
        if(!re.trim().equals("Null"))
        {
            printerObj= gson.fromJson(re, PrinterObj.class);
            // setChecked fires the switch listener only when the value changes, so
            // switchActiveChange is also called directly to update the controls either way.
            switchActive.setChecked(printerObj.getActive());
            switchActiveChange(printerObj.getActive());
            checkBoxTakeAway.setChecked(printerObj.getViewTakeAway());
            checkBoxTables.setChecked(printerObj.getViewTables());
            checkBoxOnDial.setChecked(printerObj.getViewOnDial());
            checkBoxDelivery.setChecked(printerObj.getViewDelivery());
            checkBoxDriveThru.setChecked(printerObj.getViewDriveThru());
            checkBoxOnline.setChecked(printerObj.getViewOnline());

            // Checking the receipt radio fires its listener, which re-checks and locks the six
            // type boxes set just above. For a kitchen printer, the receipt radio losing its check
            // restores the boxes from printerObj.
            if (printerObj.getReceiptPrinterOrKitchenPrinter()==0)
                radioButtonReceiptPrinter.setChecked(true);
            else
                 radioButtonKitchenPrinter.setChecked(true);

            // Each spinner is selected by a trimmed text match against its list, and with no match
            // the loop ends without changing the selection. Example: a stored width of "60mm"
            // selects position 1.
            int i=0;
            for (String item : brandList) {
                if (item.trim().equals(printerObj.getBrand().trim())) {
                    spinnerBrand.setSelection( i);
                    break;
                }
                i++;
            }
            i=0;
            for (String item : PaperWidthList) {
                if (item.trim().equals(printerObj.getPaperWidth().trim())) {
                    spinnerPaperWidth.setSelection( i);
                    break;
                }
                i++;
            }
            i=0;
            for (String item : LangList) {
                if (item.trim().equals(printerObj.getPrinterLanguage().trim())) {
                    spinnerLang.setSelection( i);
                    break;
                }
                i++;
            }


            // Checking an interface radio fires its listener, which shows the matching views. An
            // interface type other than 1, 2 or 3 leaves the radios unchanged.
            switch (printerObj.getInterfaceType())
            {
                case 1:{
                    radioButtonNetwork.setChecked(true);
                    if (printerObj.getInterfaceName()!=null)
                        editTextIP.setText(printerObj.getInterfaceName().trim());
                    else
                        editTextIP.setText("");
                }
                break;
                case 2:{
                    radioButtonBluetooth.setChecked(true);
                    if (printerObj.getInterfaceName()!=null)
                        textViewBluetoothName.setText(printerObj.getInterfaceName());
                    else
                        textViewBluetoothName.setText("");
                    if (printerObj.getBluetoothDeviceName()!=null)
                        textViewBuletoothDeviceName.setText(printerObj.getBluetoothDeviceName());
                    else
                        textViewBuletoothDeviceName.setText("");
                }
                break;
                case 3:{
                    radioButtonUSB.setChecked(true);
                    if (printerObj.getInterfaceName()!=null)
                        textViewUSBName.setText(printerObj.getInterfaceName());
                    else
                        textViewUSBName.setText("");
                    if (printerObj.getUsbDeviceName()!=null)
                        textViewUSBDeviceName.setText(printerObj.getUsbDeviceName());
                    else
                        textViewUSBDeviceName.setText("");

                }
                break;
            }
        }
        else
        {
            // No stored slot: defaults to an inactive receipt printer on network with every order
            // type on, the interface radios locked and each spinner at its first entry. Nothing is
            // written until Save.
            switchActive.setChecked(false);
            switchActiveChange(false);
            radioButtonReceiptPrinter.setChecked(true);
            radioButtonNetwork.setChecked(true);
            checkBoxTakeAway.setChecked(true);
            checkBoxTables.setChecked(true);
            checkBoxOnDial.setChecked(true);
            checkBoxDelivery.setChecked(true);
            checkBoxDriveThru.setChecked(true);
            checkBoxOnline.setChecked(true);
            checkBoxTakeAway.setEnabled(false);
            checkBoxTables.setEnabled(false);
            checkBoxOnDial.setEnabled(false);
            checkBoxDelivery.setEnabled(false);
            checkBoxDriveThru.setEnabled(false);
            checkBoxOnline.setEnabled(false);
            editTextIP.setText("");
            radioButtonNetwork.setEnabled(false);
            radioButtonBluetooth.setEnabled(false);
            radioButtonUSB.setEnabled(false);
            spinnerBrand.setSelection(0);
            spinnerLang.setSelection(0);
            spinnerPaperWidth.setSelection(0);
        }
         progressBar7.setVisibility(View.GONE);
    }
    /**
     * The brand list holds a single entry, so position 0 is the only choice. Selecting a brand
     * rebuilds modelList and re-selects the stored model.
     */
    private void setSPbrand()
    {
        brandList =new ArrayList<>();
        brandList.add("Epson");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_black,brandList);
        spinnerBrand.setAdapter(arrayAdapter);
        spinnerBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Each branch swaps modelList together with the model adapter. Save indexes
                // modelList by the model spinner position, so the two must stay in step.
                if (brandList.get(i).trim().equals("Epson"))
                {
                    setEpsonOnSpinner();
                }
                if (brandList.get(i).trim().equals("Bixolon"))
                {
                    setBixolonOnListSpinner();
                }
                if (brandList.get(i).trim().equals("StarPRNT"))
                {
                    setStarPRNTOnSpinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the model spinner with this brand's models and then re-selects the stored model.
     */
    private void setBixolonOnListSpinner()
    {
        modelList =new ArrayList<>();
        modelList.add("SPP-R210");
        modelList.add("SPP-R220");
        modelList.add("SPP-R200II");
        modelList.add("SPP-R200III");
        modelList.add("SPP-R300");
        modelList.add("SPP-R310");
        modelList.add("SPP-R400");
        modelList.add("SPP-R410");
        modelList.add("SPP-R418");
        modelList.add("SRP-350III");
        modelList.add("SRP-352III");
        modelList.add("SRP-330II");
        modelList.add("SRP-332II");
        modelList.add("SRP-340II");
        modelList.add("SRP-342II");
        modelList.add("SRP-350PLUSIII");
        modelList.add("SRP-352PLUSIII");
        modelList.add("SRP-380");
        modelList.add("SRP-382");
        modelList.add("SRP-383");
        modelList.add("SRP-S300");
        modelList.add("SRP-S320");
        modelList.add("SRP-Q300");
        modelList.add("SRP-Q200");
        modelList.add("SRP-Q302");
        modelList.add("SRP-F310II");
        modelList.add("SRP-F312II");
        modelList.add("SRP-F313II");
        modelList.add("STP-103III");
        modelList.add("SRP-275III");
        modelList.add("SRP-QE300");
        modelList.add("SRP-QE302");
        modelList.add("SRP-E300");
        modelList.add("SRP-E302");
        modelList.add("SRP-E302");
        modelList.add("SRP-E302");
        modelList.add("SRP-E302");
        modelList.add("BK3-3");
        modelList.add("BK3-2");
        modelList.add("SPP-100III");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this, R.layout.spinner_item_black,modelList);
        spinnerModel.setAdapter(arrayAdapter);
        SelectedModel();
    }
    /**
     * Selects the stored model by trimmed text; a null or unmatched model leaves the adapter's
     * default selection. It reads printerObj directly, so a slot must have been loaded first.
     */
    private void SelectedModel()
    {

           if (printerObj.getModel()!= null)
           {
               int i=0;
               for (String item : modelList) {
                   if (item.trim().equals(printerObj.getModel().trim())) {
                       spinnerModel.setSelection(i);
                       break;
                   }
                   i++;
               }
           }


    }
    /**
     * Same pattern as the other model lists: replace modelList, attach a new adapter, then
     * re-select the stored model.
     */
    private void setStarPRNTOnSpinner()
    {
        modelList =new ArrayList<>();
        modelList.add("mC-Print2");
        modelList.add("mC-Print3");
        modelList.add("mPOP");
        modelList.add("FVP10");
        modelList.add("TSP100IIIW");
        modelList.add("TSP100IIIBI");
        modelList.add("TSP100IIIU");
        modelList.add("TSP100ECO");
        modelList.add("TSP100U");
        modelList.add("TSP100GT");
        modelList.add("TSP100LAN");
        modelList.add("TSP650II");
        modelList.add("TSP650IISK");
        modelList.add("TSP700II");
        modelList.add("TSP800II");
        modelList.add("TUP500");
        modelList.add("SM-S210i");
        modelList.add("SM-S220i");
        modelList.add("SM-S230i");
        modelList.add("SM-T300i/T300");
        modelList.add("SM-T400i");
        modelList.add("BSC10");
        modelList.add("SM-L200");
        modelList.add("SM-L300");
        modelList.add("SP700");
        modelList.add("SK1-211/221/V211");
        modelList.add("SK1-211/221/V211 Presenter");
        modelList.add("SK1-311/321/V311");
        modelList.add("SK1-311/V311 Presenter");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this, R.layout.spinner_item_black,modelList);
        spinnerModel.setAdapter(arrayAdapter);
        SelectedModel();
    }
    /**
     * A stored model string must equal one of these entries after trimming to be re-selected when
     * a slot loads.
     */
    private void setEpsonOnSpinner()
    {
        modelList =new ArrayList<>();
        modelList.add("TM-m10 Series");
        modelList.add("TM-m30 Series");
        modelList.add("TM-P20 Series");
        modelList.add("TM-P60 Series");
        modelList.add("TM-P60II Series");
        modelList.add("TM-P80 Series");
        modelList.add("TM-T20 Series");
        modelList.add("TM-T60 Series");
        modelList.add("TM-T70 Series");
        modelList.add("TM-T81 Series");
        modelList.add("TM-T82 Series");
        modelList.add("TM-T83 Series");
        modelList.add("TM-T83III Series");
        modelList.add("TM-T88 Series");
        modelList.add("TM-T90 Series");
        modelList.add("TM-T90KP Series");
        modelList.add("TM-T100 Series");
        modelList.add("TM-U220 Series");
        modelList.add("TM-U330 Series");
        modelList.add("TM-L90 Series");
        modelList.add("TM-H6000 Series");
        modelList.add("TM-m30II Series");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_black,modelList);
        spinnerModel.setAdapter(arrayAdapter);
        SelectedModel();

    }

    public int getSyncPrinterId() {
        return syncPrinterId;
    }

    public void setSyncPrinterId(int syncPrinterId) {
        this.syncPrinterId = syncPrinterId;
    }

    /**
     * Five fixed slots, one per spinner position. UpdateConfig loops over this list's size, so its
     * length sets how many storage keys are scanned.
     */
    private void setupSPprinterName()
    {
        printerNameList =new ArrayList<>();
        printerNameList.add("Printer #1");
        printerNameList.add("Printer #2");
        printerNameList.add("Printer #3");
        printerNameList.add("Printer #4");
        printerNameList.add("Printer #5");
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_black,printerNameList);
        spinnerPrinterName.setAdapter(arrayAdapter);
        // Keeps the activity for the dialog builder inside the anonymous listeners below.
        PrinterSettingsActivity context=this;
        spinnerPrinterName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int select, long id) {

                // Attaching the adapter makes the spinner report an initial selection. That first
                // callback only loads the slot shown when it is not the current one, so no save
                // prompt appears when the screen opens. Only later user picks ask to save.
                if (isFirstRunEnd )
                {
                    // By now the spinner already shows the new slot, but syncPrinterId still holds
                    // the old one, so Save(1) writes the edits to the old slot before the id
                    // moves. Save(1) reloads the old slot, then the new slot is loaded and the
                    // enabled states are reapplied.
                    new AlertDialog.Builder(context).setIcon(R.mipmap.warningicon2).setTitle("Saving changes")
                            .setMessage("Do you want to save the changes before moving to another printer?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Save(1);
                                    setSyncPrinterId(select);
                                    getData();
                                    checkEnabelSetting();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No discards the edits on screen by loading the new slot over them.
                            setSyncPrinterId(select);
                            getData();
                        }
                    }).show();
                }
                else
                {
                    isFirstRunEnd=true;
                    // Example: syncPrinterId starts at 0 and the spinner first reports 0, so
                    // nothing loads here; the onResume that follows loads slot 0 instead.
                    if (select != getSyncPrinterId()) {
                        setSyncPrinterId(select);
                        getData();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * ButterKnife wires these five buttons to this handler.
     */
    @OnClick({R.id.buttonSave, R.id.buttonClose, R.id.PaperDesign, R.id.buttonBlutoothSEARCH, R.id.buttonPrintTest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSave:
                // Save(0) writes the slot and then closes the screen.
                Save(0);
                break;
            case R.id.buttonClose:
                finish();
                break;
            case R.id.PaperDesign:
                // Unsaved edits are replaced on return, because onResume reloads the slot from
                // storage.
                Intent intent = new Intent(view.getContext(), PaperDesignActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonBlutoothSEARCH:
                // Tab 0 is used for Bluetooth and 3 when USB is checked. The dialog receives this
                // activity and the request code for the enable prompt.
                int tab=0;
                if (radioButtonUSB.isChecked())tab=3;
                findBluetoothPrinterDialog =new FindBluetoothPrinterDialog(this,tab,REQUEST_ENABLE_BT);
                findBluetoothPrinterDialog.Show();
                break;
            case R.id.buttonPrintTest:
                PrinterSettingsActivity context=this;
                new AlertDialog.Builder(this).setIcon(R.mipmap.warningicon2).setTitle("Saving changes")
                        .setMessage("You should save settings before test, are you sure you want save?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Save runs first and reloads printerObj, so the test reads the
                                // field afterwards and uses the object read back from storage. No
                                // skips the test.
                                Save(1);
                                PrinterTest(context,printerObj);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        }
    }
    /**
     * Copies every control into printerObj, stores it as JSON under the slot id and refreshes
     * Config. A type of 0 closes the screen afterwards; any other value reloads the saved slot
     * into the widgets.
     */
    private void Save(int type)
    {
        progressBar7.setVisibility(View.VISIBLE);
        printerObj.setActive(switchActive.isChecked());
        if (radioButtonReceiptPrinter.isChecked())
            printerObj.setReceiptPrinterOrKitchenPrinter(0); // 0= Receipt , 1 = kitchen Printer
        else
            printerObj.setReceiptPrinterOrKitchenPrinter(1); // 0= Receipt , 1 = kitchen Printer
        printerObj.setId(getSyncPrinterId());
        printerObj.setViewTakeAway(checkBoxTakeAway.isChecked());
        printerObj.setViewTables(checkBoxTables.isChecked());
        printerObj.setViewOnDial(checkBoxOnDial.isChecked());
        printerObj.setViewDelivery(checkBoxDelivery.isChecked());
        printerObj.setViewDriveThru(checkBoxDriveThru.isChecked());
        printerObj.setViewOnline(checkBoxOnline.isChecked());
        // Brand, model, language and width are stored as the text at each spinner's current
        // position.
        printerObj.setBrand(brandList.get(spinnerBrand.getSelectedItemPosition()));
        printerObj.setModel(modelList.get(spinnerModel.getSelectedItemPosition()));
        printerObj.setPrinterLanguage(LangList.get(spinnerLang.getSelectedItemPosition()));
        printerObj.setPaperWidth(PaperWidthList.get(spinnerPaperWidth.getSelectedItemPosition()));


        // Only the checked interface writes the type and interface name. The network and USB
        // branches clear the Bluetooth device name, and only the USB branch writes the USB device
        // name.
        if (radioButtonNetwork.isChecked()) {
            printerObj.setInterfaceType(1);
            printerObj.setInterfaceName(editTextIP.getText().toString());
            printerObj.setBluetoothDeviceName("");
        }
        if (radioButtonBluetooth.isChecked()) {
            printerObj.setInterfaceType(2);
            printerObj.setInterfaceName(textViewBluetoothName.getText().toString());
            printerObj.setBluetoothDeviceName(textViewBuletoothDeviceName.getText().toString());
        }
        if (radioButtonUSB.isChecked()) {
            printerObj.setInterfaceType(3);
            printerObj.setInterfaceName(textViewUSBName.getText().toString());
            printerObj.setUsbDeviceName(textViewUSBDeviceName.getText().toString());
            printerObj.setBluetoothDeviceName("");
        }
        // The record id, the sync id and the preferences key all equal the slot index.
        printerObj.setSyncWithPrinterId(getSyncPrinterId());

        Gson gson = new Gson();
        SharedPreferences sharedPreferences = getSharedPreferences("Printers",  MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = gson.toJson(printerObj);
        editor.putString(String.valueOf(getSyncPrinterId()), json);
        // commit writes synchronously, so UpdateConfig below reads the JSON just stored.
        editor.commit();

        UpdateConfig();
        progressBar7.setVisibility(View.GONE);
        if (type == 0)
            finish();
        else
            getData();

    }

    /**
     * Rebuilds Config's printer list from storage by reading keys "0" to "4" in order and skipping
     * missing ones. Example: with slots 0 and 3 saved, the list holds two objects with slot 0
     * first. Each object is parsed again from JSON rather than taken from printerObj.
     */
    private void UpdateConfig()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("Printers", MODE_PRIVATE);
        String printer = "";
        Gson gson = new Gson();
        List<PrinterObj> list = new ArrayList<>();
        for (int i = 0; i < printerNameList.size(); i++) {
            printer = sharedPreferences.getString(String.valueOf(i), "Null");
            if (!printer.trim().equals("Null")) {
                PrinterObj printerObj = gson.fromJson(printer, PrinterObj.class);
                list.add(printerObj);

            }
        }
        Config.setPrinterObjList(list);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The resume right after the enable-Bluetooth prompt keeps the screen and the finder
        // dialog as they are.
        if (keepStateOnResume)
        {
            keepStateOnResume=false;
            return;
        }
        // Every resume, except the one right after Bluetooth is enabled for the finder, reloads
        // the current slot from storage. Values on screen that were not saved, such as before
        // opening the paper design screen, are replaced by the stored ones.
        getData();
        // After a normal resume any finder dialog is closed and forgotten.
        if (findBluetoothPrinterDialog!=null)
        {
            findBluetoothPrinterDialog.Dismiss();
            findBluetoothPrinterDialog=null;
        }
    }
    /**
     * Public so code holding this activity can place a chosen USB name and device name in the
     * views that Save reads.
     */
    public void setTextViewUSBName(String name,String deviceName)
    {
       textViewUSBName.setText(name);
        textViewUSBDeviceName.setText(deviceName);
    }

    /**
     * Public for the same reason, for the Bluetooth name and device name views used by the
     * Bluetooth branch of Save.
     */
    public void setTextViewBluetoothName(String name,String deviceName)
    {
        textViewBluetoothName.setText(name);
        textViewBuletoothDeviceName.setText(deviceName);
    }

    /**
     * RESULT_OK marks the next resume to be skipped and refreshes the finder, while a cancel
     * closes it. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == RESULT_OK) {
                    keepStateOnResume=true;
                    if(findBluetoothPrinterDialog!=null)
                        findBluetoothPrinterDialog.RefreshBluetooth();
                }
                if (resultCode == RESULT_CANCELED) {
                    if(findBluetoothPrinterDialog!=null)
                        findBluetoothPrinterDialog.Dismiss();
                }
                break;

        }
    }
    /**
     * Prints a sample receipt with the given settings. It uses one "CheeseBurger" item at 1.20 in
     * a new adapter tagged with Config's next id, and the design from Config or, when that is
     * null, the sample header and footer built here.
     */
    private static void PrinterTest(PrinterSettingsActivity printerSettingsActivity, PrinterObj printerObj)
    {
        int tag=Config.getNewIdForAdapter();
        RecyclerAdapterItem recyclerAdapterItem = new RecyclerAdapterItem(printerSettingsActivity, 1, false, tag );

        ItemListObj itemListObj = new ItemListObj("CheeseBurger", 1, 1.20,
                1, 1, true, 1.20,
                false, false, new ArrayList<>(), "0,1,2,3,4", 0, 0);
        ArrayList<ItemListObj> itemListObjList = new ArrayList<>();
        itemListObjList.add(itemListObj);
        recyclerAdapterItem.setItemList(itemListObjList);
        PosPrintObject posPrintObject = new PosPrintObject(recyclerAdapterItem, 1, 1, true, printerSettingsActivity, false, printerSettingsActivity);
        PrinterDesignSetting printerDesignSetting=new PrinterDesignSetting();
        printerDesignSetting.setId(1);
        printerDesignSetting.setShowLogo(false);
        printerDesignSetting.setShowTextH1(true);
        printerDesignSetting.setShowTextH2(true);
        printerDesignSetting.setShowTextH3(true);
        printerDesignSetting.setShowTextH4(true);
        printerDesignSetting.setShowTextH5(true);
        printerDesignSetting.setShowTextH6(true);
        printerDesignSetting.setShowTextF1(true);
        printerDesignSetting.setShowTextF2(true);
        printerDesignSetting.setTextH1("restaurant name".toUpperCase());
        printerDesignSetting.setTextH2("branch  name".toUpperCase());
        printerDesignSetting.setTextH3("Address".toUpperCase());
        printerDesignSetting.setTextH2("Phone".toUpperCase());
        printerDesignSetting.setTextH4("Tax Number".toUpperCase());
        printerDesignSetting.setTextH5("Info".toUpperCase());
        printerDesignSetting.setTextH6("branch  name".toUpperCase());
        printerDesignSetting.setTextF1("THANK YOU :)".toUpperCase());
        printerDesignSetting.setTextF2("www.vendor.example".toUpperCase());
        posPrintObject.setPrinterDesignSetting(null!= Config.getPrinterDesignSetting()?Config.getPrinterDesignSetting():printerDesignSetting);
        // Forces receipt mode on the in-memory object for this test only; nothing here writes it
        // back to storage.
        printerObj.setReceiptPrinterOrKitchenPrinter(0);
        posPrintObject.setPrinterObj(printerObj);
        // Printing runs off the UI thread. Close and Save stay disabled from pre-execute to
        // post-execute, so the screen cannot be closed or saved mid-print.
        new AsyncTask<PosPrintObject, Void, Void>() {
            @Override
            protected void onPreExecute() {
                printerSettingsActivity.progressBar7.setVisibility(View.VISIBLE);
                printerSettingsActivity.buttonClose.setEnabled(false);
                printerSettingsActivity.buttonSave.setEnabled(false);
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(PosPrintObject... posPrintObjects) {
                // Only the Epson brand is handled; for any other brand the task finishes without
                // printing.
                if (printerObj.getBrand().trim().equals("Epson"))
                {
                    new EpsonPrinter(posPrintObjects[0]).PrintOut();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                printerSettingsActivity.progressBar7.setVisibility(View.GONE);
                printerSettingsActivity.buttonClose.setEnabled(true);
                printerSettingsActivity.buttonSave.setEnabled(true);
                super.onPostExecute(unused);
            }
        } .execute(posPrintObject);

    }
}
