/*
 * A serializable data holder for one bill, mapped field-for-field to JSON keys through Gson
 * annotations and holding no logic beyond storing and returning values. Gson can fill it through
 * the no-argument constructor, or code can build it with the long constructor that takes every
 * field except id. Scalar settings sit beside three nested lists: billing items, voided services
 * and item refunds. Every getter and setter reads or writes one field directly, so callers see and
 * change the same object and list references. toString gives a one-line dump of the fields for
 * logging or debugging.
 */
package com.ralvovio.pos.JsonObject.BillingNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets whole bills go through Java object serialization, for example in
 * an Android Bundle or an ObjectOutputStream. A populated bill only serializes if the element
 * objects inside its three lists are serializable too; otherwise writing it throws
 * NotSerializableException.
 */
public class BillingNew implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes bytes written under the old
     * value fail to deserialize with InvalidClassException, so keep it unless old serialized bills
     * should be rejected.
     */
    private static final long serialVersionUID = 6596573672313467115L;

    /**
     * The multi-argument constructor never assigns id, so it stays 0 until setId is called or Gson
     * reads an "id" key.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * All three lists start as null, not empty, so code that loops over them must check for null
     * first. When the JSON has no such key, or the constructor receives null, they stay null.
     */
    @SerializedName("billingItemsById")
    @Expose
    private List<BillingItemsById> billingItemsById = null;
    @SerializedName("billingVoidServicesById")
    @Expose
    private List<BillingVoidServicesById> billingVoidServicesById = null;
    @SerializedName("itemRefundById")
    @Expose
    private List<ItemRefundById> itemRefundById = null;
    @SerializedName("adapterId")
    @Expose
    private int adapterId;
    @SerializedName("priceType")
    @Expose
    private int priceType;
    @SerializedName("billingNumber")
    @Expose
    private int billingNumber;
    @SerializedName("orderNumber")
    @Expose
    private int orderNumber;
    /**
     * Boolean flags are boxed, so a missing key leaves null rather than false. Writing if
     * (bill.getRefund()) on such an object throws NullPointerException during unboxing;
     * Boolean.TRUE.equals(...) avoids that.
     */
    @SerializedName("refund")
    @Expose
    private Boolean refund;
    @SerializedName("haveMinimumCharge")
    @Expose
    private Boolean haveMinimumCharge;
    @SerializedName("tabletNumber")
    @Expose
    private int tabletNumber;
    /**
     * Stored exactly as received; nothing here parses or checks the format, so any string,
     * including an empty one, is accepted.
     */
    @SerializedName("orderTime")
    @Expose
    private String orderTime;
    /**
     * Amounts are boxed Double and may be null; arithmetic such as getNetPrice() + getTax()
     * unboxes both values and throws NullPointerException if either one is null.
     */
    @SerializedName("refundPrice")
    @Expose
    private Double refundPrice;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("addedTax")
    @Expose
    private Boolean addedTax;
    @SerializedName("addedTaxPrice")
    @Expose
    private Double addedTaxPrice;
    @SerializedName("discount")
    @Expose
    private Boolean discount;
    @SerializedName("discountPrice")
    @Expose
    private Double discountPrice;
    @SerializedName("addedServicePrice")
    @Expose
    private Double addedServicePrice;
    @SerializedName("addedService")
    @Expose
    private Boolean addedService;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("removeMinimumCharge")
    @Expose
    private Boolean removeMinimumCharge;
    @SerializedName("removeService")
    @Expose
    private Boolean removeService;
    @SerializedName("removeTax")
    @Expose
    private Boolean removeTax;
    @SerializedName("removeDiscount")
    @Expose
    private Boolean removeDiscount;
    @SerializedName("numberOfPersons")
    @Expose
    private int numberOfPersons;
    @SerializedName("tableStats")
    @Expose
    private int tableStats;
    @SerializedName("selfService")
    @Expose
    private Boolean selfService;
    /**
     * Like orderTime, this is a plain string with no format enforced.
     */
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("clientFirstName")
    @Expose
    private String clientFirstName;
    @SerializedName("clientMiddleName")
    @Expose
    private String clientMiddleName;
    @SerializedName("clientLastName")
    @Expose
    private String clientLastName;
    @SerializedName("clientPhoneNumber")
    @Expose
    private String clientPhoneNumber;
    @SerializedName("clientAddress")
    @Expose
    private String clientAddress;
    @SerializedName("clientComment")
    @Expose
    private String clientComment;
    @SerializedName("clientOrderNote")
    @Expose
    private String clientOrderNote;
    @SerializedName("clientCuntryCode")
    @Expose
    private String clientCuntryCode;
    @SerializedName("clientId")
    @Expose
    private int clientId;
    /**
     * Same rule as clientCuntryCode: the wire key is the annotation string, so it must stay as
     * written for existing JSON to map onto this field.
     */
    @SerializedName("setDefuletItemOnthisAdapter")
    @Expose
    private Boolean setDefuletItemOnthisAdapter;
    @SerializedName("gridViewPossions")
    @Expose
    private int gridViewPossions;
    @SerializedName("minimumCharges")
    @Expose
    private int minimumCharges;
    /**
     * Boxed, like the other prices, so a missing key leaves null; minimumCharges just above is a
     * primitive int and reads 0 in the same situation.
     */
    @SerializedName("minimumChargesPrice")
    @Expose
    private Double minimumChargesPrice;
    @SerializedName("dayName")
    @Expose
    private String dayName;
    /**
     * Declared as int, so Gson expects a JSON number under "shiftName"; a non-numeric string value
     * makes parsing fail.
     */
    @SerializedName("shiftName")
    @Expose
    private int shiftName;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("paymentType")
    @Expose
    private int paymentType;
    /**
     * Kept as the raw string passed in or read from JSON, and included in toString output.
     */
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    /**
     * Gson calls this constructor when it exists, so field initializers run first: the three lists
     * become null and the other fields take Java defaults before the JSON values are written in.
     */
    public BillingNew() {
    }

    /**
     * Parameter order differs from field order: the three lists, userId, paymentType and
     * cardNumber come at the end, and itemRefundById is last. Callers must match types by
     * position; adjacent int or Boolean parameters that get swapped still compile. The lists are
     * stored by reference, so later changes to the caller's lists show up in this bill.
     */
    public BillingNew(int adapterId, int priceType, int billingNumber, int orderNumber, Boolean refund,
                      Boolean haveMinimumCharge, int tabletNumber, String orderTime, Double refundPrice,
                      Double tax, Boolean addedTax, Double addedTaxPrice, Boolean discount, Double discountPrice,
                      Double addedServicePrice, Boolean addedService, Double netPrice, Boolean removeMinimumCharge,
                      Boolean removeService, Boolean removeTax, Boolean removeDiscount, int numberOfPersons,
                      int tableStats, Boolean selfService, String dateTime, String clientFirstName, String clientMiddleName,
                      String clientLastName, String clientPhoneNumber, String clientAddress, String clientComment,
                      String clientOrderNote, String clientCuntryCode, int clientId, Boolean setDefuletItemOnthisAdapter,
                      int gridViewPossions, int minimumCharges, Double minimumChargesPrice, String dayName, int shiftName,
                      List<BillingItemsById> billingItemsById, List<BillingVoidServicesById> billingVoidServicesById,
                      int userId,int paymentType,String cardNumber,List<ItemRefundById> itemRefundById) {
        // Calls Object's constructor, which Java would do anyway. Field initializers have already
        // run, so the assignments below overwrite the null list defaults.
        super();
        // Every parameter is copied straight into its field with no validation, so nulls, negative
        // numbers and inconsistent flag and price pairs are all accepted.
        this.adapterId = adapterId;
        this.priceType = priceType;
        this.billingNumber = billingNumber;
        this.orderNumber = orderNumber;
        this.refund = refund;
        this.haveMinimumCharge = haveMinimumCharge;
        this.tabletNumber = tabletNumber;
        this.orderTime = orderTime;
        this.refundPrice = refundPrice;
        this.tax = tax;
        this.addedTax = addedTax;
        this.addedTaxPrice = addedTaxPrice;
        this.discount = discount;
        this.discountPrice = discountPrice;
        this.addedServicePrice = addedServicePrice;
        this.addedService = addedService;
        this.netPrice = netPrice;
        this.removeMinimumCharge = removeMinimumCharge;
        this.removeService = removeService;
        this.removeTax = removeTax;
        this.removeDiscount = removeDiscount;
        this.numberOfPersons = numberOfPersons;
        this.tableStats = tableStats;
        this.selfService = selfService;
        this.dateTime = dateTime;
        this.clientFirstName = clientFirstName;
        this.clientMiddleName = clientMiddleName;
        this.clientLastName = clientLastName;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientAddress = clientAddress;
        this.clientComment = clientComment;
        this.clientOrderNote = clientOrderNote;
        this.clientCuntryCode = clientCuntryCode;
        this.clientId = clientId;
        this.setDefuletItemOnthisAdapter = setDefuletItemOnthisAdapter;
        this.gridViewPossions = gridViewPossions;
        this.minimumCharges = minimumCharges;
        this.minimumChargesPrice = minimumChargesPrice;
        this.dayName = dayName;
        this.shiftName = shiftName;
        // The caller's list object is kept as is; a null argument leaves the field null.
        this.billingItemsById = billingItemsById;
        this.billingVoidServicesById = billingVoidServicesById;
        this.userId = userId;
        this.paymentType = paymentType;
        this.cardNumber = cardNumber;
        // Last assignment; id is left untouched, as noted on its field.
        this.itemRefundById = itemRefundById;
    }

    /**
     * Returns 0 for a bill built with the long constructor until setId runs or JSON supplies an
     * id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdapterId() {
        return adapterId;
    }

    public void setAdapterId(int adapterId) {
        this.adapterId = adapterId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getBillingNumber() {
        return billingNumber;
    }

    public void setBillingNumber(int billingNumber) {
        this.billingNumber = billingNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * May return null, because the field is boxed; see the note on the refund field.
     */
    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public Boolean getHaveMinimumCharge() {
        return haveMinimumCharge;
    }

    public void setHaveMinimumCharge(Boolean haveMinimumCharge) {
        this.haveMinimumCharge = haveMinimumCharge;
    }

    public int getTabletNumber() {
        return tabletNumber;
    }

    public void setTabletNumber(int tabletNumber) {
        this.tabletNumber = tabletNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * May return null; unbox only after checking.
     */
    public Double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(Double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Boolean getAddedTax() {
        return addedTax;
    }

    public void setAddedTax(Boolean addedTax) {
        this.addedTax = addedTax;
    }

    public Double getAddedTaxPrice() {
        return addedTaxPrice;
    }

    public void setAddedTaxPrice(Double addedTaxPrice) {
        this.addedTaxPrice = addedTaxPrice;
    }

    public Boolean getDiscount() {
        return discount;
    }

    public void setDiscount(Boolean discount) {
        this.discount = discount;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getAddedServicePrice() {
        return addedServicePrice;
    }

    public void setAddedServicePrice(Double addedServicePrice) {
        this.addedServicePrice = addedServicePrice;
    }

    public Boolean getAddedService() {
        return addedService;
    }

    public void setAddedService(Boolean addedService) {
        this.addedService = addedService;
    }

    /**
     * Returns the stored value; nothing here derives it from tax, discount, service or refund
     * amounts, so it only matches them if whoever set it made it so.
     */
    public Double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public Boolean getRemoveMinimumCharge() {
        return removeMinimumCharge;
    }

    public void setRemoveMinimumCharge(Boolean removeMinimumCharge) {
        this.removeMinimumCharge = removeMinimumCharge;
    }

    public Boolean getRemoveService() {
        return removeService;
    }

    public void setRemoveService(Boolean removeService) {
        this.removeService = removeService;
    }

    public Boolean getRemoveTax() {
        return removeTax;
    }

    public void setRemoveTax(Boolean removeTax) {
        this.removeTax = removeTax;
    }

    public Boolean getRemoveDiscount() {
        return removeDiscount;
    }

    public void setRemoveDiscount(Boolean removeDiscount) {
        this.removeDiscount = removeDiscount;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }

    public void setNumberOfPersons(int numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public int getTableStats() {
        return tableStats;
    }

    public void setTableStats(int tableStats) {
        this.tableStats = tableStats;
    }

    public Boolean getSelfService() {
        return selfService;
    }

    public void setSelfService(Boolean selfService) {
        this.selfService = selfService;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getClientFirstName() {
        return clientFirstName;
    }

    public void setClientFirstName(String clientFirstName) {
        this.clientFirstName = clientFirstName;
    }

    public String getClientMiddleName() {
        return clientMiddleName;
    }

    public void setClientMiddleName(String clientMiddleName) {
        this.clientMiddleName = clientMiddleName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public void setClientLastName(String clientLastName) {
        this.clientLastName = clientLastName;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientComment() {
        return clientComment;
    }

    public void setClientComment(String clientComment) {
        this.clientComment = clientComment;
    }

    public String getClientOrderNote() {
        return clientOrderNote;
    }

    public void setClientOrderNote(String clientOrderNote) {
        this.clientOrderNote = clientOrderNote;
    }

    public String getClientCuntryCode() {
        return clientCuntryCode;
    }

    public void setClientCuntryCode(String clientCuntryCode) {
        this.clientCuntryCode = clientCuntryCode;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    /**
     * The getter and setter names follow the field name as written, so renaming one without the
     * others breaks bean-style access by name.
     */
    public Boolean getSetDefuletItemOnthisAdapter() {
        return setDefuletItemOnthisAdapter;
    }

    public void setSetDefuletItemOnthisAdapter(Boolean setDefuletItemOnthisAdapter) {
        this.setDefuletItemOnthisAdapter = setDefuletItemOnthisAdapter;
    }

    public int getGridViewPossions() {
        return gridViewPossions;
    }

    public void setGridViewPossions(int gridViewPossions) {
        this.gridViewPossions = gridViewPossions;
    }

    public int getMinimumCharges() {
        return minimumCharges;
    }

    public void setMinimumCharges(int minimumCharges) {
        this.minimumCharges = minimumCharges;
    }

    public Double getMinimumChargesPrice() {
        return minimumChargesPrice;
    }

    public void setMinimumChargesPrice(Double minimumChargesPrice) {
        this.minimumChargesPrice = minimumChargesPrice;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getShiftName() {
        return shiftName;
    }

    public void setShiftName(int shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * Returns the live list, not a copy; adding or removing items through it changes this bill
     * directly.
     */
    public List<BillingItemsById> getBillingItemsById() {
        return billingItemsById;
    }

    /**
     * Replaces the list reference; passing null clears it back to the initial state.
     */
    public void setBillingItemsById(List<BillingItemsById> billingItemsById) {
        this.billingItemsById = billingItemsById;
    }

    /**
     * Same sharing rule as getBillingItemsById: the returned list is the stored one.
     */
    public List<BillingVoidServicesById> getBillingVoidServicesById() {
        return billingVoidServicesById;
    }

    public void setBillingVoidServicesById(List<BillingVoidServicesById> billingVoidServicesById) {
        this.billingVoidServicesById = billingVoidServicesById;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Same sharing rule: callers get the stored list and may see null.
     */
    public List<ItemRefundById> getItemRefundById() {
        return itemRefundById;
    }

    /**
     * Replaces the refund list reference, which may be null.
     */
    public void setItemRefundById(List<ItemRefundById> itemRefundById) {
        this.itemRefundById = itemRefundById;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null instead of throwing.
     * Nested lists show through their own toString.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other types are not; a null string
        // therefore prints as 'null' with quotes, e.g. clientMiddleName='null'.
        return "BillingNew{" +
                "id=" + id +
                ", adapterId=" + adapterId +
                ", priceType=" + priceType +
                ", billingNumber=" + billingNumber +
                ", orderNumber=" + orderNumber +
                ", refund=" + refund +
                ", haveMinimumCharge=" + haveMinimumCharge +
                ", tabletNumber=" + tabletNumber +
                ", orderTime='" + orderTime + '\'' +
                ", refundPrice=" + refundPrice +
                ", tax=" + tax +
                ", addedTax=" + addedTax +
                ", addedTaxPrice=" + addedTaxPrice +
                ", discount=" + discount +
                ", discountPrice=" + discountPrice +
                ", addedServicePrice=" + addedServicePrice +
                ", addedService=" + addedService +
                ", netPrice=" + netPrice +
                ", removeMinimumCharge=" + removeMinimumCharge +
                ", removeService=" + removeService +
                ", removeTax=" + removeTax +
                ", removeDiscount=" + removeDiscount +
                ", numberOfPersons=" + numberOfPersons +
                ", tableStats=" + tableStats +
                ", selfService=" + selfService +
                ", dateTime='" + dateTime + '\'' +
                ", clientFirstName='" + clientFirstName + '\'' +
                ", clientMiddleName='" + clientMiddleName + '\'' +
                ", clientLastName='" + clientLastName + '\'' +
                ", clientPhoneNumber='" + clientPhoneNumber + '\'' +
                ", clientAddress='" + clientAddress + '\'' +
                ", clientComment='" + clientComment + '\'' +
                ", clientOrderNote='" + clientOrderNote + '\'' +
                ", clientCuntryCode='" + clientCuntryCode + '\'' +
                ", clientId=" + clientId +
                ", setDefuletItemOnthisAdapter=" + setDefuletItemOnthisAdapter +
                ", gridViewPossions=" + gridViewPossions +
                ", minimumCharges=" + minimumCharges +
                ", minimumChargesPrice=" + minimumChargesPrice +
                ", dayName='" + dayName + '\'' +
                ", shiftName=" + shiftName +
                ", billingItemsById=" + billingItemsById +
                ", billingVoidServicesById=" + billingVoidServicesById +
                ", userId=" + userId +
                ", paymentType=" + paymentType +
                ", cardNumber='" + cardNumber + '\'' +
                '}';
    }
}
