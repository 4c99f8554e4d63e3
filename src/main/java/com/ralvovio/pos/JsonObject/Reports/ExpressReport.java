/*
 * Holds the decoded body of an express report: shop name, email, account id, a start and end day
 * name, a currency and a list of ReportExpress rows. Gson fills each field from the JSON key named
 * in its @SerializedName. The setters let callers build or change an instance by hand.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpressReport implements Serializable {
    /**
     * Pins the class version for Java serialization, so copies written with this class shape can
     * be read back; changing it makes earlier serialized copies unreadable.
     */
    private final static long serialVersionUID = 3118202677429651488L;
    @SerializedName("dayNameStart")
    @Expose
    private String dayNameStart;
    @SerializedName("dayNameEnd")
    @Expose
    private String dayNameEnd;
    @SerializedName("shopName")
    @Expose
    private String shopName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("accountId")
    @Expose
    private Integer accountId;
    /**
     * Starts null and stays null when the JSON has no reportExpresses key, so readers must check
     * before iterating. The setter stores the given list reference itself, not a copy.
     */
    @SerializedName("reportExpresses")
    @Expose
    private List<ReportExpress> reportExpresses = null;
    @SerializedName("currency")
    @Expose
    private String currency;

    public String getDayNameStart() {
        return dayNameStart;
    }

    public void setDayNameStart(String dayNameStart) {
        this.dayNameStart = dayNameStart;
    }

    public String getDayNameEnd() {
        return dayNameEnd;
    }

    public void setDayNameEnd(String dayNameEnd) {
        this.dayNameEnd = dayNameEnd;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public List<ReportExpress> getReportExpresses() {
        return reportExpresses;
    }

    public void setReportExpresses(List<ReportExpress> reportExpresses) {
        this.reportExpresses = reportExpresses;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
