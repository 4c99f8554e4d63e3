/*
 * Keeps one bill's order lines for a cashier screen and draws them as list rows. Each row lives at
 * the same index in ArrId, ArrDec, ArrPrice, ArrQty, SendToKat and CheckExtra; extras and notes
 * sit in their own parallel lists and point back to their row through posExtra. SendToKat holds a
 * state code per row that decides whether a row can be merged, edited, hidden or copied to a
 * pending order. The adapter type chosen at construction selects prices, default items and tax or
 * service settings. Finished orders are copied into a Pending_Adapter_ListView, saved to SqliteDB
 * and sent over the network service.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Row edits from the buttons go through Adabter, a peer set by setAdabter, and the screen is then
 * redrawn through FblingList.
 */
public class Cashier_Adapter_ListView_BillList extends ArrayAdapter<String> implements Cloneable,Serializable {

	private static final long serialVersionUID = -8352154993938030190L;
	boolean RefundisOpen=false;
	SimpleDateFormat sdf = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
	SimpleDateFormat sdf2 = new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
	String TimeStr="00:00:00", TimeForShow="00:00:00";
	int ClinetId=0,idAdabter, AdaPterTybe, peopleQty=0,tableNumber;
	boolean VoidService =false;
	boolean VoidTaxs =false;
	boolean VoidMinemumCharge=false;
	Cashier_Adapter_ListView_BillList Adabter;
	/**
	 * Read once, when the field is initialised, from the static Fragment_Cashier_BillingList.me; a
	 * later change to that static is not seen here.
	 */
	Fragment_Cashier_BillingList FblingList= Fragment_Cashier_BillingList.me;
	double MinimumchargePrice=0.0;
	/**
	 * Extras lists stay parallel by index: entry j belongs to row posExtra.get(j), and any row
	 * removal must lower the posExtra values above it.
	 */
	ArryListNetWork<String> DecExtra = new ArryListNetWork<String>();
	ArryListNetWork<Double> priceExtra= new ArryListNetWork<Double>();
	ArryListNetWork<Integer> qtyExtra = new ArryListNetWork<Integer>();
	ArryListNetWork<Integer> idExtra = new ArryListNetWork<Integer>();
	ArryListNetWork<Integer> posExtra = new ArryListNetWork<Integer>();
	ArryListNetWork<Integer> itemIdExtra = new ArryListNetWork<Integer>();
	int KategoriId;
	int CheckIfFirstOrdear=0;
	Date tableTimeStr= null;
	int addmoerepep=0;
	//************TableData**********
	String FirstName,MiddleName,LastName,Address,CliantNotes,OrderNote, ShiftNameRemDeIttem,DayNameRemDeIttem,DateRemDeIttem;
	int PhoneNumber;
	int CashNumRefund;
	//*********************************
	int SelfService=0;
	//*******************************
	double Taxs=0.0;
	int CountryCode, MinemumChargeUserId, TaxsStast=0;
	//*******************************
	double Discount=0.0;
	int DiscountUserId=0,TaxsUserId=0;
	double Service=0.0;
	int ServiceUserId=0,RefundUserId=0,UserIdRemDeIttem;
	int BillingNumRefund=0;
	double TotalRefund=0.0;
	String UserNameRemDeIttem ;
	DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
	DecimalFormat decimalFormat = new DecimalFormat("#0.000",symbols);
	/**
	 * Row lists stay parallel by index; getCount uses ArrDec's size, so a list that falls out of
	 * step breaks getView.
	 */
	ArryListNetWork<Integer> ArrId = new ArryListNetWork<Integer>();
	ArryListNetWork<String> ArrDec = new ArryListNetWork<String>();
	ArryListNetWork<Double> ArrPrice = new ArryListNetWork<Double>();
	ArryListNetWork<Double> ArrTaxs = new ArryListNetWork<Double>();
	ArryListNetWork<Integer> ArrQty = new ArryListNetWork<Integer>();
	ArryListNetWork<Integer> SendToKat = new ArryListNetWork<Integer>();
	ArryListNetWork<Boolean> CheckExtra = new ArryListNetWork<Boolean>();
	Context context;
	int TableDefultItemTybe, OnDailDefultItemTybe, DeleveryDefultItemTybe,DriverThruDefultItemTybe,OnlineDfultItemTybe, DefultItyemTybe;
	Aarray_GetData_ItymeFromKategoriID GetData;
	
	/**
	 * The adapter type is set before SetDefurentIdForThisAdabter runs, because the id search skips
	 * checks that depend on the type.
	 */
	public Cashier_Adapter_ListView_BillList(Context cotext,	int ResourceId,int TybeAdapter) {
		super(cotext, ResourceId);
		setAdaPterTybe(TybeAdapter);
		context=cotext;
		GetData=Setting.aarray_getData_itymeFromKategoriID;
		TableDefultItemTybe= Setting.Setting.TableDefultItemTybe;
		OnDailDefultItemTybe= Setting.Setting.OnDailDefultItemTybe;
		DeleveryDefultItemTybe= Setting.Setting.DeleveryDefultItemTybe;
		DriverThruDefultItemTybe= Setting.Setting.DriverThruDefultItemTybe;
		OnlineDfultItemTybe= Setting.Setting.OnlineDfultItemTybe;
		
		// Tax is copied in only when the tax setting is on; otherwise Taxs keeps its default of
		// 0.0.
		if(Setting.Setting.getTaxsStats()) Taxs=Setting.Setting.TaxsAllBills;
		if(TybeAdapter==2){
			Service=Setting.Setting. Service;
			MinimumchargePrice = Setting.Setting.minimumChargePrice;
		}
		if(TybeAdapter==2)DefultItyemTybe=Setting.Setting.TableDefultItemTybe;
		if(TybeAdapter==3)DefultItyemTybe=Setting.Setting.OnDailDefultItemTybe;
		if(TybeAdapter==4)DefultItyemTybe=Setting.Setting.DeleveryDefultItemTybe;
		if(TybeAdapter==5)DefultItyemTybe=Setting.Setting.DriverThruDefultItemTybe;
		SetDefurentIdForThisAdabter();
	}
	/**
	 * Throws IndexOutOfBoundsException for a position outside ArrId.
	 */
	public int getIdbyposion(int positon){
		return ArrId.get(positon);
	}

