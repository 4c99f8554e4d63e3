/*
 * Represents one pending order on the cash screen: billing and order numbers, type, table, client
 * details, elapsed minutes, its item lines, and display state such as priority and button
 * selection. The full constructor draws a random id that no order in MainCashActivityConfg's
 * pending list already uses; the no-arg constructor leaves the id at 0 for setUniqId or Clone to
 * fill. AcceptAllPending clears every item's flags, then records the order through
 * Config.SavePendingObjHistory and calls Sort.RemoveOldPendingObj. Clone deep-copies the whole
 * item tree so a copy can be edited apart from the listed original.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object;

import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class PendingObject implements Serializable {
    private static final long serialVersionUID = -6084404036180370169L;

    private int billingNumber;
    private int orderNumber;
    private int orderType;
    private boolean isSelfService=false;
    private String DateTime;
    private int TableNumber;
    private String ClientName;
    private String OrderNote;
    private String Address;
    private int MinutesUsed;
    private ArrayList<PendingItemObj> pendingItemObjList;
    private boolean SoundForDaley=false;
    private boolean buttonChecked =false;
    /**
     * The id stays 0 unless the full constructor or setUniqId assigns one. Only the full
     * constructor checks the value against the shared pending list.
     */
    private int uniqId;
    private int Priority;
    public PendingObject() {
    }

    public PendingObject(int billingNumber, int orderNumber, int orderType, boolean isSelfService, String dateTime, int tableNumber, String clientName, String orderNote, String address, int minutesUsed, ArrayList<PendingItemObj> pendingItemObjList, boolean soundForDaley) {
        this.billingNumber = billingNumber;
        this.orderNumber = orderNumber;
        this.orderType = orderType;
        this.isSelfService = isSelfService;
        DateTime = dateTime;
        TableNumber = tableNumber;
        ClientName = clientName;
        OrderNote = orderNote;
        Address = address;
        MinutesUsed = minutesUsed;
        this.pendingItemObjList = pendingItemObjList;
        SoundForDaley = soundForDaley;
        // This runs after every field is set. It scans the shared pending list, so that list must
        // be reachable whenever an order is built this way.
        uniqId = createUniqueId();
    }

    // picks a random id below 10000 not used by any object in the pending list
    private int createUniqueId()
    {
        Random random = new Random();
        boolean idExist = false;
        int uniqId = 0;
        // The loop retries until it draws a free value. For example, if the list holds ids 17 and
        // 402 and the draw is 402, idExist becomes true and the loop draws again. It can only
        // finish while fewer than 10000 orders are pending.
        do {
            uniqId = random.nextInt(10000);
            // The flag is reset every round so that a hit on the previous draw does not force
            // another retry.
            idExist=false;
            for (PendingObject someObj: MainCashActivityConfg.getPendingObjectsListSync()){
                if (someObj.getUniqId() == uniqId )
                {
                    idExist=true;
                }
            }
        }while (idExist);

        return uniqId;
    }

    public boolean isButtonChecked() {
        return buttonChecked;
    }

    public void setButtonChecked(boolean buttonChecked) {
        this.buttonChecked = buttonChecked;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public int getBillingNumber() {
        return billingNumber;
    }

    public int getUniqId() {
        return uniqId;
    }

    public void setUniqId(int uniqId) {
        this.uniqId = uniqId;
    }

    public void setBillingNumber(int billingNumber) {
        this.billingNumber = billingNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean selfService) {
        isSelfService = selfService;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public int getTableNumber() {
        return TableNumber;
    }

    public void setTableNumber(int tableNumber) {
        TableNumber = tableNumber;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getOrderNote() {
        return OrderNote;
    }

    public void setOrderNote(String orderNote) {
        OrderNote = orderNote;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getMinutesUsed() {
        return MinutesUsed;
    }

    public void setMinutesUsed(int minutesUsed) {
        MinutesUsed = minutesUsed;
    }

    public ArrayList<PendingItemObj> getPendingItemObjList() {
        return pendingItemObjList;
    }

    public void setPendingItemObjList(ArrayList<PendingItemObj> pendingItemObjList) {
        this.pendingItemObjList = pendingItemObjList;
    }

    public boolean isSoundForDaley() {
        return SoundForDaley;
    }

    public void setSoundForDaley(boolean soundForDaley) {
        SoundForDaley = soundForDaley;
    }

    /**
     * Returns true at the first item with all three flags set, and false for an empty list. Throws
     * if the item list was never set.
     */
    public boolean isStillHaveItemsPending() {
        boolean result = false;
        for (PendingItemObj pendingItemObj : getPendingItemObjList())
        {
            if (pendingItemObj.isCheck1()&&  pendingItemObj.isCheck2() &&  pendingItemObj.isCheck3() )
            {
                result = true;
                break;
            }
        }
        return result;
    }

    public void AcceptAllPending()
    {

        // The new list holds the same item objects, not copies. The cleared flags are therefore
        // also seen by anyone else holding those items, such as an adapter built on the old list.
        ArrayList<PendingItemObj> pendingItemObjArrayList=new ArrayList<>();
        for (PendingItemObj pendingItemObj:getPendingItemObjList())
        {
            pendingItemObj.setCheck1(false);
            pendingItemObj.setCheck2(false);
            pendingItemObj.setCheck3(false);
            pendingItemObjArrayList.add(pendingItemObj);
        }
        setPendingItemObjList(pendingItemObjArrayList);
        // Order matters here: the order is saved with all flags already cleared, and only then
        // does Sort.RemoveOldPendingObj run. Config.getMainContext must already be set for the
        // save to have a context.
        Config.SavePendingObjHistory(this,Config.getMainContext());
        Sort.RemoveOldPendingObj();
    }

    @Override
    public String toString() {
        return "PendingObject{" +
                "billingNumber=" + billingNumber +
                ", orderNumber=" + orderNumber +
                ", orderType=" + orderType +
                ", isSelfService=" + isSelfService +
                ", DateTime='" + DateTime + '\'' +
                ", TableNumber=" + TableNumber +
                ", ClientName='" + ClientName + '\'' +
                ", OrderNote='" + OrderNote + '\'' +
                ", Address='" + Address + '\'' +
                ", MinutesUsed=" + MinutesUsed +
                ", pendingItemObjList=" + pendingItemObjList +
                ", SoundForDaley=" + SoundForDaley +
                ", uniqId=" + uniqId +
                ", Priority=" + Priority +
                '}';
    }

    public PendingObject Clone()
    {
        PendingObject pendingObject = new PendingObject();
        pendingObject.billingNumber = this.billingNumber ;
        pendingObject.orderNumber = this.orderNumber ;
        pendingObject.orderType = this.orderType ;
        pendingObject.isSelfService = this.isSelfService ;
        pendingObject.DateTime = this.DateTime ;
        pendingObject.TableNumber = this.TableNumber ;
        pendingObject.ClientName = this.ClientName ;
        pendingObject.OrderNote = this.OrderNote ;
        pendingObject.Address = this.Address ;
        pendingObject.MinutesUsed = this.MinutesUsed ;
        pendingObject.SoundForDaley = this.SoundForDaley ;
        pendingObject.buttonChecked = this.buttonChecked ;
        // The clone keeps the same uniqId as the original rather than drawing a new one. Code that
        // matches orders by id will therefore treat the two as the same order.
        pendingObject.uniqId = this.uniqId ;
        pendingObject.Priority = this.Priority;
        // The item list is rebuilt with cloned items, and those items clone their own add-ons in
        // turn.
        pendingObject.pendingItemObjList = new ArrayList<>();
        for (PendingItemObj pendingItemObjSub:this.pendingItemObjList)
        {
            pendingObject.pendingItemObjList.add(pendingItemObjSub.Clone());
        }
        return pendingObject;
    }
}
