/*
 * Holds one add-on line of a pending order item (id, quantity, unit price, name), and is
 * serializable so it can travel inside the order that owns it. PendingItemObj keeps a list of
 * these, and its Clone calls Clone here on each entry so that copies never share add-on objects.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object;

import java.io.Serializable;

public class PendingExtraItemObj implements Serializable {
private static final Long serialVersionUID = 2926811441192178150L;

private int itemId;
private int Qty;
private double Price;
private String ItemName;

    public PendingExtraItemObj() {
    }

    public PendingExtraItemObj(int itemId, int qty, double price, String itemName) {
        this.itemId = itemId;
        Qty = qty;
        Price = price;
        ItemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * Copies field by field into a new instance. The numbers are copied by value and the name
     * string is shared, which is fine because strings are immutable.
     */
    public PendingExtraItemObj Clone()
    {
        PendingExtraItemObj pendingExtraItemObj = new PendingExtraItemObj();
        pendingExtraItemObj.itemId = this.itemId;
        pendingExtraItemObj.Qty = this.Qty;
        pendingExtraItemObj.Price = this.Price;
        pendingExtraItemObj.ItemName = this.ItemName;
        return pendingExtraItemObj;
    }
}
