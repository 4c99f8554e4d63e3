/*
 * Shows one of two layouts for a cashier client: a client-info form (viewtybe 0) or a single
 * address box for adding (1) or editing (2) an address. The info form opens child instances of
 * this class for address work and sets their MainFragment back to itself, so a child's save either
 * rewrites the parent's ListAddress/idAddress lists and calls its RefreshSpinner, or, when frgTybe
 * is 1, hands the change to PostDataToDB behind a progress dialog. Saving the info form may post
 * the client to the server, depending on frgTybe, then calls CreatNewAdabter, which builds or
 * updates a bill adapter and pushes it into the cashier billing list through static references.
 * Callers must set viewtybe, frgTybe, the ST fields, the phone values and the address lists before
 * show(), because onCreateView reads them when it builds the view.
 */
package com.ralvovio.pos;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener implementation serves every button in both layouts and the focus changes of the
 * info text fields, so onClick dispatches on the view id.
 */
public class Client_information extends DialogFragment implements View.OnClickListener,View.OnFocusChangeListener {

    Button btnSave,btnAddAddress,btnEditAddress,btnSaveInfo,btnCancel,btnResat,btnCancelInfo;
    Spinner spAddress;
    View View;
    TextView txtFristName,txtMiddleName,txtLastName,txtPhoneNumber,txtEditORAddAddress,txtTotalOrder,txtComent, txtOrderComent;
    RatingBar ratingBar;
    /**
     * CountryCodes and PhoneNumber appear together in the phone label and are copied unchanged
     * into the bill adapter and the server calls; EditIdAddress is the id of the address a child
     * dialog edits.
     */
    int ClinetId,CountryCodes,PhoneNumber,EditIdAddress;
    /**
     * Values as they were loaded; Reset restores them, and CheckDataOnTextIsChange compares the
     * fields against them, with STtxtComent holding HTML rather than plain text.
     */
    String STAddAdress,STtxtFristName,STtxtMiddleName,STtxtLastName,STtxtComent;
    /**
     * Set only on child address dialogs, pointing at the info dialog whose address lists they
     * change.
     */
    public Client_information MainFragment;
    ProgressDialog progressDialog;
    Client_information thisFragment;



    boolean EditAllinfoFromButton=false;//يحدد هل سيتن مسح الداتا وظهور القائحه الرئيسيه  ام لا


    /**
     * 0 selects the info form, 1 the add-address box, 2 the edit-address box; onCreateView and the
     * btnSave branch both switch on it.
     */
    int viewtybe=0;
    /**
     * Read from the static reference once, when the instance is created, so it is the billing list
     * that existed at that moment.
     */
    Fragment_Cashier_BillingList FbBlingList=Fragment_Cashier_BillingList.me;
    int frgTybe;//0 = add new client, 1 = edit client saved on server, 2 = call only, 3 = edit without saving on server
    boolean isChangeTextInfo=false;
    /**
     * Shown as a whole number and scaled onto the four-star rating bar.
     */
    double TotalOrder=0;
    /**
     * Chooses the bill kind in CreatNewAdabter: true gives kind 4, false kind 3.
     */
    boolean Delivery=false;



