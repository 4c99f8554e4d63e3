/*
 * Builds a Volley POST that uploads one sale line to the server's PostItem.php script, with every
 * value turned into a string form field that getParams hands to Volley. If the request fails, the
 * error listener stores the line in the local SQLite store and asks PostDataToDB to post line
 * itemNum + 1, so one failed upload does not stop the sequence. Success is handled by the listener
 * the caller passes in.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SaveItem extends StringRequest {

    /**
     * Built once, when the class is first loaded, from the server address in Setting, so later
     * changes to that address do not reach this URL.
     */
    private static String Url = Setting.Setting.MainServerIp+ "/PostItem.php";
    private Map<String,String> MapData;
    private SaveItem saveItem = this;

    Context context;

    public SaveItem(final int itemNum, final PostDataToDB postDataToDB, final Context context, int billingNum, String DayName, int itemStats, int ItemId, String itName,
                    int posExtra, final boolean ExtraCheck,
                    int itemIdExtra, final int CashNum, final int Position, boolean ItemCheckExtra, Response.Listener<String> listener) {
        super(Method.POST, Url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(" Err SaveItem", error.toString());
                String cashNum =String.valueOf(CashNum);
                // This joins strings rather than adding numbers: billingNum 12 and CashNum 3 give
                // "123", which parseInt below turns into 123. A joined value beyond the int range
                // makes parseInt throw.
                String billingNumAndCashNum = String.valueOf(billingNum)+cashNum;

                // Store the item locally when the server could not be reached, then continue with the next one
                if(!ExtraCheck){
                  // Only one of this branch and the ExtraCheck branch runs, because they test a
                  // flag and its negation, and both store status 1.
                  SqliteDB saveItem = new SqliteDB(context);
                  saveItem.SaveItem(Integer.parseInt(billingNumAndCashNum),DayName, CashNum,Position, 1, ItemCheckExtra, ItemId,itName);
                    int SendItemNum = itemNum  + 1 ;
                    postDataToDB.PostItem(SendItemNum);

                }

                if(ExtraCheck){
                    SqliteDB saveItem = new SqliteDB(context);
                    // Extra lines are stored with posExtra and itemIdExtra in place of the item's
                    // own Position.
                    saveItem.SaveItemExtra(Integer.parseInt(billingNumAndCashNum),DayName,1,CashNum,ItemId,posExtra,itemIdExtra,itName,1);

                    int SendItemNum = itemNum  + 1 ;
                    postDataToDB.PostItem(SendItemNum);
                }


            }});
        String CashNumPos =String.valueOf(CashNum);
        // This uses the same billing-plus-cash-number joining as the error path, so the uploaded
        // key matches the locally stored one.
        String billingNumAndCashNumPOs = String.valueOf(billingNum)+CashNumPos;

        MapData = new HashMap<String, String>();


        MapData.put("billingNum",billingNumAndCashNumPOs);
        MapData.put("DayName",DayName);
        MapData.put("itemStats",Integer.toString(itemStats));
        MapData.put("ItemId",Integer.toString(ItemId));
        MapData.put("ItName",itName);

        MapData.put("posExtra",String.valueOf(posExtra));
        // This is sent as "true" or "false", while ItemCheckExtra below is sent as "1" or "0".
        MapData.put("ExtraCheck", String.valueOf(ExtraCheck));
        MapData.put("itemIdExtra", String.valueOf(itemIdExtra));
        MapData.put("CashNum", String.valueOf(CashNum));
        MapData.put("Position", String.valueOf(Position));

        MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
        MapData.put("DatabaseName",Setting.Setting.DatabseName);
        int ItemCheckExtraNum;
        if(ItemCheckExtra){
            ItemCheckExtraNum = 1;
        }
        else{
            ItemCheckExtraNum = 0;
        }
        MapData.put("ItemCheckExtra", String.valueOf(ItemCheckExtraNum));




    }

    @Override
    protected Map<String, String> getParams() {
        return MapData;
    }
}
