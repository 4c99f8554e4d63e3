/*
 * Posts one refund record to the server's PostNoteAndExtraRefund.php script as string form fields
 * from getParams. The record pairs an item with an extra (itemIdExtra, posExtra) and a quantity.
 * On failure it logs the Volley error and shows a toast, and no local copy is made. Success goes
 * to the caller's listener.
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

class SaveRefundNoteAndExtra extends StringRequest {

    private static String Url = Setting.Setting.MainServerIp + "/PostNoteAndExtraRefund.php";
    private Map<String, String> MapData;
    private SaveRefundNoteAndExtra saveRefundNoteAndExtra = this;

    Context context;

    public SaveRefundNoteAndExtra(final int itemNum, final PostDataToDB postDataToDB, final Context context, final int billingNum, String DayName, int itemStats, int ItemId, String itName,
                                  int posExtra, final int Qty,
                                  int itemIdExtra, final int CashNum, final int Position, boolean ItemCheckExtra, Response.Listener<String> listener) {
        super(Method.POST, Url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(" Err SaveItem", error.toString());
                Toast.makeText(context, "Item refund could not be saved", Toast.LENGTH_LONG).show();
            }
        });

        MapData = new HashMap<String, String>();


        // This is sent without the cash number appended, unlike SaveItem's billing key.
        MapData.put("billingNum", String.valueOf(billingNum));
        MapData.put("DayName", DayName);
        MapData.put("itemStats", Integer.toString(itemStats));
        MapData.put("ItemId", Integer.toString(ItemId));
        MapData.put("ItName", itName);

        MapData.put("posExtra", String.valueOf(posExtra));
        // The key here is spelled "QTY", while SaveItemRefund uses "Qty", and form field names are
        // case sensitive.
        MapData.put("QTY", String.valueOf(Qty));
        MapData.put("itemIdExtra", String.valueOf(itemIdExtra));
        MapData.put("CashNum", String.valueOf(CashNum));
        MapData.put("Position", String.valueOf(Position));

        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        // The database address and name come from the shared Setting fields and are read when each
        // request is built.
        MapData.put("DatabaseName", Setting.Setting.DatabseName);
        int ItemCheckExtraNum;
        if (ItemCheckExtra) {
            ItemCheckExtraNum = 1;
        } else {
            ItemCheckExtraNum = 0;
        }
        // The flag is encoded as "1" or "0", as in the other item requests.
        MapData.put("ItemCheckExtra", String.valueOf(ItemCheckExtraNum));


    }

    @Override
    protected Map<String, String> getParams() {
        return MapData;
    }
}
