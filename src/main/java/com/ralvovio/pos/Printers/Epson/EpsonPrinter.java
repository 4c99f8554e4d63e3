/*
 * Prints one job, held in a PosPrintObject, on a printer reached over TCP, Bluetooth or USB
 * through the ePOS2 SDK; the job is either a receipt or a ticket listing only new items routed to
 * this printer. PrintOut drives the sequence: it shows a progress dialog, creates the SDK Printer,
 * queues the commands, connects, sends and disconnects. If creating, queueing or connecting fails,
 * the job is switched to system type 3, marked background and handed back to the print service
 * queue. The layout is written as HTML, rendered to one bitmap and queued as an image after an
 * optional logo; a text-mode builder and a dry-run walk follow the same sections. The printer
 * field is shared by every step and by the SDK callbacks, which toast status changes and the print
 * result and disconnect on a new thread, and dialogs and toasts appear only for system type 1.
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
import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.content.WebViewContent;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.CalculateTotal;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.CalculateObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Receives both kinds of SDK callbacks on the same object that queued the job, so onPtrReceive and
 * onPtrStatusChange can reach the job's activity and the shared printer field.
 */
public class EpsonPrinter implements StatusChangeListener, ReceiveListener {

    /**
     * Set by InitializeObject and used by every later step and by the callbacks; ConnectPrinter
     * and DisconnectPrinter return early while it is null, and PrintOut only builds commands after
     * InitializeObject has set it.
     */
    private Printer printer = null;
    /**
     * The job: bill, design settings, printer configuration, activity and system type. PrintOut
     * changes its system type and background flag in place before handing it back to the print
     * service queue.
     */
    private PosPrintObject posPrintObject;
    /**
     * Written on the UI thread by showProgressDialog and read there by stopProgressDialog; it
     * stays null when no dialog was shown, which stopProgressDialog allows for.
     */
    private ProgressDialog progressDialog;

    public EpsonPrinter(PosPrintObject item) {
        this.posPrintObject = item;
    }

