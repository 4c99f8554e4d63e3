/*
 * Carries one print job's inputs to the printing code: the billing item adapter to print, the
 * target printer and its design setting, a receipt flag, a priority and system type, a background
 * flag, and the Activity and Context to run against. The shorter constructor leaves the printer
 * and design setting null until setPrinterObj and setPrinterDesignSetting are called. The other
 * fields are set by either constructor, and every field can be replaced later through its setter.
 */
package com.ralvovio.pos.Printers.Object;

import android.app.Activity;
import android.content.Context;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.Printers.PrinterObj;

public class PosPrintObject {
    private RecyclerAdapterItem billing;
    private PrinterObj printerObj;
    private PrinterDesignSetting printerDesignSetting;
    private boolean isReceipt;
    private int priority;
    private int systemType;
    /**
     * The field shares its name with the Activity class, so the getter and setter spell out the
     * type as android.app.Activity.
     */
    private android.app.Activity Activity;
    private boolean isBackGround;//من الخلفيه او بيتتنفز لحالو
    private Context context;


    /**
     * Unlike the full constructor, this one leaves printerObj and printerDesignSetting null, so a
     * caller that later reads them must first set them.
     */
    public PosPrintObject(RecyclerAdapterItem billing,int priority,int systemType,boolean isReceipt,Activity activity,boolean isBackGround,Context context){
        this.billing=billing;
        this.priority=priority;
        this.systemType=systemType;
        this.isReceipt=isReceipt;
        this.Activity=activity;
        this.isBackGround=isBackGround;
        this.context=context;
    }

    public PosPrintObject(RecyclerAdapterItem billing, PrinterObj printerObj, PrinterDesignSetting printerDesignSetting, int priority, int systemType, boolean isReceipt, Activity activity, boolean isBackGround, Context context) {
        this.billing = billing;
        this.printerObj = printerObj;
        this.printerDesignSetting = printerDesignSetting;
        this.priority = priority;
        this.systemType = systemType;
        this.isReceipt = isReceipt;
        // Without this-qualification, the bare name Activity here means the field, because in an
        // expression a variable name takes precedence over a type name.
        Activity = activity;
        this.isBackGround = isBackGround;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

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

    public PrinterDesignSetting getPrinterDesignSetting() {
        return printerDesignSetting;
    }

    public void setPrinterDesignSetting(PrinterDesignSetting printerDesignSetting) {
        this.printerDesignSetting = printerDesignSetting;
    }

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public android.app.Activity getActivity() {
        return Activity;
    }

    public void setActivity(android.app.Activity activity) {
        Activity = activity;
    }

    public boolean isBackGround() {
        return isBackGround;
    }

    public void setBackGround(boolean backGround) {
        isBackGround = backGround;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

}
