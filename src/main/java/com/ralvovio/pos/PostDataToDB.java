/*
 * Sends point-of-sale data to a server through Volley and applies each reply to local SQLite
 * tables, static sync state or an open dialog. The sending methods copy their arguments into
 * instance fields and call SendData with an action string and an integer. SendData builds the
 * matching request object and one listener, whose switch on the action handles the reply.
 * Multi-step work is chained through replies: the item and refund lists go out one index at a
 * time, with each reply sending the next, and the first-time day setup walks through steps 0, 1
 * and 2 the same way.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields fall into groups by action: bill values for SaveBill, client and address values for the
 * dialog actions, sync values for the three sync actions, bill-number values, and the two pending
 * item lists. Each group is overwritten by the next call of its action.
 */
public class PostDataToDB {
    /**
     * This and the other bill fields are filled only by SaveBill and read only when the Billing
     * request is built.
     */
    private int CheckRefund;
    private int RefundUserId;
    private double PriceAftRefund;
    private boolean VoidService;
    private boolean VoidTaxs;
    private boolean VoidMinemumCharge;
    /**
     * Day name for the bill-number requests. The reply handler for the 555555 code sends it back
     * together with sbillNumber.
     */
    private String sBillDate;
    private int check;
    /**
     * getBillNum resets this to 0, while InsertBillNum and SaveBillNum set it to the number they
     * are given.
     */
    private int sbillNumber;
    private String Address;
    private int PepQTY;
    /**
     * Set only by CheckDay_Start_FirstTime with type 0. Steps 1 and 2 and the reply handling reuse
     * it to show errors, show the final toast and dismiss its progress dialog.
     */
    private Main_Layout main_layout;
    private boolean RemoveAllRecord;
    private String DayName;
    /**
     * Counts replies to GeDataForCheckSync. It is only incremented, never read, in this class.
     */
    private int checeknum=0;
    /**
     * Bill number and day name stored by CheckRefundPrem and sent with every CheckItemRefund
     * request.
     */
    private int checkReBillNUmber;
    private String checkReDayName;
    private int DatabaseId1;
    /**
     * Pending items, indexed by position. The SaveItem chain and the note-and-extra refund chain
     * both read it by index and clear it once their index runs past the end.
     */
    ArrayList<PremsSaveItem> PremsSaveItem = new ArrayList<>();
    /**
     * Pending refund items for the RefundItem chain, filled by SavePemsItemRefund and cleared once
     * PostItemRefund runs past the last index.
     */
    ArrayList<PremsSaveItemRefund> PremsSaveItemRefund = new ArrayList<>();
    private int billingNum;
    private String ShiftName;
    private String DateNowWithTime;
    private int AdapterTybe;
    private int CashNum;
    private String BillingTybe;
    private double Taxs;
    private double Discount;
    private double MinemumChargePrice;
    private double FinalPrice;
    private String CardNumber;
    private int UserSystemId;
    private int DiscountUserId;
    private int TaxsUserId;
    private String CradName;
    private int MinemumChargeUserid;
    private double Service;
    private int ServicesUserId;
    private int ClientId;
    private int CountryCode;
    private int PhoneNumber;
    private String FirstName;
    private String LastName;
    private String Comment;
    private int LoginId;
    private String DatabaseName;
    private String Middlename;
    private int AddressId;
    /**
     * In every address and client reply branch, this dialog's progress dialog is dismissed and the
     * dialog is closed. The address branches also update the MainFragment lists it exposes.
     */
    private Client_information FragmentSaveAndAddAddress;
    private String UserName;
    private String UserNameTax;
    private String UserNameDis;
    /**
     * Last bill number accepted from the server. setGbillNumber also mirrors it into
     * SqliteDB.NumFromServ.
     */
    private int gbillNumber;
    private String UserNameServ;
    private String DateSync;
    private String UserNameRefund;
    /**
     * Rows to upload for the table named in Table_Name, passed unchanged to the SendDataForSync
     * request.
     */
    private List<String[]> listSysncData;
    /**
     * Replaced with a new list on every table download or first-time setup reply. Each entry is
     * one server row flattened to strings.
     */
    private List<String[]> listSysncGetData;
    private String Table_Name;
    private int ClinetId;
    private int TableId;
    private int TableNum;
    /**
     * Fetched from MySingleton on the first send and kept for later sends.
     */
    private RequestQueue requestQueue;
    private Context context;
    /**
     * Returns 0 until a bill-number reply has passed through setGbillNumber.
     */
    public int getGbillNumber() {
        return gbillNumber;
    }

    /**
     * Besides keeping the number, it writes the value to the static SqliteDB.NumFromServ and then
     * runs SqliteDB.checkBillNumFromSQandServ. Calling it therefore changes state shared outside
     * this object.
     */
    public void setGbillNumber(int gbillNumber) {
        this.gbillNumber = gbillNumber;
        SqliteDB.NumFromServ=gbillNumber;
        SqliteDB.checkBillNumFromSQandServ();
    }
    /**
     * The context is kept for the request queue, toasts, SqliteDB instances and the request
     * objects that take it.
     */
    public PostDataToDB(Context context) {
        this.context = context;
    }
    /**
     * Sends new text for an existing address. The reply handler replaces the entry in
     * MainFragment.ListAddress whose idAddress equals AddressId, then closes the dialog.
     */
    public void EditAddress(int AddressId, String Address,Client_information FragmentSaveAndAddAddress) {
        this.Address = Address;
        this.AddressId=AddressId;
        this.FragmentSaveAndAddAddress=FragmentSaveAndAddAddress;

        SendData("EditAddress", 0);

    }

