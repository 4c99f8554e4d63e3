/*
 * Shows the table grid and decides, when a cell is tapped, whether to open it for billing, start a
 * new table, or ask the server for permission. On system type 1 it checks locally whether another
 * device holds the table. On type 2 it sends a permission request behind a blocking spinner, and
 * the grid is enabled only while the client is connected. A free empty table opens a calculator
 * dialog for the number of persons. A free occupied table is cloned into the billing state before
 * switching fragments.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class FragmentTables extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    View view;
    GridView grTable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so later calls reuse it rather than inflating
        // again.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_cashier_tables_layout,container,false);
        }

        grTable = view.findViewById(R.id.Gridview_Table);
        grTable.setOnItemClickListener(this);
        grTable.setAdapter(MainCashActivityConfg.getTablesAdapter());

        // On system type 2 the grid follows the client connection: disabled when disconnected,
        // enabled when connected. Other system types leave it untouched.
        if (Config.getCurrentSystemType() == 2 && !Config.isClientConnect()){
            grTable.setEnabled(false);
        }
        if (Config.getCurrentSystemType() == 2 && Config.isClientConnect()){
            grTable.setEnabled(true);
        }
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (parent.getId() == R.id.Gridview_Table){
            RecyclerAdapterItem rAdpter = MainCashActivityConfg.getTableList().get(position);
            // True only on system type 1 when the server reports no holder for this position. Any
            // other system type gives false, so only the type 1 path below opens the table
            // directly.
            boolean isTableAvailable = (Config.getCurrentSystemType() != 1 || Server.getTableAvailable(position) != null) ? false : true ;
            if (Config.getCurrentSystemType() == 2){
                // The dialog cannot be cancelled and is handed to the client request, which is
                // left to dismiss it once permission is answered.
                ProgressDialog progress = new ProgressDialog(Config.getMainContext());
                progress.setTitle("Please Wait..");
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setCancelable(false);
                progress.setTitle("Please Wait..");
                progress.setMessage("To Get Permissions Response ...");
                progress.show();
                MainCashActivityConfg.getClient().sendNeedPermissionsToUseTable(position,progress);
            }

            if (isTableAvailable){
                // A null list entry means the table has no order yet; the dialog labels are
                // one-based, so position 0 shows "Table # 1".
                if (rAdpter == null){
                    FragmentManager fm = this.getFragmentManager();
                    MainCalcDialogFragment dialog = new MainCalcDialogFragment();
                    dialog.setParametersNewTable("Table # " + (position+1),"Please Insert Number Of Persons On The Table",position);
                    dialog.show(fm,"Table # " + (position+1));
                }

                if (rAdpter != null){
                    // One clone is stored as both the temp table and the billing adapter, so both
                    // refer to the same copy rather than the list entry.
                    RecyclerAdapterItem mClone = MainCashActivityConfg.getTableList().get(position).cloneObj();
                    MainCashActivityConfg.setTempTableAdapte(mClone);
                    MainCashActivityConfg.setCatchAdapterBilling(mClone);
                    ViewController.ChangeFragment(1,2, false, (MainCashActivity) Config.getMainContext());
                    Fragment_Billing.RefreshAdapter();
                }

            }

            // The busy-table message appears only on system type 1, since type 2 waits for the
            // permission response instead.
            if (!isTableAvailable && Config.getCurrentSystemType() == 1){
                Toast.makeText(Config.getMainContext(), "Sorry the other device is using this table Please wait until you have finished it and try again", Toast.LENGTH_LONG).show();
            }
        }

    }
}
