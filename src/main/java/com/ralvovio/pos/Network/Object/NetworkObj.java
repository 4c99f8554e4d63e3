/*
 * Bundles many optional values into one Serializable object: pending orders and their index, table
 * lists and a table-use record, a settings snapshot, lists of items, categories, default items,
 * notes and users, and order and connection status text. Each field is set and read on its own.
 * The two constructors fill only an order type with its description, and everything else is
 * attached through setters. Reference fields left unset read back as null and the int index as 0,
 * so a reader must null-check whatever the sender did not set. Because the whole graph is
 * serialized, every object placed in a field must itself be serializable, or writing fails with
 * NotSerializableException.
 */
package com.ralvovio.pos.Network.Object;

import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorSettingList;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetworkObj implements  Serializable  {


    /**
     * Java serialization compares this value with the one recorded in a stream; changing it makes
     * objects written under the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 8578133942232713213L;

    private  ArrayList<PendingObject> pendingObjectsList;
    private  List<String> voidReasonAutoMessages;
    private  MonitorSettingList monitorSettingList;
    /**
     * An unset int reads as 0, so this field alone cannot tell "never set" from a real value of 0.
     */
    private int PendingObjectIndex;
    private  PendingObject pendingObject;
    private  NetworkSettingObj networkSettingObj;
    private NetworkListAdapterObj networkListAdapterObj;
    /**
     * Holds a list of NetworkListAdapterObj entries next to the single networkListAdapterObj
     * above; the two are set and read independently, and neither updates the other.
     */
    private ArrayList<NetworkListAdapterObj> TableList;
    private List<SettingDefaultItem2> settingDefaultItem;
    private TableUseObj tableUseObj;
    private List<Item2> item;
    private List<Category2>  categoryList;
    private List<UsersPermission> usersPermissionList;
    private ClientStartupObj clientStartupObj;

    public   ArrayList<PendingObject> getPendingObjectsList() {
        return pendingObjectsList;
    }

    public   void setPendingObjectsList(ArrayList<PendingObject> pendingObjectsList) {
        this.pendingObjectsList = pendingObjectsList;
    }

    public   List<String> getVoidReasonAutoMessages() {
        return voidReasonAutoMessages;
    }

    public   void setVoidReasonAutoMessages(List<String> voidReasonAutoMessages) {
        this.voidReasonAutoMessages = voidReasonAutoMessages;
    }

    public MonitorSettingList getMonitorSettingList() {
        return monitorSettingList;
    }

    public void setMonitorSettingList(MonitorSettingList monitorSettingList) {
        this.monitorSettingList = monitorSettingList;
    }

    public void setPendingObjectIndex(int pendingObjectIndex) {
        PendingObjectIndex = pendingObjectIndex;
    }

    public int getPendingObjectIndex() {
        return PendingObjectIndex;
    }

    public PendingObject getPendingObject() {
        return pendingObject;
    }

    public void setPendingObject(PendingObject pendingObject) {
        this.pendingObject = pendingObject;
    }

    public NetworkSettingObj getNetworkSettingObj() {
        return networkSettingObj;
    }

    public void setNetworkSettingObj(NetworkSettingObj networkSettingObj) {
        this.networkSettingObj = networkSettingObj;
    }

    public NetworkListAdapterObj getNetworkListAdapterObj() {
        return networkListAdapterObj;
    }

    public void setNetworkListAdapterObj(NetworkListAdapterObj networkListAdapterObj) {
        this.networkListAdapterObj = networkListAdapterObj;
    }

    public ArrayList<NetworkListAdapterObj> getTableList() {
        return TableList;
    }

    public void setTableList(ArrayList<NetworkListAdapterObj> tableList) {
        TableList = tableList;
    }

    public List<SettingDefaultItem2> getSettingDefaultItem() {
        return settingDefaultItem;
    }

    public void setSettingDefaultItem(List<SettingDefaultItem2> settingDefaultItem) {
        this.settingDefaultItem = settingDefaultItem;
    }

    public TableUseObj getTableUseObj() {
        return tableUseObj;
    }

    public void setTableUseObj(TableUseObj tableUseObj) {
        this.tableUseObj = tableUseObj;
    }

    public List<Item2> getItem() {
        return item;
    }

    public void setItem(List<Item2> item) {
        this.item = item;
    }

    public List<Category2> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category2> categoryList) {
        this.categoryList = categoryList;
    }

    public List<UsersPermission> getUsersPermissionList() {
        return usersPermissionList;
    }

    public void setUsersPermissionList(List<UsersPermission> usersPermissionList) {
        this.usersPermissionList = usersPermissionList;
    }

    public ClientStartupObj getClientStartupObj() {
        return clientStartupObj;
    }

    public void setClientStartupObj(ClientStartupObj clientStartupObj) {
        this.clientStartupObj = clientStartupObj;
    }

    /**
     * Overloads the next constructor by swapping parameter order, and this (Double, String) form
     * fills the client pair. For example, new NetworkObj(2.0, "note") sets clientOrderType to 2.0
     * and clientOrderDecs to "note" and leaves both server fields null. A call with two null
     * literals matches both overloads and does not compile without a cast.
     */
    public NetworkObj(Double clientOrderType, String clientOrderDecs) {
        this.clientOrderType = clientOrderType;
        this.clientOrderDecs = clientOrderDecs;
    }

    /**
     * The (String, Double) order fills the server pair instead: new NetworkObj("ok", 1.0) sets
     * serverOrderDecs to "ok" and serverOrderType to 1.0, while the client fields stay null.
     */
    public NetworkObj(String serverOrderDecs, Double serverOrderType) {
        this.serverOrderDecs = serverOrderDecs;
        this.serverOrderType = serverOrderType;
    }

    public Double getClientOrderType() {
        return clientOrderType;
    }

    public void setClientOrderType(Double clientOrderType) {
        this.clientOrderType = clientOrderType;
    }

    public List<NoteAndExtra2> getNoteAndExtra() {
        return noteAndExtra;
    }

    public void setNoteAndExtra(List<NoteAndExtra2> noteAndExtra) {
        this.noteAndExtra = noteAndExtra;
    }

    public Double getServerOrderType() {
        return serverOrderType;
    }

    public void setServerOrderType(Double serverOrderType) {
        this.serverOrderType = serverOrderType;
    }

    public String getClientOrderDecs() {
        return clientOrderDecs;
    }

    public void setClientOrderDecs(String clientOrderDecs) {
        this.clientOrderDecs = clientOrderDecs;
    }

    public String getServerOrderDecs() {
        return serverOrderDecs;
    }

    public void setServerOrderDecs(String serverOrderDecs) {
        this.serverOrderDecs = serverOrderDecs;
    }

    public String getFieldConnectionsReason() {
        return fieldConnectionsReason;
    }

    public void setFieldConnectionsReason(String fieldConnectionsReason) {
        this.fieldConnectionsReason = fieldConnectionsReason;
    }

    public String getFieldConnectionsMessage() {
        return fieldConnectionsMessage;
    }

    public void setFieldConnectionsMessage(String fieldConnectionsMessage) {
        this.fieldConnectionsMessage = fieldConnectionsMessage;
    }

    public String getFieldConnectionsType() {
        return fieldConnectionsType;
    }

    public void setFieldConnectionsType(String fieldConnectionsType) {
        this.fieldConnectionsType = fieldConnectionsType;
    }

    /**
     * Connection status text. setServerFieldConnections writes only type and message, so the
     * reason keeps whatever its own setter last stored, or null.
     */
    private String fieldConnectionsReason  ;
    private String fieldConnectionsMessage  ;
    private String fieldConnectionsType  ;

    private List<NoteAndExtra2> noteAndExtra;


    /**
     * Declared as wrapper Double rather than double, so an unset type reads as null, not 0.0.
     * Unboxing a never-set value to double throws NullPointerException.
     */
    private Double serverOrderType ;
    private String clientOrderDecs ;
    private String serverOrderDecs ;

    private Double clientOrderType;



    /**
     * Sets type and message in one call and leaves fieldConnectionsReason untouched, so an earlier
     * reason survives unless it is cleared through setFieldConnectionsReason.
     */
    public void setServerFieldConnections(String fieldConnectionsType  , String fieldConnectionsMessage){
        this.fieldConnectionsType  = fieldConnectionsType ;
        this.fieldConnectionsMessage  = fieldConnectionsMessage ;

    }

    @Override
    public String toString() {
        // Prints only the order, connection and catalogue fields. Pending orders, the index, table
        // data, voidReasonAutoMessages, monitor settings and the network settings object are left
        // out, so logs do not show them even when they are set.
        return "NetworkObj{" +
                "clientOrderType=" + clientOrderType +
                ", clientOrderDecs='" + clientOrderDecs + '\'' +
                ", serverOrderType=" + serverOrderType +
                ", serverOrderDecs='" + serverOrderDecs + '\'' +
                ", fieldConnectionsReason='" + fieldConnectionsReason + '\'' +
                ", fieldConnectionsMessage='" + fieldConnectionsMessage + '\'' +
                ", fieldConnectionsType='" + fieldConnectionsType + '\'' +
                ", noteAndExtra=" + noteAndExtra +
                ", settingDefaultItem=" + settingDefaultItem +
                ", item=" + item +
                ", categoryList=" + categoryList +
                ", usersPermissionList=" + usersPermissionList +
                ", clientStartupObj=" + clientStartupObj +
                '}';
    }

    /**
     * Static accessor for the serialization constant; it returns the same value no matter which
     * instance or class reference is used.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