    /**
     * Sends a new address for ClientId. The reply adds it to MainFragment's lists with the id the
     * server returns, or with a local id when the server answers 555555 or the reply cannot be
     * parsed.
     */
    public void SaveAddress(int ClientId,String Address,Client_information FragmentSaveAndAddAddress) {
        this.Address = Address;
        this.ClientId=ClientId;
        this.FragmentSaveAndAddAddress=FragmentSaveAndAddAddress;

        SendData("AddNewAddress", 0);

    }
    /**
     * Stores every client field, but the PostEditClientInfo request built in SendData takes all of
     * them except Address. The reply only shows a toast and closes the dialog.
     */
    public void EditClientInfo(int ClientId, int CountryCode, int PhoneNumber, String FirstName, String Middlename, String LastName, String Comment, String Address,Client_information FragmentSaveAndAddAddress) {
        this.ClientId=ClientId;
        this.CountryCode = CountryCode;
        this.PhoneNumber = PhoneNumber;
        this.FirstName = FirstName;
        this.Middlename = Middlename;
        this.LastName=LastName;
        this.Comment=Comment;
        this.Address=Address;
        this.FragmentSaveAndAddAddress=FragmentSaveAndAddAddress;
        SendData("EditClientInfo", 0);

    }
    /**
     * Same fields as EditClientInfo minus the client id. Here Address is passed to the request,
     * and the reply's success flag is read from the key Address.
     */
    public void AddNewclientInfo(int CountryCode, int PhoneNumber, String FirstName, String Middlename, String LastName, String Comment, String Address,Client_information FragmentSaveAndAddAddress) {
        this.CountryCode = CountryCode;
        this.PhoneNumber = PhoneNumber;
        this.FirstName = FirstName;
        this.Middlename = Middlename;
        this.LastName=LastName;
        this.Comment=Comment;
        this.Address=Address;
        this.FragmentSaveAndAddAddress=FragmentSaveAndAddAddress;
        SendData("AddNewclientInfo", 0);

    }
    /**
     * Uploads the rows of one table, passing check and RemoveAllRecord to the request as given. On
     * a positive reply naming a nonzero table id, the local sync rows for that table are handled
     * through SqliteDB.
     */
    public void SendDataForSync(List<String[]> listSysncData, String Table_Name, String DatabaseName, int LoginId, String DateSync,int check,boolean RemoveAllRecord) {
        this.Table_Name=Table_Name;
        this.DatabaseName=DatabaseName;
        this.LoginId=LoginId;
        this.listSysncData=listSysncData;
        this.DateSync=DateSync;
        this.check=check;
        this.RemoveAllRecord=RemoveAllRecord;
        SendData("SendDataForSync", 0);
    }
    /**
     * Downloads the rows of one table. The integer 1 passed to SendData is not used by this
     * action. DateSync is kept because the reply handler writes it to SQLite along with the rows.
     */
    public void GetDataFromTableForSync(String DatabaseNameAd,int LoginId, String Table_Name, String DateSync,int TableId) {
        this.DatabaseName=DatabaseNameAd;
        this.LoginId=LoginId;
        this.Table_Name=Table_Name;
        this.DateSync=DateSync;
        this.TableId=TableId;
        SendData("GetDataFromTableForSync", 1);
    }
    /**
     * Asks the server for the per-table sync dates. The reply refills SyncDatabase.listMsql and
     * then calls SyncDatabase.CheckDate.
     */
    public void GeDataForCheckSync(String DatabaseNameAd,int LoginId) {
        this.DatabaseName=DatabaseNameAd;
        this.LoginId=LoginId;
        SendData("GeDataForCheckSync", 1);
    }
    /**
     * Sends nothing; it only stores the values that every later CheckItemRefund request carries.
     * Call it before PostItemRefund(-1) or PostNoteAndExtraRefund(-4), or those requests carry 0
     * and null.
     */
    public void CheckRefundPrem(int checkReBillNUmber, String checkReDayName) {


        this.checkReBillNUmber=checkReBillNUmber;
        this.checkReDayName=checkReDayName;
    }
    /**
     * Copies every bill value into fields and sends one Billing request, whose reply is only
     * logged. PriceAftRefund is a boxed Double unboxed into a double field, so passing null throws
     * NullPointerException.
     */
    public void SaveBill(int billingNum, String DayName, String ShiftName, String DateNowWithTime, int AdapterTybe, int CashNum, String BillingTybe, double Taxs, double Discount, double MinemumChargePrice, double FinalPrice, String CradName, String CardNumber, int DiscountUserId, int TaxsUserId, int UserSystemId, double Service, int ServicesUserId, int CheckRefund, int RefundUserId, Double PriceAftRefund,boolean VoidService,boolean VoidTaxs,boolean VoidMinemumCharge,int MinemumChargeUserid,int ClinetId,int PepQTY,int TableNum) {

        this.billingNum=billingNum;
        this.DayName=DayName;
        this.ShiftName=ShiftName;
        this.DateNowWithTime=DateNowWithTime;
        this.AdapterTybe=AdapterTybe;
        this.MinemumChargePrice=MinemumChargePrice;
        this.CashNum=CashNum;
        this.BillingTybe=BillingTybe;
        this.Taxs=Taxs;
        this.Discount=Discount;
        this.FinalPrice=FinalPrice;
        this.CardNumber=CardNumber;
        this.CashNum=CashNum;
        this.DiscountUserId=DiscountUserId;
        this.TaxsUserId=TaxsUserId;
        this.UserSystemId=UserSystemId;
        this.CradName=CradName;
        this.Service=Service;
        this.ServicesUserId=ServicesUserId;
        this.CheckRefund = CheckRefund;
        this.RefundUserId = RefundUserId;
        this.PriceAftRefund = PriceAftRefund;
        this.VoidMinemumCharge=VoidMinemumCharge;
        this.VoidService=VoidService;
        this.VoidTaxs=VoidTaxs;
        this.MinemumChargeUserid=MinemumChargeUserid;
        this.ClinetId=ClinetId;
        this.PepQTY=PepQTY;
        this.TableNum=TableNum;
        SendData("SaveBill", 0);
    }
    /**
     * Sends the item at index i. Each SaveItem reply calls this again with i + 1, so PostItem(0)
     * after filling PremsSaveItem walks the whole list one request at a time. With three items the
     * calls are 0, 1 and 2, then 3, which clears the list.
     */
    public void PostItem(int i) {

        if (PremsSaveItem.size() > i) {
            SendData("SaveItem", i);
            Log.e("SaveItem", String.valueOf(i));
        } else {
            // Reached once the index passes the last item, and straight away when the list is
            // empty.
            PremsSaveItem.clear();

        }

    }
    /**
     * Runs the refund chain. i = -1 first sends a CheckItemRefund request carrying -1, or -3 when
     * no refund items are stored; only the -1 reply starts the items at 0. Each RefundItem reply
     * calls this with i + 1. Past the end, a final check with -2 is sent and the list is cleared.
     */
    public void PostItemRefund(int i) {

        if (i == -1) {

            if (PremsSaveItemRefund.isEmpty()) {
                SendData("CheckItemRefund", -3);
            } else {
                SendData("CheckItemRefund", i);
            }

        } else if (PremsSaveItemRefund.size() > i) {


            SendData("RefundItem", i);
        } else {


            // The request is built inside SendData before the clear runs, and a CheckItemRefund
            // request does not read the list, so the clear does not affect it.
            SendData("CheckItemRefund", -2);
            PremsSaveItemRefund.clear();
        }
    }
    /**
     * Inserts with List.add(index, element), which shifts later entries up and throws
     * IndexOutOfBoundsException when i exceeds the current size. Filling indexes 0, 1 and 2 in
     * order simply appends.
     */
    public void SavePemsItemRefund(int i, int billingNum, String DayName, int Qty, int ItemId, String ItemName, int Positions, int CasheNumber, boolean ItemCheckExtra) {
        PremsSaveItemRefund.add(i, new PremsSaveItemRefund());
        PremsSaveItemRefund.get(i).billingNum = billingNum;
        PremsSaveItemRefund.get(i).DayName = DayName;
        PremsSaveItemRefund.get(i).Qty = Qty;
        PremsSaveItemRefund.get(i).ItemId = ItemId;
        PremsSaveItemRefund.get(i).ItemName = ItemName;
        PremsSaveItemRefund.get(i).Positions = Positions;
        PremsSaveItemRefund.get(i).CasheNumber = CasheNumber;
        PremsSaveItemRefund.get(i).ItemCheckExtra = ItemCheckExtra;

    }
    /**
     * Stores an extra or note line at index i, under the same insert rule as SavePemsItemRefund.
     * It sets QTY and posExtra but leaves Position and itemCheckExtra at their defaults.
     */
    public void SavePemsSaveandExtra(int i, int billingNum, String DayName, int id_Status_RefControl, int CasheNum, int itemId, String itemName, int position, boolean itemsCheckExtra, int itemIdExtra, int Qty) {
        PremsSaveItem.add(i, new PremsSaveItem());
        PremsSaveItem.get(i).billingNum = billingNum;
        PremsSaveItem.get(i).DayName = DayName;
        PremsSaveItem.get(i).ItemStats = id_Status_RefControl;
        PremsSaveItem.get(i).ItemId = itemId;
        PremsSaveItem.get(i).ItemName = itemName;
        PremsSaveItem.get(i).posExtra = position;
        PremsSaveItem.get(i).Extrachek = itemsCheckExtra;
        PremsSaveItem.get(i).itemIdExtra = itemIdExtra;
        PremsSaveItem.get(i).CasheNum = CasheNum;
        PremsSaveItem.get(i).QTY = Qty;
        Log.e("itemIdExtra", String.valueOf(itemIdExtra));
    }
    /**
     * Stores a plain item at index i. The extra fields are zeroed and Extrachek is forced to
     * false, while itemCheckExtra keeps the value passed in.
     */
    public void SavePemsItem(int i, int billingNum, String DayName, int CasheNum, int position, int id_Status_RefControl, int itemId, String itemName,boolean itemCheckExtra) {
        PremsSaveItem.add(i, new PremsSaveItem());
        PremsSaveItem.get(i).billingNum = billingNum;
        PremsSaveItem.get(i).DayName = DayName;
        PremsSaveItem.get(i).ItemStats = id_Status_RefControl;
        PremsSaveItem.get(i).ItemId = itemId;
        PremsSaveItem.get(i).ItemName = itemName;
        PremsSaveItem.get(i).Extrachek = false;
        PremsSaveItem.get(i).posExtra = 0;
        PremsSaveItem.get(i).itemIdExtra = 0;
        PremsSaveItem.get(i).CasheNum = CasheNum;
        PremsSaveItem.get(i).Position = position;
        PremsSaveItem.get(i).itemCheckExtra=itemCheckExtra;
    }
    /**
     * Asks the server for a day's bill number, using request code 111111 and bill number 0. The
     * reply may pass a number to setGbillNumber or trigger InsertBillNum.
     */
    public void getBillNum(String sDayName) {
        this.sBillDate=sDayName;
        sbillNumber = 0;
        SendData("getBillNum", 111111);
    }
    /**
     * Sends the bill number with request code 55. The getBillNum reply handler also calls this
     * when the server answers 555555 or 999999.
     */
    public void InsertBillNum(int sbillNum,String sDayName){
        this.sBillDate = sDayName;
        this.sbillNumber = sbillNum;
        SendData("getBillNum", 55);


    }
    /**
     * Same as InsertBillNum, but with request code 333333.
     */
    public void SaveBillNum(int sbillNum,String sDayName){
        this.sBillDate = sDayName;
        this.sbillNumber = sbillNum;
        SendData("getBillNum", 333333);


    }
    /**
     * Builds one listener for the action, then creates the request for the same action, adds it to
     * the queue and clears the queue's cache. ItemNumber is an item index for the item chains, a
     * status or step code for CheckItemRefund and the setup steps, and a request code for
     * getBillNum.
     */
    private void SendData(String SendForHow, int ItemNumber) {
        // The app's one RequestQueue is used. Its dispatchers run requests in parallel, so
        // requests from separate calls are not ordered against each other. The item chains keep
        // their order only because each response triggers the next send.
        if (requestQueue == null) {
            requestQueue = MySingleton.getInstance(context).getRequestQueue();
        }
        // The listener captures SendForHow and ItemNumber as they were for this send. It reads
        // every other value from the instance fields when the reply arrives, so a later call on
        // this object changes what the reply handling sees.
        Response.Listener<String> listener2 = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every action SendData sends has a case here. Each case catches its own
                // JSONException, so a malformed reply only logs or shows a message.
                switch (SendForHow) {

                    // The bill reply is only logged. A false Done and a parse failure both leave
                    // local data unchanged.
                    case "SaveBill":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean DoneRequest = jsonObject.getBoolean("Done");
                            if (DoneRequest) {

                                Log.d("999", "999");

                            } else {

                                Log.d("888", "888");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage());
                        }
                        break;

                    case "SaveItem":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean DoneRequest = jsonObject.getBoolean("Done");

                            // Once Done has been read, the next item is sent whatever its value. A
                            // reply that fails to parse or lacks Done stops the chain, leaving
                            // PremsSaveItem uncleared.
                            PostItem(ItemNumber + 1);
                            if (DoneRequest) {
                                Log.d("ok", String.valueOf(ItemNumber + 1));
                            } else {

                                Log.d("noo", "noo");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage());
                        }
                        break;

