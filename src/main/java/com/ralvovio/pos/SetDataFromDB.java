/*
 * Fetches catalog, image, default-item, button-price, setting and permission rows from an HTTP
 * JSON service and copies each row into shared stores reached through static fields of Setting and
 * of Permission. A caller picks one request with the op string; the matching case builds a GET
 * JsonObjectRequest and adds it to a single static Volley queue, so data() returns before any data
 * arrives. The Context and the queue are static and shared by all calls, and the queue is built
 * lazily on the first call. Each response listener walks one named JSON array, and a parse failure
 * stops that walk without undoing rows already stored.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetDataFromDB {
        /**
         * Host and port shared by every URL below; the URL constants are computed once when the
         * class is initialised, so assigning ServerIP later does not change the URLs already
         * built.
         */
        static String ServerIP="10.10.34.147:9090";
        /**
         * Each constant is a complete GET endpoint; every one returns a JSON object whose named
         * array is read by the matching case in data().
         */
        final static  String urlKatItem = "http://"+ServerIP+"/json/GetKatItem.php";
        final static String urlKatItemImage = "http://"+ServerIP+"/json/GetKatImage.php";
        final static String urlItem = "http://"+ServerIP+"//json/GetItem.php";
        final static String urlDefaultItem = "http://"+ServerIP+"/json/GetDefaultItem.php";
        final static String urlItemImage = "http://"+ServerIP+"/json/GetItemImage.php";
        final static String urlButtonSetting = "http://"+ServerIP+"/json/GetCashieButtonSetting.php";
        final static String urlSetting = "http://"+ServerIP+"/json/GetSetting.php";
        final static String urlPermission = "http://"+ServerIP+"/json/GetPermission.php";


        /**
         * Last non-null Context handed to data(); it is only used to build the request queue.
         */
        static Context Context;
        /**
         * Created once and reused for every request, so all fetches share one queue.
         */
        static RequestQueue requestQueue;

    /**
     * Valid op values are GetKatimage, GetKat, GetItem, GetDefultItem, GetImageItem,
     * GetButtonSetting, GetSetting and GetPermission, matched exactly and case-sensitively; any
     * other value queues nothing.
     */
    public  static  void data(String op, Context context) {

            // A null context keeps the one stored earlier, so callers may pass null once some call
            // has supplied a context.
            if (context!=null)
            Context=context;

        // The queue is built from the stored Context, so the first call that reaches this point
        // needs a non-null context.
        if (requestQueue==null)
        requestQueue=Volley.newRequestQueue(Context);
        // A String switch throws NullPointerException when op is null.
        switch (op) {
            case "GetKatimage":

                // GET with a null body; Volley calls onResponse with the parsed object or
                // onErrorResponse on failure.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                        (Request.Method.GET, urlKatItemImage, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                JSONArray m_jArry = null;
                                try {
                                    // getJSONArray throws JSONException when the key is missing or
                                    // not an array, which skips the whole loop.
                                    m_jArry = response.getJSONArray("Category_Image");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        int CatID = jo_inside.getInt("CategoryId");
                                        String url = jo_inside.getString("Path");
                                        String CashNumb = jo_inside.getString("Name");
                                        // The JSON Name value is held in CashNumb and CashNum in
                                        // CatTybe, so setKategoriImage receives (CategoryId, Path,
                                        // CashNum, Name) in that order.
                                        int CatTybe = jo_inside.getInt("CashNum");
                                        // One store call per row; if a later row lacks a field,
                                        // the rows before it stay stored and the rest are dropped.
                                        Setting.aarray_getData_itymeFromKategoriID.setKategoriImage(CatID,url,CatTybe,CashNumb);
                                        Log.d(Integer.toString(CatID),url);
                                    }

                                } catch (JSONException e) {
                                    // Only JSONException is caught here; a runtime exception
                                    // thrown by a store call leaves onResponse uncaught.
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or parse error nothing is stored and the caller is
                                // not told, beyond this log line.
                                Log.e("VOLLEY", error.toString());
                            }
                        });


                // Enqueueing returns at once, so code that runs right after data() cannot rely on
                // the stores being filled yet.
                requestQueue.add(jsonObjectRequest);
                break;
            case "GetKat":
                JsonObjectRequest jsonObjectRequest8 = new JsonObjectRequest
                        (Request.Method.GET, urlKatItem, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                JSONArray m_jArry = null;
                                try {
                                    // Category rows; the array order sets the index j passed to
                                    // the store.
                                    m_jArry = response.getJSONArray("Category_Item");
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        int ID = jo_inside.getInt("Id");
                                        String Dec = jo_inside.getString("Dec");
                                        int Tybe = jo_inside.getInt("Tybe");
                                        int Image_Tybe = jo_inside.getInt("Image_Tybe");
                                        int position = jo_inside.getInt("Positions");
                                        // The full array length, the same on every pass; for the
                                        // third of five rows the store gets j=2 and ItmesSize=5.
                                        int ItmesSize=m_jArry.length();

                                        // Arguments are positional and not in read order:
                                        // Image_Tybe comes before Positions, and Tybe comes last.
                                        Setting.aarray_getData_itymeFromKategoriID.setKategori(ItmesSize,j,ID,Dec,Image_Tybe,position,Tybe);
                                        Log.d("ID", Integer.toString(ID));

                                        Log.d(Integer.toString(Image_Tybe), Dec);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });


                requestQueue.add(jsonObjectRequest8);
                break;




            case "GetItem":
                JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest
                        (Request.Method.GET, urlItem, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Item rows carry six channel prices plus tax, category id and
                                    // position.
                                    m_jArry = response.getJSONArray("Item");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        int Id = jo_inside.getInt("Id");
                                        String Dec = jo_inside.getString("Dec");
                                        int Tybe = jo_inside.getInt("Tybe");
                                        int ImageTybe = jo_inside.getInt("Image_Tybe");
                                        double Price_TakeAway = jo_inside.getDouble("Price_TakeAway");
                                        double Price_Table = jo_inside.getDouble("Price_Table");
                                        double Price_Delivery = jo_inside.getDouble("Price_Delivery");

                                        double Price_DriverThru = jo_inside.getDouble("Price_DriverThru");
                                        double Price_OnDial = jo_inside.getDouble("Price_OnDial");
                                        double Price_Online = jo_inside.getDouble("Price_Online");
                                        // Parcode is read as an int, so the JSON value must fit in
                                        // an int.
                                        int Parcode = jo_inside.getInt("Parcode");
                                        double Taxs = jo_inside.getDouble("Taxs");

                                        int KatItem = jo_inside.getInt("Category_Id");

                                        int Positions = jo_inside.getInt("Positions");
                                        int ItmesSize=m_jArry.length();


                                        // Sixteen positional arguments, several of them doubles in
                                        // a row; the order here (TakeAway, Table, Delivery, then
                                        // later OnDial, DriverThru, Online) must match the store's
                                        // parameter order, because a swap would still compile.
                                        Setting.aarray_getData_itymeFromKategoriID.setItemData(j,Id,Dec,ImageTybe,Price_TakeAway,Price_Table,Price_Delivery,KatItem,Positions,Tybe,Taxs,ItmesSize,Price_OnDial,Price_DriverThru,Price_Online,Parcode);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                requestQueue.add(jsonObjectRequest2);

                break;



            case "GetDefultItem":
                JsonObjectRequest jsonObjectRequest3 = new JsonObjectRequest
                        (Request.Method.GET, urlDefaultItem, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Each DefaultItem row pairs an item id with an adapter type.
                                    m_jArry = response.getJSONArray("DefaultItem");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {


                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        Integer ItemID = jo_inside.getInt("ItemId");
                                        Integer adapterType=jo_inside.getInt("AdapterTybe");
                                         // Called once per row with no index or count, so the
                                         // store receives the rows one by one in array order.
                                         Setting.aarray_getData_itymeFromKategoriID.setDefultItemID(ItemID,adapterType);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                requestQueue.add(jsonObjectRequest3);
                break;
            case "GetImageItem":
                JsonObjectRequest jsonObjectRequest4 = new JsonObjectRequest
                        (Request.Method.GET, urlItemImage, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Item image rows are keyed by ItemId rather than by array
                                    // index.
                                    m_jArry = response.getJSONArray("Item_Image");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        int ItemID = jo_inside.getInt("ItemId");
                                        String path = jo_inside.getString("Path");
                                        String ItemName = jo_inside.getString("Name");
                                        int CashNumber = jo_inside.getInt("CashNum");


                                        // Passed as (ItemId, Path, Name, CashNum).
                                        Setting.aarray_getData_itymeFromKategoriID.setItemImage(ItemID,path,ItemName,CashNumber);
                                        Log.d(Integer.toString(ItemID), path);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                requestQueue.add(jsonObjectRequest4);



                break;
            case "GetButtonSetting":
                JsonObjectRequest jsonObjectRequest5 = new JsonObjectRequest
                        (Request.Method.GET, urlButtonSetting, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Each ButtonSetting row gives one button number and its
                                    // price.
                                    m_jArry = response.getJSONArray("ButtonSetting");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        Integer ButtonNum = jo_inside.getInt("ButtonNum");
                                        double ButtonPrice = jo_inside.getDouble("ButtonPrice");

                                        // Button numbers 1 to 6 map to the six price slots on the
                                        // shared Setting instance, and any other number is
                                        // ignored. If two rows share a number the later one wins:
                                        // rows {1, 2.5} then {1, 3.0} leave btnprice1 at 3.0.
                                        // Setting.Setting must be assigned before this response
                                        // arrives.
                                        if (ButtonNum==1)
                                            Setting.Setting.setBtnprice1( ButtonPrice);
                                        if (ButtonNum==2)
                                            Setting.Setting.setBtnprice2( ButtonPrice);
                                        if (ButtonNum==3)
                                            Setting.Setting.setBtnprice3( ButtonPrice);
                                        if (ButtonNum==4)
                                            Setting.Setting.setBtnprice4( ButtonPrice);
                                        if (ButtonNum==5)
                                            Setting.Setting.setBtnprice5( ButtonPrice);
                                        if (ButtonNum==6)
                                            Setting.Setting.setBtnprice6( ButtonPrice);




                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                requestQueue.add(jsonObjectRequest5);
                break;

            case "GetSetting":
                JsonObjectRequest jsonObjectRequest6 = new JsonObjectRequest
                        (Request.Method.GET, urlSetting, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Usually one row; with several rows every scalar setter below
                                    // is overwritten, so the last row wins.
                                    m_jArry = response.getJSONArray("Setting");
                                    Log.d("jsonArray.length", Integer.toString(m_jArry.length()));
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        Integer TabelQty = jo_inside.getInt("TableQty");
                                        int TaxStats = jo_inside.getInt("Tax_Stats");
                                        String TaxName = jo_inside.getString("Tax_Name");
                                        double TaxValue = jo_inside.getDouble("Tax_Value");
                                        // Table_Tybe is parsed, so the key must be present, but
                                        // its value is not stored.
                                        Integer currentTabel = jo_inside.getInt("Table_Tybe");
                                        int cleanTabel = jo_inside.getInt("Table_Clean");
                                        int BillingNum = jo_inside.getInt("BillingNum");
                                        double Service= jo_inside.getDouble("Service");


                                        // setQtyTable appends to the table list without clearing
                                        // it, so a second row or a repeated GetSetting call makes
                                        // the list longer.
                                        Setting.Setting.setQtyTable( TabelQty);
                                        boolean cls=false;
                                        boolean TS=false;
                                        // Only the value 1 turns a flag on; 0, 2 or any other
                                        // value leaves it false.
                                        if (TaxStats==1)
                                        {
                                            TS=true;
                                        }

                                        if (cleanTabel==1)
                                        {
                                            cls=true;
                                        }

                                        // The six setters write the shared Setting instance and
                                        // replace its defaults, for example CleanTabel, which
                                        // starts as true.
                                        Setting.Setting.setTaxsStats( TS);
                                        Setting.Setting.setTaxsName( TaxName);
                                        Setting.Setting.setTaxsAllBills( TaxValue);
                                        Setting.Setting.setCleanTabel( cls);
                                        Setting.Setting.setBillingNum( BillingNum);
                                        Setting.Setting.setService( Service);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                requestQueue.add(jsonObjectRequest6);
                break;
            case "GetPermission":
                JsonObjectRequest jsonObjectRequest7 = new JsonObjectRequest
                        (Request.Method.GET, urlPermission, null, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                JSONArray m_jArry = null;
                                try {

                                    // Permission rows are stored by index j together with the
                                    // total count, in the same way as the category and item rows.
                                    m_jArry = response.getJSONArray("Permission");
                                    for (int j = 0; j < m_jArry.length(); j++) {
                                        JSONObject jo_inside = m_jArry.getJSONObject(j);
                                        int ID = jo_inside.getInt("Id");
                                        String Dec = jo_inside.getString("Name");
                                        // Password is read with getInt, so a non-numeric value
                                        // throws JSONException and stops the walk at this row.
                                        int Password = jo_inside.getInt("Password");
                                        int Disount = jo_inside.getInt("Discount");
                                        int VoidTaxs = jo_inside.getInt("VoidTax");
                                        int Remove_Mincharge = jo_inside.getInt("Remove_Mincharge");
                                        int Refund = jo_inside.getInt("Refund");
                                        int VoidService = jo_inside.getInt("VoidService");
                                        int RemoveDefultItem = jo_inside.getInt("RemoveDefultItem");

                                        boolean RemoveDefultItemBol=false;
                                        boolean Disountbol=false;
                                        boolean VoidTaxsbol=false;
                                        boolean Remove_Minchargebol=false;
                                        boolean Refundbol=false;
                                        boolean VoidServicebol=false;


                                        // Each permission flag is true only when its JSON value is
                                        // exactly 1.
                                        if (VoidService==1)
                                            VoidServicebol=true;

                                        if (Disount==1)
                                            Disountbol=true;

                                        if (VoidTaxs==1)
                                            VoidTaxsbol=true;

                                        if (RemoveDefultItem==1)
                                            RemoveDefultItemBol=true;

                                        if (Remove_Mincharge==1)
                                            Remove_Minchargebol=true;

                                        if (Refund==1)
                                            Refundbol=true;

                                        // Password is passed before the name, although the name is
                                        // read first; the length argument is the full array size
                                        // on every call.
                                        Permission.setPermissionList(j,ID,Password,Dec,Disountbol,VoidTaxsbol,Remove_Minchargebol,m_jArry.length(),Refundbol,VoidServicebol,RemoveDefultItemBol);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("ERRRR", "ERRR");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("VOLLEY", error.toString());
                            }
                        });



                // Permission data arrives asynchronously, like every other case.
                requestQueue.add(jsonObjectRequest7);
                break;
        }
    }
}
