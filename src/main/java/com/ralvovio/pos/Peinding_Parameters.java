/*
 * Holds one pending order's data as fields only, with no behaviour. These are lists for item and
 * extra-item values, customer details, time strings, tax, discount, service and refund amounts
 * with matching user id fields, and several default-item type fields. It is the element type of
 * NetworkObject's AdaopterPending list and implements Serializable.
 */
package com.ralvovio.pos;

import java.io.Serializable;
import java.util.Date;

public class Peinding_Parameters implements Serializable {



    /**
     * Fixed serial id; changing it makes data serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = -6792182928344005100L;
    ArryListNetWork<Integer> ArrId=new ArryListNetWork<>();
    ArryListNetWork<String> ArrDec=new ArryListNetWork<>();
    ArryListNetWork<Double> ArrPrice=new ArryListNetWork<>();
    ArryListNetWork<Double> ArrTaxs=new ArryListNetWork<>();
    ArryListNetWork<Integer> ArrQty=new ArryListNetWork<>();
    ArryListNetWork<Integer> SendToKat=new ArryListNetWork<>();
    // For Subitem,
    ArryListNetWork<Boolean> CheckExtra=new ArryListNetWork<>();
    ArryListNetWork<Integer> pos=new ArryListNetWork<>();
    ArryListNetWork<String> DecExtra=new ArryListNetWork<>();
    ArryListNetWork<Double> priceExtra=new ArryListNetWork<>();
    ArryListNetWork<Integer>qtyExtra=new ArryListNetWork<>();
    ArryListNetWork<Integer>idExtra=new ArryListNetWork<>();
    ArryListNetWork<Integer>posExtra=new ArryListNetWork<>();

    ArryListNetWork<Integer>itemIdExtra=new ArryListNetWork<>();


    int PhoneNumber=0;
    String Address="";
    String CliantNotes="";
    /**
     * The time strings start as "00:00:00", while tableTimeStr stays null until assigned.
     */
    String TimeStr="00:00:00";
    String TimeForShow="00:00:00";
    int  OrderNumber=0;
    int  BillingNumber=0;
    String TimerOrder="00:00:00";
    Date tableTimeStr;
    //--------------------Refund

    boolean RefundisOpen=false;
    double Taxs=0;
    int TaxsStast=0;
    double Discount=0;
    double Service=0;
    int DiscountUserId=0;
    int TaxsUserId=0;
    int ServiceUserId=0;
    int RefundUserId=0;
    //---------------------------
    int BillingNumRefund=0;
    double TotalRefund=0;
    double MinimumchargePrice=0;
    //----------------------------
    double TotalPrice=0;

    public int ViewTybe=0;

    public int AdapterPriorityNumber=0;

    int     OnDailDefultItemTybe;
    int     OnlineDfultItemTybe;
    int     TableDefultItemTybe;
    int     DeleveryDefultItemTybe;
    int     DriverThruDefultItemTybe;
     int idAdabter;
    int     AdaPterTybe;

    int addmoerepep=0;
    int peopleQty;
    int tableNumber;
    /**
     * Boxed Boolean, so it defaults to null rather than false.
     */
    Boolean Priority;
    int CheckIfFirstOrdear=0;

    //Arry Return Money
    int CashNumRefund;



    String  OrderNote;
    //person Name
    String FirstName;
    String LastName;
    String MiddleName;
    int CountryCode;

    //for Self saves
    int SelfService=0;
}
