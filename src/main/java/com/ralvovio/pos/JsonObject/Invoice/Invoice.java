/*
 * Gson-mapped invoice record: the nested "shop" and "aPackage" objects are read into Shop and
 * Package, and all dates stay as the strings the server sent. Setters exist for the package, the
 * period, the payment state and the Tap and card fields, so a caller can mark an invoice paid and
 * send it back. id, name, shop, createDate and dueDate have getters only.
 */
package com.ralvovio.pos.JsonObject.Invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.Package.Package;
import com.ralvovio.pos.JsonObject.Shop.Shop;

import java.io.Serializable;

/**
 * A bill for one package of one shop. paid is a primitive, so a missing key reads as not paid.
 * tapResponseObject holds the Tap charge reply as a JSON string; the card* fields describe the
 * card it was paid with.
 */
public class Invoice implements Serializable {

    private static final long serialVersionUID = -5198046137724061573L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shop")
    @Expose
    private Shop shop;
    /**
     * Named aPackage because package is a Java keyword; the JSON key is spelled exactly the same.
     */
    @SerializedName("aPackage")
    @Expose
    private Package aPackage;
    @SerializedName("paid")
    @Expose
    private boolean paid;
    /**
     * paidDate, createDate, dueDate and startAndEndDate are plain strings; nothing parses them
     * here, so their format is whatever the server sends.
     */
    @SerializedName("paidDate")
    @Expose
    private String paidDate;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("startAndEndDate")
    @Expose
    private String startAndEndDate;
    /**
     * tapChargeId and tapResponseObject have setters but no getters, so they are only written out
     * to JSON and never read back through this class.
     */
    @SerializedName("tapChargeId")
    @Expose
    private String tapChargeId;
    @SerializedName("tapResponseObject")
    @Expose
    private String tapResponseObject;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    /**
     * Only the first and last digits of the card are kept, as two separate strings.
     */
    @SerializedName("cardFirstDigits")
    @Expose
    private String cardFirstDigits;
    @SerializedName("cardLastDigits")
    @Expose
    private String cardLastDigits;

    public Invoice() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the nested Shop as parsed, or null when the reply had no "shop" key.
     */
    public Shop getShop() {
        return shop;
    }

    public Package getaPackage() {
        return aPackage;
    }

    public void setaPackage(Package aPackage) {
        this.aPackage = aPackage;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getStartAndEndDate() {
        return startAndEndDate;
    }

    public void setStartAndEndDate(String startAndEndDate) {
        this.startAndEndDate = startAndEndDate;
    }

    public void setTapChargeId(String tapChargeId) {
        this.tapChargeId = tapChargeId;
    }

    public void setTapResponseObject(String tapResponseObject) {
        this.tapResponseObject = tapResponseObject;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardFirstDigits() {
        return cardFirstDigits;
    }

    public void setCardFirstDigits(String cardFirstDigits) {
        this.cardFirstDigits = cardFirstDigits;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }
}