                    case "EditAddress":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean DoneRequest = jsonObject.getBoolean("Address");
                            if (DoneRequest) {
                                // Success, failure and an unparsable reply all give the local list
                                // the new text, refresh the spinner and close the dialog; only the
                                // toast differs. The loop changes every entry whose id matches,
                                // not just the first.
                                for (int i = 0; i < FragmentSaveAndAddAddress.MainFragment.idAddress.size(); i++) {
                                    if (FragmentSaveAndAddAddress.MainFragment.idAddress.get(i) == AddressId) {
                                        FragmentSaveAndAddAddress.MainFragment.ListAddress.set(i, Address);

                                    }
                                }
                                FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();

                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            } else {
                                Toast.makeText(context, "Sorry Cant Save Address", Toast.LENGTH_LONG).show();
                                for (int i = 0; i < FragmentSaveAndAddAddress.MainFragment.idAddress.size(); i++) {
                                    if (FragmentSaveAndAddAddress.MainFragment.idAddress.get(i) == AddressId) {
                                        FragmentSaveAndAddAddress.MainFragment.ListAddress.set(i, Address);

                                    }
                                }
                                FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();

                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry can't connect to server", Toast.LENGTH_LONG).show();
                            for (int i = 0; i < FragmentSaveAndAddAddress.MainFragment.idAddress.size(); i++) {
                                if (FragmentSaveAndAddAddress.MainFragment.idAddress.get(i) == AddressId) {
                                    FragmentSaveAndAddAddress.MainFragment.ListAddress.set(i, Address);

                                }
                            }
                            FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();

                            FragmentSaveAndAddAddress.progressDialog.dismiss();
                            FragmentSaveAndAddAddress.dismiss();
                        }
                        break;

