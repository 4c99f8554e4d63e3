/*
 * Lets the user pick a package for an invoice and then go on to the card list. Start() runs
 * getPackageData, which fetches the packages off the UI thread with the account token. On HTTP 200
 * it stores them and calls show(); other codes produce a toast or, for 401 with Type 1, a
 * Fragment_Account action. show() fills a spinner with package names and calls changePackage on
 * each selection, which writes the chosen package into the invoice and refreshes the price,
 * savings, note and feature views. Continue serializes the account and invoice with Gson and
 * starts CardListActivity.
 */
package com.ralvovio.pos.AlertDialog.PackageSelect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvovio.pos.AlertDialog.PackageSelect.Adapter.AdapterFeatures;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.Package.Package;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class PackageSelectDialog {


    /**
     * Filled from the server response before show() runs; show() and changePackage read it and
     * assume it is set.
     */
    private List<Package> packageList;
    Spinner spinner6;
    private final Context context;
    /**
     * Built in show(), and dismiss() and the Close and Continue buttons all use it, so dismiss()
     * must not be called before show() has run.
     */
    private AlertDialog alertDialog;
    private Accounts accounts;
    TextView textViewHead;
    TextView textViewAmount;
    TextView textViewOldAmount;
    TextView textViewTotalCost;
    TextView textViewSaved;
    TextView textViewNote;
    Button buttonContinue;
    Button buttonClose;
    RecyclerView recyclerViewFeature;
    /**
     * Consulted only on a 401 response, where the value 1 triggers Fragment_Account.setAction(1).
     */
    private final int Type;
    /**
     * Must be non-null before any package is selected, because changePackage writes the selection
     * into it.
     */
    private Invoice invoice;

    public PackageSelectDialog(Context context, int Type,Accounts accounts,Invoice invoice) {
        this.context = context;
        this.Type=Type;
        this.accounts=accounts;
        this.invoice=invoice;

    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * The public entry point; the dialog appears only after the fetch returns HTTP 200.
     */
    public void Start()
    {
        getPackageData(this);
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public void setAccounts(Accounts accounts) {
        this.accounts = accounts;
    }

    private void show()
    {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View views = layoutInflater.inflate(
                R.layout.package_select_dailog, null, false);

        textViewHead = views.findViewById(R.id.textViewHead);
        textViewAmount = views.findViewById(R.id.textViewAmount);
        textViewOldAmount = views.findViewById(R.id.textViewOldAmount);
        textViewTotalCost = views.findViewById(R.id.textViewTotalCost);
        textViewSaved = views.findViewById(R.id.textViewSaved);
        textViewNote = views.findViewById(R.id.textViewNote);

        spinner6 = views.findViewById(R.id.spinner6);
        recyclerViewFeature = views.findViewById(R.id.recyclerViewFeature);



        // Spinner positions match packageList indexes one to one, which changePackage relies on.
        List<String> list2 = new ArrayList<>();
        for (Package p:getPackageList()) {
            list2.add(p.getPackageName());
        }

        buttonContinue = views.findViewById(R.id.buttonSave);
        buttonClose = views.findViewById(R.id.buttonClose);




        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, list2);

        spinner6.setAdapter(adapter);

        // Not cancelable, so Back and outside touches are ignored and only Close, a successful
        // Continue or dismiss() close it.
        alertDialog = new AlertDialog.Builder(context)
                .setView(views)
                .setCancelable(false)
                .show();

        // Fills the views for the first package before the listener is attached; an empty package
        // list makes get(0) throw here.
        changePackage(0);

        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changePackage(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("getAccount",String.valueOf(getAccounts()));
                Log.e("getInvoice",String.valueOf(getInvoice()));
                // Continue does nothing unless both an account and an invoice are set, and in that
                // case the dialog stays open.
                if(getAccounts()!=null&&getInvoice()!=null)
                {
                    Gson gson=new Gson();
                    Intent intent=new Intent(getContext(), CardListActivity.class);
                    // Account and invoice travel as JSON strings, so the invoice carries the
                    // package set by changePackage.
                    intent.putExtra("Account",gson.toJson(accounts));
                    intent.putExtra("Invoice",gson.toJson(getInvoice()));
                    intent.putExtra("Type",1);
                    intent.putExtra("ShopId",0);
                    getContext().startActivity(intent);
                    alertDialog.dismiss();
                }
            }
        });
    }
    public void dismiss(){
        alertDialog.dismiss();
    }

    public Package getPackageSelected() {
        return packageSelected;
    }

    public void setPackageSelected(Package packageSelected) {
        this.packageSelected = packageSelected;
    }

    private Package packageSelected;
    /**
     * Takes a spinner position, which indexes packageList directly.
     */
    private void changePackage(int position) {
        packageSelected = getPackageList().get(position);
        getInvoice().setaPackage(packageSelected);
        // Splits the cost text on dashes: for "Total $120-Save $24", count[0] goes to the total
        // and count[1] to the saved label. count.length is 0 only when the text holds nothing but
        // dashes, because split drops trailing empty strings, and then the whole text is shown.
        String[] count = packageSelected.getTotalCostText().split("-");
        textViewAmount.setText("$"+packageSelected.getAmountMo()+"/mo");
        textViewOldAmount.setText("$"+packageSelected.getOldAmountMo()+"/mo");
        // ORs in the strike-through flag so the old price is crossed out without clearing the
        // view's other paint flags.
        textViewOldAmount.setPaintFlags(textViewOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(count.length!=0) {
            textViewTotalCost.setText(count[0]);

        }
        else{
            textViewTotalCost.setText(packageSelected.getTotalCostText());
        }

        // With no dash in the text there is no second part, so the saved label is cleared.
        if(count.length>1) {
            textViewSaved.setText(count[1]);

        }
        else{
            textViewSaved.setText("");
        }
        textViewNote.setText(packageSelected.getNote());
        // Each "!"-separated part becomes one feature row, e.g. "A!B!C" gives three rows; a new
        // adapter replaces the old one on every selection.
        String [] item = packageSelected.getDescriptions().split("!");
        AdapterFeatures adapter = new AdapterFeatures(getContext(),item);
        recyclerViewFeature.setAdapter(adapter);
    }

    public Context getContext() {
        return context;
    }

    public List<Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<Package> packageList) {
        this.packageList = packageList;
    }

    public int getType() {
        return Type;
    }

    /**
     * Static, so the task reaches the dialog only through the instance passed in.
     */
    private static void getPackageData(final PackageSelectDialog packageSelectDialog) {
        final ProgressDialog pdLoading= new ProgressDialog(packageSelectDialog.getContext());
        AsyncTask<Void, Void, ResponseObject> task = new AsyncTask<Void, Void, ResponseObject>() {


            // Runs on the UI thread; the progress dialog cannot be cancelled, so the user waits
            // for the response.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pdLoading.setCancelable(false);
                pdLoading.setMessage("Please Wait..");
                pdLoading.setCanceledOnTouchOutside(false);
                pdLoading.show();
            }



            // Runs on a worker thread, which keeps the network call off the UI thread.
            @Override
            protected ResponseObject doInBackground(Void... voids) {
                ResponseObject responseObject = ApiControllerSet.getAllPackageNameAvailable(Config.getTokenAccount());

                return responseObject;
            }


            // Back on the UI thread: the progress dialog closes first, then the HTTP code picks
            // the outcome.
            @Override
            protected void onPostExecute(ResponseObject s) {
                super.onPostExecute(s);
                pdLoading.dismiss();


                if(s.getHttpCode()==200)
                {
                    List<Package>returnPackages = ((List<Package>)s.getObject());
                    packageSelectDialog.setPackageList((List<Package>)s.getObject());
                    packageSelectDialog.show();
                }
               else
                {
                    // Code 0 is treated as a network failure.
                    if(s.getHttpCode()==0) {
                        Toast.makeText(packageSelectDialog.getContext(),"\"Network failure :( inform the user and possibly retry\"",
                                Toast.LENGTH_LONG).show();
                    }
                    else if ((s.getHttpCode()==401)) {
                        // A 401 with any Type other than 1 shows nothing.
                        if(packageSelectDialog.getType()==1)
                        Fragment_Account.setAction(1);
                    }
                    else {
                        // Any other code appears in the toast, e.g. 500 gives "Error code =500".
                        Toast.makeText(packageSelectDialog.getContext(),"\"Network failure  Error code =" + s.getHttpCode(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        // Must be called on the UI thread, as AsyncTask requires; onPreExecute runs before this
        // call returns.
        task.execute();
    }


}
