/*
 * Drives the cashier's item-entry screen: a category grid, an item grid for the chosen category, a
 * numeric keypad, and a row of header buttons that change with the order mode. Tapping an item
 * adds a line to the shared bill held in Setting.Setting.CatchAdapter, using the keypad value as a
 * quantity or as an amount of money, and then refreshes the billing list fragment. Save, Cancel,
 * Refund and the other header buttons act on that same bill. They write it to SqliteDB or send it
 * over the network according to Setting.Setting.AppsTybe, then return the screen through
 * Cashier_Activity.me.RestView. Mode, bill and list references are copied from static fields of
 * other classes in the constructor and re-read in each handler. onCreateView must run before
 * ResetButtounHedar or any click handler, because it is what finds the buttons.
 */
package com.ralvovio.pos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Fragment_Cashier_Ityem extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Item grid; its adapter is rebuilt for the selected category index each time a category is
	 * tapped.
	 */
	GridView GridItem;
	/**
	 * Category grid; a tap sets CategoryPosition, which then indexes ListGetDataItemByIdKa.
	 */
	GridView GridCategory;
	/**
	 * Header row holding the mode buttons; onCreateView makes it visible and hidenbuton hides it.
	 */
	LinearLayout LinearHedar;
	/**
	 * Root view returned by onCreateView; ReplaceFragment reads the hosting activity from its
	 * context.
	 */
	View view1;
	/**
	 * Receives the fresh instance that ReplaceFragment places in the F_Cashier_Item container.
	 */
	Fragment frmCashierItem;
	Context context;
	/**
	 * Copied from Cashier_Activity.whereisTabs; ResetButtounHedar tests it only for the value 1,
	 * together with PriceTybe 1, to show the takeaway buttons.
	 */
	int whereisTabs;
	/**
	 * Billing list fragment taken from the static Fragment_Cashier_BillingList.me at construction
	 * time; item taps call RefreshAdapter on it so new lines appear.
	 */
	Fragment_Cashier_BillingList FblingList;
	/**
	 * Order mode copied from Cashier_Activity.PriceTybe; 1 to 6 pick the price list in
	 * onItemClick, and 1 to 5 pick the header layout and the Save and Cancel branches.
	 */
	int PriceTybe;
	/**
	 * Bill being edited; every handler first reloads it from Setting.Setting.CatchAdapter, so it
	 * follows whichever bill is current rather than the one seen at construction.
	 */
	Cashier_Adapter_ListView_BillList CatchAdapter;
	Cashier_Adapter_ListView_BillList AdapterTakeaway;
	/**
	 * Second reference taken from the same static as FblingList; the Save, Cancel and remove
	 * handlers use it to switch and refresh the bill list.
	 */
	Fragment_Cashier_BillingList FbBlingList;
	Button btnaddpep, btnCancelTable, btnSaveTable, btnRefund,btnRemoveDefultItem;
	int TableNaumber ;
	int AdabterTybe;
	/**
	 * Toggles self-service on and off; SelfServiceTybe records which state it is in.
	 */
	Button btnSelfService;
