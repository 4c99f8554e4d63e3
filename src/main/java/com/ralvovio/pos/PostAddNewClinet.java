/*
 * Posts a new client's details to the main server as a Volley form POST, with the fields collected
 * in the constructor and handed to Volley through getParams. Success is handled by the caller's
 * listener, and a connection error closes the client form.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PostAddNewClinet extends StringRequest {

    /**
     * Built once at class load from MainServerIp, so later setting changes are not picked up.
     */
    private static String Url = Setting.Setting.MainServerIp+ "/PostClientInfo.php";
    private Map<String,String> MapData;
    public PostAddNewClinet(int cc,int pn,final String fn,String midN,String ln,String c,String r,String DataBaseName,final Client_information form,final Context context,Response.Listener<String> listener)
    {
                super(Method.POST,Url,listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // String.valueOf gives "null" when there is no message. The user is told,
                        // as when the server answers that it could not save.
                        String err=error.getMessage();
                        Log.e("err",String.valueOf(err));
                        Toast.makeText(context,"Sorry can't connect to server",Toast.LENGTH_LONG).show();
                        form.progressDialog.dismiss();
                        form.dismiss();

                    }
                });
        MapData = new HashMap<String,String>();
        MapData.put("DatabaseName",DataBaseName);
        MapData.put("CountryCode",String.valueOf(cc));
        // Country code and phone number travel as decimal text; as ints they carry no leading
        // zeros.
        MapData.put("PhoneNumber",Integer.toString(pn));
        MapData.put("FirstName",fn);
        MapData.put("Middlename",midN);
        MapData.put("LastName",ln);
        MapData.put("Comment",c);
        MapData.put("Address",r);
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        // Replaces the DataBaseName value put first, so the setting's database name is sent.
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
    }

    protected Map<String,String>getParams()
    {
        return MapData;
    }
}