    /**
     * Parallel to idAddress: entry i of this list is the text of the address whose id is
     * idAddress.get(i), and every add below appends to both lists.
     */
    List<String> ListAddress = new ArrayList<String>();
    ArrayList<Integer> idAddress = new ArrayList<Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        if(viewtybe==0) {

            // Info form: fields are filled from the preloaded ST values, and the address spinner
            // is bound to ListAddress.
            view = inflater.inflate(R.layout.client_information_layout, container, false);

            btnAddAddress = (Button)view. findViewById(R.id.btnAddAddress);
            btnAddAddress.setOnClickListener(this);

            txtFristName = (TextView)view. findViewById(R.id.editTextFirstName);
            txtOrderComent = (TextView)view. findViewById(R.id.editTextOrderNotes);
            txtMiddleName = (TextView)view. findViewById(R.id.editTextMiddleName);
            txtLastName = (TextView)view. findViewById(R.id.editTextLastName);
            txtComent = (TextView)view. findViewById(R.id.editTextComment);
            spAddress = (Spinner) view.findViewById(R.id.spinner3);
            txtPhoneNumber = (TextView)view. findViewById(R.id.txtPhoneNumber);
            btnEditAddress = (Button)view. findViewById(R.id.btnEditAddress);
            txtTotalOrder = (TextView)view. findViewById(R.id.txtTotalOrader);
            ratingBar = (RatingBar)view. findViewById(R.id.ratingBar);
            btnEditAddress.setOnClickListener(this);



            txtFristName.setText(STtxtFristName);
            txtLastName.setText(STtxtLastName);
            txtMiddleName.setText(STtxtMiddleName);

            // Label reads as the country code, a space, then the number, for example 20 and
            // 1001234 give "PhoneNumber : 20 1001234".
            txtPhoneNumber.setText("PhoneNumber : "+CountryCodes+" "+PhoneNumber);

            txtTotalOrder.setText("Number of times a request :" + (int) TotalOrder);
            // Steps of 4 divided by the configured order total, so with a total of 8 the bar moves
            // in steps of 0.5.
            ratingBar.setStepSize((float) (4.0 / Setting.Setting.TotalOrder));

            // TotalOrder is a double, so this divides as a double; the ratio is then scaled to
            // four stars, for example 6 orders against a total of 8 gives 0.75, then 3.0 stars.
            double xxx=TotalOrder/Setting.Setting.TotalOrder;
            Log.e("xx0",String.valueOf(Setting.Setting.TotalOrder));
            Log.e("xx1",String.valueOf(xxx));
            xxx=xxx*4;
            Log.e("xx2",String.valueOf(xxx));

            ratingBar.setRating((float) xxx);


            // Moving focus off any of these fields re-runs the change check, which can reveal the
            // Reset button.
            txtFristName.setOnFocusChangeListener(this);
            txtLastName.setOnFocusChangeListener(this);
            txtMiddleName.setOnFocusChangeListener(this);
            txtComent.setOnFocusChangeListener(this);

            btnSaveInfo = (Button)view. findViewById(R.id.btnSaveInfo);
            btnResat = (Button)view. findViewById(R.id.btnRest);
            btnCancelInfo = (Button)view. findViewById(R.id.btnCancelInfo);

            btnSaveInfo.setOnClickListener(this);
            btnResat.setOnClickListener(this);
            btnCancelInfo.setOnClickListener(this);


            // A NullPointerException while filling the comment is swallowed, leaving the comment
            // box as inflated so the form still opens.
            try {
                txtComent.setText(Html.fromHtml(STtxtComent));
            } catch (NullPointerException ex) {

            }

            // The adapter wraps ListAddress itself, so later edits to the list show after
            // RefreshSpinner installs a new adapter.
            ArrayAdapter<String> adp1 = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, ListAddress);
            adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spAddress.setAdapter(adp1);


        }
        if(viewtybe==1 || viewtybe==2){

            view = inflater.inflate(R.layout.add_address_layout, container, false);
            txtEditORAddAddress = (TextView)view. findViewById(R.id.txtAddNewAddress);

            btnCancel = (Button)view. findViewById(R.id.btnCancel);
            btnSave = (Button)view. findViewById(R.id.btnSave);

            btnSave.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // Only edit mode prefills the box with the selected address text; add mode starts
            // empty.
            if(viewtybe == 2) {
                txtEditORAddAddress.setText(STAddAdress);
            }
        }
        // The root view is kept in a field so onDestroyView can clear it from its parent
        // container.
        View = view;
        return view;


    }
    @Override
    public void onStart()
    {
        super.onStart();



        // safety check
        Dialog dialog = getDialog();

        if (dialog != null)
        {
            // Sized to its content in onStart, when the dialog window exists; getDialog can be
            // null if the fragment is shown without a dialog.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every child of the kept root view's parent, so a parent that is reused does not
        // still hold this view.
        if (View != null) {
            ViewGroup parent = (ViewGroup) View.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()){




            case R.id.btnEditAddress:{
                // With no addresses the button does nothing; otherwise the id at the index whose
                // text matches the selected item is taken, the last match winning because the loop
                // does not stop, and 0 is used if none match.
                if(idAddress.size()>0) {


                    String STnum = spAddress.getSelectedItem().toString();
                    int id = 0;
                    for (int i = 0; i < ListAddress.size(); i++) {

                        if (STnum == ListAddress.get(i)) {
                            id = idAddress.get(i);
                        }
                    }


                    // The child inherits frgTybe, so it edits the same way (locally or on the
                    // server) as this form.
                    FragmentManager fm = getFragmentManager();
                    Client_information My_Information = new Client_information();
                    My_Information.viewtybe = 2;
                    My_Information.frgTybe = frgTybe;
                    My_Information.EditIdAddress = id;
                    My_Information.STAddAdress = STnum;

                    My_Information.MainFragment = this;
                    My_Information.show(fm, "Edit Address");
                }

                }
                break;

            case R.id.btnAddAddress:{
                // Add mode needs ClinetId because the server path saves the address under that
                // client.
                FragmentManager fm = getFragmentManager();
                Client_information My_Information = new Client_information();
                My_Information.MainFragment = this;
                My_Information.ClinetId=ClinetId;
                My_Information.viewtybe=1;
                My_Information.frgTybe=frgTybe;
                My_Information.show(fm, "Add Address");
            }
            break;

            case R.id.btnSave:{
                if(viewtybe==2) {
                    // Local modes rewrite every parent entry whose id equals EditIdAddress,
                    // refresh the parent spinner and close at once.
                    if (frgTybe == 0 || frgTybe == 2 ||frgTybe==3) {

                        for (int i = 0; i < MainFragment.idAddress.size(); i++) {
                            if (MainFragment.idAddress.get(i) == EditIdAddress) {
                                MainFragment.ListAddress.set(i, txtEditORAddAddress.getText().toString());
                            }
                        }
                        MainFragment.RefreshSpinner();
                        dismiss();
                    }






                    // Server mode shows a progress dialog and passes this fragment to
                    // PostDataToDB; this dialog is not dismissed here.
                    if (frgTybe == 1) {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("Edit Address");
                        progressDialog.setMessage("Plese Wait...");
                        progressDialog.show();

                        PostDataToDB PostData = new PostDataToDB(getActivity());

                        PostData.EditAddress(EditIdAddress, txtEditORAddAddress.getText().toString(), this);
                    }
                }
                if(viewtybe==1) {
                    if (frgTybe==3){
                        // Local modes give the new address an id equal to the list size before
                        // adding, for example with two entries the new one gets id 2.
                        MainFragment.ListAddress.add(txtEditORAddAddress.getText().toString());
                        MainFragment.idAddress.add(MainFragment.idAddress.size());


                        MainFragment.RefreshSpinner();
                        dismiss();
                    }  if (frgTybe==0){
                        MainFragment.ListAddress.add(txtEditORAddAddress.getText().toString());
                        MainFragment.idAddress.add(MainFragment.idAddress.size());


                        MainFragment.RefreshSpinner();
                        dismiss();
                    }
                    // Server mode passes ClinetId and the text to PostDataToDB together with this
                    // fragment, after showing a progress dialog.
                    if(frgTybe==1) {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("Save Address");
                        progressDialog.setMessage("Plese Wait...");
                        progressDialog.show();

                        PostDataToDB PostData = new PostDataToDB(getActivity());

                        PostData.SaveAddress(ClinetId,txtEditORAddAddress.getText().toString(), this);
                    }

                    if(frgTybe==2) {
                        MainFragment.ListAddress.add(txtEditORAddAddress.getText().toString());
                        MainFragment.idAddress.add(MainFragment.idAddress.size());
                        MainFragment.RefreshSpinner();
                        dismiss();
                    }

                }
            }
            break;

            case R.id.btnSaveInfo:{

                // The literal string "Null" is the placeholder sent for a missing address and for
                // empty middle name, last name and comment.
                String xxx="Null";
                String STFristName=txtFristName.getText().toString();
                String STMiddleName=txtMiddleName.getText().toString();
                String STLastName=txtLastName.getText().toString();

                // The comment is converted to HTML before sending; the cast needs the text view to
                // hold a Spanned.
                String STtxtComent=Html.toHtml((Spanned) txtComent.getText());

                if(spAddress.getSelectedItem()!=null) {
                    xxx = spAddress.getSelectedItem().toString();
                }



                // First name is required: an empty one shows a toast and returns, leaving the
                // dialog open and nothing sent.
                if(STFristName.isEmpty()){

                    Toast.makeText(getActivity(), "Enter your first name", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(STMiddleName.isEmpty() ){
                    STMiddleName="Null";
                }
                if(STLastName.isEmpty()){
                    STLastName="Null";

                }
                if(STtxtComent.isEmpty()){
                    STtxtComent="Null";
                }
                if(xxx.isEmpty()){
                    xxx="Null";
                }
                // Mode 3 sends nothing to the server; the code still continues to the bill step
                // and dismiss below.
                if(frgTybe==3 ){
                    dismiss();

                }

                // Mode 1 posts an edit only when at least one field differs from the loaded
                // values.
                if(frgTybe==1 ){
                    CheckDataOnTextIsChange();
                    if(isChangeTextInfo) {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("Save");
                        progressDialog.setMessage("Plese Wait...");
                        progressDialog.show();
                        PostDataToDB postDataToDB = new PostDataToDB(getActivity());
                        postDataToDB.EditClientInfo(ClinetId, CountryCodes, PhoneNumber, STFristName, STMiddleName, STLastName, STtxtComent, "null", this);
                    }
                }
                // Mode 0 always posts a new client with the selected address text.
                if(frgTybe==0 ){
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setTitle("Save");
                    progressDialog.setMessage("Plese Wait...");
                    progressDialog.show();

                    PostDataToDB postDataToDB = new PostDataToDB(getActivity());
                    postDataToDB.AddNewclientInfo(CountryCodes, PhoneNumber, STFristName, STMiddleName, STLastName, STtxtComent, xxx, this);

                }


                // Every mode that passes the first-name check reaches this step, which reads the
                // form fields again and so uses the typed values, not the "Null" placeholders.
                CreatNewAdabter();


                dismiss();
            }
            break;

            case R.id.btnRest:{
                // Puts back the loaded values, including the HTML comment, and hides Reset by
                // clearing the change flag.
                txtFristName.setText(STtxtFristName);
                txtLastName.setText(STtxtLastName);
                txtMiddleName.setText(STtxtMiddleName);

                try {
                    txtComent.setText(Html.fromHtml(STtxtComent));
                }catch(NullPointerException e){
                }

                setisChangeTextInfo(false);

            }
            break;case R.id.btnCancelInfo:{
                dismiss();
            }
            break;
            case R.id.btnCancel:{
                dismiss();}
            break;






        }

    }


    /**
     * Called on the info dialog by its child dialogs after they change ListAddress; it needs
     * spAddress, so it only works on an instance showing the info layout.
     */
    public void RefreshSpinner(){

        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ListAddress);
        adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAddress.setAdapter(adp2);




    }

    /**
     * Keeps the change flag and the Reset button's visibility in step: the button is visible only
     * while the flag is true.
     */
    public void setisChangeTextInfo(boolean Check){
        isChangeTextInfo=Check;
        if(Check){btnResat.setVisibility(View.VISIBLE);}
        else{btnResat.setVisibility(View.GONE);}
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
CheckDataOnTextIsChange();

    }


    public void CreatNewAdabter(){
        // Empty names and a missing address become "Unknown" on the bill, while empty client and
        // order notes stay empty strings.
        String xxx="Unknown";
        String STFristName=txtFristName.getText().toString();
        String STMiddleName=txtMiddleName.getText().toString();
        String STLastName=txtLastName.getText().toString();
        String STComent = txtComent.getText().toString();
        String STOrderComent = txtOrderComent.getText().toString();


        if(spAddress.getSelectedItem()!=null) {
            xxx = spAddress.getSelectedItem().toString();
        }


        if(STFristName.isEmpty()){
            STFristName="Unknown";

        }
        if(STMiddleName.isEmpty() ){
            STMiddleName="Unknown";
        }

        if(STLastName.isEmpty()){
            STLastName="Unknown";

        }
        if(STComent.isEmpty()){
            STComent="";
        }
        if(STOrderComent.isEmpty()){
            STOrderComent="";
        }


        // New bill: taxes come from settings when they are enabled, service is zero, and a default
        // item is added when the setting for this bill kind is 1 or 2.
        if(EditAllinfoFromButton==false)
        {
            Cashier_Adapter_ListView_BillList xadabter;

            int xytpe;
            if(Delivery==true){
                xytpe=4;
            }else {
                xytpe =3;
            }

            xadabter=new Cashier_Adapter_ListView_BillList(getActivity(),android.R.layout.simple_list_item_1,xytpe);

            if(Setting.Setting.TaxsStats){
                double xxd=Setting.Setting.getTaxsAllBills();
                xadabter.Taxs=xxd;
            }else {
                xadabter.Taxs=0;
            }
            xadabter.Service=0;
            xadabter.CountryCode=CountryCodes;
            xadabter.ClinetId=ClinetId;
            xadabter.PhoneNumber=PhoneNumber;
            xadabter.FirstName=STFristName;
            xadabter.MiddleName=STMiddleName;
            xadabter.LastName=STLastName;
            xadabter.Address=xxx;
            xadabter.CliantNotes=STComent;
            xadabter.OrderNote=STOrderComent;
            xadabter.TimeStr="";

            int defultTybe;

            if (xytpe == 3) {
                defultTybe = Setting.Setting.OnDailDefultItemTybe;
            } else {
                defultTybe = Setting.Setting.DeleveryDefultItemTybe;
            }

            if (defultTybe == 1 || defultTybe == 2) {
                xadabter.AddDefultItem();
            }

            // Kind 3 goes into the on-dial static bill list and kind 4 into the delivery one; the
            // billing list is switched to the new adapter, its totals and list are refreshed, and
            // RestView is called with 1 and the kind.
            if (xytpe == 3) {

                Fragment_Cashier_Ondial.AdaobterBillList.add(xadabter);
                FbBlingList.AdapterSwitcher(xadabter);

                FbBlingList.CreatAdabterForListViewTotal();
                FbBlingList.RefreshAdapter();
                FbBlingList.copyobject();

                Cashier_Activity.me. RestView(1, 3);



            }
            if(xytpe==4) {

                Log.e("errrr99",String.valueOf(Fragment_Cashier_Delivery.AdaobterBillList.size()));

                Fragment_Cashier_Delivery.AdaobterBillList.add(xadabter);
                Log.e("errrr99",String.valueOf(Fragment_Cashier_Delivery.AdaobterBillList.size()));
                FbBlingList.AdapterSwitcher(xadabter);

                FbBlingList.CreatAdabterForListViewTotal();

                FbBlingList.RefreshAdapter();
                FbBlingList.copyobject();
                Cashier_Activity.me. RestView(1, 4);


            }



        }





        // Editing an existing bill overwrites client fields on Setting.Setting.CatchAdapter and
        // refreshes the list; its taxes and time are left untouched.
        if(EditAllinfoFromButton==true){
            Cashier_Adapter_ListView_BillList xadabter=Setting.Setting.CatchAdapter;
            xadabter.Service=0;
            xadabter.CountryCode=CountryCodes;
            xadabter.ClinetId=ClinetId;
            xadabter.PhoneNumber=PhoneNumber;
            xadabter.FirstName=STFristName;
            xadabter.MiddleName=STMiddleName;
            xadabter.LastName=STLastName;
            xadabter.Address=xxx;
            xadabter.CliantNotes=STComent;
            xadabter.OrderNote=STOrderComent;

            FbBlingList.RefreshAdapter();
        }


    }



    /**
     * Acts only in mode 1 and only raises the flag; it never clears it, so once set it stays set
     * until Reset is pressed.
     */
    public void CheckDataOnTextIsChange(){

        if(frgTybe==1) {
            if (!STtxtFristName.equals(txtFristName.getText().toString())) {
                setisChangeTextInfo(true);
            }
            if (!STtxtMiddleName.equals(txtMiddleName.getText().toString())) {
                setisChangeTextInfo(true);
            }
            if (!STtxtLastName.equals(txtLastName.getText().toString())) {
                setisChangeTextInfo(true);
            }

            // The comment is compared as plain text from the stored HTML against the current plain
            // text.
            String xxx=txtComent.getText().toString();

            if (!String.valueOf(Html.fromHtml(STtxtComent)).equals(xxx)) {
                setisChangeTextInfo(true);
            }

        }

    }



}
