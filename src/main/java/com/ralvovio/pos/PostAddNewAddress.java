/*
 * Sends a new client address to the main server as a Volley form POST, with the fields built once
 * in the constructor and returned by getParams. Success goes to the caller's listener; on a
 * network error the address is still added to the client form's spinner lists before its dialogs
 * close.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PostAddNewAddress extends StringRequest {

    /**
     * Static, so the server address is read once when the class loads; later changes to
     * MainServerIp do not reach it.
     */
    private static String Url = Setting.Setting.MainServerIp+ "/PostNewAddress.php";
    private Map<String,String> MapData;
    public PostAddNewAddress(final String Address, int ClinetId, String DataBaseName, final Client_information context, final Context con, Response.Listener<String> listener)
    {
        super(Method.POST,Url,listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    Toast.makeText(con,"Sorry can't connect to server",Toast.LENGTH_LONG).show();
                        context.MainFragment.ListAddress.add(Address);
                        // The new entry's id is the current idAddress size, e.g. 3 when three ids
                        // exist.
                        context.MainFragment.idAddress.add(context.MainFragment.idAddress.size());
                        context.MainFragment.RefreshSpinner();
                        context.progressDialog.dismiss();
                        context.dismiss();
                    }
                });
        MapData = new HashMap<String,String>();
        MapData.put("DatabaseName",DataBaseName);
        MapData.put("Address",Address);
        MapData.put("ClientId",String.valueOf(ClinetId));
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        // This second put replaces the DataBaseName argument, so the setting's database name is
        // what gets sent.
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
    }

    protected Map<String,String>getParams()
    {
        return MapData;
    }
}
