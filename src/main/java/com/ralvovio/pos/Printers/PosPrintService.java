/*
 * Runs a background print loop: callers queue print jobs with addOnQue, and after StartService one
 * worker thread takes a single job every half second and sends it to each matching active Epson
 * printer in the configured list. Receipts go to receipt printers. Other jobs go to kitchen
 * printers that accept the bill's price type and are named on at least one item. The deque is
 * guarded by this object's monitor, which addOnQue, the poll in run and PrintOutStop share.
 * isRunService is volatile so the worker sees a stop request.
 */
package com.ralvovio.pos.Printers;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Printers.Epson.EpsonPrinter;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayDeque;
import java.util.Deque;

public class PosPrintService implements Runnable {

    /**
     * A job taken from the front is consumed even if no printer matches it or printing fails, so
     * it is never retried.
     */
    private Deque<PosPrintObject> posPrintObjectQueue = new ArrayDeque<PosPrintObject>();
    private Thread thread;
    private volatile boolean isRunService = false;

    /**
     * Because each type 1 job goes to the front, several type 1 jobs queued before the next poll
     * print newest first, while other jobs keep arrival order at the back.
     */
    public synchronized void addOnQue(PosPrintObject posPrintObject) {

        if (posPrintObject.getSystemType() == 1) { // system type 1 is printed first
            posPrintObjectQueue.offerFirst(posPrintObject);
        } else {
            posPrintObjectQueue.offerLast(posPrintObject);
        }
    }

    /**
     * Starts the worker at most once, since a second call returns while thread is set; only
     * PrintOutStop clears thread, so after setRunService(false) alone this method does not start a
     * new worker.
     */
    public void StartService() {
        if (thread != null) {
            return;
        }
        isRunService = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clears the flag so the loop exits after its current pass, and drops the thread reference so
     * StartService can create a new worker.
     */
    private synchronized void PrintOutStop() {
        if (isRunService) {
            isRunService = false;
            thread = null;
        }
    }

    @Override
    public void run() {

        // The flag is checked once per pass, so a stop request takes effect only after the current
        // job and the 500 ms sleep finish.
        while (isRunService) {

            try {
                PosPrintObject posPrintObject;
                synchronized (this) {
                    // Only the poll holds the lock; printing runs outside it, so addOnQue is not
                    // blocked while a job prints.
                    posPrintObject = posPrintObjectQueue.pollFirst();
                }
                if (posPrintObject != null) {
                    if (Config.getPrinterObjList() != null) {
                        //loop printers
                        for (PrinterObj p : Config.getPrinterObjList()) {

                            // A null brand or a null active flag throws here, and the outer catch
                            // abandons this job for every remaining printer.
                            if (p.getBrand().trim().equals("Epson")) {
                                if (p.getActive()) {

                                    //receipt printer (0) for receipts, kitchen printer (1) for everything else
                                    if (p.getReceiptPrinterOrKitchenPrinter() == 0 && posPrintObject.isReceipt() ||
                                            p.getReceiptPrinterOrKitchenPrinter() == 1 && !posPrintObject.isReceipt()) {

                                        if(!posPrintObject.isReceipt()) {
                                            //Check if This Kitchen Printer Print For Of this price type
                                            boolean haveOption = isHaveOptionToPrintOnThisPriceType(posPrintObject.getBilling().getPriceType(), p);
                                            if (haveOption) {
                                                //check if contain printer id on any item
                                                haveOption = false;
                                                // An item matches when its comma-separated Printers
                                                // string holds this printer's id after trimming,
                                                // e.g. "3, 7" matches id 7; items with null Printers
                                                // are skipped, and one match is enough.
                                                for (ItemListObj itemListObj : posPrintObject.getBilling().getItemList()) {
                                                    if (itemListObj.Printers != null) {
                                                        try {
                                                            String[] Printers = itemListObj.Printers.split(",");
                                                            for (String printerId : Printers) {
                                                                if (printerId.trim().equals(String.valueOf(p.getId()).trim())) {
                                                                    haveOption = true;
                                                                    break;
                                                                }
                                                            }
                                                        } catch (Exception exception) {
                                                            exception.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }

                                            if (haveOption) {
                                                // The same job object is reused for every printer,
                                                // so its printer and design setting are overwritten
                                                // before each EpsonPrinter is built.
                                                posPrintObject.setPrinterDesignSetting(Config.getPrinterDesignSetting());
                                                posPrintObject.setPrinterObj(p);
                                                EpsonPrinter epsonPrinter = new EpsonPrinter(posPrintObject);
                                                epsonPrinter.PrintOut();
                                            }
                                        }else{
                                            posPrintObject.setPrinterDesignSetting(Config.getPrinterDesignSetting());
                                            posPrintObject.setPrinterObj(p);
                                            EpsonPrinter epsonPrinter = new EpsonPrinter(posPrintObject);
                                            epsonPrinter.PrintOut();
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure is logged, and the loop moves on to the next job after the sleep.
                ex.printStackTrace();
            }

            try {
                // At most one job is started per 500 ms pass, however many are queued.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRunService() {
        return isRunService;
    }

    /**
     * Setting false stops the loop after its current pass but leaves thread set.
     */
    public void setRunService(boolean runService) {
        isRunService = runService;
    }

    /**
     * Price types 1 to 5 map to the take-away, tables, on-dial, delivery and drive-thru flags; any
     * other type, e.g. 0 or 6, gives false, and a null flag for the chosen type throws when
     * unboxed.
     */
    private boolean isHaveOptionToPrintOnThisPriceType(int priceType, PrinterObj p) {
        switch (priceType) {

            case 1:
                return p.getViewTakeAway();
            case 2:
                return p.getViewTables();
            case 3:
                return p.getViewOnDial();
            case 4:
                return p.getViewDelivery();
            case 5:
                return p.getViewDriveThru();

        }
        return false;
    }

}
