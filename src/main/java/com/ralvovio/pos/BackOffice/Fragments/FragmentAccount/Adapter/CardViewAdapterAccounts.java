/*
 * Shows one card per shop in a RecyclerView, with the shop name, its package name and the date
 * part of its licence expiry. Licences that expire within seven days get red package text and a
 * button that opens InvoicesActivity. Each row's switch starts checked when the shop has a card
 * entity. Turning it on opens CardListActivity, and turning it off calls renewal. renewal disables
 * the owning fragment's controls, calls the API off the main thread, then re-enables them and
 * refreshes the fragment. The Firstime flag is shared by all rows, and the switch handlers act
 * only after it is cleared.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvovio.pos.AlertDialog.PackageSelect.PackageSelectDialog;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CardViewAdapterAccounts extends RecyclerView.Adapter<CardViewAdapterAccounts.ViewHolder>{

    final List<Shop> shopList;
    final Context context;
    final Accounts accounts;
    /**
     * Cleared at the end of the first onBindViewHolder call; switch handlers check it at the time
     * they fire, not at bind time.
     */
    private boolean Firstime = true;
    final Fragment_Account fragment_account;
    /**
     * Held so that Dismiss can close the dialog; it is set from outside through the setter and may
     * be null.
     */
    PackageSelectDialog packageSelectDialog = null;

    public Accounts getAccounts() {
        return accounts;
    }

    public PackageSelectDialog getPackageSelectDialog() {
        return packageSelectDialog;
    }

    public void setPackageSelectDialog(PackageSelectDialog packageSelectDialog) {
        this.packageSelectDialog = packageSelectDialog;
    }

    public CardViewAdapterAccounts(Context context, List<Shop> shopList, Accounts accounts, Fragment_Account fragment_account) {
        this.fragment_account = fragment_account;
        this.context = context;
        this.shopList = shopList;
        this.accounts = accounts;
    }

    public Context getContext() {
        return context;
    }

    public List<Shop> getShopList() {
        return shopList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemLayoutView = inflater.inflate(R.layout.account_shop_cardview_d, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Shop shop = getShopList().get(position);
        // Keeps only the part of the expiry string before "T", which DateDifferent and the package
        // label both use as a yyyy-MM-dd date.
        String date[] = shop.getLicenceExpired().split("T");
        long days = DateDifferent(getCurrentDate(),date[0]);
        // Holders are recycled, so the button is hidden first; otherwise a button shown for an
        // earlier shop would stay visible on this row.
        holder.button4.setVisibility(View.GONE);
        Log.e("date",String.valueOf(days));
        // Negative values mean the licence has already expired, so those rows are flagged too; for
        // example, an expiry 3 days ahead gives 3, which is below 7.
        if (days < 7){
            holder.textViewPackage.setTextColor(getContext().getColor(R.color.red));
            holder.button4.setVisibility(View.VISIBLE);
        }
        holder.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                Intent intent = new Intent(getContext(), InvoicesActivity.class);
                intent.putExtra("Account",gson.toJson(accounts));
                intent.putExtra("Type",2);
                intent.putExtra("ShopId", shop.getId());
                getContext().startActivity(intent);
            }
        });
        // Removing the old listener before setChecked stops the programmatic check from firing the
        // previous row's handler for the wrong shop.
        holder.switch1.setOnCheckedChangeListener(null);
        holder.switch1.setChecked(shop.getCardListEntity() != null);
        holder.textViewShopName.setText(shop.getName());
        holder.textViewPackage.setText(shop.getPackage().getPackageName() +" ("+ date[0] +")");
        holder.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && !Firstime) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(getContext(), CardListActivity.class);
                    // Without accounts the activity is started with no extras.
                    if (accounts != null){
                        intent.putExtra("Account",gson.toJson(accounts));
                        intent.putExtra("Type",3);
                        intent.putExtra("ShopId", shop.getId());
                    }
                    getContext().startActivity(intent);

                }
                if (!b && !Firstime){
                   // Unchecking starts the renewal request for this row's shop.
                   renewal(fragment_account, shop.getId());
                }
            }
        });
        Firstime = false;

    }

    public void Dismiss(){
        if (packageSelectDialog != null)
            packageSelectDialog.dismiss();
    }


    /**
     * Formats today's date in GMT as yyyy-MM-dd, the same shape as the expiry date part, so both
     * strings can be parsed with one pattern.
     */
    public static String getCurrentDate() {
        String timeZone = "GMT";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date curDate = new Date();
        String DateToStr = df.format(curDate);
        return DateToStr;
    }

    /**
     * Parses both strings with the same pattern and returns the millisecond gap integer-divided by
     * 86,400,000. For example, an expiry one day after today gives 86,400,000 ms, which returns 1,
     * and truncation drops any partial day.
     */
    private long DateDifferent(String currentDate, String expiryDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        try {
            Date date1 = format.parse(currentDate);
            Date date2 = format.parse(expiryDate);
            long difference = date2.getTime() - date1.getTime();
            long seconds = difference/1000 % 60;
            long minutes = difference / (60 * 1000) % 60;
            long hours = difference / (60 * 60 * 1000) % 24;
            long days = difference / (24 * 60 * 60 * 1000);
            return days;
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure returns 1, which is below 7, so the row is still flagged as
            // expiring.
            return 1;
        }
    }

    /**
     * The four fields are filled by ButterKnife.bind through the companion view-binding class and
     * are read directly by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textViewShopName)
        TextView textViewShopName;
        @BindView(R.id.textViewPackage)
        TextView textViewPackage;
        @BindView(R.id.switch1)
        Switch switch1;
        @BindView(R.id.button4)
        Button button4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return getShopList().size();
    }

    /**
     * Static so it can be called with any fragment. The fragment's progress bar and controls stay
     * locked from this call until onPostExecute runs.
     */
    public static void renewal(Fragment_Account fragment_account, int shopId){
        fragment_account.getProgressBar15().setVisibility(View.VISIBLE);
        fragment_account.getRecyclerView().setEnabled(false);
        fragment_account.getButtonBilling().setEnabled(false);
        fragment_account.getButtonchangepassword().setEnabled(false);
        fragment_account.getButtonEditAccountInfo().setEnabled(false);
        fragment_account.getButtonpayment().setEnabled(false);
        // The request body is a CardList with id 0 and an empty tap-card id.
        CardList cardList = new CardList();
        cardList.setId(0);
        cardList.setTapCardId("");
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Runs off the main thread and uses the account token from Config.
                return ApiControllerSet.renewal(Config.getTokenAccount(),shopId, cardList);
            }
            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // Runs on the main thread, so the controls are unlocked and swipe-refresh is
                // stopped here, whatever the response code.
                fragment_account.getProgressBar15().setVisibility(View.GONE);
                fragment_account.getRecyclerView().setEnabled(true);
                fragment_account.getButtonBilling().setEnabled(true);
                fragment_account.getButtonchangepassword().setEnabled(true);
                fragment_account.getButtonEditAccountInfo().setEnabled(true);
                fragment_account.getButtonpayment().setEnabled(true);
                fragment_account.getSwipRefresh().setRefreshing(false);
                // Every branch refreshes the fragment. HTTP code 0 additionally shows a long toast
                // before refreshing.
                if (responseObject.getHttpCode() == 200) {
                   Fragment_Account.Refresh(fragment_account);
                } else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(fragment_account.getContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    Fragment_Account.Refresh(fragment_account);
                }else {
                    Fragment_Account.Refresh(fragment_account);
                }
            }
        }.execute();
    }
}
