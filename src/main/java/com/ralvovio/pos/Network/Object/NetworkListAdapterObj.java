/*
 * Holds a plain serializable copy of one order taken from a RecyclerAdapterItem: prices, tax,
 * discount, service and minimum-charge settings, table and client details, and the ordered items
 * with their extras. setFromListAdapterItem fills the fields from a live adapter item, and
 * restToListAdapterItem builds a fresh RecyclerAdapterItem from them, which needs a Context
 * because the adapter item's constructor takes one. Both directions rebuild the item list entry by
 * entry, so ItemListObj and ExtraItemObj instances are never shared between the two objects.
 * itemListDefault and servicesVoidedList, by contrast, are handed across as the same list
 * references. All other members are getters and setters that assign or return a field with no
 * checks.
 */
package com.ralvovio.pos.Network.Object;

import android.content.Context;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.JsonObject.Item.Item2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This Class for send order thro network.
 */
public class NetworkListAdapterObj implements Serializable {
    /**
     * Java serialization compares this value when reading a stream, and a stream written with a
     * different value fails with InvalidClassException. Writer and reader must therefore carry a
     * class with the same number, and changing it makes streams written earlier unreadable.
     */
    private static final long serialVersionUID = 2118321053054108471L;
    /**
     * Starts at 0 and is overwritten by setFromListAdapterItem. restToListAdapterItem passes it
     * both to the RecyclerAdapterItem constructor and again to setAdapterId.
     */
    private int AdapterId = 0;
    private int PriceType;
    private int BillingNumber;
    private boolean Refund;
    private boolean HaveMinimumCharge;
    private int TabletNumber;
    private String OrderTime;
    /**
     * TotalPrice, Tax and NetPrice are boxed Doubles that stay null until set, while
     * AddedServicePrice below starts at 0.0. Both conversion methods pass them along without any
     * null check.
     */
    private Double TotalPrice;
    private Double Tax;
    private boolean addedTax;
    private double addedTaxPrice;
    private boolean Discount = false;
    /**
     * This 0.2 lasts only until setFromListAdapterItem overwrites it. An instance made with the
     * no-arg constructor and restored without that call hands 0.2 to setDiscountPrice on the
     * rebuilt adapter item.
     */
    private double DiscountPrice = 0.2;
    private Double AddedServicePrice = 0.0;
    /**
     * Has no access modifier, so classes in this package can read or write it directly without
     * going through setAddedService.
     */
    boolean AddedService;
    private Double NetPrice;
    private boolean RemoveMinimumCharge;
    private boolean RemoveService;
    private boolean RemoveTax;
    /**
     * Neither conversion method reads or writes this flag. It stays false unless setRemoveDiscount
     * is called, and only toString ever shows it.
     */
    private boolean RemoveDiscount;
    private int NumberOfPersons;
    private int TableStats;
    /**
     * Holds rebuilt copies, never the source's own ItemListObj instances. It is null until
     * setFromListAdapterItem or setItemList runs, and restToListAdapterItem replaces a null with
     * an empty list.
     */
    private ArrayList<ItemListObj> itemList;
    /**
     * Has no getter or setter of its own here. It is filled only by setFromListAdapterItem and
     * read only by restToListAdapterItem, in both cases as the same list reference.
     */
    private List<Item2> itemListDefault;
    private boolean isSelfService = false;
    private String DateTime;

    private String clientFirstName;
    private String clientMiddleName;
    private String clientLastName;
    private String clientPhoneNumber;
    private String clientAddress;
    private String clientComment;
    private String clientOrderNote;
    private String clientCuntryCode;
    private int clientId;

    private boolean isSetDefuletItemOnthisAdapter = false;

    /**
     * Starts at -1 and keeps that value only until setFromListAdapterItem copies the source's
     * value.
     */
    private int GridViewPossions = -1;

