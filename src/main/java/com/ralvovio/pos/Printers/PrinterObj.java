/*
 * Holds the settings for one printer: its id, brand, role, one flag per order type, and its
 * connection and paper details. PosPrintService reads it when it routes jobs. Instances come from
 * the empty constructor or from the full constructor, which assigns each argument to its field as
 * given. Getters and setters pass values through unchanged, so nothing here validates a value.
 */
package com.ralvovio.pos.Printers;

import java.io.Serializable;

public class PrinterObj implements Serializable {
    /**
     * Fixed serial version, so deserialization compares against this constant rather than a value
     * computed from the class shape.
     */
    private static final long serialVersionUID = 2659561727338401871L;
    /**
     * Routing compares this id, as text, with each entry of an item's comma-separated Printers
     * string.
     */
    private int id;
    /**
     * Printers whose brand is not "Epson" after trimming are skipped by the print loop.
     */
    private String brand;
    private String model;
    private int syncWithPrinterId;
    /**
     * Boxed, so it may be null; the print loop unboxes it and would throw on null.
     */
    private Boolean active;
    /**
     * In the print loop, 0 takes receipt jobs and 1 takes non-receipt jobs; any other value
     * receives neither.
     */
    private int receiptPrinterOrKitchenPrinter;
    /**
     * These flags, through viewDriveThru, are chosen by price types 1 to 5 in declaration order;
     * the print loop unboxes the chosen one, so null throws.
     */
    private Boolean viewTakeAway;
    private Boolean viewTables;
    private Boolean viewOnDial;
    private Boolean viewDelivery;
    private Boolean viewDriveThru;
    /**
     * No price type in the print loop's mapping reads this flag.
     */
    private Boolean viewOnline;
    private int interfaceType;
    private String interfaceName;
    private String bluetoothDeviceName;
    private String usbDeviceName;
    private String paperWidth;
    private String printerLanguage;

    /**
     * Leaves ints at 0 and objects null, so a new instance has the receipt role and a null brand,
     * which the print loop's trim cannot handle.
     */
    public PrinterObj() {
    }

    /**
     * Assigns every argument to the field of the same name with no checks; boxed flags may stay
     * null.
     */
    public PrinterObj(int id, String brand, String model, int syncWithPrinterId, Boolean active, int receiptPrinterOrKitchenPrinter, Boolean viewTakeAway, Boolean viewTables, Boolean viewOnDial, Boolean viewDelivery, Boolean viewDriveThru, Boolean viewOnline, int interfaceType, String interfaceName, String bluetoothDeviceName, String usbDeviceName, String paperWidth, String printerLanguage) {
        this.id = id;
        this.brand = brand;
        this.model = model;
        this.syncWithPrinterId = syncWithPrinterId;
        this.active = active;
        this.receiptPrinterOrKitchenPrinter = receiptPrinterOrKitchenPrinter;
        this.viewTakeAway = viewTakeAway;
        this.viewTables = viewTables;
        this.viewOnDial = viewOnDial;
        this.viewDelivery = viewDelivery;
        this.viewDriveThru = viewDriveThru;
        this.viewOnline = viewOnline;
        this.interfaceType = interfaceType;
        this.interfaceName = interfaceName;
        this.bluetoothDeviceName = bluetoothDeviceName;
        this.usbDeviceName = usbDeviceName;
        this.paperWidth = paperWidth;
        this.printerLanguage = printerLanguage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSyncWithPrinterId() {
        return syncWithPrinterId;
    }

    public void setSyncWithPrinterId(int syncWithPrinterId) {
        this.syncWithPrinterId = syncWithPrinterId;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Compared with 0 for receipt jobs and with 1 for kitchen jobs.
     */
    public int getReceiptPrinterOrKitchenPrinter() {
        return receiptPrinterOrKitchenPrinter;
    }

    public void setReceiptPrinterOrKitchenPrinter(int receiptPrinterOrKitchenPrinter) {
        this.receiptPrinterOrKitchenPrinter = receiptPrinterOrKitchenPrinter;
    }

    public Boolean getViewTakeAway() {
        return viewTakeAway;
    }

    public void setViewTakeAway(Boolean viewTakeAway) {
        this.viewTakeAway = viewTakeAway;
    }

    public Boolean getViewTables() {
        return viewTables;
    }

    public void setViewTables(Boolean viewTables) {
        this.viewTables = viewTables;
    }

    public Boolean getViewOnDial() {
        return viewOnDial;
    }

    public void setViewOnDial(Boolean viewOnDial) {
        this.viewOnDial = viewOnDial;
    }

    public Boolean getViewDelivery() {
        return viewDelivery;
    }

    public void setViewDelivery(Boolean viewDelivery) {
        this.viewDelivery = viewDelivery;
    }

    public Boolean getViewDriveThru() {
        return viewDriveThru;
    }

    public void setViewDriveThru(Boolean viewDriveThru) {
        this.viewDriveThru = viewDriveThru;
    }

    public Boolean getViewOnline() {
        return viewOnline;
    }

    public void setViewOnline(Boolean viewOnline) {
        this.viewOnline = viewOnline;
    }

    public int getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public void setBluetoothDeviceName(String bluetoothDeviceName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
    }

    public String getPrinterLanguage() {
        return printerLanguage;
    }

    public void setPrinterLanguage(String printerLanguage) {
        this.printerLanguage = printerLanguage;
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getUsbDeviceName() {
        return usbDeviceName;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }
}
