/*
 * Table tab of the cashier screen. It keeps one bill adapter per table in the static
 * AdaobterBillList and one cell per table in the grid adapter, both indexed by the zero-based
 * table position. CreatAdaobterBillListForTabels builds an empty bill for every table, then calls
 * the SQLite loaders or, when AppsTybe is 2, copies the table data held in Setting. A tap is
 * dispatched on the table's tableStats value: 3 asks to free the table, 1 asks for a people count,
 * and 2 opens the table's bill in the billing list fragment. Reset returns all static state to its
 * defaults.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Cashier_Tables extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Static, so every instance shares the last inflated view and grid; Reset clears them.
     */
    static View view;
    static GridView grTable;
    static GridView_Adapter_Tables GridTableAdabter;
    /**
     * Holds the bill for table i at index i, in step with tableStats and the other per-table lists
     * of GridTableAdabter.
     */
    static ArryListNetWork<Cashier_Adapter_ListView_BillList> AdaobterBillList = new ArryListNetWork<>();
    /**
     * Zero-based position of the table last opened by a tap on a table in state 2.
     */
    static int Tabelnumber;

    static Fragment frmCashierItem;
    static Context context;


    /**
     * Read once when the fragment is constructed, so Cashier_Activity.me and
     * Fragment_Cashier_BillingList.me must already be set.
     */
    Cashier_Activity TabsContral = Cashier_Activity.me;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;

    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;

    /**
     * Instance accessor for a static field, so it returns the grid of whichever instance last ran
     * onCreateView, or null after Reset.
     */
    public GridView getGrTable() {
        return grTable;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public Fragment_Cashier_Tables() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container != null) {
            view = inflater.inflate(R.layout.fragment_cashier_tables_layout, container, false);
        }


        // Looks up the grid in the static view, which is the layout inflated just above or, when
        // no container was given, one kept from an earlier call.
        grTable = view.findViewById(R.id.Gridview_Table);
        grTable.setOnItemClickListener(this);
        // Attaches whatever GridTableAdabter holds now, so setGridTableAdabter must have run first
        // for the tables to appear.
        grTable.setAdapter(GridTableAdabter);

        return view;
    }

    /**
     * A fresh list is assigned instead of clearing the old one, so any code still holding the
     * previous list keeps its bills.
     */
    public static void Reset() {
        grTable = null;
        frmCashierItem = null;
        context = null;
        view = null;
        GridTableAdabter = null;
        AdaobterBillList = new ArryListNetWork<>();
        Tabelnumber = 0;


    }


    /**
     * Built from the static context, which Reset sets to null; context must be assigned again
     * before this call.
     */
    public static void setGridTableAdabter() {

        GridTableAdabter = new GridView_Adapter_Tables(context);
    }

    public static void RefrishTables() {
        // Requires GridTableAdabter to have been built by setGridTableAdabter since the last
        // Reset.
        GridTableAdabter.notifyDataSetChanged();
    }

    /**
     * Expects AdaobterBillList to start empty, as after Reset, so add(i1, ...) appends and bill i1
     * lands at index i1; for TabelsQyt 3 the list ends as tables 0, 1 and 2. A TabelsQyt of zero
     * or less adds nothing, but the loaders below still run.
     */
    public static void CreatAdaobterBillListForTabels(int TabelsQyt) {
        for (int i1 = 0; i1 < TabelsQyt; i1++) {
            List<ClsItemToInvoice> item = new ArrayList<ClsItemToInvoice>();
            Cashier_Adapter_ListView_BillList adabter = new Cashier_Adapter_ListView_BillList(context, android.R.layout.simple_list_item_1, 2);
            adabter.tableNumber = i1;
            // Type 2 is given both to the constructor and through setAdaPterTybe; 2 is also the
            // tab code passed to RestView and GetSaveNoteExtra for tables.
            adabter.setAdaPterTybe(2);
            adabter.peopleQty = 0;

            // Tax comes from the settings only while TaxsStats is on, otherwise each new table
            // bill starts at 0.0; Service is copied in either case.
            if (Setting.Setting.TaxsStats)
                adabter.Taxs = Setting.Setting.getTaxsAllBills();
            else adabter.Taxs = 0.0;

            adabter.Service = Setting.Setting.Service;


            AdaobterBillList.add(i1, adabter);
        }

        // The two AppsTybe checks are exclusive: value 2 takes the Setting data path, every other
        // value the SQLite loaders, and both run only after all empty bills exist.
        if (Setting.Setting.AppsTybe !=2){
            SqliteDB db = new SqliteDB(context);
            db.GetTable();
            db.GetItemToGetTable();
            db.GetSaveNoteExtra(2);
        }



        if (Setting.Setting.AppsTybe == 2) {
            fillAdabterfromNetwork();
        }

        }



    /**
     * Copies each entry of Setting.AdaobterBillListTable into a new adapter and replaces bill i
     * with it, so entry i describes table i. Arrays such as ArrId and ArrPrice are assigned by
     * reference, so the new adapter and the entry share them. set(i, ...) needs AdaobterBillList
     * and every per-table list of GridTableAdabter to already hold an index i, and
     * GridTableAdabter must have been built.
     */
    private static void fillAdabterfromNetwork() {
        for (int i = 0; i < Setting.AdaobterBillListTable.size(); i++) {
            Cashier_Adapter_ListView_BillList adapter = new Cashier_Adapter_ListView_BillList(context, 1, Setting.AdaobterBillListTable.get(i).AdaPterTybe);
            adapter.RefundisOpen = Setting.AdaobterBillListTable.get(i).RefundisOpen;
            adapter.DefultItyemTybe = Setting.AdaobterBillListTable.get(i).DefultItyemTybe;
            adapter.CountryCode = Setting.AdaobterBillListTable.get(i).CountryCode;
            adapter.PhoneNumber = Setting.AdaobterBillListTable.get(i).PhoneNumber;
            adapter.FirstName = Setting.AdaobterBillListTable.get(i).FirstName;
            adapter.MiddleName = Setting.AdaobterBillListTable.get(i).MiddleName;
            adapter.LastName = Setting.AdaobterBillListTable.get(i).LastName;
            adapter.Address = Setting.AdaobterBillListTable.get(i).Address;
            adapter.CliantNotes = Setting.AdaobterBillListTable.get(i).CliantNotes;
            adapter.OrderNote = Setting.AdaobterBillListTable.get(i).OrderNote;
            adapter.TimeStr = Setting.AdaobterBillListTable.get(i).TimeStr;
            adapter.TimeForShow = Setting.AdaobterBillListTable.get(i).TimeForShow;
            adapter.idAdabter = Setting.AdaobterBillListTable.get(i).idAdabter;
            adapter.ClinetId = Setting.AdaobterBillListTable.get(i).ClinetId;
            adapter.VoidService = Setting.AdaobterBillListTable.get(i).VoidService;
            adapter.VoidTaxs = Setting.AdaobterBillListTable.get(i).VoidTaxs;
            adapter.VoidMinemumCharge = Setting.AdaobterBillListTable.get(i).VoidMinemumCharge;
            adapter.UserIdRemDeIttem = Setting.AdaobterBillListTable.get(i).UserIdRemDeIttem;
            adapter.UserNameRemDeIttem = Setting.AdaobterBillListTable.get(i).UserNameRemDeIttem;
            adapter.DayNameRemDeIttem = Setting.AdaobterBillListTable.get(i).DayNameRemDeIttem;
            adapter.ShiftNameRemDeIttem = Setting.AdaobterBillListTable.get(i).ShiftNameRemDeIttem;

            adapter.DateRemDeIttem = Setting.AdaobterBillListTable.get(i).DateRemDeIttem;
            adapter.MinimumchargePrice = Setting.AdaobterBillListTable.get(i).MinimumchargePrice;
            adapter.DecExtra = Setting.AdaobterBillListTable.get(i).DecExtra;
            adapter.priceExtra = Setting.AdaobterBillListTable.get(i).priceExtra;
            adapter.qtyExtra = Setting.AdaobterBillListTable.get(i).qtyExtra;
            adapter.idExtra = Setting.AdaobterBillListTable.get(i).idExtra;
            adapter.posExtra = Setting.AdaobterBillListTable.get(i).posExtra;
            adapter.itemIdExtra = Setting.AdaobterBillListTable.get(i).itemIdExtra;
            adapter.MinemumChargeUserId = Setting.AdaobterBillListTable.get(i).MinemumChargeUserId;
            adapter.AdaPterTybe = Setting.AdaobterBillListTable.get(i).AdaPterTybe;
            adapter.tableNumber = Setting.AdaobterBillListTable.get(i).tableNumber;
            adapter.peopleQty = Setting.AdaobterBillListTable.get(i).peopleQty;
            adapter.TableDefultItemTybe = Setting.AdaobterBillListTable.get(i).TableDefultItemTybe;
            adapter.OnDailDefultItemTybe = Setting.AdaobterBillListTable.get(i).OnDailDefultItemTybe;
            adapter.DeleveryDefultItemTybe = Setting.AdaobterBillListTable.get(i).DeleveryDefultItemTybe;
            adapter.DriverThruDefultItemTybe = Setting.AdaobterBillListTable.get(i).DriverThruDefultItemTybe;
            adapter.OnlineDfultItemTybe = Setting.AdaobterBillListTable.get(i).OnlineDfultItemTybe;
            adapter.CheckIfFirstOrdear = Setting.AdaobterBillListTable.get(i).CheckIfFirstOrdear;
            adapter.tableTimeStr = Setting.AdaobterBillListTable.get(i).tableTimeStr;
            adapter.addmoerepep = Setting.AdaobterBillListTable.get(i).addmoerepep;
            adapter.SelfService = Setting.AdaobterBillListTable.get(i).SelfService;
            adapter.Taxs = Setting.AdaobterBillListTable.get(i).Taxs;
            adapter.TaxsStast = Setting.AdaobterBillListTable.get(i).TaxsStast;
            adapter.Discount = Setting.AdaobterBillListTable.get(i).Discount;
            adapter.Service = Setting.AdaobterBillListTable.get(i).Service;
            adapter.DiscountUserId = Setting.AdaobterBillListTable.get(i).DiscountUserId;
            adapter.TaxsUserId = Setting.AdaobterBillListTable.get(i).TaxsUserId;
            adapter.ServiceUserId = Setting.AdaobterBillListTable.get(i).ServiceUserId;
            adapter.RefundUserId = Setting.AdaobterBillListTable.get(i).RefundUserId;
            adapter.BillingNumRefund = Setting.AdaobterBillListTable.get(i).BillingNumRefund;
            adapter.CashNumRefund = Setting.AdaobterBillListTable.get(i).CashNumRefund;
            adapter.TotalRefund = Setting.AdaobterBillListTable.get(i).TotalRefund;

            adapter.decimalFormat = Setting.AdaobterBillListTable.get(i).decimalFormat;
            adapter.ArrId = Setting.AdaobterBillListTable.get(i).ArrId;
            adapter.ArrDec = Setting.AdaobterBillListTable.get(i).ArrDec;
            adapter.ArrPrice = Setting.AdaobterBillListTable.get(i).ArrPrice;
            adapter.ArrTaxs = Setting.AdaobterBillListTable.get(i).ArrTaxs;
            adapter.ArrQty = Setting.AdaobterBillListTable.get(i).ArrQty;
            adapter.SendToKat = Setting.AdaobterBillListTable.get(i).SendToKat;
            adapter.CheckExtra = Setting.AdaobterBillListTable.get(i).CheckExtra;
            adapter.KategoriId = Setting.AdaobterBillListTable.get(i).KategoriId;


            // Table display state goes to the grid adapter rather than to the bill; the grid's
            // tableTimeStr takes the entry's tableTimeStr2, while the bill received tableTimeStr
            // above.
            GridTableAdabter.tableStats.set(i, Setting.AdaobterBillListTable.get(i).tableStats);
            GridTableAdabter.peopleQty.set(i, Setting.AdaobterBillListTable.get(i).peopleQty);
            GridTableAdabter.tableTimeStr.set(i, Setting.AdaobterBillListTable.get(i).tableTimeStr2);
            GridTableAdabter.tableTimeForShow.set(i, Setting.AdaobterBillListTable.get(i).tableTimeForShow);
            GridTableAdabter.tableTybe.set(i, Setting.AdaobterBillListTable.get(i).tableTybe);

            AdaobterBillList.set(i, adapter);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // With AppsTybe 2, a table in state 3 cannot be freed here, and only the message is shown;
        // the next check requires AppsTybe other than 2, so no dialog opens.
        if (Setting.Setting.AppsTybe == 2) {
            if (GridTableAdabter.tableStats.get(position) == 3) {
                Toast.makeText(context, "Please rest it from main device or monitor device ", Toast.LENGTH_LONG).show();
            }

        }

        // The dialog's buttons run later, so tableStats is still 3 when the checks for states 1
        // and 2 run below, and neither fires during this tap.
        if (GridTableAdabter.tableStats.get(position) == 3 && Setting.Setting.AppsTybe != 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Table clean");
            builder.setMessage("Are you sure this table is clean");
            // The confirming action sits in the negative button slot, and the positive slot holds
            // the no-op Cancel.
            builder.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Accept the pending orders still held by this table before freeing it
                    for (int i = 0; i < Fragment_Cashier_pending.AdaopterPending.size(); i++) {
                        // Pending bills store a one-based table number, so a tableNumber of 4
                        // matches grid position 3.
                        int tableid = Fragment_Cashier_pending.AdaopterPending.get(i).tableNumber - 1;
                        if (position == tableid){
                            // Only pending bills of type 9, and only while viewTybe is 0, are
                            // accepted and saved; other pending bills for this table are left as
                            // they are.
                            if (Fragment_Cashier_pending.AdaopterPending.get(i).getAdaPterTybe() == 9) {
                                if (Fragment_Cashier_pending.viewTybe == 0) {
                                    Fragment_Cashier_pending.AdaopterPending.get(i).AccseptAll();
                                    SqliteDB db = new SqliteDB(context);
                                    db.PeindingUpdate(Fragment_Cashier_pending.AdaopterPending.get(i));
                                    Fragment_Cashier_pending.RefreshGridView();
                                }
                            }
                        }
                    }

                    // The table cell is reset and redrawn, then its shown time is cleared; the
                    // bill at this position in AdaobterBillList is not changed here.
                    GridTableAdabter.ChangeTableToNew(position);
                    GridTableAdabter.notifyDataSetChanged();
                    GridTableAdabter.tableTimeForShow.set(position, null);
                }
            });
            builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();
        }

        // show() commits a fragment transaction that runs later, so tybe and Tabelnumber, set just
        // after it, are in place when the dialog builds its view.
        if (GridTableAdabter.tableStats.get(position) == 1) {
            FragmentManager fragmentManager = getFragmentManager();
            Calc_DialogFragment DF = new Calc_DialogFragment();
            DF.show(fragmentManager, "Please add People QTY");
            DF.tybe = 9;
            DF.Tabelnumber = position;
        }
        // Records the tapped position in the shared Tabelnumber, then switches the billing list to
        // that table's bill.
        if (GridTableAdabter.tableStats.get(position) == 2) {
            TabsContral.RestView(1, 2);
            Tabelnumber = position;
            FbBlingList.AdapterSwitcher(AdaobterBillList.get(position));
            FbBlingList.RefreshAdapter();
            FbBlingList.copyobject();
        }
    }


    @Override
    public void onClick(View v) {
        // Swaps the item panel back to the static frmCashierItem with slide animations; that
        // fragment must be non-null, and it stays null after Reset until it is set again.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
        fragmentTransaction.replace(R.id.F_Cashier_Item, frmCashierItem);
        fragmentTransaction.commit();
        // Refreshes the grid at once, before the committed transaction has run.
        RefrishTables();
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) getActivity().findViewById(R.id.F_Cashier_Item)).removeView(getView());
        // Takes this fragment's view out of the activity's F_Cashier_Item container, not the view
        // of the fragment replacing it. getActivity() must still be attached at this point.
        super.onDestroyView();

    }
}
