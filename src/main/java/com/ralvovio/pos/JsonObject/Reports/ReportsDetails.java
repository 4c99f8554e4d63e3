/*
 * Gathers the detail report payload decoded by Gson: per-day rows, business-day name history
 * entries, rows grouped by price type, note-and-extra and item quantity rows, and their shared
 * currency. Each list is whatever Gson built from the matching JSON array. Each setter stores the
 * list reference it is given, so a change made through a getter's result is seen by every holder
 * of this object.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;

import java.io.Serializable;
import java.util.List;

public class ReportsDetails implements Serializable {

    /**
     * Pins the class version for Java serialization. Serializing an instance also writes each list
     * element, so those element types must be serializable as well.
     */
    private final static long serialVersionUID = -234842417761636292L;
    /**
     * Initialized to null, so a missing reportByDateList key yields null rather than an empty
     * list; check before looping.
     */
    @SerializedName("reportByDateList")
    @Expose
    private List<ReportByDateList> reportByDateList = null;
    @SerializedName("businessDayNameHistoryEntityList")
    @Expose
    private List<BusinessDayNameHistory> businessDayNameHistoryEntityList = null;
    @SerializedName("reportByDateGroupByAdapterTypeList")
    @Expose
    private List<ReportByDateGroupByAdapterTypeList> reportByDateGroupByAdapterTypeList = null;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * These two lists have no explicit null initializer, but as fields they still default to null,
     * so the same check applies.
     */
    @SerializedName("reportNoteAndExtraQtyList")
    @Expose
    private List<ReportNoteAndExtraQtyList> reportNoteAndExtraQtyList;
    @SerializedName("reportItemQtyList")
    @Expose
    private List<ReportItemQtyList> reportItemQtyList;

    public List<ReportByDateList> getReportByDateList() {
        return reportByDateList;
    }

    public void setReportByDateList(List<ReportByDateList> reportByDateList) {
        this.reportByDateList = reportByDateList;
    }

    public List<BusinessDayNameHistory> getBusinessDayNameHistoryEntityList() {
        return businessDayNameHistoryEntityList;
    }

    public void setBusinessDayNameHistoryEntityList(List<BusinessDayNameHistory> businessDayNameHistoryEntityList) {
        this.businessDayNameHistoryEntityList = businessDayNameHistoryEntityList;
    }

    public List<ReportByDateGroupByAdapterTypeList> getReportByDateGroupByAdapterTypeList() {
        return reportByDateGroupByAdapterTypeList;
    }

    public void setReportByDateGroupByAdapterTypeList(List<ReportByDateGroupByAdapterTypeList> reportByDateGroupByAdapterTypeList) {
        this.reportByDateGroupByAdapterTypeList = reportByDateGroupByAdapterTypeList;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }





    public List<ReportItemQtyList> getReportItemQtyList() {
        return reportItemQtyList;
    }

    public void setReportItemQtyList(List<ReportItemQtyList> reportItemQtyList) {
        this.reportItemQtyList = reportItemQtyList;
    }

    public List<ReportNoteAndExtraQtyList> getReportNoteAndExtraQtyList() {
        return reportNoteAndExtraQtyList;
    }

    public void setReportNoteAndExtraQtyList(List<ReportNoteAndExtraQtyList> reportNoteAndExtraQtyList) {
        this.reportNoteAndExtraQtyList = reportNoteAndExtraQtyList;
    }

}
