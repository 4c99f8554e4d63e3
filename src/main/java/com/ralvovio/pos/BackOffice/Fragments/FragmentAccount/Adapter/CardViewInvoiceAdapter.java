/*
 * Feeds a RecyclerView with one card per invoice, showing the shop name, the invoice number, the
 * date part of the due and create timestamps, the package net amount and a PAID or UNPAID button.
 * Cards are inflated through the owning InvoicesActivity's inflater service and bound by
 * ButterKnife in the ViewHolder. The button's click reads the invoice's paid flag again: a paid
 * invoice opens ChargesBillsActivity with the account, card details and invoice passed as Gson
 * JSON strings, and an unpaid one opens a PackageSelectDialog for that invoice.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvovio.pos.AlertDialog.PackageSelect.PackageSelectDialog;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.ChargesBillsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Datum;
import com.ralvovio.pos.R;

import java.util.List;

public class CardViewInvoiceAdapter extends RecyclerView.Adapter<CardViewInvoiceAdapter.ViewHolder>{
    private List<Invoice> invoiceList;
    private final InvoicesActivity invoicesActivity;
    private final Accounts accounts;
    public Accounts getAccounts() {
        return accounts;
    }
    public List<Invoice> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<Invoice> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public InvoicesActivity getInvoicesActivity() {
        return invoicesActivity;
    }
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.textViewShopName)
        TextView textViewShopName;
        @BindView(R.id.textViewInvoiceID)
        TextView textViewInvoiceID;
        @BindView(R.id.button4)
        Button button4;
        @BindView(R.id.textViewDueDate)
        TextView textViewDueDate;
        @BindView(R.id.textViewTotal)
        TextView textViewTotal;
        @BindView(R.id.textViewInvoiceDate)
        TextView textViewInvoiceDate;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this,v);
        }

    }
    public CardViewInvoiceAdapter(List<Invoice> list, InvoicesActivity act,Accounts accounts)
    {
        // The list is kept as given, not copied, so changes to it or a new list from
        // setInvoiceList show only after the RecyclerView is told to rebind. It must not be null,
        // since getItemCount calls size on it.
        invoiceList =list;
        this.invoicesActivity=act;
        this.accounts=accounts;
    }

    @Override
    public CardViewInvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = (LayoutInflater) getInvoicesActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = vi.inflate(R.layout.invoices_cardview, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final CardViewInvoiceAdapter.ViewHolder holder, int position) {

        final Invoice invoice=getInvoiceList().get(position);
        holder.textViewShopName.setText(invoice.getShop().getName());
        holder.textViewDueDate.setText("Due Date :  "+ConvertDate(invoice.getDueDate()));
        holder.textViewInvoiceDate.setText("Invoice Date :"+ConvertDate(invoice.getCreateDate()));
        // Shop id and invoice id are joined with no separator, so shop 12 and invoice 345 print as
        // Invoice # : 12345.
        holder.textViewInvoiceID.setText("Invoice # : "+invoice.getShop().getId()+invoice.getId());
        holder.textViewTotal.setText("Total :$"+invoice.getaPackage().getNetAmount());
        if (invoice.getPaid())
        {
            holder.button4.setBackgroundResource(R.drawable.ondail__pending_icon);
            holder.button4.setText("PAID");
        }
        else
        {
            holder.button4.setBackgroundResource(R.drawable.history_peinding_button);
            holder.button4.setText("UNPAID");
        }
        holder.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The paid state is read again at click time, so the branch follows the invoice
                // object even if it changed after binding.
                if (invoice.getPaid()) {

                    // Only the card fields held on the invoice are copied into a Datum, so the
                    // charges screen can show the card used; Type 2 is sent along with it.
                    Datum CardInfo = new Datum();
                    CardInfo.setFirstSix(invoice.getCardFirstDigits());
                    CardInfo.setLastFour(invoice.getCardLastDigits());
                    CardInfo.setBrand(invoice.getCardType());
                    CardInfo.setId(invoice.getCardId());
                    Gson gson = new Gson();
                    Intent intent = new Intent(getInvoicesActivity(),ChargesBillsActivity.class);
                    intent.putExtra("Account",gson.toJson(accounts));
                    intent.putExtra("CardInfo",gson.toJson(CardInfo));
                    intent.putExtra("Invoice",gson.toJson(invoice));
                    intent.putExtra("Type",2);
                    getInvoicesActivity().startActivity(intent);

                }
                else
                {
                    // Unpaid invoices go to the package selection dialog, which is built with the
                    // activity, the account and this invoice and then started.
                    PackageSelectDialog dialog_Charges = new PackageSelectDialog(getInvoicesActivity(),1,getAccounts(),invoice);
                    dialog_Charges.Start();
                }

            }
        });


    }

    @Override
    public int getItemCount()
    {
        return getInvoiceList().size();
    }

    /**
     * Keeps the text before the first T, so an ISO-style timestamp becomes its date part. Null
     * gives an empty string, and a value without a T comes back unchanged.
     */
    public String ConvertDate(final String D)
    {

        if (D==null)
        {
            return "";
        }
        String[] strings = D.split("T");
        if (strings[0]!=null)
        {
            return strings[0];
        }
        return "";
    }

}
