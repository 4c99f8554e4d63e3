/*
 * Records one use of a table: two free-text names for who holds it, a date-time kept as an
 * unparsed string, the table number and a client id. It is serializable so that it can travel
 * inside NetworkObj's tableUseObj field.
 */
package com.ralvovio.pos.Network.Object;

import java.io.Serializable;

public class TableUseObj implements Serializable {


    /**
     * Plays the same version-check role as in NetworkObj; changing it stops earlier streams from
     * reading back.
     */
    private static final long serialVersionUID = 7901176200465170952L;
    private String TableUseBy;
    private String UserName;
    /**
     * Stored exactly as given; no format is checked or parsed.
     */
    private String DateTime;
    private int TableNumber ;
    private int ClientId ;

    /**
     * Four-argument form for callers without a client id. It sets ClientId to 0, so 0 means "none
     * given" unless a caller passes 0 to the five-argument form.
     */
    public TableUseObj(String tableUseBy, String userName, String dateTime, int tableNumber) {
        TableUseBy = tableUseBy;
        UserName = userName;
        DateTime = dateTime;
        TableNumber = tableNumber;
        ClientId =  0 ;
    }

    public TableUseObj(String tableUseBy, String userName, String dateTime, int tableNumber , int clientId) {
        TableUseBy = tableUseBy;
        UserName = userName;
        DateTime = dateTime;
        TableNumber = tableNumber;
        ClientId =  clientId ;
    }

    public String getTableUseBy() {
        return TableUseBy;
    }

    public void setTableUseBy(String tableUseBy) {
        TableUseBy = tableUseBy;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public int getTableNumber() {
        return TableNumber;
    }

    public void setTableNumber(int tableNumber) {
        TableNumber = tableNumber;
    }

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    @Override
    public String toString() {
        return "TableUseObj{" +
                "TableUseBy='" + TableUseBy + '\'' +
                ", UserName='" + UserName + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", TableNumber=" + TableNumber +
                ", ClientId=" + ClientId +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
