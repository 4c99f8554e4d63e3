/*
 * Turns the bill held by a RecyclerAdapterItem into ordered summary rows (CalculateObject) and the
 * money figures behind them. The constructor builds the rows once, so later changes to the bill
 * need a new instance. The computation starts from the sum of item and extra prices, adds service,
 * raises the result to any minimum charge, takes off the discount and adds tax. A named service
 * found in the adapter's voided list is left out of the sum but still reported.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.CalculateObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.SupTotalObj;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalculateTotal {
    private RecyclerAdapterItem listAdapterItem;
    private List<CalculateObject> calculateObjects;
    /**
     * Holds the last raw item total, rewritten each time getTotal runs.
     */
    private double grossAMT;

    public CalculateTotal(RecyclerAdapterItem listAdapterItem) {
        this.listAdapterItem = listAdapterItem;
        calculateObjects = new ArrayList<>();
        fillDataList();
    }

    public List<CalculateObject> getCalculateObjects() {
        return calculateObjects;
    }

    /**
     * Appends rows in a fixed order: optional refund header, an order-type header chosen by price
     * type 1 to 5, then gross, services, minimum charge, discount, tax, net and refund rows. Each
     * header or amount row appears only when its condition on the adapter holds. All amounts are
     * formatted with three decimals and a period separator, so 12.6 becomes "12.600".
     */
    private void fillDataList(){

        double addedServicePrice = listAdapterItem.getAddedServicePrice();
        double minimumChargesPrice = listAdapterItem.getMinimumChargesPrice();
        double discountPrice = listAdapterItem.getDiscountPrice();
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        final DecimalFormat df = new DecimalFormat("#0.000",symbols);
        // Computed once here and reused by the table header and every amount row below.
        SupTotalObj supTotalObj = getSupTotal();

            if (listAdapterItem.isRefund()){
                // The refund number is the billing number of the current business day's name
                // followed by the adapter's BillingNumber.
                String RefundNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName()) + listAdapterItem.BillingNumber;
                calculateObjects.add(new CalculateObject("<h3 style=\"text-align: center;\">Refund " + RefundNumber + "</h3>","",false,"RefundHed",false,RefundNumber,""));
            }

            //Type of Order It's Start with Type of order Is Takeaway
            if(listAdapterItem.getPriceType() == 1){
                if(!listAdapterItem.isSelfService) {
                    calculateObjects.add(new CalculateObject("<h3 style=\"text-align: center;\">TakeAway</h3>", "", false, "TakeAwayHed", false, "", ""));
                }else {
                    String Self_ServiceNum = String.valueOf(listAdapterItem.getTabletNumber());
                    calculateObjects.add(new CalculateObject("<h3 style=\"text-align: center;\">Self-Service #" + Self_ServiceNum + "</h3> ", "", false, "Self-ServiceHed", false, Self_ServiceNum, ""));
                }

            }

            //Type of Order It's Start with Type of order Is Dine in Table
            if(listAdapterItem.getPriceType() == 2){
                String Tablelist = "<h3 style=\"text-align: center;\">TABLE #"+listAdapterItem.TabletNumber+"</h3>";
                Tablelist += "<ul><li style=clear: both;> People # "+listAdapterItem.getNumberOfPersons()+"</li>";

                if(listAdapterItem.getMinimumCharges() != 0) {
                    // The remaining-minimum line is left out only when the remaining amount is
                    // zero and the minimum charge is voided as well.
                    if (supTotalObj.getMinimumChargesRemaining() != 0 || !checkVoidService("VoidMinimumCharge") ) {
                        Tablelist += "<li style=clear: both;> MinumCharge Remaining :" + df.format(supTotalObj.getMinimumChargesRemaining()) + "</li>\n";
                    }
                }
                Tablelist += "</ul>";

                    calculateObjects.add(new CalculateObject(Tablelist, "", false, "TableInfoHed", false, "", ""));
            }

            if(listAdapterItem.getPriceType() == 3){
                calculateObjects.add(new CalculateObject("<h3 style=\"text-align: center;\">ON DAIL</h3>\n" +
                        "<ul>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientFirstName()+" "+listAdapterItem.getClientLastName()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientCuntryCode()+" "+listAdapterItem.getClientPhoneNumber()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientOrderNote()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientAddress()+"</li>\n" +
                        "</ul>","",false,"ClientInfoHed",false,"",""));
            }

            if(listAdapterItem.getPriceType() == 4){
                calculateObjects.add(new CalculateObject("<h2  <span style=\"color: #2e6c80; text-align: center;\">Delivery</h2>\n" +
                        "<ol  <span style=\"list-style: none; font-size: 11px; font-weight: bold;\">\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientFirstName()+" "+listAdapterItem.getClientLastName()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientCuntryCode()+" "+listAdapterItem.getClientPhoneNumber()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientOrderNote()+"</li>\n" +
                        "<li style=\"clear: both;\">"+listAdapterItem.getClientAddress()+"</li>\n" +
                        "</ol>","",false,"ClientInfoHed",false,"",""));
            }

        if(listAdapterItem.getPriceType() == 5){
            calculateObjects.add(new CalculateObject("<h2 style=\"text-align: center;\"> Driver-Thru </h2>","",false,"Driver-ThruHed",false,"",""));
        }

            String GrossAMT = df.format(getTotal());
        calculateObjects.add(new CalculateObject("Gross amt",GrossAMT,false,"GrossAmt",true, GrossAMT,""));

            if (listAdapterItem.isAddedService()) {
                String AddedService_s = String.valueOf(addedServicePrice);
                String ServiceAmount_s = df.format(supTotalObj.getServiceAmount());

                // The third argument gets the void check result, so a voided service row is still
                // listed with its amount.
                calculateObjects.add(new CalculateObject("Services amt  (%" + AddedService_s + ")", ServiceAmount_s, checkVoidService("VoidServices"),"ServicesAmt",true,AddedService_s,ServiceAmount_s));
            }

        //Minimum Charges
        if (listAdapterItem.getMinimumCharges() != 0){
            // Type 1 shows the flat minimum price, and type 2 below shows that price times the
            // number of people.
            if(listAdapterItem.getMinimumCharges() == 1){
                String MinimumChargeString = df.format(minimumChargesPrice);
                calculateObjects.add(new CalculateObject("Minimum Charge", MinimumChargeString, checkVoidService("VoidMinimumCharge"),"MinimumCharges",true, MinimumChargeString,""));
            }

            if(listAdapterItem.getMinimumCharges() == 2){
                String MinimumChargeString = df.format(minimumChargesPrice * (double) listAdapterItem.getNumberOfPersons());
                calculateObjects.add(new CalculateObject("Minimum Charge", MinimumChargeString, checkVoidService("VoidMinimumCharge"),"MinimumCharges",true, MinimumChargeString,""));
            }
        }

            if (listAdapterItem.isDiscount()) {
                String DiscountAmount_s = df.format(supTotalObj.getDiscountAmount());
                String AddedDiscount_s = String.valueOf(discountPrice);

                // Unlike the service, minimum and tax rows, the discount row always passes false,
                // because the computation has no void check for it.
                calculateObjects.add(new CalculateObject("Discount amt  (%" + AddedDiscount_s + ")", DiscountAmount_s, false,"Discount",true, AddedDiscount_s,DiscountAmount_s));

            }

            if (listAdapterItem.isAddedTax()) {
                String DAddedTax = String.valueOf(listAdapterItem.getAddedTaxPrice());
                String TaxableAmount_s = df.format(supTotalObj.getTaxAmount());
                calculateObjects.add(new CalculateObject("Taxable amt  (%" + DAddedTax + ")", TaxableAmount_s, checkVoidService("VoidTax"),"Tax",true, DAddedTax,TaxableAmount_s));
            }

            // Net is the final figure from getSupTotal, after service, minimum, discount and tax.
            String NetAMT = df.format(supTotalObj.getSubTotal());
            calculateObjects.add(new CalculateObject("Net amt",NetAMT,false,"NetAmt",true, NetAMT,""));

            if(listAdapterItem.isRefund()){
                String RefundAMT = df.format(supTotalObj.getRefundAmt());
                calculateObjects.add(new CalculateObject("Refund amt",RefundAMT,false,"RefundAmt",false, RefundAMT,""));

            }
    }

    /**
     * Rates are multiplied directly, so they act as fractions. For example, items of 10 with
     * service 0.1 give 11, a type-1 minimum of 15 raises that to 15, a discount of 0.2 leaves 12
     * and tax of 0.05 gives 12.6. Service and tax amounts are recorded even when voided, but they
     * are added only when not voided.
     */
    public SupTotalObj getSupTotal(){

        SupTotalObj supObj = new SupTotalObj();

        double Gros = getTotal();

        // Provisional value; it is overwritten with the final figure before returning.
        supObj.setSubTotal(getTotal());
        if (listAdapterItem.isAddedService()){
            double AddService = Gros * listAdapterItem.getAddedServicePrice();
            if(!checkVoidService("VoidServices") ) {

                Gros += AddService;
            }

            supObj.setServiceAmount(AddService);
        }


        if (listAdapterItem.getMinimumCharges() == 1){
            if(!checkVoidService("VoidMinimumCharge") ) {
                double MinimumCharge = listAdapterItem.getMinimumChargesPrice();

                if (Gros < MinimumCharge)
                    Gros = MinimumCharge;

                // Only set when the minimum is not voided; otherwise the object keeps its own
                // default.
                supObj.setMinimumChargesRemaining(getMinimumChargesRemaining());
            }
        }


        if (listAdapterItem.getMinimumCharges() == 2 ){
            if(!checkVoidService("VoidMinimumCharge")) {
                double MinimumCharge = listAdapterItem.getMinimumChargesPrice() * listAdapterItem.getNumberOfPersons();
                if (Gros < MinimumCharge)
                    Gros = MinimumCharge;

                supObj.setMinimumChargesRemaining(getMinimumChargesRemaining());
            }
        }
        double discount = 0;

        if (listAdapterItem.isDiscount()){
            discount = Gros * listAdapterItem.getDiscountPrice();

            Gros -= discount;

            supObj.setDiscountAmount(discount);
        }


        if (listAdapterItem.isAddedTax()){
            double TaxAmount = Gros * listAdapterItem.getAddedTaxPrice();
            if(!checkVoidService("VoidTax") ) {
                Gros+=TaxAmount;
            }
            supObj.setTaxAmount(TaxAmount);
        }

        supObj.setSubTotal(Gros);

        if(listAdapterItem.isRefund()){
            // For a refund, this is the new final figure minus the adapter's stored total price.
            double Refund = supObj.getSubTotal() - listAdapterItem.getTotalPrice();
            supObj.setRefundAmt(Refund);
        }

        return supObj;
    }


    /**
     * Compares the minimum against items plus service only, ignoring discount and tax, and never
     * returns a negative value. For example, a type-2 minimum of 15 for 2 people is 30; items of
     * 20 with service 0.1 give 22, so 8 remains.
     */
    private Double getMinimumChargesRemaining(){
        double Gross = listAdapterItem.getMinimumChargesPrice();
        double Gross2 = getTotal();
        if(listAdapterItem.isAddedService()){
            Gross2 += (Gross2 * listAdapterItem.getAddedServicePrice());
        }
        if(listAdapterItem.getMinimumCharges() == 2)
            Gross *=  listAdapterItem.getNumberOfPersons();
        if(Gross > Gross2)
            return (Gross - Gross2);
        return 0.0;
    }

    /**
     * Trims both names and returns true on the first match in the voided list; an empty list gives
     * false.
     */
    private boolean checkVoidService(String ServiceName ){
        for (ServicesVoidedObj obj : listAdapterItem.getServicesVoidedList()){
            if (obj.getServiceName().trim().equals(ServiceName.trim()) || obj.getServiceName().trim() == ServiceName.trim()){
                return true;
            }
        }
        return false;
    }

    /**
     * Sums each item's price plus the prices of all its extras, and as a side effect stores that
     * sum in grossAMT.
     */
    private Double getTotal(){

        double total = 0.0;

        for (ItemListObj obj : listAdapterItem.getItemList()){
            total +=  obj.Price;

            for (ExtraItemObj extraObj : obj.ExtraItemsList){
                total += extraObj.getPrice();
            }
        }
        setGrossAMT(total);
        return total;
    }

    public double getGrossAMT() {
        return grossAMT;
    }

    public void setGrossAMT(double grossAMT) {
        this.grossAMT = grossAMT;
    }
}