	/**
	 * super.clone() copies fields shallowly, so the clone and the original share the same row and
	 * extras lists.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	


	public void setTableNumber (int i){
		tableNumber=i;
	}
	public void   setTableTimeStr(Date STR){
		tableTimeStr=STR;
	}
	public void setPeopleQty(int Q){
		peopleQty=Q;
	}
	public int getTableNumber(){
		return tableNumber;
	}
	public Date getTableTimeStr(){
		return tableTimeStr;
	}
	public int getPeopleQty(){
		return peopleQty;
	}

	public void setAdaPterTybe(int TybeAdapter){
		this.AdaPterTybe=TybeAdapter;
	}
	public int getAdaPterTybe(){
		return this.AdaPterTybe;
	}

	public void setAdabter(Cashier_Adapter_ListView_BillList Adabter){
		this.Adabter=Adabter;
	}


	public void addtArrQty(int i){
		this.ArrQty.add(i);
	}
	public void addtSendToKat(int i){
		this.SendToKat.add(i);
	}
	public void addtArrPrice(Double i){
		this.ArrPrice.add(i);
	}
	public void addtArrDec(String DEC){
		this.ArrDec.add(DEC);
	}
	public void addtID(int ID){
		this.ArrId.add(ID);
	}
	public void addCheckExtra(boolean b){
		this.CheckExtra.add(b);
	}
	public ArryListNetWork<String> getArrDec(){return ArrDec;}

	public void setContext(Context c){
		this.context=c;
	}
	public void setKategoriId(int K){
		this.KategoriId=K;
	}
	public int getKategoriId(){
		return KategoriId;
	}
	//*******************************************//
	public void SendToKat(){
		// State change after sending: 4 becomes 5, 6 stays, and any other value becomes 3. For
		// example, states [0,4,6] become [3,5,6].
		for(int i=0;i<ArrId.size();i++){
			if(SendToKat.get(i)==4)SendToKat.set(i, 5);
			else
				if(SendToKat.get(i)!=6)SendToKat.set(i, 3);

			
		}
		
		
	}
//*******************************************//
public void SaveVoidDefultItem(){
	// Rows in state 6 are first collected by id, so removing rows does not disturb the loop that
	// scans SendToKat. A row is deleted only if it is still in state 6.
	DefultItyemTybe=0;
	ArryListNetWork<Integer> pos= new ArryListNetWork<>();
	for(int i=0;i<SendToKat.size();i++){

		if(SendToKat.get(i)==6)
			pos.add(ArrId.get(i));
	}
	if(pos.size()>0){
		for(int i=0;i<pos.size();i++){
			// One id can cover several rows; RemoveItemsByid removes every row in state 6 with
			// that id in one call.
			RemoveItemsByid(pos.get(i));
		}

		SimpleDateFormat sdf=new SimpleDateFormat("yyy-MM-dd HH:mm:ss",Locale.ENGLISH);
		SqliteDB db = new SqliteDB(context);
		// Uses UserIdRemDeIttem, which RemoveDefultItem stores, so RemoveDefultItem must run first
		// for the record to name the user. Nothing is saved when no row was in state 6.
		db.SaveVoidDefultItem(tableNumber,peopleQty, Setting.Setting.CashNum,Setting.Setting.DayName, sdf.format(new Date())
				,Setting.Setting.ShiftName, UserIdRemDeIttem, 1,"0", AdaPterTybe);
		DefultItyemTybe=0;
	}
	pos.clear();
}
//*******************************************//


	public int getQtyNoteExtra(int id){
		// If several extras share the id, the last match wins; 0 means none was found.
		int a=0;
		for(int i=0;i<idExtra.size();i++){
			if(id==idExtra.get(i))
				a=qtyExtra.get(i);
		}
		return a;
	}

	private void RemoveItemsByid(int id){
		// Only rows in state 6 are removed here.
		for(int i=0;i<ArrId.size();i++) {
			if (id == ArrId.get(i)) {
				if(SendToKat.get(i)==6){
					ArrId.remove(i);
					ArrQty.remove(i);
					ArrPrice.remove(i);
					ArrDec.remove(i);
					SendToKat.remove(i);
					CheckExtra.remove(i);
					// Extras of later rows have their posExtra lowered by one so they still point
					// at the same rows after the shift.
					for(int j=0;j<posExtra.size();j++) if(posExtra.get(j)>i) posExtra.set(j, posExtra.get(j)-1);
					// Steps back so the row that moved into index i is checked too.
					i--;
				}
			}
		}
		
	}

public void RemoveDefultItem(int UserIdRemDItt,String UserName,String DayName,String ShiftNm,String DateForSend){
	// An empty bill is left as it is, and the user, shift and date fields are not overwritten.
	if(ArrId.size()==0) return;
	UserIdRemDeIttem=UserIdRemDItt;
	UserNameRemDeIttem=UserName;

	ShiftNameRemDeIttem=ShiftNm;
	DayNameRemDeIttem=DayName;
	DateRemDeIttem=DateForSend;
	DefultItyemTybe=0;

		// new default items (4) are marked as voided (6)
		for(int i=0; i<ArrId.size(); i++)
		{
			// Only state 4 rows change. SaveVoidDefultItem later removes the rows marked 6, and
			// getView already draws them as empty space.
			if(SendToKat.get(i)==4)SendToKat.set(i,6);
		}

	
}
	
	
	public void ClearAllData(){
		// Adapter types other than 1 and 2 are not cleared here.
		if(getAdaPterTybe()==1) {
			setAdaPterTybe(1);
			peopleQty = 0;
			CheckIfFirstOrdear = 0;
			tableTimeStr = null;
			addmoerepep = 0;
			Discount =0.0;
			// Tax is reset from settings without checking the tax status, unlike the constructor.
			Taxs=Setting.Setting.TaxsAllBills;
			DiscountUserId =0;
			TaxsUserId =0;
			RefundUserId=0;
			BillingNumRefund=0;
			TotalRefund=0.0;
			ArrId.clear();
			ArrDec.clear();
			ArrPrice.clear();
			ArrTaxs.clear();
			ArrQty.clear();
			CheckExtra.clear();
			SendToKat.clear();
			DecExtra.clear(); priceExtra.clear(); qtyExtra.clear(); idExtra.clear(); posExtra.clear(); itemIdExtra.clear();
			// Needs Adabter set through setAdabter beforehand; with a null peer this throws
			// NullPointerException.
			Adabter.notifyDataSetChanged();
		}
		if(getAdaPterTybe()==2) {
			setAdaPterTybe(2);
			peopleQty = 0;
			CheckIfFirstOrdear = 0;
			tableTimeStr = null;
			addmoerepep = 0;
			Discount =0.0;
			Service = Setting.Setting.getService();
			Taxs=Setting.Setting.TaxsAllBills;
			ServiceUserId=0;
			DiscountUserId =0;
			TaxsUserId =0;
			RefundUserId=0;
			BillingNumRefund=0;
			TotalRefund=0.0;
			ArrId.clear();
			CheckExtra.clear();
			ArrDec.clear();
			ArrPrice.clear();
			ArrTaxs.clear();
			ArrQty.clear();
			SendToKat.clear();
			DecExtra.clear(); priceExtra.clear(); qtyExtra.clear(); idExtra.clear(); posExtra.clear(); itemIdExtra.clear();
			SqliteDB SalDB= new SqliteDB(context);
			
			// The table's saved items and the table record are deleted before the grid cell is
			// updated.
			SalDB.DeleteItemTable(tableNumber,getAdaPterTybe());
			SalDB.DeleteTable(tableNumber);
		    Log.d("zzzz", "zzz");
		    Log.d("boolean", Boolean.toString(Setting.Setting.CleanTabel));
			// With CleanTabel on, the table becomes "clean" and both time strings for index
			// tableNumber are stamped with the current time. With it off, the table goes straight
			// to "new".
			if(Setting.Setting. CleanTabel) {
				Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToClean(tableNumber); 
				
				SimpleDateFormat MMMd_yyyy_HHmmss=new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
				SimpleDateFormat sdf=new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
				Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(tableNumber, MMMd_yyyy_HHmmss.format(new Date()));
				Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(tableNumber, sdf.format(new Date()));
			}// end of if(Setting.Setting.CleanTabel)
			if(!Setting.Setting. CleanTabel ){
				Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToNew(tableNumber);
			}
			Adabter.notifyDataSetChanged();
		}

		}


