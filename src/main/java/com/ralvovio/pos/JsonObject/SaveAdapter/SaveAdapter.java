/*
 * Holds one saved order for Gson to convert to and from JSON. It carries prices and adjustment
 * flags, client details, day, shift and payment values, and two nested lists. The long constructor
 * fills every instance field except id, which stays 0 until setId runs or JSON supplies it.
 * Getters and setters store and return values exactly as given, with no checks or defaults, so
 * boxed Boolean and Double fields stay null until set while int fields start at 0. toString prints
 * every instance field, including both lists.
 */
package com.ralvovio.pos.JsonObject.SaveAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAdapter  {
    /**
     * id is not a parameter of the long constructor, so objects built with it carry id 0 until
     * setId is called or the JSON holds an id key.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * This list starts as null, not as an empty list, and Gson leaves it null when the key is
     * missing from the JSON. Code that iterates it must check for null first; the same holds for
     * saveVoidServicesById below.
     */
    @Expose
    @SerializedName("saveItemsById")
    private List<SaveItemsById> saveItemsById = null;
    @Expose
    @SerializedName("saveVoidServicesById")
    private List<SaveVoidServicesById> saveVoidServicesById = null;

    @Expose
    @SerializedName("adapterId")
    private int adapterId;
    @Expose
    @SerializedName("priceType")
    private int priceType;

    @Expose
    @SerializedName("billingNumber")
    private int billingNumber;
    @Expose
    @SerializedName("orderNumber")
    private int orderNumber;
    /**
     * Boxed, so it has three states: true, false, or null when unset. Unboxing a null, as in if
     * (getRefund()), throws NullPointerException; every Boolean field in this class behaves the
     * same way.
     */
    @Expose
    @SerializedName("refund")
    private Boolean refund;
    @Expose
    @SerializedName("haveMinimumCharge")
    private Boolean haveMinimumCharge;
    @Expose
    @SerializedName("tabletNumber")
    private int tabletNumber;
    /**
     * orderTime, dateTime and dayName are plain Strings. Gson copies them unparsed and no format
     * is checked here, so any date pattern must be agreed between the code that fills them and the
     * code that reads them.
     */
    @Expose
    @SerializedName("orderTime")
    private String orderTime;
    /**
     * A boxed Double that stays null until assigned. Arithmetic such as netPrice - refundPrice
     * unboxes both operands and throws NullPointerException if either is null.
     */
    @Expose
    @SerializedName("refundPrice")
    private Double refundPrice;
    @Expose
    @SerializedName("tax")
    private Double tax;
    @Expose
    @SerializedName("addedTax")
    private Boolean addedTax;
    @Expose
    @SerializedName("addedTaxPrice")
    private Double addedTaxPrice;
    @Expose
    @SerializedName("discount")
    private Boolean discount;
    @Expose
    @SerializedName("discountPrice")
    private Double discountPrice;
    @Expose
    @SerializedName("addedServicePrice")
    private Double addedServicePrice;
    @Expose
    @SerializedName("addedService")
    private Boolean addedService;
    @Expose
    @SerializedName("netPrice")
    private Double netPrice;
    @Expose
    @SerializedName("removeMinimumCharge")
    private Boolean removeMinimumCharge;
    @Expose
    @SerializedName("removeService")
    private Boolean removeService;
    @Expose
    @SerializedName("removeTax")
    private Boolean removeTax;
    @Expose
    @SerializedName("removeDiscount")
    private Boolean removeDiscount;
    @Expose
    @SerializedName("numberOfPersons")
    private int numberOfPersons;
    @Expose
    @SerializedName("tableStats")
    private int tableStats;
    @Expose
    @SerializedName("selfService")
    private Boolean selfService;
    @Expose
    @SerializedName("dateTime")
    private String dateTime;
    @Expose
    @SerializedName("clientFirstName")
    private String clientFirstName;
    @Expose
    @SerializedName("clientMiddleName")
    private String clientMiddleName;
    @Expose
    @SerializedName("clientLastName")
    private String clientLastName;
    @Expose
    @SerializedName("clientPhoneNumber")
    private String clientPhoneNumber;
    @Expose
    @SerializedName("clientAddress")
    private String clientAddress;
    @Expose
    @SerializedName("clientComment")
    private String clientComment;
    @Expose
    @SerializedName("clientOrderNote")
    private String clientOrderNote;
    @Expose
    @SerializedName("clientCuntryCode")
    private String clientCuntryCode;
    @Expose
    @SerializedName("clientId")
    private int clientId;
    @Expose
    @SerializedName("setDefuletItemOnthisAdapter")
    private Boolean setDefuletItemOnthisAdapter;
    @Expose
    @SerializedName("gridViewPossions")
    private int gridViewPossions;
    /**
     * This is an int, separate from the Double minimumChargesPrice below. The constructor sets the
     * two independently and nothing here links them.
     */
    @Expose
    @SerializedName("minimumCharges")
    private int minimumCharges;
    @Expose
    @SerializedName("minimumChargesPrice")
    private Double minimumChargesPrice;
    @Expose
    @SerializedName("dayName")
    private String dayName;

    /**
     * An int, so it reads 0 when neither the constructor nor the JSON supplied it.
     */
    @Expose
    @SerializedName("shiftName")
    private int shiftName;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("paymentType")
    private int paymentType;

    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;
    private static final long serialVersionUID = 6596573672313467115L;

    /**
     * Gson creates the object through this no-arg constructor when one exists. The field
     * initialisers therefore run, and both lists start as null before JSON values are copied in.
     */
    public SaveAdapter() {
    }

    /**
     * The parameter order differs from the field order: the two lists come after shiftName,
     * followed by userId, paymentType and cardNumber. Many neighbouring parameters share a type
     * (Boolean, Double, String), so swapping two of them still compiles; check argument positions
     * against this signature when adding a caller.
     */
    public SaveAdapter(int adapterId, int priceType, int billingNumber, int orderNumber, Boolean refund, Boolean haveMinimumCharge, int tabletNumber, String orderTime, Double refundPrice, Double tax, Boolean addedTax, Double addedTaxPrice, Boolean discount, Double discountPrice, Double addedServicePrice, Boolean addedService, Double netPrice, Boolean removeMinimumCharge, Boolean removeService, Boolean removeTax, Boolean removeDiscount, int numberOfPersons, int tableStats, Boolean selfService, String dateTime, String clientFirstName, String clientMiddleName, String clientLastName, String clientPhoneNumber, String clientAddress, String clientComment, String clientOrderNote, String clientCuntryCode, int clientId, Boolean setDefuletItemOnthisAdapter, int gridViewPossions, int minimumCharges, Double minimumChargesPrice, String dayName, int shiftName, List<SaveItemsById> saveItemsById, List<SaveVoidServicesById> saveVoidServicesById,int userId , int paymentType,String cardNumber) {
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
        // Stores the caller's list object itself. Later changes the caller makes to that list show
        // up in this object and in toString.
        this.saveItemsById = saveItemsById;
        this.saveVoidServicesById = saveVoidServicesById;
        this.userId = userId;
        this.paymentType = paymentType;
        this.cardNumber = cardNumber;
    }

    /**
     * Returns 0 for an object made by either constructor until setId runs or deserialised JSON
     * sets it.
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
     * May return null. Boolean.TRUE.equals(getRefund()) tests it without the unboxing exception.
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
     * Returns whatever was stored. Nothing in this class computes it from the tax, discount,
     * service or minimum-charge values, so keeping these consistent is up to the code that sets
     * them.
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
     * The get prefix applied to a field that already begins with set gives this accessor name.
     * Gson reads and writes the field directly, so the JSON key stays setDefuletItemOnthisAdapter
     * regardless of accessor names.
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
     * Returns the stored reference, not a copy, and it may be null. Adding to the returned list
     * changes this object.
     */
    public List<SaveItemsById> getSaveItemsById() {
        return saveItemsById;
    }

    public void setSaveItemsById(List<SaveItemsById> saveItemsById) {
        this.saveItemsById = saveItemsById;
    }

    public List<SaveVoidServicesById> getSaveVoidServicesById() {
        return saveVoidServicesById;
    }

    /**
     * Accepts null as well as a list. The given list is kept by reference, so later edits to it by
     * the caller are visible here.
     */
    public void setSaveVoidServicesById(List<SaveVoidServicesById> saveVoidServicesById) {
        this.saveVoidServicesById = saveVoidServicesById;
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
     * Builds the text by concatenation. String fields are wrapped in single quotes, so an unset
     * one prints as 'null'. Ints print bare, unset boxed Booleans and Doubles print null, and each
     * list prints through its own toString or as null. For example, a new SaveAdapter() begins
     * SaveAdapter{id=0, adapterId=0, priceType=0.
     */
    @Override
    public String toString() {
        return "SaveAdapter{" +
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
                ", saveItemsById=" + saveItemsById +
                ", saveVoidServicesById=" + saveVoidServicesById +
                ", userId=" + userId +
                ", paymentType=" + paymentType +
                ", cardNumber='" + cardNumber + '\'' +
                '}';
    }
}
