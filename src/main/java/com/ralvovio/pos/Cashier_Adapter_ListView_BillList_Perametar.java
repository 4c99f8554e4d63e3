/*
 * Holds the state of one bill in plain fields. These are lists for ordered items and their extras,
 * customer and table details, order-type defaults, and discount, tax, service and minimum-charge
 * values with their void flags. It also keeps refund data, a bill adapter reference and a number
 * formatter. It is Serializable with a fixed serialVersionUID.
 */
package com.ralvovio.pos;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

class Cashier_Adapter_ListView_BillList_Perametar implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization from computing one from the class shape,
	 * so adding members does not by itself break reading older serialized forms.
	 */
	private static final long serialVersionUID = 4106627295261296955L;
 //  ===========||  Data For Items Added For Order ||===========

 ArryListNetWork <Integer>ArrId = new ArryListNetWork<>();
 ArryListNetWork <String>ArrDec = new ArryListNetWork<>();
 ArryListNetWork <Double>ArrPrice = new ArryListNetWork<>();
 ArryListNetWork <Double>ArrTaxs = new ArryListNetWork<>();
 ArryListNetWork <Integer>ArrQty = new ArryListNetWork<>();
 ArryListNetWork <Integer>SendToKat = new ArryListNetWork<>();
 ArryListNetWork <Boolean>CheckExtra = new ArryListNetWork<>();
 ArryListNetWork <String>DecExtra = new ArryListNetWork<>();
 ArryListNetWork <Double>priceExtra = new ArryListNetWork<>();
 ArryListNetWork <Integer>qtyExtra = new ArryListNetWork<>();
 ArryListNetWork <Integer>idExtra = new ArryListNetWork<>();
 ArryListNetWork <Integer>posExtra = new ArryListNetWork<>();
 ArryListNetWork <Integer>itemIdExtra = new ArryListNetWork<>();

 
 int CheckIfFirstOrdear= 0;
 /**
  * Both time strings start as "00:00:00" rather than null, so they can be printed before a real
  * time is set.
  */
 String TimeStr = "00:00:00";
 String TimeForShow = "00:00:00";
 String UserNameRemDeIttem;
 String DayNameRemDeIttem;
 String ShiftNameRemDeIttem;
 String DateRemDeIttem;
 int OnlineDfultItemTybe;
 int DeleveryDefultItemTybe;
 int DriverThruDefultItemTybe;

 int UserIdRemDeIttem;
 int TableDefultItemTybe;
 int DefultItyemTybe;
 int OnDailDefultItemTybe;
 /**
  * ClinetId starts at 0 and the three void flags start false, so a new bill has no client and
  * applies every charge.
  */
 int ClinetId = 0;
 int MinemumChargeUserId;
 boolean VoidService= false;
 boolean VoidTaxs= false;
 boolean VoidMinemumCharge= false;

 String FirstName;
 String MiddleName;
 String LastName;
 int CountryCode;
 int PhoneNumber;
 String Address;
 String CliantNotes;
 String OrderNote;
 Aarray_GetData_ItymeFromKategoriID GetData;
 /**
  * The minimum charge, tax, discount and service amounts all default to 0, so a fresh bill adds
  * nothing on top of its items.
  */
 double MinimumchargePrice =0;
 int tableNumber;
 int KategoriId;
 int addmoerepep = 0;
 int peopleQty;
 int tableStats;
 int AdaPterTybe;
 int idAdabter;
 int tableTybe;
 int SelfService = 0;
 String tableTimeForShow;
 String tableTimeStr2;
 /**
  * tableTimeStr stays null until a table time is assigned.
  */
 Date tableTimeStr = null;
 double Taxs = 0 ;
 int TaxsStast = 0;

 double Discount =0 ;
 double Service =0 ;
 int DiscountUserId=0;
 int TaxsUserId=0;
 int ServiceUserId=0;

//  ===========||  Refund Option ||===========

 boolean RefundisOpen =false ;
 int CashNumRefund ;
 int RefundUserId =0;
 int BillingNumRefund = 0 ;
 double TotalRefund = 0.0 ;

 Cashier_Adapter_ListView_BillList Adabter ;
 DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US); //PUT the system specific locale by calling Locale.getDefault() if required
 /**
  * "#0.000" always prints three decimals and at least one integer digit, so 1.5 becomes "1.500"
  * and 0.25 becomes "0.250".
  */
 DecimalFormat decimalFormat = new DecimalFormat("#0.000", symbols);
 }