Button btnRemoveMinemum;
	// clc
	Button btncls0,btnspicalitem, btncls1, btncls2, btncls3, btncls4, btncls5, btncls6, btncls7,
			btncls8, btncls9, btnclsC,btnclsdot;
	/**
	 * 1 while special-item mode is armed; the next item tap then opens the special item dialog
	 * instead of adding a line, and resets this to 0.
	 */
	int SpicValue ;
	/**
	 * Keypad mode: Rprice makes a typed value an amount of money and Rqty makes it a quantity;
	 * checkRadioname mirrors the choice.
	 */
	RadioButton Rprice, Rqty;
	/**
	 * Keypad display; digits are appended to its text and the whole text is parsed into txtValue.
	 */
	TextView txtcls;
	/**
	 * 1 means price mode and 2 means quantity mode; onItemClick branches on it, and it starts at 2
	 * to match Rqty being checked.
	 */
	int checkRadioname;
	/**
	 * Numeric value of the keypad display; 0 is treated as nothing typed, so a tapped item is
	 * added with quantity 1.
	 */
	double txtValue;
	/**
	 * Index of the selected category in ListGetDataItemByIdKa, not a category id; it is also what
	 * setKategoriId stores on the bill.
	 */
	int CategoryPosition = 0;
	/**
	 * Set once a decimal point has been typed, so the dot key adds at most one; cleared by C, by
	 * either radio and after each keypad-driven add.
	 */
	boolean checkdot;
	/**
	 * 0 when self-service is off and 1 when on; flipped by each press of btnSelfService.
	 */
	int SelfServiceTybe;
	/**
	 * Label of the current mode; starts from Setting.Setting.Stats and is overwritten by
	 * ResetButtounHedar with texts such as "Table Num" or "Refund".
	 */
	String StatsValue = Setting.Setting.Stats;
	
	/**
	 * Replaces the mode label; ResetButtounHedar may overwrite it again.
	 */
	public void setStats(String cuurentValue) {
		this.StatsValue = cuurentValue;
	}
	/**
	 * Returns the label last set here or by ResetButtounHedar.
	 */
	public String getStats(){
		return StatsValue;
	}
	/**
	 * Copies the current mode, bill and billing-list references from static fields, so an instance
	 * keeps whatever those held at construction; ReplaceFragment creates a new instance, which
	 * copies them again.
	 */
	public Fragment_Cashier_Ityem(){
		this.whereisTabs=Cashier_Activity.whereisTabs;
		PriceTybe = Cashier_Activity.PriceTybe;
		this.FblingList = Fragment_Cashier_BillingList.me;
		this.CatchAdapter = Setting.Setting.CatchAdapter;
		this.AdapterTakeaway = Fragment_Cashier_BillingList.AdapterTakeaway;
		this.FbBlingList = Fragment_Cashier_BillingList.me;
		this.checkdot=false;
		this.TableNaumber = -1;
		this.AdabterTybe = 0;
		SpicValue = 0;
		this.SelfServiceTybe = 0;
	}

	/**
	 * Static lists initialised when the class is loaded, so they refer to the list objects held in
	 * Setting.aarray_getData_itymeFromKategoriID at that moment; reassigning those Setting fields
	 * later is not seen here, though changes made inside the same lists are.
	 */
	static List<Aarray_GetData_Object_Kategori> ListGetDataKategori = Setting.aarray_getData_itymeFromKategoriID.ListGetDataKategori;
	/**
	 * Indexed by CategoryPosition; each entry holds parallel lists (ids, descriptions and one
	 * price list per mode) indexed by the item's grid position.
	 */
	static List<Aarry_GetData_Object_ItemByKid> ListGetDataItemByIdKa = Setting.aarray_getData_itymeFromKategoriID.ListGetDataItemByIdKa;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancState) {
		// The layout must define every id looked up below; a missing id returns null and the
		// setOnClickListener call that follows would throw.
		View v = inflater.inflate(R.layout.fragment_cashier_ityem_layout, container, false);
		LinearHedar = (LinearLayout) v.findViewById(R.id.Casher_liner_herdarButton);
		// clc findbyid
		btncls0 = (Button) v.findViewById(R.id.Casher_Clc_0);
		// Keypad buttons; all share this fragment as their click listener and onClick dispatches
		// on the view id.
		btncls1 = (Button) v.findViewById(R.id.Casher_Clc_one);
		btncls2 = (Button) v.findViewById(R.id.Casher_Clc_tow);
		btncls3 = (Button) v.findViewById(R.id.Casher_Clc_tree);
		btncls4 = (Button) v.findViewById(R.id.Casher_Clc_4);
		btncls5 = (Button) v.findViewById(R.id.Casher_Clc_5);
		btncls6 = (Button) v.findViewById(R.id.Casher_Clc_6);
		btncls7 = (Button) v.findViewById(R.id.Casher_Clc_7);
		btncls8 = (Button) v.findViewById(R.id.Casher_Clc_8);
		btncls9 = (Button) v.findViewById(R.id.Casher_Clc_9);
		btnclsC = (Button) v.findViewById(R.id.Casher_Clc_C);
		btnclsdot = (Button) v.findViewById(R.id.Casher_Clc_dot);
		txtcls = (TextView) v.findViewById(R.id.Casher_Clc_Text);
		Rprice = (RadioButton) v.findViewById(R.id.Casher_Clc_Rprice);
		Rqty = (RadioButton) v.findViewById(R.id.Casher_Clc_Rqty);

		// clc onclick
		btncls0.setOnClickListener(this);
		// One listener serves every button, so each id must have its own case in onClick or the
		// click is ignored.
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
		Rprice.setOnClickListener(this);
		Rqty.setOnClickListener(this);

		//button
		btnspicalitem = (Button) v.findViewById(R.id.Casher_btn_spicalitem);
		btnCancelTable = (Button) v.findViewById(R.id.Casher_btn_Cancel);
		btnRemoveDefultItem = (Button) v.findViewById(R.id.Casher_btn_RemoveDefaultItems);
		btnRemoveMinemum = (Button) v.findViewById(R.id.Casher_btn_RemoveMinimum);
		btnSaveTable = (Button) v.findViewById(R.id.Casher_btn_Save);
		btnRefund = (Button) v.findViewById(R.id.Casher_btn_Refund);
		btnSelfService = (Button) v.findViewById(R.id.Casher_btn_Selfservice);
		// onclick
		btnSaveTable.setOnClickListener(this);
		btnRefund.setOnClickListener(this);
		btnRemoveDefultItem.setOnClickListener(this);
		btnRemoveMinemum.setOnClickListener(this);
		btnCancelTable.setOnClickListener(this);
		btnSelfService.setOnClickListener(this);
		btnspicalitem.setOnClickListener(this);
		// Starts the special-item button with no background; onClick paints it red while armed and
		// clears it again when disarmed.
		btnspicalitem.setBackgroundResource(0);
		// set check
		Rqty.setChecked(true);
		// Kept in step with Rqty being checked, so the keypad starts in quantity mode.
		checkRadioname = 2;
		// Getfvid
		GridItem = (GridView) v.findViewById(R.id.Gridview_Cashier);
		GridCategory = (GridView) v.findViewById(R.id.Gridview_kategori_item);
		// Stored for SqliteDB and the special item dialog in the click handlers.
		context = getActivity();
		// set adabter Category
		Gridlist_Adapter_Item Madabter = new Gridlist_Adapter_Item(getActivity(), ListGetDataKategori, 2, 0, null);
		GridCategory.setAdapter(Madabter);

		// in item Ontach
		GridCategory.setOnItemClickListener(this);

		// set adabter Item
		Gridlist_Adapter_Item GridAdabter = new Gridlist_Adapter_Item(getActivity(), null, 1, CategoryPosition, ListGetDataItemByIdKa);
		// in item Ontach
		GridItem.setOnItemClickListener(this);
		GridItem.setAdapter(GridAdabter);
		
		//btn Addpep
		btnaddpep = (Button) v.findViewById(R.id.Casher_btn_Addpep);
		btnaddpep.setOnClickListener(this);
		LinearHedar.setVisibility(View.VISIBLE);
		// Re-reads the mode values in case Cashier_Activity changed them after the constructor
		// ran, before ResetButtounHedar lays out the buttons.
		PriceTybe = Cashier_Activity.PriceTybe;
		whereisTabs=Cashier_Activity.whereisTabs;
		// Needs every header button found above; calling it earlier would dereference null fields.
		ResetButtounHedar();
		Log.d("DXzxZXZ","zxzxzxZx");
		view1 = v;
		return view1;
	}
	
	/**
	 * Sets header button visibility and StatsValue for the current mode. The checks are
	 * independent ifs run in order, so the refund check, being last, overrides any mode layout. A
	 * combination matched by none of them, such as PriceTybe 6 with refund closed, leaves
	 * visibility as it was.
	 */
	public void ResetButtounHedar(){
		// tables
				CatchAdapter = Setting.Setting.CatchAdapter;
				PriceTybe = Cashier_Activity.PriceTybe;

				whereisTabs=Cashier_Activity.whereisTabs;
				// Read once here, so every branch below sees the same refund state.
				boolean checkrefund = CatchAdapter.RefundisOpen;
				// Table mode. It does not call HidenAllButonOnly, so buttons not set here keep
				// their earlier state. Remove-minimum appears only when a minimum charge is
				// configured, and remove-default only when the bill has a default item type.
				if (PriceTybe == 2 && !CatchAdapter.RefundisOpen) {
					StatsValue = "Table Num";
					btnaddpep.setVisibility(View.VISIBLE);
					btnSaveTable.setVisibility(View.VISIBLE);
					btnCancelTable.setVisibility(View.VISIBLE);
					if(Setting.Setting.MinimumCharge!=0){
					btnRemoveMinemum.setVisibility(View.VISIBLE);}
					if(CatchAdapter.DefultItyemTybe!=0){
					btnRemoveDefultItem.setVisibility(View.VISIBLE);}
					btnRefund.setVisibility(View.GONE);
					btnSelfService.setVisibility(View.GONE);
				}
				
				// Ondail
				if (PriceTybe == 3 && !CatchAdapter.RefundisOpen) {
					StatsValue = "Ondial";
					HidenAllButonOnly();
					btnSaveTable.setVisibility(View.VISIBLE);
					btnCancelTable.setVisibility(View.VISIBLE);
					if(CatchAdapter.DefultItyemTybe!=0){
						btnRemoveDefultItem.setVisibility(View.VISIBLE);}
					btnRemoveMinemum.setText("Edit Info");
					btnRemoveMinemum.setVisibility(View.VISIBLE);
				}
				Log.e("ssssssssss",String.valueOf(CatchAdapter.DefultItyemTybe));
				// Delevary
				if (PriceTybe == 4 && !CatchAdapter.RefundisOpen) {
					StatsValue = "Delivery";
					HidenAllButonOnly();
					btnSaveTable.setVisibility(View.VISIBLE);
					btnCancelTable.setVisibility(View.VISIBLE);
					if(CatchAdapter.DefultItyemTybe!=0){
						btnRemoveDefultItem.setVisibility(View.VISIBLE);}
					btnRemoveMinemum.setText("Edit Info");
					btnRemoveMinemum.setVisibility(View.VISIBLE);
				}
				// Drivethru
				if (PriceTybe == 5 && !CatchAdapter.RefundisOpen) {
					StatsValue = "DriveThru";
					HidenAllButonOnly();
					btnSaveTable.setVisibility(View.VISIBLE);
					btnCancelTable.setVisibility(View.VISIBLE);
					if(CatchAdapter.DefultItyemTybe!=0){
						btnRemoveDefultItem.setVisibility(View.VISIBLE);}
				}
				// TAkeway
				if (whereisTabs == 1 && !CatchAdapter.RefundisOpen && PriceTybe==1) {
					StatsValue = "TakeAway";
					btnaddpep.setVisibility(View.GONE);
					btnSaveTable.setVisibility(View.GONE);
					btnCancelTable.setVisibility(View.GONE);
					btnRemoveDefultItem.setVisibility(View.GONE);
					btnRemoveMinemum.setVisibility(View.GONE);
					btnRefund.setVisibility(View.VISIBLE);
					btnRefund.setText("Refund");
					btnSelfService.setVisibility(View.VISIBLE);
				}
				// if Refund
				if (checkrefund) {
					StatsValue = "Refund";
					btnaddpep.setVisibility(View.GONE);
					btnSaveTable.setVisibility(View.GONE);
					btnCancelTable.setVisibility(View.GONE);
					btnRemoveDefultItem.setVisibility(View.GONE);
					btnRemoveMinemum.setVisibility(View.GONE);
					btnRefund.setVisibility(View.VISIBLE);
					btnRefund.setText("Cancel");
					btnSelfService.setVisibility(View.GONE);
				}
	}
	//hidden button only
	private void HidenAllButonOnly(){
		btnaddpep.setVisibility(View.GONE);
		btnSaveTable.setVisibility(View.GONE);
		btnCancelTable.setVisibility(View.GONE);
		btnRefund.setVisibility(View.GONE);
		btnRemoveDefultItem.setVisibility(View.GONE);
		btnSelfService.setVisibility(View.GONE);
		btnRemoveMinemum.setVisibility(View.GONE);
		btnRemoveMinemum.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		CatchAdapter = Setting.Setting.CatchAdapter;
		// Table index of the current bill; the Save branch uses it as the index into the table
		// grid's parallel lists and as the table key in SqliteDB.
		int positiontext = this.CatchAdapter.tableNumber;
		PriceTybe = Cashier_Activity.PriceTybe;
			
		switch (v.getId()) {
		// Each digit appends to the display and re-parses all of it; for example, "12" followed by
		// 5 gives "125" and txtValue 125.0, and "0." followed by 5 gives 0.5.
		case R.id.Casher_Clc_0:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "0");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("0");
				txtValue = 0;
			}
			break;
		case R.id.Casher_Clc_one:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "1");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("1");
				txtValue = 1;
			}
			break;
		case R.id.Casher_Clc_tow:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "2");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("2");
				txtValue = 2;
			}
			break;
		case R.id.Casher_Clc_tree:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "3");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("3");
				txtValue = 3;
			}
			break;
		case R.id.Casher_Clc_4:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "4");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("4");
				txtValue = 4;
			}
			break;
		case R.id.Casher_Clc_5:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "5");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("5");
				txtValue = 5;
			}
			break;
		case R.id.Casher_Clc_6:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "6");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("6");
				txtValue = 6;
			}
			break;
		case R.id.Casher_Clc_7:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "7");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("7");
				txtValue = 7;
			}
			break;
		case R.id.Casher_Clc_8:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "8");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("8");
				txtValue = 8;
			}
			break;
		case R.id.Casher_Clc_9:
			if (txtcls.getText() != null) {
				txtcls.setText(txtcls.getText() + "9");
				txtValue = Double.parseDouble(txtcls.getText().toString());
			} else {
				txtcls.setText("9");
				txtValue = 9;
			}
			break;
		// Clears the typed value and allows a decimal point again.
		case R.id.Casher_Clc_C:
			txtcls.setText("");
			txtValue = 0;
			checkdot=false;
			break;
		// Switching keypad mode discards what was typed, so a value typed as money is never read
		// as a quantity or the other way round.
		case R.id.Casher_Clc_Rprice:
			txtcls.setText("");
			txtValue = 0;
			Rprice.isChecked();
			checkdot=false;
			checkRadioname = 1;
			break;
		case R.id.Casher_Clc_Rqty:
			txtcls.setText("");
			txtValue = 0;
			Rqty.isChecked();
			checkdot=false;
			checkRadioname = 2;
			break;
		// Decimal points are accepted only in price mode, so quantities stay whole numbers. With
		// nothing typed the display becomes "0."; otherwise "." is appended, so "12" becomes "12."
		// and parses to 12.0. The first branch sets checkdot, which keeps the second from also
		// running on the same press.
		case R.id.Casher_Clc_dot:
			if (Rprice.isChecked()&& !checkdot&&txtValue==0) {
				txtcls.setText("0.");
				txtValue = 0;
				checkdot=true;
			}
			if (Rprice.isChecked()&& !checkdot) {
				txtcls.setText(txtcls.getText() + ".");
				txtValue = Double.parseDouble(txtcls.getText().toString());
				checkdot=true;
			}
			
			break;
			//addpepl
		case R.id.Casher_btn_Addpep:
			// The dialog's fields are set after show(); show() commits its transaction
			// asynchronously, so they are in place before the dialog builds its view.
			FragmentManager fmPepel = getFragmentManager();
			Calc_DialogFragment addNewPepel = new Calc_DialogFragment();
			addNewPepel.show(fmPepel, "Add new Peple");
			addNewPepel.tybe = 1;
			addNewPepel.FragmentItem = this;
			break;
			//btn Cancel
		case R.id.Casher_btn_Cancel:
			CatchAdapter = Setting.Setting.CatchAdapter;
			if (PriceTybe == 2) {
				if (CatchAdapter.CheckIfFirstOrdear != 2) {
					// Called on every Cancel path before the view is reset.
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 2) {
						Cashier_Activity.me.RestView(2, 2);
						this.FbBlingList.AdapterSwitcher(Fragment_Cashier_BillingList.AdapterTakeaway);
						this.FbBlingList.RefreshAdapter();
					}
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(2, 2);
					}
				}
				if (CatchAdapter.CheckIfFirstOrdear == 2) {
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(2, 2);
					}
				}

			}
			if (PriceTybe == 5) {
				if (CatchAdapter.CheckIfFirstOrdear != 2) {
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(5, 5);
					}
					// Matches the list entry by idAdabter, the bill's identity shared with the
					// drive-thru list.
					for (int i = 0; i < Fragment_Cashier_Drivethru.AdaobterBillList.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Drivethru.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Drivethru.AdaobterBillList.remove(i);
						}
					}
				}
				if (CatchAdapter.CheckIfFirstOrdear == 2) {
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(5, 5);
					}
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
				}
			}
			if (PriceTybe == 4) {
				if (CatchAdapter.CheckIfFirstOrdear != 2) {
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(4, 4);
					}
					for (int i = 0; i < Fragment_Cashier_Delivery.AdaobterBillList.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Delivery.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Delivery.AdaobterBillList.remove(i);
						}
					}
				}
				if (CatchAdapter.CheckIfFirstOrdear == 2) {
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(4, 4);
					}
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
				}
			}
			//for Ondial
			if (PriceTybe == 3) {
				if (CatchAdapter.CheckIfFirstOrdear != 2) {
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(3, 3);
					}
					for (int i = 0; i < Fragment_Cashier_Ondial.AdaobterBillList.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Ondial.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Ondial.AdaobterBillList.remove(i);
						}
					}
				}
				if (CatchAdapter.CheckIfFirstOrdear == 2) {
					if (Setting.Setting.AppsTybe != 0) {
						Cashier_Activity.me.RestView(3, 3);
					}
					this.FblingList.pastobject();
					if (Setting.Setting.AppsTybe == 0) {
						Cashier_Activity.me.RestView(1, 1);
					}
				}
			}
		
			break;

