/*
 * Runs the payment screen of the cashier. A keypad shows the amount due and takes either a cash
 * amount or a card number. When the bill is confirmed, its lines, extras and header are written
 * through PostDataToDB, and the settled bill is then cleared from its static list. State is shared
 * through statics: the current bill is Setting.Setting.CatchAdapter, totals come from
 * Fragment_Cashier_BillingList.AdabterListTotal, and the table, on-dial, delivery and drive-thru
 * lists are edited in place. onClick is a small state machine over StatsCls, checkButtonBay and
 * bayType. onCreateView must run first, since it binds the views and calls Refresh.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as its own click listener, so the single onClick switch handles every button on the screen
 * by view id.
 */
public class Fragment_Cashier_Finsh extends Fragment implements View.OnClickListener{
	/**
	 * Bound in onCreateView; every one of these buttons registers this fragment as its listener.
	 */
	Button btnVis,btnMaster,btnAmercan
	,btnDiscount,btnVoidServ,btnVoidTax
	,btnPrice1,btnPrice2,btnPrice3,btnPrice4,btnPrice5,btnPrice6
	,btncls0,btncls1,btncls2,btncls3,btncls4,btncls5,btncls6
	,btncls7,btncls8,btncls9,btnclsdot,btnclsC,btnOk,btnBack,btnVoidMinmum ;
	/**
	 * Keypad display: holds the amount due, the typed cash amount, the computed change, or the
	 * card number with dashes. It is static, so it refers to the view of the most recently created
	 * instance.
	 */
	static  TextView  txtCls;
	TextView  txtTybe,txtCradnumber,txtAdabterName;
	/**
	 * US symbols give a dot as decimal separator, and the pattern always prints three decimals,
	 * e.g. 7.25 becomes "7.250". The dot matters because several handlers parse the display text
	 * back with Double.valueOf.
	 */
	DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
	DecimalFormat decimalFormat = new DecimalFormat("#0.000",symbols);
	/**
	 * Only a snapshot from construction time; onCreateView, onClick and Refresh re-read
	 * Setting.Setting.CatchAdapter so the bill being paid is the one currently selected.
	 */
	Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
	int whereisTabs = Cashier_Activity.whereisTabs;
	/**
	 * Read once, from the static me, when this object is built; the void-service and void-tax
	 * dialogs use it to recompute totals.
	 */
	Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
	/**
	 * 0 while the OK button reads "Pay" and 1 while it reads "Calculate". Only ChangeButtonbay and
	 * ChangeButtonbay2 change it, and FinalOK picks its action from it.
	 */
	int checkButtonBay=0;
	/**
	 * 2 means the display holds a value that the next key replaces (total, change, preset or a
	 * cleared screen); 1 means the cashier is typing and digits append.
	 */
	int StatsCls =2;
	/**
	 * Static, so it carries across instances until Refresh sets it back to 1. Any value other than
	 * 1 turns the digit keys into card-number entry and disables the preset and dot keys.
	 */
	static int bayType=1;//(1).Cashe (2).Visa (3).MASTER (4). Amarcan
	/**
	 * Numeric value of what was last typed, re-parsed on each key; C, the card buttons and Refresh
	 * reset it to 0.
	 */
	double  valueCls;
	/**
	 * Set once the cash entry holds a decimal point and blocks a second dot. Presets also set it,
	 * since their text already has three decimals.
	 */
	boolean dotCls =false;
	/**
	 * Count of card digits typed so far. It decides where dashes go, and 0 means the next digit
	 * starts a new number.
	 */
	int cradetCradCount=0;
	/**
	 * Card digits without dashes. Refresh sets "0", while C and the card buttons set ""; FinalOK
	 * in card mode refuses to save while it is shorter than 2 characters.
	 */
	String cardNmber="0";
	String valueCard;
	/**
	 * Binds every view and wires the listeners, labels the preset buttons from settings, and
	 * registers this fragment with the totals adapter. It finishes with Refresh, which needs all
	 * of these views already bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v =inflater.inflate(R.layout.fragment_cashier_finsh,container, false);
		CatchAdapter = Setting.Setting.CatchAdapter;
		txtTybe = (TextView) v.findViewById(R.id.finsh_txtTybe);
		txtAdabterName = (TextView) v.findViewById(R.id.finsh_txtAdabterName);
		
		btnDiscount = (Button) v.findViewById(R.id.finsh_discount);
		btnVoidTax = (Button) v.findViewById(R.id.finsh_VoidTax);
		btnVoidServ = (Button) v.findViewById(R.id.finsh_VoidSer);
		btnVoidMinmum = (Button) v.findViewById(R.id.finsh_VoidMinmum);
		btnVoidMinmum.setOnClickListener(this);
		btnVoidServ.setOnClickListener(this);
		btnDiscount.setOnClickListener(this);
		btnVoidTax.setOnClickListener(this);
		
		btnVis = (Button) v.findViewById(R.id.finsh_visa);	
		btnMaster = (Button) v.findViewById(R.id.finsh_master);
		btnAmercan = (Button) v.findViewById(R.id.finsh_american_express);
		btnVis.setOnClickListener(this);
		btnMaster.setOnClickListener(this);
		btnAmercan.setOnClickListener(this);
		
		btnPrice1 = (Button) v.findViewById(R.id.finsh_price1);
		btnPrice2 = (Button) v.findViewById(R.id.finsh_price2);
		btnPrice3 = (Button) v.findViewById(R.id.finsh_price3);
		btnPrice4 = (Button) v.findViewById(R.id.finsh_price4);
		btnPrice5 = (Button) v.findViewById(R.id.finsh_price5);	
		btnPrice6 = (Button) v.findViewById(R.id.finsh_price6);
		txtCls = (TextView) v.findViewById(R.id.finsh_Clc_Text);
		btnPrice1.setOnClickListener(this);
		btnPrice2.setOnClickListener(this);
		btnPrice3.setOnClickListener(this);
		btnPrice4.setOnClickListener(this);
		btnPrice5.setOnClickListener(this);	
		btnPrice6.setOnClickListener(this);
		
		// Heading text comes straight from Setting.Setting.Stats.
		txtAdabterName.setText(Setting.Setting.Stats);
		
		// Each preset button shows its configured price. A price of 0 keeps the layout label and
		// paints the button red, and onClick then ignores that button, because every preset branch
		// requires a nonzero price.
		if(Setting.Setting.getBtnprice1()!=0)
		{btnPrice1.setText(decimalFormat.format(Setting.Setting.getBtnprice1()));}
		else
		{
			btnPrice1.setBackgroundResource(android.R.color.holo_red_dark);
		}
		if(Setting.Setting.getBtnprice2()!=0)
		{btnPrice2.setText(decimalFormat.format(Setting.Setting.getBtnprice2()));}
		else
		{
			btnPrice2.setBackgroundResource(android.R.color.holo_red_dark);
		}
		if(Setting.Setting.getBtnprice3()!=0)
		{btnPrice3.setText(decimalFormat.format(Setting.Setting.getBtnprice3()));}
		else
		{
			btnPrice3.setBackgroundResource(android.R.color.holo_red_dark);
		}
		if(Setting.Setting.getBtnprice4()!=0)
		{btnPrice4.setText(decimalFormat.format(Setting.Setting.getBtnprice4()));}
		else
		{
			btnPrice4.setBackgroundResource(android.R.color.holo_red_dark);
		}
		if(Setting.Setting.getBtnprice5()!=0)
		{btnPrice5.setText(decimalFormat.format(Setting.Setting.getBtnprice5()));}
		else
		{
			btnPrice5.setBackgroundResource(android.R.color.holo_red_dark);
		}
		if(Setting.Setting.getBtnprice6()!=0)
		{btnPrice6.setText(decimalFormat.format(Setting.Setting.getBtnprice6()));}
		else
		{
			btnPrice6.setBackgroundResource(android.R.color.holo_red_dark);
		}
		
		btncls0 = (Button) v.findViewById(R.id.finsh_Clc_0);
		btncls1 = (Button) v.findViewById(R.id.finsh_Clc_one);
		btncls2 = (Button) v.findViewById(R.id.finsh_Clc_tow);
		btncls3 = (Button) v.findViewById(R.id.finsh_Clc_tree);
		btncls4 = (Button) v.findViewById(R.id.finsh_Clc_4);
		btncls5 = (Button) v.findViewById(R.id.finsh_Clc_5);
		btncls6 = (Button) v.findViewById(R.id.finsh_Clc_6);
		btncls7 = (Button) v.findViewById(R.id.finsh_Clc_7);
		btncls8 = (Button) v.findViewById(R.id.finsh_Clc_8);
		btncls9 = (Button) v.findViewById(R.id.finsh_Clc_9);
		btnclsC = (Button) v.findViewById(R.id.finsh_Clc_C);
		btnclsdot = (Button) v.findViewById(R.id.finsh_Clc_dot);
		btncls0.setOnClickListener(this);
		btncls1.setOnClickListener(this);
		btncls2.setOnClickListener(this);
		btncls3.setOnClickListener(this);
		btncls4.setOnClickListener(this);
		btncls5.setOnClickListener(this);
		btncls6.setOnClickListener(this);
		btncls7.setOnClickListener(this);
		btncls8.setOnClickListener(this);
		btncls9.setOnClickListener(this);		
		btnclsC.setOnClickListener(this);
		btnclsdot.setOnClickListener(this);
		
		
		
		
		// Gives the totals adapter a reference back to this fragment. checkFraFinshopen marks the
		// payment screen as open; BACK and BayButton clear it.
		Fragment_Cashier_BillingList.AdabterListTotal.fragment_cashier_finsh=this;
		Setting.Setting.checkFraFinshopen=true;
		btnOk = (Button) v.findViewById(R.id.finsh_FianlOK);
		btnBack=(Button) v.findViewById(R.id.finsh_BACK);
		btnBack.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		// Must stay last: Refresh writes to txtTybe, the card buttons, the void buttons and
		// txtCls, all of which are bound above.
		Refresh();
		return v;
	}
	/**
	 * Shows FRefund when the bill has a nonzero TotalRefund and FinalPrice otherwise. The two
	 * conditions exclude each other, so exactly one of them writes the display.
	 */
	public void refreshTextCls(){
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
		DecimalFormat decimalFormat = new DecimalFormat("#0.000",symbols);
		if(CatchAdapter.TotalRefund==0)
		{
			txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));
		}
		if(CatchAdapter.TotalRefund!=0)
		{
			txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FRefund));
		}
		
	}
	/**
	 * Switches OK to Calculate. It is called when the first key of a cash amount is pressed, so
	 * the next OK press computes change instead of saving the bill.
	 */
	public void ChangeButtonbay(){
	checkButtonBay=1;
	btnOk.setText("Calculate");
	}
	/**
	 * Switches OK back to Pay, so the next OK press saves the bill, or only clears it when the
	 * total is zero.
	 */
	public void ChangeButtonbay2(){
	checkButtonBay=0;
	btnOk.setText("Pay");
	}
	/**
	 * Closes the payment. It clears the refund flag on the current bill, asks Cashier_Activity to
	 * rebuild its view (with 1,1 when AppsTybe is 0, otherwise with the current price type) and
	 * marks the screen closed. Callers run RestatAdapter first, because RestatAdapter branches on
	 * RefundisOpen, which is cleared here.
	 */
	public void BayButton(){
	
		CatchAdapter.RefundisOpen=false;			
		if(Setting.Setting.AppsTybe==0){Cashier_Activity.me.RestView(1,1);}
		if( Setting.Setting.AppsTybe!=0){Cashier_Activity.me.RestView(Cashier_Activity.getPriceTybe(),Cashier_Activity.getPriceTybe());}
		Setting.Setting.checkFraFinshopen=false;
	}
	@Override
	public void onClick(View v) {
		// Re-read on every click, because other screens can swap the current bill while this one
		// is shown.
		CatchAdapter = Setting.Setting.CatchAdapter;
		
		switch (v.getId()) {	
		// Puts the item fragment back in the F_Cashier_Item container without saving anything; the
		// bill keeps its lines and totals.
		case R.id.finsh_BACK:
			Fragment_Cashier_Ityem FItem = new Fragment_Cashier_Ityem();
			FragmentTransaction trBack = getFragmentManager().beginTransaction();
			trBack.replace(R.id.F_Cashier_Item, FItem);
			trBack.commit();
			Setting.Setting.checkFraFinshopen=false;
			break;
		
		// Preset amount, cash mode only. From a fresh display it replaces the text, enters typing
		// mode and switches OK to Calculate; while typing it replaces the text again instead of
		// appending. The value is formatted and parsed back, e.g. 20 becomes "20.000" and then
		// 20.0. Digits pressed afterwards still append, giving "20.0005".
		case R.id.finsh_price1:
		if(StatsCls==2 && Setting.Setting.getBtnprice1()!=0 && bayType==1){	
			txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice1()));
			valueCls =Double.valueOf(txtCls.getText().toString());
			StatsCls=1;
			dotCls=true;
			ChangeButtonbay();
		}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice1()!=0 && bayType==1)
		{
			txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice1()));
			valueCls =Double.valueOf(txtCls.getText().toString());
			dotCls=true;
		}
			break;
		// Same handling as the first preset, using the second configured price.
		case R.id.finsh_price2:
			if(StatsCls==2 && Setting.Setting.getBtnprice2()!=0 && bayType==1){	
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice2()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice2()!=0 && bayType==1)
			{
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice2()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
				
			}

			break;
		// Same handling as the first preset, using the third configured price.
		case R.id.finsh_price3:
			if(StatsCls==2 && Setting.Setting.getBtnprice3()!=0 && bayType==1){	
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice3()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice3()!=0 && bayType==1)
			{
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice3()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
			}
			
			break;
		// Same handling as the first preset, using the fourth configured price.
		case R.id.finsh_price4:
			if(StatsCls==2 && Setting.Setting.getBtnprice4()!=0 && bayType==1){	
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice4()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice4()!=0 && bayType==1)
			{
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice4()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
			}
			
			break;
		// Same handling as the first preset, using the fifth configured price.
		case R.id.finsh_price5:
			if(StatsCls==2 && Setting.Setting.getBtnprice5()!=0 && bayType==1){	
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice5()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice5()!=0 && bayType==1)
			{
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice5()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
			}
		
			break;
		// Same handling as the first preset, using the sixth configured price.
		case R.id.finsh_price6:
			if(StatsCls==2 && Setting.Setting.getBtnprice6()!=0 && bayType==1){	
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice6()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && Setting.Setting.getBtnprice6()!=0 && bayType==1)
			{
				txtCls.setText(decimalFormat.format(Setting.Setting.getBtnprice6()));
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
			}
			
			break;
			
		// Each digit key has two independent blocks. The cash block replaces a fresh display and
		// switches OK to Calculate, then appends on later presses. The card block builds cardNmber
		// and a dashed display. bayType selects exactly one of the two blocks.
		case R.id.finsh_Clc_one:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("1");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				
				txtCls.setText(txtCls.getText().toString()+"1");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}
			// The first card digit starts both cardNmber and the display over, replacing whatever
			// amount was shown.
			if(bayType!=1 && cradetCradCount==0){
			cardNmber="1";
			txtCls.setText("1");
			valueCls =Double.valueOf(cardNmber);
			cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				// A dash goes in before the 5th, 9th, 13th and 17th digit: with "1234" shown and
				// the count at 4, pressing 1 gives "1234-1". cardNmber keeps no dashes, so
				// Double.valueOf can still parse it.
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"1";
				txtCls.setText(txtCls.getText().toString()+"1");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
				
			}
			break;
		// Digit 2; same two blocks as digit 1.
		case R.id.finsh_Clc_tow:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("2");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				
				txtCls.setText(txtCls.getText().toString()+"2");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}
			
			if(bayType!=1 && cradetCradCount==0){
				cardNmber="2";
				txtCls.setText("2");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
					cardNmber=cardNmber+"2";txtCls.setText(txtCls.getText().toString()+"2");cradetCradCount++;
					valueCls =Double.valueOf(cardNmber);			

			}
			break;
		// Digit 3; same two blocks as digit 1.
		case R.id.finsh_Clc_tree:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("3");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"3");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}
			if(bayType!=1 && cradetCradCount==0){
				cardNmber="3";
				txtCls.setText("3");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"3";txtCls.setText(txtCls.getText().toString()+"3");cradetCradCount++;
					
				valueCls =Double.valueOf(cardNmber);
			}	
			break;
		// Digit 4; same two blocks as digit 1.
		case R.id.finsh_Clc_4:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("4");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"4");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="4";
				txtCls.setText("4");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"4";txtCls.setText(txtCls.getText().toString()+"4");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Digit 5; same two blocks as digit 1.
		case R.id.finsh_Clc_5:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("5");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"5");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="5";
				txtCls.setText("5");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"5";txtCls.setText(txtCls.getText().toString()+"5");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Digit 6; same two blocks as digit 1.
		case R.id.finsh_Clc_6:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("6");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"6");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="6";
				txtCls.setText("6");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"6";txtCls.setText(txtCls.getText().toString()+"6");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Digit 7; same two blocks as digit 1.
		case R.id.finsh_Clc_7:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("7");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"7");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="7";
				txtCls.setText("7");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"7";txtCls.setText(txtCls.getText().toString()+"7");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Digit 8; same two blocks as digit 1.
		case R.id.finsh_Clc_8:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("8");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"8");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="8";
				txtCls.setText("8");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"8";txtCls.setText(txtCls.getText().toString()+"8");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Digit 9; same two blocks as digit 1.
		case R.id.finsh_Clc_9:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("9");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+"9");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}if(bayType!=1 && cradetCradCount==0){
				cardNmber="9";
				txtCls.setText("9");
				valueCls =Double.valueOf(cardNmber);
				cradetCradCount++;
			}
			else if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"9";txtCls.setText(txtCls.getText().toString()+"9");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// In cash mode, 0 behaves like the other digits, so a fresh display becomes "0" and typing
		// "0" then "5" yields "05", which parses as 5.0.
		case R.id.finsh_Clc_0:
			if(StatsCls==2 && bayType==1){	
				
				txtCls.setText("0");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null && bayType==1)
			{
				
				txtCls.setText(txtCls.getText().toString()+"0");
				valueCls =Double.valueOf(txtCls.getText().toString());
				
			}
			// a card number cannot start with 0
			if(bayType!=1 && cradetCradCount!=0 )	
			{
				if(cradetCradCount==4||cradetCradCount==8
					||cradetCradCount==12||cradetCradCount==16){txtCls.setText(txtCls.getText().toString()+"-");}
				cardNmber=cardNmber+"0";txtCls.setText(txtCls.getText().toString()+"0");cradetCradCount++;		
				valueCls =Double.valueOf(cardNmber);	

			}
			break;
		// Cash mode only, and only once per amount. From a fresh display it shows "0.", which
		// Double.valueOf reads as 0.0; while typing it appends, e.g. "12" becomes "12.".
		case R.id.finsh_Clc_dot:
			if(StatsCls==2 && dotCls==false && bayType==1)
			{	
				txtCls.setText("0.");
				valueCls =Double.valueOf(txtCls.getText().toString());
				StatsCls=1;
				dotCls=true;
				ChangeButtonbay();
			}else if(StatsCls==1 && txtCls.getText()!=null &&dotCls==false && bayType==1)
			{
				txtCls.setText(txtCls.getText().toString()+".");
				valueCls =Double.valueOf(txtCls.getText().toString());
				dotCls=true;
			}
			
			break;
		// In cash mode it restores the amount due (refund total when TotalRefund is nonzero) and
		// sets OK back to Pay. In card mode it empties the number so entry restarts at count 0.
		// Both cases then reset the typing state so the next key replaces the display.
		case R.id.finsh_Clc_C:
			if(bayType==1)
			{	
			if(CatchAdapter.TotalRefund==0)
			{
				txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));
			}
			if(CatchAdapter.TotalRefund!=0)
			{
				txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FRefund));
			}
				
			ChangeButtonbay2();}
			else
			{
				txtCls.setText("");
				cardNmber="";
				cradetCradCount=0;
			}
			valueCls=0;
			dotCls=false;
			StatsCls=2;
			break;
		// OK has three outcomes, chosen from checkButtonBay, the total and the refund flag.
		case R.id.finsh_FianlOK:
			CatchAdapter=Setting.Setting.CatchAdapter;
			// Pay on a zero-total bill that is not a refund: nothing is written; the bill is
			// cleared and the screen closed.
			if(checkButtonBay==0 &  Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice==0 && CatchAdapter.RefundisOpen==false)
			{		
				RestatAdapter(CatchAdapter);
				BayButton();
			}
			else if(checkButtonBay==1){
				double inPrice =0.000;
				if(CatchAdapter.RefundisOpen==false){inPrice=Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice;}
				if(CatchAdapter.RefundisOpen==true){inPrice=Fragment_Cashier_BillingList.AdabterListTotal.FRefund;}
				
				Double cls = Double.valueOf(txtCls.getText().toString())-inPrice; 
				txtCls.setText(decimalFormat.format(cls));
				StatsCls=2;
				bayType=1;
				ChangeButtonbay2();
			}
			else if(checkButtonBay==0)
			{
				
				// The bill time is formatted in GMT, not in the device time zone.
				SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss",Locale.ENGLISH);
				sdf.setTimeZone(TimeZone.getTimeZone("GMT"));	
				// In card mode, a card number of fewer than two digits only shows a toast; nothing
				// is saved and the entry state stays as it is.
				if(bayType!=1 & cardNmber.length()<2)//this codd for check Card number when pay Card way
				{
					
					 Toast.makeText(getActivity(), "Please Insert Card Number", 1).show();
					
				}
				else
				{
					//this codd for get Bay tybe
				String Tybe="00";
				// Cash leaves both card fields as "00". A card sets valueCard to the card kind and
				// valueCard2 to the displayed number, dashes included.
				if(bayType==1){Tybe="Cash";}
				else{Tybe="CreditCard";}
				String  valueCard="00";
				String valueCard2="00";
				if(Tybe.equals("CreditCard"))
				{
					if(bayType==2){valueCard="VisaCard";valueCard2=txtCls.getText().toString();}
					if(bayType==3){valueCard="MasterCard";valueCard2=txtCls.getText().toString();}
					if(bayType==4){valueCard="AmericanExpress";valueCard2=txtCls.getText().toString();}
				}
				//thise save codd for save bill Refunde 
				int  aa=0;
				// Refund bill: each line is saved once with its full quantity under the refund
				// bill and cash numbers, followed by CheckRefundPrem and PostItemRefund. Extras
				// follow the same pattern, passing their own quantities.
				PostDataToDB PostItem = new PostDataToDB(getActivity());
				if(CatchAdapter.RefundisOpen==true) {
					for (int i =0 ; i <CatchAdapter.ArrId.size();i++) {
						int Qty =CatchAdapter.ArrQty.get(i);
						int ArrId = CatchAdapter.ArrId.get(i);
						PostItem.SavePemsItemRefund(aa,CatchAdapter.BillingNumRefund, Setting.Setting.DayName,Qty, ArrId,
								CatchAdapter.ArrDec.get(i), i, CatchAdapter.CashNumRefund,CatchAdapter.CheckExtra.get(i));
						// aa counts the saved refund rows, so it always equals i here.
						aa++;
					}
					PostItem.CheckRefundPrem(CatchAdapter.BillingNumRefund, Setting.Setting.DayName);
					PostItem.PostItemRefund(-1);
					PostDataToDB PostEx = new PostDataToDB(getActivity());
					for(int i = 0 ; i<CatchAdapter.idExtra.size() ; i++) {
						int ArrId = CatchAdapter.idExtra.get(i);
						PostEx.SavePemsSaveandExtra(0,CatchAdapter.BillingNumRefund, Setting.Setting.DayName, 1,CatchAdapter.CashNumRefund, ArrId, CatchAdapter.DecExtra.get(i),
								CatchAdapter.posExtra.get(i), true, CatchAdapter.itemIdExtra.get(i), CatchAdapter.qtyExtra.get(i));

					}
					PostEx.CheckRefundPrem(CatchAdapter.BillingNumRefund, Setting.Setting.DayName);
					PostEx.PostNoteAndExtraRefund(-4);

					PostDataToDB PostBill = new PostDataToDB(getActivity());
					// Refund header: flag 1 and CatchAdapter.TotalRefund, where the normal path
					// passes 0 and 0.000. Both paths pass FinalPrice as the total.
					PostBill.SaveBill(CatchAdapter.BillingNumRefund, Setting.Setting.DayName,
							Setting.Setting.ShiftName, sdf.format(new Date()),
							CatchAdapter.AdaPterTybe, Setting.Setting.CashNum,
							Tybe,  CatchAdapter.Taxs, CatchAdapter.Discount,
							CatchAdapter.MinimumchargePrice, Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice, valueCard,
							valueCard2, CatchAdapter.DiscountUserId,
							CatchAdapter.TaxsUserId, Setting.Setting.UserId,
							CatchAdapter.Service, CatchAdapter.ServiceUserId,
							1, CatchAdapter.RefundUserId, CatchAdapter.TotalRefund,CatchAdapter.VoidService,
								CatchAdapter.VoidTaxs,CatchAdapter.VoidMinemumCharge,CatchAdapter.MinemumChargeUserId
							,CatchAdapter.ClinetId,CatchAdapter.peopleQty,CatchAdapter.tableNumber);
					//here we Reste adabter Bill
					RestatAdapter(CatchAdapter);
					// Runs after RestatAdapter: BayButton clears RefundisOpen, and RestatAdapter
					// needs that flag to route the refund bill to the takeaway reset.
					BayButton();
				}
				// This Codd for save bill in Normal Order
				else if(CatchAdapter.RefundisOpen==false)
							{
							// Normal bill: one row per unit, so a line with quantity 3 produces
							// three SavePemsItem calls with the same line index i. Extras are
							// expanded the same way by qtyExtra, with 0 passed in their last
							// argument.
							CatchAdapter=Setting.Setting.CatchAdapter;
							PostDataToDB PostItem2 = new PostDataToDB(getActivity());
								for (int i =0 ; i <CatchAdapter.ArrId.size();i++) {
									Log.e("check1", "check2");
									for (int y=0 ; y <CatchAdapter.ArrQty.get(i);y++) {	
										PostItem2.SavePemsItem(0, Setting.Setting.billingNum, Setting.Setting.DayName,
												Setting.Setting.CashNum, i, 1,
												CatchAdapter.ArrId.get(i), CatchAdapter.ArrDec.get(i),
												CatchAdapter.CheckExtra.get(i));
									}
								}
								// Called once, after all item rows of this bill have been passed
								// to PostItem2.
								PostItem2.PostItem(0);
							
								PostDataToDB PostEx = new PostDataToDB(getActivity());
						
								for(int i = 0 ; i<CatchAdapter.idExtra.size() ; i++) { 
								for(int x= 0 ; x<CatchAdapter.qtyExtra.get(i);x++) 
								{
									PostEx.SavePemsSaveandExtra(0, Setting.Setting.billingNum, Setting.Setting.DayName, 1,Setting.Setting.CashNum, CatchAdapter.idExtra.get(i), CatchAdapter.DecExtra.get(i),
											CatchAdapter.posExtra.get(i), true, CatchAdapter.itemIdExtra.get(i), 0);	
								}
									
								}
								PostEx.PostItem(0); 
								PostDataToDB PostBill2 = new PostDataToDB(getActivity());
								// Normal header under the current billing number, with refund flag
								// 0 and refund total 0.000.
								PostBill2.SaveBill(Setting.Setting.billingNum, Setting.Setting.DayName,
										Setting.Setting.ShiftName, sdf.format(new Date()),
										CatchAdapter.AdaPterTybe, Setting.Setting.CashNum,
										Tybe,  CatchAdapter.Taxs, CatchAdapter.Discount,
										CatchAdapter.MinimumchargePrice, Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice, valueCard,
										valueCard2, CatchAdapter.DiscountUserId,
										CatchAdapter.TaxsUserId, Setting.Setting.UserId,
										CatchAdapter.Service, CatchAdapter.ServiceUserId,
										0, CatchAdapter.RefundUserId, 0.000,CatchAdapter.VoidService,
											CatchAdapter.VoidTaxs,CatchAdapter.VoidMinemumCharge,CatchAdapter.MinemumChargeUserId
										,CatchAdapter.ClinetId,CatchAdapter.peopleQty,CatchAdapter.tableNumber);
								
								// After saving, the bill goes to the pending list. The order
								// number advances only when Peinding is false, and RefBillingNum
								// is told the billing number and day just used.
								CatchAdapter.AddOnPindingList();
								if(Setting.Setting.Peinding==false)
								{
									Setting.Setting.AutoUpdateOrderNumber(getActivity());
								}
								SqliteDB RefBilingNum = new SqliteDB(getActivity());
								RefBilingNum.RefBillingNum(Setting.Setting.billingNum, Setting.Setting.DayName);
								//here we Reste adabter Bill
								RestatAdapter(CatchAdapter);
								BayButton();
							}
				}
			}
			break;
		// With discount permission, the current user is recorded as the discount authorizer before
		// the keypad dialog opens in mode 3. Without it, a password dialog opens in mode 2. tybe
		// is assigned after show() because DialogFragment.show only schedules the transaction,
		// which runs later on the main thread.
		case R.id.finsh_discount:
			if(Permission.getPerbyiUserd(Setting.Setting.UserId).Vdiscount==true){
				
			FragmentManager mana = getFragmentManager();	
			 CatchAdapter.DiscountUserId =Setting.Setting.UserId;
			Calc_DialogFragment fff = new Calc_DialogFragment();
			fff.show(mana, "Plese Insert Discount");
			fff.tybe=3;}else{
				FragmentManager mana = getFragmentManager();	
				 Calc_DialogFragment fff = new Calc_DialogFragment();
				fff.show(mana, "Plese add password for AdminIstrator");
				fff.tybe=2;}
			
			break;
		case R.id.finsh_VoidSer:
			// Confirmation is wired to the negative button labelled "Yas"; the positive "No"
			// button has no listener and just closes the dialog. On confirm, service is zeroed,
			// the current user is recorded, VoidService is flagged and the totals are recomputed.
			// Without permission, a password dialog opens in mode 6.
			if(Permission.getPerbyiUserd(Setting.Setting.UserId).VoidService==true){

				AlertDialog.Builder alc=new AlertDialog.Builder(getActivity());
				alc.setTitle("Remove Service");
				alc.setMessage("Are You Sure You Want Remove Service");
				alc.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				
					CatchAdapter.Service=0 ;
					
					CatchAdapter.ServiceUserId=Setting.Setting.UserId;
					CatchAdapter.VoidService=true;
					
					FbBlingList.RefershAdabterForListViewTotal();
				}
				});
				alc.setPositiveButton("No", null);
				alc.show();
			}else{
				FragmentManager mana = getFragmentManager();	
				 Calc_DialogFragment fff = new Calc_DialogFragment();
				fff.show(mana, "Plese add password for AdminIstrator");
				fff.tybe=6;}
			break;
		case R.id.finsh_VoidTax:

			// Same confirm flow as void service, applied to taxes; without permission, the
			// password dialog opens in mode 4.
			if(Permission.getPerbyiUserd(Setting.Setting.UserId).Vtax==true){
				AlertDialog.Builder alc=new AlertDialog.Builder(getActivity());
				alc.setTitle("remove Taxs");
				alc.setMessage("are you sure you want remove Taxs");
				alc.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					CatchAdapter.Taxs=0 ;
					
					CatchAdapter.TaxsUserId=Setting.Setting.UserId;
					CatchAdapter.VoidTaxs=true;
					FbBlingList.RefershAdabterForListViewTotal();
				}
				});
				alc.setPositiveButton("No", null);
				alc.show();
			}else{
				FragmentManager mana = getFragmentManager();	
				 Calc_DialogFragment fff = new Calc_DialogFragment();
				fff.show(mana, "Plese add password for AdminIstrator");
				fff.tybe=4;}
		

			break;
		case R.id.finsh_VoidMinmum:
			// Same confirm flow, applied to the minimum charge, but the bill list is redrawn with
			// RefreshAdapter. Without permission, the password dialog opens in mode 11.
			if(Permission.getPerbyiUserd(Setting.Setting.UserId).VMincharge==true){
				AlertDialog.Builder alc=new AlertDialog.Builder(getActivity());
				alc.setTitle("Remove Taxs");
				alc.setMessage("Are You Sure  Want Remove Minimum Charge");
				alc.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				
					CatchAdapter.MinimumchargePrice=0 ;
					CatchAdapter.MinemumChargeUserId=Setting.Setting.UserId;
					CatchAdapter.VoidMinemumCharge=true;
					FbBlingList.RefreshAdapter();
				}
				});
				alc.setPositiveButton("No", null);
				alc.show();
			}else{
				FragmentManager mana = getFragmentManager();	
				 Calc_DialogFragment fff = new Calc_DialogFragment();
				fff.show(mana, "Plese add password for AdminIstrator");
				fff.tybe=11;}
	
			break;
		
		// Pressing an unselected card button clears the entry, highlights that button and resets
		// the other two. Pressing the selected one again returns to cash, with FinalPrice on the
		// display. Both cases set OK to Pay, so in card mode OK saves directly.
		case R.id.finsh_visa:
			if(bayType!=2){	
			valueCls=0;
			dotCls=false;
			cardNmber="";
			cradetCradCount=0;
			txtTybe.setText("Tybe : VisaCard");
			txtCls.setText("");
			btnVis.setBackgroundResource(android.R.color.holo_green_light);
			btnMaster.setBackgroundResource(android.R.drawable.btn_default_small);
			btnAmercan.setBackgroundResource(android.R.drawable.btn_default_small);
			ChangeButtonbay2();
			bayType=2;
			}else{
				btnVis.setBackgroundResource(android.R.drawable.btn_default_small);
				valueCls=0;
				dotCls=false;
				cardNmber="";
				cradetCradCount=0;
				txtTybe.setText("Tybe : Cashe");
				txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));
				StatsCls=2;
				bayType=1;
				ChangeButtonbay2();
			}
			break;
		// MasterCard toggle; same flow as the Visa button, with bayType 3.
		case R.id.finsh_master:
			if(bayType!=3){	
			valueCls=0;
			dotCls=false;
			cardNmber="";
			cradetCradCount=0;
			txtTybe.setText("Tybe : MasterCard");
			txtCls.setText("");
			btnMaster.setBackgroundResource(android.R.color.holo_green_light);
			btnAmercan.setBackgroundResource(android.R.drawable.btn_default_small);
			btnVis.setBackgroundResource(android.R.drawable.btn_default_small);
			ChangeButtonbay2();
			bayType=3;
			}else
			{
				btnMaster.setBackgroundResource(android.R.drawable.btn_default_small);
				valueCls=0;
				dotCls=false;
				cardNmber="";
				cradetCradCount=0;
				txtTybe.setText("Tybe : Cashe");
				txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));
				StatsCls=2;
				bayType=1;
				ChangeButtonbay2();
			}
			break;
		// American Express toggle; same flow as the Visa button, with bayType 4.
		case R.id.finsh_american_express:
			if(bayType!=4){	
			valueCls=0;
			dotCls=false;
			cardNmber="";
			cradetCradCount=0;
			txtTybe.setText("Tybe : AmercanExpress");
			txtCls.setText("");
			btnAmercan.setBackgroundResource(android.R.color.holo_green_light);
			btnVis.setBackgroundResource(android.R.drawable.btn_default_small);
			btnMaster.setBackgroundResource(android.R.drawable.btn_default_small);
			ChangeButtonbay2();
			bayType=4;
			}else
			{
				valueCls=0;
				dotCls=false;
				cardNmber="";
				cradetCradCount=0;
				btnAmercan.setBackgroundResource(android.R.drawable.btn_default_small);
				txtTybe.setText("Tybe : Cashe");
				txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));
				ChangeButtonbay2();
				StatsCls=2;
				bayType=1;
			}
			break;
			
		}
	}
	
	/**
	 * Clears a settled bill according to its type: 1 and refunds reset the takeaway adapter, 2
	 * resets the table, and any other type is removed from its own list. Because of the ||, a
	 * refund always takes the takeaway branch, whatever its type.
	 */
	private void RestatAdapter(Cashier_Adapter_ListView_BillList CatchAdapterR){
	//(1).take away	(2).Table 
	//(3).OnDial (4).Delevry (5).DrivrThru
	//9 sturt new peinding
	if( CatchAdapterR.AdaPterTybe==1 || CatchAdapterR.RefundisOpen==true)
	{
	// A fresh type-1 adapter replaces the static takeaway bill. Taxes are set to TaxsAllBills in
	// both branches; only the TaxsStast flag differs.
	Fragment_Cashier_BillingList.AdapterTakeaway = new Cashier_Adapter_ListView_BillList(getActivity(), android.R.layout.simple_list_item_1, 1);		
	Fragment_Cashier_BillingList.AdapterTakeaway.Discount=0;
	if(Setting.Setting.TaxsStats){Fragment_Cashier_BillingList.AdapterTakeaway.Taxs=Setting.Setting.TaxsAllBills;Fragment_Cashier_BillingList.AdapterTakeaway.TaxsStast=1;}
	else{Fragment_Cashier_BillingList.AdapterTakeaway.Taxs=Setting.Setting.TaxsAllBills;Fragment_Cashier_BillingList.AdapterTakeaway.TaxsStast=0;}
	// -1 marks a bill that is not tied to any table.
	Fragment_Cashier_BillingList.AdapterTakeaway.tableNumber=-1;
	}
	// Table bill: the one blank adapter Ada replaces every list entry with the same table number.
	// localIndex ends on the last match, or stays 0 when none matches.
	if( CatchAdapterR.AdaPterTybe==2 & CatchAdapterR.RefundisOpen==false)
	{
	Cashier_Adapter_ListView_BillList Ada = new Cashier_Adapter_ListView_BillList(getActivity(),
	android.R.layout.simple_list_item_1, 2);
	//the localIndex for get index in AaobtorBillList
	int localIndex=0;
	for(int i=0 ; i<Fragment_Cashier_Tables.AdaobterBillList.size();i++)
	{
		if(CatchAdapterR.tableNumber==Fragment_Cashier_Tables.AdaobterBillList.get(i).tableNumber)
		{
			
			Ada.tableNumber=CatchAdapterR.tableNumber;	
			Ada.setAdaPterTybe(2);
			Ada.peopleQty =0;
			// Unlike the takeaway reset, taxes are set here only when TaxsStats is on, and 0.000
			// otherwise.
			if(Setting.Setting.TaxsStats){Ada.Taxs=Setting.Setting.getTaxsAllBills();}
			else{Ada.Taxs=0.000;}
			Ada.Service=Setting.Setting.Service;
		
			Fragment_Cashier_Tables.AdaobterBillList.set(i, Ada);
			localIndex=i;
		}
	}
	// Item rows are deleted by table number, but DeleteTable receives the list index localIndex.
	SqliteDB  DeletItemTable = new SqliteDB(getActivity());
	DeletItemTable.DeleteItemTable(CatchAdapterR.tableNumber, 2);
	DeletItemTable.DeleteTable(localIndex);
	//return table to Stast Clean if CleanTabel True in setting;
	if(Setting.Setting.CleanTabel)
	{
		// Clean-table mode: the table is marked for cleaning, both time strings are stamped at the
		// table's index, the reset table is broadcast, and a type-9 pending entry is created.
		Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToClean(CatchAdapterR.tableNumber);
		SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
		SimpleDateFormat sdf2 = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
		Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(CatchAdapterR.tableNumber, sdf.format(new Date()));
		Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(CatchAdapterR.tableNumber, sdf2.format(new Date()));
		FillAdabterBillWithSendToClinet(Ada);
		Pending_Adapter_ListView PeiAda=new Pending_Adapter_ListView(getActivity(), 2, 9);
		PeiAda.ArrId.add(1);
		// The shown number is one-based: table index 4 gives "Table (5) Need clean".
		PeiAda.tableNumber=CatchAdapterR.tableNumber+1;
		PeiAda.ArrDec.add("Table ("+(PeiAda.tableNumber)+")"+" Need clean");
		PeiAda.ArrPrice.add((double) 0);
		PeiAda.ArrTaxs.add((double) 0);
		PeiAda.ArrQty.add(1);
		PeiAda.SendToKat.add(0);
		PeiAda.pos.add(0);
		PeiAda.CheckExtra.add(false);
		PeiAda.AdaPterTybe=9;
		// Takes the current order number, then advances the stored counter so the next order gets
		// a new one.
		PeiAda.OrderNumber=Setting.Setting.getOrderNumber(getActivity());
		Setting.Setting.AutoUpdateOrderNumber(getActivity());
		SimpleDateFormat sdfOrder = new SimpleDateFormat("HH mm ss",Locale.ENGLISH);
		PeiAda.TimerOrder=sdfOrder.format(new Date());
		// The pending entry is kept in three places: the in-memory list, SQLite, and a copy sent
		// over the network.
		Fragment_Cashier_pending.AdaopterPending.add(PeiAda);
		new SqliteDB(getActivity()).savePeinding(PeiAda);
		// Copy of PeiAda as a Peinding_Parameters object for NetworkObject. The single-entry lists
		// are rebuilt with the same literal values, while ArrId and ArrDec are copied.
		Peinding_Parameters  pendingCopy = new Peinding_Parameters();
		pendingCopy.ArrId.addAll(PeiAda.ArrId);
		pendingCopy.tableNumber=PeiAda.tableNumber;
		pendingCopy.ArrDec.addAll(PeiAda.ArrDec);
		pendingCopy.ArrPrice.add((double) 0);
		pendingCopy.ArrTaxs.add((double) 0);
		pendingCopy.ArrQty.add(1);
		pendingCopy.SendToKat.add(0);
		pendingCopy.pos.add(0);
		pendingCopy.CheckExtra.add(false);
		pendingCopy.AdaPterTybe=9;
		pendingCopy.OrderNumber=PeiAda.OrderNumber;
		pendingCopy.TimerOrder=PeiAda.TimerOrder;
		pendingCopy.idAdabter=PeiAda.idAdabter;
		// Wraps the copy under the "SendNewPeinding" label and hands it to SendByClientTybe with
		// client type 3.
		NetworkObject netObj2 = new NetworkObject(2, 3, "SendNewPeinding");
		netObj2.AdaopterPending.add(pendingCopy);
		Service_Network_Server sendwithPeindingObject = new Service_Network_Server();
		sendwithPeindingObject.SendByClientTybe(3, netObj2);
		
	}
	
	//Here if not check CleanTabel 
	if(Setting.Setting.CleanTabel==false)
	{
	// Without clean-table mode, the table goes straight back to the new state and the reset bill
	// is broadcast.
	Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToNew(CatchAdapterR.tableNumber);	
	FillAdabterBillWithSendToClinet(Ada);
	}
	}
	Log.e("check321", "check321");
	// Any other type that is not a refund: its rows are deleted from SQLite by idAdabter, then
	// entries with that idAdabter are removed from that type's static list.
	if( CatchAdapterR.AdaPterTybe!=2 && CatchAdapterR.AdaPterTybe!=1 && CatchAdapterR.RefundisOpen==false)
	{
	SqliteDB DelItem = new SqliteDB(getActivity());
	DelItem.DeleteItemFromTabGrid_Item(CatchAdapterR.idAdabter);
	DelItem.DeleteItemFromTable_Grid(CatchAdapterR.idAdabter);
	
	if(CatchAdapterR.AdaPterTybe==3)
	{
		for(int i=0 ; i<Fragment_Cashier_Ondial.AdaobterBillList.size() ;i ++){
			if(CatchAdapterR.idAdabter==Fragment_Cashier_Ondial.AdaobterBillList.get(i).idAdabter)
			{
				Fragment_Cashier_Ondial.AdaobterBillList.remove(i);
				
			}
		}
	}
	if(CatchAdapterR.AdaPterTybe==4)
	{
		for(int i=0 ; i<Fragment_Cashier_Delivery.AdaobterBillList.size() ;i ++){
			if(CatchAdapterR.idAdabter==Fragment_Cashier_Delivery.AdaobterBillList.get(i).idAdabter)
			{
				Fragment_Cashier_Delivery.AdaobterBillList.remove(i);
			}
		}
	}
	if(CatchAdapterR.AdaPterTybe==5)
	{
		for(int i=0 ; i<Fragment_Cashier_Drivethru.AdaobterBillList.size() ;i ++){
			if(CatchAdapterR.idAdabter==Fragment_Cashier_Drivethru.AdaobterBillList.get(i).idAdabter)
			{
				Fragment_Cashier_Drivethru.AdaobterBillList.remove(i);
			}
		}
	}
	}	
	}
	/**
	 * Puts the screen back into cash mode with a fresh display for the current bill. onCreateView
	 * calls it, and it can be called again when the selected bill changes. Refunds hide the card
	 * buttons, so a refund can only be paid in cash.
	 */
	public void Refresh(){
		CatchAdapter=Setting.Setting.CatchAdapter;
		valueCls=0;
		dotCls=false;
		StatsCls=2;
		checkButtonBay=0;
		dotCls=false;
		bayType=1;
		cradetCradCount=0;
		cardNmber="0";
		txtTybe.setText("Tybe : Cashe");
		btnAmercan.setBackgroundResource(android.R.drawable.btn_default_small);
		btnVis.setBackgroundResource(android.R.drawable.btn_default_small);
		btnMaster.setBackgroundResource(android.R.drawable.btn_default_small);
		if(CatchAdapter.RefundisOpen){
			btnVis.setVisibility(View.GONE);
			btnMaster.setVisibility(View.GONE);
			btnAmercan.setVisibility(View.GONE);
			}
		// The void-service button appears only for table bills that carry service. The
		// void-minimum button appears for table bills when a minimum charge is configured and has
		// not been voided yet.
		if(CatchAdapter.Service!=0 && CatchAdapter.AdaPterTybe==2 ){btnVoidServ.setVisibility(View.VISIBLE);}
		if(CatchAdapter.VoidMinemumCharge!=true && Setting.Setting.getMinimumCharge()!=0 && CatchAdapter.AdaPterTybe==2 ){btnVoidMinmum.setVisibility(View.VISIBLE);}

		// The display starts on FinalPrice for any bill type other than 0; an open refund then
		// overwrites it with FRefund.
		if(CatchAdapter.AdaPterTybe!=0){txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FinalPrice));}
		
		if(CatchAdapter.RefundisOpen==true){txtCls.setText(decimalFormat.format(Fragment_Cashier_BillingList.AdabterListTotal.FRefund));}
		ChangeButtonbay2();
	
	}
	//thie for send bill in Table Bill to clinet
	private void FillAdabterBillWithSendToClinet(Cashier_Adapter_ListView_BillList BillList)
	{
		// Builds a detached copy of the bill for the network. List fields are copied with addAll,
		// so later changes to the live adapter do not alter what is sent.
		Cashier_Adapter_ListView_BillList_Perametar BillListPre =new Cashier_Adapter_ListView_BillList_Perametar();
		BillListPre.RefundisOpen=BillList.RefundisOpen;
		BillListPre.DefultItyemTybe=BillList.DefultItyemTybe;
		BillListPre.CountryCode=BillList.CountryCode;
		BillListPre.PhoneNumber=BillList.PhoneNumber;
		BillListPre.FirstName=BillList.FirstName;
		BillListPre.MiddleName=BillList.MiddleName;
		BillListPre.LastName=BillList.LastName;
		BillListPre.Address=BillList.Address;
		BillListPre.CliantNotes=BillList.CliantNotes;
		BillListPre.OrderNote=BillList.OrderNote;
		BillListPre.TimeStr=BillList.TimeStr;
		BillListPre.TimeForShow=BillList.TimeForShow;
		BillListPre.idAdabter=BillList.idAdabter;
		BillListPre.ClinetId=BillList.ClinetId;
		BillListPre.VoidService=BillList.VoidService;
		BillListPre.VoidTaxs=BillList.VoidTaxs;
		BillListPre.VoidMinemumCharge=BillList.VoidMinemumCharge;
		BillListPre.UserIdRemDeIttem=BillList.UserIdRemDeIttem;
		BillListPre.UserNameRemDeIttem=BillList.UserNameRemDeIttem;
		BillListPre.DayNameRemDeIttem=BillList.DayNameRemDeIttem;
		BillListPre.ShiftNameRemDeIttem=BillList.ShiftNameRemDeIttem;
		BillListPre.DateRemDeIttem=BillList.DateRemDeIttem;
		
		BillListPre.MinimumchargePrice=BillList.MinimumchargePrice;
		BillListPre.DecExtra.addAll(BillList.DecExtra);
		BillListPre.priceExtra.addAll(BillList.priceExtra);
		BillListPre.qtyExtra.addAll(BillList.qtyExtra);
		BillListPre.idExtra.addAll(BillList.idExtra);
		BillListPre.posExtra.addAll(BillList.posExtra);
		BillListPre.itemIdExtra.addAll(BillList.itemIdExtra);
		
		BillListPre.MinemumChargeUserId=BillList.MinemumChargeUserId;
		BillListPre.AdaPterTybe=BillList.getAdaPterTybe();
		BillListPre.tableNumber=BillList.tableNumber;
		BillListPre.peopleQty=BillList.peopleQty;
		BillListPre.TableDefultItemTybe=BillList.TableDefultItemTybe;
		BillListPre.OnDailDefultItemTybe=BillList.OnDailDefultItemTybe;
		BillListPre.DeleveryDefultItemTybe=BillList.DeleveryDefultItemTybe;
		BillListPre.DriverThruDefultItemTybe=BillList.DriverThruDefultItemTybe;
		BillListPre.OnlineDfultItemTybe=BillList.OnlineDfultItemTybe;
		BillListPre.CheckIfFirstOrdear=BillList.CheckIfFirstOrdear;
		BillListPre.tableTimeStr=BillList.tableTimeStr;
		BillListPre.addmoerepep=BillList.addmoerepep;
		BillListPre.SelfService=BillList.SelfService;
		
		BillListPre.Taxs=BillList.Taxs;
		BillListPre.TaxsStast=BillList.TaxsStast;	
		BillListPre.Discount=BillList.Discount;
		BillListPre.Service=BillList.Service;
		
		BillListPre.DiscountUserId=BillList.DiscountUserId;
		BillListPre.TaxsUserId=BillList.TaxsUserId;
		BillListPre.ServiceUserId=BillList.ServiceUserId;
		
		BillListPre.RefundUserId=BillList.RefundUserId;
		BillListPre.BillingNumRefund=BillList.BillingNumRefund;
		BillListPre.CashNumRefund=BillList.CashNumRefund;
		
		BillListPre.TotalRefund=BillList.TotalRefund;
		
		
		BillListPre.decimalFormat=BillList.decimalFormat;
		BillListPre.ArrId.addAll(BillList.ArrId);
		BillListPre.ArrDec.addAll(BillList.ArrDec);
		BillListPre.ArrPrice.addAll(BillList.ArrPrice);
		BillListPre.ArrTaxs.addAll(BillList.ArrTaxs);
		BillListPre.ArrQty.addAll(BillList.ArrQty);
		BillListPre.SendToKat.addAll(BillList.SendToKat);
		BillListPre.CheckExtra.addAll(BillList.CheckExtra);
		BillListPre.KategoriId=BillList.KategoriId;
		
		// Table state is read from the grid lists at tableNumber, so tableNumber must be a valid
		// index into each of them.
		BillListPre.tableStats=Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(BillList.tableNumber);
		BillListPre.tableTimeForShow=Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(BillList.tableNumber);
		BillListPre.tableTimeStr2=Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(BillList.tableNumber);
		BillListPre.tableTybe=Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(BillList.tableNumber);
		// The copy is wrapped under the "Reset Table" label and handed to SendByClientTybe with
		// client type 2.
		NetworkObject netObjT = new NetworkObject(3, 2,"Reset Table");
		netObjT.AdaobterBillListTable=new ArryListNetWork<>();
		netObjT.AdaobterBillListTable.add(BillListPre);
		Service_Network_Server SendServ = new Service_Network_Server();
		SendServ.SendByClientTybe(2, netObjT);
		
	}
	
}
