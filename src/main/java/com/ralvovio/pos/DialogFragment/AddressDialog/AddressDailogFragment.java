/*
 * Dialog for adding or editing one address of a client, which then reopens the client information
 * dialog. The mode, client, note and address index are kept in static fields, so every instance
 * shares them, and they must be set through the four-argument setType before the dialog is shown.
 * onCreateView reads them to prefill the field in edit mode, and onViewClicked writes the result
 * back into the shared client's address list.
 */
package com.ralvovio.pos.DialogFragment.AddressDialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvovio.pos.DialogFragment.ClientInformationDialog.ClientInformationDialogFragment;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientAddressesById;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientInfo;
import com.ralvovio.pos.R;

public class AddressDailogFragment extends DialogFragment {

    @BindView(R.id.textAddress)
    AutoCompleteTextView textAddress;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    View view;
    private Unbinder mUnbinder;
    /**
     * 1 adds a new address and 2 edits the one at addrssNumber; any other value makes Save change
     * nothing, though it still reopens the client dialog.
     */
    static int type; // 1=add 2=edit


    static ClientInfo clientInfo;

    static  String tybeNote;

    /**
     * Index into the client's address list, read only when type is 2.
     */
    static int addrssNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.add_address_layout2, container, false);
        mUnbinder = ButterKnife.bind(this, view);


        // In edit mode the field starts with the stored address at addrssNumber, which must be a
        // valid index into the list.
        if (type==2) {
            textAddress.setText(clientInfo.getClientAddressesById().get(addrssNumber).getAddress());
        }

        return view;

    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        AddressDailogFragment.type = type;
    }

    public static String getTybeNote() {
        return tybeNote;
    }

    public static void setTybeNote(String tybeNote) {
        AddressDailogFragment.tybeNote = tybeNote;
    }

    /**
     * This instance method writes the static fields, so the values also apply to any other
     * instance shown afterwards.
     */
    public void setType(int type,ClientInfo clientinfo,String note,int addressNumber) {
        this.type = type;
        this.clientInfo =clientinfo;
        this.tybeNote =note;
        this.addrssNumber =addressNumber;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


    @OnClick({R.id.btnSave, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if (!textAddress.getText().toString().equals("") && textAddress.getText().toString() != "" && textAddress.getText().toString() != null) {
                    // A new address gets id 0, while an edit keeps the existing entry's id and
                    // replaces that list element in place.
                    if (type==1) {
                        ClientAddressesById clientAddressesById = new ClientAddressesById();
                        clientAddressesById.setId(0);
                        clientAddressesById.setAddress(textAddress.getText().toString());
                        clientInfo.getClientAddressesById().add(clientAddressesById);
                    }

                    if (type==2) {
                        ClientAddressesById clientAddressesById = new ClientAddressesById();
                        clientAddressesById.setId(clientInfo.getClientAddressesById().get(addrssNumber).getId());
                        clientAddressesById.setAddress(textAddress.getText().toString());
                        clientInfo.getClientAddressesById().set(addrssNumber,clientAddressesById);
                    }
                    // The client dialog is shown as a new instance tagged with the client's full
                    // name, and it is flagged as edited only after a save.
                    FragmentManager fm = getFragmentManager();
                    ClientInformationDialogFragment clientInformationDialogFragment = new ClientInformationDialogFragment();
                    clientInformationDialogFragment.setClientInfo(null);
                    clientInformationDialogFragment.setClientInfo(clientInfo);
                    ClientInformationDialogFragment.setIsEditClientInfo(true);
                    clientInformationDialogFragment.show(fm, (clientInfo.getFirstName() + " " + clientInfo.getLastName()));


                    dismiss();
                }
                else {
                    // Blank input keeps this dialog open so the user can type an address.
                    Toast.makeText(view.getContext(),"Address field cannot be left blank",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnCancel:
                // Cancel discards the typed text and reopens the client dialog with the shared
                // client unchanged.
                FragmentManager fm = getFragmentManager();
                ClientInformationDialogFragment clientInformationDialogFragment = new ClientInformationDialogFragment();
                clientInformationDialogFragment.setClientInfo(null);
                clientInformationDialogFragment.setClientInfo(clientInfo);
                clientInformationDialogFragment.show(fm, (clientInfo.getFirstName() + " " + clientInfo.getLastName()));
                dismiss();
                break;
        }
    }


}
