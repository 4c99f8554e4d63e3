/*
 * Carries the settings held in the static Config store as fields of a serializable object.
 * ServerGetSetting copies each value from Config's static getters into the matching field.
 * ClientSetSetting does the reverse and writes each field back through Config's static setters, in
 * the same order. The accessors in between only read and write single fields. Call order matters:
 * a new instance holds false, 0, 0.0 and null everywhere, so calling ClientSetSetting before the
 * fields are filled overwrites Config with those defaults.
 */
package com.ralvovio.pos.Network.Object;

import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorSettingList;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.Serializable;

public class NetworkSettingObj  implements Serializable {

    /**
     * Set once in the constructor and printed first by toString; both transfer methods leave it
     * out.
     */
    private final long serialVersionUID;

    /**
     * One licence switch per service kind. Each is false until ServerGetSetting or its setter
     * fills it, and ClientSetSetting writes them into Config in this same order.
     */
    private boolean    LicenceTakeawaysService  ;
    private boolean    LicenceTableService  ;
    private boolean    LicenceDeliveryService  ;
    private boolean    LicenceDialService  ;
    private boolean    LicenceOnlineService  ;
    private boolean    LicencePendingService  ;
    private boolean    LicenceDrivethruService  ;

    /**
     * Counts are copied as they are, with no range check here, so a zero or negative table count
     * reaches Config unchanged.
     */
    private int TotalTablesAvailable;
    /**
     * Public while the other fields are private, so code can change it directly without
     * setCountryCode. Both routes write the same field that the transfer methods copy.
     */
    public  String CountryCode;
    private int TableDefaultItemType ;
    /**
     * The table default-item switch travels with the int type code above it. The type code is
     * copied even when the switch is false, so the two move as independent values.
     */
    private boolean   TableDefaultItem ;

    /**
     * Default-item switches for the other order kinds; each has its own Config getter and setter
     * and is copied separately by both transfer methods.
     */
    private boolean   OndailDefaultItem ;
    private boolean   deliveryDefaultItem ;
    private boolean   drivethruDefaultItem ;

    /**
     * Charge settings pair a flag or a count with a double amount. Flags and amounts move as
     * separate values, so turning a flag off does not clear its amount.
     */
    private boolean  AddedServices  ;
    private double AddedServicePrice ;
    /**
     * An int count kept apart from the double minimumChargesPrice below; each is stored and
     * transferred on its own.
     */
    private int minimumCharges ;
    private double minimumChargesPrice ;
    private boolean addedTax ;
    private double addedTaxPrice ;

    /**
     * Six button amounts, each with its own getter, setter and Config counterpart. Adding another
     * means extending ServerGetSetting, ClientSetSetting and toString.
     */
    private double  priceButton1 ;
    private double  priceButton2 ;
    private double  priceButton3 ;
    private double  priceButton4 ;
    private double  priceButton5 ;
    private double  priceButton6 ;

    /**
     * Quantities and the local server address are copied verbatim. A null localServerIP from
     * Config is stored as null by ServerGetSetting and passed on as null by ClientSetSetting.
     */
    private int waiterSystemQTY ;
    private int monitorsSystemQTY ;
    private String localServerIP  ;
    /**
     * Held as an int with no bounds check, so any int, including 0 or values above 65535, is
     * passed through in both directions.
     */
    private int localServePort;

    /**
     * Separate from LicencePendingService above; both are copied, each through its own Config
     * getter and setter.
     */
    private boolean PendingServices;
    private int MonitorDurationAlarmStart;
    /**
     * An object reference rather than a primitive. ServerGetSetting stores whatever reference
     * Config.getMonitorSettingList returns, without copying it, and ClientSetSetting hands this
     * object's reference back. An instance read from a serialized stream holds its own copy.
     */
    private  MonitorSettingList monitorSettingList;

    /**
     * The only constructor. Every other field keeps its Java default (false, 0, 0.0 or null) until
     * ServerGetSetting or individual setters run.
     */
    public NetworkSettingObj() {
        serialVersionUID = 6915923326873537261L;
    }

    public boolean isLicenceTakeawaysService() {
        return LicenceTakeawaysService;
    }

