/*
 * Plain holder for a bill line's item, quantity, position and extra-item fields.
 */
package com.ralvovio.pos;

class PremsSaveItem {

    boolean Extrachek;
    String ItemName;
    int ItemId;
    int ItemStats;
    int QTY;
    int Position;
    int CasheNum;
    int billingNum;
    String DayName;
    int itemIdExtra;
    int posExtra;
    boolean itemCheckExtra;
}
