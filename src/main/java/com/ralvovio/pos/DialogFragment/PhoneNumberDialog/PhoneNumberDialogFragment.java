/*
 * Shows a numeric keypad dialog for entering a customer phone number, then looks that number up on
 * the server and opens a client-information dialog with the result. Digit buttons append to the
 * text field. C clears the field, or closes the dialog when it is already empty, and OK parses the
 * text into txtValue and calls getdata. getdata closes this dialog, shows a non-cancelable spinner
 * and sends the lookup asynchronously. The success and failure callbacks both end by showing
 * ClientInformationDialogFragment, except after a 401. Type and NaoteTybe must be set with setType
 * before OK is pressed, because they are forwarded unchanged to that dialog.
 */
package com.ralvovio.pos.DialogFragment.PhoneNumberDialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovio.pos.DialogFragment.ClientInformationDialog.ClientInformationDialogFragment;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientInfo;
import com.ralvovio.pos.JsonObject.ClientInfo.Network.ClientInfoInterface;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberDialogFragment extends DialogFragment implements View.OnClickListener {


    View view;
    Button btncls0, btncls1, btncls2, btncls3, btncls4, btncls5, btncls6, btncls7, btncls8, btncls9;
    Button btnclsC, btnclsok;
    TextView txtcls, txtCountryCode, txtStats;
    /**
     * Filled by Long.valueOf, so leading zeros are dropped ("0791234567" becomes 791234567), and
     * a ten-digit number such as 5551234567 is kept whole. Input above Long.MAX_VALUE shows
     * "Invalid Number".
     */
    long txtValue;
    ProgressDialog progressDialog;


    /**
     * Forwarded with NaoteTybe to ClientInformationDialogFragment.setType; it stays 0 unless set
     * before the lookup.
     */
    int Type;
    String NaoteTybe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("PhoneNumber");
        view = inflater.inflate(R.layout.dail_number_dialogfragment, container, false);
        txtCountryCode = (TextView) view.findViewById(R.id.Calc_DialogFragment_CLS_CountryCode);
        // The country code from config is shown beside the number and is also sent with the
        // lookup.
        txtCountryCode.setText(Config.getCountryCode());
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
        return view;
    }


    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getNaoteTybe() {
        return NaoteTybe;
    }

    public void setNaoteTybe(String naoteTybe) {
        NaoteTybe = naoteTybe;
    }

    public void setType(int type, String naoteTybe) {
        Type = type;
        NaoteTybe = naoteTybe;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Calc_DialogFragment_CLS_0: {
                // Each digit button appends its digit, and the empty case sets the same single
                // digit, so pressing 0, 7, 9 builds "079".
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "0");
                else
                    txtcls.setText("0");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_one: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "1");
                else
                    txtcls.setText("1");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_tow: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "2");
                else
                    txtcls.setText("2");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_tree: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "3");
                else
                    txtcls.setText("3");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_4: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "4");
                else
                    txtcls.setText("4");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_5: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "5");
                else
                    txtcls.setText("5");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_6: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "6");
                else
                    txtcls.setText("6");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_7: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "7");
                else
                    txtcls.setText("7");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_8: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "8");
                else
                    txtcls.setText("8");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_9: {
                if (txtcls.length() != 0)
                    txtcls.setText(txtcls.getText() + "9");
                else
                    txtcls.setText("9");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_C: {
                // C has two roles: on an empty field it closes the dialog, otherwise it clears the
                // whole number at once rather than one digit.
                if (txtcls.length() == 0)
                    dismiss();
                else
                    txtcls.setText("");
                break;
            }
            case R.id.Calc_DialogFragment_CLS_OK: {
                boolean n = true;
                try {
                    // Parsing fails on an empty field, so OK with no digits shows "Invalid Number"
                    // and sends no lookup.
                    txtValue = Long.valueOf(txtcls.getText().toString());
                } catch (Exception e) {
                    Toast toast = Toast.makeText(this.view.getContext(), "Invalid Number", Toast.LENGTH_LONG);
                    toast.show();
                    n = false;

                }
                if (n)
                    getdata(this);
                break;
            }

        }
        // The C button label follows the field after every press: CN while empty, when the next
        // press closes the dialog, and C otherwise.
        if (txtcls.length() == 0)
            btnclsC.setText("CN");
        else
            btnclsC.setText("C");
    }

    /**
     * The spinner, fragment manager and context are read from the passed fragment before
     * dismiss(). The callbacks run after this dialog is gone and still need a context and a
     * manager to show the next dialog.
     */
    public static void getdata(PhoneNumberDialogFragment phoneNumberDialogFragmentx) {
        PhoneNumberDialogFragment phoneNumberDialogFragment = phoneNumberDialogFragmentx;
        Log.e("Config1",String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask1",String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
        ProgressDialog progressDialogx = new ProgressDialog(phoneNumberDialogFragment.getContext());
        FragmentManager fManager = phoneNumberDialogFragment.getFragmentManager();
        Context context = phoneNumberDialogFragment.getContext();

        // The request carries the session token, shop id, device MAC address, country code and the
        // number as a decimal string.
        Call<ClientInfo> callClientInfo = Api_Client.getRetrofit().create(ClientInfoInterface.class).getByMobileNumber(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), Config.getCountryCode(), String.valueOf(phoneNumberDialogFragment.txtValue));
        Log.e("Config2",String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask2",String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
        // Closing the keypad first and showing a spinner that cannot be cancelled keeps the user
        // from entering another number while the request is in flight.
        phoneNumberDialogFragment.dismiss();
        progressDialogx.setTitle("Please Wait..");
        progressDialogx.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogx.setCancelable(false);
        progressDialogx.setMessage("Please Wait..");
        progressDialogx.setCanceledOnTouchOutside(false);
        progressDialogx.show();
        callClientInfo.enqueue(new Callback<ClientInfo>() {
            @Override
            public void onResponse(Call<ClientInfo> call, Response<ClientInfo> response) {
                // A placeholder client with this number, zero orders and id 0 is built first. The
                // next dialog receives it unless the server answers 200.
                ClientInfo clientInfo = new ClientInfo();
                clientInfo.setCountryCode(Integer.valueOf(Config.getCountryCode()));
                clientInfo.setPhoneNumber(String.valueOf(phoneNumberDialogFragment.txtValue));
                clientInfo.setTotalOrder(0);
                clientInfo.setId(0);
                // A 401 logs out and stops here: the spinner closes and no client dialog is shown.
                if (response.code() == 401) {
                    Config.Logout(context);
                    progressDialogx.dismiss();
                    return;
                }
                // Any code other than 0, 200, 404 or 302 shows the error code, and 404 or 302
                // shows the no-record message. In both cases the placeholder is still passed on,
                // so a 500 opens the client dialog with this number only.
                if (response.code() != 0 && response.code() != 200 && response.code() != 404 && response.code() != 302) {
                    Toast.makeText(context, "\"Network failure  Error code =" + response.code(), Toast.LENGTH_LONG).show();
                }
                if (response.code() == 404 || response.code() == 302) {
                    Toast.makeText(context, "There is no recorded information for this phone number", Toast.LENGTH_LONG).show();
                }

                // Only a 200 replaces the placeholder with the server's client.
                if (response.code() == 200)
                    clientInfo = response.body();

                // The next dialog gets an empty address list instead of null.
                if (clientInfo.getClientAddressesById() == null)
                    clientInfo.setClientAddressesById(new ArrayList<>());
                ClientInformationDialogFragment c = new ClientInformationDialogFragment();
                c.setClientInfo(clientInfo);
                c.setType(phoneNumberDialogFragment.Type, phoneNumberDialogFragment.NaoteTybe);
                // The dialog tag is the client's first and last name joined by a space.
                c.show(fManager, clientInfo.getFirstName() + " " + clientInfo.getLastName());
                progressDialogx.dismiss();
                Log.e("Config3",String.valueOf(Config.THREAD_POOL_EXECUTOR));
                Log.e("AsyncTask3",String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
            }

            @Override
            public void onFailure(Call<ClientInfo> call, Throwable t) {
                // On a transport failure the same placeholder is shown after a short toast, so the
                // flow continues without server data.
                ClientInfo clientInfo = new ClientInfo();
                clientInfo.setCountryCode(Integer.valueOf(Config.getCountryCode()));
                clientInfo.setPhoneNumber(String.valueOf(phoneNumberDialogFragment.txtValue));
                clientInfo.setTotalOrder(0);
                clientInfo.setId(0);

                Toast.makeText(context, "network failure :( inform the user and possibly retry", Toast.LENGTH_SHORT).show();
                if (clientInfo.getClientAddressesById() == null)
                    clientInfo.setClientAddressesById(new ArrayList<>());
                ClientInformationDialogFragment c = new ClientInformationDialogFragment();
                c.setClientInfo(clientInfo);
                c.setType(phoneNumberDialogFragment.Type, phoneNumberDialogFragment.NaoteTybe);
                c.show(fManager, clientInfo.getFirstName() + " " + clientInfo.getLastName());

                progressDialogx.dismiss();
            }
        });


        Log.e("Config4",String.valueOf(Config.THREAD_POOL_EXECUTOR));
        Log.e("AsyncTask4",String.valueOf(AsyncTask.THREAD_POOL_EXECUTOR));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and sizing is skipped
        // then.
        if (dialog != null) {

            // Above 1270 px the width is 75% for widths from 1551 to 1699 and 45% otherwise, and
            // at 1270 or below it is 95%. Height is always 90%. For example, 1600 gives 1200, 1920
            // gives 864 and 800 gives 760, and intValue truncates, so 1366 × 0.45 = 614.7 becomes
            // 614.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int display_width = displayMetrics.widthPixels;
            int display_height = displayMetrics.heightPixels;
            if (display_width > 1270) {
                if (display_width > 1550 && display_width < 1700) {
                    Double width = display_width * 0.75;
                    display_width = width.intValue();
                } else {
                    Double width = display_width * 0.45;
                    display_width = width.intValue();
                }
            } else {
                Double width = display_width * 0.95;
                display_width = width.intValue();
            }
            Double height = display_height * 0.9;
            display_height = height.intValue();
            // Sizing is done in onStart because the dialog's window exists by then; setLayout sets
            // its width and height in pixels.
            dialog.getWindow().setLayout(display_width, display_height);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is torn down, empties the container that held the inflated layout, if it
        // is still attached.
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }


}