    public void setLicenceTakeawaysService(boolean licenceTakeawaysService) {
        LicenceTakeawaysService = licenceTakeawaysService;
    }

    public boolean isLicenceTableService() {
        return LicenceTableService;
    }

    public void setLicenceTableService(boolean licenceTableService) {
        LicenceTableService = licenceTableService;
    }

    public boolean isLicenceDeliveryService() {
        return LicenceDeliveryService;
    }

    public void setLicenceDeliveryService(boolean licenceDeliveryService) {
        LicenceDeliveryService = licenceDeliveryService;
    }

    public boolean isLicenceDialService() {
        return LicenceDialService;
    }

    public void setLicenceDialService(boolean licenceDialService) {
        LicenceDialService = licenceDialService;
    }

    public boolean isLicenceOnlineService() {
        return LicenceOnlineService;
    }

    public void setLicenceOnlineService(boolean licenceOnlineService) {
        LicenceOnlineService = licenceOnlineService;
    }

    public boolean isLicencePendingService() {
        return LicencePendingService;
    }

    public void setLicencePendingService(boolean licencePendingService) {
        LicencePendingService = licencePendingService;
    }

    public boolean isLicenceDrivethruService() {
        return LicenceDrivethruService;
    }

    public void setLicenceDrivethruService(boolean licenceDrivethruService) {
        LicenceDrivethruService = licenceDrivethruService;
    }

    public int getTotalTablesAvailable() {
        return TotalTablesAvailable;
    }

