package com.ralvovio.pos.JsonObject.Invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of invoices. number is the page index, starting at 0; last is true on the final page.
 * The boxed fields stay null when their keys are absent.
 */
public class InvoicePages implements Serializable {

    private static final long serialVersionUID = 2960483411716280953L;

    @SerializedName("content")
    @Expose
    private List<Invoice> content = null;
    @SerializedName("last")
    @Expose
    private Boolean last;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("totalElements")
    @Expose
    private Integer totalElements;
    @SerializedName("numberOfElements")
    @Expose
    private int numberOfElements;

    public InvoicePages() {
    }

    public List<Invoice> getContent() {
        return content;
    }

    public Boolean getLast() {
        return last;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }
}
