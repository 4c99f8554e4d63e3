/*
 * Plain mutable holder: setters store any value without checks, negative or NaN included, and
 * getters return it unchanged. The amounts are primitive doubles and carry binary rounding, so 0.1
 * + 0.2 gives 0.30000000000000004; round before display or equality checks.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

/**
 * The amounts of the current bill as numbers, filled by CalculateTotal. All start at 0.0, so the
 * getters never return null.
 */
public class SupTotalObj {

    private double subTotal;
    private double serviceAmount;
    private double discountAmount;
    private double taxAmount;
    private double refundAmt;
    private double minimumChargesRemaining;

    public SupTotalObj() {
    }

    public double getSubTotal() {
        return subTotal;
    }

    /**
     * Overwrites rather than adds, so a caller building a total must sum first and set once.
     */
    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getRefundAmt() {
        return refundAmt;
    }

    /**
     * Stored as given; whether a refund is positive or negative is up to the caller.
     */
    public void setRefundAmt(double refundAmt) {
        this.refundAmt = refundAmt;
    }

    public double getMinimumChargesRemaining() {
        return minimumChargesRemaining;
    }

    public void setMinimumChargesRemaining(double minimumChargesRemaining) {
        this.minimumChargesRemaining = minimumChargesRemaining;
    }
}
