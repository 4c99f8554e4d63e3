/*
 * Shows a dialog for reviewing and editing one client before an order, filled from a client record
 * that callers put in static fields before showing it. Creating the view copies names, phone,
 * order count, comment and saved addresses into the widgets. Every button click first writes the
 * edited names and comment back into that same record. The address buttons hand the record to an
 * address dialog and close this one. Continue sends the record to the server through Retrofit and
 * then, depending on the static Type, pushes a billing entry and switches the main cash screen's
 * fragment.
 */
package com.ralvovio.pos.DialogFragment.ClientInformationDialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.DialogFragment.AddressDialog.AddressDailogFragment;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientAddressesById;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientInfo;
import com.ralvovio.pos.JsonObject.ClientInfo.Network.ClientInfoInterface;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientInformationDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;
    View view;


    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextMiddleName)
    EditText editTextMiddleName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;

    @BindView(R.id.btnAddressAdd)
    Button btnAddressAdd;
    @BindView(R.id.btnAddressEdit)
    Button btnAddressEdit;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.textPhone)
    TextView textPhone;

    @BindView(R.id.txtTotalOrader)
    TextView txtTotalOrader;
    @BindView(R.id.editTextComment)
    MultiAutoCompleteTextView editTextComment;

    @BindView(R.id.editTextOrderNotes)
    MultiAutoCompleteTextView editTextOrderNotes;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;




    /**
     * Static, so its value is shared by every instance and keeps its last setting until
     * setIsEditClientInfo changes it.
     */
    static boolean isEditClientInfo = false;

    /**
     * Selects what Continue does after the save call: 1 builds a billing entry of kind 3 and
     * allows continuing with no address, 2 builds one of kind 4, and any other value only saves.
     * Static, so the next dialog sees the last value set.
     */
    static int Type = 0;

    /**
     * Set together with Type by setType(int, String); within this class it is only logged when the
     * view is created.
     */
    static String typeNote;

    /**
     * The client being edited. It must be set with setClientInfo before the dialog is shown,
     * because onCreateView reads it without a null check. Edits are written straight into this
     * object, so the caller's instance changes in place.
     */
    static ClientInfo clientInfo;


    /**
     * The empty public constructor lets the framework recreate the fragment; the dialog's state
     * lives in the static fields rather than in arguments.
     */
    public ClientInformationDialogFragment() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.client_information_layout3, container, false);
        // Binds the @BindView fields and the @OnClick and @OnTextChanged handlers to this view;
        // the returned Unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        // Appends the country code and number to the label text already in the layout, so the
        // layout's prefix is kept.
        textPhone.setText(" " + textPhone.getText() + clientInfo.getCountryCode() + " " + clientInfo.getPhoneNumber().toString());

        editTextFirstName.setText(clientInfo.getFirstName());
        editTextMiddleName.setText(clientInfo.getMiddleName());
        editTextLastName.setText(clientInfo.getLastName());
        txtTotalOrader.setText(txtTotalOrader.getText() + " " + clientInfo.getTotalOrder().toString());

        // one rating star per 50 orders
        double d = clientInfo.getTotalOrder().intValue() / 50;
        // The integer division happens before the widening to double, so the rating counts only
        // whole blocks of 50 orders: 120 orders gives 120 / 50 = 2 stars, and 49 orders gives 0.
        float f = (float) d;
        ratingBar.setRating(f);


        // The comment is stored as HTML. The API 24 overload with compact mode is used when
        // available and the older overload otherwise; if parsing throws, the raw text is shown as
        // is.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                editTextComment.setText(Html.fromHtml(clientInfo.getComment(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                editTextComment.setText(Html.fromHtml(clientInfo.getComment()));
            }
        } catch (Exception e) {
            editTextComment.setText(clientInfo.getComment());
        }

        // Spinner rows are the address strings in list order, so a row's position matches its
        // index in getClientAddressesById.
        ArrayList<String> spinnerArray = new ArrayList<String>();
        for (ClientAddressesById c : clientInfo.getClientAddressesById()) {
            spinnerArray.add((c.getAddress()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.getContext(),
                android.R.layout.simple_spinner_dropdown_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter);


        // With no saved address there is nothing to edit, so only Add stays usable.
        if (clientInfo.getClientAddressesById().size() == 0) {
            btnAddressEdit.setEnabled(false);
        }


        Log.e("type", String.valueOf(Type));
        Log.e("type note ", typeNote);


        return view;
    }

    public static int getType() {
        return Type;
    }

    public static void setType(int type) {
        Type = type;
    }

    /**
     * This instance method writes static fields, so it changes the type and note seen by every
     * instance, not just this one.
     */
    public void setType(int type, String txt) {
        this.Type = type;
        this.typeNote = txt;
    }


    public static String getTypeNote() {
        return typeNote;
    }

    public static void setTypeNote(String typeNote) {
        ClientInformationDialogFragment.typeNote = typeNote;
    }


    public static boolean isIsEditClientInfo() {
        return isEditClientInfo;
    }

    public static void setIsEditClientInfo(boolean isEditClientInfo) {
        ClientInformationDialogFragment.isEditClientInfo = isEditClientInfo;
    }


    public static ClientInfo getClientInfo() {
        return clientInfo;
    }

    /**
     * Stores into the static field, so the record is shared with every instance and with the
     * static getter.
     */
    public void setClientInfo(ClientInfo info) {
        this.clientInfo = info;
    }

    @Override
    public void onResume() {
        Log.e("Config005", String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask005", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
        super.onResume();
        Log.e("Config0005", String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask0005", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings once the view is gone, so the fragment no longer holds the
        // destroyed widgets.
        mUnbinder.unbind();
    }

    @OnTextChanged({R.id.editTextFirstName, R.id.editTextMiddleName, R.id.editTextLastName, R.id.editTextComment})
    public void listener() {

    }


    @OnClick({R.id.btnAddressAdd, R.id.btnAddressEdit, R.id.btnContinue, R.id.btnCancel})
    public void onViewClicked(View view) {
        Log.e("Config05", String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask05", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
        // Runs for every button, Cancel included, so text typed into the name and comment fields
        // stays in the shared record even when the dialog is cancelled.
        clientInfo.setFirstName(editTextFirstName.getText().toString());
        clientInfo.setMiddleName(editTextMiddleName.getText().toString());
        clientInfo.setLastName(editTextLastName.getText().toString());
        clientInfo.setComment(editTextComment.getText().toString());
        switch (view.getId()) {
            case R.id.btnAddressAdd:
                FragmentManager fm = getFragmentManager();
                AddressDailogFragment editCategoryDailogFragment = new AddressDailogFragment();
                // Type 1 asks the address dialog to add a new address, passing index 0. This
                // dialog is then dismissed, so the address dialog takes its place.
                editCategoryDailogFragment.setType(1, clientInfo, "AddNewAddress", 0);
                editCategoryDailogFragment.show(fm, "Address");
                dismiss();
                break;
            case R.id.btnAddressEdit:

                // index of the selected address in the client's address list
                int selected = 0;
                // The index is found by comparing trimmed address text rather than by reading the
                // spinner position. For example, with addresses "A", "B " and "C" and "B"
                // selected, the loop stops at 1; if no entry matches, selected ends equal to the
                // list size.
                String str = spinner3.getSelectedItem().toString();
                for (ClientAddressesById c : clientInfo.getClientAddressesById()) {
                    if (!c.getAddress().trim().equals(str.trim())) {
                        selected++;
                    } else {
                        break;
                    }
                }

                FragmentManager fm2 = getFragmentManager();
                AddressDailogFragment editCategoryDailogFragment2 = new AddressDailogFragment();
                // Type 2 together with the found index tells the address dialog which entry to
                // edit.
                editCategoryDailogFragment2.setType(2, clientInfo, "EditAddress", selected);
                editCategoryDailogFragment2.show(fm2, "Address");
                dismiss();
                break;
            case R.id.btnContinue:


                // A Type 1 entry may go ahead without any address, and its address is then empty.
                // Every other type needs at least one saved address; otherwise a toast is shown
                // and nothing is sent.
                if (Type != 1) {
                    if (clientInfo.getClientAddressesById().size() == 0) {
                        Toast.makeText(Config.getMainContext().getApplicationContext(), "Please add address before continuing ", Toast.LENGTH_LONG).show();
                        break;
                    }
                }

                ProgressDialog progressDoalog = new ProgressDialog(getContext());

                Log.e("Config5", String.valueOf(Config.THREAD_POOL_EXECUTOR));
                Log.e("AsyncTask5", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
                ClientInfoInterface CustomerInterface = Api_Client.getRetrofit().create(ClientInfoInterface.class);
                // Sends the whole edited record with the session token, shop id and master device
                // MAC address from Config; the server replies with a ClientInfo.
                Call<ClientInfo> call = CustomerInterface.addOrUpdate(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), clientInfo);
                Log.e("Config6", String.valueOf(Config.THREAD_POOL_EXECUTOR));
                Log.e("AsyncTask6", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
                progressDoalog.setTitle("Please Wait..");
                progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The progress dialog cannot be dismissed by the user, so the screen stays blocked
                // until one of the callbacks below closes it.
                progressDoalog.setCancelable(false);
                progressDoalog.setMessage("Please Wait..");
                progressDoalog.setCanceledOnTouchOutside(false);
                progressDoalog.show();

                // Retrofit runs the request off the main thread and, on Android, delivers
                // onResponse or onFailure on the main thread, so the widgets can be read inside
                // these callbacks.
                call.enqueue(new Callback<ClientInfo>() {
                    @Override
                    public void onResponse(Call<ClientInfo> call, Response<ClientInfo> response) {
                        Log.e("Config4", String.valueOf(Config.THREAD_POOL_EXECUTOR));
                        Log.e("AsyncTask4", String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
                        // Unauthorized: log out and return early, skipping the billing step below.
                        if (response.code() == 401) {

                            Config.Logout(Config.getMainContext());
                            progressDoalog.dismiss();
                            return;
                        }
                        if (response.code() == 0) {

                            Toast.makeText((Activity) Config.getMainContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        }
                        // Other non-200 codes only show a toast. The code then carries on to the
                        // Type checks, so the billing entry is still built from the record as it
                        // stands.
                        if (response.code() != 0 && response.code() != 200) {

                            Toast.makeText((Activity) Config.getMainContext(), "\"Network failure  Error code =" + response.code(), Toast.LENGTH_LONG).show();
                        }
                        // On success the server-assigned id is copied, so a newly created client
                        // carries its id into the billing entry; a null id keeps the old one.
                        if (response.code() == 200) {
                            ClientInfo clientInfoRes = response.body();

                            if (clientInfoRes.getId() != null)
                                clientInfo.setId(clientInfoRes.getId());

                        }
                        // Builds a new billing item from the names, the comment, the order notes,
                        // the phone and the address chosen in the spinner (or an empty string when
                        // nothing is selected). It then switches the main screen's fragment and
                        // refreshes the billing list.
                        if (Type == 1) {
                            String Address = "";
                            if (spinner3.getSelectedItem() != null)
                                Address = spinner3.getSelectedItem().toString();
                            MainCashActivityConfg.setCatchAdapterBilling(new RecyclerAdapterItem(Config.getMainContext(), 3, false, clientInfo.getFirstName(), clientInfo.getMiddleName(), clientInfo.getLastName(), Address
                                    , clientInfo.getComment(), editTextOrderNotes.getText().toString(), String.valueOf(clientInfo.getCountryCode())
                                    , clientInfo.getPhoneNumber(), clientInfo.getId(), Config.getNewIdForAdapter()));
                            ViewController.ChangeFragment(1, 3, false, (MainCashActivity) Config.getMainContext());
                            Fragment_Billing.RefreshAdapter();
                            dismiss();

                        }
                        // Same steps as Type 1, but with kind 4 for both the item and the fragment
                        // switch.
                        if (Type == 2) {

                            String Address = "";
                            if (spinner3.getSelectedItem() != null)
                                Address = spinner3.getSelectedItem().toString();

                            MainCashActivityConfg.setCatchAdapterBilling(new RecyclerAdapterItem(Config.getMainContext(), 4, false, clientInfo.getFirstName(), clientInfo.getMiddleName(), clientInfo.getLastName(), Address
                                    , clientInfo.getComment(), editTextOrderNotes.getText().toString(), String.valueOf(clientInfo.getCountryCode())
                                    , clientInfo.getPhoneNumber(), clientInfo.getId(), Config.getNewIdForAdapter()));

                            ViewController.ChangeFragment(1, 4, false, (MainCashActivity) Config.getMainContext());
                            Fragment_Billing.RefreshAdapter();
                            dismiss();

                        }

                        // Reached for every response except 401, so the progress dialog closes
                        // here on each of those paths.
                        progressDoalog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ClientInfo> call, Throwable t) {

                        // A network failure still builds the billing entry, using whatever id the
                        // record already had, so the order flow continues without the server save.
                        if (Type == 1) {
                            String Address = "";
                            if (spinner3.getSelectedItem() != null)
                                Address = spinner3.getSelectedItem().toString();
                            MainCashActivityConfg.setCatchAdapterBilling(new RecyclerAdapterItem(Config.getMainContext(), 3, false, clientInfo.getFirstName(), clientInfo.getMiddleName(), clientInfo.getLastName(), Address
                                    , clientInfo.getComment(), editTextOrderNotes.getText().toString(), String.valueOf(clientInfo.getCountryCode())
                                    , clientInfo.getPhoneNumber(), clientInfo.getId(), Config.getNewIdForAdapter()));
                            ViewController.ChangeFragment(1, 3, false, (MainCashActivity) Config.getMainContext());
                            Fragment_Billing.RefreshAdapter();
                            dismiss();
                        }
                        if (Type == 2) {
                            String Address = "";
                            if (spinner3.getSelectedItem() != null)
                                Address = spinner3.getSelectedItem().toString();

                            MainCashActivityConfg.setCatchAdapterBilling(new RecyclerAdapterItem(Config.getMainContext(), 4, false, clientInfo.getFirstName(), clientInfo.getMiddleName(), clientInfo.getLastName(), Address
                                    , clientInfo.getComment(), editTextOrderNotes.getText().toString(), String.valueOf(clientInfo.getCountryCode())
                                    , clientInfo.getPhoneNumber(), clientInfo.getId(), Config.getNewIdForAdapter()));

                            ViewController.ChangeFragment(1, 4, false, (MainCashActivity) Config.getMainContext());
                            Fragment_Billing.RefreshAdapter();
                            dismiss();

                        }

                        // Closes the progress dialog on the failure path too, whatever the Type.
                        progressDoalog.dismiss();
                    }
                });


                break;
            // Cancel only closes the dialog; the edited fields were already copied into the record
            // above.
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
