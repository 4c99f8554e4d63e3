/*
 * Holds one shop's data as Gson maps it from and to JSON, and serves as the body when creating or
 * editing a shop and as the response of the license and store-settings calls. Each field carries
 * @SerializedName for its JSON key and @Expose, which only matters if the Gson instance excludes
 * unexposed fields. Every accessor is a plain getter or setter, with no validation or defaults
 * beyond Java's own.
 */
package com.ralvovio.pos.JsonObject.Shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.Settings.Settings;

import java.io.Serializable;

/**
 * Get the single shop and Plan entity Details (Attributes)
 *
 *
 * Get the single shop and Plan entity Details (attributes)
 *
 */
public class Shop implements Serializable {
    /**
     * Kept fixed so Java-serialized Shop data stays readable after compatible class changes.
     * Serializing a Shop also writes settings, Package and cardListEntity, so those types must be
     * Serializable too, or writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = -8442016872565266347L;

    /**
     * A primitive, so a missing "id" key leaves it at 0, and the value can never be null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;


    @Expose
    @SerializedName("timeZoneId")
    private String timeZoneId;

    @Expose
    @SerializedName("masterDeviceMacAddress")
    private String masterDeviceMacAddress;

    /**
     * The licence flags are Boolean wrappers, so each has three states: true, false, or null when
     * its key is absent from the JSON.
     */
    @SerializedName("licenceTakeawaysService")
    @Expose
    private Boolean licenceTakeawaysService;  // indicates if Takeawaysservice is active or not

    @SerializedName("licenceTableService")
    @Expose
    private Boolean licenceTableService;  // indicates if Table Service is active or not

    @SerializedName("licenceDeliveryService")
    @Expose
    private Boolean licenceDeliveryService;  // indicates if Delivery Service is active or not

    @SerializedName("licenceDialService")
    @Expose
    private Boolean licenceDialService; // indicates if Dail Service is active or not

    @SerializedName("licenceOnlineService")
    @Expose
    private Boolean licenceOnlineService;  //indicates if Online Service is active or not

    @SerializedName("licencePendingService")
    @Expose
    private Boolean licencePendingService; //indicates if Pending Service is active or not

    /**
     * Read and written under the JSON key "settingsById", so a payload with a plain "settings" key
     * would leave this field null.
     */
    @SerializedName("settingsById")
    @Expose
    private Settings settings;

    /**
     * Kept as the raw string from the server, and nothing here parses or compares it.
     */
    @Expose
    @SerializedName("licenceExpired")
    private String licenceExpired;

    @Expose
    @SerializedName("getFree")
    private Boolean getFree;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Written fully qualified because a bare Package, with no import, would resolve to
     * java.lang.Package; its JSON key is "packageEntityByPackageId".
     */
    @Expose
    @SerializedName("packageEntityByPackageId")
    private com.ralvovio.pos.JsonObject.Package.Package Package;


    @Expose
    @SerializedName("cardListEntity")
    private CardList cardListEntity;


    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getMasterDeviceMacAddress() {
        return masterDeviceMacAddress;
    }

    public void setMasterDeviceMacAddress(String masterDeviceMacAddress) {
        this.masterDeviceMacAddress = masterDeviceMacAddress;
    }

    public Boolean getLicenceTakeawaysService() {
        return licenceTakeawaysService;
    }

    public void setLicenceTakeawaysService(Boolean licenceTakeawaysService) {
        this.licenceTakeawaysService = licenceTakeawaysService;
    }

    public Boolean getLicenceTableService() {
        return licenceTableService;
    }

    public void setLicenceTableService(Boolean licenceTableService) {
        this.licenceTableService = licenceTableService;
    }

    public Boolean getLicenceDeliveryService() {
        return licenceDeliveryService;
    }

    public void setLicenceDeliveryService(Boolean licenceDeliveryService) {
        this.licenceDeliveryService = licenceDeliveryService;
    }

    public Boolean getLicenceDialService() {
        return licenceDialService;
    }

    public void setLicenceDialService(Boolean licenceDialService) {
        this.licenceDialService = licenceDialService;
    }

    public Boolean getLicenceOnlineService() {
        return licenceOnlineService;
    }

    public void setLicenceOnlineService(Boolean licenceOnlineService) {
        this.licenceOnlineService = licenceOnlineService;
    }

    public Boolean getLicencePendingService() {
        return licencePendingService;
    }

    public void setLicencePendingService(Boolean licencePendingService) {
        this.licencePendingService = licencePendingService;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public String getLicenceExpired() {
        return licenceExpired;
    }

    public void setLicenceExpired(String licenceExpired) {
        this.licenceExpired = licenceExpired;
    }

    /**
     * Bean naming on the field getFree gives the doubled name getGetFree, and it returns null when
     * the key was absent.
     */
    public Boolean getGetFree() {
        return getFree;
    }

    public void setGetFree(Boolean getFree) {
        this.getFree = getFree;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public com.ralvovio.pos.JsonObject.Package.Package getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage, so the assignment reaches the capitalized field without a
     * this prefix.
     */
    public void setPackage(com.ralvovio.pos.JsonObject.Package.Package aPackage) {
        Package = aPackage;
    }

    public CardList getCardListEntity() {
        return cardListEntity;
    }

    public void setCardListEntity(CardList cardListEntity) {
        this.cardListEntity = cardListEntity;
    }
}
