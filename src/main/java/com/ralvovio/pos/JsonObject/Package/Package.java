/*
 * Carries one package record received as JSON: its name, day count, discount text, the oldAmountMo
 * and amountMo figures, net amount, several text fields and an activeToUser flag. Gson fills it
 * through the no-args constructor and the SerializedName keys, and Java serialization can store or
 * pass it whole.
 */
package com.ralvovio.pos.JsonObject.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because the simple name is Package, a file that imports this class by name shadows
 * java.lang.Package there, so that type must then be written fully qualified.
 */
public class Package implements Serializable {
    /**
     * Must stay unchanged for previously serialized instances to keep reading; any change makes
     * them fail with InvalidClassException.
     */
    private final static long serialVersionUID = 8172922148984040091L;
    /**
     * Every field is boxed, so any key missing from the JSON leaves its field null. Unboxing then
     * needs a null check: if (pkg.getActiveToUser()) throws NullPointerException when activeToUser
     * was absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("days")
    @Expose
    private Integer days;
    /**
     * discount is kept as text, not a number, so it can be shown as received but must be parsed
     * before any arithmetic.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * oldAmountMo, amountMo and netAmount are separate Double values. Nothing in this class
     * derives one from another, so all three are exactly as sent.
     */
    @SerializedName("oldAmountMo")
    @Expose
    private Double oldAmountMo;
    @SerializedName("amountMo")
    @Expose
    private Double amountMo;
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("totalCostText")
    @Expose
    private String totalCostText;
    @SerializedName("descriptions")
    @Expose
    private String descriptions;
    @SerializedName("activeToUser")
    @Expose
    private Boolean activeToUser;

    /**
     * No args constructor for use in serialization
     */
    public Package() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Double getOldAmountMo() {
        return oldAmountMo;
    }

    public void setOldAmountMo(Double oldAmountMo) {
        this.oldAmountMo = oldAmountMo;
    }

    public Double getAmountMo() {
        return amountMo;
    }

    public void setAmountMo(Double amountMo) {
        this.amountMo = amountMo;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTotalCostText() {
        return totalCostText;
    }

    public void setTotalCostText(String totalCostText) {
        this.totalCostText = totalCostText;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public Boolean getActiveToUser() {
        return activeToUser;
    }

    public void setActiveToUser(Boolean activeToUser) {
        this.activeToUser = activeToUser;
    }

    /**
     * Includes every field; null values print as the word null, for example days=null.
     */
    @Override
    public String toString() {
        return "Package{" +
                "id=" + id +
                ", packageName='" + packageName + '\'' +
                ", days=" + days +
                ", discount='" + discount + '\'' +
                ", oldAmountMo=" + oldAmountMo +
                ", amountMo=" + amountMo +
                ", netAmount=" + netAmount +
                ", note='" + note + '\'' +
                ", totalCostText='" + totalCostText + '\'' +
                ", descriptions='" + descriptions + '\'' +
                ", activeToUser=" + activeToUser +
                '}';
    }
}