    public void setTotalTablesAvailable(int totalTablesAvailable) {
        TotalTablesAvailable = totalTablesAvailable;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public int getTableDefaultItemType() {
        return TableDefaultItemType;
    }

    public void setTableDefaultItemType(int tableDefaultItemType) {
        TableDefaultItemType = tableDefaultItemType;
    }

    public boolean isTableDefaultItem() {
        return TableDefaultItem;
    }

    public void setTableDefaultItem(boolean tableDefaultItem) {
        TableDefaultItem = tableDefaultItem;
    }

    public boolean isOndailDefaultItem() {
        return OndailDefaultItem;
    }

    public void setOndailDefaultItem(boolean ondailDefaultItem) {
        OndailDefaultItem = ondailDefaultItem;
    }

    public boolean isDeliveryDefaultItem() {
        return deliveryDefaultItem;
    }

    public void setDeliveryDefaultItem(boolean deliveryDefaultItem) {
        this.deliveryDefaultItem = deliveryDefaultItem;
    }

    public boolean isDrivethruDefaultItem() {
        return drivethruDefaultItem;
    }

    public void setDrivethruDefaultItem(boolean drivethruDefaultItem) {
        this.drivethruDefaultItem = drivethruDefaultItem;
    }

    public boolean isAddedServices() {
        return AddedServices;
    }

    public void setAddedServices(boolean addedServices) {
        AddedServices = addedServices;
    }

    public double getAddedServicePrice() {
        return AddedServicePrice;
    }

    public void setAddedServicePrice(double addedServicePrice) {
        AddedServicePrice = addedServicePrice;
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

    public double getPriceButton1() {
        return priceButton1;
    }

    public void setPriceButton1(double priceButton1) {
        this.priceButton1 = priceButton1;
    }

    public double getPriceButton2() {
        return priceButton2;
    }

    public void setPriceButton2(double priceButton2) {
        this.priceButton2 = priceButton2;
    }

    public double getPriceButton3() {
        return priceButton3;
    }

    public void setPriceButton3(double priceButton3) {
        this.priceButton3 = priceButton3;
    }

    public double getPriceButton4() {
        return priceButton4;
    }

    public void setPriceButton4(double priceButton4) {
        this.priceButton4 = priceButton4;
    }

    public double getPriceButton5() {
        return priceButton5;
    }

    public void setPriceButton5(double priceButton5) {
        this.priceButton5 = priceButton5;
    }

    public double getPriceButton6() {
        return priceButton6;
    }

    public void setPriceButton6(double priceButton6) {
        this.priceButton6 = priceButton6;
    }

    public int getWaiterSystemQTY() {
        return waiterSystemQTY;
    }

    public void setWaiterSystemQTY(int waiterSystemQTY) {
        this.waiterSystemQTY = waiterSystemQTY;
    }

    public int getMonitorsSystemQTY() {
        return monitorsSystemQTY;
    }

    public void setMonitorsSystemQTY(int monitorsSystemQTY) {
        this.monitorsSystemQTY = monitorsSystemQTY;
    }

    public String getLocalServerIP() {
        return localServerIP;
    }

    public void setLocalServerIP(String localServerIP) {
        this.localServerIP = localServerIP;
    }

    public int getLocalServePort() {
        return localServePort;
    }

    public void setLocalServePort(int localServePort) {
        this.localServePort = localServePort;
    }

    public boolean isPendingServices() {
        return PendingServices;
    }

    public void setPendingServices(boolean pendingServices) {
        PendingServices = pendingServices;
    }

    public int getMonitorDurationAlarmStart() {
        return MonitorDurationAlarmStart;
    }

    public void setMonitorDurationAlarmStart(int monitorDurationAlarmStart) {
        MonitorDurationAlarmStart = monitorDurationAlarmStart;
    }

    public MonitorSettingList getMonitorSettingList() {
        return monitorSettingList;
    }

    public void setMonitorSettingList(MonitorSettingList monitorSettingList) {
        this.monitorSettingList = monitorSettingList;
    }

    /**
     * Snapshot step: reads each Config value in turn and overwrites the matching field, so
     * afterwards the object mirrors Config at that moment. Later Config changes are not picked up
     * until this runs again. For example, if Config.getTotalTablesAvailable() returns 20,
     * TotalTablesAvailable becomes 20 whatever it held before.
     */
    public void  ServerGetSetting(){

        LicenceTakeawaysService  = Config.isLicenceTakeawaysService() ;
        LicenceTableService  = Config.isLicenceTableService() ;
        LicenceDeliveryService  = Config.isLicenceDeliveryService() ;
        LicenceDialService  = Config.isLicenceDialService() ;
        LicenceOnlineService  = Config.isLicenceOnlineService() ;
        LicencePendingService  = Config.isLicencePendingService() ;
        LicenceDrivethruService  = Config.isLicenceDrivethruService() ;
        TotalTablesAvailable = Config.getTotalTablesAvailable();
        CountryCode = Config.getCountryCode();
        TableDefaultItemType = Config.getTableDefaultItemType();
        TableDefaultItem = Config.isTableDefaultItem();
        OndailDefaultItem = Config.isOndailDefaultItem();
        deliveryDefaultItem = Config.isDeliveryDefaultItem();
        drivethruDefaultItem = Config.isDrivethruDefaultItem();
        AddedServices = Config.isAddedServices();
        AddedServicePrice = Config.getAddedServicePrice();
        minimumCharges = Config.getMinimumCharges();
        minimumChargesPrice = Config.getMinimumChargesPrice();
        addedTax = Config.isAddedTax();
        addedTaxPrice = Config.getAddedTaxPrice();
        priceButton1 = Config.getPriceButton1();
        priceButton2 = Config.getPriceButton2();
        priceButton3 = Config.getPriceButton3();
        priceButton4 = Config.getPriceButton4();
        priceButton5 = Config.getPriceButton5();
        priceButton6 = Config.getPriceButton6();
        waiterSystemQTY = Config.getWaiterSystemQTY();
        monitorsSystemQTY = Config.getMonitorsSystemQTY();
        localServerIP = Config.getLocalServerIP();
        localServePort = Config.getLocalServePort();
        PendingServices =  Config.isPendingServices();
        MonitorDurationAlarmStart = Config.getMonitorDurationAlarmStart();
        monitorSettingList = Config.getMonitorSettingList();

    }


    /**
     * Apply step: writes each field into Config through its setter, replacing what Config held,
     * and fields never filled push their defaults. Any new setting needs a matching line here and
     * in ServerGetSetting; otherwise it is captured but never applied, or applied without ever
     * being captured.
     */
    public void  ClientSetSetting(){
        Config.setLicenceTakeawaysService(isLicenceTakeawaysService()) ;
        Config.setLicenceTableService(isLicenceTableService()) ;
        Config.setLicenceDeliveryService(isLicenceDeliveryService()) ;
        Config.setLicenceDialService(isLicenceDialService()) ;
        Config.setLicenceOnlineService(isLicenceOnlineService()) ;
        Config.setLicencePendingService(isLicencePendingService()) ;
        Config.setLicenceDrivethruService(isLicenceDrivethruService()) ;
        Config.setTotalTablesAvailable(getTotalTablesAvailable());
        Config.setCountryCode(getCountryCode());
        Config.setTableDefaultItemType(getTableDefaultItemType());
        Config.setTableDefaultItem(isTableDefaultItem());
        Config.setOndailDefaultItem(isOndailDefaultItem());
        Config.setDeliveryDefaultItem(isDeliveryDefaultItem());
        Config.setDrivethruDefaultItem(isDrivethruDefaultItem());
        Config.setAddedServices(isAddedServices());
        Config.setAddedServicePrice(getAddedServicePrice());
        Config.setMinimumCharges(getMinimumCharges());
        Config.setMinimumChargesPrice(getMinimumChargesPrice());
        Config.setAddedTax(isAddedTax());
        Config.setAddedTaxPrice(getAddedTaxPrice());
        Config.setPriceButton1(getPriceButton1());
        Config.setPriceButton2(getPriceButton2());
        Config.setPriceButton3(getPriceButton3());
        Config.setPriceButton4(getPriceButton4());
        Config.setPriceButton5(getPriceButton5());
        Config.setPriceButton6(getPriceButton6());
        Config.setWaiterSystemQTY(getWaiterSystemQTY());
        Config.setMonitorsSystemQTY(getMonitorsSystemQTY());
        Config.setLocalServerIP(getLocalServerIP());
        Config.setLocalServePort(getLocalServePort());
        Config.setPendingServices(isPendingServices());
        Config.setMonitorDurationAlarmStart(getMonitorDurationAlarmStart());
        // Written last; if the list reference is null here, Config receives null.
        Config.setMonitorSettingList(getMonitorSettingList());

    }

    @Override
    public String toString() {
        // Lists every field, including serialVersionUID and the monitor settings. localServerIP is
        // wrapped in quotes and CountryCode is not, so a null IP prints as 'null' in quotes.
        return "NetworkSettingObj{" +
                "serialVersionUID=" + serialVersionUID +
                ", LicenceTakeawaysService=" + LicenceTakeawaysService +
                ", LicenceTableService=" + LicenceTableService +
                ", LicenceDeliveryService=" + LicenceDeliveryService +
                ", LicenceDialService=" + LicenceDialService +
                ", LicenceOnlineService=" + LicenceOnlineService +
                ", LicencePendingService=" + LicencePendingService +
                ", LicenceDrivethruService=" + LicenceDrivethruService +
                ", TotalTablesAvailable=" + TotalTablesAvailable +
                ", CountryCode=" + CountryCode +
                ", TableDefaultItemType=" + TableDefaultItemType +
                ", TableDefaultItem=" + TableDefaultItem +
                ", OndailDefaultItem=" + OndailDefaultItem +
                ", deliveryDefaultItem=" + deliveryDefaultItem +
                ", drivethruDefaultItem=" + drivethruDefaultItem +
                ", AddedServices=" + AddedServices +
                ", AddedServicePrice=" + AddedServicePrice +
                ", minimumCharges=" + minimumCharges +
                ", minimumChargesPrice=" + minimumChargesPrice +
                ", addedTax=" + addedTax +
                ", addedTaxPrice=" + addedTaxPrice +
                ", priceButton1=" + priceButton1 +
                ", priceButton2=" + priceButton2 +
                ", priceButton3=" + priceButton3 +
                ", priceButton4=" + priceButton4 +
                ", priceButton5=" + priceButton5 +
                ", priceButton6=" + priceButton6 +
                ", waiterSystemQTY=" + waiterSystemQTY +
                ", monitorsSystemQTY=" + monitorsSystemQTY +
                ", localServerIP='" + localServerIP + '\'' +
                ", localServePort=" + localServePort +
                ", PendingServices=" + PendingServices +
                ", MonitorDurationAlarmStart=" + MonitorDurationAlarmStart +
                ", monitorSettingList=" + monitorSettingList +
                '}';
    }
}
