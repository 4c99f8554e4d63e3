/*
 * Drive-thru tab of the cashier screen: a grid of open drive-thru bills, a button that starts a
 * new bill, and taps that reopen a bill in the shared billing list fragment. State is static and
 * shared across instances. setGridAdabterDriveThrue must run before the view is created, because
 * onCreateView attaches whatever grid adapter is stored at that moment. StartUp loads the saved
 * tab-5 grid info, items and extra notes from SQLite. Grid position is used directly as an index
 * into AdaobterBillList, so the grid adapter and that list must stay in the same order.
 */
package com.ralvovio.pos;

import android.app.Fragment;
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

public class Fragment_Cashier_Drivethru extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    View view;
    static GridView grDriveThru;
    static GridView_Adapter_DriveThru GridViewAdabter;
    static Context context;
    static List<Cashier_Adapter_ListView_BillList> AdaobterBillList = new ArrayList<>();
    FloatingActionButton btnnew;
    Animation animationBtn;
    /**
     * Both references are read once, when the fragment is constructed, so Cashier_Activity.me and
     * Fragment_Cashier_BillingList.me must already be set; a later reassignment of either is not
     * seen by this instance.
     */
    Cashier_Activity TabsContral = Cashier_Activity.me;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container != null) {
            view = inflater.inflate(R.layout.fragment_cashier_drivethru_layout, container, false);
        }
        context = view.getContext();
        btnnew=view.findViewById(R.id.fb_drivethru_new);
        btnnew.setOnClickListener(this);
        animationBtn= AnimationUtils.loadAnimation(context,R.anim.anmation_fp_rotate);
        grDriveThru=view.findViewById(R.id.Gridview_DriveThru);
        grDriveThru.setOnItemClickListener(this);
        grDriveThru.setAdapter(GridViewAdabter);
        return view;
    }


    public static void setGridAdabterDriveThrue(Context context){
        GridViewAdabter=new GridView_Adapter_DriveThru(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.fb_drivethru_new){
            btnnew.startAnimation(animationBtn);

            // New bill of type 5, the same tab code passed to RestView and to the SQLite loaders
            // in StartUp; it is appended to the shared list before the billing list switches to
            // it.
            Cashier_Adapter_ListView_BillList adaptetListBill=new Cashier_Adapter_ListView_BillList(context,android.R.layout.simple_list_item_1,5);
            AdaobterBillList.add(adaptetListBill);

            // A default item is added only for setting values 1 and 2; any other value leaves the
            // new bill empty.
            if (Setting.Setting.DriverThruDefultItemTybe==1||Setting.Setting.DriverThruDefultItemTybe==2)
                adaptetListBill.AddDefultItem();

            // The billing list is pointed at the new bill first, so the totals adapter, refresh
            // and copy that follow all act on that bill.
            FbBlingList.AdapterSwitcher(adaptetListBill);
            FbBlingList.CreatAdabterForListViewTotal();
            FbBlingList.RefreshAdapter();
            FbBlingList.copyobject();

            TabsContral.RestView(1,5);

        }
    }

    public static void StartUp(Context context){
        Fragment_Cashier_Drivethru.context=context;
        // The database is opened with Fragment_Cashier_Ondial's context, not the one just stored,
        // so that fragment's StartUp must have run first.
        SqliteDB db=new SqliteDB(Fragment_Cashier_Ondial.context);
        db.GetTabGrid_Info(5);
        db.GetTabGrid_Item(5);
        db.GetSaveNoteExtra(5);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TabsContral.RestView(1,5);
        FbBlingList.AdapterSwitcher(AdaobterBillList.get(position));
        FbBlingList.RefreshAdapter();
        FbBlingList.copyobject();

    }
}
