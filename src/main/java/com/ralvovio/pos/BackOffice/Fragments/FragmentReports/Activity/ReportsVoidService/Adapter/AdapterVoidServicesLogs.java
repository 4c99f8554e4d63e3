/*
 * Builds a table of voided service entries for a RecyclerView: position 0 is a styled header row,
 * and each later position shows one matching void entry with its bill's figures. The constructor
 * walks each bill's void-service list once and keeps an entry only when its trimmed service name
 * equals the requested one, storing user, time, note and owning bill in a VoidDetails.
 * onBindViewHolder then reads those rows by position and adds a refund total when the service is
 * "Refund". getItemViewType gives the header its own view type.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BillingNew.BillingVoidServicesById;
import com.ralvovio.pos.JsonObject.BillingNew.ItemRefundById;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterVoidServicesLogs extends RecyclerView.Adapter<AdapterVoidServicesLogs.ViewHolder> {

    /**
     * US symbols force a dot as the decimal separator whatever the device locale; with "#0.000" a
     * net price of 9 prints as "9.000" and 0.5 as "0.500".
     */
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    DecimalFormat decimalFormat = new DecimalFormat("#0.000", symbols);
    DecimalFormat decimalFormat2 = new DecimalFormat("#0.000", symbols);
    private Context context;
    private List<BillingNew> billingNewList;
    private String ServiceName;
    /**
     * Row model: index 0 is an empty placeholder for the header, so data rows start at index 1 and
     * line up with adapter positions.
     */
    private List<VoidDetails> voidDetailsList;

    public AdapterVoidServicesLogs(Context context, List<BillingNew> billingNewList, String ServiceName) {
        this.context = context;
        this.billingNewList = new ArrayList<>();
        this.billingNewList.add(new BillingNew());
        this.billingNewList.addAll(billingNewList);
        this.ServiceName = ServiceName;
        voidDetailsList = new ArrayList<>();
        voidDetailsList.add(new VoidDetails());
        // The loop reads the parameter list, not the field, so the placeholder bill added above is
        // never scanned. A bill with two matching void entries yields two rows; a bill with none
        // yields none.
        for (BillingNew billingNew : billingNewList) {
            for (BillingVoidServicesById billingVoidServicesById : billingNew.getBillingVoidServicesById()) {
                // Both sides are trimmed, so "Refund " and "Refund" match; the comparison is still
                // case-sensitive.
                if (ServiceName.trim().equals(billingVoidServicesById.getServiceName().trim())) {
                    voidDetailsList.add(new VoidDetails(billingVoidServicesById.getUserName(),
                            billingVoidServicesById.getDateAndTime(),
                            billingNew.getBillingNumber(),
                            billingVoidServicesById.getNote(),
                            billingNew
                    ));
                }
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the stored context's inflater service; viewType is ignored, so header
        // and data rows share one layout and differ only in what onBindViewHolder writes.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.report_voidservces_d, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 always shows column labels in white on azure and returns early, whatever
        // index 0 of voidDetailsList holds.
        if (position == 0) {
            holder.textViewBillingNumber.setText("Billing #");
            holder.textViewDayName.setText("Cash Day Name");
            holder.textViewOrderType.setText("Order Type");
            holder.textViewTotalRefund.setText("Total Refund");
            holder.textViewDiscount.setText("Discount");
            holder.textViewDiscountAmount.setText("Discount Amount");
            holder.textViewNetPrice.setText("Net Price");
            holder.textViewUserName.setText("User Name");
            holder.textViewDateTime.setText("Date Time");
            holder.textViewReasonMsg.setText("Reason Message");
            holder.textViewBillingNumber.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewDayName.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewOrderType.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewTotalRefund.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewDiscount.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewDiscountAmount.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewNetPrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewUserName.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewDateTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewReasonMsg.setTextColor(context.getResources().getColor(R.color.white));

            holder.textViewBillingNumber.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewDayName.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewOrderType.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewTotalRefund.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewDiscount.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewDiscountAmount.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewNetPrice.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewUserName.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewDateTime.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewReasonMsg.setBackgroundColor(context.getColor(R.color.azure));
            return;
        }
        if (voidDetailsList.get(position) != null) {
            BillingNew billingNew = voidDetailsList.get(position).getBillingNew();
            Log.e("number", String.valueOf(billingNew.getBillingNumber()));
            // Stays 0.0 for every service other than "Refund", so that column then reads "0.0".
            Double refundTotal = 0.0;

            if (ServiceName.trim().equals("Refund")) {
                List<ItemRefundById> itemRefunds=billingNew.getItemRefundById();

                // Null refund items are skipped; for prices 2.5 and 1.25 the total is 3.75, and
                // Double.toString prints "3.75".
                for (ItemRefundById itemRefundById : itemRefunds) {

                    if (itemRefundById != null) {
                        refundTotal += ( itemRefundById.getPrice() );
                    }
                }
            }


            holder.textViewBillingNumber.setText(Integer.toString(billingNew.getBillingNumber()));
            holder.textViewDayName.setText(billingNew.getDayName());
            holder.textViewOrderType.setText(Config.convertAdapterTypeNumberToName(Integer.valueOf(billingNew.getPriceType())));
            holder.textViewTotalRefund.setText(Double.toString(refundTotal));
            // The raw discount value is shown unformatted; for example, 0.2 prints as "0.2".
            holder.textViewDiscount.setText(Double.toString(billingNew.getDiscountPrice()));
            // Only a positive discount is converted to an amount; zero or a negative value shows
            // "0".
            if (billingNew.getDiscountPrice() > 0) {

                holder.textViewDiscountAmount.setText(decimalFormat2.format(calculateDiscountAmount(billingNew.getDiscountPrice(), billingNew.getNetPrice())));


            } else {
                holder.textViewDiscountAmount.setText("0");
            }

            holder.textViewNetPrice.setText(decimalFormat.format(billingNew.getNetPrice()));
            // User, time and reason come from the matched void entry, not the bill, so two rows
            // for the same bill differ only in these three columns.
            holder.textViewUserName.setText(voidDetailsList.get(position).UseName);
            holder.textViewDateTime.setText(Config.convertDateAndTimeToLocalDateAndTime(voidDetailsList.get(position).DateAndTime));
            holder.textViewReasonMsg.setText(voidDetailsList.get(position).ReasonMsg);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the header plus one row per matched void entry, so with no matches the list still
        // shows the header row.
        return voidDetailsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type for position 0 keeps RecyclerView from handing the header-coloured
        // holder to a data row, because data binding never resets text or background colours.
        return position == 0 ? 0 : 1;
    }

    /**
     * Recovers the pre-discount price from the price after discount, treating the first argument
     * as a fraction of the original price: with 0.2 and 80 it gives 80 / 0.8 - 80 = 20. A fraction
     * of 1 divides by zero and yields Infinity in double arithmetic.
     */
    public Double calculateDiscountAmount(double Percentagediscount, double PriceAfterD) {
        return (PriceAfterD / (1 - Percentagediscount)) - PriceAfterD;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<BillingNew> getBillingNewList() {
        return billingNewList;
    }

    public void setBillingNewList(List<BillingNew> billingNewList) {
        this.billingNewList = billingNewList;
    }

    public String getServiceName() {
        return ServiceName;
    }

    /**
     * Changing the name later affects only the refund column at bind time; the rows were already
     * filtered in the constructor.
     */
    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public List<VoidDetails> getVoidDetailsList() {
        return voidDetailsList;
    }

    /**
     * Position 0 of a replacement list is still drawn as the header, so real entries belong from
     * index 1 onward.
     */
    public void setVoidDetailsList(List<VoidDetails> voidDetailsList) {
        this.voidDetailsList = voidDetailsList;
    }

    /**
     * One table row: the void entry's user, time and note plus the bill it belongs to.
     * onBindViewHolder reads these fields directly rather than through the getters.
     */
    class VoidDetails {
        String UseName;
        String DateAndTime;
        int billingNumber;
        String ReasonMsg;
        BillingNew billingNew;


        public VoidDetails() {
        }

        public VoidDetails(String UseName, String DateAndTime, int billingNumber, String ReasonMsg, BillingNew billingNew) {
            this.UseName = UseName;
            this.DateAndTime = DateAndTime;
            this.billingNumber = billingNumber;
            this.ReasonMsg = ReasonMsg;
            this.billingNew = billingNew;
        }

        public String getUseName() {
            return UseName;
        }

        public void setUseName(String useName) {
            UseName = useName;
        }

        public String getDateAndTime() {
            return DateAndTime;
        }

        public void setDateAndTime(String dateAndTime) {
            DateAndTime = dateAndTime;
        }

        public int getBillingNumber() {
            return billingNumber;
        }

        public void setBillingNumber(int billingNumber) {
            this.billingNumber = billingNumber;
        }

        public String getReasonMsg() {
            return ReasonMsg;
        }

        public BillingNew getBillingNew() {
            return billingNew;
        }

        public void setBillingNew(BillingNew billingNew) {
            this.billingNew = billingNew;
        }

        public void setReasonMsg(String reasonMsg) {
            ReasonMsg = reasonMsg;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, assigning each annotated TextView
     * from the inflated row by its id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDiscount)
        TextView textViewDiscount;
        @BindView(R.id.textViewUserName)
        TextView textViewUserName;
        @BindView(R.id.textViewDateTime)
        TextView textViewDateTime;
        @BindView(R.id.textViewReasonMsg)
        TextView textViewReasonMsg;
        @BindView(R.id.textViewOrderType)
        TextView textViewOrderType;
        @BindView(R.id.textViewNetPrice)
        TextView textViewNetPrice;
        @BindView(R.id.textViewBillingNumber)
        TextView textViewBillingNumber;
        @BindView(R.id.textViewDayName)
        TextView textViewDayName;
        @BindView(R.id.textViewTotalRefund)
        TextView textViewTotalRefund;
        @BindView(R.id.textViewDiscountAmount)
        TextView textViewDiscountAmount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
