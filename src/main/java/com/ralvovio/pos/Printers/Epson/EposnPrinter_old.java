/*
 * Builds a receipt or kitchen ticket from the current bill and sends it to an Epson printer
 * through the ePOS2 SDK, showing a spinner while the job runs. PrintOut drives the sequence: it
 * logs a plain-text preview, creates the Printer object, queues every text, image, pulse and cut
 * command into that object's command buffer, connects, starts status monitoring and sends the
 * buffer. The job finishes asynchronously: onPtrReceive dismisses the spinner, reports a non-zero
 * result code and disconnects on a background thread, while onPtrStatusChange turns status events
 * into toasts. The printer field and the progress dialog are shared by every step, and each
 * failing step dismisses the dialog itself.
 */
package com.ralvovio.pos.Printers.Epson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.epson.epos2.printer.StatusChangeListener;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.CalculateTotal;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.CalculateObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Implements both ePOS2 listener interfaces so that the Printer created in initializeObject
 * reports its status changes and job results back to this same object.
 */
public class EposnPrinter_old  implements StatusChangeListener, ReceiveListener {

    /**
     * Stays null until initializeObject runs, and each PrintOut call replaces it with a new
     * Printer; connect, createReceiptData and disconnectPrinter all return early while it is null.
     */
    private Printer printer=null;
    private RecyclerAdapterItem billing;
    private PrinterObj printerObj;
    private Activity activity;
    /**
     * Supplies the logo flag and Base64 image, the header lines H1 to H6 and the footer lines F1
     * and F2, each gated by its own show flag.
     */
    private PrinterDesignSetting printerDesignSetting;
    /**
     * True prints a full customer receipt with invoice number, every item, totals and footer;
     * false prints only items flagged as new, with no totals or footer. It is unboxed in every if,
     * so it must not be null.
     */
    private Boolean printReceipt;
    /**
     * Built once in the constructor from the activity and reused by every show and dismiss call
     * for this object.
     */
    private ProgressDialog progressDialog;

    public EposnPrinter_old(RecyclerAdapterItem billing, PrinterObj printerObj, PrinterDesignSetting printerDesignSetting,Boolean printReceipt,Activity activity) {
        this.billing = billing;
        this.printerObj = printerObj;
        this.activity = activity;
        this.printerDesignSetting=printerDesignSetting;
        this.printReceipt = printReceipt;
        this.progressDialog = new ProgressDialog(activity);
    }

