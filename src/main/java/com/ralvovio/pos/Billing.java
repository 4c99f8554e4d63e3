/*
 * Sends one finished bill to the backend as a Volley POST and, when that request fails, writes the
 * bill to the local SQLite store instead. The constructor builds the bill number and fills a map
 * of form fields from its arguments and the static Setting values. Volley reads that map through
 * getParams when it sends the request. The error listener captures the same arguments, so the
 * local copy holds the values that would have been posted. Refund bills (CheckRefund not 0) are
 * only posted; nothing is saved locally for them when the post fails.
 */
package com.ralvovio.pos;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class Billing extends StringRequest {
    /**
     * Resolved once, when the class loads, so the application context must already be available by
     * then.
     */
    private static String url1= MyApplication.getAppContext().getString(R.string.backend_address)+"Billing/addnew";
    private static String url2=Setting.Setting.MainServerIp+"/PostBilling.php";
    private Map<String, String> MapData;
   /**
    * Nothing is sent here; the caller must add the request to a Volley queue, and listener
    * receives the server's reply only on success.
    */
   public Billing(Context context, final int billingNum2, final String DayName, final String ShiftName, final String DateNowWithTime, final int AdapterTybe, final int CashNum, final String BillingTybe, final double Taxs, final double Discount, final double MinemumChargePrice, final double FinalPrice, final String CradName, final String CardNumber, final Integer DiscountUserId, final Integer TaxsUserId, final int UserSystemId, final double Service, final int CheckRefund,final int refundUserId,final int ServiceUserId,final double priceAfterRefund,final boolean VoidService,final boolean VoidTaxs,final boolean VoidMinemumCharge, final int MinemumChargeUserId, final int ClintID, final int PepQTY, final int TableNum,Response.Listener<String> listener) {
        super(Method.POST, url1, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Server unreachable: keep the bill locally
                final String REEFbillingNum = CheckRefund == 0 ? String.valueOf(billingNum2) + String.valueOf(CashNum) : String.valueOf(billingNum2);
                if (CheckRefund == 0) {
                    // Each extra record below is keyed by the same bill number and cash number as
                    // the saved bill, so they can be joined back to it.
                    SqliteDB db = new SqliteDB(context);
                    db.SaveBilling(Integer.parseInt(REEFbillingNum), UserSystemId, DayName, ShiftName, DateNowWithTime, AdapterTybe, CashNum, BillingTybe, Taxs, Service, Discount, FinalPrice, ClintID,PepQTY ,MinemumChargePrice,TableNum);
                    // A discount row is stored only when the discount is non-zero; the note is
                    // passed as null here.
                    if (Discount != 0) {
                        db.SaveDiscount(Integer.parseInt(REEFbillingNum), CashNum, DayName, DateNowWithTime, ShiftName, DiscountUserId, null, Discount);
                    }
                    if (VoidTaxs)
                        db.SaveVoidTax(Integer.parseInt(REEFbillingNum), CashNum, DayName, DateNowWithTime, ShiftName, TaxsUserId, "Null", Taxs);
                    if (VoidService) {
                        db.SaveVoidService(Integer.parseInt(REEFbillingNum), CashNum, DayName, DateNowWithTime, ShiftName, ServiceUserId, "Null", Service);
                    }
                    if(VoidMinemumCharge){
                        db.SaveVoidMinemumCharge(Integer.parseInt(REEFbillingNum), CashNum, DayName, DateNowWithTime, ShiftName, MinemumChargeUserId, "Null", MinemumChargePrice);
                    }
                    // Card details are stored only when the billing type is exactly "CreditCard",
                    // matched case-sensitively.
                    if(BillingTybe.equals("CreditCard")){
                        db.SaveCreditCard(Integer.parseInt(REEFbillingNum),CashNum,DayName,DateNowWithTime,ShiftName,UserSystemId,"null",CradName,CardNumber);
                    }

                }
            }

        });
       // Recomputed outside the listener with the same rule, so the posted number matches the one
       // saved locally on failure.
       final String REEFbillingNum = CheckRefund==0?String.valueOf(billingNum2)+String.valueOf(CashNum) : String.valueOf(billingNum2);

        MapData = new HashMap<String, String>();
        MapData.put("CheckRefund",Integer.toString(CheckRefund));
        MapData.put("PriAftRefun", Double.toString(priceAfterRefund));
        MapData.put("UserSystemId",Integer.toString(UserSystemId));
        MapData.put("billingNum", REEFbillingNum);
        MapData.put("DayName",DayName);
        MapData.put("ShiftName",ShiftName);
        MapData.put("DateNowWithTime",DateNowWithTime);
        MapData.put("Stats", Integer.toString(AdapterTybe));
        MapData.put("CashNum",Integer.toString(CashNum));
        MapData.put("Taxs",Double.toString(Taxs));
        MapData.put("Service",Double.toString(Service));
        MapData.put("Discount",Double.toString(Discount));
        MapData.put("MinemumCharge",Double.toString(MinemumChargePrice));
        MapData.put("FinalPrice",Double.toString(FinalPrice));
        MapData.put("CardNumber",CardNumber);
        MapData.put("CName", CradName);
        MapData.put("NoteDisc","Null");
        MapData.put("NoteTax","Null");
        // These Integer arguments are unboxed here, so DiscountUserId and TaxsUserId must be
        // non-null for the constructor to complete.
        MapData.put("DiscountUserId", Integer.toString(DiscountUserId));
        MapData.put("TaxsUserId", Integer.toString(TaxsUserId));
        MapData.put("ServiceUserId",Integer.toString(ServiceUserId));
        MapData.put("MinemumChargeUserId",Integer.toString(MinemumChargeUserId));
        MapData.put("BillTybe",BillingTybe);
        MapData.put("RefundUserId",Integer.toString(refundUserId));
        MapData.put("VoidService",Boolean.toString(VoidService));
        MapData.put("VoidTaxs",Boolean.toString(VoidTaxs));
        MapData.put("VoidMinemumCharge",Boolean.toString(VoidMinemumCharge));
        MapData.put("ClinetId", String.valueOf(ClintID));
        MapData.put("TableNum", String.valueOf(TableNum));
        MapData.put("PepQTY", String.valueOf(PepQTY));
        // Server connection settings are read from Setting at construction, so later changes there
        // do not affect this request.
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        MapData.put("KeyName", Setting.Setting.KeyName);
    }
    /**
     * Replaces Volley's default headers with this single Content-Type entry.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }
    /**
     * Volley form-encodes this map into the POST body when the request is sent.
     */
    @Override
    protected Map<String, String> getParams() {
        return MapData;
    }
}
