/*
 * Shows a list of saved payment cards inside CardListActivity and starts network work when a row
 * is acted on. Rows come from tapCard's data list, and the int type decides whether a row shows a
 * check box and what checking it does: type 1 requests a token for the card and opens
 * ChargesBillsActivity with account, card and invoice as JSON, while type 3 saves the card as a
 * renewal for ShopId and closes the activity. The delete button, after a confirm dialog, removes
 * the card through deleteTapCard and, only when that reports it deleted, through deleteCard. Each
 * call runs in an AsyncTask that drives the activity's progress bar, label and add button; the
 * delete flows and the failed token flows end in CardListActivity.Refresh, and every renewal
 * outcome finishes the activity.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.ChargesBillsActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.CardDeleteResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Datum;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Error;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.SavedCard;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCard;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapErrors;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokens;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokensResponse;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

public class CardViewAdapterCardList extends RecyclerView.Adapter<CardViewAdapterCardList.ViewHolder> {


    /**
     * Mode chosen by the caller; only 1 and 3 are tested here, both show the check box, and any
     * other value hides it.
     */
    private final int type;

    /**
     * Source of the rows: position indexes getData(), and getItemCount returns its size.
     */
    private final TapCard tapCard;
    /**
     * Serves as inflater source, dialog context, Toast context and owner of the progress UI; the
     * static helpers receive it explicitly.
     */
    private final CardListActivity cardListActivity;
    private final Accounts accounts;
    private final Invoice invoice;

    private final int ShopId ;
    /**
     * Holds this adapter so the anonymous check box listener can pass it to
     * getTokensAndChargesBilling, where `this` would mean the listener.
     */
    private com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter.CardViewAdapterCardList CardViewAdapterCardList;

    public CardViewAdapterCardList(int type, TapCard tapCard, CardListActivity cardListActivity, Accounts accounts, Invoice invoice, int ShopId) {
        this.type = type;
        this.tapCard = tapCard;
        this.cardListActivity = cardListActivity;
        this.accounts = accounts;
        this.invoice = invoice;
        this.ShopId = ShopId;
        this.CardViewAdapterCardList = this;
    }

    public int getShopId() {
        return ShopId;
    }

    public int getType() {
        return type;
    }

    public TapCard getTapCard() {
        return tapCard;
    }

    public CardListActivity getCardListActivity() {
        return cardListActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so layout params come from the parent
        // while the RecyclerView adds the row itself.
        LayoutInflater inflater = (LayoutInflater) getCardListActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.payment_card_cardview_d, parent,false);
        return new ViewHolder(view);
    }
/**
 * Replaced by the text from Config.creditCardConvertFormat on every bind that is not skipped,
 * before it is shown, so its initial value never reaches a row.
 */
