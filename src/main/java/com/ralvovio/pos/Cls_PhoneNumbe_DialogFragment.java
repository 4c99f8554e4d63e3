/*
 * A numeric keypad dialog for entering a customer phone number, which then opens a
 * Client_information dialog. onCreateView sends every digit, clear and OK button to onClick and,
 * when EditAllinfoFromButton is set, fills in the number from the shared CatchAdapter in
 * Setting.Setting. Each digit press appends to the display and parses it again into txtValue. OK
 * either opens Client_information at once for a zero value or starts a lookup through
 * PostDataToDBArray behind a progress dialog. The overridden dismiss sets up Client_information
 * from this fragment's fields and shows it through the FragmentManager saved in onCreateView,
 * unless frgTybe is 4, which the clear button's cancel path sets.
 */
package com.ralvovio.pos;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Cls_PhoneNumbe_DialogFragment extends DialogFragment implements View.OnClickListener{
    Button btncls0,btncls1,btncls2,btncls3,btncls4,btncls5,btncls6,btncls7,btncls8,btncls9,btnclsC,btnclsok;
    TextView txtCountryCode , txtStats, txtcls;
    /**
     * Read from Setting.Setting when the fragment is constructed; onCreateView and the OK handler
     * read it again when editing, so they use the adapter current at that moment.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter= Setting.Setting.CatchAdapter;
    Fragment_Cashier_BillingList FbBlingList=Fragment_Cashier_BillingList.me;
    /**
     * Read in onCreateView, so it has to be set before the view is created; it is also copied into
     * client_information on OK and in dismiss.
     */
    boolean EditAllinfoFromButton=false;
    Fragment_Cashier_BillingList FblingList=Fragment_Cashier_BillingList.me;
    /**
     * Only handed on to client_information in dismiss.
     */
    boolean Delivery =false;
    ProgressDialog progressDialog;
    /**
     * Parsed value of the displayed digits, where 0 stands for no number; leading zeros are lost,
     * so a display of "0512" holds 512.
     */
    int txtValue;
    /**
     * State of the clear key: 3 at start, 0 once a digit is typed on an empty display or an edit
     * is filled in, 1 after a clear has emptied the display; a C press while at 1 cancels the
     * dialog.
     */
    int buttonCtybe=3;
   /**
    * Compared with 9 by the digit and clear handlers; nothing in this class changes it, so those
    * checks pass while it keeps its initial value.
    */
   int tybe=9;
   /**
    * Passed to client_information in dismiss; 3 marks an OK with no number, and 4, set by the
    * cancel path, makes dismiss skip showing client_information.
    */
   int frgTybe=0;
    Client_information client_information;
    FragmentManager manager;
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        getDialog().setTitle("PhoneNumber");
        view = inflater.inflate(R.layout.dail_number_dialogfragment, container, false);
        txtCountryCode=(TextView)view.findViewById(R.id.Calc_DialogFragment_CLS_CountryCode);
        // The country code shown comes from settings; the OK handler reads it from settings again
        // rather than from this text.
        txtCountryCode.setText(Integer.toString(Setting.Setting.getCountryCode()));
        txtStats = (TextView) view.findViewById(R.id.Calc_DialogFragment_CLS_TextStats);
        btncls0 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_0);
        btncls1 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_one);
        btncls2 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_tow);
        btncls3 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_tree);
        btncls4 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_4);
        btncls5 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_5);
        btncls6 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_6);
        btncls7 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_7);
        btncls8 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_8);
        btncls9 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_9);
        btnclsC = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_C);
        btnclsok = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_OK);
        txtcls = (TextView) view.findViewById(R.id.Calc_DialogFragment_CLS_Text);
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

       // Saved here because dismiss needs it to show client_information after this fragment
       // closes; dismiss relies on this assignment having run.
       manager=getFragmentManager();
        // A fresh Client_information for each created view; the OK handler and dismiss fill in
        // this one instance.
        client_information=new Client_information();
        // When editing, the stored number is shown and parsed at once, and buttonCtybe goes to 0
        // so that the first C press clears and the second cancels, just as after typing.
        if (EditAllinfoFromButton){
            CatchAdapter=Setting.Setting.CatchAdapter;
            txtcls.setText(Integer.toString(CatchAdapter.PhoneNumber));
            txtValue=CatchAdapter.PhoneNumber;
            buttonCtybe=0;
            btnclsC.setText("C");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the dialog window to its content; getDialog is null when the fragment is
            // embedded rather than shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Takes the inflated layout out of its parent container once the fragment's view is
        // destroyed.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
    }
    @Override
    public void onClick(View v) {
        // Each digit case follows the same steps: it arms the clear key if the display is empty,
        // then either starts the display with that digit or appends the digit and parses the whole
        // string again.
        switch (v.getId()) {
            case R.id.Calc_DialogFragment_CLS_one:
                // The first digit on an empty display sets buttonCtybe to 0 and labels the key
                // "C", so a later clear can lead on to cancelling.
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    Log.e("start2",Integer.toString(buttonCtybe));
                    btnclsC.setText("C");
                }
                // Appending works on the displayed text, so txtValue always follows the full
                // string rather than being built up arithmetically.
                if (txtcls.length() != 0){
                    txtcls.setText(txtcls.getText() + "1");
                    try {
                        // The text is parsed as an int. Past 2147483647 the parse throws and the
                        // digit is taken back, so typing "2147483648" shows and looks up
                        // 214748364.
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                }
                else{
                    // The first digit is set directly without parsing; typing 0 first leaves "0"
                    // on screen, but later digits parse again, so "0" then "7" shows "07" with
                    // txtValue 7.
                    txtcls.setText("1");
                    txtValue= (int) 1.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_tow:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    btnclsC.setText("C");
                }
                if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "2");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}


                } else {
                    txtcls.setText("2");
                    txtValue= (int) 2.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_tree:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    btnclsC.setText("C");
                }

                if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "3");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                } else {
                    txtcls.setText("3");
                    txtValue= (int) 3.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_4:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    btnclsC.setText("C");
                }
                if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "4");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                } else {
                    txtcls.setText("4");
                    txtValue= (int) 4.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_5:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    btnclsC.setText("C");
                }
                if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "5");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                } else {
                    txtcls.setText("5");
                    txtValue= (int) 5.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_6:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;
                    btnclsC.setText("C");
                }
                if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "6");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                }
                else {
                    txtcls.setText("6");
                    txtValue= (int) 6.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_7:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;                    btnclsC.setText("C");
                }
                if (txtcls.length()!=0) {
                    txtcls.setText(txtcls.getText() + "7");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                }
                else {
                    txtcls.setText("7");
                    txtValue= (int) 7.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_8:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;                    btnclsC.setText("C");
                }
                if (txtcls.length()!=0) {
                    txtcls.setText(txtcls.getText() + "8");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                } else {
                    txtcls.setText("8");
                    txtValue= (int) 8.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_9:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;                    btnclsC.setText("C");
                }

                if (txtcls.length()!=0) {
                    txtcls.setText(txtcls.getText() + "9");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                } else {
                    txtcls.setText("9");
                    txtValue= (int) 9.0;
                }
                break;
            case R.id.Calc_DialogFragment_CLS_0:
                if (tybe == 9&txtcls.length()==0) {
                    buttonCtybe=0;                    btnclsC.setText("C");
                }
                if (txtcls.length()!=0){
                    txtcls.setText(txtcls.getText() + "0");
                    try {
                        txtValue=Integer.valueOf(txtcls.getText().toString());
                    }catch (NumberFormatException e){txtcls.setText(txtcls.getText().subSequence(0, txtcls.length() - 1));}
                }

                else {
                    txtcls.setText("0");
                    txtValue= (int) 0.0;}
                break;
            case R.id.Calc_DialogFragment_CLS_C:
                // The display is cleared before the checks, so the second check always sees it
                // empty. At buttonCtybe 0, a first press clears and relabels the key "CN" at 1;
                // the next press sets frgTybe 4 and dismisses without showing client_information.
                // At the starting value 3 a press only clears.
                txtcls.setText(null);
                txtValue=0;
                if (tybe==9&&buttonCtybe==1){
                    Log.e("start3",Integer.toString(buttonCtybe));
                    frgTybe=4;
                    dismiss();
                }
                if (tybe==9&&buttonCtybe==0&&txtcls.length()==0) {
                    buttonCtybe=1;                   btnclsC.setText("CN");
                }
                break;
            case R.id.Calc_DialogFragment_CLS_OK:
                // A zero value covers an empty display, a display just cleared, and digits that
                // are all zeros such as "00"; none of these starts a lookup.
                if (txtValue==0) {
                    frgTybe=3;
                    client_information.PhoneNumber=0;
                    client_information.CountryCodes=Setting.Setting.getCountryCode();
                 // When editing, the names, notes, order note and address are copied from the
                 // adapter, while the client id and order total are reset to 0.
                 if (EditAllinfoFromButton){
                     CatchAdapter=Setting.Setting.CatchAdapter;
                     client_information.ClinetId=0;
                     client_information.STtxtFristName=CatchAdapter.FirstName;
                     client_information.STtxtLastName=CatchAdapter.LastName;
                     client_information.STtxtMiddleName=CatchAdapter.MiddleName;
                     client_information.STtxtComent=CatchAdapter.CliantNotes;
                     client_information.TotalOrder=0;
                     client_information.txtOrderComent.setText(CatchAdapter.OrderNote);
                     client_information.ListAddress.add(CatchAdapter.Address);
                 }
                    dismiss();
                }
                else {
                    // A nonzero number is looked up with the settings country code, handing over
                    // the client_information to fill in and this fragment; dismiss is not called
                    // on this path.
                    client_information.EditAllinfoFromButton=EditAllinfoFromButton;
                    PostDataToDBArray postDataToDB=new PostDataToDBArray(getActivity());
                   postDataToDB.getClientInfo(Setting.Setting.getCountryCode(),txtValue,client_information,this);
                        // The progress dialog is shown after the lookup starts, and the field is
                        // the only reference kept to it once onClick returns.
                        ProgressDialog prog = new ProgressDialog(getActivity());
                        prog.setTitle("Check Number");
                        prog.setMessage("Plese Wait...");
                        prog.show();
                    progressDialog=prog;
                }

                break;
            default:
                break;
        }
    }
    @Override
    public void dismiss() {

        // Any exit other than a cancel passes the edit flag, frgTybe and Delivery to
        // client_information and shows it, with viewtybe reset to 0 each time.
        if (frgTybe!=4){
            client_information.EditAllinfoFromButton=EditAllinfoFromButton;
            client_information.viewtybe=0;
            client_information.frgTybe=frgTybe;
            client_information.Delivery=Delivery;
            client_information.show(manager, "Client Information");
        }
        // Runs whether or not client_information was shown, so the keypad always closes.
        super.dismiss();

    }
}