    /**
     * Non-cancelable, so the spinner stays up until stopProgressDialog is called by a failing
     * step, a successful disconnect or the onPtrReceive callback.
     */
    private void showProgressDialog(){
        progressDialog.setTitle("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        progressDialog.setMessage("Printing ...");
        progressDialog.show();
    }
    private void stopProgressDialog(){
        progressDialog.dismiss();
    }
    /**
     * Maps the configured model and language names to SDK integer codes and builds the Printer; on
     * failure it dismisses the spinner, shows the exception and returns false so PrintOut stops
     * before anything is queued.
     */
    private boolean initializeObject() {
        try {
            printer = new Printer(getModel(printerObj.getModel()),
                    getLanguage(printerObj.getPrinterLanguage()),
                    activity);
        }
        catch (Epos2Exception e) {
            stopProgressDialog();
            ShowMsg.showException(e, "Initialize Printer", activity);
            return false;
        }

        // Registering both listeners here means status toasts and the job-finished callback arrive
        // at this object once the connection is open.
        printer.setStatusChangeEventListener(this);
        printer.setReceiveEventListener(this);
        return true;
    }
    /**
     * Opens the connection named by getInterfaceType and then starts status monitoring; it returns
     * false without touching the dialog when no Printer exists yet.
     */
    private boolean connect() {
        if (printer == null) {
            return false;
        }
        try {
            // PARAM_DEFAULT lets the SDK use its default connection timeout.
            printer.connect(getInterfaceType(), Printer.PARAM_DEFAULT);
        }
        catch (Epos2Exception e) {
            e.printStackTrace();
            stopProgressDialog();
            ShowMsg.showException(e, "connect", activity);
            return false;
        }
        try {
            // Status is polled every 3000 ms while monitoring runs; those polls are what raise
            // onPtrStatusChange.
            printer.setInterval(3000);
            printer.startMonitor();
        }
        catch (Epos2Exception e) {
            e.printStackTrace();
            // The connection is already open at this point, so it is closed before reporting the
            // monitor failure.
            disconnectPrinter();
            stopProgressDialog();
            ShowMsg.showException(e, "Monitor", activity);
            return false;
        }
        return true;
    }
    /**
     * Queues the whole document into the Printer's command buffer without needing a connection;
     * nothing reaches the device until PrintOut calls sendData. Each text block is appended to
     * textData, passed to addText and then cleared, so no block is queued twice.
     */
    private boolean createReceiptData() {
        int charsSize = getCharsSize();
        // Logs the same content as plain text before any printer commands are queued.
        test();
        if (printer == null) return false;
        try {

            StringBuilder textData = new StringBuilder();
            // Only printers configured as type 0 get the drawer pulse command at the start of the
            // job; other printers skip it.
            if(printerObj.getReceiptPrinterOrKitchenPrinter() == 0){ // Receipt
                printer.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            }
            if(printerDesignSetting.getShowLogo()){
                // Flag 0 is Base64.DEFAULT; the decoded bytes are turned into a bitmap and added
                // at its full width and height.
                byte[] decodedBytes = Base64.decode(printerDesignSetting.getLogo(), 0);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap b = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, options);
                printer.addImage(b, 0, 0, b.getWidth(), b.getHeight(), 1, 0, 1, Printer.PARAM_DEFAULT, 2);
            }
            printer.addTextAlign(Printer.ALIGN_CENTER);

            // Only paper set to "60mm" makes getPageWidth return 60, so only then is the order
            // number printed at double width and height.
            if( getPageWidth( this.printerObj.getPaperWidth()) > 58){
                printer.addTextSize(2, 2);
            }
            // The order number appears only for price type 1; the text size is reset to 1x1 right
            // after, whether or not the line was printed.
            if(billing.getPriceType() == 1) {
                textData.append("Order Number #".toUpperCase() + billing.getOrderNumber() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            printer.addTextSize(1, 1);

            if(printerDesignSetting.getShowTextH1()){
                textData.append(printerDesignSetting.getTextH1() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            if(printerDesignSetting.getShowTextH2()){
                textData.append(printerDesignSetting.getTextH2() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            // H1 and H2 stay centered, while H3 to H6 and everything after them are left aligned.
            printer.addTextAlign(Printer.ALIGN_LEFT);

            if(printerDesignSetting.getShowTextH3()){
                textData.append(printerDesignSetting.getTextH3() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            if(printerDesignSetting.getShowTextH4()){
                textData.append(printerDesignSetting.getTextH4() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            if(printerDesignSetting.getShowTextH5()){
                textData.append(printerDesignSetting.getTextH5() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            if(printerDesignSetting.getShowTextH6()){
                textData.append(printerDesignSetting.getTextH6() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            if(printReceipt){
                // The leading empty string forces string concatenation, so a day number of 3 and
                // billing number 15 give invoice "315", not 18.
                String invoiceNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName()) +  getBilling().getBillingNumber();
                textData.append("Invoice Number #" + invoiceNumber + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }




            // order information
            if(getBilling().getOrderTime() != null){
                textData.append(getBilling().getOrderTime()+ "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Table #
            if(getBilling().getPriceType() == 2 || getBilling().isSelfService()){
                // Printed for price type 2 or for self-service bills, using the bill's tablet
                // number as the table number.
                textData.append("Table #"+getBilling().getTabletNumber()+ "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

                /////////////////////////////////////// Client ///////////////////////////////////////////////////
                if(getBilling().getClientFirstName() != null){
                    String clientName = "";
                    clientName = getBilling().getClientFirstName();
                    if(getBilling().getClientLastName() != null){
                        clientName = clientName + " " + getBilling().getClientLastName();
                    }
                    textData.append("Client Name :"+clientName+ "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                if(getBilling().getClientPhoneNumber() != null){
                    textData.append("Client Phone :"+ getBilling().getClientPhoneNumber() + "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                if(getBilling().getClientAddress() != null){
                    textData.append("Client Address :"+ getBilling().getClientAddress() + "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                if(getBilling().getClientOrderNote() != null){
                    textData.append("Client Note :"+ getBilling().getClientOrderNote() + "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
                ///////////////////////////////////// End Client /////////////////////////////////////////////////


            String line = "";
            // The loop starts at 1, so with charsSize 42 the separator has 41 asterisks.
            for(int i = 1 ; i < charsSize ; i++){
                line += "*";
            }
            textData.append(line + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());

            printer.addTextAlign(Printer.ALIGN_LEFT);
            line = "QTY ITEM";
            // With charsSize 42 the loop adds 27 spaces, so "QTY ITEM" plus padding plus "TOTAL"
            // is a 40-character header.
            for(int i = 1 ; i < charsSize - 14 ; i++){
                line += " ";
            }
            line += "TOTAL";
            textData.append(line + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());

            for ( ItemListObj itemListObj : getBilling().getItemList()) {
                // Receipts print every item and its extras, each through getStringItem so
                // quantity, description and price line up.
                if(printReceipt){
                    textData.append(getStringItem(itemListObj.Quantity, itemListObj.Price, itemListObj.Description)+ "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());

                    for ( ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                        textData.append(getStringItem(extraItemObj.getQuantity(), extraItemObj.getPrice(), extraItemObj.getDescription())+ "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }
                //Print only new items
                }else if(itemListObj.isNewItem == true){
                    textData.append(getStringItem(itemListObj.Quantity, itemListObj.Price, itemListObj.Description)+ "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());

                    for ( ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                        textData.append(getStringItem(extraItemObj.getQuantity(), extraItemObj.getPrice(), extraItemObj.getDescription())+ "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }
                }
            }

            line = "";
            for (int i = 1; i < charsSize; i++) {
                line += "*";
            }
            textData.append(line + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());

            // Receipts also print the totals and the balance due
            if(printReceipt){

                // CalculateTotal produces named entries for the bill; each is matched by its
                // trimmed field name, and names not listed here add nothing.
                CalculateTotal calculateTotal= new CalculateTotal(getBilling());
                for ( CalculateObject calculateObject : calculateTotal.getCalculateObjects()) {

                    if(calculateObject.getFieldName().trim().equals("GrossAmt")){
                        textData.append("Net Total          : "+ calculateObject.getValue()+"\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("ServicesAmt")){
                        // Service, minimum charge and tax entries get a "(Voided)" suffix when
                        // isServiceVoid is set; discount entries never do.
                        if(!calculateObject.isServiceVoid())
                            textData.append("Services(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+"\n");
                        else
                            textData.append("Services(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+" (Voided)\n");
                    }
                    if (calculateObject.getFieldName().trim().equals("MinimumCharges")) {
                        if (!calculateObject.isServiceVoid())
                            textData.append("Minimum Charge     : " + calculateObject.getValue() + "\n");
                        else
                            textData.append("Minimum Charge     : " + calculateObject.getValue() + " (Voided)\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("Discount")){
                        textData.append("Discount(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+"\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("Tax")){
                        if(!calculateObject.isServiceVoid())
                            textData.append("Tax(%"+ calculateObject.getValue()+")          : "+ calculateObject.getValue2()+"\n");
                        else textData.append("Tax(%"+ calculateObject.getValue()+")          : "+ calculateObject.getValue2()+" (Voided)\n");
                    }


                    // The net amount entry is preceded by a fixed 27-asterisk separator and
                    // printed as the balance due.
                    if(calculateObject.getFieldName().trim().equals("NetAmt")){
                        textData.append("***************************" + "\n");
                        textData.append("balance due : "+ calculateObject.getValue()+"\n");
                    }
                    // addText runs once per entry, even when the entry matched no name and
                    // textData is empty.
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                /* Print the footer */

                if(printReceipt) {
                    // Footer lines are printed centered and only inside the receipt branch, so
                    // kitchen tickets end after the item list.
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    if(printerDesignSetting.getShowTextF1()){
                        textData.append(printerDesignSetting.getTextF1() + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }

                    if(printerDesignSetting.getShowTextF2()){
                        textData.append(printerDesignSetting.getTextF2() + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }
                }
            }

            // Feeds the paper and cuts it, closing the queued job; it is the last command added.
            printer.addCut(Printer.CUT_FEED);
            return true;
        }
        catch (Epos2Exception e) {
            // Clearing the buffer drops the partly built job so a later send cannot print it.
            printer.clearCommandBuffer();
            stopProgressDialog();
            ShowMsg.showException(e, "createReceiptData", activity);
            return false;
        }

    }
    /**
     * Builds the same text as createReceiptData into one string without any printer commands and
     * writes it to the log; it needs no Printer object and always returns true.
     */
    public boolean test(){

        int charsSize = getCharsSize();
        StringBuilder textData = new StringBuilder();
        // Unlike the printed version, the preview includes the order number for every price type.
        textData.append("Order Number #".toUpperCase() + billing.getOrderNumber() + "\n");



            if(printerDesignSetting.getShowTextH1()){
                textData.append(printerDesignSetting.getTextH1() + "\n");
            }

            if(printerDesignSetting.getShowTextH2()){
                textData.append(printerDesignSetting.getTextH2() + "\n");
            }


            if(printerDesignSetting.getShowTextH3()){
                textData.append(printerDesignSetting.getTextH3() + "\n");
            }

            if(printerDesignSetting.getShowTextH4()){
                textData.append(printerDesignSetting.getTextH4() + "\n");
            }

            if(printerDesignSetting.getShowTextH5()){
                textData.append(printerDesignSetting.getTextH5() + "\n");
            }

            if(printerDesignSetting.getShowTextH6()){
                textData.append(printerDesignSetting.getTextH6() + "\n");
            }

            if(printReceipt){
                String invoiceNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName()) +  getBilling().getBillingNumber();
                textData.append("Invoice Number #" + invoiceNumber + "\n");
            }

            // order information
            if(getBilling().getOrderTime() != null){
                textData.append(getBilling().getOrderTime()+ "\n");
            }

            //Table #
            if(getBilling().getPriceType() == 2 || getBilling().isSelfService()){
                textData.append("Table #"+getBilling().getTabletNumber()+ "\n");
            }

            /////////////////////////////////////// Client ///////////////////////////////////////////////////
            if(getBilling().getClientFirstName() != null){
                String clientName = "";
                clientName = getBilling().getClientFirstName();
                if(getBilling().getClientLastName() != null){
                    clientName = clientName + " " + getBilling().getClientLastName();
                }
                textData.append("Client Name :"+clientName+ "\n");

            }

            if(getBilling().getClientPhoneNumber() != null){
                textData.append("Client Phone :"+ getBilling().getClientPhoneNumber() + "\n");
            }

            if(getBilling().getClientAddress() != null){
                textData.append("Client Address :"+ getBilling().getClientAddress() + "\n");
            }

            if(getBilling().getClientOrderNote() != null){
                textData.append("Client Note :"+ getBilling().getClientOrderNote() + "\n");
            }

            ///////////////////////////////////// End Client /////////////////////////////////////////////////


            String line = "";
            for(int i = 1 ; i < charsSize ; i++){
                line += "*";
            }
            textData.append(line + "\n");


            line = "QTY ITEM";
            for(int i = 1 ; i < charsSize - 14 ; i++){
                line += " ";
            }
            line += "TOTAL";
            textData.append(line + "\n");


            for ( ItemListObj itemListObj : getBilling().getItemList()) {
                if(printReceipt){
                    textData.append(getStringItem(itemListObj.Quantity, itemListObj.Price, itemListObj.Description)+ "\n");


                    for ( ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                        textData.append(getStringItem(extraItemObj.getQuantity(), extraItemObj.getPrice(), extraItemObj.getDescription())+ "\n");
                    }
                    //Print only new items
                }else if(itemListObj.isNewItem == true){
                    textData.append(getStringItem(itemListObj.Quantity, itemListObj.Price, itemListObj.Description)+ "\n");

                    for ( ExtraItemObj extraItemObj : itemListObj.ExtraItemsList) {
                        textData.append(getStringItem(extraItemObj.getQuantity(), extraItemObj.getPrice(), extraItemObj.getDescription())+ "\n");
                    }
                }
            }

            line = "";
            for (int i = 1; i < charsSize; i++) {
                line += "*";
            }
            textData.append(line + "\n");


            // Receipts also print the totals and the balance due
            if(printReceipt){

                CalculateTotal calculateTotal= new CalculateTotal(getBilling());
                for ( CalculateObject calculateObject : calculateTotal.getCalculateObjects()) {

                    if(calculateObject.getFieldName().trim().equals("GrossAmt")){
                        textData.append("Net Total          : "+ calculateObject.getValue()+"\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("ServicesAmt")){
                        if(!calculateObject.isServiceVoid())
                            textData.append("Services(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+"\n");
                        else
                            textData.append("Services(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+" (Voided)\n");
                    }
                    if (calculateObject.getFieldName().trim().equals("MinimumCharges")) {
                        if (!calculateObject.isServiceVoid())
                            textData.append("Minimum Charge     : " + calculateObject.getValue() + "\n");
                        else
                            textData.append("Minimum Charge     : " + calculateObject.getValue() + " (Voided)\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("Discount")){
                        textData.append("Discount(%"+ calculateObject.getValue()+")     : "+ calculateObject.getValue2()+"\n");
                    }
                    if(calculateObject.getFieldName().trim().equals("Tax")){
                        if(!calculateObject.isServiceVoid())
                            textData.append("Tax(%"+ calculateObject.getValue()+")          : "+ calculateObject.getValue2()+"\n");
                        else textData.append("Tax(%"+ calculateObject.getValue()+")          : "+ calculateObject.getValue2()+" (Voided)\n");
                    }


                    if(calculateObject.getFieldName().trim().equals("NetAmt")){
                        textData.append("***************************" + "\n");
                        textData.append("balance due : "+ calculateObject.getValue()+"\n");
                    }

                }

                /* Print the footer */

                if(printReceipt) {

                    if(printerDesignSetting.getShowTextF1()){
                        textData.append(printerDesignSetting.getTextF1() + "\n");
                    }

                    if(printerDesignSetting.getShowTextF2()){
                        textData.append(printerDesignSetting.getTextF2() + "\n");
                    }
                }
            }

        // Logged at error level under the tag "Printe1" so the preview shows up in any log filter.
        Log.e("Printe1",  textData.toString());
        return true;
    }
    // Builds one item line: quantity padded to 3 chars, description, and the price right-aligned to 42 chars
    private String getStringItem(int part_quantity,Double part_price,String part_description){
        // Locale.US fixes the decimal separator to a dot whatever the device locale is.
        DecimalFormatSymbols decimalFormatSymbols=new DecimalFormatSymbols(Locale.US);
        // The pattern keeps at least two integer digits and exactly three decimals, so 5.5 becomes
        // "05.500" and 123.456 stays "123.456".
        DecimalFormat decimalFormat=new DecimalFormat("#00.000",decimalFormatSymbols);
        String quantity="";
        String price="";
        String desc="";
        quantity = String.valueOf(part_quantity);
        price = decimalFormat.format(part_price);

        String padding = "";
        // Quantities are left-padded to 3 characters, so 2 becomes "  2"; quantities of 3 or more
        // digits get no padding.
        if(quantity.length() < 3) {
            for (int j = 0; j < 3 - quantity.length(); j++) {
                padding = padding + " ";
            }
        }
        desc = padding+quantity+" "+part_description;


        // Writes the length of the quantity-and-description text to standard error.
        System.err.println(desc.length());
        int count=desc.length()+price.length();
        // Worked example: "  2 Burger" (10 chars) with price "05.500" (6) gives count 16, the loop
        // adds 25 spaces and the line is 41 characters; when count reaches 41 or more no spaces
        // are added and the line exceeds the width.
        for (int i = 1; i < 42-count; i++) {
            desc = desc + " ";
        }
        desc = desc + price;
        return desc;
    }
    /**
     * Character width used for separators, the header and item lines; it is 42 for every paper
     * width.
     */
    private int getCharsSize(){
        getPageWidth( this.printerObj.getPaperWidth());
        return 42;
    }
    /**
     * Runs the whole print job; each step returns false after dismissing the dialog and showing
     * its own error, so PrintOut only has to stop. On success the dialog stays up until
     * onPtrReceive dismisses it.
     */
    public void PrintOut(){
        // Logs the plain-text preview before any printer work; createReceiptData logs it as well.
        this.test();
        showProgressDialog();
        Log.e("print", "test");
        if (!initializeObject()) {
            return ;
        }
        // The buffer is filled before connecting, so a connection is opened only when the document
        // was built without errors.
        if (!createReceiptData()) {
            return;
        }
        if (!connect()) {
            return;
        }
        try {
            // Sends the queued buffer asynchronously; the result arrives later in onPtrReceive,
            // which also disconnects.
            printer.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Epos2Exception e) {
            // On a send failure nothing will call onPtrReceive, so this branch clears the buffer,
            // dismisses the dialog and disconnects itself.
            printer.clearCommandBuffer();
            stopProgressDialog();
            ShowMsg.showException(e, "sendData", activity);
            disconnectPrinter();
        }
    }
    /**
     * Stops monitoring, then disconnects, retrying while the printer reports it is still busy, and
     * finally empties the command buffer.
     */
    private void disconnectPrinter() {
        if (printer == null) {
            return;
        }

        try {
            // A failure to stop monitoring is only logged and the disconnect is attempted anyway.
            printer.stopMonitor();
        }
        catch (Epos2Exception e) {
            e.printStackTrace();
        }

        // Loops only while disconnect throws ERR_PROCESSING; success or any other exception leaves
        // the loop after one pass.
        while (true) {
            try {
                printer.disconnect();
                stopProgressDialog();
            }
            catch (final Exception e) {
                if (e instanceof Epos2Exception) {
                    //Note: If printer is processing such as printing and so on, the disconnect API returns ERR_PROCESSING.
                    if (((Epos2Exception) e).getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                        try {
                            // Waits 500 ms before retrying; this runs on the background thread
                            // started by onPtrReceive when reached from there.
                            Thread.sleep(500L);
                        }
                        catch (Exception f) {
                        }
                        continue;
                    }
                }
                // Any exception other than ERR_PROCESSING ends the attempts without dismissing the
                // dialog.
                break;
            }

            break;
        }

        // Runs after every disconnect attempt so no earlier job's commands stay queued in this
        // Printer.
        printer.clearCommandBuffer();
    }
    /**
     * Called when a sent job finishes; code 0 is treated as success, and any other code is shown
     * to the user together with its number.
     */
    @Override
    public void onPtrReceive(Printer printer, int code, PrinterStatusInfo info, String callbackCode) {
        // Dialog and message work is posted to the UI thread because the callback may come from
        // another thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (code == 0) {
                    stopProgressDialog();
                }else{
                    stopProgressDialog();
                    ShowMsg.showMsg("Problem when Print code ="+code, activity);
                }
            }
        });
        // Disconnecting runs on a new thread because disconnectPrinter can sleep and retry while
        // the printer is busy.
        Thread t = new Thread(new Runnable() {
            @Override
            public synchronized void run() {
                disconnectPrinter();
            }
        });

        t.start();
    }
    /**
     * Turns monitored status events into long toasts on the UI thread; the texts describe offline,
     * power off, cover open, paper near end, paper empty and battery states.
     */
    @Override
    public void onPtrStatusChange(Printer printer, final int eventType) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                // ePOS2 status event codes
                switch (eventType) {
                    case 1:
                        Toast.makeText(activity,"Printer is Offline".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(activity,"Printer is POWER OFF".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 4:
                        Toast.makeText(activity,"Printer is COVER OPEN".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 6:
                        Toast.makeText(activity,"Printer PAPER NEAR END".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 7:
                        Toast.makeText(activity,"Printer PAPER EMPTY".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 10:
                        Toast.makeText(activity,"Printer BATTERY ENOUGH".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    case 11:
                        Toast.makeText(activity,"Printer EVENT BATTERY EMPTY".toUpperCase(),Toast.LENGTH_LONG).show();
                        break;
                    // Event codes not listed, such as 3 or 5, are ignored without a message.
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Builds the SDK connection target from a prefix for the interface type and the configured
     * name, so type 1 with name "X" gives "TCP:X"; a null name becomes empty.
     */
    private String getInterfaceType(){
        String interfaceType ;
        String interfaceTypeName="";
        if(this.printerObj.getInterfaceName() != null){
            interfaceTypeName=this.printerObj.getInterfaceName();
        }

        // Types 1, 2 and 3 give TCP, BT and USB targets; any other type falls back to TCP.
        switch (this.printerObj.getInterfaceType()) {
            case 1:
                interfaceType = "TCP:" + interfaceTypeName;
                break;
            case 2:
                interfaceTypeName=this.printerObj.getInterfaceName() != null ? this.printerObj.getInterfaceName() : interfaceTypeName;

                interfaceType = "BT:" + interfaceTypeName;
                break;
            case 3:
                interfaceType = "USB:" + interfaceTypeName;
                break;
            default:
                interfaceType = "TCP:" + interfaceTypeName;
        }

        return interfaceType;
    }
    /**
     * Returns 60 only when the trimmed value is exactly "60mm" and 58 otherwise; a null value
     * throws NullPointerException at trim.
     */
    private int getPageWidth(String PrinterLanguage){
        int pageWidth = 58;
        switch (PrinterLanguage.trim()){
            case "60mm":
                pageWidth = 60;
                break;
        }
        return pageWidth;
    }
    /**
     * Matching is on the trimmed, case-sensitive name, so "Japanese" falls through and gives 0
     * like any unlisted name; the result is passed to the Printer constructor.
     */
    private int getLanguage(String PrinterLanguage){
        int intPrinterLanguage = 0;
        switch (PrinterLanguage.trim()){
            case "JAPANESE" :
                intPrinterLanguage = 1;
                break;
            case "CHINESE":
                intPrinterLanguage = 2;
                break;
            case "TAIWAN" :
                intPrinterLanguage = 3;
                break;
            case "KOREAN" :
                intPrinterLanguage = 4;
                break;
            case "THAI" :
                intPrinterLanguage = 5;
                break;
            case "SOUTH ASIA":
                intPrinterLanguage = 6;
                break;

        }

        return intPrinterLanguage;
    }
    /**
     * Turns the configured series name into the integer passed as the first Printer constructor
     * argument; names are trimmed and matched exactly, and unmatched names give 0.
     */
    private int getModel(String model){
        int targetModel = 0;

        switch (model.trim()) {
            case "TM-m30 Series":
                targetModel = 1;
                break;
            case "TM-P20 Series":
                targetModel = 2;
                break;
            case "TM-P60 Series":
                targetModel = 3;
                break;
            case "TM-P60II Series":
                targetModel = 4;
                break;
            case "TM-P80 Series":
                targetModel = 5;
                break;
            case "TM-T20 Series":
                targetModel = 6;
                break;
            case "TM-T60 Series":
                targetModel = 7;
                break;
            case "TM-T70 Series":
                targetModel = 8;
                break;
            case "TM-T81 Series":
                targetModel = 9;
                break;
            case "TM-T82 Series":
                targetModel = 10;
                break;
            case "TM-T83 Series":
                targetModel = 11;
                break;
            case "TM-T88 Series":
                targetModel = 12;
                break;
            case "TM-T90 Series":
                targetModel = 13;
                break;
            case "TM-T90KP Series":
                targetModel = 14;
                break;
            case "TM-U220 Series":
                targetModel = 15;
                break;
            case "TM-U330 Series":
                targetModel = 16;
                break;
            case "TM-L90 Series":
                targetModel = 17;
                break;
            case "TM-H6000 Series":
                targetModel = 18;
                break;
            case "TM-T83III Series":
                targetModel = 19;
                break;
            case "TM-T100 Series":
                targetModel = 20;
                break;
            case "TM-m30II Series":
                targetModel = 22;
                break;
        }
        return targetModel;
    }
    /**
     * Exposes the Printer built by the latest initializeObject call, or null before the first
     * PrintOut.
     */
    public Printer getPrinter() {
        return printer;
    }

    /**
     * A Printer set here is replaced when PrintOut next runs initializeObject.
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    /**
     * Every bill field printed by createReceiptData and test is read through this getter, so
     * setBilling before PrintOut changes what is printed.
     */
    public RecyclerAdapterItem getBilling() {
        return billing;
    }

    public void setBilling(RecyclerAdapterItem billing) {
        this.billing = billing;
    }

    public PrinterObj getPrinterObj() {
        return printerObj;
    }

    public void setPrinterObj(PrinterObj printerObj) {
        this.printerObj = printerObj;
    }

    /**
     * Used by onPtrStatusChange to post toasts to the UI thread.
     */
    public android.app.Activity getActivity() {
        return activity;
    }

}