                    case "EditClientInfo":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean DoneRequest = jsonObject.getBoolean("Done");
                            if (DoneRequest) {

                                Toast.makeText(context, "Data has been saved", Toast.LENGTH_LONG).show();
                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            } else {
                                Toast.makeText(context, "Sorry Cant Save Data", Toast.LENGTH_LONG).show();
                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry can't connect to server", Toast.LENGTH_LONG).show();
                            FragmentSaveAndAddAddress.progressDialog.dismiss();
                            FragmentSaveAndAddAddress.dismiss();
                        }
                        break;

                    case "AddNewAddress":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int DoneRequest = jsonObject.getInt("Address");
                            // 555555 is a reserved reply value, not an id. In that case, and when
                            // the reply cannot be parsed, the address is still added locally with
                            // the current list size as its id; with 3 ids stored, the new id is 3.
                            if (DoneRequest == 555555) {
                                Toast.makeText(context, "Sorry Cant Save Address", Toast.LENGTH_LONG).show();
                                FragmentSaveAndAddAddress.MainFragment.ListAddress.add(Address);
                                FragmentSaveAndAddAddress.MainFragment.idAddress.add(FragmentSaveAndAddAddress.MainFragment.idAddress.size());
                                FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();

                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            } else {
                                Log.e("Address", Address);

                                FragmentSaveAndAddAddress.MainFragment.ListAddress.add(Address);
                                // Any other value is taken as the server's id for the new address.
                                FragmentSaveAndAddAddress.MainFragment.idAddress.add(DoneRequest);
                                FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();


                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry can't connect to server", Toast.LENGTH_LONG).show();
                            FragmentSaveAndAddAddress.MainFragment.ListAddress.add(Address);
                            FragmentSaveAndAddAddress.MainFragment.idAddress.add(FragmentSaveAndAddAddress.MainFragment.idAddress.size());
                            FragmentSaveAndAddAddress.MainFragment.RefreshSpinner();

                            FragmentSaveAndAddAddress.progressDialog.dismiss();
                            FragmentSaveAndAddAddress.dismiss();
                        }
                        break;