//refund
		case R.id.Casher_btn_Refund:
			if (CatchAdapter.RefundisOpen) {
				CatchAdapter.RefundisOpen = false;
				Cashier_Activity.me.RestView(1, 1);
				break;
			} else {
				// The two permission checks are complementary, so only one of the two dialogs
				// opens for a given result.
				if (Permission.getPerbyiUserd(Setting.Setting.UserId).Refund) {
					FragmentManager fmRefund = getFragmentManager();
					Calc_DialogFragment RefundDiaRefundloggrFragment = new Calc_DialogFragment();
					RefundDiaRefundloggrFragment
							.show(fmRefund, "Refund");
					RefundDiaRefundloggrFragment.tybe = 5;
				}
				if (!Permission.getPerbyiUserd(Setting.Setting.UserId).Refund) {
					FragmentManager fmRefund1 = getFragmentManager();
					Calc_DialogFragment RefundloggrFragment1 = new Calc_DialogFragment();
					RefundloggrFragment1.show(fmRefund1,
							"Plese Insert Bill Number");
					RefundloggrFragment1.tybe = 7;
				}

			}
			break;
			//btn Self Service
		case R.id.Casher_btn_Selfservice:
			if(SelfServiceTybe==0)
			{	SelfServiceTybe=1;
				btnSelfService.setBackgroundResource(android.R.color.holo_red_light);
				FragmentManager fm = getFragmentManager();
				Calc_DialogFragment SelfServiceDialog = new Calc_DialogFragment();
				SelfServiceDialog.show(fm, "Please Insert Table Number");
				SelfServiceDialog.tybe = 10;
			}
			else
			{	
				SelfServiceTybe=0;
				btnSelfService.setBackgroundResource(android.R.drawable.btn_default);
				CatchAdapter = Setting.Setting.CatchAdapter;
				CatchAdapter.SelfService = 0;
			}

			// Reloaded because the dialog or the toggle may have changed the current bill.
			CatchAdapter = Setting.Setting.CatchAdapter;
			FblingList.AdapterSwitcher(CatchAdapter);
			FblingList.RefreshAdapter();
			break;
			//btn Spical item
		case R.id.Casher_btn_spicalitem:
			if(SpicValue==0){
				SpicValue = 1;
				btnspicalitem.setBackgroundResource(android.R.color.holo_red_dark);
			}else
			{
				SpicValue = 0;
				btnspicalitem.setBackgroundResource(0);}
			break;
			// btnRemove Defoult Item

		case R.id.Casher_btn_RemoveDefaultItems:
			
			// check if proot
			if (Permission.getPerbyiUserd(Setting.Setting.UserId).RemoveDefultItem) {
				AlertDialog.Builder ad = new AlertDialog.Builder(
						getActivity());
				ad.setTitle("Remove Defult Item");
				ad.setMessage("are you sure you want remove defult item");
				ad.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
						// Reloaded at confirmation time, because the current bill may have changed
						// while the dialog was open.
						CatchAdapter = Setting.Setting.CatchAdapter;
						btnRemoveDefultItem.setVisibility(View.GONE);
						CatchAdapter.RemoveDefultItem(Setting.Setting.UserId,Setting.Setting.UserName, Setting.Setting.DayName, Setting.Setting.ShiftName, sdf.format(new Date()));
						FbBlingList.AdapterSwitcher(CatchAdapter);
						FbBlingList.RefreshAdapter();
					}
				});
				ad.setPositiveButton("No", null);
				ad.show();
			}else {
				FragmentManager fm = getFragmentManager();
				Calc_DialogFragment aDdissionDiscont;
				aDdissionDiscont= new Calc_DialogFragment();
				aDdissionDiscont.FragmentItem = this;
				aDdissionDiscont.show(fm, "Plese add password for Administrator");
				aDdissionDiscont.tybe = 8;
			}
			break;
			//remove minimum charge
		case R.id.Casher_btn_RemoveMinimum:
			
			// ask for confirmation before removing the minimum charge
			if (PriceTybe == 2&&Permission.getPerbyiUserd(Setting.Setting.UserId).VMincharge) {
				AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
				ad.setTitle("Remove Minimum Charge");
				ad.setMessage("are you sure you want remove minimum charge");
				ad.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
						CatchAdapter = Setting.Setting.CatchAdapter;
						CatchAdapter.MinimumchargePrice = 0;
						CatchAdapter.MinemumChargeUserId = Permission
								.getPerbyiUserd(Setting.Setting.UserId).UserId;
						CatchAdapter.VoidMinemumCharge = true;
						FbBlingList.AdapterSwitcher(CatchAdapter);
						FbBlingList.RefreshAdapter();
					}
				});
				ad.show();
				
			}
			// For any mode other than 1 and 2 this button is "Edit Info"; it opens the
			// phone-number dialog with EditAllinfoFromButton set.
			if (PriceTybe == 2||PriceTybe == 1) {}
			else {
				FragmentManager fm = getFragmentManager();
				Cls_PhoneNumbe_DialogFragment AdditionNotTakeAway = new Cls_PhoneNumbe_DialogFragment();
				AdditionNotTakeAway.show(fm, "Phone Number");
				AdditionNotTakeAway.EditAllinfoFromButton = true;

			}
			break;
			//btn Save
		case R.id.Casher_btn_Save:
			// Table save. On a client (AppsTybe 2) a non-empty bill marks its table with status 7,
			// is sent to the server, and the list returns to the takeaway adapter. The break
			// leaves the whole switch, so the RestView calls at the end of this branch are
			// skipped. An empty bill on a client does nothing here.
			if (PriceTybe == 2) {
				// client app: send the table to the server
				if (Setting.Setting.AppsTybe == 2) {
					
					if (CatchAdapter.ArrId.size() > 0) {
						Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(positiontext, 7);
						FillAdabterBillWithSendToserver();
						Cashier_Activity.me.RestView(2, 2);
						this.FbBlingList.AdapterSwitcher(Fragment_Cashier_BillingList.AdapterTakeaway);
						this.FbBlingList.RefreshAdapter();
					}
					break;
				}
				else if (CatchAdapter.ArrId.size() > 0) {
					CatchAdapter.AddOnPindingList();
					CatchAdapter.SaveVoidDefultItem();
					SqliteDB DBTabg = new SqliteDB(context);
					// Marks the table grid entry with status 2; for example, tableNumber 4 sets
					// tableStats[4] to 2 before that value is written to the database.
					Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(positiontext,2);
					SimpleDateFormat sdfTimeStr = new SimpleDateFormat("MMM d yyyy HH mm ss",Locale.ENGLISH);
					SimpleDateFormat sdf1 = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
					// Runs before the item rows are written, so the stored SendToKat values are
					// those present after this call.
					CatchAdapter.SendToKat();
					// First save of this table. It stamps the full and the short (HH:mm) time into
					// the table grid, marks the bill as saved (CheckIfFirstOrdear 2) so later
					// saves take the update path, inserts the table row and then one row per bill
					// line and per extra.
					if (CatchAdapter.CheckIfFirstOrdear != 2) {
						Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(positiontext,sdfTimeStr.format(new Date()));
						Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow
								.set(positiontext,
										sdf1.format(new Date()));
						CatchAdapter.CheckIfFirstOrdear = 2;
						DBTabg.SaveTable(Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.peopleQty.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(positiontext),
								positiontext,2, CatchAdapter.Discount,
								CatchAdapter.Taxs, CatchAdapter.Service,
								CatchAdapter.MinimumchargePrice,
								CatchAdapter.DiscountUserId,
								CatchAdapter.TaxsUserId,
								CatchAdapter.ServiceUserId,
								CatchAdapter.MinemumChargeUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.VoidService,
								CatchAdapter.VoidMinemumCharge);
						// The bill keeps each line as the same index across ArrId, ArrDec,
						// ArrPrice, ArrQty, SendToKat and CheckExtra, so these lists must have
						// equal lengths; each add path in onItemClick appends one entry to each.
						for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
							DBTabg.SaveItemTable(positiontext,
									CatchAdapter.ArrId.get(i),
									CatchAdapter.ArrDec.get(i),
									CatchAdapter.ArrPrice.get(i),
									CatchAdapter.ArrQty.get(i),
									CatchAdapter.SendToKat.get(i),
									CatchAdapter.KategoriId,
									CatchAdapter.CheckExtra.get(i));

						}
						// Extras are parallel lists of their own, linked to a line through
						// posExtra and itemIdExtra, and stored under the same table number and
						// bill id.
						for (int i = 0; i < CatchAdapter.idExtra.size(); i++) {

							DBTabg.SaveNoteExtraTable(CatchAdapter.idExtra.get(i),CatchAdapter.posExtra.get(i),
									CatchAdapter.itemIdExtra.get(i),CatchAdapter.qtyExtra.get(i),
									CatchAdapter.priceExtra.get(i),CatchAdapter.DecExtra.get(i),CatchAdapter.getAdaPterTybe(),positiontext,CatchAdapter.idAdabter);
						}

					} else {
						// Later saves update the table row and replace its items as a whole: the
						// old item rows are deleted and every current line is reinserted, so lines
						// removed from the bill disappear from storage too.
						DBTabg.UpdateTable(Fragment_Cashier_Tables.GridTableAdabter.tableStats
								.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.peopleQty
										.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr
										.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow
										.get(positiontext),
								Fragment_Cashier_Tables.GridTableAdabter.tableTybe
										.get(positiontext), positiontext, 2,
										CatchAdapter.Discount,
								CatchAdapter.Taxs, CatchAdapter.Service,
								positiontext,
								CatchAdapter.MinimumchargePrice,
								CatchAdapter.DiscountUserId,
								CatchAdapter.TaxsUserId,
								CatchAdapter.ServiceUserId,
								CatchAdapter.MinemumChargeUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.VoidService,
								CatchAdapter.VoidMinemumCharge);
						DBTabg.DeleteItemTable(positiontext,CatchAdapter.getAdaPterTybe());
						for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
							DBTabg.SaveItemTable(positiontext,
									CatchAdapter.ArrId.get(i),
									CatchAdapter.ArrDec.get(i),
									CatchAdapter.ArrPrice.get(i),
									CatchAdapter.ArrQty.get(i),
									CatchAdapter.SendToKat.get(i),
									CatchAdapter.KategoriId,
									CatchAdapter.CheckExtra.get(i));
						}
						for (int i = 0; i < CatchAdapter.idExtra.size(); i++) {

							DBTabg.SaveNoteExtraTable(CatchAdapter.idExtra.get(i),CatchAdapter.posExtra.get(i),
								CatchAdapter.itemIdExtra.get(i),CatchAdapter.qtyExtra.get(i),
								CatchAdapter.priceExtra.get(i),CatchAdapter.DecExtra.get(i),CatchAdapter.getAdaPterTybe(),positiontext,CatchAdapter.idAdabter);}
					}
					// After a local save the bill is also broadcast through the server service,
					// carrying the table status and times that were just set.
					FillAdabterBillWithSendToClinet(CatchAdapter);

				}
				// AppsTybe 0 returns to view 1; any other value returns to the tables view 2.
				if (Setting.Setting.AppsTybe == 0) {
					Cashier_Activity.me.RestView(1, 1);
				}
				if (Setting.Setting.AppsTybe != 0) {
					Cashier_Activity.me.RestView(2, 2);
				}
			}

			// Phone-order save. A non-empty bill is stored; an empty one is instead removed from
			// the phone-order list by idAdabter, so saving an empty order drops it.
			if (PriceTybe == 3) {

				if (CatchAdapter.ArrId.size() > 0) {
					SqliteDB DB_AdabterOndial = new SqliteDB(context);
					CatchAdapter.AddOnPindingList();
					CatchAdapter.SaveVoidDefultItem();
					CatchAdapter.SendToKat();
					SimpleDateFormat sdf4 = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
					if (CatchAdapter.CheckIfFirstOrdear != 2) {
						// First save stamps an HH:mm time and uses the current size of the
						// phone-order list as the row key i; the same i keys the order's extras.
						CatchAdapter.CheckIfFirstOrdear = 2;
						CatchAdapter.TimeStr = sdf4.format(new Date());
						CatchAdapter.TimeStr = sdf4.format(new Date());
						int i = Fragment_Cashier_Ondial.AdaobterBillList.size();
						DB_AdabterOndial.SaveTabGrid_Info(i,
								CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						for (int k = 0; k < CatchAdapter.ArrId.size(); k++) {
							DB_AdabterOndial.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(k),
									CatchAdapter.ArrDec.get(k),
									CatchAdapter.ArrPrice.get(k),
									CatchAdapter.ArrQty.get(k),
									CatchAdapter.SendToKat.get(k),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(k));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DB_AdabterOndial.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(), i,
									CatchAdapter.idAdabter);
						}
					} else {
						// Later saves update the order row, then delete and reinsert its items
						// keyed by idAdabter and adapter type.
						DB_AdabterOndial.UpdateTabGrid_Info(
								Fragment_Cashier_Ondial.AdaobterBillList.size(),
								CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						// clear row befor save in data base
						DB_AdabterOndial.DeleteItemTabGrid(
								CatchAdapter.idAdabter, CatchAdapter.AdaPterTybe);
						for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
							DB_AdabterOndial.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(i),
									CatchAdapter.ArrDec.get(i),
									CatchAdapter.ArrPrice.get(i),
									CatchAdapter.ArrQty.get(i),
									CatchAdapter.SendToKat.get(i),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(i));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DB_AdabterOndial.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(),
									Fragment_Cashier_Ondial.AdaobterBillList.size(),
									CatchAdapter.idAdabter);
						}
					}
				} else {
					for (int i = 0; i < Fragment_Cashier_Ondial.AdaobterBillList
							.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Ondial.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Ondial.AdaobterBillList.remove(i);
						}
					}
				}
				// Returns to view 1 when AppsTybe is 0, otherwise to the phone-order view 3.
				if (Setting.Setting.AppsTybe == 0) {
					Cashier_Activity.me.RestView(1, 1);
				}
				if (Setting.Setting.AppsTybe != 0) {
					Cashier_Activity.me.RestView(3, 3);
				}

			}
			// Drive-thru save follows the same pattern as phone orders, using the drive-thru list
			// for the first-save key and for removing an empty order, and returning to view 5.
			if (PriceTybe == 5) {
				if (CatchAdapter.ArrId.size() > 0) {
					SqliteDB DBdrivethru = new SqliteDB(context);
					CatchAdapter.AddOnPindingList();
					CatchAdapter.SaveVoidDefultItem();
					CatchAdapter.SendToKat();
					SimpleDateFormat sdf4 = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
					// First save: marks the order saved and stamps its time, then inserts the
					// order row, its items and its extras under the key i.
					if (CatchAdapter.CheckIfFirstOrdear != 2) {
						CatchAdapter.CheckIfFirstOrdear = 2;
						CatchAdapter.TimeStr = sdf4.format(new Date());
						int i = Fragment_Cashier_Drivethru.AdaobterBillList.size();
						DBdrivethru.SaveTabGrid_Info(i, CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						for (int k = 0; k < CatchAdapter.ArrId.size(); k++) {
							DBdrivethru.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(k),
									CatchAdapter.ArrDec.get(k),
									CatchAdapter.ArrPrice.get(k),
									CatchAdapter.ArrQty.get(k),
									CatchAdapter.SendToKat.get(k),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(k));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DBdrivethru.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(), i,
									CatchAdapter.idAdabter);
						}
					} else {
						DBdrivethru.UpdateTabGrid_Info(
								Fragment_Cashier_Ondial.AdaobterBillList.size(),
								CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						// clear row befor save in data base
						DBdrivethru.DeleteItemTabGrid(CatchAdapter.idAdabter,
								CatchAdapter.AdaPterTybe);
						for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
							DBdrivethru.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(i),
									CatchAdapter.ArrDec.get(i),
									CatchAdapter.ArrPrice.get(i),
									CatchAdapter.ArrQty.get(i),
									CatchAdapter.SendToKat.get(i),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(i));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DBdrivethru.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(),
									Fragment_Cashier_Ondial.AdaobterBillList.size(),
									CatchAdapter.idAdabter);
						}
					}

				} else {
					// An empty drive-thru order is dropped from the drive-thru list by idAdabter.
					for (int i = 0; i < Fragment_Cashier_Drivethru.AdaobterBillList
							.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Drivethru.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Drivethru.AdaobterBillList.remove(i);
						}
					}
				}
				if (Setting.Setting.AppsTybe == 0) {
					Cashier_Activity.me.RestView(1, 1);
				}
				if (Setting.Setting.AppsTybe != 0) {
					Cashier_Activity.me.RestView(5, 5);
				}

			}
			// Delivery save follows the same pattern, using the delivery list and returning to
			// view 4.
			if (PriceTybe == 4) {

				if (CatchAdapter.ArrId.size() > 0) {
					SqliteDB DBDelevary = new SqliteDB(context);
					CatchAdapter.AddOnPindingList();
					CatchAdapter.SaveVoidDefultItem();
					CatchAdapter.SendToKat();
					SimpleDateFormat sdf4 = new SimpleDateFormat("(HH:mm)",Locale.ENGLISH);
					// First save: marks the order saved, stamps its time and keys the rows by the
					// delivery list's current size.
					if (CatchAdapter.CheckIfFirstOrdear != 2) {
						CatchAdapter.CheckIfFirstOrdear = 2;
						CatchAdapter.TimeStr = sdf4.format(new Date());
						CatchAdapter.TimeStr = sdf4.format(new Date());
						int i = Fragment_Cashier_Delivery.AdaobterBillList.size();
						DBDelevary.SaveTabGrid_Info(i, CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						for (int k = 0; k < CatchAdapter.ArrId.size(); k++) {
							DBDelevary.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(k),
									CatchAdapter.ArrDec.get(k),
									CatchAdapter.ArrPrice.get(k),
									CatchAdapter.ArrQty.get(k),
									CatchAdapter.SendToKat.get(k),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(k));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DBDelevary.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(), i,
									CatchAdapter.idAdabter);
						}
					} else {
						DBDelevary.UpdateTabGrid_Info(
								Fragment_Cashier_Ondial.AdaobterBillList.size(),
								CatchAdapter.TimeStr,
								CatchAdapter.AdaPterTybe,
								CatchAdapter.CheckIfFirstOrdear,
								CatchAdapter.Discount,
								CatchAdapter.DiscountUserId,
								CatchAdapter.Taxs, CatchAdapter.TaxsUserId,
								CatchAdapter.VoidTaxs,
								CatchAdapter.CountryCode,
								CatchAdapter.PhoneNumber,
								CatchAdapter.FirstName,
								CatchAdapter.MiddleName,
								CatchAdapter.LastName, CatchAdapter.Address,
								CatchAdapter.CliantNotes,
								CatchAdapter.OrderNote, CatchAdapter.TimeStr,
								CatchAdapter.TimeStr, CatchAdapter.idAdabter);
						// clear row befor save in data base
						DBDelevary.DeleteItemTabGrid(CatchAdapter.idAdabter,
								CatchAdapter.AdaPterTybe);
						for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
							DBDelevary.SaveTabGrid_Item(
									CatchAdapter.AdaPterTybe,
									CatchAdapter.ArrId.get(i),
									CatchAdapter.ArrDec.get(i),
									CatchAdapter.ArrPrice.get(i),
									CatchAdapter.ArrQty.get(i),
									CatchAdapter.SendToKat.get(i),
									CatchAdapter.KategoriId,
									CatchAdapter.idAdabter,
									CatchAdapter.CheckExtra.get(i));
						}
						for (int f = 0; f < CatchAdapter.idExtra.size(); f++) {
							DBDelevary.SaveNoteExtraTable(
									CatchAdapter.idExtra.get(f),
									CatchAdapter.posExtra.get(f),
									CatchAdapter.itemIdExtra.get(f),
									CatchAdapter.qtyExtra.get(f),
									CatchAdapter.priceExtra.get(f),
									CatchAdapter.DecExtra.get(f),
									CatchAdapter.getAdaPterTybe(),
									Fragment_Cashier_Ondial.AdaobterBillList.size(),
									CatchAdapter.idAdabter);
						}
					}

				} else {
					// An empty delivery order is dropped from the delivery list by idAdabter.
					for (int i = 0; i < Fragment_Cashier_Delivery.AdaobterBillList
							.size(); i++) {
						if (CatchAdapter.idAdabter == Fragment_Cashier_Delivery.AdaobterBillList
								.get(i).idAdabter) {
							Fragment_Cashier_Delivery.AdaobterBillList.remove(i);
						}
					}
				}
				if (Setting.Setting.AppsTybe == 0) {
					Cashier_Activity.me.RestView(1, 1);
				}
				if (Setting.Setting.AppsTybe != 0) {
					Cashier_Activity.me.RestView(4, 4);
				}

			}
			break;
		}

	}
	//FillAdabterBillWithSendToClinet
	private void FillAdabterBillWithSendToClinet(Cashier_Adapter_ListView_BillList CatchAdapter2

	) {
		
		// list view bilingh
		Cashier_Adapter_ListView_BillList_Perametar ArryListBilling = new Cashier_Adapter_ListView_BillList_Perametar();
		ArryListBilling.RefundisOpen = CatchAdapter2.RefundisOpen;
		ArryListBilling.DefultItyemTybe = CatchAdapter2.DefultItyemTybe;
		ArryListBilling.CountryCode = CatchAdapter2.CountryCode;
		ArryListBilling.PhoneNumber = CatchAdapter2.PhoneNumber;
		ArryListBilling.FirstName = CatchAdapter2.FirstName;
		ArryListBilling.MiddleName = CatchAdapter2.MiddleName;
		ArryListBilling.LastName = CatchAdapter2.LastName;
		ArryListBilling.Address = CatchAdapter2.Address;
		ArryListBilling.CliantNotes = CatchAdapter2.CliantNotes;
		ArryListBilling.OrderNote = CatchAdapter2.OrderNote;
		ArryListBilling.TimeStr = CatchAdapter2.TimeStr;
		ArryListBilling.TimeForShow = CatchAdapter2.TimeForShow;
		ArryListBilling.idAdabter = CatchAdapter2.idAdabter;
		ArryListBilling.ClinetId = CatchAdapter2.ClinetId;
		
				ArryListBilling.VoidService = CatchAdapter2.VoidService;
				ArryListBilling.VoidTaxs = CatchAdapter2.VoidTaxs;
				ArryListBilling.VoidMinemumCharge = CatchAdapter2.VoidMinemumCharge;
				ArryListBilling.UserIdRemDeIttem = CatchAdapter2.UserIdRemDeIttem;
				ArryListBilling.UserNameRemDeIttem = CatchAdapter2.UserNameRemDeIttem;
				ArryListBilling.DayNameRemDeIttem = CatchAdapter2.DayNameRemDeIttem;
				ArryListBilling.ShiftNameRemDeIttem = CatchAdapter2.ShiftNameRemDeIttem;
				ArryListBilling.DateRemDeIttem = CatchAdapter2.DateRemDeIttem;
				ArryListBilling.MinimumchargePrice = CatchAdapter2.MinimumchargePrice;
				// The extra lists are copied with addAll, which keeps the sent object's extras
				// separate from the live bill's.
				ArryListBilling.DecExtra.addAll( CatchAdapter2.DecExtra);
				ArryListBilling.priceExtra.addAll(CatchAdapter2.priceExtra);
				ArryListBilling.qtyExtra.addAll(CatchAdapter2.qtyExtra);
				ArryListBilling.idExtra.addAll(CatchAdapter2.idExtra);
				ArryListBilling.posExtra.addAll(CatchAdapter2.posExtra);
				ArryListBilling.itemIdExtra.addAll(CatchAdapter2.itemIdExtra);
				ArryListBilling.MinemumChargeUserId = CatchAdapter2.MinemumChargeUserId;

				ArryListBilling.AdaPterTybe = CatchAdapter2.getAdaPterTybe();
				ArryListBilling.tableNumber = CatchAdapter2.tableNumber;
				ArryListBilling.peopleQty = CatchAdapter2.peopleQty;
				ArryListBilling.TableDefultItemTybe = CatchAdapter2.TableDefultItemTybe;
				ArryListBilling.OnDailDefultItemTybe = CatchAdapter2.OnDailDefultItemTybe;
				ArryListBilling.DeleveryDefultItemTybe = CatchAdapter2.DeleveryDefultItemTybe;
				ArryListBilling.DriverThruDefultItemTybe = CatchAdapter2.DriverThruDefultItemTybe;
				ArryListBilling.OnlineDfultItemTybe = CatchAdapter2.OnlineDfultItemTybe;
				ArryListBilling.CheckIfFirstOrdear = CatchAdapter2.CheckIfFirstOrdear;
				ArryListBilling.tableTimeStr = CatchAdapter2.tableTimeStr;
				ArryListBilling.addmoerepep = CatchAdapter2.addmoerepep;
				ArryListBilling.SelfService = CatchAdapter2.SelfService;
				ArryListBilling.Taxs = CatchAdapter2.Taxs;
				ArryListBilling.TaxsStast = CatchAdapter2.TaxsStast;
				ArryListBilling.Discount = CatchAdapter2.Discount;
				ArryListBilling.Service = CatchAdapter2.Service;
				ArryListBilling.DiscountUserId = CatchAdapter2.DiscountUserId;
				ArryListBilling.TaxsUserId = CatchAdapter2.TaxsUserId;
				ArryListBilling.ServiceUserId = CatchAdapter2.ServiceUserId;
				ArryListBilling.RefundUserId = CatchAdapter2.RefundUserId;
				ArryListBilling.BillingNumRefund = CatchAdapter2.BillingNumRefund;
				ArryListBilling.CashNumRefund = CatchAdapter2.CashNumRefund;
				ArryListBilling.TotalRefund = CatchAdapter2.TotalRefund;
				ArryListBilling.decimalFormat = CatchAdapter2.decimalFormat;

				ArryListBilling.ArrId.addAll(CatchAdapter2.ArrId);
				ArryListBilling.ArrDec.addAll(CatchAdapter2.ArrDec);
				ArryListBilling.ArrPrice.addAll(CatchAdapter2.ArrPrice);
				ArryListBilling.ArrTaxs.addAll(CatchAdapter2.ArrTaxs);
				ArryListBilling.ArrQty.addAll(CatchAdapter2.ArrQty);
				ArryListBilling.SendToKat.addAll(CatchAdapter2.SendToKat);
				ArryListBilling.CheckExtra.addAll(CatchAdapter2.CheckExtra);
				ArryListBilling.KategoriId = CatchAdapter2.KategoriId;
				Log.e("server size1", String.valueOf(ArryListBilling.ArrId.size()));
				Log.e("server size1", String.valueOf(CatchAdapter2.ArrId.size()));
				// Table infoe
				ArryListBilling.tableStats = Fragment_Cashier_Tables.GridTableAdabter.tableStats
						.get(CatchAdapter2.tableNumber);
				ArryListBilling.tableTimeForShow = Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow
						.get(CatchAdapter2.tableNumber);
				ArryListBilling.tableTimeStr2 =Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr
						.get(CatchAdapter2.tableNumber);
				ArryListBilling.tableTybe = Fragment_Cashier_Tables.GridTableAdabter.tableTybe
						.get(CatchAdapter2.tableNumber);
				NetworkObject networkObject = new NetworkObject(3, 2, "UpdateTableFromClinet");
				networkObject.AdaobterBillListTable = new ArryListNetWork<Cashier_Adapter_ListView_BillList_Perametar>();
				networkObject.AdaobterBillListTable.add(ArryListBilling);
				new Service_Network_Server()
						.SendByClientTybe(2, networkObject);
		

	}

	/**
	 * Builds the same parameter object from the CatchAdapter field rather than from a parameter,
	 * so the caller must have reloaded that field first, as onClick does. Unlike the client
	 * version, its list fields are assigned the bill's own list objects rather than copies. The
	 * result is sent to the server through Service_Network_Client.
	 */
	private void FillAdabterBillWithSendToserver() {
		NetworkObject networkObject;
		// list view bilingh
		Cashier_Adapter_ListView_BillList_Perametar ArryListBilling = new Cashier_Adapter_ListView_BillList_Perametar();
		ArryListBilling.RefundisOpen = CatchAdapter.RefundisOpen;
		ArryListBilling.DefultItyemTybe = CatchAdapter.DefultItyemTybe;
		ArryListBilling.CountryCode = CatchAdapter.CountryCode;
		ArryListBilling.PhoneNumber = CatchAdapter.PhoneNumber;
		ArryListBilling.FirstName = CatchAdapter.FirstName;
		ArryListBilling.MiddleName = CatchAdapter.MiddleName;
		ArryListBilling.LastName = CatchAdapter.LastName;
		ArryListBilling.Address = CatchAdapter.Address;
		ArryListBilling.CliantNotes = CatchAdapter.CliantNotes;
		ArryListBilling.OrderNote = CatchAdapter.OrderNote;
		ArryListBilling.TimeStr = CatchAdapter.TimeStr;
		ArryListBilling.TimeForShow = CatchAdapter.TimeForShow;
		ArryListBilling.idAdabter = CatchAdapter.idAdabter;
		ArryListBilling.ClinetId = CatchAdapter.ClinetId;
		
		ArryListBilling.VoidService = CatchAdapter.VoidService;
		ArryListBilling.VoidTaxs = CatchAdapter.VoidTaxs;
		ArryListBilling.VoidMinemumCharge = CatchAdapter.VoidMinemumCharge;
		ArryListBilling.UserIdRemDeIttem = CatchAdapter.UserIdRemDeIttem;
		ArryListBilling.UserNameRemDeIttem = CatchAdapter.UserNameRemDeIttem;
		ArryListBilling.DayNameRemDeIttem = CatchAdapter.DayNameRemDeIttem;
		ArryListBilling.ShiftNameRemDeIttem = CatchAdapter.ShiftNameRemDeIttem;
		ArryListBilling.DateRemDeIttem = CatchAdapter.DateRemDeIttem;
		ArryListBilling.MinimumchargePrice = CatchAdapter.MinimumchargePrice;
		ArryListBilling.DecExtra = CatchAdapter.DecExtra;
		ArryListBilling.priceExtra = CatchAdapter.priceExtra;
		ArryListBilling.qtyExtra = CatchAdapter.qtyExtra;
		ArryListBilling.idExtra = CatchAdapter.idExtra;
		ArryListBilling.posExtra = CatchAdapter.posExtra;
		ArryListBilling.itemIdExtra = CatchAdapter.itemIdExtra;
		ArryListBilling.MinemumChargeUserId = CatchAdapter.MinemumChargeUserId;

		ArryListBilling.AdaPterTybe = CatchAdapter.getAdaPterTybe();
		ArryListBilling.tableNumber = CatchAdapter.tableNumber;
		ArryListBilling.peopleQty = CatchAdapter.peopleQty;
		ArryListBilling.TableDefultItemTybe = CatchAdapter.TableDefultItemTybe;
		ArryListBilling.OnDailDefultItemTybe = CatchAdapter.OnDailDefultItemTybe;
		ArryListBilling.DeleveryDefultItemTybe = CatchAdapter.DeleveryDefultItemTybe;
		ArryListBilling.DriverThruDefultItemTybe = CatchAdapter.DriverThruDefultItemTybe;
		ArryListBilling.OnlineDfultItemTybe = CatchAdapter.OnlineDfultItemTybe;
		ArryListBilling.CheckIfFirstOrdear = CatchAdapter.CheckIfFirstOrdear;
		ArryListBilling.tableTimeStr = CatchAdapter.tableTimeStr;
		ArryListBilling.addmoerepep = CatchAdapter.addmoerepep;
		ArryListBilling.SelfService = CatchAdapter.SelfService;
		ArryListBilling.Taxs = CatchAdapter.Taxs;
		ArryListBilling.TaxsStast = CatchAdapter.TaxsStast;
		ArryListBilling.Discount = CatchAdapter.Discount;
		ArryListBilling.Service = CatchAdapter.Service;
		ArryListBilling.DiscountUserId = CatchAdapter.DiscountUserId;
		ArryListBilling.TaxsUserId = CatchAdapter.TaxsUserId;
		ArryListBilling.ServiceUserId = CatchAdapter.ServiceUserId;
		ArryListBilling.RefundUserId = CatchAdapter.RefundUserId;
		ArryListBilling.BillingNumRefund = CatchAdapter.BillingNumRefund;
		ArryListBilling.CashNumRefund = CatchAdapter.CashNumRefund;
		ArryListBilling.TotalRefund = CatchAdapter.TotalRefund;
		ArryListBilling.decimalFormat = CatchAdapter.decimalFormat;

		ArryListBilling.ArrId = CatchAdapter.ArrId;
		ArryListBilling.ArrDec = CatchAdapter.ArrDec;
		ArryListBilling.ArrPrice = CatchAdapter.ArrPrice;
		ArryListBilling.ArrTaxs = CatchAdapter.ArrTaxs;
		ArryListBilling.ArrQty = CatchAdapter.ArrQty;
		ArryListBilling.SendToKat = CatchAdapter.SendToKat;
		ArryListBilling.CheckExtra = CatchAdapter.CheckExtra;
		ArryListBilling.KategoriId = CatchAdapter.KategoriId;
		// Table infoe
		ArryListBilling.tableStats = Fragment_Cashier_Tables.GridTableAdabter.tableStats
				.get(CatchAdapter.tableNumber);
		ArryListBilling.tableTimeForShow = Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow
				.get(CatchAdapter.tableNumber);
		ArryListBilling.tableTimeStr2 = Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr
				.get(CatchAdapter.tableNumber);
		ArryListBilling.tableTybe = Fragment_Cashier_Tables.GridTableAdabter.tableTybe
				.get(CatchAdapter.tableNumber);
		networkObject = new NetworkObject(2, 2, "UpdateTableFromClinet");
		networkObject.AdaobterBillListTable = new ArryListNetWork<Cashier_Adapter_ListView_BillList_Perametar>();
		networkObject.AdaobterBillListTable.add(ArryListBilling);
		Service_Network_Client.SendDataToServer(networkObject);

	}

	/**
	 * A category tap rebuilds the item grid for that category. An item tap either opens the
	 * special item dialog, merges into an existing line, or appends a new line whose quantity and
	 * total depend on the keypad value and mode.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position,
			long id) {
		//initializ catch adapter
		CatchAdapter = Setting.Setting.CatchAdapter;
		if (parent.getId() == R.id.Gridview_kategori_item) {
			CategoryPosition = position;
			Gridlist_Adapter_Item GridAdabter = new Gridlist_Adapter_Item(
					getActivity(), null, 1, CategoryPosition,
					ListGetDataItemByIdKa);

			GridItem.setAdapter(GridAdabter);
		}
		if (parent.getId() == R.id.Gridview_Cashier) {

			// The price comes from the list for the current mode; a PriceTybe outside 1 to 6
			// leaves it at 0.
			double Price = 0;
			if (PriceTybe==1){
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceTakeAway
						.get(position);

			}
			if (PriceTybe == 2) {
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceTable
						.get(position);
			}
			if (PriceTybe == 3) {
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceOndial
						.get(position);
			}
			if (PriceTybe == 4) {
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceDelivery
						.get(position);
			}
			if (PriceTybe == 5) {
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceDriverThru
						.get(position);
			}
			if (PriceTybe == 6) {
				Price = ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemPriceOnline
						.get(position);
			}
			// check Spical item Toachet
			if (SpicValue == 1) {
				btnspicalitem.setBackgroundResource(0);
				FragmentManager fm = getFragmentManager();
				SpicalItem_DialogFragment spicalItem = new SpicalItem_DialogFragment();
				spicalItem.setContext(context);
				spicalItem.show(fm, "Special Item");
				spicalItem.itemPrice = Price;
				spicalItem.ItemPosition = position;
				spicalItem.CatogrePosition = CategoryPosition;

				spicalItem.TextValue = txtValue;
				spicalItem.checkRadioname = checkRadioname;
				txtcls.setText("");
				txtValue = 0;
				checkdot=false;
				SpicValue = 0;
			}
			//if Rigler item
			else {
				// check if the item is already in the bill
				Log.e("checkid", String.valueOf(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID.get(position)));
				Log.e("check", String.valueOf(CatchAdapter.check_ItemId(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID.get(position), false)));
				// A tapped item merges into an existing line only if no value is typed, check_ItemId
				// finds it and the bill's KategoriId equals the current category. KategoriId is a single value for
				// the whole bill, overwritten by every add below, so this only merges when the
				// last item added came from this same category. Otherwise a second line is added
				// for the same item.
				if (txtValue == 0 && CatchAdapter.check_ItemId(
						ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID
								.get(position), false)) {
					if (CatchAdapter.getKategoriId() == CategoryPosition) {//is in the same Category Positions
						int pr=CatchAdapter.getPostionsFromId(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID.get(position),false,true);
						//save in billing adabter
						CatchAdapter.editPrice(pr,Price+ CatchAdapter.getPriceItem(pr));
						CatchAdapter.editQty(pr,CatchAdapter.getQtyItem(pr)+1);
						FblingList.RefreshAdapter();
						// This returns without clearing the keypad, which holds no typed value
						// on this path.
						return;
					}
					//if not in the sme Caategory we continew work
				}
				// Only reads and logs each line's description and send flag; it changes nothing.
				for (int i = 0; i < CatchAdapter.ArrId.size(); i++) {
					CatchAdapter.ArrDec.get(i);
					Log.e("errrr",CatchAdapter.ArrDec.get(i));
					Log.e("errrr",String.valueOf(CatchAdapter.SendToKat.get(i)));
				}
				// no value entered: add one item
				
				if (txtValue == 0 && SpicValue == 0) {
					Log.d("check2","check2");
					CatchAdapter
							.addtID(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID
									.get(position));
					CatchAdapter
							.addtArrDec(ListGetDataItemByIdKa.get(
									CategoryPosition).Arry_List_ItemDesc.get(position));
					CatchAdapter.addtArrPrice(Price);
					CatchAdapter.addtArrQty(1);
					CatchAdapter.addtSendToKat(0);
					CatchAdapter.addCheckExtra(false);
					CatchAdapter.setKategoriId(CategoryPosition);

					FblingList.RefreshAdapter();
				}
				// price entered: quantity = value / item price
				if (txtValue != 0 && checkRadioname == 1 && SpicValue == 0) {
					// qty=value/price ,x*price=total if value<price
					double value = txtValue;
					double ItPice = Price;
					int qty = (int) (value / ItPice);
					double ff = (qty) * ItPice;
					if (value < ItPice) {
						qty = 1;
						ff = ItPice;
					}
					// A zero-price item in price mode shows a toast and adds nothing, but the
					// keypad is still cleared below.
					if (ItPice == 0) {
						Toast.makeText(getActivity(), "Plese Choice Qty",
								Toast.LENGTH_LONG).show();
					}
					if (ItPice != 0) {
						CatchAdapter
								.addtID(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID
										.get(position));
						CatchAdapter
								.addtArrDec(ListGetDataItemByIdKa.get(
										CategoryPosition).Arry_List_ItemDesc
											.get(position));
						CatchAdapter.addtArrPrice(ff);
						CatchAdapter.addtArrQty(qty);
						CatchAdapter.setKategoriId(CategoryPosition);
						CatchAdapter.addtSendToKat(0);
						CatchAdapter.addCheckExtra(false);
						FblingList.RefreshAdapter();
					}
					txtcls.setText("");
					txtValue = 0;
					checkdot=false;
				}
				// quantity entered: price is the item price * Qty
				if (txtValue != 0 && checkRadioname == 2 && SpicValue == 0) {
					double ItPice = Price;
					double value = txtValue;
					int qty = (int) value;
					double ff = (qty) * ItPice;
					CatchAdapter
							.addtID(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemID
									.get(position));
					CatchAdapter
							.addtArrDec(ListGetDataItemByIdKa.get(CategoryPosition).Arry_List_ItemDesc
									.get(position));
					CatchAdapter.addtArrPrice(ff);
					CatchAdapter.addtArrQty(qty);
					CatchAdapter.setKategoriId(CategoryPosition);
					CatchAdapter.addtSendToKat(0);
					CatchAdapter.addCheckExtra(false);
					FblingList.RefreshAdapter();
					txtcls.setText("");
					txtValue = 0;
					checkdot=false;
				}
				// Ensures special-item mode is off after any regular add.
				SpicValue = 0;
			}
		}
	}
	
/**
 * Hides the whole header row; onCreateView makes it visible again when the view is next created.
 */
public void hidenbuton(){
	LinearHedar.setVisibility(View.GONE);
}
	/**
	 * Swaps in a new instance of this fragment, whose constructor copies the current static mode
	 * and bill references. It needs view1, so onCreateView must already have run.
	 */
	public void ReplaceFragment() {
		Activity act = (Activity) view1.getContext();
		frmCashierItem = new Fragment_Cashier_Ityem();
		FragmentTransaction fragmentTransaction1 = act.getFragmentManager().beginTransaction();
		fragmentTransaction1.replace(R.id.F_Cashier_Item, frmCashierItem);
		fragmentTransaction1.commit();
	}
	@Override
	  public void onDestroyView() {
		// This fragment's view leaves the F_Cashier_Item container before the base class destroys
		// it; the fragment replacing it may already be in the container (the platform adds it
		// first when reordering is allowed, targetSdk > 25). getActivity() must still be attached.
		ViewGroup parent = (ViewGroup) getActivity().findViewById(R.id.F_Cashier_Item);

		parent.removeView(getView());
		Log.d("onDestroyView","onDestroyView");

	    super.onDestroyView();
	  }
}
