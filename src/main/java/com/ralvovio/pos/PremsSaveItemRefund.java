/*
 * Plain holder for an item line's name, quantity, id, bill keys and position.
 */
package com.ralvovio.pos;

class PremsSaveItemRefund {
    String ItemName;
    int Qty;
    int ItemId;
    String DayName;
    int CasheNumber;
    int billingNum;
    int Positions;
    boolean ItemCheckExtra;
}