                    case "AddNewclientInfo":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As in EditAddress, the success flag is read from the key Address.
                            boolean DoneRequest = jsonObject.getBoolean("Address");
                            if (DoneRequest) {
                                Toast.makeText(context, "Customer information saved", Toast.LENGTH_LONG).show();
                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();
                            } else {
                                Toast.makeText(context, "Sorry can't connect to server", Toast.LENGTH_LONG).show();
                                FragmentSaveAndAddAddress.progressDialog.dismiss();
                                FragmentSaveAndAddAddress.dismiss();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "can't save information ", Toast.LENGTH_LONG).show();
                            FragmentSaveAndAddAddress.progressDialog.dismiss();
                            FragmentSaveAndAddAddress.dismiss();
                        }
                        break;

                    case "SendDataForSync":
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("Data", jsonObject.toString());
                            // Done is an array: element 0 holds the done flag, table id and table
                            // name, and element 1 holds the ids to mark.
                            JSONArray jsonArray = jsonObject.getJSONArray("Done");

                            boolean DoneRequest = jsonArray.getJSONArray(0).getBoolean(0);

                            int TableId = jsonArray.getJSONArray(0).getInt(1);
                            String TableName = jsonArray.getJSONArray(0).getString(2);
                            int ArraySize = jsonArray.getJSONArray(1).length();


                            // A table id of 0 or a false flag leaves local data untouched. For
                            // Done [[true, 18, name], [4, 9]], ids 4 and 9 go to UpdateCheckSync,
                            // because 18 and 7 are the only ids that get that call.
                            // DeleteValueInTableForSync then runs for the table.
                            if (TableId != 0) {
                                if (DoneRequest) {
                                    List<Integer> list1 = new ArrayList<>();
                                    for (int k = 0; k < ArraySize; k++) {
                                        list1.add(k, jsonArray.getJSONArray(1).getInt(k));


                                    }
                                    SqliteDB sqliteDB = new SqliteDB(context);
                                    if (TableId == 18 || TableId == 7) {
                                        sqliteDB.UpdateCheckSync(TableName, TableId, list1);
                                    }


                                    sqliteDB.DeleteValueInTableForSync(TableName, TableId);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();


                        }
                        break;
                    case "GetDataFromTableForSync":

                        // A new list per reply, so each reply starts from an empty list.
                        listSysncGetData = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.get("GetData").toString();

                            // GetData is [rows, [table name, table id]]. Each row object is copied
                            // into a String array in the order names() lists its keys.
                            JSONArray array = jsonObject.getJSONArray("GetData").getJSONArray(0);
                            JSONArray array2 = jsonObject.getJSONArray("GetData").getJSONArray(1);
                            int TableId = array2.getInt(1);
                            Log.d("Table_Name 99",array2.getString(0));
                            if (array.length() != 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject2 = array.getJSONObject(i);

                                    listSysncGetData.add(i, new String[jsonObject2.length()]);
                                    for (int j = 0; j < jsonObject2.length(); j++) {
                                        String Key = jsonObject2.names().getString(j);


                                        (listSysncGetData.get(i))[j] = jsonObject2.getString(Key);


                                    }
                                }
                            }
                            // Rows are written under the table name from the reply, together with
                            // the requested DateSync. Any table id except 19 and 1 also sets
                            // SyncDatabase.SendNotiMessge.
                            if (listSysncGetData.size() > 0) {
                                SqliteDB sqliteDB = new SqliteDB(context);
                                sqliteDB.SyncSaveDatatoSqli(listSysncGetData, array2.getString(0), DateSync);

                                if (TableId != 19&&TableId!=1) {
                                    SyncDatabase.SendNotiMessge=true;
                                }
                            }
                            boolean Send = false;
                            // Tables whose sync date is still updated when the server returns no rows
                            if (TableId == 1 || TableId == 3 ||TableId==4
                                    ||TableId == 5 || TableId == 8
                                    ||TableId == 10 || TableId == 11 ||TableId==19
                                    || TableId == 23
                                    ||TableId == 24 ||TableId == 25||TableId==26
                                    ||TableId == 27 ||TableId == 30 ||TableId==31
                                    ||TableId == 32) {
                                Send = true;
                            }
                            // With no rows and a listed id, DeleteandUpdateDateforSysnc receives
                            // the Table_Name field set by GetDataFromTableForSync. An id outside
                            // the list, such as 7, changes nothing locally when no rows arrive.
                            if (listSysncGetData.size() == 0&&Send) {

                                    SqliteDB sqliteDB = new SqliteDB(context);
                                    sqliteDB.DeleteandUpdateDateforSysnc(Table_Name, DateSync);

                                if (TableId != 19&&TableId!=1) {
                                    SyncDatabase.SendNotiMessge=true;
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Err1", e.getMessage());


                        }
                        break;
                    case "GeDataForCheckSync":
                        // The counter and the cleared list change before parsing. An unparsable
                        // reply therefore leaves SyncDatabase.listMsql empty and CheckDate is not
                        // called.
                        ++checeknum;
                        SyncDatabase.listMsql.clear();
                        JSONObject jsonObject = null;
                        try {

                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            break;
                        }

                        try {
                            // Entries are read from GetSync[0]. Each object needs Date, "Table Id"
                            // (with a space) and TableName, or parsing stops at that entry.
                            JSONArray array = jsonObject.getJSONArray("GetSync").getJSONArray(0);
                            Log.d("jsonArray.length()", Integer.toString(array.length()));

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject jsonObject2 = array.getJSONObject(i);
                                SyncDatabase.listMsql.add(i, new SnyDataTybe());
                                SyncDatabase.listMsql.get(i).Date = jsonObject2.getString("Date");
                                SyncDatabase.listMsql.get(i).id = jsonObject2.getInt("Table Id");
                                SyncDatabase.listMsql.get(i).TableName = jsonObject2.getString("TableName");


                                // CheckDate runs at most once, after the last entry is stored, so
                                // it sees the full list. An empty array never calls it.
                                if (i == array.length() - 1) {


                                    Log.e("Last Table Synsc", jsonObject2.getString("TableName"));

                                        SyncDatabase.CheckDate();

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();


                        }
                        break;
                    case "getBillNum":
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                            // Number is either a bill number or one of the codes 111111, 222222,
                            // 444444, 555555 and 999999, which the ifs below test one by one.
                            int id = jsonObject1.getInt("Number");
                            Log.d("Number", Integer.toString(id));

                            // Resends the stored number and day through InsertBillNum, which
                            // starts another getBillNum exchange with code 55.
                            if(id==555555) {
                                InsertBillNum(sbillNumber, sBillDate);
                            }
                            // Writes 999999 to SqliteDB.NumFromServ, then inserts on the server
                            // the number read from SQLite for Setting.Setting.DayName, not the
                            // stored sbillNumber.
                            if(id==999999) {
                                SqliteDB.NumFromServ=999999;
                                SqliteDB sqliteDB = new SqliteDB(context);
                                InsertBillNum(sqliteDB.getBillingNumsFromSqlite(Setting.Setting.DayName), Setting.Setting.DayName);

                            }
                            // A value outside the listed codes, such as 42, is taken as the
                            // server's bill number. 111111 and 444444 match no branch and do
                            // nothing.
                            if(id!=111111&&id!=555555&&id!=222222&&id!=444444&&id!=999999) {
                                setGbillNumber(id);
                                Log.d("GetbillNumber","Server");
                            }
                            if(id==222222){

                                Log.d("Save","Server");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage());
                        }
                        break;
                    case "RefundItem":
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            Log.d("ItemNumber", response.toString());
                            boolean DoneRequest = jsonObject1.getBoolean("Done");
                            // Once Done has been read, the next refund item is sent whatever its
                            // value. A reply without a readable Done stops the chain.
                            PostItemRefund(ItemNumber + 1);
                            if (DoneRequest) {
                                Log.d("ok", "ok");
                            } else {

                                Log.d("noo", "noo");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage().toString());
                        }
                        break;
                    case "RefundNoteAndExtra":
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            Log.d("ItemNumber", response.toString());
                            boolean DoneRequest = jsonObject1.getBoolean("Done");
                            // Same pattern for the note and extra refunds, advancing through
                            // PremsSaveItem.
                            PostNoteAndExtraRefund(ItemNumber + 1);
                            if (DoneRequest) {
                                Log.d("ok", "ok");
                            } else {

                                Log.d("noo", "noo");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage().toString());
                        }
                        break;
                    case "CheckItemRefund":
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // ItemNumber is the code this check was sent with. -1 starts the
                            // refund items and -4 starts the note and extra refunds, both before
                            // Done is read, while -2, -3, -5 and -6 start nothing. An unparsable
                            // reply starts neither chain.
                            if (ItemNumber == -1) {

                                PostItemRefund(0);
                            }
                            if (ItemNumber == -4) {

                                PostNoteAndExtraRefund(0);
                            }
                            boolean DoneRequest = jsonObject1.getBoolean("Done");

                            if (DoneRequest) {
                                Log.d("ok", "ok");
                            } else {

                                Log.d("noo", "noo");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Errr", e.getMessage());
                        }
                        break;

                    // Steps 0, 1 and 2 sync Days_Start, Work_Shifts and Billg_Count in turn
                    case "CheckDay_StartFirstTime":

                        // The step comes back in GetData[1][0] rather than from ItemNumber, and
                        // both the column rewrites and the next step depend on it.
                        listSysncGetData = new ArrayList<>();
                        String JsonString="";

                        try {

                            JSONObject jsonObject1 = new JSONObject(response);
                            JsonString = jsonObject1.get("GetData").toString();
                            JSONArray array = jsonObject1.getJSONArray("GetData").getJSONArray(0);
                            int Size=jsonObject1.getJSONArray("GetData").getJSONArray(1).getInt(0);

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject2 = array.getJSONObject(i);

                                    listSysncGetData.add(i, new String[jsonObject2.length()]);
                                    for (int j = 0; j < jsonObject2.length(); j++) {
                                        String Key = jsonObject2.names().getString(j);
                                        // Column positions follow the order of names(). Step 0
                                        // overwrites column 5 and step 1 overwrites column 6 with
                                        // "2", and their other columns turn 0000-00-00 00:00:00
                                        // into the string Null. For a step-1 row, index 6 becomes
                                        // "2" and a zero date at index 3 becomes Null.
                                        if(j==5&&Size==0){

                                            (listSysncGetData.get(i))[j] ="2";
                                        }
                                        if(j==6&&Size==1){

                                            (listSysncGetData.get(i))[j] ="2";
                                        }
                                        if (j!=6&&Size==1) {
                                            String ValueShift=jsonObject2.getString(Key);
                                            if(ValueShift.equals("0000-00-00 00:00:00")){
                                                ValueShift="Null";
                                            }
                                            (listSysncGetData.get(i))[j] = ValueShift;
                                        }
                                        if (j!=5&&Size==0) {
                                            String ValueShift=jsonObject2.getString(Key);
                                            if(ValueShift.equals("0000-00-00 00:00:00")){
                                                ValueShift="Null";
                                            }
                                            (listSysncGetData.get(i))[j] = ValueShift;
                                        }
                                        // Step 2 copies every value unchanged, with no column
                                        // overwritten and no date turned into Null.
                                        if(Size==2){
                                            String ValueShift=jsonObject2.getString(Key);

                                            (listSysncGetData.get(i))[j] =ValueShift;

                                        }

                                    }
                                }



                            // An empty row array skips SyncDay_Start but still moves on to the
                            // next step below.
                            if (listSysncGetData.size() > 0) {
                                String TableName="";
                                if(Size==2){

                                    TableName="Billg_Count";
                                }
                                else if(Size==1){

                                    TableName="Work_Shifts";
                                }
                                else if(Size==0){

                                    TableName="Days_Start";
                                }
                                SqliteDB sqliteDB = new SqliteDB(context);
                                sqliteDB.SyncDay_Start(listSysncGetData,TableName);

                            }

                            // Each step sends the next one from inside its reply, so the three
                            // requests run one after another. Step 2 ends the chain by dismissing
                            // the dialog.
                            if(Size==0){


                                CheckDay_Start_FirstTime(1,main_layout);

                            }
                            if(Size==1){


                                CheckDay_Start_FirstTime(2,main_layout);

                            }
                            if(Size==2) {

                                main_layout.progressDialog.dismiss();
                                main_layout.TostShow("Setup is Complete");

                            }

                        } catch (JSONException e) {
                            // A parse error stops the chain at this step and shows the message
                            // through main_layout.
                            e.printStackTrace();
                            Log.e("Err1", JsonString.toString());
                            main_layout.showErrmsg("Err", e.getMessage());
                        }


                        break;



                }

            }
        };




        if (SendForHow.equals("EditAddress")) {
            PostEditAddress editAddressRequest = new PostEditAddress(Address, AddressId, "dsd", FragmentSaveAndAddAddress,context, listener2);
            requestQueue.add(editAddressRequest);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("CheckDay_StartFirstTime")) {
            // Reads the database id and name from Setting.Setting at send time and passes
            // ItemNumber as the step, together with the main_layout stored by step 0.
            CheckDay_StartFirstTime CheckDay_StartFirstTime = new CheckDay_StartFirstTime(Setting.Setting.DatabseId,Setting.Setting.DatabseName,ItemNumber, main_layout,listener2);
            requestQueue.add(CheckDay_StartFirstTime);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("EditClientInfo")) {
            PostEditClientInfo editClientInfoRequest = new PostEditClientInfo(ClientId, CountryCode, PhoneNumber, FirstName, Middlename, LastName, Comment, "dsd", listener2);
            requestQueue.add(editClientInfoRequest);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("AddNewAddress")) {
            PostAddNewAddress addAddressRequest = new PostAddNewAddress(Address, ClientId, "asa",   FragmentSaveAndAddAddress,context, listener2);
            requestQueue.add(addAddressRequest);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("AddNewclientInfo")) {
            PostAddNewClinet PostAddNewCliny = new PostAddNewClinet(CountryCode, PhoneNumber, FirstName, Middlename, LastName, Comment, Address, "sas", FragmentSaveAndAddAddress, context, listener2);
            requestQueue.add(PostAddNewCliny);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("GetDataFromTableForSync")) {
            GetDataFromTableForSync SendDataForSync = new GetDataFromTableForSync(Table_Name, LoginId, DatabaseName, TableId,listener2);
            requestQueue.add(SendDataForSync);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("SendDataForSync")) {
            SendDataForSync SendDataForSync = new SendDataForSync(listSysncData, Table_Name, DatabaseName, LoginId, DateSync,check,RemoveAllRecord,listener2);
            requestQueue.add(SendDataForSync);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("GeDataForCheckSync")) {
            GeDataForCheckSync GetDataForCheckSync = new GeDataForCheckSync(DatabaseName, LoginId,listener2);
            requestQueue.add(GetDataForCheckSync);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("CheckItemRefund")) {
            // checkReBillNUmber and checkReDayName come from the last CheckRefundPrem call;
            // ItemNumber carries the status code.
            CheckItemRefund checkItemRefund = new CheckItemRefund(checkReBillNUmber,checkReDayName,ItemNumber,listener2);
            requestQueue.add(checkItemRefund);
            requestQueue.getCache().clear();

        }
        if (SendForHow.equals("getBillNum")) {
            // ItemNumber is the request code 111111, 55 or 333333, chosen by getBillNum,
            // InsertBillNum or SaveBillNum.
            CheckOrSavetBillNum getBillNum = new CheckOrSavetBillNum(ItemNumber,sbillNumber,sBillDate, listener2);
            requestQueue.add(getBillNum);
            requestQueue.getCache().clear();

        }

        if (SendForHow.equals("RefundNoteAndExtra")) {
            // Reads PremsSaveItem at ItemNumber, which PostNoteAndExtraRefund has already checked
            // is in range. This request sends QTY, and not Extrachek as SaveItem does.
            SaveRefundNoteAndExtra SaveRefundNoteAndExtra = new SaveRefundNoteAndExtra(ItemNumber, this, context
                    ,
                    PremsSaveItem.get(ItemNumber).billingNum,
                    PremsSaveItem.get(ItemNumber).DayName,
                    PremsSaveItem.get(ItemNumber).ItemStats,
                    PremsSaveItem.get(ItemNumber).ItemId,
                    PremsSaveItem.get(ItemNumber).ItemName,
                    PremsSaveItem.get(ItemNumber).posExtra,
                    PremsSaveItem.get(ItemNumber).QTY,
                    PremsSaveItem.get(ItemNumber).itemIdExtra,
                    PremsSaveItem.get(ItemNumber).CasheNum,
                    PremsSaveItem.get(ItemNumber).Position,
                    PremsSaveItem.get(ItemNumber).itemCheckExtra,listener2);
            requestQueue.add(SaveRefundNoteAndExtra);
            requestQueue.getCache().clear();


        }

        if (SendForHow.equals("RefundItem")) {
            // Reads PremsSaveItemRefund at ItemNumber, which PostItemRefund has already checked is
            // in range.
            SaveItemRefund SaveItemRefund = new SaveItemRefund(ItemNumber, this, context
       ,
                PremsSaveItemRefund.get(ItemNumber).billingNum,
                    PremsSaveItemRefund.get(ItemNumber).DayName,
                    PremsSaveItemRefund.get(ItemNumber).Qty,
                    PremsSaveItemRefund.get(ItemNumber).ItemId,
                    PremsSaveItemRefund.get(ItemNumber).ItemName,
                    PremsSaveItemRefund.get(ItemNumber).Positions,
                    PremsSaveItemRefund.get(ItemNumber).CasheNumber,
                    PremsSaveItemRefund.get(ItemNumber).ItemCheckExtra,listener2);
            requestQueue.add(SaveItemRefund);
            requestQueue.getCache().clear();


        }
        if (SendForHow.equals("SaveItem")) {
            // Reads PremsSaveItem at ItemNumber, which PostItem has already checked is in range.
            // This object is passed along with the index.
            SaveItem SaveItem = new SaveItem(ItemNumber, this, context,
                    PremsSaveItem.get(ItemNumber).billingNum,
                    PremsSaveItem.get(ItemNumber).DayName,
                    PremsSaveItem.get(ItemNumber).ItemStats,
                    PremsSaveItem.get(ItemNumber).ItemId,
                    PremsSaveItem.get(ItemNumber).ItemName,
                    PremsSaveItem.get(ItemNumber).posExtra,
                    PremsSaveItem.get(ItemNumber).Extrachek,
                    PremsSaveItem.get(ItemNumber).itemIdExtra,
                    PremsSaveItem.get(ItemNumber).CasheNum,
                    PremsSaveItem.get(ItemNumber).Position
                    ,PremsSaveItem.get(ItemNumber). itemCheckExtra
                    ,listener2);
            requestQueue.add(SaveItem);
            requestQueue.getCache().clear();


        }
        if (SendForHow.equals("SaveBill")) {

            // Every value here comes from the fields SaveBill has just set.
            Billing SaveBill = new Billing(context, billingNum, DayName, ShiftName, DateNowWithTime, AdapterTybe, CashNum, BillingTybe, Taxs, Discount, MinemumChargePrice, FinalPrice, CradName, CardNumber, DiscountUserId, TaxsUserId, UserSystemId, Service, CheckRefund, RefundUserId, ServicesUserId, PriceAftRefund,VoidService,VoidTaxs,VoidMinemumCharge,MinemumChargeUserid,ClinetId,PepQTY,TableNum,listener2);
            requestQueue.add(SaveBill);
            requestQueue.getCache().clear();


        }




    }
    /**
     * Runs the note and extra refund chain over PremsSaveItem with codes shifted from
     * PostItemRefund. -4 sends a check carrying -4, or -6 when the list is empty, and only the -4
     * reply starts index 0. Each RefundNoteAndExtra reply calls this with i + 1; past the end, a
     * check with -5 is sent and the list is cleared.
     */
    public void PostNoteAndExtraRefund(int i) {

        if (i == -4) {

            if (PremsSaveItem.isEmpty()) {
                SendData("CheckItemRefund", -6);
            } else {
                SendData("CheckItemRefund", -4);
            }


        } else if (PremsSaveItem.size() > i) {


            SendData("RefundNoteAndExtra", i);
        } else {


            SendData("CheckItemRefund", -5);
            // This also empties the items the SaveItem chain uses, because both chains share
            // PremsSaveItem.
            PremsSaveItem.clear();
        }
    }


    /**
     * Starts or continues the first-time setup. Callers start with Tybe 0 and a Main_Layout, and
     * the replies call this themselves with 1 and 2.
     */
    public void CheckDay_Start_FirstTime(int Tybe, Main_Layout main_layout) {

        // Only step 0 stores the layout, so the main_layout passed with steps 1 and 2 is ignored.
        if(Tybe==0){

            this.main_layout = main_layout;
        }
        // Tybe becomes ItemNumber, which is passed to the CheckDay_StartFirstTime request as the
        // step.
        SendData("CheckDay_StartFirstTime", Tybe);
    }


}
