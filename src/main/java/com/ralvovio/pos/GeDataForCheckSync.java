/*
 * Builds a Volley POST to CheckDataSync.php on the configured main server, sending the database
 * fields and the login id as form parameters. The caller's listener receives the response text.
 * Errors are only logged.
 */
package com.ralvovio.pos;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GeDataForCheckSync extends StringRequest {
    /**
     * Built once when the class loads, so later changes to MainServerIp do not reach this URL.
     */
    private static String Url= Setting.Setting.MainServerIp+"/CheckDataSync.php";
    /**
     * Held per instance, so getParams returns the values this request's constructor stored.
     */
    private Map<String,String> MapData;
    public GeDataForCheckSync(String DatabaseName, int LoginId, Response.Listener<String> listener){
        super(Method.POST,Url,listener,new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("errr",error.toString());
            }
        });
        MapData = new HashMap<>();
        // The constructor's DatabaseName argument goes under the DatabaseID key. The DatabaseName
        // key takes the value from Setting.
        MapData.put("DatabaseID",DatabaseName);
        MapData.put("LoginId",Integer.toString(LoginId));
        MapData.put("DatabaseAddres",Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName",Setting.Setting.DatabseName);
    }
    @Override
    protected Map<String,String> getParams(){
        return MapData;
    }
}
