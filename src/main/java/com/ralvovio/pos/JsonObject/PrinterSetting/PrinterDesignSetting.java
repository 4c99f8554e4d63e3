/*
 * Holds one printer's receipt design: an id, a printer number, a logo, header texts textH1 to
 * textH6 and footer texts textF1 and textF2, each paired with its own show flag. Gson fills it
 * from JSON through the SerializedName keys, the full constructor builds one directly, and
 * Serializable allows Java serialization. Every method only reads or writes a single field, so
 * none of these values are interpreted in this class.
 */
package com.ralvovio.pos.JsonObject.PrinterSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrinterDesignSetting implements Serializable {


    /**
     * Static and so ignored by Gson by default. It keys Java serialization, and altering it breaks
     * reading instances serialized with the old value.
     */
    private final static long serialVersionUID = 393513426182239722L;
    /**
     * id and printerNum are primitive ints, so a reply missing either key leaves 0 rather than
     * null. Code reading them cannot tell an absent value from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("printerNum")
    @Expose
    private int printerNum;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Each show flag is a Boolean wrapper and is null when its key is absent. For example, JSON
     * {"printerNum":2,"showLogo":true} gives id 0, printerNum 2, showLogo true, and null for every
     * text field and every other flag. Unboxing a null flag into boolean throws
     * NullPointerException.
     */
    @SerializedName("showLogo")
    @Expose
    private Boolean showLogo;
    /**
     * Texts and flags come in pairs, such as textH1 with showTextH1. Adding another line means
     * adding a field, a key, two accessors and two constructor parameters in the same pattern.
     */
    @SerializedName("textH1")
    @Expose
    private String textH1;
    @SerializedName("showTextH1")
    @Expose
    private Boolean showTextH1;
    @SerializedName("textH2")
    @Expose
    private String textH2;
    @SerializedName("showTextH2")
    @Expose
    private Boolean showTextH2;
    @SerializedName("textH3")
    @Expose
    private String textH3;
    @SerializedName("showTextH3")
    @Expose
    private Boolean showTextH3;
    @SerializedName("textH4")
    @Expose
    private String textH4;
    @SerializedName("showTextH4")
    @Expose
    private Boolean showTextH4;
    @SerializedName("textH5")
    @Expose
    private String textH5;
    @SerializedName("showTextH5")
    @Expose
    private Boolean showTextH5;
    @SerializedName("textH6")
    @Expose
    private String textH6;
    @SerializedName("showTextH6")
    @Expose
    private Boolean showTextH6;
    /**
     * The F pairs follow the same text-plus-flag pattern as the H pairs, with two pairs instead of
     * six.
     */
    @SerializedName("textF1")
    @Expose
    private String textF1;
    @SerializedName("showTextF1")
    @Expose
    private Boolean showTextF1;
    @SerializedName("textF2")
    @Expose
    private String textF2;
    @SerializedName("showTextF2")
    @Expose
    private Boolean showTextF2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrinterNum() {
        return printerNum;
    }

    public void setPrinterNum(int printerNum) {
        this.printerNum = printerNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Boolean getShowLogo() {
        return showLogo;
    }

    public void setShowLogo(Boolean showLogo) {
        this.showLogo = showLogo;
    }

    public String getTextH1() {
        return textH1;
    }

    public void setTextH1(String textH1) {
        this.textH1 = textH1;
    }

    public Boolean getShowTextH1() {
        return showTextH1;
    }

    public void setShowTextH1(Boolean showTextH1) {
        this.showTextH1 = showTextH1;
    }

    public String getTextH2() {
        return textH2;
    }

    public void setTextH2(String textH2) {
        this.textH2 = textH2;
    }

    public Boolean getShowTextH2() {
        return showTextH2;
    }

    public void setShowTextH2(Boolean showTextH2) {
        this.showTextH2 = showTextH2;
    }

    public String getTextH3() {
        return textH3;
    }

    public void setTextH3(String textH3) {
        this.textH3 = textH3;
    }

    public Boolean getShowTextH3() {
        return showTextH3;
    }

    public void setShowTextH3(Boolean showTextH3) {
        this.showTextH3 = showTextH3;
    }

    public String getTextH4() {
        return textH4;
    }

    public void setTextH4(String textH4) {
        this.textH4 = textH4;
    }

    public Boolean getShowTextH4() {
        return showTextH4;
    }

    public void setShowTextH4(Boolean showTextH4) {
        this.showTextH4 = showTextH4;
    }

    public String getTextH5() {
        return textH5;
    }

    public void setTextH5(String textH5) {
        this.textH5 = textH5;
    }

    public Boolean getShowTextH5() {
        return showTextH5;
    }

    public void setShowTextH5(Boolean showTextH5) {
        this.showTextH5 = showTextH5;
    }

    public String getTextH6() {
        return textH6;
    }

    public void setTextH6(String textH6) {
        this.textH6 = textH6;
    }

    public Boolean getShowTextH6() {
        return showTextH6;
    }

    public void setShowTextH6(Boolean showTextH6) {
        this.showTextH6 = showTextH6;
    }

    public String getTextF1() {
        return textF1;
    }

    public void setTextF1(String textF1) {
        this.textF1 = textF1;
    }

    public Boolean getShowTextF1() {
        return showTextF1;
    }

    public void setShowTextF1(Boolean showTextF1) {
        this.showTextF1 = showTextF1;
    }

    public String getTextF2() {
        return textF2;
    }

    public void setTextF2(String textF2) {
        this.textF2 = textF2;
    }

    public Boolean getShowTextF2() {
        return showTextF2;
    }

    public void setShowTextF2(Boolean showTextF2) {
        this.showTextF2 = showTextF2;
    }

    /**
     * Assigns all twenty arguments in declared field order, each text before its flag. The
     * compiler will not catch two String arguments passed in the wrong order, such as textH1 and
     * textH2, so keep to the listed order.
     */
    public PrinterDesignSetting(int id, int printerNum, String logo, Boolean showLogo, String textH1, Boolean showTextH1, String textH2, Boolean showTextH2, String textH3, Boolean showTextH3, String textH4, Boolean showTextH4, String textH5, Boolean showTextH5, String textH6, Boolean showTextH6, String textF1, Boolean showTextF1, String textF2, Boolean showTextF2) {
        this.id = id;
        this.printerNum = printerNum;
        this.logo = logo;
        this.showLogo = showLogo;
        this.textH1 = textH1;
        this.showTextH1 = showTextH1;
        this.textH2 = textH2;
        this.showTextH2 = showTextH2;
        this.textH3 = textH3;
        this.showTextH3 = showTextH3;
        this.textH4 = textH4;
        this.showTextH4 = showTextH4;
        this.textH5 = textH5;
        this.showTextH5 = showTextH5;
        this.textH6 = textH6;
        this.showTextH6 = showTextH6;
        this.textF1 = textF1;
        this.showTextF1 = showTextF1;
        this.textF2 = textF2;
        this.showTextF2 = showTextF2;
    }
    /**
     * Leaves every field at its default until setters run: 0 for id and printerNum and null for
     * the rest. Gson uses this no-arg constructor when it creates instances from JSON.
     */
    public PrinterDesignSetting() {

    }
}