    private int minimumCharges = 0;
    private double minimumChargesPrice = 0;
    /**
     * Is not assigned by either conversion method and is left out of toString. It carries a value
     * only when setOrderNumber is called.
     */
    private int OrderNumber;

    /**
     * The empty list here is replaced by setFromListAdapterItem with the source's own list
     * instance. From then on, changes made to that list through the adapter item also show here.
     */
    private List<ServicesVoidedObj> servicesVoidedList = new ArrayList<>();

    /**
     * Leaves every field at its declared default. Callers fill the object through
     * setFromListAdapterItem or the individual setters.
     */
    public NetworkListAdapterObj() {
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getAdapterId() {
        return AdapterId;
    }

    public void setAdapterId(int adapterId) {
        AdapterId = adapterId;
    }

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    public int getBillingNumber() {
        return BillingNumber;
    }

    public void setBillingNumber(int billingNumber) {
        BillingNumber = billingNumber;
    }

    public boolean isRefund() {
        return Refund;
    }

    public void setRefund(boolean refund) {
        Refund = refund;
    }

    public boolean isHaveMinimumCharge() {
        return HaveMinimumCharge;
    }

    public void setHaveMinimumCharge(boolean haveMinimumCharge) {
        HaveMinimumCharge = haveMinimumCharge;
    }

    public int getTabletNumber() {
        return TabletNumber;
    }

    public void setTabletNumber(int tabletNumber) {
        TabletNumber = tabletNumber;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        TotalPrice = totalPrice;
    }

    public Double getTax() {
        return Tax;
    }

    public void setTax(Double tax) {
        Tax = tax;
    }

    public boolean isAddedTax() {
        return addedTax;
    }

    public void setAddedTax(boolean addedTax) {
        this.addedTax = addedTax;
    }

    public double getAddedTaxPrice() {
        return addedTaxPrice;
    }

    public void setAddedTaxPrice(double addedTaxPrice) {
        this.addedTaxPrice = addedTaxPrice;
    }

    public boolean isDiscount() {
        return Discount;
    }

    public void setDiscount(boolean discount) {
        Discount = discount;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public Double getAddedServicePrice() {
        return AddedServicePrice;
    }

    public void setAddedServicePrice(Double addedServicePrice) {
        AddedServicePrice = addedServicePrice;
    }

    public boolean isAddedService() {
        return AddedService;
    }

    public void setAddedService(boolean addedService) {
        AddedService = addedService;
    }

    public Double getNetPrice() {
        return NetPrice;
    }

    public void setNetPrice(Double netPrice) {
        NetPrice = netPrice;
    }

    public boolean isRemoveMinimumCharge() {
        return RemoveMinimumCharge;
    }

    public void setRemoveMinimumCharge(boolean removeMinimumCharge) {
        RemoveMinimumCharge = removeMinimumCharge;
    }

    public boolean isRemoveService() {
        return RemoveService;
    }

    public void setRemoveService(boolean removeService) {
        RemoveService = removeService;
    }

    public boolean isRemoveTax() {
        return RemoveTax;
    }

    public void setRemoveTax(boolean removeTax) {
        RemoveTax = removeTax;
    }

    public boolean isRemoveDiscount() {
        return RemoveDiscount;
    }

    public void setRemoveDiscount(boolean removeDiscount) {
        RemoveDiscount = removeDiscount;
    }

    public int getNumberOfPersons() {
        return NumberOfPersons;
    }

    public void setNumberOfPersons(int numberOfPersons) {
        NumberOfPersons = numberOfPersons;
    }

    public int getTableStats() {
        return TableStats;
    }

    public void setTableStats(int tableStats) {
        TableStats = tableStats;
    }

    public ArrayList<ItemListObj> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ItemListObj> itemList) {
        this.itemList = itemList;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean selfService) {
        isSelfService = selfService;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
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

    public boolean isSetDefuletItemOnthisAdapter() {
        return isSetDefuletItemOnthisAdapter;
    }

    public void setSetDefuletItemOnthisAdapter(boolean setDefuletItemOnthisAdapter) {
        isSetDefuletItemOnthisAdapter = setDefuletItemOnthisAdapter;
    }

    public int getGridViewPossions() {
        return GridViewPossions;
    }

    public void setGridViewPossions(int gridViewPossions) {
        GridViewPossions = gridViewPossions;
    }

    public int getMinimumCharges() {
        return minimumCharges;
    }

    public void setMinimumCharges(int minimumCharges) {
        this.minimumCharges = minimumCharges;
    }

    public double getMinimumChargesPrice() {
        return minimumChargesPrice;
    }

    public void setMinimumChargesPrice(double minimumChargesPrice) {
        this.minimumChargesPrice = minimumChargesPrice;
    }

    public List<ServicesVoidedObj> getServicesVoidedList() {
        return servicesVoidedList;
    }

    public void setServicesVoidedList(List<ServicesVoidedObj> servicesVoidedList) {
        this.servicesVoidedList = servicesVoidedList;
    }

    /**
     * Copies each listed field from the adapter item by plain assignment, then rebuilds the item
     * list. The source's getItemList must not return null; otherwise the for-each throws
     * NullPointerException after all the scalar fields above have already been overwritten, and
     * itemList keeps its previous value. RemoveDiscount and OrderNumber are not touched here.
     */
    public void setFromListAdapterItem(RecyclerAdapterItem listAdapterItem)
    {
        this.AdapterId = listAdapterItem.getAdapterId();
        this.PriceType = listAdapterItem.getPriceType();
        this.BillingNumber = listAdapterItem.getBillingNumber();
        this.Refund = listAdapterItem.isRefund();
        this.HaveMinimumCharge = listAdapterItem.isHaveMinimumCharge();
        this.TabletNumber = listAdapterItem.getTabletNumber();
        this.OrderTime = listAdapterItem.getOrderTime();
        this.TotalPrice = listAdapterItem.getTotalPrice();
        this.Tax = listAdapterItem.getTax();
        this.setAddedTaxPrice(listAdapterItem.getAddedTaxPrice());
        this.setAddedTax(listAdapterItem.isAddedTax());
        this.Discount = listAdapterItem.isDiscount();
        this.DiscountPrice = listAdapterItem.getDiscountPrice();
        this.AddedService = listAdapterItem.isAddedService();
        this.AddedServicePrice = listAdapterItem.getAddedServicePrice();
        this.NetPrice = listAdapterItem.getNetPrice();
        this.RemoveMinimumCharge = listAdapterItem.isRemoveMinimumCharge();
        this.RemoveService = listAdapterItem.isRemoveService();
        this.RemoveTax = listAdapterItem.isRemoveTax();

        this.NumberOfPersons = listAdapterItem.getNumberOfPersons();
        this.TableStats=listAdapterItem.getTableStats();
        // Taken as the same reference, not rebuilt, so this snapshot and the adapter item point at
        // one list of Item2 until the object is serialized.
        this.itemListDefault = listAdapterItem.getItemListDefault();
        this.isSelfService = listAdapterItem.isSelfService();
        this.DateTime=listAdapterItem.getDateTime();

        this.minimumCharges = listAdapterItem.getMinimumCharges();
        this.minimumChargesPrice = listAdapterItem.getMinimumChargesPrice();

        // Also taken by reference. If the source returns null, this field becomes null and
        // replaces the empty list it started with.
        this.servicesVoidedList = listAdapterItem.getServicesVoidedList();
        this.clientFirstName = listAdapterItem.getClientFirstName();
        this.clientMiddleName = listAdapterItem.getClientMiddleName();
        this.clientLastName = listAdapterItem.getClientLastName();
        this.clientPhoneNumber = listAdapterItem.getClientPhoneNumber();
        this.clientAddress = listAdapterItem.getClientAddress();
        this.clientComment = listAdapterItem.getClientComment();
        this.clientOrderNote = listAdapterItem.getClientOrderNote();
        this.clientCuntryCode = listAdapterItem.getClientCuntryCode();
        this.clientId = listAdapterItem.getClientId();

        this.isSetDefuletItemOnthisAdapter = listAdapterItem.isSetDefuletItemOnthisAdapter();
        this.GridViewPossions = listAdapterItem.getGridViewPossions();

        {
            // A new list receives new ItemListObj entries. Later edits to the adapter item's
            // entries therefore do not change what this snapshot holds, and the reverse is also
            // true.
            ArrayList<ItemListObj> list = new ArrayList<>();
            ItemListObj itemListObj;
            for(ItemListObj obj : listAdapterItem.getItemList())
            {
                itemListObj = new ItemListObj();
                itemListObj.Description = obj.Description;
                itemListObj.ItemId = obj.ItemId;
                itemListObj.Price = obj.Price;
                itemListObj.Quantity = obj.Quantity;
                itemListObj.Position = obj.Position;
                itemListObj.isNewItem = obj.isNewItem;
                itemListObj.PriceOnOneItem = obj.PriceOnOneItem;
                itemListObj.HaveExtra = obj.HaveExtra;
                itemListObj.isDefaultItem = obj.isDefaultItem;
                // Printers is assigned as is, so whatever object it refers to is shared with the
                // source entry rather than cloned.
                itemListObj.Printers = obj.Printers;
                itemListObj.WareHouseType = obj.WareHouseType;
                ExtraItemObj nobj;
                // The source entry's ExtraItemsList must be non-null or this loop throws. The add
                // at the end of the loop also relies on a newly constructed ItemListObj already
                // having a non-null ExtraItemsList.
                for(ExtraItemObj eObj : obj.ExtraItemsList) {
                    nobj = new ExtraItemObj();
                    nobj.setDescription(eObj.getDescription());
                    nobj.setItemId(eObj.getItemId());
                    nobj.setPrice(eObj.getPrice());
                    nobj.setQuantity(eObj.getQuantity());
                    nobj.setOrnQuantity(eObj.getOrnQuantity());
                    nobj.setPriceOnOneItem(eObj.getPriceOnOneItem());
                    nobj.setPosition(eObj.getPosition());
                    nobj.setStockQty(eObj.getStockQty());
                    nobj.setWareHouseType(eObj.getWareHouseType());
                    itemListObj.ExtraItemsList.add(nobj);
                }
                // Entries and extras are appended in source order. For example, a source of two
                // items, the first with three extras, yields two new entries, the first holding
                // three new extras, with list order and Position values both matching the source.
                list.add(itemListObj);
            }
            // The list is installed only after every entry has been built, so an exception inside
            // the loops leaves the earlier itemList in place.
            this.setItemList(list);
        }

    }

    /**
     * Creates a new RecyclerAdapterItem on every call and copies every field that
     * setFromListAdapterItem fills, except RemoveDiscount. Because the item list is rebuilt again
     * here, restoring the same snapshot twice gives two adapter items whose ItemListObj entries
     * are independent of each other and of this object.
     */
    public RecyclerAdapterItem  restToListAdapterItem(Context context)
    {
        // The constructor already receives the price type, refund flag, tablet number, number of
        // persons and adapter id. The setters that follow apply those same values again, alongside
        // all the other fields.
        RecyclerAdapterItem objRecyclerAdapterItem = new RecyclerAdapterItem(context, this.getPriceType(), this.isRefund(), this.getTabletNumber() , this.getNumberOfPersons() , this.AdapterId);
        // The second argument is passed through unchanged.
        objRecyclerAdapterItem.setAdapterId(this.getAdapterId() , "A11");
        objRecyclerAdapterItem.setPriceType(this.getPriceType());
        objRecyclerAdapterItem.setBillingNumber(this.getBillingNumber());
        objRecyclerAdapterItem.setRefund(this.isRefund());
        objRecyclerAdapterItem.setHaveMinimumCharge(this.isHaveMinimumCharge());
        objRecyclerAdapterItem.setTabletNumber(this.getTabletNumber());
        objRecyclerAdapterItem.setOrderTime(this.getOrderTime());
        objRecyclerAdapterItem.setTotalPrice(this.getTotalPrice());
        objRecyclerAdapterItem.setTax(this.getTax());
        objRecyclerAdapterItem.setAddedTaxPrice(this.addedTaxPrice);
        objRecyclerAdapterItem.setAddedTax(this.addedTax);
        objRecyclerAdapterItem.setDiscount(this.isDiscount());
        objRecyclerAdapterItem.setDiscountPrice(this.getDiscountPrice());
        objRecyclerAdapterItem.setAddedService(this.isAddedService());
        objRecyclerAdapterItem.setAddedServicePrice(this.getAddedServicePrice());
        objRecyclerAdapterItem.setNetPrice(this.getNetPrice());
        objRecyclerAdapterItem.setRemoveMinimumCharge(this.isRemoveMinimumCharge());
        objRecyclerAdapterItem.setRemoveService(this.isRemoveService());
        objRecyclerAdapterItem.setRemoveTax(this.isRemoveTax());

        objRecyclerAdapterItem.setNumberOfPersons(this.getNumberOfPersons());
        objRecyclerAdapterItem.setTableStats(this.getTableStats());
        // Passed by reference, as servicesVoidedList is below. Two adapter items restored from one
        // snapshot share these two list instances.
        objRecyclerAdapterItem.setItemListDefault(this.itemListDefault);
        objRecyclerAdapterItem.setSelfService(this.isSelfService);
        objRecyclerAdapterItem.setDateTime(this.getDateTime());

        objRecyclerAdapterItem.setMinimumCharges(this.minimumCharges);
        objRecyclerAdapterItem.setMinimumChargesPrice(this.minimumChargesPrice);

        objRecyclerAdapterItem.setServicesVoidedList(this.servicesVoidedList);

        objRecyclerAdapterItem.setClientFirstName(this.clientFirstName);
        objRecyclerAdapterItem.setClientMiddleName(this.clientMiddleName);
        objRecyclerAdapterItem.setClientLastName(this.clientLastName);
        objRecyclerAdapterItem.setClientPhoneNumber(this.clientPhoneNumber);
        objRecyclerAdapterItem.setClientAddress(this.clientAddress);
        objRecyclerAdapterItem.setClientComment(this.clientComment);
        objRecyclerAdapterItem.setClientOrderNote(this.clientOrderNote);
        objRecyclerAdapterItem.setClientCuntryCode(this.clientCuntryCode);
        objRecyclerAdapterItem.setClientId(this.clientId);

        objRecyclerAdapterItem.setSetDefuletItemOnthisAdapter(this.isSetDefuletItemOnthisAdapter);
        objRecyclerAdapterItem.setGridViewPossions(this.GridViewPossions);
        {
            ArrayList<ItemListObj> list = new ArrayList<>();
            ItemListObj itemListObj;
            // This changes the snapshot itself: after the call, getItemList returns an empty list
            // instead of null, and a snapshot with no items restores to an adapter item with an
            // empty item list.
            if (this.itemList == null)
                this.itemList = new ArrayList<>();
            for(ItemListObj obj : this.itemList)
            {
                itemListObj = new ItemListObj();
                itemListObj.Description = obj.Description;
                itemListObj.ItemId = obj.ItemId;
                itemListObj.Price = obj.Price;
                itemListObj.Quantity = obj.Quantity;
                itemListObj.Position = obj.Position;
                itemListObj.isNewItem = obj.isNewItem;
                itemListObj.PriceOnOneItem = obj.PriceOnOneItem;
                itemListObj.HaveExtra = obj.HaveExtra;
                itemListObj.isDefaultItem = obj.isDefaultItem;
                itemListObj.Printers = obj.Printers;
                itemListObj.WareHouseType = obj.WareHouseType;
                ExtraItemObj nobj;
                // Has the same requirements as the copy in setFromListAdapterItem: each entry's
                // ExtraItemsList must be non-null, and a newly constructed ItemListObj must come
                // with a list to add to.
                for(ExtraItemObj eObj : obj.ExtraItemsList) {
                    nobj = new ExtraItemObj();
                    nobj.setDescription(eObj.getDescription());
                    nobj.setItemId(eObj.getItemId());
                    nobj.setPrice(eObj.getPrice());
                    nobj.setQuantity(eObj.getQuantity());
                    nobj.setOrnQuantity(eObj.getOrnQuantity());
                    nobj.setPriceOnOneItem(eObj.getPriceOnOneItem());
                    nobj.setPosition(eObj.getPosition());
                    nobj.setStockQty(eObj.getStockQty());
                    nobj.setWareHouseType(eObj.getWareHouseType());
                    itemListObj.ExtraItemsList.add(nobj);
                }
                list.add(itemListObj);
            }
            // Receives a freshly built list, so editing the restored adapter item's items leaves
            // this snapshot unchanged.
            objRecyclerAdapterItem.setItemList(list);
        }
        return objRecyclerAdapterItem;
    }

    /**
     * Builds a one-line dump by string concatenation. Most string fields are wrapped in single
     * quotes, and a null one prints as 'null'. clientPhoneNumber and clientCuntryCode are printed
     * without quotes. The lists print through their elements' own toString, and OrderNumber is
     * left out.
     */
    @Override
    public String toString() {
        return "NetworkListAdapterObj{" +
                "AdapterId=" + AdapterId +
                ", PriceType=" + PriceType +
                ", BillingNumber=" + BillingNumber +
                ", Refund=" + Refund +
                ", HaveMinimumCharge=" + HaveMinimumCharge +
                ", TabletNumber=" + TabletNumber +
                ", OrderTime='" + OrderTime + '\'' +
                ", TotalPrice=" + TotalPrice +
                ", Tax=" + Tax +
                ", addedTax=" + addedTax +
                ", addedTaxPrice=" + addedTaxPrice +
                ", Discount=" + Discount +
                ", DiscountPrice=" + DiscountPrice +
                ", AddedServicePrice=" + AddedServicePrice +
                ", AddedService=" + AddedService +
                ", NetPrice=" + NetPrice +
                ", RemoveMinimumCharge=" + RemoveMinimumCharge +
                ", RemoveService=" + RemoveService +
                ", RemoveTax=" + RemoveTax +
                ", RemoveDiscount=" + RemoveDiscount +
                ", NumberOfPersons=" + NumberOfPersons +
                ", TableStats=" + TableStats +
                ", itemList=" + itemList +
                ", itemListDefault=" + itemListDefault +
                ", isSelfService=" + isSelfService +
                ", DateTime='" + DateTime + '\'' +
                ", clientFirstName='" + clientFirstName + '\'' +
                ", clientMiddleName='" + clientMiddleName + '\'' +
                ", clientLastName='" + clientLastName + '\'' +
                ", clientPhoneNumber=" + clientPhoneNumber +
                ", clientAddress='" + clientAddress + '\'' +
                ", clientComment='" + clientComment + '\'' +
                ", clientOrderNote='" + clientOrderNote + '\'' +
                ", clientCuntryCode=" + clientCuntryCode +
                ", clientId=" + clientId +
                ", isSetDefuletItemOnthisAdapter=" + isSetDefuletItemOnthisAdapter +
                ", GridViewPossions=" + GridViewPossions +
                ", minimumCharges=" + minimumCharges +
                ", minimumChargesPrice=" + minimumChargesPrice +
                ", servicesVoidedList=" + servicesVoidedList +
                '}';
    }
}
