/*
 * Builds a Volley POST to GetDataFromTableForSync.php on the configured main server, naming a
 * table and a login id along with database settings taken from Setting. The caller's listener gets
 * the response string, and errors are only logged.
 */
package com.ralvovio.pos;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GetDataFromTableForSync extends StringRequest {
    /**
     * Fixed when the class loads, from the MainServerIp value at that moment.
     */
    private static String Url= Setting.Setting.MainServerIp+"/GetDataFromTableForSync.php";//////////Main Server App URL
    /**
     * Per instance, so each request keeps the fields it was built with.
     */
    private Map<String,String> MapData;

    public GetDataFromTableForSync(String TableName, int LoginId, String databeseName, int syncVersion, Response.Listener<String> listener){
        super(Method.POST,Url,listener,new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("err",String.valueOf(error.getMessage()));
            }
        });
        // Filled in the constructor, before Volley can call getParams while sending the request.
        MapData = new HashMap<>();
        Log.d("HASMAP","HASHMAP");
        MapData.put("Table_Name",TableName);
        MapData.put("LoginId",Integer.toString(LoginId));
        // The database name and address come from the global Setting.
        MapData.put("DatabaseName",Setting.Setting.DatabseName);
        MapData.put("DatabaseAddres",Setting.Setting.DatabaseAddres);
    }
    @Override
    protected Map<String,String> getParams(){
        return MapData;
    }
}
