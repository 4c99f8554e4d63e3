/*
 * Holds one extra attached to an order line: its description, item id, price and per-unit price,
 * Quantity and OrnQuantity counts, list position, and optional stock and warehouse values.
 * Instances are Serializable. ItemListObj.clone copies them field by field through the full
 * constructor.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

import java.io.Serializable;

public class ExtraItemObj implements Serializable {
	private static final Long serialVersionUID = 8528113932135513213L;

	public static Long getSerialVersionUID() {
		return serialVersionUID;
	}

	private String Description;
    private int ItemId;
	/**
	 * Price and PriceOnOneItem are boxed Doubles, so they stay null until set, and unboxing one
	 * before then throws a NullPointerException.
	 */
	private Double Price;
	private int Quantity;
	private int OrnQuantity;
	private Double PriceOnOneItem;
	private int Position;

	/**
	 * stockQty and wareHouseType are boxed and stay null after the no-argument constructor, while
	 * the int fields default to 0.
	 */
	private Integer stockQty;
	private  Integer wareHouseType;

	public ExtraItemObj() {
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public Double getPrice() {
		return Price;
	}

	public void setPrice(Double price) {
		Price = price;
	}

	public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public int getOrnQuantity() {
		return OrnQuantity;
	}

	public void setOrnQuantity(int ornQuantity) {
		OrnQuantity = ornQuantity;
	}

	public Double getPriceOnOneItem() {
		return PriceOnOneItem;
	}

	public void setPriceOnOneItem(Double priceOnOneItem) {
		PriceOnOneItem = priceOnOneItem;
	}

	public int getPosition() {
		return Position;
	}

	public void setPosition(int position) {
		Position = position;
	}

	public Integer getStockQty() {
		return stockQty;
	}

	public void setStockQty(Integer stockQty) {
		this.stockQty = stockQty;
	}

	public Integer getWareHouseType() {
		return wareHouseType;
	}

	public void setWareHouseType(Integer wareHouseType) {
		this.wareHouseType = wareHouseType;
	}

	/**
	 * Copies each argument straight into its field. ItemListObj.clone relies on this constructor
	 * to build a separate ExtraItemObj for every extra it copies.
	 */
	public ExtraItemObj(String description, int itemId, Double price, int quantity, int ornQuantity, Double priceOnOneItem, int position, Integer stockQty, Integer wareHouseType) {
		Description = description;
		ItemId = itemId;
		Price = price;
		Quantity = quantity;
		OrnQuantity = ornQuantity;
		PriceOnOneItem = priceOnOneItem;
		Position = position;
		setStockQty(stockQty);
		setWareHouseType(wareHouseType);
	}
}
