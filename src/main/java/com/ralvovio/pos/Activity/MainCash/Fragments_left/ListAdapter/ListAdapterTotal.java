/*
 * Shows a bill's totals as a list of rows, such as the order header, gross, service, minimum
 * charge, discount, tax, net and refund amounts. All figures come from the billing adapter held in
 * MainCashActivityConfg. notifyDataSetChanged rebuilds a CalculateTotal from that adapter and
 * keeps its rows. getView then draws each row. Until notifyDataSetChanged has run once, the row
 * list is null and getCount reports zero, so the list shows nothing. When the finish fragment is
 * open, each refresh also updates its subtotal.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.CalculateObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.SupTotalObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ListAdapterTotal extends ArrayAdapter<String> {

    /**
     * ButterKnife rebinds both fields on every getView call, so they point only at the row being
     * built at that moment.
     */
    @BindView(R.id.TextTotal)
    HtmlTextView TextTotal;
    @BindView(R.id.TextTotal2)
    TextView TextTotal2;


    /**
     * fillDataList appends to this list and returns its size, so each call adds a new set of rows
     * after the ones already held.
     */
    List<DaraList> daraList = new ArrayList<>();


    /**
     * The rows getCount and getView read. They are replaced as a whole on each
     * notifyDataSetChanged.
     */
    List<CalculateObject> calculateObjects;

    /**
     * The totals from the last refresh. getSupTotal reuses them while they are set.
     */
    private CalculateTotal calculateTotal;


    public CalculateTotal getCalculateTotal() {
        return calculateTotal;
    }

    public void setCalculateTotal(CalculateTotal calculateTotal) {
        this.calculateTotal = calculateTotal;
    }

    /**
     * Holds only the binder from the most recent getView call. Earlier rows' binders are replaced.
     */
    private Unbinder mUnbinder;


    public ListAdapterTotal(Context context, int resource) {
        super(context, resource);


    }


    @Override
    public int getCount() {
        return (calculateObjects == null) ? 0 : calculateObjects.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every notify rebuilds the rows from the current billing adapter, so the totals follow
        // the latest items and services. The list is told only after that, so it reads the new
        // row count.
        calculateTotal = new CalculateTotal(MainCashActivityConfg.getCatchAdapterBilling());
        calculateObjects = calculateTotal.getCalculateObjects();
        super.notifyDataSetChanged();


        // The finish fragment keeps its own subtotal display, so it is refreshed here to match the
        // rows just rebuilt.
        if (MainCashActivityConfg.isIsFragmentFinishOpen()) {

            MainCashActivityConfg.getFragmentFinish().updateSubTotal();
        }

    }


    /**
     * Builds HTML header rows for the bill's price type, then label and value rows for each charge
     * that applies, and returns the running row count. Header rows have an empty value and are
     * never marked void.
     */
    private int fillDataList() {


        RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();

        double ServicePrice = recyclerAdapterItem.getAddedServicePrice();


        double MinimumChargesPrice = recyclerAdapterItem.getMinimumChargesPrice();

        double DiscountPrice = recyclerAdapterItem.getDiscountPrice();


        // US symbols keep the dot as the decimal separator whatever the device locale. With
        // "#0.000", 12.5 prints as "12.500" and 0.25 as "0.250".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat f = new DecimalFormat("#0.000", otherSymbols);


        SupTotalObj supTotalObj = getSupTotal();


        // The refund header joins a code made from the current business day name with the bill's
        // billing number.
        if (recyclerAdapterItem.isRefund()) {

            daraList.add(new DaraList(
                    "<h3 style=\"text-align: center;\">" + "Refund " + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName()) + recyclerAdapterItem.BillingNumber + "</h3>"


                    , ""
                    , false));
        }

        // Price type codes as the headers show them: 1 is takeaway or self-service, 2 table, 3 on
        // dial, 4 delivery and 5 drive-thru.
        if (recyclerAdapterItem.getPriceType() == 1) {

            if (!recyclerAdapterItem.isSelfService)
                daraList.add(new DaraList(
                            "<h3 style=\"text-align: center;\">" + "TakeAway" + "</h3>"
                            , ""
                            , false));
            else {

                daraList.add(new DaraList(
                        "<h3 style=\"text-align: center;\">" + "Self-Service #" + recyclerAdapterItem.getTabletNumber() + "</h3> "
                        , ""
                        , false));
            }
        }//to check if Take Away
        if (recyclerAdapterItem.getPriceType() == 2) {
            String ShowTableData;
            ShowTableData = "<h3 style=\"text-align: center;\">" + "TABLE #" + recyclerAdapterItem.TabletNumber + "</h3>";

            ShowTableData = ShowTableData + "<ul><li style=clear: both;> People # " + recyclerAdapterItem.getNumberOfPersons() + "</li>";


            if (recyclerAdapterItem.getMinimumCharges() != 0) {
                // The remaining-minimum line is shown while some amount is still left to reach, or
                // while the minimum charge has not been voided.
                if (supTotalObj.getMinimumChargesRemaining() != 0 || !checkVoidService("VoidMinimumCharge")) {
                    ShowTableData = ShowTableData + "<li style=clear: both;> MinumCharge Remaining :" + f.format(supTotalObj.getMinimumChargesRemaining()) + "</li>\n";
                }
            }
            ShowTableData = ShowTableData + "</ul>";


            daraList.add(new DaraList(ShowTableData, "", false));
        }//to check if Table
        if (recyclerAdapterItem.getPriceType() == 3) {

            daraList.add(new DaraList("<h3 style=\"text-align: center;\">ON DAIL</h3>\n" + "<ul>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientFirstName() + " " + recyclerAdapterItem.getClientLastName() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientCuntryCode() + " " + recyclerAdapterItem.getClientPhoneNumber() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientOrderNote() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientAddress() + "</li>\n" + "</ul>"
                    , ""
                    , false));

        }//to check if ON DAIL
        if (recyclerAdapterItem.getPriceType() == 4) {

            daraList.add(new DaraList("<h2  <span style=\"color: #2e6c80; text-align: center;\">Delivery</h2>\n" + "<ol  <span style=\"list-style: none; font-size: 11px; font-weight: bold;\">\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientFirstName() + " " + recyclerAdapterItem.getClientLastName() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientCuntryCode() + " " + recyclerAdapterItem.getClientPhoneNumber() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientOrderNote() + "</li>\n" + "<li style=\"clear: both;\">" + recyclerAdapterItem.getClientAddress() + "</li>\n" + "</ol>"
                    , ""
                    , false));

        }//to check if Delivery
        if (recyclerAdapterItem.getPriceType() == 5) {

            daraList.add(new DaraList("<h2 style=\"text-align: center;\"> Driver-Thru </h2>"
                    , ""
                    , false));

        }//to check if Driver-Thru


        // The gross amount is the sum of item and extra prices from getTotal. The remaining
        // amounts come from the SupTotalObj computed above.
        daraList.add(new DaraList("Gross amt"
                , f.format(getTotal())
                , false));
        if (recyclerAdapterItem.isAddedService()) {

            daraList.add(new DaraList("Services amt  (%" + String.valueOf(ServicePrice) + ")"
                    , f.format(supTotalObj.getServiceAmount())
                    , checkVoidService("VoidServices")));
        }
        if (recyclerAdapterItem.getMinimumCharges() != 0) {
            // Mode 1 charges the minimum price once for the whole bill.
            if (recyclerAdapterItem.getMinimumCharges() == 1) {
                daraList.add(new DaraList("Minimum Charge"
                        , f.format(MinimumChargesPrice)
                        , checkVoidService("VoidMinimumCharge")));
            }

            // Mode 2 charges per person. For example, 5.0 for 4 persons gives 20.000.
            if (recyclerAdapterItem.getMinimumCharges() == 2) {
                MinimumChargesPrice = MinimumChargesPrice * recyclerAdapterItem.getNumberOfPersons();
                daraList.add(new DaraList("Minimum Charge"
                        , f.format(MinimumChargesPrice)
                        , checkVoidService("VoidMinimumCharge")));
            }

        }
        if (recyclerAdapterItem.isDiscount()) {

            daraList.add(new DaraList("Discount amt  (%" + String.valueOf(DiscountPrice) + ")"
                    , f.format(supTotalObj.getDiscountAmount())
                    , false));
        }
        // The service, minimum charge and tax rows are marked void when a matching name is in the
        // bill's voided-services list. Discount and net are never marked.
        if (recyclerAdapterItem.isAddedTax()) {
            daraList.add(new DaraList("Taxable amt  (%" + recyclerAdapterItem.getAddedTaxPrice() + ")"
                    , f.format(supTotalObj.getTaxAmount())
                    , checkVoidService("VoidTax")));
        }
        daraList.add(new DaraList("Net amt"
                , f.format(supTotalObj.getSubTotal())
                , false));


        // The refund row is added after the net amount row.
        if (recyclerAdapterItem.isRefund()) {

            daraList.add(new DaraList("Refund amt"
                    , f.format(supTotalObj.getRefundAmt())
                    , false));
        }


        return daraList.size();
    }


    /**
     * Returns how much the minimum charge still exceeds gross plus service. For example, with
     * gross 15, a service price of 0.1 and a minimum of 20, the base is 15 + 1.5 = 16.5 and the
     * result is 3.5. Once the base reaches the minimum, the result is 0.0.
     */
    private Double getMinimumChargesRemaining() {


        RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();

        double MinimumChargePrice;


        MinimumChargePrice = recyclerAdapterItem.getMinimumChargesPrice();

        double SubTotalLess = getTotal();
        if (recyclerAdapterItem.isAddedService()) {

            SubTotalLess = SubTotalLess + ((recyclerAdapterItem.getAddedServicePrice() * SubTotalLess));
        }


        if (recyclerAdapterItem.getMinimumCharges() == 2) {

            // In per-person mode, the minimum is scaled by the number of persons before the
            // comparison.
            MinimumChargePrice = MinimumChargePrice * recyclerAdapterItem.getNumberOfPersons();
        }

        if (MinimumChargePrice > SubTotalLess) {

            return MinimumChargePrice - SubTotalLess;
        } else {

            return 0.0;
        }


    }


    /**
     * Before the first refresh, the totals come from a temporary CalculateTotal that is not
     * stored. After that, the cached one is used.
     */
    public SupTotalObj getSupTotal() {

        if (calculateTotal == null) {
            return new CalculateTotal(MainCashActivityConfg.getCatchAdapterBilling()).getSupTotal();
        }

        return calculateTotal.getSupTotal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        new Space(getContext());
        // A new row view is inflated on every call and convertView is not used, so the binding
        // below always fills in fresh views.
        LayoutInflater inflater = (LayoutInflater) Config.getMainContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.listview_cashier_billlist_total_d, parent, false);
        mUnbinder = ButterKnife.bind(this, v);


        //first row: bold text, no value column
        if (position == 0)
            {
                TextTotal.setTypeface(TextTotal.getTypeface(), Typeface.BOLD);
                TextTotal2.setVisibility(View.GONE);

            }


        // Voided rows are drawn in light red with strikethrough. The flag is ORed in, so paint
        // flags the view already has are kept.
        if (calculateObjects.get(position).isServiceVoid()) {
            TextTotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
            TextTotal2.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
            //         set strikethrough
            TextTotal.setPaintFlags(TextTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextTotal2.setPaintFlags(TextTotal2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }




        // For a refund, the last row's value is read as a number. Positive makes the row green,
        // negative makes it red, and zero keeps the layout's colors. Text that is not a plain
        // number makes parseDouble throw.
        if (MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
            if (position + 1 == calculateObjects.size()) {

                double isRed =Double.parseDouble(calculateObjects.get(position).getText2());


                if (isRed > 0) {
                    TextTotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Green));
                    TextTotal2.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Green));
                }

                if (isRed < 0) {
                    TextTotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                    TextTotal2.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                }
            }
        }


        // The label is rendered as HTML, since header rows carry h2, h3 and list markup. The value
        // goes through Html.fromHtml.
        TextTotal.setHtml(calculateObjects.get(position).getText1());
        TextTotal2.setText(Html.fromHtml(calculateObjects.get(position).getText2()));
        return v;
    }


    /**
     * Adds each item's price and the prices of all its extras. For example, an item at 10 with
     * extras at 1.5 and 0.5 gives 12.0. An empty item list gives 0.
     */
    private Double getTotal() {
        RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        double Total = 0;


        for (ItemListObj obj : recyclerAdapterItem.getItemList()) {


            Total = Total + obj.Price;

            for (ExtraItemObj extraItemObj : obj.ExtraItemsList) {

                Total = Total + extraItemObj.getPrice();
            }

        }

        return Total;

    }

    /**
     * True when any voided-service name equals the given name once both are trimmed, so " VoidTax
     * " matches "VoidTax". An empty voided list gives false.
     */
    private boolean checkVoidService(String thisName) {

        RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();


        for (ServicesVoidedObj obj : recyclerAdapterItem.getServicesVoidedList()) {


            if (obj.getServiceName().trim().equals(thisName.trim()) || obj.getServiceName().trim() == thisName.trim()) {


                return true;
            }

        }

        return false;

    }


    /**
     * One totals row: the label HTML, the value text, and whether it should be drawn as voided.
     */
    private class DaraList {


        public DaraList(String text1, String text2, boolean ServiceVoid) {
            this.text1 = text1;
            this.text2 = text2;
            this.ServiceVoid = ServiceVoid;
        }

        String text1;
        String text2;
        boolean ServiceVoid = false;
    }


}
