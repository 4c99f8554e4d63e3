/*
 * Models one item line of a pending order: its id, name, quantity, price, three status flags and
 * its add-on lines. PendingObject holds a list of these. PendingItemListAdapter draws one row per
 * item and strikes a row through when all three flags are false, which is the state
 * PendingObject.AcceptAllPending leaves. Clone returns a copy whose add-on list and entries are
 * new objects, so editing the copy leaves the original untouched.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object;

import java.io.Serializable;
import java.util.ArrayList;

public class PendingItemObj implements Serializable {
    private static final Long serialVersionUID = 6996238620019730051L;

    private int ItemId;
    private String ItemName;
    private int Qty;
    private double price;
    /**
     * The three flags are always read together. PendingObject.isStillHaveItemsPending needs all
     * three to be true, and the adapter styles a row as done only when all three are false.
     */
    private boolean Check1;
    private boolean Check2;
    private boolean Check3;
    /**
     * This is null after the no-arg constructor. Clone, toString consumers and the adapter iterate
     * it, so it must be set, even to an empty list, before those run.
     */
    private ArrayList<PendingExtraItemObj> pendingExtraItemObjList;

    public PendingItemObj() {
    }

    public PendingItemObj(int itemId, String itemName, int qty, double price, boolean check1, boolean check2, boolean check3, ArrayList<PendingExtraItemObj> pendingExtraItemObjList) {
        ItemId = itemId;
        ItemName = itemName;
        Qty = qty;
        this.price = price;
        Check1 = check1;
        Check2 = check2;
        Check3 = check3;
        this.pendingExtraItemObjList = pendingExtraItemObjList;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isCheck1() {
        return Check1;
    }

    public void setCheck1(boolean check1) {
        Check1 = check1;
    }

    public boolean isCheck2() {
        return Check2;
    }

    public void setCheck2(boolean check2) {
        Check2 = check2;
    }

    public boolean isCheck3() {
        return Check3;
    }

    public void setCheck3(boolean check3) {
        Check3 = check3;
    }

    public ArrayList<PendingExtraItemObj> getPendingExtraItemObjList() {
        return pendingExtraItemObjList;
    }

    public void setPendingExtraItemObjList(ArrayList<PendingExtraItemObj> pendingExtraItemObjList) {
        this.pendingExtraItemObjList = pendingExtraItemObjList;
    }

    @Override
    public String toString() {
        return "PendingItemObj{" +
                "ItemId=" + ItemId +
                ", ItemName='" + ItemName + '\'' +
                ", Qty=" + Qty +
                ", price=" + price +
                ", Check1=" + Check1 +
                ", Check2=" + Check2 +
                ", Check3=" + Check3 +
                ", pendingExtraItemObjList=" + pendingExtraItemObjList +
                '}';
    }

    public PendingItemObj Clone()
    {
        PendingItemObj pendingItemObj = new PendingItemObj();
        pendingItemObj.ItemId = this.ItemId;
        pendingItemObj.ItemName = this.ItemName;
        pendingItemObj.Qty = this.Qty;
        pendingItemObj.price = this.price;
        pendingItemObj.Check1 = this.Check1;
        pendingItemObj.Check2 = this.Check2;
        pendingItemObj.Check3 = this.Check3;
        // A fresh list is built rather than copying the reference, and each add-on is cloned,
        // giving a deep copy. For example, changing Qty on the copy's first add-on leaves the
        // original add-on at its old quantity. This line throws if the source list was never set.
        pendingItemObj.pendingExtraItemObjList = new ArrayList<>();
        for (PendingExtraItemObj pendingExtraItemObjSub:this.pendingExtraItemObjList)
        {
            pendingItemObj.pendingExtraItemObjList.add(pendingExtraItemObjSub.Clone());
        }
        return pendingItemObj;
    }
}
