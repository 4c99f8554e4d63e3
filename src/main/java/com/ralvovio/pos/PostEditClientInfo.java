/*
 * Posts a client's id, country code, phone, names and comment as form fields. Success goes to the
 * caller's listener and failures are only logged.
 */
package com.ralvovio.pos;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PostEditClientInfo extends StringRequest {
    /**
     * Built once when the class is initialised, so a later change to MainServerIp is not picked
     * up.
     */
    private static  String Url = Setting.Setting.MainServerIp
            +"/PosEditClientInfo.php";
    private Map<String, String > MapData;

    public PostEditClientInfo(final int Id, final int CountryCode, final int PhoneNumber, final String FirstName, final String Middlename, final String LastName, final String Comment, final String DatabaseName, Response.Listener<String> listner)
    {
        super(Method.POST, Url, listner, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // has a message.
                Log.e("err",String.valueOf(e.getMessage()));
            }
        });
        MapData = new HashMap<String, String>();
        MapData.put("DatabaseName", DatabaseName);
        MapData.put("Id", String.valueOf(Id));
        MapData.put("CountryCode", String.valueOf(CountryCode));
        // PhoneNumber is an int, so numbers above 2147483647 cannot be passed and leading zeros
        // are lost.
        MapData.put("PhoneNumber", Integer.toString(PhoneNumber));
        MapData.put("FirstName", FirstName);
        MapData.put("Middlename", Middlename);
        MapData.put("LastName", LastName);
        MapData.put("Comment", Comment);
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        // Replaces the DatabaseName put above with Setting's value.
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        Log.e("ClientId",String.valueOf(Id));

    }
    @Override
    protected Map<String, String > getParams() {


        return MapData;
    }
}
