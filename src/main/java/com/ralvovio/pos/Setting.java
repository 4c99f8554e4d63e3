/*
 * Holds app-wide point-of-sale configuration, with one shared instance kept in the static field
 * Setting and static stores for catalog data, notes and extras, and a bill list. Instance fields
 * start with defaults and are replaced through setters, for example by the server responses
 * handled in SetDataFromDB. The order number is kept in the SharedPreferences file "SystemSetting"
 * under key "OrderNumber", and every method that reads or writes it also copies the stored value
 * into the shared instance. Building an instance reads string resources through MyApplication's
 * application context.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.RequestQueue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Setting implements Serializable {

    /**
     * A fixed id lets Java serialization read saved forms after the class is recompiled.
     */
    private static final long serialVersionUID = 290263895287540719L;


    /**
     * The shared instance; inside this class, Setting.x refers to this field rather than to the
     * type.
     */
    static Setting Setting;
    static Aarray_GetData_ItymeFromKategoriID aarray_getData_itymeFromKategoriID;
    static Array_GetData_NoteAndExtra ArrayNoteAndExtra;

    /**
     * Static, so one list is shared by all instances and it is not part of a serialized Setting.
     */
    static ArryListNetWork<Cashier_Adapter_ListView_BillList_Perametar> AdaobterBillListTable=new ArryListNetWork<>();
    /**
     * Transient, so the adapter is left out of serialization and is null after deserialising.
     */
    transient Cashier_Adapter_ListView_BillList CatchAdapter;

    int CountryCode;
    String DayName;
    String ShiftName;

    int DeleveryDefultItemTybe;
    int OnDailDefultItemTybe;
    int TableDefultItemTybe;
    int OnlineDfultItemTybe;

    boolean TaxsStats;
    String TaxsName;
    int billingNum;
    private RequestQueue mRequestQueue;


    boolean isBressYas = false;
    boolean MonitorShowAllItem=false;
    int MinimumCharge =0;
    double minimumChargePrice =0;
    String Stats = "Take Away";
    int OrderNumber;
    double TotalOrder = 0;


    boolean isKitchenFirstTimeOpen = false;
    int WaiterClientCount = 4;
    int kitchenMonitorCount = 5;
    boolean LicTakeAway = true;
    boolean LicTable = true;
    boolean LicOnDil = true;
    boolean LicDelivery = true;
    boolean LicOnLine = true;
    boolean LicPending = true;
    boolean LicDrivethru=true;

    /**
     * Both server addresses come from string resources when the object is built, so the
     * application context must exist before any Setting is constructed.
     */
    String MainServerIp=MyApplication.getAppContext().getString(R.string.backend_address)+"JSON/";
    int AppsTybe=0;
    int NetworkPort=6522;
    String localServerIp=MyApplication.getAppContext().getString(R.string.local_server_address);
    int WaterQty=2;
    int MonitorQty =5;


    boolean Peinding = true;

    int CashNum = 1;
    int DriverThruDefultItemTybe;
    int UserId=1;
    String DatabseName="MagicSoft";
    int DatabseId=1;

    boolean InternetStats =true;
    boolean checkFraFinshopen=false;
    double TaxsAllBills = 0;
    double Service=0;


    public  boolean KitchenPrint=true;
    public  int KitchenAlretTime=5;

    public String DatabaseAddres = "db1.pos-server.example";
    public String KeyName = "Pran1";
    public String UserName = "Alex";

    public void setService(double service)
    {
        Service=service;
    }
    public double getService()
    {
        return Service;
    }
    public void setTaxsAllBills(double value)
    {
        TaxsAllBills=value;
    }
    public void setTaxsName(String value)
    {
        TaxsName=value;
    }
    public void setTaxsStats(boolean value)
    {
        TaxsStats=value;
    }

    public boolean getTaxsStats()
    {
        return TaxsStats;
    }

    public double getTaxsAllBills( )
    {
        return TaxsAllBills;
    }
    public int getBilingTybe( )
    {
        return TableDefultItemTybe;
    }
    public String getTaxsName()
    {
        return TaxsName;
    }

    double btnprice1=0;
    double btnprice2=0;
    double btnprice3=0;
    double btnprice4=0;
    double btnprice5=0;
    double btnprice6=0;


    public double getBtnprice1(){
        return  btnprice1;
    }


    public double getBtnprice2(){
        return  btnprice2;
    }

    public double getBtnprice3(){
        return  btnprice3;
    }
    public double getBtnprice4(){
        return  btnprice4;
    }

    public double getBtnprice5(){
        return  btnprice5;
    }

    public double getBtnprice6(){
        return  btnprice6;
    }

    // Stores the saved order number on the shared Setting instance and returns this instance's value.
    public int getOrderNumber(Context c) {
        // If the key has never been written, the read yields 1.
        SharedPreferences prefs = c.getSharedPreferences(
                "SystemSetting", Context.MODE_PRIVATE);

        int OrderNumber = prefs.getInt("OrderNumber", 1);
        Setting.setOrderNumber(OrderNumber);
        return this.OrderNumber;
    }

    /**
     * Writes 0 with a synchronous commit, then reads it back, getting 0 because the key now
     * exists, and copies it into the shared instance.
     */
    public  void ResetOrderNumber(Context c)
    {
        SharedPreferences prefs =c. getSharedPreferences(
                "SystemSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int OrderNumber = 0;
        editor.putInt("OrderNumber", OrderNumber);
        editor.commit();

        int OrderNumber2 = prefs.getInt("OrderNumber", 1);
        Setting.setOrderNumber(OrderNumber2);
    }
    /**
     * Reads the current number through getOrderNumber, adds one, commits it and copies the stored
     * value into the shared instance; with 7 stored, 8 is written and becomes the shared
     * OrderNumber. With nothing stored, 1 is read and 2 is written.
     */
    public void AutoUpdateOrderNumber(Context c) {

        SharedPreferences prefs =c.getSharedPreferences(
                "SystemSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int OrderNumber = getOrderNumber(c) + 1;

        editor.putInt("OrderNumber", OrderNumber);
        editor.commit();

        Log.e("OrderNumber", String.valueOf(OrderNumber));

        int OrderNumber2 = prefs.getInt("OrderNumber", 0);
        Setting.setOrderNumber(OrderNumber2);
    }

    public void setBtnprice1( double btnprice1) {
        this.btnprice1 = btnprice1;
    }
    public void setBtnprice2( double btnprice2) {
        this.btnprice2 = btnprice2;
    }
    public void setBtnprice3( double btnprice3) {
        this.btnprice3 = btnprice3;
    }
    public void setBtnprice4( double btnprice4) {
        this.btnprice4 = btnprice4;
    }
    public void setBtnprice5( double btnprice5) {
        this.btnprice5 = btnprice5;
    }
    public void setBtnprice6( double btnprice6) {
        this.btnprice6 = btnprice6;
    }

    public void setCountryCode(int countryCode) {
        CountryCode = countryCode;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public   void setTableDefultItemTybe(int tableDefultItemTybe) {
        TableDefultItemTybe = tableDefultItemTybe;
    }

    public void setTOnDailDefultItemTybe(int onDailDefultItemTybe) {
        OnDailDefultItemTybe = onDailDefultItemTybe;
    }

    public void setDeleveryDefultItemTybe(int deleveryDefultItemTybe) {
        DeleveryDefultItemTybe = deleveryDefultItemTybe;
    }
    public void setOnlineDfultItemTybe(int onlineDfultItemTybe) {
        OnlineDfultItemTybe = onlineDfultItemTybe;
    }

    public void setCleanTabel(boolean cleanTabel) {
        CleanTabel = cleanTabel;
    }

    /**
     * Inserts 0 to TabelQty-1 at indexes 0 to TabelQty-1 without clearing first; calling it twice
     * with 3 gives [0, 1, 2, 0, 1, 2]. A zero or negative count changes nothing.
     */
    public void  setQtyTable(int TabelQty )
    {
        for (int i=0;i<TabelQty;i++){
            QtyTable.add(i,i);
        }
    }

    public List<Integer> getQtyTable() {
        return QtyTable;
    }

    public void setBillingNum(int BillingNumber)
    {
        this.billingNum=BillingNumber;
    }

    public int getBillingNum( ){ return billingNum;}


    public int getCountryCode()
    {
       return CountryCode;
    }

    public String getDayName()
    {
        return DayName;
    }
    public String getShiftName()
    {
        return ShiftName;
    }


    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public void setShiftName(String shiftName) {
         ShiftName = shiftName;
    }

    public void setInternetStats(boolean internetStats) {
        InternetStats = internetStats;
    }


    public void SetDeleveryDefultItemTybe(int deleveryDefultItemTybe) {
        DeleveryDefultItemTybe = deleveryDefultItemTybe;
    }

    public void SetDriverThruDefultItemTybe(int driverThruDefultItemTybe) {
        DriverThruDefultItemTybe = driverThruDefultItemTybe;
    }
    public void setMinimumCharge(int MinimumCharg)
    {
        MinimumCharge=MinimumCharg;
    }
    public int getMinimumCharge()
    {
      return   MinimumCharge;
    }

    public void setMinimumChargePrice(double MinimumCharge)
    {
        minimumChargePrice=MinimumCharge;
    }
    public double getMinimumChargePrice()
    {
        return   minimumChargePrice;
    }

    public void setTotalOrder(double TotalOrder2)
    {
        TotalOrder=TotalOrder2;
    }



     /**
      * Filled only by setQtyTable; getQtyTable returns this same list object, not a copy.
      */
     List<Integer> QtyTable=new ArrayList<Integer>();
    /**
     * Starts as true until setCleanTabel replaces it, for example from the server's Table_Clean
     * value.
     */
    boolean CleanTabel = true;








}
