/*
 * Builds a Volley POST request that sends a type code, billing number and day name with the
 * configured database name and address, passing the server's reply to the caller's listener.
 */
package com.ralvovio.pos;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CheckOrSavetBillNum extends StringRequest {
    private static String Url = Setting.Setting.MainServerIp + "/PostBillingCount.php";
    private Map<String, String> MapData;
    Context context;

    public CheckOrSavetBillNum(int Tybe, int BillingNum, String DayName, Response.Listener<String> listener) {

        super(Method.POST, Url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only a failed request with type code 111111 does anything: it stores that code
                // in SqliteDB.NumFromServ and then runs checkBillNumFromSQandServ, while failures
                // with any other code are dropped.
                if (Tybe == 111111) {
                    SqliteDB.NumFromServ = 111111;
                    SqliteDB.checkBillNumFromSQandServ();
                }
            }
        });
        MapData = new HashMap<>();
        MapData.put("Tybe", Integer.toString(Tybe));
        MapData.put("billingNum", Integer.toString(BillingNum));
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DayName", DayName);

    }


    @Override

    protected Map<String, String> getParams() {

        return MapData;
    }

}