	//*******************************************//
public int CheckPositionItemExsit(int Posi ,int Id){
	int position=0;
	// The guard is true when the list is empty or smaller than Posi. Then 0 is returned. Otherwise
	// Posi plays no further part.
	if(ArrId.size()<=Posi&&ArrId.size()!=Posi||ArrId.size()==0){}
	else{
		// Returns the last row with this id whose CheckExtra is true, or 0 if there is none. Row 0
		// and "not found" give the same result.
		for(int i =0;i<ArrId.size();i++){
			if(CheckExtra.get(i)==true)
			if(ArrId.get(i)==Id)position=i;
		}
	}
	return position;
}
	//*******************************************//
	public void AddDefultItem(){

		{
			int newDefultItemTybe = 0;
			// Types 3 and 5 get the fixed values 3 and 5, so neither falls into the
			// newDefultItemTybe == 1 or == 2 branches. Each has its own block below.
			if(getAdaPterTybe() == 2){
				newDefultItemTybe = TableDefultItemTybe;
			}
			if(getAdaPterTybe() == 3){
				newDefultItemTybe = 3;
			}
			if(getAdaPterTybe() == 4){
				newDefultItemTybe = DeleveryDefultItemTybe;
			}
			if(getAdaPterTybe() == 5){
				newDefultItemTybe = 5;
			}

			/************ From default Item list ************/
			if(newDefultItemTybe != 0)
			{
				//*******************************************//
				if (newDefultItemTybe == 1) {
					// One unit per configured default item for this adapter type. Delivery (type
					// 4) uses the delivery price and other types use the table price.
					for (int i = 0; i < GetData.DefultItemID.size(); i++) {
						if (GetData.DefultItemID.get(i).AdapterTybe == getAdaPterTybe()) {
							int DeLiteId = GetData.DefultItemID.get(i).ItemId;
							// check_ItemId(id, true) finds a row with this id that is not in state
							// 3, 5, 0 or 6. Such a row is merged with, not added again.
							if (check_ItemId(DeLiteId, true)) {
								int p = getPostionsFromId(DeLiteId, true, false);
								// ArrPrice holds the line total, so the unit price is added to it.
								// Example: unit 1.500 on a row at 1.500 with qty 1 gives 3.000
								// with qty 2.
								ArrPrice.set(p, (getAdaPterTybe() == 4 ? GetData.getItemById(DeLiteId).Arry_List_ItemPriceDelivery : GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel) + getPriceItem(p));
								ArrQty.set(p, getQtyItem(p) + 1);
								SendToKat.set(p, 4);
							} else {
								ArrId.add(DeLiteId);
								ArrDec.add(GetData.getItemById(DeLiteId).Arry_List_ItemDesc);
								ArrPrice.add(getAdaPterTybe() == 4 ? GetData.getItemById(DeLiteId).Arry_List_ItemPriceDelivery : GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel);
								ArrQty.add(1);
								CheckExtra.add(false);
								SendToKat.add(4);
							}
						}
					}
				}
				//*******************************************//
				if (newDefultItemTybe == 2 && getAdaPterTybe() == 2) {
					// Table mode 2 adds one unit per guest. With peopleQty 3 and one default item
					// priced 1.000, the first pass adds a row (qty 1, 1.000) and the next two
					// merge into it (qty 3, 3.000).
					for (int C = 0; C < peopleQty; C++) {
						for (int i = 0; i < GetData.DefultItemID.size(); i++) {
							if (GetData.DefultItemID.get(i).AdapterTybe == getAdaPterTybe()) {
								int DeLiteId = GetData.DefultItemID.get(i).ItemId;
								if (check_ItemId(DeLiteId, true)) {
									int p = getPostionsFromId(DeLiteId, true, false);
									ArrPrice.set(p, GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel + getPriceItem(p));
									ArrQty.set(p, getQtyItem(p) + 1);
									SendToKat.set(p, 4);
								} else {

									ArrId.add(DeLiteId);
									ArrDec.add(GetData.getItemById(DeLiteId).Arry_List_ItemDesc);
									ArrPrice.add(GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel);
									ArrQty.add(1);
									SendToKat.add(4);
									CheckExtra.add(false);
								}
							}
						}
					}
				}
				//*******************************************//
				if (getAdaPterTybe() == 3) {
					// Runs for type 3 because newDefultItemTybe is 3, which is non-zero. Each
					// default item is added once at the on-dial price.
					for (int j = 0; j < GetData.DefultItemID.size(); j++) {

						if (GetData.DefultItemID.get(j).AdapterTybe == getAdaPterTybe()) {
							int DeLiteId = GetData.DefultItemID.get(j).ItemId;
							if (check_ItemId(DeLiteId, true)) {
								int k = getPostionsFromId(DeLiteId, true, false);
								ArrPrice.set(k, GetData.getItemById(DeLiteId).Arry_List_ItemPriceOnDial + getPriceItem(k));
								ArrQty.set(k, getQtyItem(k) + 1);
								Log.e("ArrQty1",  String.valueOf(ArrQty.get(0)));
								SendToKat.set(k, 4);
							} else {
								ArrId.add(DeLiteId);
								ArrDec.add(GetData.getItemById(DeLiteId).Arry_List_ItemDesc);
								ArrPrice.add(GetData.getItemById(DeLiteId).Arry_List_ItemPriceOnDial);
								ArrQty.add(1);
								SendToKat.add(4);
								CheckExtra.add(false);
							}
						}
					}
				}
				//*******************************************//
				if (getAdaPterTybe() == 5) {
					// Type 5 does the same as type 3, but at the drive-through price.
					for (int j = 0; j < GetData.DefultItemID.size(); j++) {

						if (GetData.DefultItemID.get(j).AdapterTybe == getAdaPterTybe()) {
							int DeLiteId = GetData.DefultItemID.get(j).ItemId;
							if (check_ItemId(DeLiteId, true)) {
								int k = getPostionsFromId(DeLiteId, true, false);
								ArrPrice.set(k, GetData.getItemById(DeLiteId).Arry_List_ItemPriceDriverThru + getPriceItem(k));
								ArrQty.set(k, getQtyItem(k) + 1);
								Log.e("ArrQty1",  String.valueOf(ArrQty.get(0)));
								SendToKat.set(k, 4);
							} else {
								ArrId.add(DeLiteId);
								ArrDec.add(GetData.getItemById(DeLiteId).Arry_List_ItemDesc);
								ArrPrice.add(GetData.getItemById(DeLiteId).Arry_List_ItemPriceDriverThru);
								ArrQty.add(1);
								SendToKat.add(4);
								CheckExtra.add(false);
							}
						}
					}
				}
			}
		}

		
	}
	 //*******************************************//
public void addMorePeple(){

   
	int NDI=0;
	if(getAdaPterTybe() == 2){
		NDI=TableDefultItemTybe;
	}
	if(getAdaPterTybe() == 3){
		NDI=OnDailDefultItemTybe;
	}
	if(getAdaPterTybe() == 4){
		NDI=DeleveryDefultItemTybe;
	}
	if(getAdaPterTybe() == 5){
		NDI=DriverThruDefultItemTybe;
	}
	
/************ From default Item list ************/
if(NDI==2&&getAdaPterTybe()==2){
	// Adds default items only for guests counted in addmoerepep. It uses the same merge-or-append
	// steps as AddDefultItem in table mode 2.
	for(int C=0;C<addmoerepep;C++){
                                             
		for(int i=0; i<GetData.DefultItemID.size();i++){
			if(GetData.DefultItemID.get(i).AdapterTybe==getAdaPterTybe()){
				int DeLiteId= GetData.DefultItemID.get(i).ItemId;
				if(check_ItemId(DeLiteId, true)){
					int p= getPostionsFromId(DeLiteId, true,false);
					ArrPrice.set(p,GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel +getPriceItem(p));
					ArrQty.set(p,getQtyItem(p)+1);
		SendToKat.set(p, 4);}
				else{
					ArrId.add(DeLiteId);
					ArrDec.add(GetData.getItemById(DeLiteId).Arry_List_ItemDesc);
					ArrPrice.add(GetData.getItemById(DeLiteId).Arry_List_ItemPriceTabel);
					ArrQty.add(1);
SendToKat.add(4);
					CheckExtra.add(false);}}}
					
	}
	
	}
 // The counter is reset whatever the type, so calling this again adds nothing until addmoerepep is
 // set again.
 addmoerepep=0;
}
	//*******************************************//
	public int check_NoteAndExtraExsit(int exID,int UserID,int postin){
		// 99999 is the not-found value; callers must compare against it rather than against -1.
		int returnExsit=99999; //defult not
		if(idExtra.size()==0)
		{}
		else
		{
			// Matches on the extra id, the row and itemIdExtra together; if several entries match,
			// the last index is returned.
			for(int i=0;i<idExtra.size();i++)
				if(idExtra.get(i)==exID)
					if(posExtra.get(i)==postin){
						if(itemIdExtra.get(i)==UserID)
						{
							returnExsit=i;

						}
					}
		}


		return returnExsit;

}
	//*******************************************//
	public int   check_ItemExsit (int ItemId,int Posistion){
		// Checks one given position only: it returns Posistion when it is in range and holds
		// ItemId, and 99999 otherwise.
		int a = 99999; //defult not
			 if(ArrId.size()==0)
				{}
			else if(  ArrId.size()<=Posistion)
				{}
				else{
				if(ArrId.get(Posistion)==ItemId)
					a=Posistion;
				}
				
		return a;
	}
	//*******************************************//
	public boolean check_ItemId(int Id ,boolean DontCheckToCat3Or4) {
		 // DefultValue becomes 1 when a matching row is found. The search for extras can set it
		 // back to 0. The returned value comes from the last matching row.
		 int TempD=0,DefultValue=0;
		
		if(ArrId.size()!=0){
			
		if(DontCheckToCat3Or4==false){
			
				for(int i=0;i<ArrId.size();i++){
					// In this mode only rows in a state other than 3, 4, 5 and 6 count, which in
					// practice means state 0 rows and any other values.
					if(ArrId.get(i)==Id&&SendToKat.get(i)!=3&&SendToKat.get(i)!=4&&SendToKat.get(i)!=5&&SendToKat.get(i)!=6){
						DefultValue=1;
						Log.e("DefultValue1", String.valueOf(true));
						// search continues from the last matched extra and stops at the first match
						for(int j=TempD;j<idExtra.size();j++){
							
							// A row that has an extra does not count as a plain match. Setting j
							// past the end stops the inner loop, and TempD lets later rows resume
							// the search from there.
							if(i==posExtra.get(j)){
								TempD=j;
								j=idExtra.size()+1;
							      DefultValue=0;
							}
								
						}
						Log.e("DefultValue1", String.valueOf(DefultValue==0?false:true));
					}
				}
						}
			
			
			if(DontCheckToCat3Or4==true){ 
				for(int i=0;i<ArrId.size();i++){
					// In this mode a row counts when its state is not 3, 5, 0 or 6; AddDefultItem
					// uses this to find a state 4 row to merge into.
					if(ArrId.get(i)==Id&&SendToKat.get(i)!=3&&SendToKat.get(i)!=5&&SendToKat.get(i)!=0&&SendToKat.get(i)!=6){
						DefultValue=1;
						Log.e("dasd",String.valueOf( SendToKat.get(i)));
					}
				}
								
			}}
		Log.e("defultvalue", String.valueOf(DefultValue==0?false:true));
		return DefultValue==0?false:true;

	
			
		}
	//*******************************************//
	public int getPostionsFromId(int Id,boolean OnlyNewDefult,boolean CheckPindinAndAllDont){
		 // Returns the last index that satisfies the selected mode, or 0 when none does.
		 int p=0;

		for(int i=0;i<ArrId.size();i++){
			// Only positions that have extras
			if(!OnlyNewDefult&&!CheckPindinAndAllDont&&ArrId.get(i)==Id&&SendToKat.get(i)!=3&&SendToKat.get(i)!=4&&SendToKat.get(i)!=5){

				// First mode: rows with this id that are not in state 3, 4 or 5 and that own at
				// least one extra.
				for(int j=0;j<idExtra.size();j++){

					if(i==posExtra.get(j)){
						p=i;
					}
				}
				
			}
			
			   // Second mode: any row with this id that is not in state 3, 4 or 5, with or without
			   // extras.
			   if(!OnlyNewDefult&&CheckPindinAndAllDont&&ArrId.get(i)==Id&&SendToKat.get(i)!=3&&SendToKat.get(i)!=4&&SendToKat.get(i)!=5){p=i;}
			
			//This return New only
			if(OnlyNewDefult&&ArrId.get(i)==Id&&SendToKat.get(i)==4){ //***** For Return Defult Item New
					p=i;
				}// 4 New
			}
		
		
		return p;
	}
	//*******************************************//
	public void editPrice(int position,double Price){
		// Overwrites the line total and does not multiply by qty, so callers pass the new total.
		ArrPrice.set(position, Price);
	}
	//*******************************************//
	public void editQty(int position,int qty){
		ArrQty.set(position, qty);
	}
	//*******************************************//
	public double getPriceItem(int position){
		// This is the line total, not the unit price; the row buttons add or subtract one unit
		// price at a time.
		return ArrPrice.get(position);
	}
	//*******************************************//
	public int getQtyItem(int Position){
		return ArrQty.get(Position);
	}
	//*******************************************//
	public void getContext(Context context) {
		// Despite the name this is a setter: it replaces the context that getView and the database
		// calls use.
		this.context=context;
		
	}

