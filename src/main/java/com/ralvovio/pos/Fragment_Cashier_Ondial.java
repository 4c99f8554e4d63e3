/*
 * Cashier tab for type-3 bills: a grid of bills, a new-button that opens a phone number dialog,
 * and taps that hand the chosen bill to the shared billing list fragment. StartUp stores the
 * static context and loads saved tab-3 grid info, items and extra notes from SQLite.
 * setGridAdabterOndail builds the grid adapter from that stored context, so it must run after
 * StartUp and before onCreateView, which attaches whatever adapter is stored at that moment.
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

public class Fragment_Cashier_Ondial extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    View view;
    static GridView grOndial;
    static GridView_Adapter_Ondial GridViewAdabter;
    static Context context;
    static List<Cashier_Adapter_ListView_BillList> AdaobterBillList= new ArrayList<>();
    FloatingActionButton btnnew;
    Animation animationBtn;
    /**
     * Read once at construction, so Cashier_Activity.me and Fragment_Cashier_BillingList.me must
     * already be set when this fragment is created.
     */
    Cashier_Activity TabsContral = Cashier_Activity.me;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container!=null){
            view = inflater.inflate(R.layout.fragment_cashier_ondial_layout, container, false);
        }
            context = view.getContext();
            btnnew=view.findViewById(R.id.fb_drivethru_new);
            btnnew.setOnClickListener(this);
            animationBtn= AnimationUtils.loadAnimation(context,R.anim.anmation_fp_rotate);
            grOndial=view.findViewById(R.id.Gridview_DriveThru);
            grOndial.setOnItemClickListener(this);
            grOndial.setAdapter(GridViewAdabter);
            return view;

    }

    public static void setGridAdabterOndail(){
        GridViewAdabter = new GridView_Adapter_Ondial(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.fb_drivethru_new){
            btnnew.startAnimation(animationBtn);
            // Unlike the drive-thru tab, pressing new creates no bill here; it only shows the
            // phone number dialog.
            FragmentManager ff=getFragmentManager();
            Cls_PhoneNumbe_DialogFragment DF=new Cls_PhoneNumbe_DialogFragment();
            DF.show(ff,"Phone Number");

        }

    }

    /**
     * Reattaches the stored adapter before notifying, so an adapter rebuilt by
     * setGridAdabterOndail after onCreateView is shown as well.
     */
    public void RefreshGridAbbter(){
        grOndial.setAdapter(GridViewAdabter);
        GridViewAdabter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes AdaobterBillList directly, so the grid adapter must list bills in the
        // same order as that list.
        TabsContral.RestView(1,3);
        FbBlingList.AdapterSwitcher(AdaobterBillList.get(position));
        FbBlingList.RefreshAdapter();
        FbBlingList.copyobject();
    }

    public static void StartUp(Context context) {
        Fragment_Cashier_Ondial.context = context;
        SqliteDB db=new SqliteDB(Fragment_Cashier_Ondial.context);
        db.GetTabGrid_Info(3);
        db.GetTabGrid_Item(3);
        db.GetSaveNoteExtra(3);

    }
}
