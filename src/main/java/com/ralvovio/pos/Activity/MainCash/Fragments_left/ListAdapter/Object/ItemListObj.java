/*
 * Represents one line of an order with its price, quantity, position, flags, printer string, stock
 * and warehouse values, and a list of ExtraItemObj extras. Fields are public and are read or
 * written directly. toString renders every field as text. clone builds a copy whose extras list
 * and extra objects are new, while strings and boxed numbers are shared with the original.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemListObj implements Serializable {

	private static final Long serialVersionUID = 1536193932132511213L;

	public String Description;
	public int ItemId;
	public Double Price;
	public int Quantity;
	public int Position;
	/**
	 * With the no-argument constructor isNewItem starts true and isDefaultItem false; the full
	 * constructor overrides both with its arguments.
	 */
	public boolean isNewItem = true;
	public Double PriceOnOneItem;
	public boolean HaveExtra;
	public boolean isDefaultItem = false;
	/**
	 * Starts as an empty list, so clone can iterate it after the no-argument constructor. The full
	 * constructor stores whatever list it is given, and a null list there makes clone throw a
	 * NullPointerException.
	 */
	public List<ExtraItemObj> ExtraItemsList = new ArrayList<>();
	public String Printers;
	public Integer WareHouseType;
	public Integer stockQty;

	public ItemListObj() {
	}

    public ItemListObj(String description, int itemId, Double price, int quantity, int position, boolean isNewItem, Double priceOnOneItem, boolean haveExtra, boolean isDefaultItem, List<ExtraItemObj> extraItemsList, String printers, Integer wareHouseType, Integer stockQty) {
        Description = description;
        ItemId = itemId;
        Price = price;
        Quantity = quantity;
        Position = position;
        this.isNewItem = isNewItem;
        PriceOnOneItem = priceOnOneItem;
        HaveExtra = haveExtra;
        this.isDefaultItem = isDefaultItem;
        ExtraItemsList = extraItemsList;
        Printers = printers;
        WareHouseType = wareHouseType;
		this.stockQty = stockQty;
    }

    @Override
	public String toString()
	{
		// Appends each field as name=value, with Description and Printers in single quotes;
		// ExtraItemsList is printed through the list's own toString.
		StringBuilder builder=new StringBuilder();
		builder.append("ItemListObj{");
		builder.append("Description='"+Description+"'").append(", ");
		builder.append("ItemId="+ItemId).append(", ");
		builder.append("Price="+Price).append(", ");
		builder.append("Quantity="+Quantity).append(", ");
		builder.append("Position="+Position).append(", ");
		builder.append("isNewItem="+isNewItem).append(", ");
		builder.append("PriceOnOneItem="+PriceOnOneItem).append(", ");
		builder.append("HaveExtra="+HaveExtra).append(", ");
		builder.append("isDefaultItem="+isDefaultItem).append(", ");
		builder.append("ExtraItemsList="+ExtraItemsList).append(", ");
		builder.append("Printers='"+Printers+"'").append(", ");
		builder.append("WareHouseType="+WareHouseType).append(", ");
		builder.append("stockQty="+stockQty).append("");
		builder.append("}");

		return builder.toString();

	}

    @Override
    public ItemListObj clone(){
        // Each extra is rebuilt through the ExtraItemObj full constructor, so changing an extra on
        // the copy leaves the original's extras untouched.
        ArrayList<ExtraItemObj> templist = new ArrayList<>();
        for (ExtraItemObj extra:
		     ExtraItemsList) {
			templist.add(new ExtraItemObj(extra.getDescription(), extra.getItemId(), extra.getPrice(), extra.getQuantity(), extra.getOrnQuantity(),extra.getPriceOnOneItem(), extra.getPosition(), extra.getStockQty(), extra.getWareHouseType()));
		}
        // The copy keeps the current isNewItem and isDefaultItem values rather than the field
        // defaults.
        return new ItemListObj(Description, ItemId, Price, Quantity, Position, isNewItem, PriceOnOneItem, HaveExtra, isDefaultItem, templist, Printers, WareHouseType, stockQty);
    }
}