	// picks a random id that no other bill adapter uses
	private void  SetDefurentIdForThisAdabter(){
		// Draws from 0 to 9999 until no id matches among the table and on-dial adapter lists, the
		// takeaway adapter (skipped for type 1) or the refund adapter (skipped for type 7).
		boolean select =true;
		while(select){
			int id = new Random().nextInt(10000);
		boolean Exist = false;
        for(int i =0;i<Fragment_Cashier_Tables.AdaobterBillList.size();i++){
        	if(id==Fragment_Cashier_Tables.AdaobterBillList.get(i).idAdabter)Exist=true;
        }
			for(int i =0;i<Fragment_Cashier_Ondial.AdaobterBillList.size();i++){
				if(id==Fragment_Cashier_Ondial.AdaobterBillList.get(i).idAdabter)Exist=true;
			}
		if(getAdaPterTybe()!=1){
			try
			{

				// The takeaway or refund adapter may not exist yet. The NullPointerException is
				// caught so that the check counts as "no clash".
				if(Fragment_Cashier_BillingList.   AdapterTakeaway.idAdabter==id)Exist=true;
			}
			catch (NullPointerException e)
			{

			}
		}
			if(getAdaPterTybe()!=7){
				try
				{

					if(Fragment_Cashier_BillingList.   AdapterRefund.idAdabter==id)Exist=true;
				}
				catch (NullPointerException e)
				{

				}
			}

		if(Exist==false){
			idAdabter=id;
			select=false;
		}}
	}
	//****************Remove Method***************//
	public void removeItems(int position) {
		// The extras lists are not touched here, so a caller that removes a row must also drop or
		// shift its posExtra entries, as the remove button does.
		ArrId.remove(position);
		ArrQty.remove(position);
		ArrPrice.remove(position);
		ArrDec.remove(position);
		SendToKat.remove(position);
		CheckExtra.remove(position);
	}

