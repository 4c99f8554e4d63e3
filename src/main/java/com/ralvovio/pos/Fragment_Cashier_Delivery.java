/*
 * Lists delivery orders in a grid, where each cell matches, by position, a bill adapter in the
 * static AdaobterBillList. setGridViewAdabterDelevery must build the grid adapter before the view
 * binds it, and StartUp loads the saved tab-4 data through SqliteDB. A tap loads that order into
 * the billing list and saves a copy of it for a later cancel; the new button opens a phone-number
 * dialog marked for delivery.
 */
package com.ralvovio.pos;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Cashier_Delivery extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	View view;
	static GridView grDelvery;
	static GridView_Adapter_Delivery GridViewAdabterDelevery;
	static Context context;
	static List<Cashier_Adapter_ListView_BillList> AdaobterBillList = new ArrayList<Cashier_Adapter_ListView_BillList>();
	/**
	 * Both are read from static me fields at construction, so Cashier_Activity and the billing
	 * list must exist first.
	 */
	Cashier_Activity TabsContral = Cashier_Activity.me;
	Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
	FloatingActionButton btnnew;
	Animation animationBtn;

	public Fragment_Cashier_Delivery() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated only when a container is given. Otherwise the earlier view field is used. The
		// drive-thru layout holds the ids looked up below; fragment_cashier_delvrey_layout has the
		// newer FragmentDelivery's.
		if (container != null)
			view = inflater.inflate(R.layout.fragment_cashier_drivethru_layout,
					container, false);

		context = view.getContext();
		btnnew = (FloatingActionButton) view
				.findViewById(R.id.fb_drivethru_new);
		btnnew.setOnClickListener(this);
		animationBtn = AnimationUtils.loadAnimation(context,
				R.anim.anmation_fp_rotate);

		grDelvery = (GridView) view.findViewById(R.id.Gridview_DriveThru);
		grDelvery.setOnItemClickListener(Fragment_Cashier_Delivery.this);
		// Binds the static adapter that setGridViewAdabterDelevery built last.
		grDelvery.setAdapter(GridViewAdabterDelevery);
		return view;
	}

	public static void setGridViewAdabterDelevery(Context c) {
		context = c;
		GridViewAdabterDelevery = new GridView_Adapter_Delivery(context);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.fb_drivethru_new:
			btnnew.startAnimation(animationBtn);
			FragmentManager fragmentManager = getFragmentManager();
			Cls_PhoneNumbe_DialogFragment cls = new Cls_PhoneNumbe_DialogFragment();
			cls.show(fragmentManager, "Phone Number");
			// The Delivery flag is set after show.
			cls.Delivery = true;
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// AdapterSwitcher publishes the tapped bill before copyobject reads
		// Setting.Setting.CatchAdapter, so the copy is of this order; swapping these steps would
		// copy the previous bill.
		TabsContral.RestView(1, 4);
		FbBlingList.AdapterSwitcher(AdaobterBillList.get(position));
		FbBlingList.RefreshAdapter();
		FbBlingList.copyobject();
	}

	public static void StartUp(Context context) {
		Fragment_Cashier_Delivery.context = context;
		// The database is opened with Fragment_Cashier_Ondial.context, while the passed context is
		// only stored in this class's static field.
		SqliteDB db = new SqliteDB(Fragment_Cashier_Ondial.context);
		db.GetTabGrid_Info(4);
		db.GetTabGrid_Item(4);
		db.GetSaveNoteExtra(4);
	}
}