    /**
     * Only foreground jobs (system type 1) with an activity get the dialog. Creation is posted
     * with runOnUiThread, so the dialog is built on the UI thread whichever thread calls this, and
     * the method returns before the dialog appears.
     */
    private void showProgressDialog() {
        if (posPrintObject.getSystemType() == 1) {
            if (posPrintObject.getActivity() == null) {
                return;
            }
            Activity activity = posPrintObject.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setTitle("Please Wait..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Non-cancelable, so the spinner stays up until stopProgressDialog dismisses
                    // it after the print result, a reported error or a disconnect.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Printing ...");
                    progressDialog.show();
                    // While printing, the main screen's footer thread is stopped if it is running
                    // and that activity is not stopped; stopProgressDialog starts it again. The
                    // cast requires the stored main context to be a MainCashActivity.
                    if (Config.getMainContext() != null) {
                        MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                        if (activity.isRunThreadFooter() && !activity.isActivityStop) {
                            activity.StopFooterThread("Eposn Printer");
                        }
                    }

                }
            });
        }
    }

    /**
     * Mirrors showProgressDialog on the UI thread. It is reached from several paths for one job
     * (showException, DisconnectPrinter, onPtrReceive), so repeated calls dismiss an already
     * dismissed dialog and only restart the footer thread when isRunThreadFooter reports it
     * stopped.
     */
    private void stopProgressDialog() {
        if (posPrintObject.getSystemType() == 1) {
            if (posPrintObject.getActivity() == null) {
                return;
            }

            posPrintObject.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (Config.getMainContext() != null) {
                        MainCashActivity activity = (MainCashActivity) Config.getMainContext();
                        if (activity.isRunThreadFooter() == false && !activity.isActivityStop) {
                            activity.StartThreadFooter("Epson Printer");
                        }
                    }
                }
            });

        }
    }

    /**
     * Only foreground jobs report errors: the dialog is closed first so it does not stay over the
     * message, then ShowMsg shows the SDK exception with the job's activity.
     */
    private void showException(Epos2Exception e, String local) {
        if (posPrintObject.getSystemType() == 1) {
            stopProgressDialog();
            ShowMsg.showException(e, "Initialize Printer", posPrintObject.getActivity());
        }
    }

    /**
     * Background jobs and jobs without an activity get no toast; otherwise the long toast is
     * posted to the UI thread, so any caller thread can use this.
     */
    private void showToast(String Msg) {
        if (posPrintObject.getSystemType() == 1) {
            if (posPrintObject.getActivity() == null) {
                return;
            }
            Activity activity = posPrintObject.getActivity();
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity,
                            Msg,
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Creates the SDK Printer from the configured model and language strings, with the activity as
     * context. getModel and getLanguage return 0 for names they do not know, and throw on a null
     * name. The status-change and print-result listeners are registered here.
     */
    private boolean InitializeObject() {

       PrinterObj printerObj= posPrintObject.getPrinterObj();
        try {
            // If the SDK rejects the model or language number, the error is reported and PrintOut
            // re-queues the job; the field keeps its old value, null on a first run.
            printer = new Printer(getModel(printerObj.getModel()), getLanguage(printerObj.getPrinterLanguage()), posPrintObject.getActivity());
        } catch (Epos2Exception e) {
            e.printStackTrace();
            showException(e, "initializeObject");
            return false;
        }

        // Both listeners are registered before any connect or send, so status events from the
        // monitor started in ConnectPrinter and the result of sendData reach this object.
        printer.setStatusChangeEventListener(this);
        printer.setReceiveEventListener(this);
        return true;
    }

    /**
     * Opens the connection to the target built by getInterfaceType with the SDK's default
     * parameter. Returns true only when connected and, for foreground jobs, once monitoring has
     * started; every failure is reported through showException first.
     */
    private boolean ConnectPrinter() {
        if (printer == null) {
            return false;
        }

        try {
            printer.connect(getInterfaceType(), Printer.PARAM_DEFAULT);
        } catch (Epos2Exception e) {
            e.printStackTrace();
            showException(e, "ConnectPrinter");
            return false;
        }

        if (posPrintObject.getSystemType() == 1) {
            try {
                // Foreground jobs poll printer status every 3000 ms, and the events arrive in
                // onPtrStatusChange as toasts. Background jobs skip monitoring, which is why
                // DisconnectPrinter also stops it only for type 1.
                printer.setInterval(3000);
                printer.startMonitor();

            } catch (Epos2Exception e) {
                e.printStackTrace();
                // A monitor failure closes the connection just opened, so the caller gets false
                // with nothing left open; DisconnectPrinter also clears the queued commands.
                DisconnectPrinter();
                showException(e, "startMonitor");
                return false;
            }
        }


        return true;
    }

    /**
     * The whole job runs on the calling thread. The command buffer is filled before connecting and
     * sendData transmits what is buffered, so InitializeObject, CreateReceiptDataHTML and
     * ConnectPrinter must run in this order. Each of those three failing re-queues the same job as
     * system type 3 with background set, so when the print service handles it again the
     * type-1-only dialog and toasts stay off; a failure in sendData is reported, not re-queued.
     */
    public void PrintOut() {

        showProgressDialog();
        // htmlTest builds the same HTML as CreateReceiptDataHTML, so the log line shows the layout
        // about to be rendered; it needs only the job data, not the Printer.
        Log.e("printTest", htmlTest());
        if (!InitializeObject()) {
            // Type and background flag are set before addOnQue so the queued job is handled as a
            // background job.
            posPrintObject.setSystemType(3);
            posPrintObject.setBackGround(true);
            Config.getPosPrintServices().addOnQue(posPrintObject);
            return;
        }
        if (!CreateReceiptDataHTML()) {
            posPrintObject.setSystemType(3);
            posPrintObject.setBackGround(true);
            Config.getPosPrintServices().addOnQue(posPrintObject);
            return;
        }

        if (!ConnectPrinter()) {
            posPrintObject.setSystemType(3);
            posPrintObject.setBackGround(true);
            Config.getPosPrintServices().addOnQue(posPrintObject);

            return;
        }

        try {
            // In the ePOS2 SDK sendData returns once the job is handed over, and the outcome
            // arrives later in onPtrReceive. DisconnectPrinter right after it retries every 500 ms
            // while the SDK answers ERR_PROCESSING, so it waits out the job in progress;
            // onPtrReceive disconnects again on its own thread.
            printer.sendData(Printer.PARAM_DEFAULT);
            DisconnectPrinter();
        } catch (Epos2Exception e) {

            e.printStackTrace();
            // On a send failure the queued commands are cleared so they are not sent again with
            // this Printer, then monitoring (foreground only) and the connection are closed once,
            // with no retry; errors in this cleanup are ignored.
            printer.clearCommandBuffer();
            showException(e, "sendData");
            if (posPrintObject.getSystemType() == 1) {
                try {
                    printer.stopMonitor();
                } catch (Epos2Exception e1) {
                }
            }
            try {
                printer.disconnect();
            } catch (Exception ex) {
            }

        }
    }

    /**
     * Assembles the complete HTML for the job and returns it without using the printer. Sections
     * are appended in a fixed order: order-number banner, H1, H2, order-type label, sub lines H3
     * to H6, invoice number, time, table, client details, item table, then totals and footer on
     * receipts only.
     */
    private String htmlTest() {
        PrinterObj printerObj=posPrintObject.getPrinterObj();

        RecyclerAdapterItem billing = posPrintObject.getBilling();
        PrinterDesignSetting printerDesignSetting = posPrintObject.getPrinterDesignSetting();
        Boolean receipt = posPrintObject.isReceipt();


        //Start Header Data

        String dataHtml = "<html><body>\n";

        if (billing.getPriceType() == 1) {
            // toUpperCase covers the whole opening literal, tag and style included, which HTML and
            // CSS read without regard to case; the order number is appended afterwards and keeps
            // its own case. Only price type 1 gets this banner.
            dataHtml += "<h2 style=\"text-align: center; font-size: 4ch\"><strong>Order Number #".toUpperCase() + billing.getOrderNumber() + "</strong></h2>\n";
        }
        //Main head Line
        if (printerDesignSetting.getShowTextH1()) {

            // trim only strips the ends, so the text starts with "<html><body>\n<" exactly when an
            // element already follows the opening tags. The first heading keeps normal spacing and
            // later ones get margin-top -30px to sit close under the line above. Example: price
            // type 1 adds the banner, so H1 is pulled up; price type 2 with H1 shown makes H1 the
            // first element, so it gets no negative margin.
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">" + printerDesignSetting.getTextH1() + "</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">" + printerDesignSetting.getTextH1() + "</h3>\n";

            }


        }

        //Head Line Two
        if (printerDesignSetting.getShowTextH2()) {
            // Same rule for H2: pulled up when the banner or H1 is already there, plain when it is
            // the first element.
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">" + printerDesignSetting.getTextH2() + "</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">" + printerDesignSetting.getTextH2() + "</h3>\n";
            }


        }

        //Print Types labels
        if (billing.getPriceType() == 1) {
            // Price type 1 always has the banner above it, so TAKEAWAY always takes the
            // negative-margin branch. Types 3, 4 and 5 get their own labels below; type 2 has no
            // label and shows up through the table line instead.
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">TAKEAWAY</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">TAKEAWAY</h3>\n";
            }

        }
        if (billing.getPriceType() == 3) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">ON DIAL</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">ON DIAL</h3>\n";
            }

        }
        if (billing.getPriceType() == 4) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">DELIVERY</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">DELIVERY</h3>\n";
            }

        }
        if (billing.getPriceType() == 5) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {

                dataHtml += "<h3 style=\"text-align: center; font-size: 3ch;\">DRIVE THROW</h3>\n";
            } else {

                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">DRIVE THROW</h3>\n";
            }

        }


        //Sub head Line
        if (printerDesignSetting.getShowTextH3()) {
            // From the sub lines on, every h4 carries margin-top -30px without the first-element
            // test, even when nothing precedes it.
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH3() + "</h4>\n";
        }
        if (printerDesignSetting.getShowTextH4()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH4() + "</h4>\n";
        }
        if (printerDesignSetting.getShowTextH5()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH5() + "</h4>\n";

        }
        if (printerDesignSetting.getShowTextH6()) {

            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH6() + "</h4>\n";


        }


        //Print BillingNumber
        if (receipt) {
            // Invoice number only on receipts: the prefix Config derives from the current business
            // day name, joined as text with the bill's billing number, e.g. prefix 3 and billing
            // number 15 give 315.
            String billNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName())
                    + billing.getBillingNumber();
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Invoice Number #" + billNumber + "</h4>\n";

        }

        //Print Date & Time
        if (billing.getOrderTime() != null) {
            // A stored order time is printed as is; without one, the current date and time
            // converted by Config is printed, so the ticket shows the print time.
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + billing.getOrderTime() + "</h4>\n";
        } else {
            String orderTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + orderTime + "</h4>\n";
        }

        //Table number
        if (billing.getPriceType() == 2 || billing.isSelfService() == true) {
            // Table line for price type 2 and for any self-service bill, whatever its price type.
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Table #" + billing.getTabletNumber() + "</h4>\n";
        }


        //Client Name
        if (billing.getClientFirstName() != null) {
            // A last name is added only after a first name; a bill with only a last name prints no
            // client name line.
            String clientName = billing.getClientFirstName();
            if (billing.getClientLastName() != null) {
                clientName += " " + billing.getClientLastName();
            }
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Name :" + clientName + "</h4>\n";
        }

        //Client Phone
        if (billing.getClientPhoneNumber() != null && billing.getClientPhoneNumber().length() > 0) {
            // The phone line needs a non-empty number, while address and note below only need to
            // be non-null, so an empty address still prints its label.
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Phone :" + billing.getClientPhoneNumber() + "</h4>\n";
        }

        //Client Address
        if (billing.getClientAddress() != null) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Address :" + billing.getClientAddress() + "</h4>\n";
        }

        //Client Note
        if (billing.getClientOrderNote() != null) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Note :" + billing.getClientOrderNote() + "</h4>\n";
        }


        //ItemAsTabel

        dataHtml += getItemAsHtmlTabel(billing, receipt, printerObj);


        //Calculat
        if (receipt) {

            // Totals and footer lines only on receipts; other tickets end with the item table.
            dataHtml += this.getCalculatHtml(billing, printerObj, printerDesignSetting);

        }

        dataHtml += "</body><html>";


        return dataHtml;
    }

    /**
     * Returns the item section between two star rules: a header row QTY, ITEM, TOTAL with fixed
     * pixel column widths, then one row per printed item. Receipts list every item; other tickets
     * list only items that are new and routed to the configured printer. An item's extras are
     * stacked as smaller paragraphs inside the same three cells, so each extra's quantity,
     * description and price sit on matching lines across the columns.
     */
    private String getItemAsHtmlTabel(RecyclerAdapterItem billing, Boolean receipt, PrinterObj printerObj) {
        String result = "";
        // The rule and the table use negative top margins (-30px, -40px) to close the gap left
        // after the header lines.
        result += "<h1 style=\"margin-top: -30px; ;font-size: 3ch;\">***************************************</h1>\n";
        result += "<table class=\"editorDemoTable\" style=\"width: 457px; margin-top: -40px; border-style: none; margin-left: auto; margin-right: auto; height: 42px;\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                "<thead>\n" +
                "<tr style=\"height: 79px;\">\n" +
                "<td style=\"width: 82.1094px; height: 10px;\">\n" +
                "<p style=\"font-size: 2.8ch; text-align: left;\">\u064eQTY</p>\n" +
                "</td>\n" +
                "<td style=\"width: 250.391px; height: 10px;\">\n" +
                "<p style=\"font-size: 2.8ch; text-align: left;\">ITEM</p>\n" +
                "</td>\n" +
                "<td style=\"width: 118.5px; height: 10px;\">\n" +
                "<p style=\"font-size: 2.8ch; text-align: left;\">TOTAL</p>\n" +
                "</td>\n" +
                "</tr>" +
                "<thead>" +
                "<tbody>";


        for (ItemListObj item : billing.getItemList()) {

            if (receipt) {

                result += "<tr style=\"padding-bottom: 1em;\">\n" +
                        "<td style=\"width: 82.1094px; height: 32px;\">\n" +
                        "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Quantity + "</p>\n";

                // Extras use a smaller font and margin-top -20px so they sit tight under their
                // parent item in each column.
                for (ExtraItemObj extraItem : item.ExtraItemsList) {
                    result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getQuantity() + "</p>\n";
                }

                result += "</td>\n";
                result += "<td style=\"width: 250.391px; height: 32px;\">\n" +
                        "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Description + "</p>\n";

                for (ExtraItemObj extraItem : item.ExtraItemsList) {
                    result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getDescription() + "</p>\n";
                }

                result += "</td>\n";
                result += "<td style=\"width: 118.5px; height: 32px;\">\n" +
                        "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Price + "</p>\n";

                for (ExtraItemObj extraItem : item.ExtraItemsList) {
                    result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getPrice() + "</p>\n";
                }
                result += "</tr>\n";


            } else {

                boolean printKitchen = false;
                try {
                    // Printers holds comma-separated printer ids; an item goes on this ticket when
                    // any entry, trimmed, equals the configured printer's id as text. Example: "2,
                    // 5" matches printer id 5 but not 25. A null Printers string throws inside the
                    // try and is caught, leaving printKitchen false, so the item is left off.
                    String[] data = item.Printers.split(",");
                    for (String id : data) {
                        if (id.trim().equals(String.valueOf(printerObj.getId()).trim())) {
                            printKitchen = true;
                            break;
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }


                // Both conditions are needed: items that are no longer new are left off even when
                // routed to this printer.
                if (item.isNewItem && printKitchen) {
                    result += "<tr style=\"padding-bottom: 1em;\">\n" +
                            "<td style=\"width: 82.1094px; height: 32px;\">\n" +
                            "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Quantity + "</p>\n";

                    for (ExtraItemObj extraItem : item.ExtraItemsList) {
                        result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getQuantity() + "</p>\n";
                    }

                    result += "</td>\n";
                    result += "<td style=\"width: 250.391px; height: 32px;\">\n" +
                            "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Description + "</p>\n";

                    for (ExtraItemObj extraItem : item.ExtraItemsList) {
                        result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getDescription() + "</p>\n";
                    }
                    result += "</td>\n";
                    result += "<td style=\"width: 118.5px; height: 32px;\">\n" +
                            "<p style=\"font-size: 2.8ch; margin-top: -10px; text-align: left;\">" + item.Price + "</p>\n";

                    for (ExtraItemObj extraItem : item.ExtraItemsList) {
                        result += "<p style=\"font-size: 2ch; margin-top: -20px; text-align: left;\">" + extraItem.getPrice() + "</p>\n";
                    }
                    result += "</tr>\n";

                }
            }
        }

        result += "</tbody>\n" +
                "</table>";

        //End Table
        result += "<h1 style=\"font-size: 3ch;\">***************************************</h1>\n";

        return result;

    }

    /**
     * Renders the rows CalculateTotal produces for the bill, in the order it returns them; only
     * rows whose trimmed field name is GrossAmt, ServicesAmt, MinimumCharges, Discount, Tax or
     * NetAmt produce output. For services, discount and tax the first value is shown as the
     * percentage and the second as the amount; the others show only the first value. Footer lines
     * F1 and F2 follow.
     */
    private String getCalculatHtml(RecyclerAdapterItem billing, PrinterObj printerObj, PrinterDesignSetting printerDesignSetting) {
        String result = "";
        CalculateTotal cal = new CalculateTotal(billing);
        for (CalculateObject object : cal.getCalculateObjects()) {
            if (object.getFieldName().trim().equals("GrossAmt")) {
                result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Net Total          : " + object.getValue() + "</h4>";
            }
            if (object.getFieldName().trim().equals("ServicesAmt")) {
                // When isServiceVoid is set on a services, minimum-charge or tax row, the amount
                // is still printed, with " (Voided)" after it; discount rows have no such marker.
                if (!object.isServiceVoid()) {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Services(%" + object.getValue() + ")     : " + object.getValue2() + "</h4>";
                } else {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Services(%" + object.getValue() + ")     : " + object.getValue2() + " (Voided)</h4>";
                }

            }

            if (object.getFieldName().trim().equals("MinimumCharges")) {
                if (!object.isServiceVoid()) {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Minimum Charge     :  " + object.getValue() + "</h4>";
                } else {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Minimum Charge     : " + object.getValue() + " (Voided)</h4>";
                }
            }

            if (object.getFieldName().trim().equals("Discount")) {
                result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Discount(%" + object.getValue() + ")     : " + object.getValue2() + "</h4>";
            }

            if (object.getFieldName().trim().equals("Tax")) {
                if (!object.isServiceVoid()) {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Tax(%" + object.getValue() + ")          : " + object.getValue2() + "</h4>";
                } else {
                    result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "Tax(%" + object.getValue() + ")          : " + object.getValue2() + " (Voided)</h4>";
                }
            }

            if (object.getFieldName().trim().equals("NetAmt")) {
                // The balance line gets its own star rule above so it stands apart from the lines
                // before it.
                result += "<h1 style=\"font-size: 3ch;\">***************************************</h1>\n";
                result += "<h4 style=\"margin-top: -20px; ;font-size: 2.5ch;\">" + "balance due : " + object.getValue() + "</h4>";
            }


        }


        // Footer lines are centred after the totals; since callers only ask for totals on
        // receipts, other tickets never carry them.
        if (printerDesignSetting.getShowTextF1()) {
            result += "<h3 style=\"text-align: center;margin-top: -10px;  font-size: 3ch;\">" + printerDesignSetting.getTextF1() + "</h3>\n";
        }
        if (printerDesignSetting.getShowTextF2()) {
            result += "<h3 style=\"text-align: center;margin-top: -20px;  font-size: 3ch;\">" + printerDesignSetting.getTextF2() + "</h3>\n";
        }

        return result;
    }


    /**
     * Builds the same HTML as htmlTest, renders it into one bitmap and queues, in order, an
     * optional drawer pulse, an optional logo, the receipt image and a cut. Nothing is transmitted
     * here; PrintOut sends the buffer after ConnectPrinter. Returns false, with the buffer
     * cleared, when an SDK call throws an Epos2Exception.
     */
    private boolean CreateReceiptDataHTML() {
        PrinterObj printerObj=posPrintObject.getPrinterObj();

        RecyclerAdapterItem billing = posPrintObject.getBilling();
        PrinterDesignSetting printerDesignSetting = posPrintObject.getPrinterDesignSetting();
        Boolean receipt = posPrintObject.isReceipt();

        //Start Header Data

        String dataHtml = "<html><body>\n";

        if (billing.getPriceType() == 1) {
            dataHtml += "<h2 style=\"text-align: center; font-size: 4ch\"><strong>Order Number #".toUpperCase() + billing.getOrderNumber() + "</strong></h2>\n";
        }
        //Main head Line
        if (printerDesignSetting.getShowTextH1()) {
            // Header spacing follows the same rule as in htmlTest: a heading is pulled up with
            // margin-top -30px only when an element already follows the opening tags.
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">" + printerDesignSetting.getTextH1() + "</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">" + printerDesignSetting.getTextH1() + "</h3>\n";
            }
        }

        //Head Line Two
        if (printerDesignSetting.getShowTextH2()) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">" + printerDesignSetting.getTextH2() + "</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">" + printerDesignSetting.getTextH2() + "</h3>\n";
            }
        }

        //Print Types labels
        if (billing.getPriceType() == 1) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">TAKEAWAY</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">TAKEAWAY</h3>\n";
            }
        }
        if (billing.getPriceType() == 3) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">ON DIAL</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">ON DIAL</h3>\n";
            }
        }
        if (billing.getPriceType() == 4) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center;  font-size: 3ch;\">DELIVERY</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">DELIVERY</h3>\n";
            }
        }
        if (billing.getPriceType() == 5) {
            if (!(dataHtml.trim().startsWith("<html><body>\n<"))) {
                dataHtml += "<h3 style=\"text-align: center; font-size: 3ch;\">DRIVE THROW</h3>\n";
            } else {
                dataHtml += "<h3 style=\"text-align: center; margin-top: -30px; font-size: 3ch;\">DRIVE THROW</h3>\n";
            }
        }

        //Sub head Line
        if (printerDesignSetting.getShowTextH3()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH3() + "</h4>\n";
        }
        if (printerDesignSetting.getShowTextH4()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH4() + "</h4>\n";
        }
        if (printerDesignSetting.getShowTextH5()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH5() + "</h4>\n";
        }
        if (printerDesignSetting.getShowTextH6()) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + printerDesignSetting.getTextH6() + "</h4>\n";
        }

        //Print BillingNumber
        if (receipt) {
            // The invoice number is built from the business day prefix and the billing number
            // exactly as in htmlTest.
            String billNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName())
                    + billing.getBillingNumber();
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Invoice Number #" + billNumber + "</h4>\n";
        }

        //Print Date & Time
        if (billing.getOrderTime() != null) {
            // Stored order time if present, else the current converted date and time.
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + billing.getOrderTime() + "</h4>\n";
        } else {
            String orderTime = Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true));
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">" + orderTime + "</h4>\n";
        }

        //Table number
        if (billing.getPriceType() == 2 || billing.isSelfService() == true) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Table #" + billing.getTabletNumber() + "</h4>\n";
        }

        //Client Name
        if (billing.getClientFirstName() != null) {
            String clientName = billing.getClientFirstName();
            if (billing.getClientLastName() != null) {
                clientName += " " + billing.getClientLastName();
            }
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Name :" + clientName + "</h4>\n";
        }

        //Client Phone
        if (billing.getClientPhoneNumber() != null && billing.getClientPhoneNumber().length() > 0) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Phone :" + billing.getClientPhoneNumber() + "</h4>\n";
        }

        //Client Address
        if (billing.getClientAddress() != null) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Address :" + billing.getClientAddress() + "</h4>\n";
        }

        //Client Note
        if (billing.getClientOrderNote() != null) {
            dataHtml += "<h4 style=\"margin-top: -30px; ;font-size: 2.5ch;\">Client Note :" + billing.getClientOrderNote() + "</h4>\n";
        }

        //ItemAsTabel
        dataHtml += getItemAsHtmlTabel(billing, receipt, printerObj);

        //Calculat
        if (receipt) {
            dataHtml += this.getCalculatHtml(billing, printerObj, printerDesignSetting);
        }

        dataHtml += "</body><html>";

        // The layout is rendered with the job's activity as context; only Epos2Exception from the
        // command calls below is caught here.
        try {
            //Render the receipt html into a bitmap
            Bitmap receiptBitmap = new Html2Bitmap.Builder().setContext(posPrintObject.getActivity())
                    .setContent(WebViewContent.html(dataHtml)).build().getBitmap();

            // When the printer config's receipt-or-kitchen value is 0, a drawer pulse is queued
            // first, so it goes out before any paper moves.
            if (printerObj.getReceiptPrinterOrKitchenPrinter() == 0) {
                printer.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            }
            //Print Logo
            if (printerDesignSetting.getShowLogo() && receipt) {
                // Logo only on receipts with the logo enabled; it is stored as Base64 text. If the
                // decoded bytes are not an image, decodeByteArray returns null and the logo is
                // skipped with no error.
                byte[] imageBitmap = Base64.decode(printerDesignSetting.getLogo(), Base64.NO_WRAP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap decodedByte = BitmapFactory.decodeByteArray(imageBitmap, 0, imageBitmap.length);
                if (decodedByte != null) {
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    // The logo is queued at its own pixel size from origin 0,0, with the same
                    // colour, mode, halftone, brightness and compression arguments as the receipt
                    // image below.
                    printer.addImage(decodedByte, 0, 0, decodedByte.getWidth(),
                            decodedByte.getHeight(),
                            1,
                            0,
                            1,
                            Printer.PARAM_DEFAULT,
                            2);
                }
            }

            //Print receipt image
            printer.addTextAlign(Printer.ALIGN_CENTER);
            // The rendered receipt follows centred, as one image covering the full bitmap.
            printer.addImage(receiptBitmap, 0, 0, receiptBitmap.getWidth(),
                    receiptBitmap.getHeight(),
                    1,
                    0,
                    1,
                    Printer.PARAM_DEFAULT,
                    2);

            // CUT_FEED feeds the paper past the cutter before cutting, so the last printed lines
            // are not cut off.
            printer.addCut(Printer.CUT_FEED);
        } catch (Epos2Exception e) {
            e.printStackTrace();
            // Commands already queued for this job are dropped so the buffer is empty; PrintOut
            // then re-queues the job.
            printer.clearCommandBuffer();
            showException(e, "CreateReceiptData");
            return false;
        }

        return true;
    }

    /**
     * Text-mode counterpart of CreateReceiptDataHTML: queues the same sections as plain text
     * through addText, with alignment and size commands instead of CSS and fixed-width padding
     * from getStringItem for item rows. Each section is appended to textData, queued, then
     * cleared, so no text carries over between sections. Returns false when no Printer exists or
     * after an SDK failure.
     */
    private boolean CreateReceiptDataOldVer() {
        PrinterObj printerObj=posPrintObject.getPrinterObj();

        RecyclerAdapterItem billing = posPrintObject.getBilling();
        PrinterDesignSetting printerDesignSetting = posPrintObject.getPrinterDesignSetting();
        Boolean receipt = posPrintObject.isReceipt();
        // Always 42, see getCharsSize; it sets the width of the star rules and of the item header.
        int charsSize = getCharsSize();

        if (printer == null) {
            return false;
        }


        try {
            StringBuilder textData = new StringBuilder();

            // Drawer pulse and logo are queued first, in the same order as the HTML builder.
            if (printerObj.getReceiptPrinterOrKitchenPrinter() == 0) {
                printer.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            }
            //Print Logo
            if (printerDesignSetting.getShowLogo() && receipt) {
                byte[] imageBitmap = Base64.decode(printerDesignSetting.getLogo(), Base64.NO_WRAP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap decodedByte = BitmapFactory.decodeByteArray(imageBitmap, 0, imageBitmap.length);
                if (decodedByte != null) {
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    printer.addImage(decodedByte, 0, 0, decodedByte.getWidth(),
                            decodedByte.getHeight(),
                            1,
                            0,
                            1,
                            Printer.PARAM_DEFAULT,
                            2);
                }


            }

            //Set font Size
            printer.addTextAlign(Printer.ALIGN_CENTER);
            // Double-size text only when the paper width setting is "60mm" (getPageWidth gives 60,
            // anything else 58); the size goes back to 1×1 right after the order number, so only
            // that line is enlarged.
            if (getPageWidth(printerObj.getPaperWidth()) > 58) {
                printer.addTextSize(2, 2);
            }

            if (billing.getPriceType() == 1) {
                textData.append("Order Number #".toUpperCase() + billing.getOrderNumber() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            printer.addTextSize(1, 1);

            //Main head Line
            if (printerDesignSetting.getShowTextH1()) {
                textData.append(printerDesignSetting.getTextH1() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());

            }

            //Head Line Two
            if (printerDesignSetting.getShowTextH2()) {
                textData.append(printerDesignSetting.getTextH2() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());

            }

            //Print Types labels
            if (billing.getPriceType() == 1) {
                textData.append("TAKEAWAY\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (billing.getPriceType() == 3) {
                textData.append("ON DIAL\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (billing.getPriceType() == 4) {
                textData.append("DELIVERY\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (billing.getPriceType() == 5) {
                textData.append("DRIVE THROW\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            // Left alignment from the sub lines onward, until the footer switches back to centre.
            printer.addTextAlign(Printer.ALIGN_LEFT);

            //Sub head Line
            if (printerDesignSetting.getShowTextH3()) {
                textData.append(printerDesignSetting.getTextH3() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (printerDesignSetting.getShowTextH4()) {
                textData.append(printerDesignSetting.getTextH4() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (printerDesignSetting.getShowTextH5()) {
                textData.append(printerDesignSetting.getTextH5() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            if (printerDesignSetting.getShowTextH6()) {
                textData.append(printerDesignSetting.getTextH6() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Print BillingNumber
            if (receipt) {
                String billNumber = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName())
                        + billing.getBillingNumber();
                textData.append("Invoice Number #" + billNumber + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Print Date & Time
            if (billing.getOrderTime() != null) {
                // Unlike the HTML builders there is no fallback time: a bill with no order time
                // prints no time line.
                textData.append(billing.getOrderTime() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Table number
            if (billing.getPriceType() == 2 || billing.isSelfService() == true) {
                textData.append("Table #" + billing.getTabletNumber() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }


            //Client Name
            if (billing.getClientFirstName() != null) {
                String clientName = billing.getClientFirstName();
                if (billing.getClientLastName() != null) {
                    clientName += " " + billing.getClientLastName();
                }
                textData.append("Client Name :" + clientName + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Client Phone
            if (billing.getClientPhoneNumber() != null) {
                // Only null is checked here, so an empty phone number still prints its label,
                // unlike in the HTML builders.
                textData.append("Client Phone :" + billing.getClientPhoneNumber() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Client Address
            if (billing.getClientAddress() != null) {
                textData.append("Client Address :" + billing.getClientAddress() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            //Client Note
            if (billing.getClientOrderNote() != null) {
                textData.append("Client Note :" + billing.getClientOrderNote() + "\n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            //*******************
            String receiptLine = "";
            // The loop runs from 1 to charsSize - 1, giving charsSize - 1 stars: 41 for the fixed
            // 42.
            for (int i = 1; i < charsSize; i++) {
                receiptLine += "*";
            }
            textData.append(receiptLine + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());

            //Table Headed
            printer.addTextAlign(Printer.ALIGN_LEFT);
            String tableNames = "QTY ITEM";
            // "QTY ITEM" is 8 characters, the loop adds charsSize - 15 spaces (27 for 42), and
            // "TOTAL" adds 5, so the header line is 40 characters wide.
            for (int i = 1; i < (charsSize - 14); i++) {
                tableNames += " ";
            }
            tableNames += "TOTAL";
            textData.append(tableNames + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());


            //List Of Items
            for (ItemListObj item : billing.getItemList()) {
                if (receipt) {
                    // Each item and each of its extras becomes its own padded line from
                    // getStringItem.
                    textData.append(this.getStringItem(item.Quantity, item.Price, item.Description) + "\n");
                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());

                    for (ExtraItemObj extraItem : item.ExtraItemsList) {
                        textData.append(this.getStringItem(extraItem.getQuantity(), extraItem.getPrice(), extraItem.getDescription()) + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());

                    }

                } else {

                    boolean printKitchen = false;
                    try {
                        // Same routing test as getItemAsHtmlTabel: a trimmed id in the
                        // comma-separated Printers list must equal the printer's id; a null list
                        // is caught and the item is skipped.
                        String[] data = item.Printers.split(",");
                        for (String id : data) {
                            if (id.trim().equals(String.valueOf(printerObj.getId()).trim())) {
                                printKitchen = true;
                                break;
                            }
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    if (item.isNewItem && printKitchen) {
                        textData.append(this.getStringItem(item.Quantity, item.Price, item.Description) + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());


                        for (ExtraItemObj extraItem : item.ExtraItemsList) {
                            textData.append(this.getStringItem(extraItem.getQuantity(), extraItem.getPrice(), extraItem.getDescription()) + "\n");
                            printer.addText(textData.toString());
                            textData.delete(0, textData.length());

                        }

                    }
                }
                // A spacer line follows every item in the list, including items the routing test
                // left off.
                textData.append("     \n");
                printer.addText(textData.toString());
                textData.delete(0, textData.length());


            }
            //End Table
            textData.append(receiptLine + "\n");
            printer.addText(textData.toString());
            textData.delete(0, textData.length());

            //Calculat
            if (receipt) {
                CalculateTotal cal = new CalculateTotal(billing);
                // textData is queued and cleared once per calculated row, after all the name
                // checks for that row.
                for (CalculateObject object : cal.getCalculateObjects()) {
                    if (object.getFieldName().trim().equals("GrossAmt")) {
                        textData.append("Net Total          : " + object.getValue() + "\n");
                    }
                    if (object.getFieldName().trim().equals("ServicesAmt")) {
                        if (!object.isServiceVoid()) {
                            textData.append("Services(%" + object.getValue() + ")     : " + object.getValue2() + "\n");
                        } else {
                            textData.append("Services(%" + object.getValue() + ")     : " + object.getValue2() + " (Voided)\n");
                        }
                    }

                    if (object.getFieldName().trim().equals("MinimumCharges")) {
                        if (!object.isServiceVoid()) {
                            textData.append("Minimum Charge     : " + object.getValue() + "\n");
                        } else {
                            textData.append("Minimum Charge     : " + object.getValue() + " (Voided)\n");
                        }
                    }

                    if (object.getFieldName().trim().equals("Discount")) {
                        textData.append("Discount(%" + object.getValue() + ")     : " + object.getValue2() + "\n");
                    }

                    if (object.getFieldName().trim().equals("Tax")) {
                        if (!object.isServiceVoid()) {
                            textData.append("Tax(%" + object.getValue() + ")          : " + object.getValue2() + "\n");
                        } else {
                            textData.append("Tax(%" + object.getValue() + ")          : " + object.getValue2() + " (Voided)\n");
                        }
                    }

                    if (object.getFieldName().trim().equals("NetAmt")) {
                        // The balance gets its own star rule, written as a fixed literal rather
                        // than taken from receiptLine.
                        textData.append("***************************\n");
                        textData.append("balance due : " + object.getValue() + "\n");
                    }

                    printer.addText(textData.toString());
                    textData.delete(0, textData.length());

                }
                if (receipt) {
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    if (printerDesignSetting.getShowTextF1()) {
                        textData.append(printerDesignSetting.getTextF1() + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }
                    if (printerDesignSetting.getShowTextF2()) {
                        textData.append(printerDesignSetting.getTextF2() + "\n");
                        printer.addText(textData.toString());
                        textData.delete(0, textData.length());
                    }
                }
            }

            // The cut is queued whether or not totals were printed, so it ends every ticket this
            // method builds.
            printer.addCut(Printer.CUT_FEED);
        } catch (Epos2Exception e) {
            e.printStackTrace();
            printer.clearCommandBuffer();
            showException(e, "CreateReceiptData");
            return false;
        }

        return true;
    }


    /**
     * Walks the same sections and routing rules as the text builder, computing each label and
     * value into locals that go out of scope at the end of their block, and returns true; no
     * printer call is made and nothing outside the method changes. The local named printer here is
     * the design settings and hides the Printer field.
     */
    public boolean test() {

        RecyclerAdapterItem billing = posPrintObject.getBilling();
        PrinterDesignSetting printer = posPrintObject.getPrinterDesignSetting();
        Boolean receipt = posPrintObject.isReceipt();
        int charsSize = getCharsSize();

        String ORDER = "Order Number #".toUpperCase() + billing.getOrderNumber();
        if (printer.getShowTextH1()) {
            String printData = printer.getTextH1();
        }
        if (printer.getShowTextH2()) {
            String printData = printer.getTextH2();
        }
        if (printer.getShowTextH3()) {
            String printData = printer.getTextH3();
        }
        if (printer.getShowTextH4()) {
            String printData = printer.getTextH4();
        }
        if (printer.getShowTextH5()) {
            String printData = printer.getTextH5();
        }
        if (printer.getShowTextH6()) {
            String printData = printer.getTextH6();
        }

        if (receipt) {
            String titleOrderNo = "Invoice Number #  ";
            String orderNo = "" + Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName()) + billing.getBillingNumber();
        }

        //Print Date & Time
        if (billing.getOrderTime() != null) {
            String title = "Order Time  ";
            String orderDate = billing.getOrderTime();

        }

        //Table number
        if (billing.getPriceType() == 2 || billing.isSelfService() == true) {
            String titleHint = "Table Number  ";
            String tableNo = String.valueOf(billing.getTabletNumber());
        }


        //Client Name
        if (billing.getClientFirstName() != null) {
            String title = "Client Name :";
            String clientName = billing.getClientFirstName();
            if (billing.getClientLastName() != null) {
                clientName += " " + billing.getClientLastName();
            }
        }

        //Client Phone
        if (billing.getClientPhoneNumber() != null) {
            String title = "Client Phone :";
            String titleValue = billing.getClientPhoneNumber();

        }

        //Client Address
        if (billing.getClientAddress() != null) {
            String title = "Client Address :";
            String titleValue = billing.getClientAddress();
        }

        //Client Note
        if (billing.getClientOrderNote() != null) {
            String title = "Client Note :";
            String titleValue = billing.getClientOrderNote();
        }
        //*******************
        String receiptLine = "";
        for (int i = 1; i < charsSize; i++) {
            receiptLine += "*";
        }


        //Table Headed
        String tableNames = "QTY ITEM";
        for (int i = 1; i < (charsSize - 14); i++) {
            tableNames += " ";
        }
        tableNames += "TOTAL";


        for (ItemListObj item : billing.getItemList()) {
            if (receipt) {
                String stringItem = this.getStringItem(item.Quantity, item.Price, item.Description);
                for (ExtraItemObj extraItem : item.ExtraItemsList) {
                    String extraItemString = this.getStringItem(extraItem.getQuantity(), extraItem.getPrice(), extraItem.getDescription());
                }

            } else {

                if (item.isNewItem) {
                    boolean printKitchen = false;

                    // Items are handled only when new. A Printers list with exactly five
                    // comma-separated entries counts as routed here without comparing ids, e.g.
                    // "1,2,3,4,5"; any other length uses the id comparison. There is no try here,
                    // so a null Printers string throws out of this method.
                    String[] data = item.Printers.split(",");
                    if (data.length == 5) {
                        String stringItem = this.getStringItem(item.Quantity, item.Price, item.Description);
                        for (ExtraItemObj extraItem : item.ExtraItemsList) {
                            String extraItemString = this.getStringItem(extraItem.getQuantity(), extraItem.getPrice(), extraItem.getDescription());
                        }
                    } else {
                        for (String id : data) {
                            if (id.trim().equals(String.valueOf(posPrintObject.getPrinterObj().getId()).trim())) {
                                printKitchen = true;
                                break;
                            }
                        }
                        if (printKitchen) {
                            String stringItem = getStringItem(item.Quantity, item.Price, item.Description);
                            for (ExtraItemObj extraItem : item.ExtraItemsList) {
                                String extraItemString = this.getStringItem(extraItem.getQuantity(), extraItem.getPrice(), extraItem.getDescription());
                            }
                        }
                    }
                }
            }
        }


        //Calculat
        if (receipt) {
            CalculateTotal cal = new CalculateTotal(billing);
            for (CalculateObject object : cal.getCalculateObjects()) {
                if (object.getFieldName().trim().equals("GrossAmt")) {
                    String name = "Net Total          : ";
                    String value = object.getValue();
                }
                if (object.getFieldName().trim().equals("ServicesAmt")) {
                    if (!object.isServiceVoid()) {
                        String name = "Services(%" + object.getValue() + ")     : ";
                        String value = object.getValue2();

                    } else {
                        String name = "Services(%" + object.getValue() + ")     : ";
                        String value = object.getValue2() + " (Voided)";
                    }
                }

                if (object.getFieldName().trim().equals("MinimumCharges")) {
                    if (!object.isServiceVoid()) {
                        String name = "Minimum Charge          : ";
                        String value = object.getValue();
                    } else {
                        String name = "Minimum Charge     : ";
                        String value = object.getValue() + " (Voided)";


                    }
                }

                if (object.getFieldName().trim().equals("Discount")) {
                    String name = "Discount(%" + object.getValue() + ")     : ";
                    String value = object.getValue2();
                }

                if (object.getFieldName().trim().equals("Tax")) {
                    if (!object.isServiceVoid()) {
                        String name = "Tax(%" + object.getValue() + ")          : ";
                        String value = object.getValue2();
                    } else {
                        String name = "Tax(%" + object.getValue() + ")          : ";
                        String value = object.getValue2() + " (Voided)";

                    }
                }

                if (object.getFieldName().trim().equals("NetAmt")) {
                    String name = "balance due          : ";
                    String value = object.getValue();
                }
            }
            if (receipt) {
                if (printer.getShowTextF1()) {
                    String printData = printer.getTextF1();
                }
                if (printer.getShowTextF2()) {
                    String printData = printer.getTextF2();
                }
            }
        }
        return true;
    }


    /**
     * SDK callback with the result of sendData. Code 0 is reported as finished; any other code is
     * shown as a number in the toast. Either way the dialog is closed first. The disconnect runs
     * on a new thread so this callback returns without waiting for the 500 ms retry loop in
     * DisconnectPrinter.
     */
    @Override   // Printer Event Listener
    public void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId) {
        if (code == 0) {
            stopProgressDialog();
            showToast("Printing is Finished");
        } else {
            stopProgressDialog();
            showToast("Problem when Print code =" + code);
        }

        new Thread(new Runnable() {
            @Override
            synchronized public void run() {
                DisconnectPrinter();
            }
        }).start();

    }


    /**
     * Closes the connection and empties the command buffer; does nothing when no Printer was
     * created. Monitoring is stopped first only for foreground jobs, matching ConnectPrinter,
     * which only starts it for them. PrintOut, ConnectPrinter and onPtrReceive all call this, so
     * it can run more than once for one job.
     */
    private void DisconnectPrinter() {
        // try disconnect if not null
        if (printer == null) {
            return;
        }

        if (posPrintObject.getSystemType() == 1) {
            try {
                printer.stopMonitor();
            } catch (Epos2Exception e1) {
                e1.printStackTrace();
            }
        }

        // There is no retry limit: the loop keeps going while disconnect answers ERR_PROCESSING.
        // Example: two busy answers then success means about 1000 ms of sleeping before the dialog
        // is closed. Only a successful disconnect closes the dialog here; an error that ends the
        // loop does not.
        for (; ; ) {
            try {
                printer.disconnect();
                stopProgressDialog();
                break;
            } catch (Exception e) {
                // handle exception if disconnect timed out or not connected
                if (e instanceof Epos2Exception) {
                    // break if exception is NOT it disconnect timed out
                    if (((Epos2Exception) e).getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                        break;
                    }
                } else {
                    // assume all other type of exceptions as success to allow
                    // continue operation
                    break;
                }
            }

            // delay 500ms to allow next retry
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }

        // Runs after any exit from the loop, success or not, so the next use of this Printer
        // starts with an empty buffer.
        printer.clearCommandBuffer();
    }

    /**
     * Called by the SDK while monitoring is active, which ConnectPrinter starts only for
     * foreground jobs. Each listed event code becomes the toast shown for it; any code not listed
     * is ignored.
     */
    @Override   // Printer Status Change listener
    public void onPtrStatusChange(Printer printObj, int eventType) {
        switch (eventType) {
            case 1:
                showToast("Printer is Offline");
                break;
            case 2:
                showToast("Printer is POWER OFF");
                break;
            case 4:
                showToast("Printer is COVER OPEN");
                break;
            case 6:
                showToast("Printer PAPER NEAR END");
                break;
            case 7:
                showToast("Printer PAPER EMPTY");
                break;
            case 11:
                showToast("Printer EVENT BATTERY EMPTY");
                break;
            case 10:
                showToast("Printer BATTERY ENOUGH");
                break;
        }
    }


    /**
     * Builds the SDK connection target as a prefix plus the configured interface name: type 2
     * gives BT, type 3 gives USB, and type 1 or any other value gives TCP. A null name becomes
     * empty, giving just "TCP:" for a TCP printer. Example: type 3 with name N gives "USB:N".
     */
    private String getInterfaceType() {
        PrinterObj printerObj= posPrintObject.getPrinterObj();
        String name = (printerObj.getInterfaceName() != null) ? printerObj.getInterfaceName() : "";
        // 1 = ethernet, 2 = bluetooth, 3 = usb
        switch (printerObj.getInterfaceType()) {
            case 1:
                return "TCP:" + name;
            case 2:
                return "BT:" + ((printerObj.getInterfaceName() != null) ? printerObj.getInterfaceName() : name);
            case 3:
                return "USB:" + name;
            default:
                return "TCP:" + name;
        }

    }

    /**
     * Formats one fixed-width text line: quantity right-aligned in three columns, a space, the
     * description, space padding, then the price. Quantities of three or more digits get no
     * leading spaces, and when the text before the price is long enough, no padding is added at
     * all.
     */
    private String getStringItem(int quantity, Double price, String description) {

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        // US symbols keep the decimal separator a dot whatever the device locale; the pattern
        // gives at least two integer digits and exactly three decimals, e.g. 1.5 becomes "01.500".
        DecimalFormat df = new DecimalFormat("#00.000", otherSymbols);


        String Strquantity = String.valueOf(quantity);
        String Strprice = df.format(price);

        String result = "";
        if (Strquantity.length() < 3) {
            for (int i = 0; i < 3 - Strquantity.length(); i++) {
                result += " ";
            }
            result += Strquantity;

        } else {
            result += Strquantity;
        }

        result += " " + description;
        System.err.println(result.length());
        // Padding counts the formatted price. Example: quantity 2, description "Tea", price 1.5: "
        // 2 Tea" is 7 characters, "01.500" is 6, num is 13, the loop adds 28 spaces, and the price
        // appended as a Double is "1.5", giving a 38-character line. When num is 41 or more, the
        // loop adds nothing.
        int num = result.length() + Strprice.length();
        for (int i = 1; i < (42 - num); i++) {
            result += " ";
        }

        result += price;
        return result;

    }

    /**
     * Trims the setting and maps "60mm" to 60; every other string, such as "80mm", gives 58. A
     * null setting throws on trim.
     */
    private int getPageWidth(String item) {

        switch (item.trim()) {
            case "60mm":
                return 60;

        }
        return 58;
    }

    /**
     * Returns 42 characters per line whatever getPageWidth reports for the paper width.
     */
    private int getCharsSize() {

        getPageWidth(posPrintObject.getPrinterObj().getPaperWidth());

        return 42;
    }

    private int getModel(String model) {
        // Matching is exact and case-sensitive after trimming, so a name such as "tm-t20 series"
        // falls to the default.
        switch (model.trim()) {
            case "TM-U330 Series":
                return 16;

            case "TM-P20 Series":
                return 2;

            case "TM-P60 Series":
                return 3;
            case "TM-P60II Series":
                return 4;

            case "TM-P80 Series":
                return 5;

            case "TM-m30 Series":
                return 1;

            case "TM-m30II Series":
                return 22;

            case "TM-T20 Series":
                return 6;

            case "TM-T60 Series":
                return 7;

            case "TM-T70 Series":
                return 8;

            case "TM-T81 Series":
                return 9;

            case "TM-T82 Series":
                return 10;

            case "TM-T83 Series":
                return 11;

            case "TM-T83III Series":
                return 19;

            case "TM-T88 Series":
                return 12;

            case "TM-T90 Series":
                return 13;

            case "TM-T90KP Series":
                return 14;

            case "TM-L90 Series":
                return 17;

            case "TM-H6000 Series":
                return 18;

            case "TM-U220 Series":
                return 15;

            case "TM-T100 Series":
                return 20;

            default:
                break;
        }

        return 0;
    }

    private int getLanguage(String language) {
        // Same scheme for the language setting: trimmed, exact and case-sensitive; "SOUTH ASIA"
        // needs its space, and anything unlisted, such as "ENGLISH", gives 0.
        switch (language.trim()) {
            case "JAPANESE":
                return 1;

            case "CHINESE":
                return 2;

            case "TAIWAN":
                return 3;

            case "KOREAN":
                return 4;

            case "THAI":
                return 5;

            case "SOUTH ASIA":
                return 6;

            default:
                break;
        }

        return 0;
    }


}