	@Override
	public int getCount() {
		return ArrDec.size();
	}
	
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// Rows in state 6 are drawn as an empty Space, so voided default items stay in the lists
		// but show nothing.
		View rowView= new Space(context);
		
			if(SendToKat.get(position)!=6) {

				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.listview_cashier_billlist_d, parent, false);

				final TextView TV_dec = (TextView) rowView.findViewById(R.id.TextView_Cashier_BillList_Descriptions);
				final TextView TV_qty = (TextView) rowView.findViewById(R.id.TextView_Cashier_BillList_Qty);
				final TextView TV_Price = (TextView) rowView.findViewById(R.id.TextView_Cashier_BillList_Price);
				final Button btn_DobluceItem = (Button) rowView.findViewById(R.id.btn_Cashier_BillList_DoblucetItem);
				final Button btn_RemoveDobluceItem = (Button) rowView.findViewById(R.id.btn_Cashier_BillList_RemoveDobluce);
				// Rows in state 3, 4 or 5 lose both buttons, so the qty of sent or default rows
				// cannot be changed from the list.
				if (SendToKat.size() > 0 && position < SendToKat.size())
					if (SendToKat.get(position) == 3 || SendToKat.get(position) == 4 || SendToKat.get(position) == 5) {
						btn_DobluceItem.setVisibility(View.GONE);
						btn_RemoveDobluceItem.setVisibility(View.GONE);
					}
				// The position and item id are stored as tags. The click handlers read them from
				// the view instead of relying on the captured position.
				btn_DobluceItem.setTag(R.string.btn_dubl_valu1, position);
				btn_DobluceItem.setTag(R.string.btn_dubl_valu2, ArrId.get(position));

