/*
 * Builds a Volley POST that sends one refunded line, with its quantity and position, to the
 * server's PostItemRefund.php script as string form fields returned from getParams. A failed
 * upload only shows a toast: nothing is stored locally, and success goes to the caller's listener.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SaveItemRefund extends StringRequest {

    private static String Url = Setting.Setting.MainServerIp+ "/PostItemRefund.php";
    private Map<String,String> MapData;
    private SaveItemRefund saveItemRefund = this;
    Context context;

    public SaveItemRefund(final int itemNum, final PostDataToDB postDataToDB, final Context context, int billingNum, String DayName, int Qty, int ItemId, String itName,
                          int Positions, int CashNum, boolean ItemCheckExtra, Response.Listener<String> listener) {
        super(Method.POST, Url, listener, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError err) {
                Toast.makeText(context, "Item refund could not be saved", Toast.LENGTH_LONG).show();
            }
        });

        MapData = new HashMap<String, String>();

        // billingNum is sent as given, without the cash number appended the way SaveItem does.
        MapData.put("billingNum", Integer.toString(billingNum));
        MapData.put("DayName", DayName);
        MapData.put("Qty", Integer.toString(Qty));
        MapData.put("ItemId", Integer.toString(ItemId));
        MapData.put("ItName", itName);

        MapData.put("Positions", String.valueOf(Positions));
        MapData.put("CashNum", String.valueOf(CashNum));

        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        int ItemCheckExtraNum;
        if (ItemCheckExtra) {
            ItemCheckExtraNum = 1;
        } else {
            ItemCheckExtraNum = 0;
        }
        // The flag is sent as "1" or "0", not as "true" or "false".
        MapData.put("ItemCheckExtra", String.valueOf(ItemCheckExtraNum));

    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this while building the POST body, so every field must already be in
        // MapData when the constructor returns.
        return MapData;
    }
}
