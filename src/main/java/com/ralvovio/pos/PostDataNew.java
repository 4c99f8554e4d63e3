/*
 * Sends point-of-sale data to the billing server as JSON POST requests on the queue taken in the
 * constructor. Each method builds its payload, adds a JSON Content-Type header, queues the request
 * and returns without waiting. Billing uploads one bill. If the upload fails and the bill is not a
 * refund, Billing writes the bill and its discount, void and card rows to SqliteDB instead.
 * CheckDay_StartFirstTime runs a chain of three requests: each reply is saved into a local table
 * before the next request is sent, and the last one closes Main_Layout's progress dialog. Billing,
 * CheckDay_StartFirstTime and CheckItemRefund also send the database address and name from
 * Setting.Setting.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostDataNew {

    /**
     * Kept for building SqliteDB in the error path and for the fresh instances that continue the
     * setup chain.
     */
    Context context;
    RequestQueue queue;
    public PostDataNew(Context context) {

        this.context = context;
        // Every request in this class is added to this one queue, fetched once per instance from
        // MySingleton.
        queue = MySingleton.getInstance(context).getRequestQueue();
    }
    public void  Billing(int billingNum, final String DayName, final String ShiftName, final String DateNowWithTime, final int AdapterTybe, final int CashNum, final String BillingTybe, final double Taxs, final double Discount, final double MinemumChargePrice, final double FinalPrice, final String CradName, final String CardNumber, final Integer DiscountUserId, final Integer TaxsUserId, final int UserSystemId, final double Service, final int CheckRefund, final int refundUserId, final int ServiceUserId, final double priceAfterRefund, final boolean VoidService, final boolean VoidTaxs, final boolean VoidMinemumCharge, final int MinemumChargeUserId, final int ClintID, final int PepQTY, final int TableNum) {

        // Billing builds its payload on the calling thread and returns once the request is queued;
        // the outcome arrives later on the listeners. DiscountUserId and TaxsUserId are Integer
        // but are unboxed by Integer.toString, so both must be non-null or a NullPointerException
        // is thrown before anything is sent.
        final String CashNumStr = String.valueOf(CashNum);

        final String BillingNumber;
        // A non-refund bill gets CashNum's digits appended, e.g. billingNum 15 with CashNum 3
        // gives "153". A refund keeps the number as given.
        if (CheckRefund!=0){
            BillingNumber = String.valueOf(billingNum);
        }else {
            BillingNumber=   String.valueOf(billingNum)+CashNumStr;
        }

        JSONObject p = new JSONObject();
        try {

            // CheckRefund, PriAftRefun and FinalPrice go as JSON numbers. The other numeric and
            // boolean fields are sent as strings, e.g. Taxs 1.5 as "1.5" and VoidTaxs as "true".
            p.put("CheckRefund",CheckRefund);
            p.put("PriAftRefun",priceAfterRefund);
            p.put("UserSystemId",Integer.toString(UserSystemId));
            p.put("billingNum",BillingNumber);
            p.put("DayName",DayName);
            p.put("ShiftName",ShiftName);
            p.put("DateNowWithTime",DateNowWithTime);
            p.put("Stats",Integer.toString(AdapterTybe));
            p.put("CashNum",Integer.toString(CashNum));
            p.put("Taxs",Double.toString(Taxs));
            p.put("Service",Double.toString(Service));
            p.put("Discount",Double.toString(Discount));
            p.put("MinemumCharge",Double.toString(MinemumChargePrice));
            p.put("FinalPrice",FinalPrice);
            p.put("CardNumber",CardNumber);
            p.put("CName",CradName);
            // NoteDisc and NoteTax always carry the text "Null", not a JSON null.
            p.put("NoteDisc","Null");
            p.put("NoteTax","Null");
            p.put("DiscountUserId",Integer.toString(DiscountUserId));
            p.put("TaxsUserId",Integer.toString(TaxsUserId));
            p.put("ServiceUserId",Integer.toString(ServiceUserId));
            p.put("MinemumChargeUserId",Integer.toString(MinemumChargeUserId));
            p.put("BillTybe",BillingTybe);
            p.put("RefundUserId",Integer.toString(refundUserId));
            p.put("VoidService",Boolean.toString(VoidService));
            p.put("VoidTaxs",Boolean.toString(VoidTaxs));
            p.put("VoidMinemumCharge",Boolean.toString(VoidMinemumCharge));
            p.put("ClinetId",String.valueOf(ClintID));
            p.put("TableNum",String.valueOf(TableNum));
            p.put("PepQTY",String.valueOf(PepQTY));
            p.put("DatabaseAddres",Setting.Setting.DatabaseAddres);
            p.put("DatabaseName",Setting.Setting.DatabseName);


            p.put("KeyName",Setting.Setting.KeyName);

            Log.e("PostBilling",p.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }



        JsonObjectRequest response = new JsonObjectRequest(Request.Method.POST, "http://10.10.34.67:8080/Billing/addnew", p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject jo = response;
                try {
                    // Success is only logged. A reply without a boolean Done lands in the catch
                    // below.
                    if (jo.getBoolean("Done")){

                        Log.d("999","999");
                    } else{
                        Log.d("888","888");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("Errr",e.getMessage());
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volley_error) {
                // Only non-refund bills are written locally, under the same joined number built
                // above. Integer.parseInt throws NumberFormatException once those digits pass
                // 2147483647, e.g. billingNum 300000000 with CashNum 1 gives "3000000001".
                if (CheckRefund == 0){
                    // server unreachable: keep the bill in the local database
                    String CashNumStr = String.valueOf(CashNum);
                    final String BillingNumber= String.valueOf(billingNum)+CashNumStr;
                    SqliteDB db= new SqliteDB(context);
                    db.SaveBilling(Integer.parseInt(BillingNumber),UserSystemId,DayName,ShiftName,DateNowWithTime,AdapterTybe,CashNum,BillingTybe,Taxs,Service,Discount,FinalPrice,ClintID,PepQTY,MinemumChargePrice,TableNum);
                    // Each extra row is written only when its amount is non-zero or its void flag
                    // is set, and all of them are keyed by the same bill number and CashNum.
                    if (Discount != 0){
                        db.SaveDiscount(Integer.parseInt(BillingNumber),CashNum,DayName,DateNowWithTime,ShiftName,DiscountUserId,null,Discount);
                    }
                    if (VoidTaxs){
                        db.SaveVoidTax(Integer.parseInt(BillingNumber),CashNum,DayName,DateNowWithTime,ShiftName,TaxsUserId,"Null",Taxs);
                    }
                    if (VoidService){
                        db.SaveVoidService(Integer.parseInt(BillingNumber),CashNum,DayName,DateNowWithTime,ShiftName,ServiceUserId,"Null",Service);
                    }
                    if (VoidMinemumCharge){
                        db.SaveVoidMinemumCharge(Integer.parseInt(BillingNumber),CashNum,DayName,DateNowWithTime,ShiftName,MinemumChargeUserId,"Null",MinemumChargePrice);
                    }

                    // Card details are stored only when the bill type equals "CreditCard" exactly,
                    // case included.
                    if (BillingTybe.equals("CreditCard")){
                        db.SaveCreditCard( Integer.parseInt(BillingNumber), CashNum,DayName , DateNowWithTime, ShiftName, UserSystemId, "null",CradName, CardNumber );
                    }
                }


            }
        }){

            // The same header override appears on every request in this class.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        queue.add(response);
    }

    // Syncs the tables Days_Start (tybe 0), Work_Shifts (tybe 1) and Billg_Count (tybe 2) in turn
    public void CheckDay_StartFirstTime(final int tybe, final Main_Layout main_layout) {
        final int DatabaseId = Setting.Setting.DatabseId;
        final String DatabaseName = Setting.Setting.DatabseName;


        JSONObject p = new JSONObject();
        try {
            // DatabseName and DatabaseName are separate keys, and both carry Setting's database
            // name.
            p.put("DatabseId", Integer.toString(DatabaseId));
            p.put("DatabseName",DatabaseName);
            p.put("Tybe",Integer.toString(tybe));
            p.put("DatabaseAddres",Setting.Setting.DatabaseAddres);
            p.put("DatabaseName",Setting.Setting.DatabseName);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        JsonObjectRequest response = new JsonObjectRequest(Request.Method.POST, "http://10.10.34.67:8080/Billing/GetDay_StartFirstTime", p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply must hold GetData as an array of [row objects, [type]].
                JSONObject jsonRoot = response;
                String type = "";
                List<String[]> DataForSave = new ArrayList<String[]>();
                try {
                    // The raw GetData text is kept so the catch below can log what arrived.
                    type = jsonRoot.get("GetData").toString();

                    // Any other shape of GetData throws JSONException, which ends the chain with
                    // an error dialog.
                    JSONArray jsonArray = jsonRoot.getJSONArray("GetData").getJSONArray(0);
                    JSONArray jsonArray1= jsonRoot.getJSONArray("GetData").getJSONArray(1);
                    // This local shadows the method's tybe parameter, so from here on the server's
                    // value picks the column rules, the table and the next step. For example, a
                    // request for step 1 answered with type 2 saves into Billg_Count and finishes
                    // setup.
                    int tybe=jsonArray1.getInt(0);
                    int size = jsonArray.length();
                    for(int i=0;i<size;i=i+1) {
                        JSONObject fatherObject = jsonArray.getJSONObject(i);
                        // Wrapping the row in a one-element array and reading it back returns the
                        // same object, so parent is fatherObject.
                        JSONArray childJsonArray = new JSONArray();
                        childJsonArray.put(fatherObject);
                        JSONObject parent = childJsonArray.getJSONObject(0);
                        // Values are placed by key position in names(), so the saved column order
                        // follows the key order of the reply object.
                        int count = parent.length();
                        String[] valuesArr = new String[count];
                        for(int j=0;j<count;j=j+1){
                            String columnName = parent.names().getString(j);
                            // Type 0 replaces position 5 with "2" and type 1 replaces position 6.
                            // Every other value of these two types has the zero datetime
                            // "0000-00-00 00:00:00" turned into "Null", e.g. a type 0 row keeps
                            // position 6 as sent unless it is that zero date.
                            if (j==5 && tybe ==0){
                                valuesArr[j] = "2";
                            }
                            if (j==6 && tybe ==1){
                                valuesArr[j] = "2";
                            }
                            if (j!=6 && tybe == 1 ){
                                String ano = parent.getString(columnName);
                                if (ano.equals("0000-00-00 00:00:00")){
                                    ano ="Null";
                                }
                                valuesArr[j] = ano;
                            }
                            if (j!=5 && tybe ==0){
                                String voidDate = parent.getString(columnName);
                                String ans = "Null";
                                if (!voidDate.equals("0000-00-00 00:00:00")){
                                    ans = voidDate;
                                }
                                valuesArr[j] = ans;
                            }
                            // Type 2 rows are copied unchanged. With any other type no branch
                            // matches and every entry stays null.
                            if (tybe ==2 ){
                                String voidDate = parent.getString(columnName);
                                valuesArr[j] = voidDate;
                            }
                        }
                        // Index i always equals the current size, so this appends and the rows
                        // keep reply order.
                        DataForSave.add(i,valuesArr);
                    }
                    // An empty row list skips the save but still moves the chain on.
                    if (DataForSave.size() > 0){
                        String TableName ="";
                        if (tybe == 0){
                            TableName = "Days_Start";
                        }
                        if (tybe == 1){
                            TableName = "Work_Shifts";
                        }
                        if (tybe == 2){
                            TableName = "Billg_Count";
                        }
                        // An unknown type reaches this call with an empty table name.
                        new SqliteDB( context).SyncDay_Start(DataForSave,TableName);
                    }
                    // Each step starts the next only after its own rows are saved, giving the
                    // order 0, 1, 2. Any type other than 0, 1 or 2 ends the chain without closing
                    // the progress dialog.
                    if (tybe == 0){
                        new PostDataNew(context).CheckDay_StartFirstTime(1,main_layout);
                    }
                    if (tybe == 1){
                        new PostDataNew(context).CheckDay_StartFirstTime(2,main_layout);
                    }
                    if (tybe == 2){
                        main_layout.progressDialog.dismiss();
                        main_layout.TostShow("Setup is Complete");
                    }


                } catch (JSONException e) {

                    // A parse failure stops the chain and passes the message to
                    // main_layout.showErrmsg.
                    e.printStackTrace();
                    Log.e("Err1",type.toString());
                    main_layout.showErrmsg("Err",e.getMessage());


                }

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volley_error) {

                // A network failure at any of the three steps stops the chain with the first-login
                // connection message.
                Log.d("ERR",volley_error.toString());
                main_layout.showErrmsg("Err","For First Login you should Connect to Internet Err(" + volley_error.getMessage()+")");

            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        queue.add(response);
    }


    public void CheckItemRefund(int billingNum, final String dayName, final int tybe, final int itemNum, final ArrayList<PremsSaveItemRefund> prems) {

        // Sends the bill number, day name and Tybe, and only logs whether the reply's Done is
        // true.
        JSONObject p = new JSONObject();
        try {
            p.put("billingNum", Integer.toString(billingNum));
            p.put("DayName",dayName);
            p.put("Tybe",Integer.toString(tybe));
            p.put("DatabaseAddres",Setting.Setting.DatabaseAddres);
            p.put("DatabaseName",Setting.Setting.DatabseName);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        JsonObjectRequest response = new JsonObjectRequest(Request.Method.POST, "http://10.10.34.67:8080/Billing/PostCheckItemRefund", p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject jo = response;
                // Done stays false when the reply lacks a boolean Done, so that case takes the
                // "noo" branch.
                boolean Done = false;
                try {
                    Done = jo.getBoolean("Done");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (Done){

                    Log.d("ok","ok");
                } else{
                    Log.d("noo","noo");
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volley_error) {
                Log.d("ERR",volley_error.getMessage());


            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        queue.add(response);
    }




    public void Temblet1() {
        // Posts a single fixed CheckRefund field and ignores both the reply and any error.
        JSONObject p = new JSONObject();
        try {
            p.put("CheckRefund", "dsad");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        JsonObjectRequest response = new JsonObjectRequest(Request.Method.POST, "http://10.10.34.67:8080/Billing/Temblate", p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volley_error) {

            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        queue.add(response);
    }


    public void Temblet() {
        // Builds and sends the same request as Temblet1.
        JSONObject p = new JSONObject();
        try {

            p.put("CheckRefund", "dsad");


        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        JsonObjectRequest response = new JsonObjectRequest(Request.Method.POST, "http://10.10.34.67:8080/Billing/Temblate", p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volley_error) {

            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        queue.add(response);
    }
}
