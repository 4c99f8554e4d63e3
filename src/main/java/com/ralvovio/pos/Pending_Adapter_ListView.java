/*
 * Draws a pending order as a list. Each item row shows description, quantity and price, followed
 * by any extras whose posExtra matches that item's pos value, shown as subscript lines. For most
 * adapter types a final row shows the client's name, phone, address and notes. Items live in
 * parallel lists filled one list at a time by the addt methods, and getCount is sized from ArrId.
 * The constructor picks an idAdabter not held by any adapter in
 * Fragment_Cashier_pending.AdaopterPending, and AccseptAll sends that id over the network with a
 * marker.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Space;
import android.widget.TextView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * context is transient, so after deserialization it is null until setContext is called, and
 * getView needs it to inflate rows.
 */
public class Pending_Adapter_ListView extends ArrayAdapter<String> implements Cloneable , Serializable{

    int tableNumber,peopleQty;
    Date tableTimeStr;
    int AdaPterTybe;
    int CountryCode, PhoneNumber;



    String FirstName,MiddleName,LastName,Address,CliantNotes,TimeStr,DateRemDeIttem,ShiftNameRemDeIttem
           ,UserNameRemDeIttem,DayNameRemDeIttem;
    int idAdabter, OrderNumber, BillingNumber,UserIdRemDeIttem;
    String TimerOrder,OrderNote;
    String TimeForShow;
    boolean RefundisOpen;
    int KategoriId;
    int OnlineDfultItemTybe,DriverThruDefultItemTybe,DeleveryDefultItemTybe,TableDefultItemTybe,OnDailDefultItemTybe;

    int ClinetId;
    Aarray_GetData_ItymeFromKategoriID GetData;

    boolean VoidService=false,VoidTaxs=false,VoidMinemumCharge = false;
    double MinimumchargePrice;
    int MinemumChargeUserId;


    //ArrbailList of extra
    ArrayList<String> DecExtra ;
    ArrayList<Double> priceExtra ;
    ArrayList<Integer> qtyExtra ;
    ArrayList<Integer> idExtra ;
    ArrayList<Integer> posExtra ;
    ArrayList<Integer> itemIdExtra ;

    double TotalPrice;
    public int ViewTybe ;
    public int AdapterPriorityNumber;
    int CheckIfFirstOrdear ;
    int addmoerepep, SelfService;

    double Taxs;
    int TaxsStast;
    double Discount;
    double Service;
    int DiscountUserId;
    int TaxsUserId;
    int ServiceUserId;

    int RefundUserId;
    int BillingNumRefund;
    double TotalRefund;

    /**
     * US symbols force a dot as the decimal separator; with the pattern #0.000, a price of 2.5
     * shows as 2.500 and 0.1234 shows as 0.123.
     */
    DecimalFormatSymbols symbols = new DecimalFormatSymbols (Locale.US);
    DecimalFormat decimalFormat ;


    /**
     * Item lists are indexed by row position. For each position below ArrId.size(), getView reads
     * ArrDec, ArrQty, ArrPrice, SendToKat and pos at that position, so each must have at least as
     * many entries as ArrId.
     */
    ArrayList<Integer> ArrId;
    ArrayList<String> ArrDec   ;
    ArrayList<Double> ArrPrice ;
    ArrayList<Double> ArrTaxs  ;
    ArrayList<Integer> ArrQty;
    ArrayList<Integer> SendToKat ;

    ArrayList<Boolean> CheckExtra ;

    /**
     * Links an item row to its extras. AddPosDefult fills it with 0, 1, 2 and so on.
     */
    ArrayList<Integer> pos ;
    transient Context context;


    int CashNumRefund;
    Pending_Adapter_ListView Adabter;

