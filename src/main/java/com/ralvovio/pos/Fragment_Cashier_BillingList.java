/*
 * Shows the bill being rung up and its totals in two list views on the cashier screen, and handles
 * the buttons under them. The bill shown is a Cashier_Adapter_ListView_BillList that is also
 * published in Setting.Setting.CatchAdapter, and other screens reach the first instance and its
 * lists through the static fields. AdapterSwitcher chooses which bill is shown, and RefreshAdapter
 * rebinds it together with the totals. copyobject saves a copy of the current bill in
 * AdabterCancelRe and pastobject writes that copy back, so copyobject must run before any
 * pastobject. Clicks save or cancel a table bill, start or cancel a refund, or open the finish
 * screen; a long press opens the special-item dialog.
 */
package com.ralvovio.pos;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Fragment_Cashier_BillingList extends Fragment implements View.OnClickListener,
		android.widget.AdapterView.OnItemLongClickListener, Serializable {
	private static final long serialVersionUID = 2426909358441374847L;
	static ListView lv, lvT;
	static Cashier_Adapter_ListView_BillList AdapterRefund;
	static Cashier_Adapter_ListView_BillList AdapterTakeaway;
	static boolean FbBlingListIsRun;
	Cashier_Adapter_ListView_BillList AdabterCancelRe;
	static Fragment_Cashier_BillingList me;
	Cashier_Adapter_ListView_BillList CatchAdapter;
	static Cashier_Adapter_ListView_BillList_Total AdabterListTotal;
	Fragment frmCashierItem;
	View view1;
	/**
	 * Runs when the fragment is constructed; setContext and onCreateView assign this field again.
	 */
	Context context = getActivity();
	Button btnTableSave, btnTableCancel, btnRefund, btnfinsh;
	/**
	 * Copied once at construction, so later changes to Cashier_Activity.whereisTabs are not seen
	 * here, and onClick changes only this copy.
	 */
	int whereisTabs = Cashier_Activity.whereisTabs;

	public void setContext(Context context){
		if(context != null)
			this.context = context;
		else
			this.context = getActivity();
	}

	public Fragment_Cashier_BillingList() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_cashier_billinglist_old_layout,
				container, false);
		// Only the first instance to create its view is stored in me; later instances leave it
		// unchanged.
		if (!FbBlingListIsRun) {
			me = this;
			FbBlingListIsRun = true;
		}
		context = getActivity();
		lv = (ListView) v.findViewById(R.id.ListView_Cashier_BillList);
		lvT = (ListView) v.findViewById(R.id.ListView_Cashier_BillList_Total);
		// The list binds whatever bill is published globally, so a recreated view shows the bill
		// already in progress.
		CatchAdapter = Setting.Setting.CatchAdapter;
		// Binds whatever static totals adapter CreatAdabterForListViewTotal built last.
		lvT.setAdapter(AdabterListTotal);
		lv.setClickable(true);
		lv.setOnItemLongClickListener(this);
		lv.setAdapter(CatchAdapter);

		btnfinsh = (Button) v.findViewById(R.id.Cashier_BillLis_finsh);
		btnfinsh.setOnClickListener(this);
		btnTableSave = (Button) v.findViewById(R.id.Cashier_BillLis_TableSave);
		btnTableCancel = (Button) v.findViewById(R.id.Cashier_BillLis_TableCancel);
		btnRefund = (Button) v.findViewById(R.id.Cashier_BillLis_Refund);
		// Value 1 hides the table save and cancel buttons and shows refund.
		if (whereisTabs == 1) {
			btnTableSave.setVisibility(View.GONE);
			btnTableCancel.setVisibility(View.GONE);
			btnRefund.setVisibility(View.VISIBLE);
		}
		if (Setting.Setting.AppsTybe == 2)
			btnfinsh.setVisibility(View.GONE);
		view1 = v;
		return v;
	}

	/**
	 * create new adabter for list view Total.
	 */
	public void CreatAdabterForListViewTotal() {
		// The field is static, so each call replaces the totals adapter for every instance.
		AdabterListTotal = new Cashier_Adapter_ListView_BillList_Total(context,
				0);
	}

	/**
	 * refrish adabter for list view total.
	 */
	public void RefershAdabterForListViewTotal() {
		// Needs lvT from onCreateView and an adapter from CreatAdabterForListViewTotal. The
		// adapter is set again after the notify so the list rebinds to it.
		AdabterListTotal.notifyDataSetChanged();
		lvT.setAdapter(AdabterListTotal);
	}

	/**
	 * create normal adapters.
	 */
	public void CreatDefultAdapters() {
		// Both tax branches copy TaxsAllBills; only TaxsStast differs, 1 when taxes are on and 0
		// when off. A tableNumber of -1 marks this bill as not tied to a table.
		if (whereisTabs == 1) {
			AdapterTakeaway = new Cashier_Adapter_ListView_BillList(context,
					android.R.layout.simple_list_item_1, 1);
			AdapterTakeaway.Discount = 0.0;
			
			if (Setting.Setting.TaxsStats) {
				AdapterTakeaway.Taxs = Setting.Setting.TaxsAllBills;
				AdapterTakeaway.TaxsStast = 1;
			} else {
				AdapterTakeaway.Taxs = Setting.Setting.TaxsAllBills;
				AdapterTakeaway.TaxsStast = 0;
			}

			AdapterTakeaway.tableNumber = -1;
			// Publishes the takeaway bill first. The totals adapter is then built, because
			// RefreshAdapter rebinds it and would fail if it were null.
			AdapterSwitcher(AdapterTakeaway);
			CreatAdabterForListViewTotal();
			RefreshAdapter();
		}
		// Built under the same tab condition as the takeaway bill, but with third argument 7.
		if (whereisTabs == 1) {
			AdapterRefund = new Cashier_Adapter_ListView_BillList(context,
					android.R.layout.simple_list_item_1, 7);
		}
	}

	/**
	 * switch between 2 Adapters or number of adapters.
	 * 
	 * @param adapter
	 */
	public void AdapterSwitcher(Cashier_Adapter_ListView_BillList adapter) {
		// Writes both the local and the global reference, so the long-press handler and
		// copyobject, which read the global one, work on the bill now shown.
		CatchAdapter = adapter;
		Setting.Setting.CatchAdapter = CatchAdapter;
		CatchAdapter.notifyDataSetChanged();
		lv.setAdapter(CatchAdapter);
	}

	/**
	 * Refrish Adapter.
	 */
	public void RefreshAdapter() {
		// Rebinds the current bill and then the totals list, so both views must already exist.
		Log.e("AdabterSwitcher", "Work2");
		CatchAdapter.notifyDataSetChanged();
		CatchAdapter.setAdabter(CatchAdapter);
		lv.setAdapter(CatchAdapter);
		RefershAdabterForListViewTotal();
	}

	/**
	 * Builds a fresh AdabterCancelRe on each call, replacing any earlier copy. Scalar and object
	 * fields are assigned, so object fields such as Adabter and GetData refer to the same objects
	 * as the live bill.
	 */
	public void copyobject() {
		CatchAdapter = Setting.Setting.CatchAdapter;
		AdabterCancelRe = new Cashier_Adapter_ListView_BillList(context,
				android.R.layout.simple_list_item_1, 7);
		AdabterCancelRe.Discount = CatchAdapter.Discount;
		AdabterCancelRe.Taxs = CatchAdapter.Taxs;
		AdabterCancelRe.TaxsStast = CatchAdapter.TaxsStast;
		AdabterCancelRe.tableNumber = CatchAdapter.tableNumber;
		AdabterCancelRe.setAdaPterTybe(CatchAdapter.getAdaPterTybe());
		AdabterCancelRe.peopleQty = CatchAdapter.peopleQty;
		AdabterCancelRe.TableDefultItemTybe = CatchAdapter.TableDefultItemTybe;
		AdabterCancelRe.CheckIfFirstOrdear = CatchAdapter.CheckIfFirstOrdear;
		AdabterCancelRe.tableTimeStr = CatchAdapter.tableTimeStr;
		AdabterCancelRe.context = CatchAdapter.context;
		AdabterCancelRe.MinemumChargeUserId = CatchAdapter.MinemumChargeUserId;

		AdabterCancelRe.CountryCode = CatchAdapter.CountryCode;
		AdabterCancelRe.PhoneNumber = CatchAdapter.PhoneNumber;
		AdabterCancelRe.FirstName = CatchAdapter.FirstName;
		AdabterCancelRe.MiddleName = CatchAdapter.MiddleName;
		AdabterCancelRe.LastName = CatchAdapter.LastName;
		AdabterCancelRe.CountryCode = CatchAdapter.CountryCode;
		AdabterCancelRe.Address = CatchAdapter.Address;
		AdabterCancelRe.CliantNotes = CatchAdapter.CliantNotes;
		AdabterCancelRe.OrderNote = CatchAdapter.OrderNote;
		AdabterCancelRe.TimeStr = CatchAdapter.TimeStr;
		AdabterCancelRe.TimeForShow = CatchAdapter.TimeForShow;
		AdabterCancelRe.idAdabter = CatchAdapter.idAdabter;
		AdabterCancelRe.DefultItyemTybe = CatchAdapter.DefultItyemTybe;
		AdabterCancelRe.MinemumChargeUserId = CatchAdapter.MinemumChargeUserId;
		AdabterCancelRe.DiscountUserId = CatchAdapter.DiscountUserId;
		AdabterCancelRe.ServiceUserId = CatchAdapter.ServiceUserId;
		AdabterCancelRe.VoidTaxs = CatchAdapter.VoidTaxs;
		AdabterCancelRe.VoidService = CatchAdapter.VoidService;
		AdabterCancelRe.VoidTaxs = CatchAdapter.VoidTaxs;
		AdabterCancelRe.UserIdRemDeIttem = CatchAdapter.UserIdRemDeIttem;
		AdabterCancelRe.UserNameRemDeIttem = CatchAdapter.UserNameRemDeIttem;
		AdabterCancelRe.ShiftNameRemDeIttem = CatchAdapter.ShiftNameRemDeIttem;
		AdabterCancelRe.DayNameRemDeIttem = CatchAdapter.DayNameRemDeIttem;
		AdabterCancelRe.DateRemDeIttem = CatchAdapter.DateRemDeIttem;

		AdabterCancelRe.TableDefultItemTybe = CatchAdapter.TableDefultItemTybe;
		AdabterCancelRe.OnDailDefultItemTybe = CatchAdapter.OnDailDefultItemTybe;
		AdabterCancelRe.DeleveryDefultItemTybe = CatchAdapter.DeleveryDefultItemTybe;
		AdabterCancelRe.DriverThruDefultItemTybe = CatchAdapter.DriverThruDefultItemTybe;
		AdabterCancelRe.OnlineDfultItemTybe = CatchAdapter.OnlineDfultItemTybe;

		// Empties the new copy's lists before they are filled. The lists then get the live bill's
		// entries in the same order, so index i in ArrId, ArrDec, ArrPrice, ArrTaxs, ArrQty,
		// SendToKat and CheckExtra still describes one bill line.
		AdabterCancelRe.ArrId.clear();
		AdabterCancelRe.ArrDec.clear();
		AdabterCancelRe.ArrPrice.clear();
		AdabterCancelRe.ArrTaxs.clear();
		AdabterCancelRe.ArrQty.clear();
		AdabterCancelRe.SendToKat.clear();

		AdabterCancelRe.CheckExtra.addAll(CatchAdapter.CheckExtra);
		AdabterCancelRe.ArrId.addAll(CatchAdapter.ArrId);
		AdabterCancelRe.ArrDec.addAll(CatchAdapter.ArrDec);
		AdabterCancelRe.ArrPrice.addAll(CatchAdapter.ArrPrice);
		AdabterCancelRe.ArrTaxs.addAll(CatchAdapter.ArrTaxs);
		AdabterCancelRe.ArrQty.addAll(CatchAdapter.ArrQty);
		AdabterCancelRe.SendToKat.addAll(CatchAdapter.SendToKat);
		Log.e("size copy", String.valueOf(CatchAdapter.ArrId.size()));
		AdabterCancelRe.Adabter = CatchAdapter.Adabter;
		AdabterCancelRe.GetData = CatchAdapter.GetData;
		AdabterCancelRe.KategoriId = CatchAdapter.KategoriId;
	}

	/**
	 * Needs AdabterCancelRe from an earlier copyobject. Writes the saved fields back into the bill
	 * that is now published globally.
	 */
	public void pastobject() {
		CatchAdapter = Setting.Setting.CatchAdapter;
		CatchAdapter.Taxs = AdabterCancelRe.Taxs;
		CatchAdapter.TaxsStast = AdabterCancelRe.TaxsStast;
		CatchAdapter.Discount = AdabterCancelRe.Discount;
		CatchAdapter.tableNumber = AdabterCancelRe.tableNumber;
		CatchAdapter.setAdaPterTybe(AdabterCancelRe.getAdaPterTybe());
		CatchAdapter.peopleQty = AdabterCancelRe.peopleQty;
		CatchAdapter.TableDefultItemTybe = AdabterCancelRe.TableDefultItemTybe;
		CatchAdapter.CheckIfFirstOrdear = AdabterCancelRe.CheckIfFirstOrdear;
		CatchAdapter.tableTimeStr = AdabterCancelRe.tableTimeStr;
		CatchAdapter.context = AdabterCancelRe.context;
		CatchAdapter.MinemumChargeUserId = AdabterCancelRe.MinemumChargeUserId;
		CatchAdapter.DiscountUserId = AdabterCancelRe.DiscountUserId;
		CatchAdapter.ServiceUserId = AdabterCancelRe.ServiceUserId;
		CatchAdapter.VoidTaxs = AdabterCancelRe.VoidTaxs;
		CatchAdapter.VoidService = AdabterCancelRe.VoidService;
		CatchAdapter.VoidTaxs = AdabterCancelRe.VoidTaxs;

		CatchAdapter.TableDefultItemTybe = AdabterCancelRe.TableDefultItemTybe;
		CatchAdapter.DefultItyemTybe = AdabterCancelRe.DefultItyemTybe;
		
		CatchAdapter.CountryCode = AdabterCancelRe.CountryCode;
		CatchAdapter.PhoneNumber = AdabterCancelRe.PhoneNumber;
		CatchAdapter.FirstName = AdabterCancelRe.FirstName;
		CatchAdapter.MiddleName = AdabterCancelRe.MiddleName;
		CatchAdapter.LastName = AdabterCancelRe.LastName;
		CatchAdapter.CountryCode = AdabterCancelRe.CountryCode;
		CatchAdapter.Address = AdabterCancelRe.Address;
		CatchAdapter.CliantNotes = AdabterCancelRe.CliantNotes;
		CatchAdapter.OrderNote = AdabterCancelRe.OrderNote;
		CatchAdapter.TimeStr = AdabterCancelRe.TimeStr;
		CatchAdapter.TimeForShow = AdabterCancelRe.TimeForShow;
		CatchAdapter.idAdabter = AdabterCancelRe.idAdabter;
		

		CatchAdapter.OnDailDefultItemTybe = AdabterCancelRe.OnDailDefultItemTybe;
		CatchAdapter.DeleveryDefultItemTybe = AdabterCancelRe.DeleveryDefultItemTybe;
		CatchAdapter.DriverThruDefultItemTybe = AdabterCancelRe.DriverThruDefultItemTybe;
		CatchAdapter.OnlineDfultItemTybe = AdabterCancelRe.OnlineDfultItemTybe;

		CatchAdapter.UserIdRemDeIttem = AdabterCancelRe.UserIdRemDeIttem;
		CatchAdapter.UserNameRemDeIttem = AdabterCancelRe.UserNameRemDeIttem;
		CatchAdapter.ShiftNameRemDeIttem = AdabterCancelRe.ShiftNameRemDeIttem;
		CatchAdapter.DayNameRemDeIttem = AdabterCancelRe.DayNameRemDeIttem;
		CatchAdapter.DateRemDeIttem = AdabterCancelRe.DateRemDeIttem;

		// Every line list, CheckExtra included, is emptied before the refill, so the live bill
		// ends up with exactly the saved lines.
		CatchAdapter.ArrId.clear();
		CatchAdapter.ArrDec.clear();
		CatchAdapter.ArrPrice.clear();
		CatchAdapter.ArrTaxs.clear();
		CatchAdapter.ArrQty.clear();
		CatchAdapter.SendToKat.clear();
		CatchAdapter.CheckExtra.clear();

		Log.e("size past", String.valueOf(AdabterCancelRe.ArrId.size()));
		CatchAdapter.CheckExtra.addAll(AdabterCancelRe.CheckExtra);
		CatchAdapter.ArrId.addAll(AdabterCancelRe.ArrId);
		CatchAdapter.ArrDec.addAll(AdabterCancelRe.ArrDec);
		CatchAdapter.ArrPrice.addAll(AdabterCancelRe.ArrPrice);
		CatchAdapter.ArrTaxs.addAll(AdabterCancelRe.ArrTaxs);
		CatchAdapter.ArrQty.addAll(AdabterCancelRe.ArrQty);
		CatchAdapter.SendToKat.addAll(AdabterCancelRe.SendToKat);
		CatchAdapter.Adabter = AdabterCancelRe.Adabter;
		CatchAdapter.GetData = AdabterCancelRe.GetData;
		CatchAdapter.KategoriId = AdabterCancelRe.KategoriId;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A transaction is begun on every click but committed only in the branches that replace
		// the item panel.
		FragmentTransaction tr = getFragmentManager().beginTransaction();
		switch (id) {
		case 1:
			// An empty bill skips the save; the panel switch below still runs.
			if (CatchAdapter.ArrId.size() > 0) {
				SqliteDB db = new SqliteDB(context);
				// Sets the grid state of the current table to 2.
				Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(
						Fragment_Cashier_Tables.Tabelnumber, 2);
				SimpleDateFormat f = new SimpleDateFormat(
						"MMM d yyyy HH mm ss", Locale.ENGLISH);
				SimpleDateFormat f1 = new SimpleDateFormat("(HH:mm)",
						Locale.ENGLISH);

				// SendToKat() runs before the bill is saved.
				CatchAdapter.SendToKat();
				// Runs only when CheckIfFirstOrdear is not yet 2. Stamps the table's opening time
				// as "MMM d yyyy HH mm ss" and its shown time as "(HH:mm)", sets the flag to 2 so
				// later saves skip this block, and writes each line.
				if (CatchAdapter.CheckIfFirstOrdear != 2) {
					Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr
							.set(Fragment_Cashier_Tables.Tabelnumber,
									f.format(new Date()));
					Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow
							.set(Fragment_Cashier_Tables.Tabelnumber,
									f1.format(new Date()));
					CatchAdapter.CheckIfFirstOrdear = 2;

					for (int i = 0, x = Fragment_Cashier_Tables.Tabelnumber; i < CatchAdapter.ArrId.size(); i++) {
						db.SaveItemTable(x, CatchAdapter.ArrId.get(i),
								CatchAdapter.ArrDec.get(i),
								CatchAdapter.ArrPrice.get(i),
								CatchAdapter.ArrQty.get(i),
								CatchAdapter.SendToKat.get(i),
								CatchAdapter.KategoriId, CatchAdapter.CheckExtra.get(i));
					}
				}

				// Deletes the table's stored rows (second argument 2) and writes each current line
				// again, one row per index of the parallel lists.
				db.DeleteItemTable(Fragment_Cashier_Tables.Tabelnumber, 2);

				for (int i = 0, x = Fragment_Cashier_Tables.Tabelnumber; i < CatchAdapter.ArrId
						.size(); i++) {
					db.SaveItemTable(x, CatchAdapter.ArrId.get(i),
							CatchAdapter.ArrDec.get(i),
							CatchAdapter.ArrPrice.get(i),
							CatchAdapter.ArrQty.get(i),
							CatchAdapter.SendToKat.get(i),
							CatchAdapter.KategoriId, CatchAdapter.CheckExtra.get(i));
				}
			}
			tr.replace(R.id.F_Cashier_Item, frmCashierItem);
			tr.commit();
			whereisTabs = 1;
			btnTableSave.setVisibility(View.GONE);
			btnTableCancel.setVisibility(View.GONE);
			// After the save the screen goes back to the takeaway bill.
			AdapterSwitcher(AdapterTakeaway);

			break;
		case 2:
			// Cancel restores the copy taken by copyobject. In this branch the view then switches
			// to the takeaway bill.
			if (CatchAdapter.CheckIfFirstOrdear != 2) {
				pastobject();
				tr.replace(R.id.F_Cashier_Item, frmCashierItem);
				tr.commit();
				whereisTabs = 1;
				btnTableSave.setVisibility(View.GONE);
				btnTableCancel.setVisibility(View.GONE);
				AdapterSwitcher(AdapterTakeaway);
			}

			// Reads CatchAdapter after the first branch may have switched it to AdapterTakeaway,
			// so this test may check the takeaway bill's flag.
			if (CatchAdapter.CheckIfFirstOrdear == 2) {
				pastobject();
				tr.replace(R.id.F_Cashier_Item, frmCashierItem);
				tr.commit();
				whereisTabs = 1;
				btnTableSave.setVisibility(View.GONE);
				btnTableCancel.setVisibility(View.GONE);
			}
			break;
		case 3:
			// The button text sets the mode: "Cancel" ends a refund and "REFUND" starts one.
			if (btnRefund.getText().equals("Cancel")) {
				AdapterRefund.ClearAllData();
				whereisTabs = 1;
				frmCashierItem = new Fragment_Cashier_Ityem();
				tr.replace(R.id.F_Cashier_Item, frmCashierItem);
				tr.commit();
				btnRefund.setText("REFUND");
			}

			else if (btnRefund.getText().equals("REFUND")) {
				// Users with the Refund permission get the calculator dialog with tybe 5. Other
				// users get tybe 7, with "Plese Insert Bill Number" as the tag.
				if (Permission.getPerbyiUserd(Setting.Setting.UserId).Refund) {
					FragmentManager fragmentManager = getFragmentManager();
					Calc_DialogFragment cls = new Calc_DialogFragment();
					cls.show(fragmentManager, "Refund");
					cls.tybe = 5;
				}
				if (!Permission.getPerbyiUserd(Setting.Setting.UserId).Refund) {
					FragmentManager fragmentManager = getFragmentManager();
					Calc_DialogFragment cls = new Calc_DialogFragment();
					cls.show(fragmentManager, "Plese Insert Bill Number");
					cls.tybe = 7;
				}
			}
			break;

		case R.id.Cashier_BillLis_finsh:
			// Opens the finish screen in the item panel and raises
			// Setting.Setting.checkFraFinshopen.
			Fragment_Cashier_Finsh f = new Fragment_Cashier_Finsh();
			tr.replace(R.id.F_Cashier_Item, f);
			Setting.Setting.checkFraFinshopen = true;
			tr.commit();
			break;
		

		}
	}

	/**
	 * On Item Long Click
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Reads the published bill, because the list may have been switched by another screen.
		CatchAdapter = Setting.Setting.CatchAdapter;
		if (arg0.getId() == R.id.ListView_Cashier_BillList) {
			double count = position;
			boolean checho = false;
			if (CatchAdapter.check_ItemPostion(position)) {
				// Scans the extra positions for the pressed row. A match marks the row as an
				// extra, which opens the dialog with only mode and position. Other rows also get
				// zero price, zero TextValue and checkRadioname 1.
				for (int i = 0; i < CatchAdapter.idExtra.size(); i++) {
					if (CatchAdapter.posExtra.get(i) == count) {
						checho = true;
					}
				}
				if (checho) {
					FragmentManager fragmentManager = getFragmentManager();
					SpicalItem_DialogFragment dig = new SpicalItem_DialogFragment();
					dig.mode = 2;

					dig.ItemPosition = position;
					
					dig.setContext(context);
					dig.show(fragmentManager, "Special Item");
				} else {
					FragmentManager fragmentManager = getFragmentManager();
					SpicalItem_DialogFragment dig = new SpicalItem_DialogFragment();
					dig.setContext(context);
					dig.show(fragmentManager, "Special Item");
					dig.mode = 2;
					dig.itemPrice = 0.0;
					dig.ItemPosition = position;
					dig.TextValue = 0.0;
					dig.checkRadioname = 1;
				}
			}

		}
		// Returns true even for other lists, so the long press is always consumed.
		return true;
	}
}
