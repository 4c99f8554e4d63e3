/*
 * Holds one pending order's settings as plain package-access fields that mirror the names used by
 * the pending list adapter. Where the adapter keeps per-item and per-extra lists, this class keeps
 * single Integer, String and Double values. The constructor zeroes the counters and money fields,
 * sets the time strings to "00:00:00" and leaves the table time null.
 */
package com.ralvovio.pos;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class Peinding_Parameters_Sorte {

    int AdaPterTybe;
    int tableNumber;
    Date tableTimeStr;
    int CountryCode, PhoneNumber;
    String FirstName,MiddleName,LastName,Address,CliantNotes,TimeStr;
    int OrderNumber, idAdabter, BillingNumber;
    String TimerOrder,OrderNote;
    String TimeForShow;

    int peopleQty;
    boolean RefundisOpen;

    double Taxs;
    int TaxsStast;
    double TotalPrice;
    double Discount;
    double Service;
    int DiscountUserId, TaxsUserId, ServiceUserId;

    int RefundUserId;
    int BillingNumRefund,CashNumRefund;
    double TotalRefund;
    double MinimumchargePrice;
    public int ViewTybe;
    public int AdapterPriorityNumber;
    int CheckIfFirstOrdear;

    Integer ArrId;
    String ArrDec;
    Double ArrPrice;
    Double ArrTaxs;
    Integer ArrQty;
    Integer SendToKat;
    Integer pos;

    Boolean CheckExtra;
    Boolean Priority;


    //ArrbailList of extra
    String DecExtra;
    Double priceExtra;
    Integer qtyExtra;
    Integer idExtra;
    Integer posExtra;
    Integer itemIdExtra;



    int OnlineDfultItemTybe,DriverThruDefultItemTybe,DeleveryDefultItemTybe,TableDefultItemTybe,OnDailDefultItemTybe;

    int addmoerepep,SelfService;
    /**
     * SimpleDateFormat is not thread-safe, so each instance keeps its own pair; the first pattern
     * yields text such as (14:05).
     */
    SimpleDateFormat sdf = new SimpleDateFormat("(HH:mm)", Locale.ENGLISH);
    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);

    /**
     * Names, country code, table number, people count, the item and extra values and the default
     * item types keep Java defaults: 0, false or null.
     */
    Peinding_Parameters_Sorte()
    {
        PhoneNumber=0;Address="";CliantNotes="";TimeStr="00:00:00";TimeForShow="00:00:00";OrderNumber=0;
        BillingNumber=0;TimerOrder="00:00:00";RefundisOpen=false;
        Taxs=0;TaxsStast=0;Discount=0;Service=0;
        DiscountUserId=0;TaxsUserId=0;ServiceUserId=0;
        RefundUserId=0; BillingNumRefund=0;TotalRefund=0;MinimumchargePrice=0;TotalPrice=0;
        ViewTybe=0; AdapterPriorityNumber=0; CheckIfFirstOrdear=0;
        tableTimeStr=null;
        addmoerepep=0; SelfService=0;
    }

}