				btn_RemoveDobluceItem.setTag(R.string.btn_removeD_valu1, position);
				btn_RemoveDobluceItem.setTag(R.string.btn_removeD_valu2, ArrId.get(position));
				String DEC;
				String QTY;
				String price;
				// Fields are built as HTML strings so that extras can be stacked under the row in
				// subscript. The price is formatted with "#0.000" in US symbols, so 2.5 shows as
				// 2.500.
				DEC = "<font color='black'>" + ArrDec.get(position) + "</font>";
				QTY = "<font color='black'>" + ArrQty.get(position).toString() + "</font>";
				price = "<font color='black'>" + decimalFormat.format(ArrPrice.get(position)) + "</font>";
				for (int i = 0; i < idExtra.size(); i++)
					if (position == posExtra.get(i)) {
						DEC += "<br><sub>" + DecExtra.get(i) + "</sub>";
						QTY += "<br><sub>" + qtyExtra.get(i) + "</sub>";
						price += "<br><sub>" + decimalFormat.format(priceExtra.get(i)) + "</sub>";
					}
				TV_dec.setText(Html.fromHtml(DEC));
				TV_qty.setText(Html.fromHtml(QTY));
				TV_Price.setText(Html.fromHtml(price));
				//****** Listener ***************
				btn_DobluceItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Price lookup depends on the adapter type. Type 1 uses getDoubleprice;
						// types 2 to 5 read the matching price field of the item.
						int position = (int) v.getTag(R.string.btn_dubl_valu1);
						boolean CheckExtra = false;
						int itemId = (int) v.getTag(R.string.btn_dubl_valu2);
						double price = 0.0;
						if (getAdaPterTybe() == 1) price = GetData.getDoubleprice(itemId);
						if (getAdaPterTybe() == 5) price = GetData.getItemById(itemId).Arry_List_ItemPriceDriverThru;

						if (getAdaPterTybe() == 4) price = GetData.getItemById(itemId).Arry_List_ItemPriceDelivery;
						if (getAdaPterTybe() == 3) price = GetData.getItemById(itemId).Arry_List_ItemPriceOnDial;
						if (getAdaPterTybe() == 2) price = GetData.getItemById(itemId).Arry_List_ItemPriceTabel;

						for (int j = 0; j < posExtra.size(); j++)
							if (position == posExtra.get(j)) CheckExtra = true;
						if (!CheckExtra) {
							// A row with no extras just gains one unit: its line total grows by
							// the unit price and its qty by one.
							Adabter.editPrice(position, price + Adabter.getPriceItem(position));
							Adabter.editQty(position, Adabter.getQtyItem(position) + 1);
							Adabter.notifyDataSetChanged();
						}
						// an item with extras is duplicated as a new row together with its extras
						if (CheckExtra) {
							// The new row copies the current line total of the source row, not one
							// unit price, and gets state 0 with CheckExtra true.
							addtID(itemId);
							addtArrDec(ArrDec.get(position));
							addtArrPrice(ArrPrice.get(position));
							addtArrQty(1);
							CheckExtra = true;
							addtSendToKat(0);
							addCheckExtra(CheckExtra);

							for (int j = 0; j < idExtra.size(); j++)
								if (position == posExtra.get(j)) {

									DecExtra.add(DecExtra.get(j));
									priceExtra.add(priceExtra.get(j));
									qtyExtra.add(qtyExtra.get(j));
									idExtra.add(idExtra.get(j));
									// Copied extras point to the newly added last row. Their new
									// entries do not match position, so the loop does not copy
									// them again.
									int Add=ArrId.size()-1;
									Log.e("check0", String.valueOf(Add));
									posExtra.add(Add);
									itemIdExtra.add(itemId);

								}
						}
						// Both branches end by asking the billing fragment to refresh, which
						// redraws this list with the new row or totals.
						FblingList.RefreshAdapter();
					}


				});
				//****** Listener ***************
				btn_RemoveDobluceItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						int position = (int) v.getTag(R.string.btn_removeD_valu1);
						int itemId = (int) v.getTag(R.string.btn_removeD_valu2);
						double price = 0.0;
						if (getAdaPterTybe() == 5) price = GetData.getItemById(itemId).Arry_List_ItemPriceDriverThru;

						if (getAdaPterTybe() == 1) price = GetData.getDoubleprice(itemId);

						if (getAdaPterTybe() == 4) price = GetData.getItemById(itemId).Arry_List_ItemPriceDelivery;
						if (getAdaPterTybe() == 3) price = GetData.getItemById(itemId).Arry_List_ItemPriceOnDial;
						if (getAdaPterTybe() == 2) price = GetData.getItemById(itemId).Arry_List_ItemPriceTabel;

						// At qty 1 the row is removed along with its extras. Above qty 1, one unit
						// price is subtracted; for example, 3.000 at qty 3 with unit 1.000 becomes
						// 2.000 at qty 2.
						if (Adabter.getQtyItem(position) == 1) {

							Adabter.removeItems(position);
							Log.e("posSize", String.valueOf(idExtra.size()));
							for (int j = 0; j < idExtra.size(); j++)
							{
								if (position == posExtra.get(j)) {
									idExtra.remove(j);
									DecExtra.remove(j);
									qtyExtra.remove(j);
									priceExtra.remove(j);
									posExtra.remove(j);
									itemIdExtra.remove(j);
									// Steps back because removing entry j moves the next entry
									// into j.
									j--;
									Log.e("position", String.valueOf(position));
								}
							}
							// shift the extras of the rows after the removed one
							for(int i =0;i<posExtra.size();i++){
								if(posExtra.get(i)>position){
									posExtra.set(i, posExtra.get(i)-1);
								}
							}
							FblingList.RefreshAdapter();

						} else {
							// This keeps the row, so a price that was set by hand can drift from
							// qty times the unit price.
							Adabter.editPrice(position, Adabter.getPriceItem(position) - price);
							Adabter.editQty(position, Adabter.getQtyItem(position) - 1);
							FblingList.RefreshAdapter();
						}

					}

				});

			}
			return rowView;
		}



	//**********************************************//
	public boolean check_ItemPostion(int position) {
		boolean DontCheckCat3 = Boolean.valueOf(true);
		// Returns false for states 3, 4 and 5, and true otherwise; the same states hide the
		// buttons in getView.
		if(SendToKat.get(position)==3||SendToKat.get(position)==4||SendToKat.get(position)==5)DontCheckCat3=false;
		Log.e("check555", ArrDec.get(position));
		Log.e("result", String.valueOf(DontCheckCat3));
	return DontCheckCat3;
	}
