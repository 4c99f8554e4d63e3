/*
 * Posts an edited client address as form fields, and the caller supplies the success listener. If
 * the request fails, the new text is still written into MainFragment's address list for the
 * matching id and the spinner is refreshed. The Client_information dialog and its progress dialog
 * are then closed, so the screen shows the edit even though the request failed.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PostEditAddress extends StringRequest {
    /**
     * Built once when the class is initialised, so a later change to MainServerIp is not picked
     * up.
     */
    private static  String Url = Setting.Setting.MainServerIp+"/PostEditAddress.php";
    private Map<String, String > MapData;

    public PostEditAddress( final String Address, final int AddressId, final String DatabaseName, final Client_information FragmentSaveAndAddAddress, final Context context, Response.Listener<String> listner)
    {
        super(Method.POST, Url, listner, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(context, "Sorry can't connect to server", Toast.LENGTH_LONG).show();
                // Every entry whose id equals AddressId is replaced, so duplicate ids all change.
                for (int i =0;i<FragmentSaveAndAddAddress.MainFragment.idAddress.size();i++){
                    if (FragmentSaveAndAddAddress.MainFragment.idAddress.get(i) == AddressId){
                        FragmentSaveAndAddAddress.MainFragment.ListAddress.set(i,Address);
                    }
                }
                FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();
                FragmentSaveAndAddAddress.progressDialog.dismiss();
                FragmentSaveAndAddAddress.dismiss();
            }
        });
        MapData = new HashMap<String, String>();
        MapData.put("DatabaseName", DatabaseName);
        MapData.put("Address", Address);
        MapData.put("Id", String.valueOf(AddressId));
        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        // This second DatabaseName put replaces the first, so the request carries Setting's
        // database name rather than the parameter.
        MapData.put("DatabaseName", Setting.Setting.DatabseName);

    }
    @Override
    protected Map<String, String > getParams() {


        return MapData;
    }
}
