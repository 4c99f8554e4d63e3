/*
 * Holds one refund line as plain values. It has getters only, so values come from the full
 * constructor or from deserialization. The no-argument constructor leaves Description and both
 * prices null and the ints at 0.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

import java.io.Serializable;

/**
 * One refunded line: Quantity units of ItemId at PriceOnOneItem, Price being their total.
 * ItemType is 1 for an item and 2 for a note or extra.
 */
public class ItemRefundObj implements Serializable {
    /**
     * A fixed serialVersionUID lets stored or sent copies be read back after compatible class
     * changes; changing it makes old copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6318224690915807432L;

    private String Description;
    private int ItemId;
    /**
     * Boxed Double, so it can be null, and unboxing a null one in arithmetic throws
     * NullPointerException.
     */
    private Double Price;
    private int Quantity;
    private Double PriceOnOneItem;
    private int ItemType;

    public ItemRefundObj() {
    }

    public ItemRefundObj(String description, int itemId, Double price, int quantity, Double priceOnOneItem, int itemType) {
        Description = description;
        ItemId = itemId;
        Price = price;
        Quantity = quantity;
        PriceOnOneItem = priceOnOneItem;
        ItemType = itemType;
    }

    public String getDescription() {
        return Description;
    }

    public int getItemId() {
        return ItemId;
    }

    public Double getPrice() {
        return Price;
    }

    public int getQuantity() {
        return Quantity;
    }

    public Double getPriceOnOneItem() {
        return PriceOnOneItem;
    }

    public int getItemType() {
        return ItemType;
    }

    /**
     * Prints every field, with null prices shown as null.
     */
    @Override
    public String toString() {
        return "ItemRefundObj{" +
                "Description='" + Description + '\'' +
                ", ItemId=" + ItemId +
                ", Price=" + Price +
                ", Quantity=" + Quantity +
                ", PriceOnOneItem=" + PriceOnOneItem +
                ", ItemType=" + ItemType +
                '}';
    }
}
