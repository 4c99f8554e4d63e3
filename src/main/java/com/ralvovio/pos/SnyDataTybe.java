/*
 * Plain record of an id, a table name and a date, with no behaviour.
 */
package com.ralvovio.pos;

class SnyDataTybe {

    int id;

    String TableName;
    String Date;
}