private String FirstDigit = "****   ****    ****   ";
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so each bind must reset visibility and listeners; the skip path
        // clears the check box listener so a listener left by an earlier row cannot fire.
        final Datum data=tapCard.getData().get(position);
        // getThreeDSecure() is a nullable Boolean, so the null check must come first or unboxing
        // throws. In type 3, a card with 3-D Secure set hides the row and clears its listener
        // before returning.
        if(data.getThreeDSecure()!=null&& getType()==3 && data.getThreeDSecure()){
            holder.checkBox3.setOnCheckedChangeListener(null);
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Restores visibility because a recycled holder may have been hidden by the 3-D Secure
        // branch.
        holder.itemView.setVisibility(View.VISIBLE);
         FirstDigit = Config.creditCardConvertFormat(data);

        if(getType()==1||getType()==3){
            holder.checkBox3.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox3.setVisibility(View.GONE);
        }
        // Brand is upper-cased and trimmed before the lookup, so " visa " maps to bt_ic_visa.
        holder.imageView6.setBackgroundResource(getImageIcon(data.getBrand().toUpperCase().trim()));
        holder.textViewName.setText(data.getName().toUpperCase());
        // Month and year are joined with a slash as returned; no padding is added here.
        holder.textViewDate.setText(data.getExpMonth()+"/"+data.getExpYear());
        holder.textViewLastDigat.setText(data.getLastFour());
        holder.textView87.setText(FirstDigit);
        // The listener captures this row's data, so each bind installs a fresh one for the
        // holder's current card.
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button labelled Yes, set as the negative button, runs deleteCard; No
                // dismisses the dialog.
                new AlertDialog.Builder(cardListActivity)
                        .setTitle("Confirmation Message")
                        .setMessage("Are you sure you want delete")
                        .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // continue with delete
                                deleteCard(data,accounts,cardListActivity);

                            }
                        })
                        .setPositiveButton("No", null).show();
            }
        });
        // Only a change to checked acts, and unchecking does nothing; type 1 starts the token and
        // charge flow, type 3 the renewal.
        holder.checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && getType()==1){
                    // The token request identifies the card only through SavedCard's card id and
                    // customer id.
                    SavedCard savedCard=new SavedCard();
                    savedCard.setCardId(data.getId());
                    savedCard.setCustomerId(data.getCustomer());
                    TapTokens tapTokens=new TapTokens();
                    tapTokens.setSavedCard(savedCard);
                    // Passes the adapter rather than the activity because the task also reads
                    // accounts and invoice from it.
                    getTokensAndChargesBilling(CardViewAdapterCardList,tapTokens, data);

                }
                if(isChecked && getType()==3){

                    renewal(cardListActivity,data,getShopId());
                }

            }
        });
    }
    /**
     * Maps an upper-cased brand to its icon; any brand not listed falls to bt_ic_unknown.
     */
    private int  getImageIcon(String brand) {
        switch (brand){
            case "MASTERCARD" :
                return R.drawable.bt_ic_mastercard;
            case"DINERS_CLUB":
                return   R.drawable.bt_ic_diners_club;
            case"JCB":
                return   R.drawable.bt_ic_jcb;
            case"AMEX":
                return   R.drawable.bt_ic_amex;
            case"VISA":
                return   R.drawable.bt_ic_visa;
            case"DISCOVER":
                return   R.drawable.bt_ic_discover;
            case "MAESTRO":
                return   R.drawable.bt_ic_maestro;
            default:
                return R.drawable.bt_ic_unknown;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including type 3 rows hidden as GONE, which still hold a position.
        return getTapCard().getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buttonDelete)
        Button buttonDelete;

        @BindView(R.id.textViewLastDigat)
        TextView textViewLastDigat;


        @BindView(R.id.textViewName)
        TextView textViewName;


        @BindView(R.id.textViewDate)
        TextView textViewDate;

        @BindView(R.id.imageView6)
        ImageView imageView6;

        @BindView(R.id.checkBox3)
        CheckBox checkBox3;

        @BindView(R.id.textView87)
        TextView textView87;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row through
            // CardViewAdapterCardList$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }



    //Delete Card
    private static void deleteCard(final  Datum data, Accounts accounts, final CardListActivity cardListActivity){

        // First step of a two-step delete: a 200 whose CardDeleteResponse says deleted goes on to
        // deleteCardFromOurDB, and every other outcome shows a Toast and calls Refresh.
        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Disables the add button while the request runs; onPostExecute re-enables it
                // before branching on the result.
                cardListActivity.getProgressBar16().setVisibility(View.VISIBLE);
                cardListActivity.getButtonAddCard().setEnabled(false);
                cardListActivity.getTextViewProgressBar().setText("Delete Card".toUpperCase());
                cardListActivity.getTextViewProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {

                // String.valueOf turns the account's TapCompanyId into the String that
                // deleteTapCard takes, alongside the card id.
                return ApiControllerSet.deleteTapCard(String.valueOf(accounts.getTapCompanyId()),data.getId());
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                cardListActivity.getProgressBar16().setVisibility(View.GONE);
                cardListActivity.getButtonAddCard().setEnabled(true);
                cardListActivity.getTextViewProgressBar().setVisibility(View.GONE);

                // Code 0 is handled as a network failure, while other non-200 codes try to read
                // TapErrors from the response.
                if (response.getHttpCode() == 200){
                    if(  ((CardDeleteResponse) response.getObject()).getDeleted()){
                        deleteCardFromOurDB( data, cardListActivity);
                    }else {
                        CardListActivity.Refresh(cardListActivity);
                        Toast.makeText(cardListActivity,"\"Network failure  Error code =" + response.getHttpCode(),Toast.LENGTH_LONG).show();
                    }

                }else  if (response.getHttpCode() == 0){
                    Toast.makeText(cardListActivity,"\"Network failure :( inform the user and possibly retry\"",Toast.LENGTH_LONG).show();
                    CardListActivity.Refresh(cardListActivity);

                }else {

                    // The cast is guarded because the error body may be another type; a failed
                    // cast leaves tapErrors null and falls through to the generic message.
                    TapErrors tapErrors = null;
                    try {
                        tapErrors = (TapErrors) response.getObject();
                    } catch (Exception e) {
                    }
                    if (tapErrors != null)
                    {
                        // One long Toast per error, so three errors queue three Toasts before the
                        // refresh.
                        for (Error error : tapErrors.getErrors()) {
                            Toast.makeText(cardListActivity, "\"Tap Getaways Error code =" + error.getCode()+" " + error.getDescription(), Toast.LENGTH_LONG).show();
                        }
                        CardListActivity.Refresh(cardListActivity);
                    }else {

                        CardListActivity.Refresh(cardListActivity);
                        Toast.makeText(cardListActivity,"\"Network failure  Error code =" + response.getHttpCode(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.execute();
    }

    /**
     * Second step of the delete: removes the card record using the account token from Config and
     * the same card id, data.getId(); each branch shows a Toast and then calls Refresh.
     */
    private static void deleteCardFromOurDB(final Datum data, final CardListActivity cardListActivity){


        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                cardListActivity.getProgressBar16().setVisibility(View.VISIBLE);
                cardListActivity.getButtonAddCard().setEnabled(false);
                cardListActivity.getTextViewProgressBar().setText("Delete Card".toUpperCase());
                cardListActivity.getTextViewProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                return ApiControllerSet.deleteCard(Config.getTokenAccount(),data.getId());
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);

                if (response.getHttpCode() == 200){
                    Toast.makeText(cardListActivity,"Card has been delete" , Toast.LENGTH_LONG).show();
                    CardListActivity.Refresh(cardListActivity);
                }else  if (response.getHttpCode() == 0){
                    Toast.makeText(cardListActivity,"\"Network failure :( inform the user and possibly retry\"",Toast.LENGTH_LONG).show();
                    CardListActivity.Refresh(cardListActivity);

                }else {
                    Toast.makeText(cardListActivity,"\"Network failure  Error code =" + response.getHttpCode(),Toast.LENGTH_LONG).show();
                    CardListActivity.Refresh(cardListActivity);
                }

            }
        }.execute();
    }




    /**
     * The parameter named cardListActivity is the adapter: getCardListActivity() reaches the
     * activity, and accounts and invoice are read as private fields, which the outer class may do
     * inside this nested code.
     */
    private static void getTokensAndChargesBilling(final CardViewAdapterCardList cardListActivity, final TapTokens tapTokens, final Datum data){

        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                cardListActivity.getCardListActivity().getProgressBar16().setVisibility(View.VISIBLE);
                cardListActivity.getCardListActivity().getButtonAddCard().setEnabled(false);
                cardListActivity.getCardListActivity().getTextViewProgressBar().setText("invoice under process , Please wait".toUpperCase());
                cardListActivity.getCardListActivity().getTextViewProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                return ApiControllerSet.getTapTokens(tapTokens);
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);


                cardListActivity.getCardListActivity().getProgressBar16().setVisibility(View.GONE);
                cardListActivity.getCardListActivity().getButtonAddCard().setEnabled(true);
                cardListActivity.getCardListActivity().getTextViewProgressBar().setVisibility(View.GONE);


                // On 200, the token id and the JSON of account, card and invoice go to
                // ChargesBillsActivity with Type 1, and the list is not refreshed on this path.
                if (response.getHttpCode() == 200){
                    TapTokensResponse tapTokensResponse=(TapTokensResponse) response.getObject();
                    Gson gson=new Gson();
                    Intent intent=new Intent(cardListActivity.getCardListActivity(), ChargesBillsActivity.class);
                    intent.putExtra("Account",gson.toJson(cardListActivity.accounts));
                    intent.putExtra("CardInfo",gson.toJson(data));
                    intent.putExtra("Invoice",gson.toJson(cardListActivity.invoice));
                    intent.putExtra("Type",1);
                    intent.putExtra("TokenId",tapTokensResponse.getId());
                    cardListActivity.getCardListActivity().startActivity(intent);
                }else  if (response.getHttpCode() == 0){
                    Toast.makeText(cardListActivity.cardListActivity,"\"Network failure :( inform the user and possibly retry\"",Toast.LENGTH_LONG).show();
                    CardListActivity.Refresh(cardListActivity.cardListActivity);


                }else {
                    TapErrors tapErrors = null;
                    try {
                        tapErrors = (TapErrors) response.getObject();
                    } catch (Exception e) {
                    }
                    if (tapErrors != null)
                    {
                        for (Error error : tapErrors.getErrors()) {
                            Toast.makeText(cardListActivity.cardListActivity, "\"Tap Getaways failure Error code =" + error.getCode()+" " + error.getDescription(), Toast.LENGTH_LONG).show();
                        }
                        CardListActivity.Refresh(cardListActivity.cardListActivity);
                    }else {

                        CardListActivity.Refresh(cardListActivity.cardListActivity);
                        Toast.makeText(cardListActivity.cardListActivity,"\"Network  failure  Error code =" + response.getHttpCode(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.execute();
    }
    //Renewal
    public static void renewal(final CardListActivity cardListActivity, Datum data, int ShopId){
        // Unlike the other flows, the progress UI is shown before the task is created, and it is
        // not hidden afterwards because every outcome finishes the activity.
        cardListActivity.getProgressBar16().setVisibility(View.VISIBLE);
        cardListActivity.getButtonAddCard().setEnabled(false);
        cardListActivity.getTextViewProgressBar().setText("Save renewal".toUpperCase());
        cardListActivity.getTextViewProgressBar().setVisibility(View.VISIBLE);

        // Built from the app's own record id (getOurDBId), the card id and ThreeDSecure false, the
        // same flag whose true value hides rows in type 3.
        CardList cardList = new CardList();
        cardList.setId(data.getOurDBId());
        cardList.setTapCardId(data.getId());
        cardList.setThreeDSecure(false);
        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {

                return ApiControllerSet.renewal(Config.getTokenAccount(),ShopId,cardList);
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);

                // Every branch finishes the activity after its Toast, so a failed renewal also
                // leaves the card list screen.
                if (response.getHttpCode() == 200){
                    Toast.makeText(cardListActivity,"Renewal has been saved".toUpperCase(),Toast.LENGTH_LONG).show();
                    cardListActivity.finish();

            }else  if (response.getHttpCode() == 0){
                    Toast.makeText(cardListActivity,"\"Network failure :( inform the user and possibly retry\"",Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                }else {
                    Toast.makeText(cardListActivity,"\"Network failure  Error code =" + response.getHttpCode(),Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                }
            }
        }.execute();
    }

}
