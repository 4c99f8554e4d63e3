/*
 * Requests a bill's refund data with one Volley request and reads the reply's Biiling, Item_Qty,
 * Discount, Void_Tax and Void_Service arrays. If the request fails or Biiling is empty, it closes
 * the Calc_DialogFragment and its progress dialog and shows a toast. Otherwise the parsed values
 * are only logged or dropped. The request is queued through MyApplication after that queue's cache
 * is cleared.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostDataToDBArray9 {
    Context Context;
    public PostDataToDBArray9(Context context) {

        // Copied into a final local in Refund so the anonymous listeners can reach it.
        Context = context;
    }
    public void  Refund(int billingNum, String dayName, final Calc_DialogFragment calc_dialogFragment) {
        final String URL = "http://www.shop-server.example/JSON/PostRefund.php";

        // The same map serves as the JSON body and as the getParams result.
        final Map MapData = new HashMap();
        MapData.put("BillNumber", "22222");
        MapData.put("DayName", "22222");
        final android.content.Context context = Context;
        // Sent as GET with the map as its JSON body. Volley can answer a GET from its cache, and
        // the cache is cleared below before queuing.
        JsonObjectRequest myreq = new JsonObjectRequest(Request.Method.GET, URL, new JSONObject(MapData), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Each array is read in its own try, so a missing or malformed one only skips that
                // section while the rest are still read.
                try {
                    JSONArray Array = response.getJSONArray("Biiling");
                    Log.d("check",Array.toString());
                    // An empty Biiling array closes both dialogs and shows the invalid-number
                    // toast; the loop then does nothing.
                    if (Array.length() <= 0){
                        calc_dialogFragment.dismiss();
                        calc_dialogFragment.progressDialog.dismiss();
                        Toast.makeText(context, "Sorry Invild Biling Number", Toast.LENGTH_LONG).show();
                    }
                    for (int i = 0;i<Array.length();i++){

                        JSONObject jo  = Array.getJSONObject(i);
                        // BillingNum is read both as int and as string. getInt throws if the value
                        // is not numeric, which ends this section.
                        int BillingNum  = jo.getInt("BillingNum");
                        String BillingNumStr  = jo.getString("BillingNum");
                        String Shift_Name  = jo.getString("Shift_Name");
                        String Date  = jo.getString("Date");
                        String Stats  = jo.getString("Stats");
                        int CashNum  = jo.getInt("CashNum");
                        String Billing_Type  = jo.getString("Billing_Type");
                        double Tax  = jo.getDouble("Tax");
                        double Discount  = jo.getDouble("Discount");
                        double Total  = jo.getDouble("Total");
                        Log.d("dayname2",BillingNumStr);
                        Log.d("Billingnumber2",Integer.toString(BillingNum));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                try {
                    JSONArray Array = response.getJSONArray("Item_Qty");
                    for (int i = 0;i<Array.length();i++){
                        JSONObject jo  = Array.getJSONObject(i);
                        int Billing_Num  = jo.getInt("Billing_Num");
                        String Day_Nam  = jo.getString("Day_Name");
                        int Stats  = jo.getInt("Stats");
                        int ItemId  = jo.getInt("ItemId");
                        String ItemName  = jo.getString("ItemName");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                try {
                    JSONArray Array = response.getJSONArray("Discount");
                    for (int i = 0;i<Array.length();i++){
                        JSONObject jo  = Array.getJSONObject(i);

                        int User_Id  = jo.getInt("User_Id");
                        // Discount, Tax and Service are read with getInt, which drops any
                        // fraction, e.g. 12.75 becomes 12.
                        int Discount  = jo.getInt("Discount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }


                try {
                    JSONArray Array = response.getJSONArray("Void_Tax");
                    for (int i = 0;i<Array.length();i++){
                        JSONObject jo  = Array.getJSONObject(i);

                        int User_Id  = jo.getInt("User_Id");
                        int Tax  = jo.getInt("Tax");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                try {
                    JSONArray Array = response.getJSONArray("Void_Service");
                    for (int i = 0;i<Array.length();i++){
                        JSONObject jo  = Array.getJSONObject(i);

                        int User_Id  = jo.getInt("User_Id");
                        int Service  = jo.getInt("Service");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.d("ERR",e.toString());
                calc_dialogFragment.dismiss();
                calc_dialogFragment.progressDialog.dismiss();
                Toast.makeText(context, "Sorry can't connect to Server Please check your internet connection", Toast.LENGTH_LONG).show();

            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Log.d("dd","ddd");
                return MapData;
            }
        };
        // This clears every entry in that queue's cache, not only this URL's.
        MyApplication.getInstance(context).getRequestQueue().getCache().clear();
        // Add the request to the RequestQueue.
        MyApplication.getInstance(context).addToRequestQueue(myreq);
    }


}