    SimpleDateFormat sdf = new SimpleDateFormat("(HH:mm)", Locale.ENGLISH);
    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);

    /**
     * The int z argument is not read. Every list starts empty, so getCount returns 0 until items
     * are added. The id is picked last, by scanning the static pending list.
     */
    public Pending_Adapter_ListView( Context context , int resource,int z) {
        super(context, resource);
        ClinetId = 0;
        VoidService = false;
        VoidTaxs = false;
        VoidMinemumCharge = false;
        AdapterPriorityNumber=0;
        CheckIfFirstOrdear=0;
        tableTimeStr = null;
        PhoneNumber=0;Address="";CliantNotes="";TimeStr="00:00:00";TimeForShow="00:00:00";OrderNumber=0;
        BillingNumber=0;TimerOrder="00:00:00";RefundisOpen=false;
        MinimumchargePrice =0;
        decimalFormat = new DecimalFormat("#0.000",symbols);
        ArrId = new ArrayList<Integer>();
        ArrDec   = new ArrayList<String>();
        ArrPrice = new ArrayList<Double>();
        ArrTaxs  = new ArrayList<Double>();
        ArrQty    = new ArrayList<Integer>();
        SendToKat = new ArrayList<Integer>();

        DecExtra  = new ArrayList<String>();
        priceExtra= new ArrayList<Double>();
        qtyExtra  = new ArrayList<Integer>();
        idExtra   = new ArrayList<Integer>();
        posExtra  = new ArrayList<Integer>();
        itemIdExtra=new ArrayList<Integer>();
        TotalPrice=0;
        ViewTybe=0;
        AdapterPriorityNumber=0;
        CheckIfFirstOrdear=0;
        tableTimeStr=null;
        addmoerepep=0; SelfService = 0;
        CheckExtra = new ArrayList<Boolean>();
        pos   = new ArrayList<Integer>();

        this.context = context;

        Taxs=0;TaxsStast=0;Discount=0;Service=0;
        DiscountUserId=0;TaxsUserId=0;ServiceUserId=0;
        RefundUserId=0; BillingNumRefund=0;TotalRefund=0;

        SetDefurentIdForThisAdabter();

    }

    public int getAdapterPriorityNumber()
    {
        return AdapterPriorityNumber;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same ArrayList objects, and an
     * item added to one shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public void setTableTimeStr(Date tableTimeStr) {
        this.tableTimeStr = tableTimeStr;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public Date getTableTimeStr() {
        return tableTimeStr;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    /**
     * Each type change is logged at error level under the tag SetAdabter.
     */
    public void setAdaPterTybe(int adaPterTybe) {
        this.AdaPterTybe = adaPterTybe;
        Log.e("SetAdabter",String.valueOf(adaPterTybe));
    }

    public int getAdaPterTybe() {
        return AdaPterTybe;
    }

    public void setAdabter(Pending_Adapter_ListView adabter) {
        Adabter = adabter;
    }

    /**
     * Each addt method appends to one list only, so a caller adding an item appends to every
     * parallel list to keep the indexes aligned.
     */
    public void addtArrQty(int ArrQty) {
        this.ArrQty.add(ArrQty);
    }

    public void addtSendToKat(int SendToKat) {
        this.SendToKat.add(SendToKat);
    }

    public void addtArrPrice(Double ArrPrice) {
        this.ArrPrice.add(ArrPrice);
    }

    public void addtArrDec(String ArrDec) {
        this.ArrDec.add(ArrDec);
    }

    public void addtID(int id) {
        this.ArrId.add(id);
    }

    public void addCheckExtra(boolean CheckExtra) {
        this.CheckExtra.add(CheckExtra);
    }

    public ArrayList<String> getArrDec() {
        return ArrDec;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setKategoriId(int kategoriId) {
        KategoriId = kategoriId;
    }

    public int getKategoriId() {
        return KategoriId;
    }

    // Picks a random id that no other pending adapter is using yet
    private void SetDefurentIdForThisAdabter() {
        // Draws x in 0 to 9999 and compares it with every pending adapter's idAdabter. A match
        // sets z to 1, which repeats the loop with a fresh draw. For example, if the adapters hold
        // 42 and 7 and x is 42, a new x is drawn; x = 300 leaves z at 0 and is stored.
        int z = 1;
        while (z!=0) {
            z=0;
            int x = new Random().nextInt(10000);
            for (int i = 0; i < Fragment_Cashier_pending.AdaopterPending.size(); i++) {
                if (x == Fragment_Cashier_pending.AdaopterPending.get(i).idAdabter) {
                    z = 1;
                }
            }
            if(z==0)
            {
                idAdabter = x;
            }
        }
    }

    // Most adapter types get one extra row after the items for the client details
    @Override
    public int getCount() {
        // Types 1, 5 and 9, and any empty order, get no client row. For example, 3 items of type 2
        // give 4 rows, 3 items of type 5 give 3 rows, and 0 items give 0 rows for any type.
        int sewit =ArrId.size();
        if(getAdaPterTybe()!=1 && ArrId.size() >0 && getAdaPterTybe()!=5 && getAdaPterTybe()!=9)
        {
            sewit++;
        }
        return sewit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so colors set for one
        // row never carry over to another.
        Space SV = new Space(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.listview_pending_d, parent, false);
        TextView TextView_Pending_Decription = layoutView.findViewById(R.id.TextView_Pending_Descriptions);
        TextView TextView_Pending_Qty = layoutView.findViewById(R.id.TextView_Pending_Qty);
        TextView TextView_Pending_Price = layoutView.findViewById(R.id.TextView_Pending_Price);
        Log.e("check887",String.valueOf(position));
        Log.e("check887",String.valueOf(ArrId.size()));
        // This position is the client row added by getCount. Null name parts and a null OrderNote
        // print as empty strings, and the client notes and order comments share the last line,
        // joined by "|".
        if((position == ArrId.size())){

            TextView_Pending_Qty.setVisibility(View.GONE);
            TextView_Pending_Price.setVisibility(View.GONE);

            String Show1,Show2,Show3,Show4;

            Show1="PhoneNumber :"+CountryCode +" "+ PhoneNumber;
            Show2="Address :"+Address;
            Show3="ClientNotes :"+CliantNotes;
            Show4="OrderComments :"+Objects.toString(OrderNote, "");

            TextView_Pending_Decription.setText(Html.fromHtml(Objects.toString(FirstName, "")+" "+Objects.toString(MiddleName, "")+" "+Objects.toString(LastName, "") +"<br>"+Show1 +"<br>"+Show2 +"<br>"+Show3+"|"+Show4));
        }
        else {

            // Each column is wrapped in black font tags for Html.fromHtml, and extras are added
            // below as sub-tagged lines.
            String s1 = "<font color='black'>" + ArrDec.get(position) + "</font>";
            String s2 = "<font color='black'>" + ArrQty.get(position).toString() + "</font>";
            String s3 = "<font color='black'>" + decimalFormat.format(ArrPrice.get(position)) + "</font>";

            // Objects.equals compares the Integer values, where == would compare boxed references.
            // For example, if pos.get(2) is 5 and posExtra is [5, 1, 5], extras 0 and 2 are listed
            // under row 2.
            for (int z = 0; z < idExtra.size(); z++) {
                Log.e("check33","********************************");
                Log.e("check33",String.valueOf(pos.get(position)));
                Log.e("check33","********************************");
                if (Objects.equals(pos.get(position), posExtra.get(z))) {
                    s1 = s1+"<br><sub>"+DecExtra.get(z)+"</sub>";
                    s2 = s2+"<br><sub>"+String.valueOf(qtyExtra.get(z))+"</sub>";
                    s3 = s3+ "<br><sub>"+decimalFormat.format(priceExtra.get(z))+"</sub>";
                }
            }

            TextView_Pending_Decription.setText(Html.fromHtml(s1));
            // Type 9 shows only the descriptions and blanks the quantity and price columns.
            if(getAdaPterTybe()!=9){
                TextView_Pending_Qty.setText(Html.fromHtml(s2));
                TextView_Pending_Price.setText(Html.fromHtml(s3));
            }
            else {
                TextView_Pending_Qty.setText("");
                TextView_Pending_Price.setText("");
            }

            // Items whose SendToKat is 3 are drawn white on dark red, but only while the cashier
            // fragment's static viewTybe is 0.
            if(SendToKat.get(position) == 3&&Fragment_Cashier_pending.viewTybe ==0) {
                Log.e("SendToKat",String.valueOf(SendToKat.get(position)));

                TextView_Pending_Decription.setTextColor(context.getResources().getColor(android.R.color.white));
                TextView_Pending_Qty.setTextColor(context.getResources().getColor(android.R.color.white));
                TextView_Pending_Price.setTextColor(context.getResources().getColor(android.R.color.white));
                TextView_Pending_Decription.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                TextView_Pending_Qty.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                TextView_Pending_Price.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
            }

        }

        return layoutView;
    }

    /**
     * Sets every item to 0, which removes the red highlight the next time rows are drawn. Only the
     * list changes: nothing is sent and the view is not told to refresh.
     */
    public void RestSendToCat() {
        for (int i=0 ; i < SendToKat.size(); i++) {
            SendToKat.set(i,0);
        }
    }

    /**
     * Marks every item 3 and sets ViewTybe to 3 before building a NetworkObject tagged with this
     * adapter's idAdabter and handing it to Service_Network_Server with client type 3.
     */
    public void AccseptAll() {
        for (int i=0 ; i < SendToKat.size(); i++) {
            SendToKat.set(i,3);
        }
        ViewTybe=3;
        NetworkObject x = new NetworkObject(3,3,"AccseptAll");
        x.idAdabter = idAdabter;
        new Service_Network_Server().SendByClientTybe(3,x);
    }

    /**
     * Appends 0 through ArrId.size()-1, so item i gets the extras whose posExtra is i. pos is not
     * cleared first, so a second call appends the values again after the first set, and getView
     * still reads only the first ArrId.size() entries.
     */
    public void AddPosDefult() {
        for (int i=0 ; i < ArrId.size(); i++) {
            pos.add(i);
        }
    }
}
