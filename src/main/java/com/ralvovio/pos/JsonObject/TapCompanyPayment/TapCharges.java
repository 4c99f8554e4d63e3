/*
 * Callers fill a charge request through the setters alone and hand it to Gson, which writes each
 * field under the snake_case key of its @SerializedName; with no getters, nothing here reads the
 * values back. The nested objects are attached as given, so a change to one after its setter call
 * still shows in the body.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of POST charges: the amount of one invoice, charged to the card behind the token in source.
 */
public class TapCharges implements Serializable {
    /**
     * Changing this value makes Java serialization refuse instances written under the old one.
     */
    private static final long serialVersionUID = 4878225031674407195L;
    /**
     * Boxed, so the amount stays null until setAmount is called.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("statement_descriptor")
    @Expose
    private String statementDescriptor;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;
    /**
     * Per Reference, order is the invoice id and transaction the shop id followed by it.
     */
    @SerializedName("reference")
    @Expose
    private Reference reference;
    @SerializedName("receipt")
    @Expose
    private Receipt receipt;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    /**
     * Its id must be the one-time token that POST tokens returned.
     */
    @SerializedName("source")
    @Expose
    private Source source;
    @SerializedName("redirect")
    @Expose
    private Redirect redirect;

    public TapCharges() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatementDescriptor(String statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }
}
