/*
 * Keeps one bill as a list of ItemListObj lines and shows each line as a row with description,
 * quantity and price columns and two buttons. Lines enter through AddItemByQty, AddItemByPrice,
 * editItem and the default-item routines that the constructors run from Config. Each line is
 * priced from the item's price for the adapter's PriceType. The add methods and the row buttons
 * compare catalog stock of stock-tracked products (warehouse type 1) with the units already on the
 * bill's new lines. updateStockAndUpdateNewItem passes new stock-tracked lines on and marks every
 * line old, refund filters compare the lines with a snapshot, and cloneObj deep-copies the bill.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

import android.app.FragmentManager;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemRefundObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.ArryListNetWork;
import com.ralvovio.pos.DialogFragment.NoteAndExtraDialog.NoteAndExtraDialogFragment;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Besides its rows, the adapter carries the bill's header state: client, table, tax, service,
 * discount and refund flags. The same instance is treated as the bill itself, as the long-click
 * handler and cloneObj show.
 */
public class RecyclerAdapterItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    private String CardNumber;
   private int PaymentType;
    /**
     * Set by the table constructor or the setter. setPending sends it in the PendingObject and
     * cloneObj copies it.
     */
    int TabletNumber ;
    int NumberOfPersons;

    String OrderTime ;
  /**
   * Filled from Config by every constructor except the two-argument one, which leaves false and
   * 0.0.
   */
  private   boolean addedTax;
  private   double addedTaxPrice;
     int TableStats;

    public Context getContext() {
        return context;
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

    public String getClientFirstName() {
        return clientFirstName;
    }

    public void setClientFirstName(String clientFirstName) {
        this.clientFirstName = clientFirstName;
    }

    String clientFirstName;

    public String getClientMiddleName() {
        return clientMiddleName;
    }

    public List<ServicesVoidedObj> getServicesVoidedList() {
        return servicesVoidedList;
    }

    public void setServicesVoidedList(List<ServicesVoidedObj> servicesVoidedList) {
        this.servicesVoidedList = servicesVoidedList;
    }

    /**
     * Starts empty. cloneObj hands the clone this same list object, so a service voided on either
     * bill shows on both.
     */
    List<ServicesVoidedObj> servicesVoidedList = new ArrayList<>();
    String clientMiddleName;

    public void setClientMiddleName(String clientMiddleName) {
        this.clientMiddleName = clientMiddleName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public void setClientLastName(String clientLastName) {
        this.clientLastName = clientLastName;
    }

    String clientLastName;

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    String clientPhoneNumber;

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    String clientAddress;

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

    String clientOrderNote;
    String clientComment;
    int clientId;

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

    /**
     * Zero until a constructor with PriceType 2 copies the Config values or a setter runs.
     */
    private int minimumCharges = 0;
    private double minimumChargesPrice = 0.0;



    private static final long serialVersionUID = 8538193942132513213L;
    /**
     * Passed to every constructor through setAdapterId, which logs it with a tag naming the
     * constructor. cloneObj keeps the source's id.
     */
    private int AdapterId =  0;


    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    private int OrderNumber;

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

    String clientCuntryCode;

    /**
     * Picks the extra's price for the adapter's PriceType with the same 1 to 6 mapping as
     * getPrice. Any other type leaves 0.0, as with the two-argument constructor, whose PriceType
     * is 0.
     */
    private Double getPriceExtra(NoteAndExtra2 noteAndExtra2) {
        Double priceExtra = 0.0;
        switch (getPriceType()) {
            case 1:
                priceExtra = noteAndExtra2.getPriceTakeAway();
                break;
            case 2:
                priceExtra = noteAndExtra2.getPriceTable();
                break;
            case 3:
                priceExtra = noteAndExtra2.getPriceOnDial();
                break;
            case 4:
                priceExtra = noteAndExtra2.getPriceDelivery();
                break;
            case 5:
                priceExtra = noteAndExtra2.getPriceDriveThru();
                break;
            case 6:
                priceExtra = noteAndExtra2.getPriceOnline();
                break;
        }
        return priceExtra;
    }

    /**
     * Unit-price lookup for every line this adapter builds: 1 reads the take-away price, 2 table,
     * 3 on-dial, 4 delivery, 5 drive-thru and 6 online. Any other PriceType prices items at 0.0.
     * Lines keep the unit price they were built with in PriceOnOneItem, so a later PriceType
     * change reprices only lines that AddItemByQty or AddItemByPrice merge into.
     */
    private Double getPrice(Item2 item) {
        Double price = 0.0;
        switch (getPriceType()) {
            case 1:
                price = item.getPriceTakeAway();
                break;
            case 2:
                price = item.getPriceTable();
                break;
            case 3:
                price = item.getPriceOnDial();
                break;
            case 4:
                price = item.getPriceDelivery();
                break;
            case 5:
                price = item.getPriceDriveThru();
                break;
            case 6:
                price = item.getPriceOnline();
                break;
        }
        return price;
    }
    /**
     * Counts the units of one extra already held by this bill. It sums that extra's quantity
     * across new lines only, so lines marked old by updateStockAndUpdateNewItem or CheckIsNewItem
     * drop out. Example: two new lines holding the extra with 2 and 1 give 3.
     */
    private  Integer qetQtyNoteAndExtraForInventory(int itemI){
        int Quantity = 0;

        for(ItemListObj itemListObj :getItemList()){
            if(itemListObj.isNewItem){
                for(ExtraItemObj extraItemObj:itemListObj.ExtraItemsList){
                    if(extraItemObj.getItemId()  == itemI )
                        Quantity= Quantity+extraItemObj.getQuantity();
                }
            }
        }

        return  Quantity ;
    }
    /**
     * Counts the units of an item already on this bill's new lines; callers add the requested
     * quantity before comparing with stock. The id must be in Config's catalog, otherwise the
     * result is 0, and old lines are ignored. Example: new lines of the item with 2 and 3 units
     * give 5.
     */
    private  Integer qetQtyForInventory(int itemI){

       for(Item2 item2 : Config.getItemList()){
           if(item2.getId() == itemI ){
               int Quantity = 0;
               for(ItemListObj itemListObj : itemList){
                   if(itemListObj.ItemId == item2.getId() && itemListObj.isNewItem  )
                   Quantity= Quantity+itemListObj.Quantity;
               }

               Log.e("Quantity=", String.valueOf(Quantity) );
               return  Quantity ;
           }

       }



        return  0 ;
    }

    /**
     * Adds Qty units of an item. Without extras it merges into the first new, non-default,
     * extra-free line of the same item, or creates a line when none exists; with extras it always
     * creates a line. Stock-tracked items are refused with a toast when stock minus (new units +
     * Qty) is negative. Example: stock 5, 3 new units, Qty 3 gives 5 − 6 = −1, so nothing is
     * added.
     */
    public void AddItemByQty(Item2 item, int Qty, List<ExtraItemObj> extras) {
        // A null list becomes an empty one so the size tests below can run.
        if (extras == null)
            extras = new ArryListNetWork<>();

        if (extras.size() == 0) {
            boolean _thereInList = false;
            for (ItemListObj itm : itemList) {
                if (itm.ItemId == item.getId()
                        && !itm.HaveExtra
                        && !itm.isDefaultItem  && itm.isNewItem ) {
                    _thereInList = true;
                    // Counts every new unit of the item, this line included, so the test covers
                    // the whole bill and not just the merged line.
                    int Quantity =  qetQtyForInventory(itm.ItemId)+Qty;
                    if (item.getWareHouseType() != null){
                        if (item.getQty() - Quantity < 0&& item.getWareHouseType() == 1) {
                            Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                            // Leaves the loop with _thereInList already true, so a refused merge
                            // does not fall through to creating a separate line.
                            break;
                        }
                    }

                    itm.Quantity += Qty;
                    // Rebuilt from the full quantity at the current unit price. Example: 4 units
                    // at 2.5 give 10.0.
                    itm.Price = itm.Quantity * getPrice(item);
                    break;
                }
            }
            if (!_thereInList) {
                if (item.getWareHouseType() != null) {
                    if (item.getWareHouseType() == 1) {
                        int Quantity =  qetQtyForInventory(item.getId()) + Qty;
                        if (item.getWareHouseType() != null){
                            if (item.getQty() - Quantity < 0  &&item.getWareHouseType() == 1) {
                                Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }



                    }

                }
        
                AddNewItem(item, Qty, extras);
            }
        }
        // Runs only when extras were supplied. The branch above never adds to extras, so at most
        // one of the two branches acts.
        if (extras.size() != 0) {
            if (item.getWareHouseType() != null) {
                if (item.getWareHouseType() == 1) {
                    int Quantity =  qetQtyForInventory(item.getId()) + Qty;
                
                    // Lines with extras are never merged, so identical requests give separate
                    // lines. Each extra's own stock is tested later inside AddNewItem.
                    if (item.getQty() - Quantity < 0) {
                        Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }


            AddNewItem(item, Qty, extras);
        }
        

         
    }
/**
 * Number of whole units the amount buys, truncated. An amount below the unit price still gives 1.
 * Example: 25.0 / 10.0 gives 2, and 5.0 / 10.0 gives 1. A unit price of 0 also gives 1.
 */
private  int  getTotalQty(Double ItemPrice , Double PriceAddToItem){

            int total = 0;

              // Double division by zero gives Infinity or NaN instead of throwing, which lets the
              // zero case be corrected after the division.
              total = (Double.valueOf(ItemPrice / PriceAddToItem)).intValue();

        if(ItemPrice < PriceAddToItem || PriceAddToItem == 0)
            total =1;

            return  total;
}
    /**
     * Adds as many whole units as Price buys at the current unit price, using getTotalQty.
     * Example: 25.0 at a unit price of 10.0 gives 2 units. Without extras it merges or creates a
     * line as AddItemByQty does. With extras it tests stock once for the whole count, then calls
     * AddItemByQty once per unit, so each unit gets its own line.
     */
    public void AddItemByPrice(Item2 item, Double Price, List<ExtraItemObj> extras) {
        if (extras == null)
            extras = new ArryListNetWork<>();

        if (extras.size() == 0) {
            boolean _thereInList = false;
            for (ItemListObj itm : itemList) {
                if (itm.ItemId == item.getId()
                        && !itm.HaveExtra
                        && !itm.isDefaultItem && (itm.isNewItem )) {

                    _thereInList = true;

                    // The unit count depends on PriceType, so the same amount can buy different
                    // counts on bills of different types.
                    int TotalQty = getTotalQty(Price,getPrice(item));
                    if (item.getWareHouseType() != null) {
                        if (item.getWareHouseType() == 1) {
                            int Quantity =  qetQtyForInventory(itm.ItemId)+TotalQty;


                            // A shortage only shows the toast and leaves the line unchanged. The
                            // break below still marks the item as found, so no new line is created
                            // either.
                            if (item.getQty() - Quantity < 0) {

                                Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();


                            } else {
                                itm.Quantity += TotalQty;
                                itm.Price = itm.Quantity * getPrice(item);
                            }
                        } else {
                            itm.Quantity += TotalQty;
                            itm.Price = itm.Quantity * getPrice(item);
                        }
                    } else {
                        itm.Quantity += TotalQty;
                        itm.Price = itm.Quantity * getPrice(item);
                    }


                    break;
                }
            }
            if (!_thereInList) {
                int Qty = getTotalQty(Price,getPrice(item));
                if (item.getWareHouseType() != null && item.getWareHouseType() == 1) {
                    int Quantity =  qetQtyForInventory(item.getId())+ Qty;
                    
                    if (item.getQty() - Quantity < 0) {
                        Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                        return;
                    }


                }
        
                AddNewItem(item, Qty, extras);
            }
        }
        if (extras.size() != 0) {
            int Qty = getTotalQty(Price,getPrice(item));

            if (item.getWareHouseType()!= null &&item.getWareHouseType() == 1) {
                int Quantity =  qetQtyForInventory(item.getId())+ Qty;
                
                if (item.getWareHouseType() == 1 && item.getQty() - Quantity < 0) {
                    Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();

                    return;

                }
            }
            // Every call gets the same extras list, and AddNewItem puts that list's own
            // ExtraItemObj instances on each new line, so the lines made here share those extra
            // objects. Each call also repeats the stock test with Qty 1 against the lines added
            // before it.
            int i = 0;
            while (i < Qty) {
                AddItemByQty(item, 1, extras);
                i++;

            }

        }
           

         

    }

    /**
     * Appends a line flagged isDefaultItem and sets isSetDefuletItemOnthisAdapter. AddItemByQty
     * and AddItemByPrice never merge into default lines, and RemoveDefultItem can strip them while
     * they are still new. Position is the list size before the add, which is the line's index at
     * that moment.
     */
    private void AddNewDefaultItem(Item2 Item, int qty ) {
        ItemListObj itmRec = new ItemListObj();
        itmRec.ItemId = Item.getId();
        itmRec.Description = Item.getName();
        itmRec.Price = getPrice(Item) * qty;
        itmRec.Quantity = qty;
        itmRec.PriceOnOneItem = getPrice(Item);
        itmRec.Position = itemList.size();
        itmRec.isDefaultItem =true;
        itmRec.Printers = Item.getPrinters();
        itmRec.WareHouseType = Item.getWareHouseType();
        itemList.add(itmRec);
        isSetDefuletItemOnthisAdapter = true;
    }

    /**
     * Appends one line of Qty units at the current unit price, then attaches the extras one at a
     * time. Each extra is matched by id in Config's note-and-extra list. A stock-tracked extra
     * whose stock minus (new units + its quantity) is negative is left off with a toast, but the
     * item line is still added. An extra not found in Config is attached without a test.
     */
    private void AddNewItem(Item2 item, int Qty, List<ExtraItemObj> extras) {
        ItemListObj itmRec = new ItemListObj();
        itmRec.ItemId = item.getId();
        itmRec.Description = item.getName();
        itmRec.Price = getPrice(item) * Qty;
        itmRec.Quantity = Qty;
        itmRec.PriceOnOneItem = getPrice(item);
        itmRec.Printers = item.getPrinters();
        itmRec.Position = itemList.size();
        itmRec.WareHouseType = item.getWareHouseType();
        // Catalog stock as seen when the line was made; cloneObj and the duplicate button copy it.
        itmRec.stockQty = item.getQty();
        if (extras.size() != 0) {
            for (ExtraItemObj extraItemObj : extras) {

                boolean canAdd = true;

                    for (NoteAndExtra2 noteAndExtra2 : Config.getNoteAndExtraList()) {
                        if (noteAndExtra2.getId() == extraItemObj.getItemId()) {
                            if (noteAndExtra2.getWareHouseType() != null) {
                                if (noteAndExtra2.getWareHouseType() == 1) {
                                    int Quantity =  qetQtyNoteAndExtraForInventory(noteAndExtra2.getId())+ extraItemObj.getQuantity();
                                  
                                    if (noteAndExtra2.getQty() - Quantity < 0) {
                                        Toast.makeText(getContext(), "This product" + noteAndExtra2.getName() + " is out of stock", Toast.LENGTH_LONG).show();
                                        canAdd = false;
                                        break;
                                    }
                                }

                            }

                            // Stops at the first Config entry with this id, whether or not it is
                            // stock-tracked.
                            break;
                        }
                    }
                
                if (canAdd) {
                    itmRec.ExtraItemsList.add(extraItemObj);
                    itmRec.HaveExtra = true;
                }
            }
        }
        itemList.add(itmRec);
    }

    List<ItemRefundObj> itemRefundObjList = new ArrayList<>();
    public List<ItemListObj> getItemList() {
        return itemList;
    }

    /**
     * getItemList returns the live list, so callers that change it change what the rows show. This
     * setter swaps the reference without notifying the view.
     */
    public void setItemList(ArrayList<ItemListObj> itemList) {
        this.itemList = itemList;
    }

    public int getPriceType() {
        return PriceType;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean selfService) {
        isSelfService = selfService;
    }

    /**
     * Passed into the PendingObject built by setPending and copied by cloneObj.
     */
    boolean isSelfService = false;

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    /**
     * Selects the price column for getPrice and getPriceExtra. In the constructors it also decides
     * which default-item settings and table settings apply. Set it before adding lines; the setter
     * does not reprice existing lines.
     */
    int PriceType;

    public int getBillingNumber() {
        return BillingNumber;
    }

    public void setBillingNumber(int billingNumber) {
        BillingNumber = billingNumber;
    }

    int BillingNumber;

    public boolean isRefund() {
        return Refund;
    }

    public void setRefund(boolean refund) {
        Refund = refund;
    }

    /**
     * When true, onBindViewHolder shows the row buttons on default and old lines too, and
     * setPending returns null.
     */
    boolean Refund;

    public boolean isItemDefault(int position) {
        return this.getItemList().get(position).isDefaultItem;
    }

    public boolean isHaveMinimumCharge() {
        return HaveMinimumCharge;
    }

    public void setHaveMinimumCharge(boolean haveMinimumCharge) {
        HaveMinimumCharge = haveMinimumCharge;
    }

    boolean HaveMinimumCharge;

    /**
     * Only stored, read back and copied by cloneObj here; nothing in this class computes them.
     * They start null.
     */
    Double TotalPrice;
    Double Tax;

    /**
     * The constructors set these from Config only for PriceType 2.
     */
    Double AddedServicePrice = 0.0;
    boolean AddedService;
    Double NetPrice;
    /**
     * Used for toasts and for inflating rows. On long click it is cast to AppCompatActivity to
     * reach a FragmentManager, so editing a line needs an AppCompatActivity here.
     */
    final Context context;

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

    public int getTableStats() {
        return TableStats;
    }

    public void setTableStats(int tableStats) {
        TableStats = tableStats;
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

    /**
     * Bill lines in display order: the row at adapter position n shows itemList.get(n).
     */
    ArrayList<ItemListObj> itemList;
    /**
     * Holds Config.getItemList() as set by the full constructors; cloneObj hands the clone the
     * same reference.
     */
    List<Item2> itemListDefault;


    private boolean Discount = false;

    public int getAdapterId() {
        Log.e("getDapterid", String.valueOf(AdapterId));
        return AdapterId;
    }

    public void setAdapterId(int adapterId, String type) {

        Log.e("setAdapterId", "type =" + type + "  :" + String.valueOf(adapterId));
        this.AdapterId = adapterId;
    }

    public boolean isRemoveMinimumCharge() {
        return RemoveMinimumCharge;
    }

    public void setRemoveMinimumCharge(boolean removeMinimumCharge) {
        RemoveMinimumCharge = removeMinimumCharge;
    }

    /**
     * cloneObj copies the first three flags. RemoveDiscount1 has no accessor and is not copied.
     */
    boolean RemoveMinimumCharge, RemoveService, RemoveTax, RemoveDiscount1;

    public int getNumberOfPersons() {
        return NumberOfPersons;
    }

    public void setNumberOfPersons(int numberOfPersons) {
        NumberOfPersons = numberOfPersons;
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

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    private double DiscountPrice = 0.0;

    public String getDateTime() {
        return DateTime;
    }

    public boolean isSetDefuletItemOnthisAdapter() {
        return isSetDefuletItemOnthisAdapter;
    }

    public void setSetDefuletItemOnthisAdapter(boolean setDefuletItemOnthisAdapter) {
        isSetDefuletItemOnthisAdapter = setDefuletItemOnthisAdapter;
    }

    /**
     * Set to true by AddNewDefaultItem each time a default line is added.
     */
    boolean isSetDefuletItemOnthisAdapter = false;

    public int getGridViewPossions() {
        return GridViewPossions;
    }

    public void setGridViewPossions(int gridViewPossions) {
        GridViewPossions = gridViewPossions;
    }

    /**
     * Stays -1 until setGridViewPossions runs; cloneObj copies the value.
     */
    int GridViewPossions = -1;
    String DateTime;

    /**
     * Replaces the stamp taken at construction with the current local date and time.
     */
    public void resetDateTime() {
        DateTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));
    }

    public List<Item2> getItemListDefault() {
        return itemListDefault;
    }

    public void setItemListDefault(List<Item2> itemListDefault) {
        this.itemListDefault = itemListDefault;
    }

    public boolean isDiscount() {
        return Discount;
    }

    public void setDiscount(boolean discount) {
        Discount = discount;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    /**
     * Sets no PriceType, so it stays 0 and getPrice returns 0.0. It takes no DateTime, adds no
     * default items, reads no Config settings and leaves itemListDefault null. It is the only
     * constructor that creates itemListOrgBeforeRefund, and both of its lists are ArryListNetWork
     * instances.
     */
    public RecyclerAdapterItem(Context context, int AdapterId) {
        this.context = context;
        itemList = new ArryListNetWork<>();
        itemListOrgBeforeRefund = new ArryListNetWork<>();
        this.setAdapterId(AdapterId, "A3");

    }

    /**
     * Client-order constructor. It takes the same steps as the client constructor that takes the
     * context first; only the parameter order differs. Client fields are stored before any default
     * items are added.
     */
    public RecyclerAdapterItem(int PriceType, boolean Refund, String clientFirstName, String clientMiddleName, String clientLastName, String clientAddress, String clientComment, String clientOrderNote, String clientCuntryCode, String clientPhoneNumber, int clientId, int AdapterId, Context context) {
        this.PriceType = PriceType;
        this.Refund = Refund;
        this.context = context;
        itemList = new ArrayList<>();
        itemListDefault = Config.getItemList();

        this.clientFirstName = clientFirstName;
        this.clientMiddleName = clientMiddleName;
        this.clientLastName = clientLastName;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientAddress = clientAddress;
        this.clientId = clientId;
        this.clientComment = clientComment;
        this.clientOrderNote = clientOrderNote;
        this.clientCuntryCode = clientCuntryCode;


        DateTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));


        // Default items are added only after PriceType is set, because setDefaultIteamForAll
        // selects settings whose adapter type equals getPriceType(). Types 3, 4 and 5 each have
        // their own Config switch, and only the branch for this type can apply.
        if (Config.isOndailDefaultItem() && getPriceType() == 3) {
            setDefaultIteamForAll();
        }
        if (Config.isDeliveryDefaultItem() && getPriceType() == 4) {
            setDefaultIteamForAll();
        }

        if (Config.isDrivethruDefaultItem() & getPriceType() ==
                5) {
            setDefaultIteamForAll();

        }
        // PriceType 2 copies service and minimum-charge settings from Config and may add the table
        // default item. NumberOfPersons is still 0 here, so with table default type 2 that line
        // gets quantity 0. The table constructor sets the count first.
        if (getPriceType() == 2) {
            setAddedService(Config.isAddedServices());
            setAddedServicePrice(Config.getAddedServicePrice());
            setMinimumCharges(Config.getMinimumCharges());
            setMinimumChargesPrice(Config.getMinimumChargesPrice());
            if (Config.isTableDefaultItem()) {
                setDefaultItmForTable();
            }
        }


        // Tax settings come from Config for every price type.
        setAddedTax(Config.isAddedTax());
        setAddedTaxPrice(Config.getAddedTaxPrice());
        this.setAdapterId(AdapterId, "A5");
    }

    /**
     * Constructor without client or table data. It runs the same Config-driven setup as the client
     * constructors.
     */
    public RecyclerAdapterItem(Context context, int PriceType, boolean Refund, int AdapterId) {

        this.context = context;
        this.PriceType = PriceType;
        this.Refund = Refund;
        itemList = new ArrayList<>();
        itemListDefault = Config.getItemList();

        DateTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));

        if (Config.isOndailDefaultItem() && getPriceType() == 3) {
            setDefaultIteamForAll();
        }
        if (Config.isDeliveryDefaultItem() && getPriceType() == 4) {
            setDefaultIteamForAll();
        }

        if (Config.isDrivethruDefaultItem() & getPriceType() ==  5) {
            setDefaultIteamForAll();

        }
        if (getPriceType() == 2) {
            setAddedService(Config.isAddedServices());
            setAddedServicePrice(Config.getAddedServicePrice());
            setMinimumCharges(Config.getMinimumCharges());
            setMinimumChargesPrice(Config.getMinimumChargesPrice());
            if (Config.isTableDefaultItem()) {
                setDefaultItmForTable();
            }
        }
        setAddedTax(Config.isAddedTax());
        setAddedTaxPrice(Config.getAddedTaxPrice());
        this.setAdapterId(AdapterId, "A14");


    }

    /**
     * Table constructor. The person count is stored before the PriceType 2 block, so with table
     * default type 2 the default line's quantity equals numberOfPersons; for example, 4 persons
     * give a line of 4 units. cloneObj also builds its copy through this constructor.
     */
    public RecyclerAdapterItem(Context context, int PriceType, boolean Refund, int tabletNumber, int numberOfPersons, int AdapterId) {

        this.context = context;
        this.PriceType = PriceType;
        this.Refund = Refund;
        itemList = new ArrayList<>();
        itemListDefault = Config.getItemList();

        TabletNumber = tabletNumber;
        this.NumberOfPersons = numberOfPersons;
        DateTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));
        // The converted value here is discarded; DateTime was already set on the line above.
        Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));

        if (Config.isOndailDefaultItem() && getPriceType() == 3) {
            setDefaultIteamForAll();
        }
        if (Config.isDeliveryDefaultItem() && getPriceType() == 4) {
            setDefaultIteamForAll();
        }

        if (Config.isDrivethruDefaultItem() & getPriceType() ==  5) {
            setDefaultIteamForAll();

        }
        if (getPriceType() == 2) {
            setAddedService(Config.isAddedServices());
            setAddedServicePrice(Config.getAddedServicePrice());
            setMinimumCharges(Config.getMinimumCharges());
            setMinimumChargesPrice(Config.getMinimumChargesPrice());
            if (Config.isTableDefaultItem()) {
                setDefaultItmForTable();
            }
        }
        setAddedTax(Config.isAddedTax());
        setAddedTaxPrice(Config.getAddedTaxPrice());
        this.setAdapterId(AdapterId, "A1");


    }

    /**
     * Client constructor taking the context first. It performs the same steps as the client-order
     * constructor above.
     */
    public RecyclerAdapterItem(Context context, int PriceType, boolean Refund, String clientFirstName, String clientMiddleName, String clientLastName, String clientAddress, String clientComment, String clientOrderNote, String clientCuntryCode, String clientPhoneNumber, int clientId, int AdapterId) {
        this.context = context;
        this.PriceType = PriceType;
        this.Refund = Refund;
        itemList = new ArrayList<>();
        itemListDefault = Config.getItemList();

        this.clientFirstName = clientFirstName;
        this.clientMiddleName = clientMiddleName;
        this.clientLastName = clientLastName;
        this.clientPhoneNumber = clientPhoneNumber;
        this.clientAddress = clientAddress;
        this.clientId = clientId;
        this.clientComment = clientComment;
        this.clientOrderNote = clientOrderNote;
        this.clientCuntryCode = clientCuntryCode;


        DateTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));


        if (Config.isOndailDefaultItem() && getPriceType() == 3) {
            setDefaultIteamForAll();
        }
        if (Config.isDeliveryDefaultItem() && getPriceType() == 4) {
            setDefaultIteamForAll();
        }

        if (Config.isDrivethruDefaultItem() & getPriceType() ==
                5) {
            setDefaultIteamForAll();

        }
        if (getPriceType() == 2) {
            setAddedService(Config.isAddedServices());
            setAddedServicePrice(Config.getAddedServicePrice());
            setMinimumCharges(Config.getMinimumCharges());
            setMinimumChargesPrice(Config.getMinimumChargesPrice());
            if (Config.isTableDefaultItem()) {
                setDefaultItmForTable();
            }
        }


        setAddedTax(Config.isAddedTax());
        setAddedTaxPrice(Config.getAddedTaxPrice());
        this.setAdapterId(AdapterId, "A5");
    }

    /**
     * Records more guests on a table bill. Only when Config's table default type is 2 does it add
     * a new default line of numberOfPersons units for each type-2 setting, after a stock test that
     * counts the bill's new units. The person count rises in every case, even when no line was
     * added. Example: 2 persons, then adding 3, gives a new 3-unit line and a count of 5.
     */
    public void AddNewNumberOfPersons(int numberOfPersons) {
        if (Config.getItemList() != null && Config.getSettingDefaultItem() != null) {
            if (Config.isTableDefaultItem() && Config.getTableDefaultItemType() == 2) {
                for (SettingDefaultItem2 settingDefaultItem2 : Config.getSettingDefaultItem()) {
                    if (settingDefaultItem2.getAdapterTybe() == 2) {
                        for (Item2 item2 : Config.getItemList()) {
                            if (item2.getId() == settingDefaultItem2.getItemId()) {
                                boolean CantAdd = false;
                                if (item2.getWareHouseType() != null) {

                                    // Computed for any item with a warehouse type, but used only
                                    // when that type is 1.
                                    int Quantity =  qetQtyForInventory(item2.getId()) + numberOfPersons;
                                        if (item2.getWareHouseType() == 1) {
                                            if ((item2.getQty() - Quantity) < 0) {
                                                Toast.makeText(getContext(), "The default item  product is out of stock", Toast.LENGTH_LONG).show();
                                                CantAdd = true;
                                            }
                                        }
                                }


                                if (!CantAdd) {
                                    AddNewDefaultItem(item2, numberOfPersons);
                                }
                                // Only the first catalog item with the setting's id is used.
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.setNumberOfPersons(getNumberOfPersons() + numberOfPersons);

    }

    /**
     * Adds one unit of each catalog item named by a default-item setting whose adapter type equals
     * PriceType. The constructors call it while the bill is still empty. A stock-tracked item with
     * stock below one unit is skipped with a toast.
     */
    private void setDefaultIteamForAll() {
        if (Config.getItemList() != null && Config.getSettingDefaultItem() != null) {

            for (SettingDefaultItem2 settingDefaultItem2 : Config.getSettingDefaultItem()) {
                if (settingDefaultItem2.getAdapterTybe() == getPriceType()) {
                    for (Item2 item2 : Config.getItemList()) {
                        if (item2.getId() == settingDefaultItem2.getItemId()) {
                            boolean CantAdd =  false;
                            if(item2.getWareHouseType() != null) {
                                Log.e("asdasdad222", String.valueOf(item2.toString()));

                              if(item2.getQty()-1< 0&&  item2.getWareHouseType()==1 ){
                                      CantAdd = true;
                                      Toast.makeText(getContext(), "The default item  product is out of stock", Toast.LENGTH_LONG).show();


                              }

                            }

                            if(! CantAdd)
                            AddNewDefaultItem(item2,1);

                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the table default items for settings of adapter type 2. Quantity is NumberOfPersons
     * when Config's table default type is 2 and 1 otherwise. The stock test refuses only items
     * with stock below one unit; the chosen quantity is not part of it.
     */
    public void setDefaultItmForTable() {
        if (Config.getItemList() != null && Config.getSettingDefaultItem() != null) {
            for (SettingDefaultItem2 settingDefaultItem2 : Config.getSettingDefaultItem()) {

                if (settingDefaultItem2.getAdapterTybe() == 2) {
                    for (Item2 item2 : Config.getItemList()) {
                        if (item2.getId() == settingDefaultItem2.getItemId()) {
                            boolean CantAdd = false;
                            Log.e("DefultItem", String.valueOf(Config.getTableDefaultItemType()));
                            int Qty = (Config.getTableDefaultItemType() == 2 ? getNumberOfPersons() : 1);
                            if (item2.getWareHouseType() != null) {
                                    if(item2.getQty()-1< 0&&  item2.getWareHouseType()==1 ){

                                        CantAdd = true;
                                        Toast.makeText(getContext(), "The default item product is out of stock", Toast.LENGTH_LONG).show();


                                    }
                        }
                            if (!CantAdd) {
                                AddNewDefaultItem(item2, Qty);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes by index without notifying the view and without renumbering the Position field of
     * later lines.
     */
    public void RemoveItem(int postions) {
        itemList.remove(postions);
    }

    /**
     * Inflates one bill row with parent for layout parameters but attachToRoot false, because
     * RecyclerView attaches rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        Space space = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.listview_cashier_billlist_d_new,
                parent, false);

        return new ViewHolder(v);
    }


    /**
     * Binds line pos. It wires the two buttons and the long click, rounds prices and writes them
     * back, then builds the three columns as HTML with one subscript row per extra. The listeners
     * capture pos, so after each change the adapter calls notifyDataSetChanged, which rebinds
     * every row and recreates the listeners with current positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        final ViewHolder vh = (ViewHolder) holder;

        final TextView txtdes = vh.txtdes;
        final TextView txtdqty = vh.txtdqty;
        final TextView txtdpri = vh.txtdpri;
        final Button btnDoub = vh.btnDoub;
        final Button btnReDoub = vh.btnReDoub;


        final View v = vh.v;


        DecimalFormatSymbols symboles = new DecimalFormatSymbols(Locale.US);
        // Locale.US symbols force a '.' decimal separator, which Double.valueOf needs when the
        // text is parsed back below. "#0.000" keeps three places, so 2.34567 becomes 2.346.
        DecimalFormat df = new DecimalFormat("#0.000", symboles);

        // For a line without extras, adds one unit after testing stock for one more unit across
        // all new lines. For a line with extras, appends a copy of the whole line with its current
        // quantity, after testing stock for that many more units.
        btnDoub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemList.get(pos).ExtraItemsList.size() == 0) {

                    for (Item2 item : Config.getItemList()) {
                        if (item.getId() == itemList.get(pos).ItemId) {
                            if (item.getWareHouseType() != null) {
                                if (item.getWareHouseType() == 1) {
                                    // Example: stock 10 with 10 new units already on the bill
                                    // gives 10 − 11 = −1, so the click is refused.
                                    int Quantity =  qetQtyForInventory(item.getId()) + 1;
                                    if (item.getQty() - Quantity < 0) {
                                        Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }

                            }
                            break;
                        }
                    }

                    itemList.get(pos).Quantity = itemList.get(pos).Quantity + 1;
                    // Repriced from the line's stored unit price, not from the current PriceType.
                    itemList.get(pos).Price = itemList.get(pos).PriceOnOneItem * itemList.get(pos).Quantity;

                } else {

                    for (Item2 item : Config.getItemList()) {
                        if (item.getId() == itemList.get(pos).ItemId) {
                            if (item.getWareHouseType() != null) {
                                if (item.getWareHouseType() == 1) {
                                    // The copy adds the line's whole quantity on top of the bill's
                                    // new units. Example: stock 10, 6 new units and a line of 3
                                    // give 10 − 9 = 1, which passes.
                                    int Quantity =  qetQtyForInventory(item.getId()) + itemList.get(pos).Quantity;

                                    Log.e("Qty", String.valueOf(Quantity));
                                    Log.e("Qty1", String.valueOf(item.getQty()));
                                    Log.e("QuantityF", String.valueOf(Quantity));

                                    if (item.getQty() - Quantity < 0) {
                                        Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                                        return;

                                    }


                                }

                                // A second test compares stock with this line's quantity plus one,
                                // without the rest of the bill.
                                int Quantity = itemList.get(pos).Quantity + 1;
                                if (item.getWareHouseType() == 1 && item.getQty() - Quantity < 0) {
                                    Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            break;
                        }
                    }


                        // Copied field by field so the new line shares no object with the
                        // original. Position keeps the original's value.
                        ItemListObj iteo = new ItemListObj();
                        iteo.Description = itemList.get(pos).Description;
                        iteo.ItemId = itemList.get(pos).ItemId;
                        iteo.Price = itemList.get(pos).Price;
                        iteo.Quantity = itemList.get(pos).Quantity;
                        iteo.Position = itemList.get(pos).Position;

                        iteo.PriceOnOneItem = itemList.get(pos).PriceOnOneItem;
                        iteo.HaveExtra = itemList.get(pos).HaveExtra;
                        iteo.isDefaultItem = itemList.get(pos).isDefaultItem;
                        iteo.isNewItem = itemList.get(pos).isNewItem;
                        iteo.Printers = itemList.get(pos).Printers;
                        iteo.WareHouseType = itemList.get(pos).WareHouseType;
                        iteo.stockQty = itemList.get(pos).stockQty;
                        // l advances with the loop, so ExtraItemsList.get(l) is the same extra as
                        // extraItemObj.
                        int l = 0;

                        for (ExtraItemObj extraItemObj : itemList.get(pos).ExtraItemsList) {
                            boolean canAdd = true;
                            for (NoteAndExtra2 noteAndExtra2 : Config.getNoteAndExtraList()) {
                                if (noteAndExtra2.getId() == extraItemObj.getItemId()) {
                                    if (noteAndExtra2.getWareHouseType() != null) {
                                        if (noteAndExtra2.getWareHouseType() == 1) {

                                            // Each extra's test adds that extra's quantity to the
                                            // units already on new lines. An extra that fails is
                                            // left off the copy with a toast, but the copy is
                                            // still appended.
                                            int Quantity =  qetQtyNoteAndExtraForInventory(extraItemObj.getItemId()) + itemList.get(pos).ExtraItemsList.get(l).getQuantity();
                                            if (noteAndExtra2.getQty() - Quantity < 0) {
                                                Toast.makeText(getContext(), "This product" + noteAndExtra2.getName() + " is out of stock", Toast.LENGTH_LONG).show();
                                                canAdd = false;
                                            }
                                        }

                                    }

                                    break;
                                }
                            }
                            if (canAdd) {
                                // Extras go into new objects, so later edits to the copy's extras
                                // leave the original's untouched.
                                ExtraItemObj addExtra = new ExtraItemObj();
                                addExtra.setDescription(extraItemObj.getDescription());
                                addExtra.setItemId(extraItemObj.getItemId());
                                addExtra.setPrice(extraItemObj.getPrice());
                                addExtra.setQuantity(extraItemObj.getQuantity());
                                addExtra.setOrnQuantity(extraItemObj.getOrnQuantity());
                                addExtra.setPriceOnOneItem(extraItemObj.getPriceOnOneItem());
                                addExtra.setPosition(extraItemObj.getPosition());
                                addExtra.setStockQty(extraItemObj.getStockQty());
                                addExtra.setWareHouseType(extraItemObj.getWareHouseType());
                                iteo.ExtraItemsList.add(addExtra);
                            }
                            l = l + 1;
                        }
                        itemList.add(iteo);
                        Fragment_Billing.RefreshAdapter();
                }
                notifyDataSetChanged();
                Fragment_Billing.RefreshAdapter();
            }
        });
        if(v!= null) {
            // Opens the note-and-extra dialog to edit the line, but only for lines that are not
            // default and still new. It reads the line through the billing adapter held by
            // MainCashActivityConfg, indexed with this row's pos, so that adapter needs to be the
            // one showing this list.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RecyclerAdapterItem billingAdapter = MainCashActivityConfg.getCatchAdapterBilling();
                    if (billingAdapter.isItemDefault(pos) == false && billingAdapter.isNewItem(pos)) {
                        int QtyValue = billingAdapter.getItemQty(pos);
                        Item2 itemObj = billingAdapter.getItemListObject(pos);
                        List<ExtraItemObj> extraList = billingAdapter.getNoteAndExtraLists(pos);

                        FragmentManager fm = ((AppCompatActivity) context).getFragmentManager();
                        NoteAndExtraDialogFragment noteAndExtraDialogFragment = new NoteAndExtraDialogFragment();
                        noteAndExtraDialogFragment.setParametersForEdit(itemObj, billingAdapter, extraList, MainCashActivityConfg.getPriceTypeIsOpen(), pos, QtyValue);
                        noteAndExtraDialogFragment.show(fm, "Special Item");
                        billingAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
            });
        }



        // Removes one unit. A line of 1 is deleted. Otherwise the quantity drops by one, and each
        // extra's quantity is scaled by new over old with integer division and raised to at least
        // 1.
        btnReDoub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemList.get(pos).Quantity == 1) {
                    isRefund();
                    itemList.remove(pos);

                } else {
                    itemList.get(pos).Quantity = itemList.get(pos).Quantity - 1;
                    itemList.get(pos).Price = itemList.get(pos).PriceOnOneItem * itemList.get(pos).Quantity;
                    for (ExtraItemObj obj : itemList.get(pos).ExtraItemsList) {
                        // Example: a line going from 3 to 2 with an extra of 6 gives 6 × 2 / 3 =
                        // 4. An extra of 1 on a line going from 2 to 1 gives 0, which is raised to
                        // 1.
                        int qty = Math.max(1, obj.getQuantity() * itemList.get(pos).Quantity / (itemList.get(pos).Quantity + 1));

                        obj.setQuantity(qty);
                        obj.setPrice(obj.getPriceOnOneItem() * obj.getQuantity());
                    }
                }

                notifyDataSetChanged();
                Fragment_Billing.RefreshAdapter();


            }
        });


         // Rounds the stored price in the model on every bind, so totals read from itemList
         // afterwards see the three-decimal value.
         itemList.get(pos).Price = Double.valueOf((df.format(itemList.get(pos).Price)));
        String itemName = "<font color='black'>" + itemList.get(pos).Description + "</font>";

        String QtyToString = "<font color='black'>" + Integer.toString(itemList.get(pos).Quantity) + "</font>";
        String pricesString = "<font color='black'>" + Double.toString(itemList.get(pos).Price) + "</font>";


        // Extras get the same rounding written back. Each adds a line break and a subscript entry
        // in all three columns so the columns stay aligned.
        for (ExtraItemObj extraItemObj : itemList.get(pos).ExtraItemsList) {
            extraItemObj.setPrice(Double.valueOf((df.format(extraItemObj.getPrice()))));
            itemName = itemName + "<br><sub>" + extraItemObj.getDescription() + "</sub>";
            QtyToString = QtyToString + "<br><sub>" + extraItemObj.getQuantity() + "</sub>";
            pricesString = pricesString + "<br><sub>" + extraItemObj.getPrice() + "</sub>";
        }
        txtdes.setText(Html.fromHtml(itemName));
        txtdqty.setText(Html.fromHtml(QtyToString));
        txtdpri.setText(Html.fromHtml(pricesString));


        // Default and old lines are read-only on a normal bill. In refund mode every row shows
        // both buttons.
        if ((itemList.get(pos).isDefaultItem || !itemList.get(pos).isNewItem) && !isRefund()) {
            btnDoub.setVisibility(View.GONE);
            btnReDoub.setVisibility(View.GONE);

        } else {
            btnDoub.setVisibility(View.VISIBLE);
            btnReDoub.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class. v keeps the
     * whole row for the long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TextView_Cashier_BillList_Descriptions)
        TextView txtdes;

        @BindView(R.id.TextView_Cashier_BillList_Qty)
        TextView txtdqty;

        @BindView(R.id.TextView_Cashier_BillList_Price)
        TextView txtdpri;

        @BindView(R.id.btn_Cashier_BillList_DoblucetItem)
        Button btnDoub;

        @BindView(R.id.btn_Cashier_BillList_RemoveDobluce)
        Button btnReDoub;

        public View v;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v = itemView;

        }
    }

    /**
     * Snapshot of the lines before a refund, compared with itemList by the refund filters. Only
     * the two-argument constructor creates it. With the other constructors it stays null until
     * setItemListOrgBeforeRefund runs, and FilterRefundItemList needs it non-null.
     */
    List<ItemListObj> itemListOrgBeforeRefund;

    public List<ItemListObj> getItemListOrgBeforeRefund() {
        return itemListOrgBeforeRefund;
    }

    public void setItemListOrgBeforeRefund(List<ItemListObj> itemListOrgBeforeRefund) {

        this.itemListOrgBeforeRefund = itemListOrgBeforeRefund;
    }

    /**
     * Appends one refund entry, type code 2, for each extra id whose total quantity in the
     * snapshot exceeds its total in the current lines. The difference is priced at the unit price
     * of that id's first snapshot occurrence. Example: snapshot 5, current 2, unit 1.5 gives 3
     * units for 4.5. Increases are ignored, and _chackedList makes each id count once.
     */
    private List<ItemRefundObj> FilterRefundExtraist(List<ItemRefundObj> itemRefundObjList){

        List<Integer> _chackedList = new ArrayList<>();
        for (ItemListObj itemOrginal : getItemListOrgBeforeRefund()) {
            for (ExtraItemObj extraItemObj1 : itemOrginal.ExtraItemsList) {
                boolean _thereInCheckedList = false;
                for (int id : _chackedList) {
                    if (extraItemObj1.getItemId() == id) {
                        _thereInCheckedList = true;

                    }
                }
                if (!_thereInCheckedList) {

                    int QtyRefundForitem = 0;
                    for (ItemListObj itemOrginal3 : getItemListOrgBeforeRefund()) {
                        for (ExtraItemObj extraItemObj2 : itemOrginal3.ExtraItemsList) {
                            if (extraItemObj2.getItemId() == extraItemObj1.getItemId()) {
                                QtyRefundForitem = QtyRefundForitem + extraItemObj2.getQuantity();
                            }
                        }
                    }

                    int Qtynew = 0;
                    for (ItemListObj itemNew : getItemList()) {

                        for (ExtraItemObj extraItemObj2 : itemNew.ExtraItemsList) {

                            if (extraItemObj2.getItemId() == extraItemObj1.getItemId()) {


                                Qtynew = Qtynew + extraItemObj2.getQuantity();

                            }

                        }
                    }


                    if (Qtynew != QtyRefundForitem) {
                        if (QtyRefundForitem > Qtynew) {
                            int Qty = QtyRefundForitem - Qtynew;


                            Double PriceForRefund = extraItemObj1.getPriceOnOneItem() * Qty;
                            ItemRefundObj itemRefundObj = new ItemRefundObj(extraItemObj1.getDescription(),
                                    extraItemObj1.getItemId(), PriceForRefund, Qty, extraItemObj1.getPriceOnOneItem(),2);

                            itemRefundObjList.add(itemRefundObj);

                        }

                    }

                    _chackedList.add(extraItemObj1.getItemId());
                }

            }
        }



        return  itemRefundObjList;
    }

    /**
     * Builds refund entries for items the same way, with type code 1, matching by ItemId across
     * all lines including default ones. It then passes the list to FilterRefundExtraist, so item
     * entries come first and extra entries after. Example: snapshot lines of 2 and 1 units,
     * current 1 unit, unit 4.0 gives 2 units for 8.0.
     */
    public List<ItemRefundObj> FilterRefundItemList() {

        List<ItemRefundObj> itemRefundObjList =new ArrayList<>();
        List<Integer> _chackedList = new ArrayList<>();
        for (ItemListObj itemOrginal : getItemListOrgBeforeRefund()) {

            boolean _thereInCheckedList = false;
            for (int id : _chackedList) {
                if (itemOrginal.ItemId == id) {
                    _thereInCheckedList = true;

                }
            }
            if (!_thereInCheckedList) {

                int QtyRefundForitem = 0;
                for (ItemListObj itemOrginal2 : getItemListOrgBeforeRefund()) {
                    if (itemOrginal.ItemId == itemOrginal2.ItemId) {
                        QtyRefundForitem = QtyRefundForitem + itemOrginal2.Quantity;
                    }
                }

                int Qtynew = 0;
                for (ItemListObj itemNew : getItemList()) {
                    if (itemNew.ItemId == itemOrginal.ItemId) {
                        Qtynew = Qtynew + itemNew.Quantity;

                    }
                }


                if (Qtynew != QtyRefundForitem) {
                    if (QtyRefundForitem > Qtynew) {
                        int Qty = QtyRefundForitem - Qtynew;


                        Double PriceForRefund = itemOrginal.PriceOnOneItem * Qty;
                        ItemRefundObj itemRefundObj = new ItemRefundObj(itemOrginal.Description,
                                itemOrginal.ItemId, PriceForRefund, Qty, itemOrginal.PriceOnOneItem,1);

                        itemRefundObjList.add(itemRefundObj);

                    }

                }

                _chackedList.add(itemOrginal.ItemId);
            }

        }


     return  FilterRefundExtraist(itemRefundObjList);
    }


    /**
     * Looks up the catalog item for the line at position. The loop does not stop, so the last
     * catalog entry with that id wins; null is returned when none matches.
     */
    public Item2  getItemListObject(int position){


        Item2 _item2 =null;
        for(Item2 item2 :Config.getItemList()){
          if(this.getItemList().get(position).ItemId== item2.getId()){
              _item2 =  item2;
          }
        }
        return   _item2;
    }
    /**
     * Returns the line's own extras list when it has any, so changes to the result change the
     * line. A line without extras gets a new empty list instead.
     */
    public List<ExtraItemObj>getNoteAndExtraLists (int position){
        List<ExtraItemObj> noteAndExtraLists =new ArrayList<>();
        if(this.getItemList().get(position).ExtraItemsList.size() != 0){
            noteAndExtraLists = this.getItemList().get(position).ExtraItemsList;

        }
     return   noteAndExtraLists;
    }

  /**
   * Replaces the line at Position with a new one built from item, Qty and extras at the current
   * unit price. Unlike the add methods it runs no stock tests and attaches the extras as given;
   * extras must not be null. The Position field is set to the list size, not to the replaced
   * index.
   */
  public  void editItem(int Position,Item2 item ,int Qty,List<ExtraItemObj> extras){

          ItemListObj itmRec =new ItemListObj();
          itmRec.ItemId = item.getId();
          itmRec.Description = item.getName();
          itmRec.Price = getPrice(item) * Qty;
          itmRec.Quantity = Qty;
          itmRec.PriceOnOneItem = getPrice(item);
          itmRec.Printers = item.getPrinters();

          itmRec.Position = itemList.size();
          itmRec.Printers = item.getPrinters();
          itmRec.WareHouseType = item.getWareHouseType();
          itmRec.stockQty = item.getQty();
              if (extras.size() != 0){
                          for (ExtraItemObj extraItemObj : extras) {
                              itmRec.ExtraItemsList.add(extraItemObj);
                              itmRec.HaveExtra = true;

                          }
          }
          itemList.set(Position, itmRec) ;

    }
    public boolean isNewItem(int pos) {
        return  getItemList().get(pos).isNewItem;
    }

    /**
     * Builds a pending order for the monitors from the bill's new lines and their extras. This
     * happens only when Config has pending services on, system type is 1 and the bill is not a
     * refund; otherwise it returns null. If at least one new line exists, the order joins the sync
     * list, the pending list is re-sorted, and the order is saved to history and sent to every
     * monitor.
     */
    public PendingObject setPending(int billNumber, int invoiceNumber) {

        if (Config.isPendingServices()) {
            if (Config.getCurrentSystemType() == 1) {
                if (!isRefund()) {
                    PendingObject pending = new PendingObject(billNumber, invoiceNumber, PriceType, isSelfService(), Config.getCurrentDateAndTime(true), TabletNumber, (this.clientFirstName + " " + this.clientMiddleName + " " + this.clientLastName), clientOrderNote, this.clientAddress, 0,  new ArrayList<PendingItemObj>(),false);
                    for (ItemListObj itemListObj : getItemList()) {
                        if(itemListObj.isNewItem  ) {
                            PendingItemObj pendingItem =new PendingItemObj(itemListObj.ItemId, itemListObj.Description, itemListObj.Quantity,  itemListObj.Price, true,true,true,new ArrayList<PendingExtraItemObj>());
                            for (ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                                PendingExtraItemObj pendingExtra =new PendingExtraItemObj(extraItemObj.getItemId(), extraItemObj.getQuantity(),extraItemObj.getPrice(), extraItemObj.getDescription());
                                pendingItem.getPendingExtraItemObjList().add(pendingExtra);
                            }
                            pending.getPendingItemObjList().add(pendingItem);

                        }
                        }
                    if (pending.getPendingItemObjList().size() > 0) {
                    MainCashActivityConfg.getPendingObjectsListSync().add(pending);
                    MainCashActivityConfg.setPendingObjectsList(Sort.SortByCheckItemPending(MainCashActivityConfg.getPendingObjectsList()));
                    Config.SavePendingObjHistory(pending, getContext());
                    NetworkObj netork =new NetworkObj("Send new pending object to monitors",4.1);

                    netork.setPendingObject(pending);

                     Server.sendForAllMonitors(netork);
                }

               // The object is returned even when it holds no lines; in that case none of the
               // steps above ran.
               return  pending;
                }
            }
        }
        return  null;
    }

    /**
     * Checks the voided-service list of the billing adapter held by MainCashActivityConfg, not
     * this instance's list. Both names are trimmed before comparing.
     */
    public boolean isServiceVoid(String serviceName){

        for (ServicesVoidedObj servicesVoidedObj: MainCashActivityConfg.getCatchAdapterBilling().getServicesVoidedList()){
            if(servicesVoidedObj.getServiceName().trim().equals(serviceName.trim())||servicesVoidedObj.getServiceName().trim()==serviceName.trim()){
                return  true;
            }
        }
        return  false;
    }

    public int getItemQty(int pos) {

      return  getItemList().get(pos).Quantity ;

    }

    /**
     * Collects the new lines of stock-tracked items found in the catalog and the stock-tracked
     * extras of new lines. It hands both lists to SharedPreferenceshandler and marks lines old.
     * Afterwards those lines no longer count in qetQtyForInventory, are no longer merged into, and
     * lose their row buttons outside refund mode. It returns the item lines it passed on.
     */
    public List<ItemListObj> updateStockAndUpdateNewItem() {
        Log.e("CallFun","updateStockAndUpdateNewItem");
        List<ItemListObj> UpdateAllTheItem = new ArrayList<>();
        List<ExtraItemObj> UpdateAllTheNoteAndExtra = new ArrayList<>();
        for (ItemListObj itemListObj : itemList) {

            if (itemListObj.isNewItem ) {
                Log.e("CallFun new",itemListObj.toString());

                if (itemListObj.WareHouseType != null) {
                    if (itemListObj.WareHouseType == 1) {
                        for(Item2 item2 : Config.getItemList()){
                            if(item2.getId() == itemListObj.ItemId ){
                                UpdateAllTheItem.add(itemListObj);
                                break;
                            }
                        }
                    }
                }
                for (ExtraItemObj noteAndExtra2 : itemListObj.ExtraItemsList) {
                    if (noteAndExtra2.getWareHouseType() != null) {

                        if (noteAndExtra2.getWareHouseType() == 1) {
                            UpdateAllTheNoteAndExtra.add(noteAndExtra2);
                        }

                    }
                }
            }
            // Runs for every line, new or not, so the whole bill is old after the call.
            itemListObj.isNewItem = false;
            }
        SharedPreferenceshandler.updateStockItem(UpdateAllTheItem, "Items", getContext());
        SharedPreferenceshandler.updateStockNoteAndExtra(UpdateAllTheNoteAndExtra, "NotesAndExtra", getContext());


        return   UpdateAllTheItem;
        }

    /**
     * Marks every line old, as updateStockAndUpdateNewItem does, but without passing anything on
     * for stock.
     */
    public  void  CheckIsNewItem(){
        for (ItemListObj itemListObj : itemList) {

            itemListObj.isNewItem =false;

        }
    }
    /**
     * Drops default lines that are still new. Lines are gathered first and removed in a second
     * loop, because removing from the same ArrayList inside its for-each would throw
     * ConcurrentModificationException.
     */
    public void  RemoveDefultItem(){
        List<ItemListObj> _newlist  = new ArrayList<>();

        for (ItemListObj itemListObj : itemList) {

            if (itemListObj.isDefaultItem && itemListObj.isNewItem) {
                _newlist.add(itemListObj);
            }

        }

        for (ItemListObj itemListObj : _newlist) {
            itemList.remove(itemListObj);
        }

    }

    /**
     * True as soon as one line is still new; an empty bill gives false.
     */
    public boolean isHaveNewItemOnList() {
        for (ItemListObj listObj : itemList) {

            if (listObj.isNewItem)
                return true;
        }

        return  false;
    }

    /**
     * Removes the first voided service whose trimmed name equals serviceName; serviceName itself
     * is not trimmed here. The break right after remove ends the for-each before it would move on
     * over the changed list.
     */
    public void removeServiceVoid(String serviceName) {
            for (ServicesVoidedObj servicesVoidedObj: getServicesVoidedList()){
                if(servicesVoidedObj.getServiceName().trim().equals(serviceName)||( servicesVoidedObj.getServiceName().trim()==serviceName)){
                    servicesVoidedList.remove(servicesVoidedObj);
                   break;
                }
            }


    }

    /**
     * Copies the bill into a new adapter. The table constructor it calls runs the Config
     * default-item setup again, which can show stock toasts. setItemList at the end replaces those
     * lines with deep copies of this bill's lines. The voided-service list and itemListDefault are
     * shared with the clone, and itemListOrgBeforeRefund is not carried over.
     */
    public RecyclerAdapterItem cloneObj(){
        RecyclerAdapterItem newBillingAdapter = new RecyclerAdapterItem(getContext(),getPriceType() ,isRefund(),getTabletNumber(),getNumberOfPersons(), getAdapterId());
        Log.e("AdapterIdClone", String.valueOf(getAdapterId() ));

        newBillingAdapter.AdapterId = getAdapterId();
        newBillingAdapter.setPriceType(getPriceType());
        newBillingAdapter.setBillingNumber(getBillingNumber());
        newBillingAdapter.setRefund(isRefund());
        newBillingAdapter.setHaveMinimumCharge(isHaveMinimumCharge());
        newBillingAdapter.setTabletNumber(getTabletNumber());
        newBillingAdapter.setOrderTime(getOrderTime());
        newBillingAdapter.setTotalPrice(getTotalPrice());
        newBillingAdapter.setTax(getTax());
        newBillingAdapter.setAddedTaxPrice(getAddedTaxPrice());
        newBillingAdapter.setAddedTax(isAddedTax());
        newBillingAdapter.setDiscount(isDiscount());
        newBillingAdapter.setDiscountPrice(getDiscountPrice());
        newBillingAdapter.setAddedService(isAddedService());
        newBillingAdapter.setAddedServicePrice(getAddedServicePrice());
        newBillingAdapter.setMinimumCharges(this.getMinimumCharges());
        newBillingAdapter.setMinimumChargesPrice(this.getMinimumChargesPrice());
        newBillingAdapter.setNetPrice(getNetPrice());
        newBillingAdapter.setRemoveMinimumCharge(this.isRemoveMinimumCharge());
        newBillingAdapter.setRemoveService(this.isRemoveService());

        newBillingAdapter.setRemoveTax(this.isRemoveTax());
        newBillingAdapter.setNumberOfPersons( getNumberOfPersons());
        newBillingAdapter.setTableStats(getTableStats());
        newBillingAdapter.itemListDefault  = itemListDefault;
        newBillingAdapter.setSelfService(this.isSelfService);
        newBillingAdapter.setDateTime(this.getDateTime());

        newBillingAdapter.minimumCharges = minimumCharges;
        newBillingAdapter.minimumChargesPrice = minimumChargesPrice;
        newBillingAdapter.servicesVoidedList=servicesVoidedList;

        newBillingAdapter.clientFirstName=clientFirstName;
        newBillingAdapter.clientMiddleName=clientMiddleName;
        newBillingAdapter.clientLastName=clientLastName;
        newBillingAdapter.clientPhoneNumber=clientPhoneNumber;
        newBillingAdapter.clientAddress=clientAddress;
        newBillingAdapter.clientComment=clientComment;
        newBillingAdapter.clientOrderNote=clientOrderNote;
        newBillingAdapter.clientCuntryCode=clientCuntryCode;
        newBillingAdapter.clientId=clientId;
        newBillingAdapter.setSetDefuletItemOnthisAdapter(this.isSetDefuletItemOnthisAdapter);
        newBillingAdapter.setGridViewPossions(this.GridViewPossions);

        // Each line and each of its extras becomes a new object, so edits on the clone's lines
        // leave this bill unchanged.
        ArrayList<ItemListObj> newItemsList = new ArrayList<>();
        for (ItemListObj CatchItemListInDMsgBec : this.getItemList()) {
            ItemListObj newItem = new ItemListObj();
            newItem.Description = CatchItemListInDMsgBec.Description;
            newItem.ItemId = CatchItemListInDMsgBec.ItemId;
            newItem.Price = CatchItemListInDMsgBec.Price;
            newItem.Quantity = CatchItemListInDMsgBec.Quantity;
            newItem.Position = CatchItemListInDMsgBec.Position;
            newItem.isNewItem = CatchItemListInDMsgBec.isNewItem;
            newItem.PriceOnOneItem = CatchItemListInDMsgBec.PriceOnOneItem;
            newItem.HaveExtra = CatchItemListInDMsgBec.HaveExtra;
            newItem.isDefaultItem = CatchItemListInDMsgBec.isDefaultItem;
            newItem.Printers = CatchItemListInDMsgBec.Printers;
            newItem.WareHouseType = CatchItemListInDMsgBec.WareHouseType;
            newItem.stockQty = CatchItemListInDMsgBec.stockQty;
            for(ExtraItemObj extraItemObj : CatchItemListInDMsgBec.ExtraItemsList) {

                ExtraItemObj extraItemObjNew = new ExtraItemObj();
                extraItemObjNew.setDescription(extraItemObj.getDescription());
                extraItemObjNew.setItemId(extraItemObj.getItemId());
                extraItemObjNew.setPrice(extraItemObj.getPrice());
                extraItemObjNew.setQuantity(extraItemObj.getQuantity());
                extraItemObjNew.setOrnQuantity(extraItemObj.getOrnQuantity());
                extraItemObjNew.setPriceOnOneItem(extraItemObj.getPriceOnOneItem());
                extraItemObjNew.setWareHouseType(extraItemObj.getWareHouseType());
                extraItemObjNew.setStockQty(extraItemObj.getStockQty());
                extraItemObjNew.setPosition(extraItemObj.getPosition());
                newItem.ExtraItemsList.add(extraItemObjNew);
            }
            newItemsList.add(newItem);

        }
        newBillingAdapter.setItemList(newItemsList);
        return  newBillingAdapter;
    }


}