//********************************************//
	public boolean isHaveNewItem(){

		/** checks if there is any new item (0 or 4) in the list **/ 

		boolean New= false;
		// The loop stops at the first row in state 0 or 4.
		for(int i=0;i<SendToKat.size();i++)
		if(SendToKat.get(i)==0||SendToKat.get(i)==4){
			New=true;
			break;
		}
		return New;

	}

	/******  Add Order On Pending List  ********/
	public void AddOnPindingList(){

		// Nothing happens unless the pending setting is on.
		if(!Setting.Setting.Peinding) return;
		// Type 1 copies the whole bill, with every row and extra, whatever its state.
		if(getAdaPterTybe()==1){

			String z= String.valueOf(Setting.Setting.CashNum);
			// The billing number is the text of billingNum followed by CashNum, parsed as an int;
			// for example, 12 and 3 give 123. If the digits go past the int range, parseInt throws
			// NumberFormatException.
			String BillNumba= String.valueOf(Setting.Setting.billingNum) +z;
			Pending_Adapter_ListView Adabter = new Pending_Adapter_ListView(context,2,getAdaPterTybe());
			Adabter.ArrId.addAll(Cashier_Adapter_ListView_BillList.this.ArrId);
			Adabter.ArrDec.addAll(Cashier_Adapter_ListView_BillList.this.ArrDec);
			Adabter.ArrPrice.addAll(Cashier_Adapter_ListView_BillList.this.ArrPrice);
			Adabter.ArrTaxs.addAll(Cashier_Adapter_ListView_BillList.this.ArrTaxs);
			Adabter.ArrQty.addAll(Cashier_Adapter_ListView_BillList.this.ArrQty);
			Adabter.SendToKat.addAll(SendToKat);
			Adabter.CheckExtra.addAll(Cashier_Adapter_ListView_BillList.this.CheckExtra);
			Adabter.DecExtra.addAll(Cashier_Adapter_ListView_BillList.this.DecExtra);
			Adabter.priceExtra.addAll(Cashier_Adapter_ListView_BillList.this.priceExtra);
			Adabter.qtyExtra.addAll(Cashier_Adapter_ListView_BillList.this.qtyExtra);
			Adabter.idExtra.addAll(Cashier_Adapter_ListView_BillList.this.idExtra);
			Adabter.posExtra.addAll(Cashier_Adapter_ListView_BillList.this.posExtra);
			Adabter.itemIdExtra.addAll(Cashier_Adapter_ListView_BillList.this.itemIdExtra);
			Adabter.AdaPterTybe=getAdaPterTybe();
			// Called after the lists and type are filled in, since it works on the copied data.
			Adabter.AddPosDefult();
			//***************************************
			Adabter.OrderNumber=Setting.Setting.getOrderNumber(context);
			Adabter.BillingNumber= Integer.parseInt(BillNumba);
			SimpleDateFormat HHmmss=new SimpleDateFormat("HH mm ss",Locale.ENGLISH);
			
			Adabter.TimerOrder=HHmmss.format(new Date());
			Adabter.Discount=Discount;
			// Tax goes to the pending order only if it is not voided and tax is on; otherwise 0 is
			// sent.
			if(!VoidTaxs &&Setting.Setting.TaxsStats) Adabter.Taxs=Taxs;
			else
				Adabter.Taxs=0;
			Adabter.tableNumber=tableNumber;
			// The pending copy stores the table number plus one.
			Adabter.tableNumber+=1;
			Adabter.Service=Service;
			Adabter.MinimumchargePrice=MinimumchargePrice;
			Adabter.FirstName=FirstName;
			Adabter.MiddleName=MiddleName;
			Adabter.LastName=LastName;
			Adabter.PhoneNumber=PhoneNumber;
			Adabter.Address=Address;
			Adabter.CliantNotes=CliantNotes;
			Adabter.OrderNote=OrderNote;
			Adabter.RefundisOpen=RefundisOpen;
			Adabter.TotalPrice=Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice;
			Adabter.SelfService=SelfService;
			// Called after all fields are copied and before the adapter is stored, saved and sent.
			Adabter.RestSendToCat();

			// The same object is added to the shared pending list, saved to SqliteDB and sent to
			// the monitor. The order number is then advanced.
			Fragment_Cashier_pending.AdaopterPending.add(Adabter);
			SqliteDB sqldb = new SqliteDB(context);
			sqldb.savePeinding(Adabter);
			Setting.Setting.AutoUpdateOrderNumber(context);
			NetworkSendToMontitor(Adabter);
			
		}
		
		// Every other type sends only rows in state 0 or 4 and does nothing when there are none.
		if(getAdaPterTybe()!=1){
			if(isHaveNewItem() ){
				
				String z= String.valueOf(Setting.Setting.CashNum);
				String BillNumba= String.valueOf(Setting.Setting.billingNum)+z;
				Pending_Adapter_ListView Adabter = new Pending_Adapter_ListView(context,2,getAdaPterTybe());
			// only the new items (0 or 4) go to the pending order
			for(int i=0;i<SendToKat.size();i++)
				if(SendToKat.get(i)==0||SendToKat.get(i)==4)
				{Adabter.ArrId.add(ArrId.get(i));
				Adabter.ArrDec.add(ArrDec.get(i));
				Adabter.ArrPrice.add(ArrPrice.get(i));
				Adabter.ArrTaxs.add(0.0);
				Adabter.ArrQty.add(ArrQty.get(i));
				Adabter.SendToKat.add(SendToKat.get(i));
				Adabter.CheckExtra.add(CheckExtra.get(i));
			    // pos records each copied row's index in this bill. Copied extras keep their
			    // posExtra, so both refer to this bill's rows, not to the pending copy's rows.
			    Adabter.pos.add(i);
			    if (CheckExtra.get(i)==true)
			    {
			    	for (int j=0;j<itemIdExtra.size();j++)
			    	{
			    		// Extras are picked by row, and keep posExtra values that
			    		// index rows of this bill.
			    		if (posExtra.get(j) == i)
			    		{
							Adabter.DecExtra.add(Cashier_Adapter_ListView_BillList.this.DecExtra.get(j));
							Adabter.priceExtra.add(Cashier_Adapter_ListView_BillList.this.priceExtra.get(j));
							Adabter.qtyExtra.add(Cashier_Adapter_ListView_BillList.this.qtyExtra.get(j));
							Adabter.idExtra.add(Cashier_Adapter_ListView_BillList.this.idExtra.get(j));
							Adabter.posExtra.add(Cashier_Adapter_ListView_BillList.this.posExtra.get(j));
							Adabter.itemIdExtra.add(itemIdExtra.get(j));
			    		}
			    	}
			    }
				
			    	
				}//if(SendToKat.get(i)==0||SendToKat.get(i)==4)

			//*************************************
			Adabter.OrderNumber=Setting.Setting.getOrderNumber(context);
			// The billing number uses the same string joining as the type 1 branch, with the same
			// parse limit.
			Adabter.BillingNumber= Integer.parseInt(BillNumba);
			SimpleDateFormat HHmmss=new SimpleDateFormat("HH mm ss",Locale.ENGLISH); 
			Adabter.TimerOrder=HHmmss.format(new Date());
			Adabter.Discount=Discount;
			Adabter.AdaPterTybe=getAdaPterTybe();
			if(!VoidTaxs &&Setting.Setting.TaxsStats)Adabter.Taxs=Taxs;
			else
				Adabter.Taxs=0;
			
			//********************************************//
			Adabter.tableNumber=tableNumber;
			Adabter.tableNumber+=1;
			//******** Table ***************//
			Adabter.Service=Service;
			Adabter.MinimumchargePrice=MinimumchargePrice;
			Adabter.FirstName=FirstName;
			Adabter.MiddleName=MiddleName;
			Adabter.LastName=LastName;
			Adabter.PhoneNumber=PhoneNumber;
			Adabter.Address=Address;
			Adabter.CliantNotes=CliantNotes;
			Adabter.OrderNote=OrderNote;
			Adabter.RefundisOpen=RefundisOpen;
			Adabter.TotalPrice=Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice;
			Adabter.SelfService=SelfService;
			Adabter.RestSendToCat();
			// Unlike the type 1 branch, the order number is advanced before the pending copy is
			// stored and saved.
			Setting.Setting.AutoUpdateOrderNumber(context);
			Fragment_Cashier_pending.AdaopterPending.add(Adabter);
			SqliteDB sqldb = new SqliteDB(context);
			sqldb.savePeinding(Adabter);
			NetworkSendToMontitor(Adabter);
			
			}// if(isHaveNew Item())
		}
	
	}
	/**
	 * Copies the pending order's fields and lists into a Peinding_Parameters object, so the
	 * network object carries plain data instead of the adapter.
	 */
	private void NetworkSendToMontitor(Pending_Adapter_ListView AdapPend){
		Peinding_Parameters PendParameter = new  Peinding_Parameters();
		PendParameter.OrderNumber=AdapPend.OrderNumber;
		PendParameter.BillingNumber=AdapPend.BillingNumber;
		PendParameter.TimerOrder=AdapPend.TimerOrder;
		PendParameter.Discount=AdapPend.Discount;
		PendParameter.Service=AdapPend.Service;
		PendParameter.Taxs=AdapPend.Taxs;
		PendParameter.MinimumchargePrice=AdapPend.MinimumchargePrice;
		PendParameter.FirstName=AdapPend.FirstName;
		PendParameter.MiddleName=AdapPend.MiddleName;
		PendParameter.LastName=AdapPend.LastName;
		PendParameter.PhoneNumber=AdapPend.PhoneNumber;
		PendParameter.Address=AdapPend.Address;
		PendParameter.CliantNotes=AdapPend.CliantNotes;
		PendParameter.RefundisOpen=AdapPend.RefundisOpen;
		PendParameter.TotalPrice=AdapPend.TotalPrice;
		PendParameter.SelfService=AdapPend.SelfService;
		PendParameter.idAdabter=AdapPend.idAdabter;
		PendParameter.AdaPterTybe=AdapPend.AdaPterTybe;
		PendParameter.tableNumber=AdapPend.tableNumber;
		PendParameter.ViewTybe=AdapPend.ViewTybe;
		PendParameter.ArrId.addAll(AdapPend.ArrId);
		PendParameter.ArrDec.addAll(AdapPend.ArrDec);
		PendParameter.ArrPrice.addAll(AdapPend.ArrPrice);
		PendParameter.ArrTaxs.addAll(AdapPend.ArrTaxs);
		PendParameter.ArrQty.addAll(AdapPend.ArrQty);
		PendParameter.SendToKat.addAll(AdapPend.SendToKat);
		PendParameter.CheckExtra.addAll(AdapPend.CheckExtra);
		PendParameter.pos.addAll(AdapPend.pos);
		PendParameter.DecExtra.addAll(AdapPend.DecExtra);
		PendParameter.priceExtra.addAll(AdapPend.priceExtra);
		PendParameter.qtyExtra.addAll(AdapPend.qtyExtra);
		PendParameter.idExtra.addAll(AdapPend.idExtra);
		PendParameter.posExtra.addAll(AdapPend.posExtra);
		PendParameter.itemIdExtra.addAll(AdapPend.itemIdExtra);
			
		// The pending order is sent as a "SendNewPeinding" NetworkObject through
		// Service_Network_Server, addressed by client type 3.
		NetworkObject Networkobject=new NetworkObject(2,3,"SendNewPeinding");
		Networkobject.AdaopterPending.add(PendParameter);
		Service_Network_Server SerNS= new   Service_Network_Server();
		SerNS.SendByClientTybe(3, Networkobject);
		
	}
}
