/*
 * Drives the cashier's item-entry screen. A keypad builds a number, the category grid filters the
 * item grid, and tapping an item adds it to the current billing adapter kept in
 * MainCashActivityConfg, either by quantity or by price, or else opens the note and extra dialog.
 * The footer buttons work on that same shared adapter. They save it into the list for its price
 * type and into history, cancel, refund, void or restore default items, and toggle self service.
 * After a save or cancel, the current adapter is swapped back to the take-away adapter and
 * ViewController switches the view.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.AlertDialog.VoidReasons.AlertDialogVoidReasons;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.DialogFragment.NoteAndExtraDialog.NoteAndExtraDialogFragment;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveItemsById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveVoidServicesById;
import com.ralvovio.pos.Network.Object.NetworkListAdapterObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every keypad, radio and footer button and as the item listener
 * for both grids, so each tap is routed by view id through the handlers below. The only state it
 * keeps itself is the keypad entry and the note/extra toggle; the order being edited lives in
 * MainCashActivityConfg.
 */
public class FragmentItem extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    Button btncls7, btncls8, btncls9, btnclsC, btncls4, btncls5, btncls6, btncls1, btncls2, btncls3, btnclsdot, btncls0;
    /**
     * Entry-mode radios. Clicking one stores 1 (price) or 2 (quantity) through
     * MainCashActivityConfg.setWatchRadioButton, and GridItemClickHandler reads that stored value,
     * not the radios, to decide how the typed number is applied.
     */
    RadioButton Rprice, Rqty;
    /**
     * Numeric value of the keypad text, re-parsed after each digit. A value of 0 means nothing
     * usable was typed, and an item tap then adds a quantity of 1. It is reset to 0 by C, by
     * either mode radio and after every item tap.
     */
    double txtValue;
    TextView txtcls;
    /**
     * Footer buttons. FooterButtonShow decides which of them are visible for the current billing
     * adapter, and FooterButtonClickHandler handles their taps.
     */
    Button btnCancelTable, btnRemoveDefultItem, btnRemoveMinemum, btnSaveTable, btnRefund, btnSelfService, btnaddpep, btnspicalitem;
    GridView GridItem;
    GridView GridCategory;
    LinearLayout LinearHedar, linearCls, linearCat;
    /**
     * Set by the special item button. While it is true, the next item tap opens the note and extra
     * dialog instead of adding the item directly, and that tap clears it again.
     */
    boolean PressNoteExtraButton = false;
    /**
     * True once the keypad text holds a decimal point, so the dot button can add at most one. It
     * is reset whenever the text is cleared.
     */
    boolean checkdot = false;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * public and empty.
     */
    public FragmentItem() {
    }

    /**
     * Finds every view, registers this fragment as the listener, binds both grids to the shared
     * adapters and sets the footer visibility. It runs each time the fragment's view is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_ityem_layout, container, false);
        LinearHedar = (LinearLayout) view.findViewById(R.id.Casher_liner_herdarButton);
        btncls0 = (Button) view.findViewById(R.id.Casher_Clc_0);
        btncls1 = (Button) view.findViewById(R.id.Casher_Clc_one);
        btncls2 = (Button) view.findViewById(R.id.Casher_Clc_tow);
        btncls3 = (Button) view.findViewById(R.id.Casher_Clc_tree);
        btncls4 = (Button) view.findViewById(R.id.Casher_Clc_4);
        btncls5 = (Button) view.findViewById(R.id.Casher_Clc_5);
        btncls6 = (Button) view.findViewById(R.id.Casher_Clc_6);
        btncls7 = (Button) view.findViewById(R.id.Casher_Clc_7);
        btncls8 = (Button) view.findViewById(R.id.Casher_Clc_8);
        btncls9 = (Button) view.findViewById(R.id.Casher_Clc_9);
        btnclsC = (Button) view.findViewById(R.id.Casher_Clc_C);
        btnclsdot = (Button) view.findViewById(R.id.Casher_Clc_dot);
        txtcls = (TextView) view.findViewById(R.id.Casher_Clc_Text);
        Rprice = (RadioButton) view.findViewById(R.id.Casher_Clc_Rprice);
        Rqty = (RadioButton) view.findViewById(R.id.Casher_Clc_Rqty);
        // All keypad digits, C, dot and both radios share this fragment as listener; onClick then
        // sends each id to ClsClickHandler.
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
        Rprice.setOnClickListener(this);
        Rqty.setOnClickListener(this);
        btnspicalitem = (Button) view.findViewById(R.id.Casher_btn_spicalitem);
        btnCancelTable = (Button) view.findViewById(R.id.Casher_btn_Cancel);
        btnRemoveDefultItem = (Button) view.findViewById(R.id.Casher_btn_RemoveDefaultItems);
        btnRemoveMinemum = (Button) view.findViewById(R.id.Casher_btn_RemoveMinimum);
        btnSaveTable = (Button) view.findViewById(R.id.Casher_btn_Save);
        btnRefund = (Button) view.findViewById(R.id.Casher_btn_Refund);
        btnSelfService = (Button) view.findViewById(R.id.Casher_btn_Selfservice);

        btnSaveTable.setOnClickListener(this);
        btnRefund.setOnClickListener(this);
        btnSelfService.setOnClickListener(this);
        btnRemoveDefultItem.setOnClickListener(this);
        btnRemoveMinemum.setOnClickListener(this);
        btnCancelTable.setOnClickListener(this);
        btnspicalitem.setOnClickListener(this);
        // Background 0 is the "off" look of the special item button, matching PressNoteExtraButton
        // starting as false.
        btnspicalitem.setBackgroundResource(0);
        // The checked radio and the stored mode are set together, so the shared mode matches the
        // visible radio each time the view is built. This overwrites a price mode left over from
        // an earlier view.
        Rqty.setChecked(true);
        MainCashActivityConfg.setWatchRadioButton(2);
        btnaddpep = (Button) view.findViewById(R.id.Casher_btn_Addpep);
        btnaddpep.setOnClickListener(this);

        LinearHedar.setVisibility(View.VISIBLE);
        GridItem = (GridView) view.findViewById(R.id.Gridview_Cashier);

        GridCategory = (GridView) view.findViewById(R.id.Gridview_kategori_item);
        // Both adapters come from MainCashActivityConfg and are not owned by this fragment. The
        // item grid therefore shows whatever category the item adapter was last set to.
        GridCategory.setAdapter(MainCashActivityConfg.getGridViewCategoryAdapter());
        GridItem.setAdapter(MainCashActivityConfg.getGridViewItemAdapter());
        GridCategory.setOnItemClickListener(this);
        GridItem.setOnItemClickListener(this);
        linearCls = (LinearLayout) view.findViewById(R.id.linerCLS);
        linearCat = (LinearLayout) view.findViewById(R.id.LinseCategore);
        // Must run after every footer button, including btnaddpep, has been found, because it sets
        // visibility on each of them. Within this class it runs only here, so the footer reflects
        // the billing adapter as it was when the view was created.
        FooterButtonShow();
        return view;

    }

    /**
     * Hides every footer button first, so only the branch that matches the current price type
     * shows buttons again. btnRemoveMinemum is never shown again here.
     */
    private void FooterButtonShow() {
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        btnaddpep.setVisibility(View.GONE);
        btnSaveTable.setVisibility(View.GONE);
        btnCancelTable.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        btnRemoveDefultItem.setVisibility(View.GONE);
        btnSelfService.setVisibility(View.GONE);
        btnRemoveMinemum.setVisibility(View.GONE);

        // Price type 1 gets the self service and refund buttons, but only when
        // Config.isSelfService() is on. The refund button reads CANCEL while the adapter is
        // already a refund, because tapping it in that state cancels instead.
        if (Config.isSelfService()) {
            if (listAdapterItem.getPriceType() == 1) {
                btnSelfService.setVisibility(View.VISIBLE);
                btnRefund.setVisibility(View.VISIBLE);
                if (listAdapterItem.isRefund()) {
                    btnRefund.setText("CANCEL");
                } else {
                    btnRefund.setText("REFUND");
                }

                // The starting background mirrors the adapter's self service flag, using the same
                // two looks that the self service toggle switches between.
                if (MainCashActivityConfg.getCatchAdapterBilling().isSelfService()) {
                    btnSelfService.setBackgroundResource(android.R.color.holo_red_light);
                } else {
                    btnSelfService.setBackgroundResource(android.R.drawable.btn_default);
                }

            }
        }
        // Price type 2 shows the add-persons button as well as the buttons shared with types 3 to
        // 5. For all four types, Save is hidden while the adapter is a refund, and remove-default
        // appears only when default items were set on this adapter.
        if (listAdapterItem.getPriceType() == 2) {
            btnaddpep.setVisibility(View.VISIBLE);

            if (!listAdapterItem.isRefund()) {
                btnSaveTable.setVisibility(View.VISIBLE);
            }
            btnCancelTable.setVisibility(View.VISIBLE);
            if (MainCashActivityConfg.getCatchAdapterBilling().isSetDefuletItemOnthisAdapter()) {
                btnRemoveDefultItem.setVisibility(View.VISIBLE);
            }
        }
        if (listAdapterItem.getPriceType() == 3) {
            if (!listAdapterItem.isRefund()) {
                btnSaveTable.setVisibility(View.VISIBLE);
            }
            btnCancelTable.setVisibility(View.VISIBLE);
            if (MainCashActivityConfg.getCatchAdapterBilling().isSetDefuletItemOnthisAdapter()) {
                btnRemoveDefultItem.setVisibility(View.VISIBLE);
            }
        }
        if (listAdapterItem.getPriceType() == 4) {
            if (!listAdapterItem.isRefund()) {
                btnSaveTable.setVisibility(View.VISIBLE);
            }
            btnCancelTable.setVisibility(View.VISIBLE);
            if (MainCashActivityConfg.getCatchAdapterBilling().isSetDefuletItemOnthisAdapter()) {
                btnRemoveDefultItem.setVisibility(View.VISIBLE);
            }
        }
        if (listAdapterItem.getPriceType() == 5) {
            if (!listAdapterItem.isRefund()) {
                btnSaveTable.setVisibility(View.VISIBLE);
            }
            btnCancelTable.setVisibility(View.VISIBLE);
            if (MainCashActivityConfg.getCatchAdapterBilling().isSetDefuletItemOnthisAdapter()) {
                btnRemoveDefultItem.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Every registered button lands here, and its id is offered to both handlers.
     */
    @Override
    public void onClick(View v) {
        // Each handler's switch ignores ids it does not list, and the two id sets do not overlap,
        // so only one of the two acts on a given tap.
        ClsClickHandler(v.getId());
        FooterButtonClickHandler(v.getId());
    }

    /**
     * Handles the footer buttons. Each case reads and changes the billing adapter held in
     * MainCashActivityConfg, and most end by opening a dialog or switching the view.
     */
    private void FooterButtonClickHandler(int viewId) {
        int tableNumber = MainCashActivityConfg.getCatchAdapterBilling().getTabletNumber();
        switch (viewId) {
            case R.id.Casher_btn_Addpep:
                tableNumber = MainCashActivityConfg.getCatchAdapterBilling().getTabletNumber();
                FragmentManager fragmentManager = getFragmentManager();
                MainCalcDialogFragment doalogFragment = new MainCalcDialogFragment();
                // The table number goes into the dialog's title and tag, for example "Table # 4"
                // for table 4.
                doalogFragment.setParametersNewNumberOfPersons("Table # " + tableNumber, "Please Insert Number Of Persons On The Table");
                doalogFragment.show(fragmentManager, "Table # " + tableNumber);
                break;

            case R.id.Casher_btn_Cancel:
                btnCancelHanler();
                break;

            case R.id.Casher_btn_Refund:
                // While the adapter is a refund, this button shows CANCEL, and tapping it leaves
                // the refund just as the cancel button would.
                if (MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
                    btnCancelHanler();
                } else {
                    // With refund permission the cashier only confirms, and then
                    // AlertDialogVoidReasons asks for a reason. It needs the activity set before
                    // alertReason is called.
                    if (MainCashActivityConfg.getCurrentUsersPermission().getRefund()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Refund");
                        builder.setMessage("are you sure you want make refund");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialogVoidReasons.setActivity(getActivity());
                                AlertDialogVoidReasons.alertReason("Refund", MainCashActivityConfg.getCurrentUsersPermission(), 55.8);
                            }
                        });
                        builder.setNegativeButton("No", null);
                        builder.show();
                    } else {
                        // Without refund permission, an administrator key dialog opens instead.
                        // Any refund then goes on from that dialog, not from here.
                        fragmentManager = getFragmentManager();
                        MainCalcDialogFragment dialogFragmentn = new MainCalcDialogFragment();
                        dialogFragmentn.setParametersClientPassword(13, "Refund", "Please  enter key for Administrator", getActivity());
                        dialogFragmentn.show(fragmentManager, "Refund");
                    }
                }
                break;

            case R.id.Casher_btn_RemoveDefaultItems:
                RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
                // Once the default items are voided, the confirm dialog restores them. It removes
                // the "VoidDefaultitems" void and re-applies the table's default items.
                if (listAdapterItem.isServiceVoid("VoidDefaultitems")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Remove Default Items");
                    builder.setMessage("are you sure you rest default items");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            listAdapterItem.removeServiceVoid("VoidDefaultitems");
                            listAdapterItem.setDefaultItmForTable();
                            Fragment_Billing.RefreshAdapter();
                        }
                    });
                    builder.setNegativeButton("No", null);
                    builder.show();
                } else {
                    // The void branch takes its permission from a different place for each system
                    // type: type 1 uses the current user's permission, and type 2 looks it up with
                    // the client permission key. Any other system type shows nothing. In both
                    // cases a user with permission confirms and gives a reason, and one without
                    // gets the administrator password dialog.
                    if (Config.getCurrentSystemType() == 1) {
                        if (MainCashActivityConfg.getCurrentUsersPermission().getDefaultItem()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Remove Default Items");
                            builder.setMessage("are you sure you want remove default items");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialogVoidReasons.alertReason("VoidDefaultitems", MainCashActivityConfg.getCurrentUsersPermission(), 55.9);
                                }
                            });
                            builder.setNegativeButton("No", null);
                            builder.show();
                        } else {
                            fragmentManager = getFragmentManager();
                            MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
                            dialogFragment.setParametersVoids(7, "Administrator Access", "Plese add password for Administrator");
                            dialogFragment.show(fragmentManager, "Administrator Access");
                        }
                    }
                    if (Config.getCurrentSystemType() == 2) {
                        if (Config.getUserPermissionByKey(Config.getClientUserPermissionsKey()).getDefaultItem()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Remove Default Items");
                            builder.setMessage("are you sure you want remove default items");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialogVoidReasons.alertReason("VoidDefaultitems", Config.getUserPermissionByKey(Config.getClientUserPermissionsKey()), 55.9);
                                }
                            });
                            builder.setNegativeButton("No", null);
                            builder.show();
                        } else {
                            fragmentManager = getFragmentManager();
                            MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
                            dialogFragment.setParametersVoids(7, "Administrator Access", "Plese add password for Administrator");
                            dialogFragment.show(fragmentManager, "Administrator Access");
                        }

                    }

                }
                break;

            case R.id.Casher_btn_Save:
                int priceType = MainCashActivityConfg.getCatchAdapterBilling().getPriceType();

                // A save with no items behaves exactly like cancel, and nothing is stored.
                if (MainCashActivityConfg.getCatchAdapterBilling().getItemList().size() == 0) {
                    btnCancelHanler();
                } else {
                    RecyclerAdapterItem listAdapter = MainCashActivityConfg.getCatchAdapterBilling();
                    // Billing and order numbers are assigned here only on system type 1. On type 2
                    // the adapter keeps whatever numbers it already has.
                    if (Config.getCurrentSystemType() == 1) {
                        if (listAdapter.isHaveNewItemOnList()) {
                            // For example, the first save of a new order with billing 0 and order
                            // 0 takes both numbers from the returned array: [0] is billing and [1]
                            // is order. A later save with new items takes only a new order number
                            // and keeps the billing number.
                            if (listAdapter.getBillingNumber() == 0 && listAdapter.getOrderNumber() == 0) {
                                int[] NumberArray = Config.UpdateOrderBillingNumberAndOrderNumber(getContext());
                                listAdapter.setBillingNumber(NumberArray[0]);
                                listAdapter.setOrderNumber(NumberArray[1]);
                            } else {
                                listAdapter.setOrderNumber(Config.UpdateOrderNumber(getContext()));
                            }
                            // A print job for the new items is queued only when a print service
                            // exists, and it is given the adapter's cloneObj() result rather than
                            // the live adapter.
                            if (Config.getPosPrintServices() != null) {
                                Config.getPosPrintServices().addOnQue(new PosPrintObject(MainCashActivityConfg.getCatchAdapterBilling().cloneObj(), 0, Config.getCurrentSystemType(), false, (MainCashActivity) Config.getMainContext(), false, Config.getMainContext()));
                            }

                        } else {
                            // With no new items, nothing is printed, and a billing number is
                            // assigned only if the adapter has none yet.
                            if (listAdapter.getBillingNumber() == 0) {
                                listAdapter.setBillingNumber(Config.UpdateBillingNumber(getContext()));
                            }
                        }
                    }
                    // priceType was read before the numbering above. Any type other than 2 to 5
                    // matches no case, so such a save only does the numbering.
                    switch (priceType) {
                        case 2:
                            if (Config.getCurrentSystemType() == 1) {
                                // System type 1 marks the adapter pending with its numbers,
                                // updates stock, and broadcasts the updated table to every waiter
                                // before storing it locally.
                                listAdapter.setPending(listAdapter.getBillingNumber(), listAdapter.getOrderNumber());
                                listAdapter.updateStockAndUpdateNewItem();
                                NetworkObj networkObj = new NetworkObj("Update Table list", 3.4);
                                NetworkListAdapterObj listAdapterObj = new NetworkListAdapterObj();
                                listAdapterObj.setFromListAdapterItem(listAdapter);
                                networkObj.setNetworkListAdapterObj(listAdapterObj);
                                Server.sendForAllWaiters(networkObj);
                                Server.RemoveUseTable(0);
                                // Table numbers start at 1 and the table list at 0, so table 3 is
                                // stored at index 2.
                                int Position = listAdapter.getTabletNumber() - 1;
                                listAdapter.CheckIsNewItem();
                                MainCashActivityConfg.getTableList().set(Position, listAdapter);
                                // SaveToHistory reads the current billing adapter, so it must run
                                // before the next line swaps that adapter for the take-away one;
                                // otherwise the take-away adapter would be recorded.
                                SaveToHistory(Position);

                                // Once the order is stored, the screen goes back to the take-away
                                // adapter and ViewController switches to view 2.
                                MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                                Fragment_Billing.RefreshAdapter();
                                ViewController.ChangeFragment(2, 1, false, (MainCashActivity) Config.getMainContext());

                            }
                            if (Config.getCurrentSystemType() == 2) {
                                // On system type 2, the table is sent through the client with a
                                // progress dialog. Disabling Save stops a second tap from sending
                                // again, and this class never enables it again. This branch
                                // neither writes history nor swaps the adapter.
                                btnSaveTable.setEnabled(false);
                                NetworkObj networkObj = new NetworkObj(3.4, "Finshe Use this Table");
                                NetworkListAdapterObj listAdapterObj = new NetworkListAdapterObj();
                                Log.e("Copy3", listAdapter.toString());
                                listAdapterObj.setFromListAdapterItem(listAdapter);
                                networkObj.setNetworkListAdapterObj(listAdapterObj);
                                ProgressDialog progressDialog = MainCashActivityConfg.getProgressDialog(Config.getMainContext(), null, "Save ...");
                                progressDialog.show();
                                MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());
                                listAdapter.CheckIsNewItem();
                            }
                            break;
                        case 3:
                            listAdapter.setPending(listAdapter.getBillingNumber(), listAdapter.getOrderNumber());
                            listAdapter.updateStockAndUpdateNewItem();
                            // A grid position of -1 means the order is not yet in the list, so it
                            // is appended and its index is size minus 1. For example, with 2
                            // orders already listed, the new one lands at index 2. SaveToHistory
                            // writes 2 back as its grid position, so the next save of that order
                            // replaces index 2 instead of appending.
                            if (listAdapter.getGridViewPossions() == -1) {
                                MainCashActivityConfg.getOndaliList().add(listAdapter);
                                SaveToHistory(MainCashActivityConfg.getOndaliList().size() - 1);
                            } else {
                                MainCashActivityConfg.getOndaliList().set(listAdapter.getGridViewPossions(), listAdapter);
                                SaveToHistory(listAdapter.getGridViewPossions());
                            }
                            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                            Fragment_Billing.RefreshAdapter();
                            ViewController.ChangeFragment(3, 1, false, (MainCashActivity) Config.getMainContext());
                            break;
                        case 4:
                            listAdapter.setPending(listAdapter.getBillingNumber(), listAdapter.getOrderNumber());
                            listAdapter.updateStockAndUpdateNewItem();
                            // Same add-or-replace rule as above, applied to the delivery list and
                            // followed by a switch to view 4.
                            if (listAdapter.getGridViewPossions() == -1) {
                                // add newObject
                                MainCashActivityConfg.getDeliveryList().add(listAdapter);
                                SaveToHistory(MainCashActivityConfg.getDeliveryList().size() - 1);

                            } else {
                                // edit Object
                                MainCashActivityConfg.getDeliveryList().set(listAdapter.getGridViewPossions(), listAdapter);
                                SaveToHistory(listAdapter.getGridViewPossions());


                            }
                            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                            Fragment_Billing.RefreshAdapter();
                            ViewController.ChangeFragment(4, 1, false, (MainCashActivity) Config.getMainContext());
                            break;
                        case 5:
                            listAdapter.setPending(listAdapter.getBillingNumber(), listAdapter.getOrderNumber());
                            listAdapter.updateStockAndUpdateNewItem();
                            // Same add-or-replace rule again, for the drive-thru list, followed by
                            // a switch to view 5.
                            if (listAdapter.getGridViewPossions() == -1) {
                                // add newObject
                                MainCashActivityConfg.getDrivethruList().add(listAdapter);
                                SaveToHistory(MainCashActivityConfg.getDrivethruList().size() - 1);
                            } else {
                                // edit Object
                                MainCashActivityConfg.getDrivethruList().set(listAdapter.getGridViewPossions(), listAdapter);
                                SaveToHistory(listAdapter.getGridViewPossions());
                            }
                            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                            Fragment_Billing.RefreshAdapter();
                            ViewController.ChangeFragment(5, 1, false, (MainCashActivity) Config.getMainContext());
                            break;

                    }
                }
                break;
            case R.id.Casher_btn_Selfservice:
                RecyclerAdapterItem listAdapter2 = MainCashActivityConfg.getCatchAdapterBilling();
                // Turning self service off only restores the button look and refreshes the bill.
                // Turning it on sets the flag before the table number is asked for, and then opens
                // the dialog that asks for it.
                if (listAdapter2.isSelfService()) {
                    listAdapter2.setSelfService(false);
                    btnSelfService.setBackgroundResource(android.R.drawable.btn_default);
                    listAdapter2.notifyDataSetChanged();
                    Fragment_Billing.RefreshAdapter();
                } else if (!listAdapter2.isSelfService()) {
                    listAdapter2.setSelfService(true);
                    btnSelfService.setBackgroundResource(android.R.color.holo_red_light);
                    FragmentManager FrameManager = getFragmentManager();
                    MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
                    dialogFragment.setParametersSelfService("SELF SERVICE", "Please Insert Table Number");
                    dialogFragment.show(FrameManager, "SELF SERVICE");
                }
                break;


            case R.id.Casher_btn_spicalitem:
                // Only toggles the flag and the button look. The next item tap in
                // GridItemClickHandler acts on the flag and then clears it.
                if (!isPressNoteExtraButton()) {
                    setPressNoteExtraButton(true);
                    btnspicalitem.setBackgroundResource(android.R.color.holo_red_dark);
                } else {
                    setPressNoteExtraButton(false);
                    btnspicalitem.setBackgroundResource(0);
                }

                break;
        }

    }

    /**
     * Stores a snapshot of the current billing adapter as history under its adapter id. It also
     * writes the given list index into the adapter's grid position, which is how a new order's -1
     * turns into a real index.
     */
    private void SaveToHistory(int position) {
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        listAdapterItem.setGridViewPossions(position);
        // Each item is copied together with its extras into plain save objects. The leading 0 and
        // the false flags are fixed values passed for every row.
        List<SaveItemsById> saveItemsById = new ArrayList<>();
        for (ItemListObj itemListObj : listAdapterItem.getItemList()) {
            List<SaveNoteAndExtrasById> saveNoteAndExtrasByIds = new ArrayList<>();
            for (ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                saveNoteAndExtrasByIds.add(new SaveNoteAndExtrasById(0,
                        extraItemObj.getDescription(),
                        extraItemObj.getItemId(),
                        extraItemObj.getPrice(),
                        extraItemObj.getQuantity(),
                        extraItemObj.getOrnQuantity(),
                        extraItemObj.getPriceOnOneItem(),
                        false,
                        extraItemObj.getPosition(),
                        extraItemObj.getStockQty(),
                        extraItemObj.getWareHouseType()));
            }
            saveItemsById.add(new SaveItemsById(0,
                    itemListObj.Description,
                    itemListObj.ItemId,
                    itemListObj.Price,
                    itemListObj.Quantity,
                    itemListObj.Position,
                    false,
                    itemListObj.PriceOnOneItem,
                    itemListObj.HaveExtra,
                    itemListObj.isDefaultItem,
                    false,
                    saveNoteAndExtrasByIds, itemListObj.Printers, itemListObj.WareHouseType, itemListObj.stockQty));


        }
        // Voided services are copied with their name, time, user and note, so a restored bill
        // keeps its voids, such as "VoidDefaultitems".
        List<SaveVoidServicesById> saveVoidServicesById = new ArrayList<>();
        for (ServicesVoidedObj servicesVoidedObj : listAdapterItem.getServicesVoidedList()) {
            saveVoidServicesById.add(new SaveVoidServicesById(0,
                    servicesVoidedObj.getServiceName(),
                    servicesVoidedObj.getDateAndTime(),
                    servicesVoidedObj.getUserId(),
                    servicesVoidedObj.getUserName(),
                    servicesVoidedObj.getNote()));
        }

        // The arguments are positional and must follow SaveAdapter's constructor order. The stamp
        // is the current date and time converted to local time, the phone number and country code
        // are passed as strings, and the business day, shift and cash-opening user come from
        // Config.
        SaveAdapter saveAdapter = new SaveAdapter(listAdapterItem.getAdapterId(),
                listAdapterItem.getPriceType(),
                listAdapterItem.getBillingNumber(),
                listAdapterItem.getOrderNumber(),
                false,
                listAdapterItem.isHaveMinimumCharge(),
                listAdapterItem.getTabletNumber(),
                Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)),
                listAdapterItem.getNetPrice(),
                0.0,
                listAdapterItem.isAddedTax(),
                listAdapterItem.getAddedTaxPrice(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getDiscountPrice(),
                listAdapterItem.getAddedServicePrice(),
                listAdapterItem.isAddedService(),
                0.0,
                listAdapterItem.isRemoveMinimumCharge(),
                listAdapterItem.isRemoveService(),
                listAdapterItem.isRemoveTax(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getNumberOfPersons(),
                listAdapterItem.getTableStats(),
                listAdapterItem.isSelfService(),
                listAdapterItem.getDateTime(),
                listAdapterItem.getClientFirstName(),
                listAdapterItem.getClientMiddleName(),
                listAdapterItem.getClientLastName(),
                String.valueOf(listAdapterItem.getClientPhoneNumber()),
                listAdapterItem.getClientAddress(),
                listAdapterItem.getClientComment(),
                listAdapterItem.getClientOrderNote(),
                String.valueOf(listAdapterItem.getClientCuntryCode()),
                listAdapterItem.getClientId(),
                listAdapterItem.isSetDefuletItemOnthisAdapter(),
                listAdapterItem.getGridViewPossions(),
                listAdapterItem.getMinimumCharges(),
                listAdapterItem.getMinimumChargesPrice(),
                Config.getCurrentBusinessDayName().getBusinessDayName(),
                Config.getCurrentBusinessDayName().getShiftName(),
                saveItemsById,
                saveVoidServicesById,
                Config.getCurrentBusinessDayName().getUserIdOpenCash(),
                listAdapterItem.getPaymentType(),
                listAdapterItem.getCardNumber());
        // The snapshot is saved under the adapter id, so saving the same adapter again goes to the
        // same id.
        Config.SaveAdapterHistory(saveAdapter, getContext(), listAdapterItem.getAdapterId());
    }

    /**
     * Leaves the current order without storing it. The billing adapter goes back to take-away, and
     * the view for the order's type is shown.
     */
    private void btnCancelHanler() {
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        // A refund always returns to view 1, whatever its price type.
        if (listAdapterItem.isRefund()) {
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            ViewController.ChangeFragment(1, 1, false, (MainCashActivity) Config.getMainContext());
            Fragment_Billing.RefreshAdapter();
        } else {
            // The type checks below read the local listAdapterItem captured before the swap, so
            // setCatchAdapterBilling does not change which branch runs. A non-refund order of
            // price type 1 matches no branch and nothing happens.
            if (listAdapterItem.getPriceType() == 2) {
                MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                ViewController.ChangeFragment(2, 1, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
                // Leaving a type 2 order also releases its table. System type 1 does this through
                // the server directly, and system type 2 sends a message to the server with a
                // progress dialog.
                if (Config.getCurrentSystemType() == 1) {
                    Server.RemoveUseTable(0);
                }
                if (Config.getCurrentSystemType() == 2) {
                    NetworkObj networkObj = new NetworkObj(3.3, "Finshe Use this Table");

                    ProgressDialog progressDialog = MainCashActivityConfg.getProgressDialog(Config.getMainContext(), null, "Save ...");
                    progressDialog.show();
                    MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());
                }
            }
            if (listAdapterItem.getPriceType() == 3) {
                MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                ViewController.ChangeFragment(3, 1, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
            }
            if (listAdapterItem.getPriceType() == 4) {
                MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                ViewController.ChangeFragment(4, 1, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
            }
            if (listAdapterItem.getPriceType() == 5) {
                MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                ViewController.ChangeFragment(5, 1, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
            }
        }

    }

    /**
     * The category grid and the item grid share this listener, and they are told apart by the
     * parent's view id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.Gridview_kategori_item) {
            // A category tap sets that category on the shared item adapter and rebuilds the item
            // grid to show only its items.
            int catgoryID = MainCashActivityConfg.getGridViewCategoryAdapter().getCategoryID(position);
            MainCashActivityConfg.getGridViewItemAdapter().setCategoryID(catgoryID);
            RefreshGridItem();
        } else {
            GridItemClickHandler(parent.getId(), position);
        }
    }


    public boolean isPressNoteExtraButton() {
        return PressNoteExtraButton;
    }

    public void setPressNoteExtraButton(boolean pressNoteExtraButton) {
        PressNoteExtraButton = pressNoteExtraButton;
    }

    /**
     * Notifies the shared adapter and sets it on the grid again, so the grid rebuilds from the
     * adapter's current contents.
     */
    public void RefreshGridCategory() {
        MainCashActivityConfg.getGridViewCategoryAdapter().notifyDataSetChanged();
        GridCategory.setAdapter(MainCashActivityConfg.getGridViewCategoryAdapter());
    }

    public void RefreshGridItem() {
        MainCashActivityConfg.getGridViewItemAdapter().notifyDataSetChanged();
        GridItem.setAdapter(MainCashActivityConfg.getGridViewItemAdapter());
    }

    /**
     * Adds the tapped item to the current billing adapter using the keypad entry, or hands it to
     * the note and extra dialog. Afterwards the keypad is cleared.
     */
    private void GridItemClickHandler(int viewId, int position) {
        RecyclerAdapterItem adapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        Item2 item2 = MainCashActivityConfg.getGridViewItemAdapter().getItemListByPosition(position);
        Log.e("itemsQTY", String.valueOf(item2.getQty()));
        // The stock check runs only when a warehouse type is set. Type 1 with a quantity of 0 or
        // less is refused with a toast and an early return, and the keypad entry is kept for the
        // next tap.
        if (item2.getWareHouseType() != null) {
            if (item2.getWareHouseType() == 1 & item2.getQty() <= 0) {
                Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (!isPressNoteExtraButton()) {
            // The three checks exclude each other. With nothing typed, 1 is added in either mode.
            // With "3" in quantity mode, 3 is added. With "2.5" in price mode, the item is added
            // by a price of 2.5. The (int) cast drops any fraction, but quantity mode cannot type
            // a dot.
            if (txtValue == 0) {
                adapterItem.AddItemByQty(item2, 1, null);
            }
            if (txtValue != 0 && MainCashActivityConfg.getWatchRadioButton() == 2) {
                adapterItem.AddItemByQty(item2, (int) txtValue, null);
            }
            if (txtValue != 0 && MainCashActivityConfg.getWatchRadioButton() == 1) {
                adapterItem.AddItemByPrice(item2, txtValue, null);
            }
        }

        // The dialog receives the item, the adapter, the mode and the typed value. txtValue is a
        // double and is passed by value, so the reset below does not change what the dialog
        // received.
        if (isPressNoteExtraButton()) {
            btnspicalitem.setBackgroundResource(0);
            FragmentManager fragmentManager = getFragmentManager();
            NoteAndExtraDialogFragment dialogFragment = new NoteAndExtraDialogFragment();
            dialogFragment.setParameters(item2, adapterItem, MainCashActivityConfg.getWatchRadioButton(), txtValue, MainCashActivityConfg.getPriceTypeIsOpen());
            dialogFragment.show(fragmentManager, "Special Item");
        }

        // The entry, the dot flag and the note/extra toggle are cleared right after every accepted
        // tap, including the dialog path, so the next tap starts fresh.
        txtcls.setText("");
        txtValue = 0;
        checkdot = false;
        setPressNoteExtraButton(false);
        // The adapter is stored back and the bill is refreshed, so the left-hand billing list
        // shows the change.
        MainCashActivityConfg.setCatchAdapterBilling(adapterItem);
        Fragment_Billing.RefreshAdapter();
    }

    /**
     * Builds the typed number. Each digit is appended to the text and the whole text is re-parsed
     * into txtValue; for example, 1 then 2 gives "12" and 12.0.
     */
    private void ClsClickHandler(int viewId) {
        switch (viewId) {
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
            // C clears the text, the value and the dot flag, returning to the "nothing typed"
            // state that adds a quantity of 1.
            case R.id.Casher_Clc_C:
                txtcls.setText("");
                txtValue = 0;
                checkdot = false;

                break;
            // Switching mode clears the entry, so a number typed in one mode is never applied in
            // the other. Mode 1 means price and mode 2 means quantity.
            case R.id.Casher_Clc_Rprice:
                txtcls.setText("");
                txtValue = 0;
                Rprice.isChecked();
                checkdot = false;
                MainCashActivityConfg.setWatchRadioButton(1);
                break;
            case R.id.Casher_Clc_Rqty:
                txtcls.setText("");
                txtValue = 0;
                Rqty.isChecked();
                checkdot = false;
                MainCashActivityConfg.setWatchRadioButton(2);

                break;


            // The dot works only in price mode, so quantities stay whole numbers.
            case R.id.Casher_Clc_dot:
                // With nothing typed, the text becomes "0." and the dot flag is set, which skips
                // the next check. After "12", the next check turns the text into "12.", which
                // parses as 12.0, and a following 5 makes "12.5".
                if (Rprice.isChecked() && checkdot == false && txtValue == 0) {
                    txtcls.setText("0.");
                    txtValue = 0;
                    checkdot = true;

                }
                if (Rprice.isChecked() && checkdot == false) {
                    txtcls.setText(txtcls.getText() + ".");
                    txtValue = Double.parseDouble(txtcls.getText().toString());
                    checkdot = true;
                }


                break;
        }

    }

    /**
     * The keypad panel shows only on wide screens. The check runs on every resume, so it also
     * picks up width changes such as a rotation.
     */
    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // A display 1024 pixels wide hides the keypad panel, and one 1280 pixels wide shows it.
        if (width < 1200) {
            linearCls.setVisibility(View.GONE);
        } else {
            linearCls.setVisibility(View.VISIBLE);
        }
    }
}
