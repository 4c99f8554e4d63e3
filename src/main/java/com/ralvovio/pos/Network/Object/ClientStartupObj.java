/*
 * Carries a client's startup details as a Serializable value: system type, permission key,
 * description, monitor id and a unique id. It has getters, setters and a toString that lists every
 * field.
 */
package com.ralvovio.pos.Network.Object;

import java.io.Serializable;

public class ClientStartupObj  implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances still be read after the class is
     * recompiled, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 8578133332232713213L;

    /**
     * uniqueId is not set by the constructor, so it stays 0 until setUniqueId is called.
     */
    private  int uniqueId , systemType , UserPermissionsKey , MonitorId;
    private  String systemDesc;

    public ClientStartupObj(int systemType , int userPermissionsKey , String systemDesc,int MonitorId){
        this.systemType = systemType;
        this.UserPermissionsKey = userPermissionsKey;
        this.systemDesc = systemDesc;
        this.MonitorId = MonitorId;
    }

    public int getMonitorId() {
        return MonitorId;
    }

    public void setMonitorId(int monitorId) {
        MonitorId = monitorId;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public int getUserPermissionsKey() {
        return UserPermissionsKey;
    }

    public void setUserPermissionsKey(int userPermissionsKey) {
        UserPermissionsKey = userPermissionsKey;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public int getUniqueId()
    {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString()
    {
        // Lists the fields in a different order from their declaration and quotes systemDesc, so a
        // null description prints as 'null'.
        return "ClientStartupObj{" +
                "systemType=" + systemType +
                ", UserPermissionsKey=" + UserPermissionsKey +
                ", systemDesc='" + systemDesc + '\'' +
                ", uniqueId=" + uniqueId +
                ", MonitorId=" + MonitorId +
                '}';
    }
}
