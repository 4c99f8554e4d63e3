/*
 * Builds a Volley POST that sends table rows to the server's UpdateDataSync.php script. When
 * RemoveAllRecord is false it sends the rows as a flat list of numbered fields; when it is true it
 * sends a request to clear the table. The row and field counts, table name, sync date, login id
 * and starting row id go with them, and getParams hands the finished map to Volley.
 * parseNetworkResponse makes sure the headers are not null before StringRequest decodes the reply.
 */
package com.ralvovio.pos;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SendDataForSync extends StringRequest {

    private static String Url = Setting.Setting.MainServerIp+ "/UpdateDataSync.php";
    private Map<String,String> MapData;


    public SendDataForSync(List<String[]> DataForSync, String Table_Name, String DatabaseName, int LoginId, String DateSync, int Start_Row_Period, boolean RemoveAllRecord, Response.Listener<String> listener) {
        super(Method.POST, Url, listener, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERRRRRRRR",error.toString());
            }
        });
        // Field counter that starts at 1; after the loops it is one past the last field number.
        int sum = 1;
        MapData = new HashMap<String, String>();
        if (!RemoveAllRecord) {
            // Flatten all rows into numbered fields
            for (int i = 0; i < DataForSync.size(); i++) {
                for (int j = 0; j < DataForSync.get(i).length; j++) {
                    // Fields are numbered row by row: two rows of three values become FildNumber_1
                    // to FildNumber_6, and sum ends at 7.
                    MapData.put("FildNumber_" + Integer.toString(sum), DataForSync.get(i)[j]);
                    // Only the first row is logged, and only when a nonzero starting row id was
                    // given.
                    if (i == 0 && Start_Row_Period != 0) {
                        Log.e(Table_Name, DataForSync.get(i)[j]);
                    }
                    sum++;
                }
            }
            MapData.put("RemoveAllRecord", "0");

            // This sends sum, so the two-by-three example sends rowNumber 7, one more than the
            // number of fields.
            MapData.put("rowNumber", Integer.toString(sum));
            // The field count is taken from the first row only, and an empty list makes get(0)
            // throw IndexOutOfBoundsException.
            MapData.put("CountFild", Integer.toString(DataForSync.get(0).length));
            MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
            MapData.put("DatabaseName", Setting.Setting.DatabseName);

            MapData.put("KeyName", Setting.Setting.KeyName);
        }
        else{
            // Clearing sends no numbered fields and zero counts.
            MapData.put("RemoveAllRecord", "1");

            MapData.put("rowNumber","0");
            MapData.put("CountFild",  "0");
            MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
            MapData.put("DatabaseName", Setting.Setting.DatabseName);

            MapData.put("KeyName", Setting.Setting.KeyName);

        }
        MapData.put("DatabaseName",DatabaseName);
        MapData.put("LoginId",Integer.toString(LoginId));
        MapData.put("Table_Name", Table_Name);
        MapData.put("DateSync", DateSync);
        MapData.put("TableId", Integer.toString(Start_Row_Period));
        MapData.put("DatabaseAddres",  Setting.Setting.DatabaseAddres);
        // A HashMap keeps the last value put for a key, so these final puts decide what is sent
        // for DatabaseName, DatabaseAddres and KeyName.
        MapData.put("DatabaseName",Setting.Setting.DatabseName);

        MapData.put("KeyName", Setting.Setting.KeyName);
    }

    @Override
    protected Map<String, String> getParams() {
        return MapData;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (response.headers == null)
        {
            // cant just set a new empty map because the member is final.
            response = new NetworkResponse(
                    response.statusCode,
                    response.data,
                    Collections.<String, String>emptyMap(), // this is the important line, set an empty but non-null map.
                    response.notModified,
                    response.networkTimeMs);
        }

        // StringRequest reads the headers to pick the charset for decoding the body, so it must
        // receive a non-null map.
        return super.parseNetworkResponse(response);
    }
}
