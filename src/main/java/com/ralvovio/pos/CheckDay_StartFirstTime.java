/*
 * Builds a Volley POST request that sends the database id and name, a type code and the configured
 * database address and name as form fields. The server's reply goes to the caller's listener,
 * while a network error is logged and shown on the given Main_Layout as a first-login connection
 * message.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CheckDay_StartFirstTime extends StringRequest {
    /**
     * Built once when the class loads, so later changes to MainServerIp do not alter this URL.
     */
    private static String Url = Setting.Setting.MainServerIp + "/GetDay_StartFirstTime.php";
    private Map<String, String> MapData;
    Context context;

    public CheckDay_StartFirstTime(int DatabseId, String DatabseName, int Tybe, Main_Layout main_layout, Response.Listener<String> listener) {

        super(Method.POST, Url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERR", error.toString());
                main_layout.showErrmsg("Err", "For First Login you should Connect to Internet Err(" + error.getMessage() + ")");
            }
        });
        MapData = new HashMap<>();
        MapData.put("DatabseId", Integer.toString(DatabseId));
        MapData.put("DatabseName", DatabseName);
        MapData.put("Tybe", Integer.toString(Tybe));
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        Log.e("Tybe", Integer.toString(Tybe));
    }


    @Override

    protected Map<String, String> getParams() {

        return MapData;
    }

}
