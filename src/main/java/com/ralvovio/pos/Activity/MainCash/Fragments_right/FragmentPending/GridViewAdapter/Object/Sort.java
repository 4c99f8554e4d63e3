/*
 * Orders and filters the shared pending-order list for the cashier's active, history and
 * kitchen-monitor grids. Each public method builds a new list, except that the monitor sorts first
 * stamp a priority on every object from the current monitor's settings and then strip the
 * zero-priority ones out of the list they were given. Objects still holding pending items are
 * placed ahead of finished ones, each group ordered by its "yyyy-MMM-dd HH:mm:ss" timestamp. On a
 * monitor that does not show all items, only orders containing an item assigned to that monitor
 * are kept. RemoveOldPendingObj trims finished history to the six newest entries, deletes the rest
 * from stored preferences and tells every monitor.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object;

import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorItem;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorSetting;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Sort {
    /**
     * Stable two-pass partition with no date sorting: objects with pending items first, then the
     * rest, each in input order.
     */
    public static ArrayList<PendingObject> SortByCheckItemPending(ArrayList<PendingObject> activeArrayList){
        ArrayList<PendingObject> mArrayList = new ArrayList<>();
        for (PendingObject po : activeArrayList){
            if (po.isStillHaveItemsPending()){
                mArrayList.add(po);
            }
        }

        for (PendingObject po : activeArrayList){
            if (!po.isStillHaveItemsPending()){
                mArrayList.add(po);
            }
        }
        return mArrayList;
    }

    public static ArrayList<PendingObject> SortActiveAdpByDateAndTime(ArrayList<PendingObject> activeArrayList){
        ArrayList<PendingObject> mArrayListDone = new ArrayList<>();
        for (PendingObject po : activeArrayList){
            if (po.isStillHaveItemsPending()){
                mArrayListDone.add(po);
            }
        }

        // Only the pending group is sorted, oldest first; the finished group appended below stays
        // in input order.
        Collections.sort(mArrayListDone, new Comparator<PendingObject>() {
            @Override
            public int compare(PendingObject o1, PendingObject o2) {
                // A null timestamp or a parse failure makes the pair compare as equal, so such
                // objects keep their relative order in the stable sort.
                if (o1.getDateTime()!=null && o2.getDateTime()!=null ){
                    try {
                        // MMM with Locale.ENGLISH expects a three-letter English month
                        // abbreviation, so timestamps in another month form fall into the
                        // ParseException branch.
                        DateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date1 = sdf.parse(o1.getDateTime());
                        Date date2 = sdf.parse(o2.getDateTime());

                        return date1.compareTo(date2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        });

        for (PendingObject po : activeArrayList){
            if (!po.isStillHaveItemsPending()){
                mArrayListDone.add(po);
            }
        }
        return mArrayListDone;
    }


    /**
     * Returns finished objects only, sorted by timestamp ascending when Asc is true and descending
     * otherwise; on any system type other than 1 the list comes back empty.
     */
    public static ArrayList<PendingObject> SortHistory(Collection<PendingObject> pendingObjects, final boolean Asc){
        ArrayList<PendingObject> mArrayList = new ArrayList<>();

        if (Config.getCurrentSystemType() == 1){
            for (PendingObject po : pendingObjects){
                if (!po.isStillHaveItemsPending()){
                    mArrayList.add(po);
                }
            }

            Collections.sort(mArrayList, new Comparator<PendingObject>() {
                @Override
                public int compare(PendingObject o1, PendingObject o2) {
                    if (o1.getDateTime()!=null && o2.getDateTime()!=null ){
                        try {
                            DateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date1 = sdf.parse(o1.getDateTime());
                            Date date2 = sdf.parse(o2.getDateTime());

                            if (Asc) {
                                return date1.compareTo(date2);
                            }else {
                                return date2.compareTo(date1);
                            }


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    return 0;
                }
            });

        }
        return mArrayList;
    }
    /**
     * Synchronized so two trims cannot run over the shared list at once.
     */
    public static synchronized void RemoveOldPendingObj(){
        // Sorted newest first, so skipping the first six entries (counter 0 through 5) keeps the
        // six newest; with nine finished objects, the three oldest are collected.
        final ArrayList<PendingObject> mArrayList = SortHistory(MainCashActivityConfg.getPendingObjectsListSync(),false);
        int counter = 0;
        List<Integer> arrIntId = new ArrayList<>();
        for (PendingObject po : mArrayList){
            if (counter>5){
                arrIntId.add(po.getUniqId());
            }
            counter++;
        }

        // Ids are collected first and removed in a second pass, so the shared list is never
        // changed while it is being iterated.
        for (int i :arrIntId){
            for (PendingObject po : MainCashActivityConfg.getPendingObjectsListSync()){
                if (i==po.getUniqId()){
                    // Each removed object is deleted from stored history and broadcast to every
                    // monitor as a clone before leaving the shared list.
                    SharedPreferenceshandler.DeleteObjHistory(i,Config.getMainContext().getApplicationContext(),"PendingHistory",2);

                    NetworkObj networkObj = new NetworkObj("Remove old Pending Object",4.3);
                    networkObj.setPendingObject(po.Clone());
                    Server.sendForAllMonitors(networkObj);

                    MainCashActivityConfg.getPendingObjectsListSync().remove(po);
                    // The break leaves the inner loop right after remove, so the modified list is
                    // not iterated further.
                    break;
                }
            }
        }
    }




    //priority Area
    private static ArrayList<PendingObject> setPriorityInPendingObj(ArrayList<PendingObject> mArrayList){
        // Priority comes from the setting whose id equals this monitor's id, by order type 1 to 6;
        // other types, or no matching setting, leave the priority as it was. The objects are
        // changed in place and the same list is returned.
        for (PendingObject po : mArrayList){
            for (MonitorSetting ms : Config.getMonitorSettingList().getMonitorSettingList()){
                if (ms.getId() == Config.getMonitorId()){
                    if (po.getOrderType()==1){
                        po.setPriority(ms.getMonitorPriority().getPrTakeAway());
                    }
                    if (po.getOrderType()==2){
                        po.setPriority(ms.getMonitorPriority().getPrTable());
                    }
                    if (po.getOrderType()==3){
                        po.setPriority(ms.getMonitorPriority().getPrOnDail());
                    }
                    if (po.getOrderType()==4){
                        po.setPriority(ms.getMonitorPriority().getPrDelivery());
                    }
                    if (po.getOrderType()==5){
                        po.setPriority(ms.getMonitorPriority().getPrDriveThru());
                    }
                    if (po.getOrderType()==6){
                        po.setPriority(ms.getMonitorPriority().getPrOnline());
                    }
                }
            }
        }

        return mArrayList;
    }
    /**
     * In show-all mode, keeps finished objects. Otherwise it keeps an object when no assigned item
     * is checked on all three flags, but some item is assigned to this monitor. The result is
     * sorted newest first.
     */
    public static ArrayList<PendingObject> SortHistoryMonitor(ArrayList<PendingObject> ActivePendings,final boolean Asc){
        // RemoveZero deletes the zero-priority objects from ActivePendings itself, since both
        // helpers return the list they receive.
        final ArrayList<PendingObject> mArrayList = RemoveZero(setPriorityInPendingObj(ActivePendings));
        ArrayList<PendingObject> mNewArr = new ArrayList<>();

        for (PendingObject po : mArrayList){
            if (isMonitorShowAllItem()){
                if (!po.isStillHaveItemsPending()){
                    mNewArr.add(po);
                }
            }else {
                boolean isAdd = false;
                for (PendingItemObj poi : po.getPendingItemObjList()){
                    for (MonitorItem mi : getMonitorItemByMonitorId()){
                        if (poi.getItemId() == mi.getItemId() && poi.isCheck1() && poi.isCheck2() && poi.isCheck3()){
                            isAdd = true;
                        }
                    }
                }

                if (!isAdd){
                    for (PendingItemObj poi : po.getPendingItemObjList()){
                        for (MonitorItem mi : getMonitorItemByMonitorId()){
                            if (poi.getItemId() == mi.getItemId() ){
                                isAdd = true;
                                break;
                            }
                        }

                        if (isAdd){
                            mNewArr.add(po);
                            break;
                        }

                    }
                }
            }
        }
        
        Collections.sort(mNewArr, new Comparator<PendingObject>() {
            @Override
            public int compare(PendingObject o1, PendingObject o2) {
                if (o1.getDateTime()!=null && o2.getDateTime()!=null ){
                    try {
                        DateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date1 = sdf.parse(o1.getDateTime());
                        Date date2 = sdf.parse(o2.getDateTime());

                        return date2.compareTo(date1);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        });

        return mNewArr;
    }
    /**
     * Builds two groups from the priority-filtered list. First come the pending objects (show-all)
     * or those with a fully checked assigned item, sorted by priority. The remaining objects
     * follow in input order.
     */
    public static ArrayList<PendingObject> SortActiveAdpByMonitorId(ArrayList<PendingObject> mActiveArray){

        final ArrayList<PendingObject> mArrayList = RemoveZero(setPriorityInPendingObj(mActiveArray));
        ArrayList<PendingObject> mNewArr = new ArrayList<>();


        for (PendingObject po : mArrayList){
            boolean isAdd = false;
            if (isMonitorShowAllItem()){
                if (po.isStillHaveItemsPending()){
                    mNewArr.add(po);
                }
            }else {
                // The break only exits the monitor-item loop; scanning continues over the
                // remaining pending items, but isAdd stays true.
                for (PendingItemObj poi : po.getPendingItemObjList()){
                    for (MonitorItem mi : getMonitorItemByMonitorId()){
                        if (mi.getItemId() == poi.getItemId() && poi.isCheck1() && poi.isCheck2() && poi.isCheck3()){
                            isAdd = true;
                            break;
                        }
                    }
                }
                if (isAdd){
                    mNewArr.add(po);
                }

            }
        }
        
        //the line for sort by priority
        Collections.sort(mNewArr, new Comparator<PendingObject>() {
            @Override
            public int compare(PendingObject o1, PendingObject o2) {
                if (o2.getPriority()!=o1.getPriority()){
                    // Higher priority comes first: priorities 3 and 1 give 1 - 3 = -2, so the
                    // priority-3 object sorts ahead. Equal priorities fall back to the oldest
                    // timestamp first.
                    return o2.getPriority() - o1.getPriority();
                }else if (o1.getDateTime()!=null && o2.getDateTime()!=null ){
                    DateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
                    try {
                        Date date1 = sdf.parse(o1.getDateTime());
                        Date date2 = sdf.parse(o2.getDateTime());

                        return date1.compareTo(date2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        });
        
        
        // Second pass appends the complement of the first group, so each remaining object appears
        // exactly once. In monitor-item mode this includes objects with no item assigned to this
        // monitor at all.
        for (PendingObject po : mArrayList){
            boolean isAdd = false;
            if (isMonitorShowAllItem()){
                if (!po.isStillHaveItemsPending()){
                    mNewArr.add(po);
                }
            }else {
                for (PendingItemObj poi : po.getPendingItemObjList()){
                    for (MonitorItem mi : getMonitorItemByMonitorId()){
                        if (mi.getItemId() == poi.getItemId() && poi.isCheck1() && poi.isCheck2() && poi.isCheck3()){
                            isAdd = true;
                            break;
                        }
                    }
                }
                if (!isAdd){
                    mNewArr.add(po);
                }

            }
        }


        return mNewArr;
    }
    

    /**
     * Defaults to true when no setting matches the current monitor id, so an unconfigured monitor
     * shows every order.
     */
    public static boolean isMonitorShowAllItem(){
        for (MonitorSetting mstgl :Config.getMonitorSettingList().getMonitorSettingList()){
            if (Config.getMonitorId() == mstgl.getId()){
                return mstgl.isShowAllItem();
            }
        }
        return true;
    }
    /**
     * Uses the iterator's remove so deleting while looping does not throw
     * ConcurrentModificationException.
     */
    private static ArrayList<PendingObject> RemoveZero(ArrayList<PendingObject> mPendings){
        Iterator<PendingObject> i = mPendings.iterator();
        while (i.hasNext()){
            PendingObject p = i.next();
            if (p.getPriority() == 0){
                i.remove();
            }
        }
        return mPendings;
    }
    /**
     * Collects items from every setting with the current monitor id; the result is empty when none
     * match.
     */
    public static ArrayList<MonitorItem> getMonitorItemByMonitorId(){
        ArrayList<MonitorItem> mItems = new ArrayList<>();
        for (MonitorSetting mst :Config.getMonitorSettingList().getMonitorSettingList()){
            if (Config.getMonitorId() == mst.getId()){
                for (MonitorItem mi : mst.getMonitorItemsList()){
                    mItems.add(mi);
                }
            }
        }
        return mItems;
    }
    /**
     * Counts over the whole shared list without the zero-priority filter used by the sort methods.
     */
    public static int getMontitorListSize(){
        int counter = 0;
        for (PendingObject po : MainCashActivityConfg.getPendingObjectsListSync()){
            boolean isAdd = false;
            if (isMonitorShowAllItem()){
                if (po.isStillHaveItemsPending()){
                    isAdd = true;
                }
            }else {
                for (PendingItemObj poi : po.getPendingItemObjList()){
                    for (MonitorItem mi : getMonitorItemByMonitorId()){
                        if (mi.getItemId() == poi.getItemId() && poi.isCheck1() && poi.isCheck2() && poi.isCheck3()){
                            isAdd = true;
                            break;
                        }
                    }
                }

                // The second scan looks for an assigned item id only, and such an item was already
                // found whenever isAdd is true here.
                if (isAdd){
                    isAdd = false;
                    for (PendingItemObj poi : po.getPendingItemObjList()){
                        for (MonitorItem mi : getMonitorItemByMonitorId()){
                            if (poi.getItemId() == mi.getItemId() ){
                                isAdd = true;
                                break;
                            }
                        }

                        if (isAdd){
                            break;
                        }

                    }
                }
            }

            if (isAdd){
                counter++;
            }
        }
        return counter;
    }
}
