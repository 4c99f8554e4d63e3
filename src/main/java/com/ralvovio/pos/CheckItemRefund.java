/*
 * Builds a Volley POST request that sends a billing number, day name and type code along with the
 * configured database address and name; the server's reply goes to the caller's listener.
 */
package com.ralvovio.pos;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CheckItemRefund extends StringRequest {
    private static String Url = Setting.Setting.MainServerIp + "/PostCheckItemRefund.php";
    private Map<String, String> MapData;
    Context context;

    public CheckItemRefund(int BillingNum, String DayName, int Tybe, Response.Listener<String> listener) {

        // Errors are swallowed here: on a failed request neither the listener nor anything else is
        // told, so the caller gets no reply at all.
        super(Method.POST, Url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MapData = new HashMap<>();
        MapData.put("billingNum", Integer.toString(BillingNum));
        MapData.put("DayName", DayName);
        MapData.put("Tybe", Integer.toString(Tybe));
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName", Setting.Setting.DatabseName);

    }


    @Override

    protected Map<String, String> getParams() {

        return MapData;
    }

}
