/*
 * Keeps static quantity, price and description lists and a bill adapter. The instance setters
 * replace these shared static fields for every caller. addBillList appends one fixed item and
 * refreshes the adapter.
 */
package com.ralvovio.pos;

import java.util.ArrayList;

public class Cashier_AddListBill {  
	static ArrayList<Integer> ArrQty = new ArrayList<>();
	static ArrayList<Double> ArrPrice = new ArrayList<>();
	static ArrayList<String> ArrDec = new ArrayList<>();

	static Cashier_Adapter_ListView_BillList Adabter ;
	
	 public  void setAdabter(Cashier_Adapter_ListView_BillList Adab) {
	    	this.Adabter=Adab ;
	    }   
	 public  void setArrQty(ArrayList<Integer> ArrQt) {
	    	this.ArrQty=ArrQt;
	    }
	 
	 public  void setArrPrice(ArrayList<Double> ArrPrice) {
	    	this.ArrPrice=ArrPrice;
	    }
	 
	 public  void setArrDec(ArrayList<String> ArrDe) {
	    	this.ArrDec=ArrDe;
	    }
	 
	 
	 
	 
	 /**
	  * Adds quantity 1, price 1.5 and "Falafel" at one shared index, then notifies Adabter;
	  * setAdabter must have run first.
	  */
	 public static void addBillList(){
		 ArrQty.add(1);
		 ArrPrice.add(1.500);
		 ArrDec.add("Falafel");
		 Adabter.notifyDataSetChanged();
		 
	 }
	
	 
	
	 
	 
}
