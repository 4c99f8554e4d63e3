/*
 * Static, app-wide store for the main cash screen's state: the signed-in user's permission, the
 * network server and client, the take-away order adapter, per-mode order lists and grid adapters,
 * and a collection of pending orders. Startup builds the take-away, total, category and item
 * adapters once, guarded by FirstLaunch, while the Create methods each build a fresh list together
 * with its adapter. The pending-order methods all read the collection installed by
 * CreatePendingAdapter and take the class lock, so they run one at a time. Until that collection
 * is installed, the lookup, removal, copy and refill methods throw a NullPointerException.
 */
package com.ralvovio.pos.StaticConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;

import com.google.common.collect.Iterables;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.ListAdapterTotal;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDelivery.GridViewAdapter.DeliveryGirdAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru.GridViewAdapter.DrivethruGridAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentFinsh.FragmentFinish;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.GridViewAdapter.CategoryAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.GridViewAdapter.ItemAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOndial.GridViewAdapter.OndailGridAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.PendingAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables.GridViewAdapter.TablesAdapter;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.Network.Client.Client;
import com.ralvovio.pos.Network.Server.Server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class MainCashActivityConfg {

    private static UsersPermission currentUsersPermission;

    private static Server server;
    private static Client client;

    private static int FragmentNumIsOpen = 1;// Fragment Number 1 [[[ take away ]]]  2 [[[ Ondail ]]]  3 [[[ Delivery ]]]  4 [[[ DriveThru ]]]  5 [[[ table ]]]
    private static ArrayList<RecyclerAdapterItem> OndaliList;
    private static ArrayList<RecyclerAdapterItem> DeliveryList;
    private static ArrayList<RecyclerAdapterItem> DrivethruList;
    private static ArrayList<RecyclerAdapterItem> TableList;
    private static int WatchRadioButton = 2;
    private static ListAdapterTotal listAdapterTotal;
    /**
     * Startup sets AdapterTakeAway and CatchAdapterBilling to the same instance. TempTableAdapte
     * is only stored and returned by this class.
     */
    private static RecyclerAdapterItem AdapterTakeAway, CatchAdapterBilling,TempTableAdapte;
    /**
     * Apart from FirstLaunch, these flags start false and change only through their setters or
     * Startup.
     */
    private static boolean FirstLaunch = true, isFragmentFinishOpen, MainCashActivityOpen, needReRunClientServices;
    private static CategoryAdapter GridViewCategoryAdapter;
    private static PendingAdapter pendingAdapter;
    private static ItemAdapter GridViewItemAdapter;
    private static FragmentFinish fragmentFinish;
    private static ColorStateList oldColors;
    private static DeliveryGirdAdapter deliveryGirdAdapter;
    private static DrivethruGridAdapter drivethruGridAdapter;
    private static TablesAdapter tablesAdapter;
    private static OndailGridAdapter ondailGridAdapter;
    private static int PriceTypeIsOpen = 1;// 1 take away , 2 Ondail , 3 Delivery , 4 DriveThru

    private static Collection<PendingObject> pendingObjectsList;

    /**
     * Replaces the take-away adapter with a new one under a fresh id from Config.
     * CatchAdapterBilling is not touched, so it still refers to the previous adapter until it is
     * set again.
     */
    public static void RestAdapterTakeAway() {
        AdapterTakeAway
                = new RecyclerAdapterItem(Config.getMainContext(), 1, false
                , Config.getNewIdForAdapter());
    }

    /**
     * Runs only while FirstLaunch is true and clears the flag at the end, so later calls do
     * nothing until setFirstLaunch(true) is called.
     */
    public static void Startup() {
        if (FirstLaunch) {
            FragmentNumIsOpen = 1;
            // The assignment expression stores the new adapter in AdapterTakeAway and hands that
            // same object to setCatchAdapterBilling.
            MainCashActivityConfg.setCatchAdapterBilling(AdapterTakeAway
                    = new RecyclerAdapterItem(Config.getMainContext(), 1, false
                    , Config.getNewIdForAdapter()));


            listAdapterTotal = new ListAdapterTotal(Config.getMainContext().getApplicationContext(), 0);
            GridViewCategoryAdapter = new CategoryAdapter(Config.getCategoryList());
            // Uses the id of the first category, or 1 when there are none; for categories with ids
            // 7 and 9 it picks 7.
            int Category_Id=(Config.getCategoryList().size()!=0) ? Config.getCategoryList().get(0).getId():1;
            GridViewItemAdapter = new ItemAdapter(1,Category_Id);


            MainCashActivityOpen = true;
            FirstLaunch = false;
        }
    }

    public static boolean isNeedReRunClientServices() {
        return needReRunClientServices;
    }

    public static void setNeedReRunClientServices(boolean needReRunClientServices) {
        MainCashActivityConfg.needReRunClientServices = needReRunClientServices;
    }

    public static Client getClient() {
        return client;
    }

    public static boolean isMainCashActivityOpen() {
        return MainCashActivityOpen;
    }

    public static void setMainCashActivityOpen(boolean mainCashActivityOpen) {
        MainCashActivityOpen = mainCashActivityOpen;
    }

    public static void setClient(Client client) {
        MainCashActivityConfg.client = client;
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        MainCashActivityConfg.server = server;
    }

    /**
     * Discards any previous delivery list and adapter, starting with an empty list.
     */
    public static void CreateDeliveryGridAdapter() {
        DeliveryList = new ArrayList<>();
        deliveryGirdAdapter = new DeliveryGirdAdapter();
    }

    /**
     * Every synchronized static method here locks the same MainCashActivityConfg class object, so
     * pending-order reads and writes through them do not interleave.
     */
    public synchronized static PendingAdapter getPendingAdapter() {
        return pendingAdapter;
    }

    public synchronized static void setPendingAdapter(PendingAdapter pendingAdapter1) {
        pendingAdapter = pendingAdapter1;
    }

    public synchronized static Collection<PendingObject> getPendingObjectsListSync() {
        return pendingObjectsList;
    }

    /**
     * Linear scan that returns the first entry with a matching id, or null when none matches.
     */
    public synchronized static PendingObject getPendingObjectsById(int uniqId) {
        PendingObject pendingObject = null;
        Collection<PendingObject> array = getPendingObjectsListSync();
        for (PendingObject pendingObject1 : array) {
            if (pendingObject1.getUniqId() == uniqId) {
                pendingObject = pendingObject1;
                break;
            }
        }
        return pendingObject;
    }

    /**
     * Removes only the first entry with the matching id. The break right after removal stops the
     * loop, since iterating on after changing an ArrayList-backed collection would throw
     * ConcurrentModificationException.
     */
    public synchronized static void removePendingObjectsByUniqId(int uniqId) {
        Collection<PendingObject> array = getPendingObjectsListSync();
        for (PendingObject pendingObject : array) {
            if (uniqId == pendingObject.getUniqId()) {
                MainCashActivityConfg.getPendingObjectsListSync().remove(pendingObject);
                break;
            }
        }
    }

    /**
     * Guava walks the collection to the given position; an index below 0 or at or past the size
     * throws IndexOutOfBoundsException.
     */
    public synchronized static PendingObject getPendingObjectsByIndex(int Index) {
        return Iterables.get(MainCashActivityConfg.getPendingObjectsListSync(), Index);
    }

    /**
     * This is synchronized on the class. The returned ArrayList is a separate copy, so changes
     * to it never reach the stored collection.
     */
    public synchronized static ArrayList<PendingObject> getPendingObjectsList() {
        ArrayList<PendingObject> list = new ArrayList<>();
        // Only the references are copied, so the PendingObject instances are shared with the
        // stored collection.
        list.addAll(pendingObjectsList);
        return list;
    }

    /**
     * Stores the given collection itself; later changes made through this class act on that
     * object.
     */
    public static synchronized void setPendingObjectsListSync(Collection<PendingObject> pendingObjectsList1) {
        pendingObjectsList = pendingObjectsList1;
    }


    /**
     * Refills the existing collection in place rather than replacing it, so code already holding
     * that collection sees the new entries. Passing an empty list leaves it empty.
     */
    public static synchronized void setPendingObjectsList(ArrayList<PendingObject> pendingObjectsList1) {
        pendingObjectsList.clear();

        for (PendingObject object : pendingObjectsList1) {
            pendingObjectsList.add(object);
        }

    }

    /**
     * Installs a fresh, empty synchronized collection before building the adapter, so the
     * collection already exists when the adapter is constructed.
     */
    public static void CreatePendingAdapter(Context context) {
        setPendingObjectsListSync(Collections.synchronizedCollection(new ArrayList<PendingObject>()));
        pendingAdapter = new PendingAdapter(context);
    }

    public static void CreateOnDailGridAdapter() {
        OndaliList = new ArrayList<>();
        ondailGridAdapter = new OndailGridAdapter();
    }

    public static void CreateOnDriveThruAdapter() {
        DrivethruList = new ArrayList<>();
        drivethruGridAdapter = new DrivethruGridAdapter();
    }

    /**
     * A null title falls back to the default text, while msg is used as given. Since the dialog is
     * not cancelable, the back key will not dismiss it, and the caller must show and dismiss it.
     */
    public static ProgressDialog getProgressDialog(Context context, String title, String msg) {
        String title1 = "Please Wait..";
        if (title != null) {
            title1 = title;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //STYLE_SPINNER=0
        dialog.setCancelable(false);
        dialog.setTitle(title1);
        dialog.setMessage(msg);
        return dialog;
    }


    /**
     * Adds one null placeholder per table, so with 5 tables the loop runs for i from 1 to 5 and
     * adds five entries. A total of 0 or less leaves the list empty.
     */
    public static void CreateTableListAndAdapter() {
        int TotalTables = Config.getTotalTablesAvailable();
        TableList = new ArrayList<>();
        for (int i = 1; i < TotalTables + 1; i++) {
            TableList.add(null);
        }
        tablesAdapter = new TablesAdapter();
    }

    public static RecyclerAdapterItem getCatchAdapterBilling() {
        return CatchAdapterBilling;
    }

    public static void setCatchAdapterBilling(RecyclerAdapterItem catchAdapterBilling) {
        CatchAdapterBilling = catchAdapterBilling;
    }

    /**
     * Only price type 1 maps to an adapter; any other value of PriceTypeIsOpen returns null.
     */
    public static RecyclerAdapterItem getListAdapterIsActive() {
        RecyclerAdapterItem Adapter = null;
        switch (PriceTypeIsOpen) {
            case 1:
                Adapter = getAdapterTakeAway();
                break;
        }
        return Adapter;
    }

    public static UsersPermission getCurrentUsersPermission() {
        return currentUsersPermission;
    }

    public static void setCurrentUsersPermission(UsersPermission currentUsersPermission1) {
        currentUsersPermission = currentUsersPermission1;
    }

    public static RecyclerAdapterItem getAdapterTakeAway() {
        return AdapterTakeAway;
    }

    public static void setAdapterTakeAway(RecyclerAdapterItem adapterTakeAway) {
        AdapterTakeAway = adapterTakeAway;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change the shared
     * state.
     */
    public static ArrayList<RecyclerAdapterItem> getOndaliList() {
        return OndaliList;
    }

    public static void setOndaliList(ArrayList<RecyclerAdapterItem> ondaliList) {
        OndaliList = ondaliList;
    }

    public static ListAdapterTotal getListAdapterTotal() {
        return listAdapterTotal;
    }

    public static void setListAdapterTotal(ListAdapterTotal listAdapterTotal1) {
        listAdapterTotal = listAdapterTotal1;
    }

    public static boolean isFirstLaunch() {
        return FirstLaunch;
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        FirstLaunch = firstLaunch;
    }

    public static CategoryAdapter getGridViewCategoryAdapter() {
        return GridViewCategoryAdapter;
    }

    public static void setGridViewCategoryAdapter(CategoryAdapter gridViewCategoryAdapter) {
        GridViewCategoryAdapter = gridViewCategoryAdapter;
    }

    public static ArrayList<RecyclerAdapterItem> getDrivethruList() {
        return DrivethruList;
    }

    public static void setDrivethruList(ArrayList<RecyclerAdapterItem> drivethruList) {
        DrivethruList = drivethruList;
    }

    public static boolean isIsFragmentFinishOpen() {
        return isFragmentFinishOpen;
    }

    public static void setIsFragmentFinishOpen(boolean isFragmentFinishOpen1) {
        isFragmentFinishOpen = isFragmentFinishOpen1;
    }

    public static FragmentFinish getFragmentFinish() {
        return fragmentFinish;
    }

    public static void setFragmentFinish(FragmentFinish fragmentFinish1) {
        fragmentFinish = fragmentFinish1;
    }

    public static DrivethruGridAdapter getDrivethruGridAdapter() {
        return drivethruGridAdapter;
    }

    public static void setDrivethruGridAdapter(DrivethruGridAdapter drivethruGridAdapter1) {
        drivethruGridAdapter = drivethruGridAdapter1;
    }

    public static ItemAdapter getGridViewItemAdapter() {
        return GridViewItemAdapter;
    }

    public static void setGridViewItemAdapter(ItemAdapter gridViewItemAdapter) {
        GridViewItemAdapter = gridViewItemAdapter;
    }

    public static ColorStateList getOldColors() {
        return oldColors;
    }

    public static void setOldColors(ColorStateList oldColors1) {
        oldColors = oldColors1;
    }

    public static OndailGridAdapter getOndailGridAdapter() {
        return ondailGridAdapter;
    }

    public static void setOndailGridAdapter(OndailGridAdapter ondailGridAdapter) {
        MainCashActivityConfg.ondailGridAdapter = ondailGridAdapter;
    }

    public static ArrayList<RecyclerAdapterItem> getDeliveryList() {
        return DeliveryList;
    }

    public static void setDeliveryList(ArrayList<RecyclerAdapterItem> deliveryList) {
        DeliveryList = deliveryList;
    }

    public static DeliveryGirdAdapter getDeliveryGirdAdapter() {
        return deliveryGirdAdapter;
    }

    public static void setDeliveryGirdAdapter(DeliveryGirdAdapter deliveryGirdAdapter) {
        MainCashActivityConfg.deliveryGirdAdapter = deliveryGirdAdapter;
    }

    public static int getPriceTypeIsOpen() {
        return PriceTypeIsOpen;
    }

    public static void setPriceTypeIsOpen(int priceTypeIsOpen) {
        PriceTypeIsOpen = priceTypeIsOpen;
    }

    public static int getFragmentNumIsOpen() {
        return FragmentNumIsOpen;
    }

    public static void setFragmentNumIsOpen(int fragmentNumIsOpen) {
        FragmentNumIsOpen = fragmentNumIsOpen;
    }

    public static int getWatchRadioButton() {
        return WatchRadioButton;
    }

    public static void setWatchRadioButton(int watchRadioButton) {
        WatchRadioButton = watchRadioButton;
    }

    /**
     * Holds one slot per table, as filled by CreateTableListAndAdapter, until replaced through
     * setTableList.
     */
    public static ArrayList<RecyclerAdapterItem> getTableList() {
        return TableList;
    }

    public static TablesAdapter getTablesAdapter() {
        return tablesAdapter;
    }

    public static void setTablesAdapter(TablesAdapter tablesAdapter1) {
        tablesAdapter = tablesAdapter1;
    }

    public static RecyclerAdapterItem getTempTableAdapte() {
        return TempTableAdapte;
    }

    public static void setTempTableAdapte(RecyclerAdapterItem tempTableAdapte) {
        TempTableAdapte = tempTableAdapte;
    }

    public static void setTableList(ArrayList<RecyclerAdapterItem> tableList) {
        TableList = tableList;
    }
}
