/*
 * Keeps a point-of-sale register's local SQLite file "DBcopy" in step with the app's in-memory
 * state. One group of methods runs the cash day and shift cycle and logs who opened or closed
 * each. Another group saves and restores open bills, table orders, extras and pending orders, and
 * fills static lists on the cashier fragments and fields on Setting instead of returning values. A
 * third group flattens tables into string rows for PostDataToDB and rebuilds tables from rows
 * received in a sync. Most methods reopen the shared connection if a previous call closed it, and
 * close it again before returning.
 */
package com.ralvovio.pos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SqliteDB {
    /**
     * Billing number reported by the server. Only checkBillNumFromSQandServ reads it, and nothing
     * in this class assigns it.
     */
    static int NumFromServ;
    /**
     * Billing number last read from Billg_Count by getBillingNumsFromSqlite.
     * checkBillNumFromSQandServ compares it against NumFromServ.
     */
    static int NumFromSql;
    /**
     * Static, so each new SqliteDB overwrites it for every instance. The static
     * checkBillNumFromSQandServ and the adapter constructors depend on it.
     */
    static Context context;
    /**
     * Connection to the database file. Almost every method closes it when it finishes, so each
     * method first checks isOpen and calls ReopenDB.
     */
    SQLiteDatabase sql;
    /**
     * With a three-letter year pattern, SimpleDateFormat prints the full year rather than a
     * two-digit one. This gives a year-month-day key that the strftime('%Y-%m-%d', ...)
     * comparisons in the queries can match.
     */
    SimpleDateFormat DateNow = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
    SimpleDateFormat DateNowWithTime = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Opens the file with OPEN_READWRITE and without CREATE_IF_NECESSARY, so openDatabase throws
     * if DBcopy is not already in the app's database folder. The path comes from
     * getDatabasePath("DBcopy").getParent().
     */
    public SqliteDB(Context con) {
        context = con;
        String PACKAGE_NAME = context.getPackageName();
        String DB_PATH = context.getDatabasePath("DBcopy").getParent() + "/";
        sql = SQLiteDatabase.openDatabase(DB_PATH + "DBcopy", null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes the connection when the garbage collector finalizes the object. Normal paths close it
     * sooner, after each method.
     */
    @Override
    protected void finalize() throws Throwable {
        sql.close();
        super.finalize();
    }

    /**
     * Reopens the same file with the same mode as the constructor. Every method that finds sql
     * closed calls this, because the method that ran before it will usually have closed the
     * connection.
     */
    public void ReopenDB() {
        String PACKAGE_NAME = context.getPackageName();
        String DB_PATH = context.getDatabasePath("DBcopy").getParent() + "/";
        sql = SQLiteDatabase.openDatabase(DB_PATH + "DBcopy", null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Returns true when this cash number has a Days_Start row dated today whose Day_End is still
     * the literal text 'Null'. StartNewCashDay writes that text and CloseDay replaces it with a
     * timestamp, so it marks a day that is still open. The connection is closed on return.
     */
    public boolean CheckStartDayAsToday(int cashNum) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat DateNow = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);

        if (!sql.isOpen()) {
            ReopenDB();
        }
        boolean isStart = false;
        // strftime cuts both sides down to year-month-day. A Day_Name that carries a time part
        // still matches the formatted date.
        Cursor cursor = sql.rawQuery("SELECT  * FROM  Days_Start where strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d','" + DateNow.format(new Date()) +
                "')and CashNum ='" + cashNum + "' and Day_End = 'Null'", null);
        try {

            if (cursor.getCount() > 0) {
                isStart = true;

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

        return isStart;
    }

    /**
     * Same test as CheckStartDayAsToday, but with != on the date. It is true when this register
     * still has an open day from any other date, such as one left unclosed from an earlier day.
     */
    public boolean CheckStartDayAsYast(int cashNum) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat DateNow = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);
        boolean isStart = false;
        Cursor cursor = sql.rawQuery("SELECT  * FROM  Days_Start where strftime('%Y-%m-%d',Day_Name) != strftime('%Y-%m-%d','" + DateNow.format(new Date()) +
                "')and CashNum ='" + cashNum + "' and Day_End = 'Null'", null);
        try {
            if (cursor.getCount() > 0) {
                isStart = true;

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();

        }

        return isStart;

    }

    /**
     * Opens a new day and shift "A" for the register. The order matters: the raw inserts run
     * first, then the connection is closed. Each helper after that (stats, billing counter,
     * pending cleanup) reopens and closes it on its own. After the inserts the method stores the
     * day and shift in Setting, resets the order number, and finally shows a dialog built on
     * Main_Layout.context.
     */
    public void StartNewCashDay(int cashNum) {
        if(!sql.isOpen()){
            ReopenDB();
        }
        // Day_Name gets the date only and Day_Start gets date and time. Day_End gets the text
        // 'Null', which the open-day queries look for.
        String DayStart = "INSERT INTO Days_Start ( Day_Name , Day_Start ,Day_End , CashNum) VALUES ('" + DateNow.format(new Date()) + "','" + DateNowWithTime.format(new Date()) + "','" + "Null" + "','" + cashNum + "')";
        // The first shift of a day is always named "A". CreatNewShift moves on from this letter.
        String WorkShifs = "INSERT INTO Work_Shifts (Day_Name,Shift_Name,Shift_Start,Shift_End ,CashNum) VALUES ('" + DateNow.format(new Date()) + "','" + "A" + "','" + DateNowWithTime.format(new Date()) + "','"
                + "Null" + "','" + cashNum + "')";
        sql.execSQL(DayStart);
        sql.execSQL(WorkShifs);
        sql.close();
        SaveStatsDay(DateNow.format(new Date()), "New",cashNum);
        SaveStatsShift("A", DateNow.format(new Date()), "New",1);
        // Creates today's Billg_Count row from the billing number currently held in Setting.
        // InsertBillingNum also posts it to the server.
        InsertBillingNum(Setting.Setting.billingNum, DateNow.format(new Date()));
        Setting.Setting.setDayName(DateNow.format(new Date()));
        Setting.Setting.setShiftName("A");
        AlertDialog.Builder alert = new AlertDialog.Builder(Main_Layout.context);
        // Empties every pending-order table before the new day starts. The dialog builder is
        // already created, but the dialog is shown only after this cleanup and the order-number
        // reset.
        DeleteOldPeinding();
        Setting.Setting.ResetOrderNumber(context);


        alert.setTitle("Start Shift");
        alert.setMessage("Shift (A) Will Start Now");
        alert.setNeutralButton("OK", null);
        alert.show();

    }

    /**
     * Deletes all rows from the three pending tables with no filter, so pending orders of every
     * register are removed.
     */
    private void DeleteOldPeinding() {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        sql.execSQL("Delete  from `Peinding_Table`");
        sql.execSQL("Delete  from `Pending_Extra`");
        sql.execSQL("Delete  from `Pending_Item`");
        sql.close();


    }

    /**
     * Returns the Shift_Name of an open shift, meaning Shift_End = 'Null', for this register. When
     * inYastady is 0 it looks at today's date; any other value looks at any date except today.
     * With several matches the last row read wins. With no match the result is null.
     */
    public String CheckShiftOpen(int cashNum, int inYastady ) {
        SimpleDateFormat dateNow = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);

        String shiftName = null;
        String selectShift;

        if (!sql.isOpen()) {
            ReopenDB();
        }
        if (inYastady == 0) {
            selectShift = "Select  Shift_Name from Work_Shifts where strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d','" + dateNow.format(new Date())
                    + "') And CashNum = '" + cashNum + "' AND Shift_End = 'Null'";
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            selectShift = "Select  Shift_Name from Work_Shifts where strftime('%Y-%m-%d',Day_Name) != strftime('%Y-%m-%d','" + dateNow.format(new Date())
                    + "') And CashNum = '" + cashNum + "' AND Shift_End = 'Null'";
        }

        // The loop keeps overwriting shiftName, so only the final row the cursor returns counts.
        Cursor cursor = sql.rawQuery(selectShift, null);
        while (cursor.moveToNext()) {

            shiftName = cursor.getString(0);
        }

        cursor.close();

        return shiftName;
    }

    /**
     * Opens the next shift letter after shiftNow for the given day. For example "C" inserts "D".
     * Only A to E are mapped. For "F" or any other input newShift stays the empty string and a row
     * with an empty Shift_Name is still inserted. The new letter and day are then stored in
     * Setting, and a "New" stats row is logged.
     */
    public void CreatNewShift(String dayName, String shiftNow, int cashNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String newShift = "";

        switch (shiftNow) {
            case "A":
                newShift = "B";
                break;
            case "B":
                newShift = "C";
                break;
            case "C":
                newShift = "D";
                break;
            case "D":
                newShift = "E";
                break;
            case "E":
                newShift = "F";
                break;
        }

        // Only the day name is bound as a parameter. The shift letter, start time and cash number
        // are concatenated into the SQL.
        String WorkShifs = "INSERT INTO Work_Shifts (Day_Name,Shift_Name,Shift_Start,Shift_End ,CashNum) VALUES (?,'" + newShift + "','" +
                DateNowWithTime.format(new Date()) + "','" + "Null" + "','" + cashNum + "')";

        sql.execSQL(WorkShifs, new Object[]{String.valueOf(dayName)});
        sql.close();
        Setting.Setting.setShiftName(newShift);
        Setting.Setting.setDayName(dayName);
        SaveStatsShift(newShift, dayName, "New",cashNum);

    }

    /**
     * Stamps the current time into Shift_End for the register's matching open shift. It also sets
     * CheckSysnc to 0, so SyncAndSend picks the row up again when it filters on CheckSysnc = '0'.
     * A "Close" stats row is logged afterwards.
     */
    public void CloseShift(String dayName, String shiftName,int cashNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String CloseShift = "UPDATE Work_Shifts Set CheckSysnc = 0 , Shift_End ='" + DateNowWithTime.format(new Date()) + "' WHERE " +
                "strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',?) and CashNum = '" + cashNum + "' And Shift_End ='Null' And Shift_Name = ?";

        sql.execSQL(CloseShift, new Object[]{String.valueOf(dayName), String.valueOf(shiftName)});
        sql.close();

        SaveStatsShift(shiftName, dayName, "Close",cashNum);

    }

    /**
     * Closes the register's open day with the given name by writing the end time and resetting
     * CheckSysnc to 0. Next it deletes every Billg_Count row not dated today. Today comes from the
     * clock, not from dayName, so closing a day left open from an earlier date keeps today's
     * counter and drops that day's.
     */
    public void CloseDay(String dayName,int cashNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String CloseDay = "UPDATE Days_Start Set CheckSysnc = 0 , Day_End ='" + DateNowWithTime.format(new Date()) + "' WHERE " +
                "strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',?) and CashNum = '" + cashNum + "' And Day_End = 'Null'";
        sql.execSQL(CloseDay, new Object[]{String.valueOf(dayName)});
        sql.close();
        DeleteBillingNum(DateNow.format(new Date()));
        SaveStatsDay(dayName, "Close",cashNum);

    }

    /**
     * Adds one audit row to User_Shift with the current user from Setting, the shift, day, the
     * stats text ("New" or "Close" in this class) and the current time.
     */
    public void SaveStatsShift(String shiftName, String dayName, String stats,int cashNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String insertINTOUser_Shift = "INSERT INTO User_Shift (User_Id , UserName ,CashNum, Shift_Name ,Day_Name ,Stats , Date ) VALUES " +
                "(?,?,'" + cashNum + "',?,?,?,'" + DateNowWithTime.format(new Date()) + "')";

        sql.execSQL(insertINTOUser_Shift, new Object[]{String.valueOf(Setting.Setting.UserId), String.valueOf(Setting.Setting.UserName),
                String.valueOf(shiftName), String.valueOf(dayName), String.valueOf(stats)});
        sql.close();

    }

    /**
     * Same audit pattern as SaveStatsShift, written to User_Day for day open and close events.
     */
    public void SaveStatsDay(String dayName, String stats,int cashNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insertINTO = "INSERT INTO User_Day (User_Id , UserName ,CashNum,Day_Name ,Stats , Date ) VALUES " +
                "(?,?,'" + cashNum + "',?,?,'" + DateNowWithTime.format(new Date()) + "')";

        sql.execSQL(insertINTO, new Object[]{String.valueOf(Setting.Setting.UserId), String.valueOf(Setting.Setting.UserName),
                String.valueOf(dayName), String.valueOf(stats)});
        sql.close();

    }

    /**
     * Static setup through DatabaseHelper. An IOException from createDataBase is rethrown as an
     * Error, which callers are not expected to catch. A SQLException from openDataBase propagates
     * unchanged. The "Success" toast shows only when both steps returned normally.
     */
    public static void copydb(Context forEx) {
        DatabaseHelper myDbHelper = new DatabaseHelper(forEx);
        try {
            myDbHelper.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;

        }
        Toast.makeText(forEx, "Success", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the Setting table into the static Setting.Setting object by column position, from
     * column 1 to column 17; column 0 is not read. Each row overwrites the previous values, so
     * with several rows the last one wins. Reordering the table's columns would shift every value
     * into the wrong setter.
     */
    public void SetSetting() {
        Integer qtyTabel;
        int qtyStats, cleanStats;
        String tName;
        double tAllBill, service, minimumPrice, totalOrder;
        int tTybe, dTybe, kTybe, sTybe, dUnTybe, billingNum, minimumCharge, countryCode;
        if (!sql.isOpen()) {
            ReopenDB();
        }

        Cursor cursor = sql.rawQuery("Select * from Setting", null);
        try {

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    qtyTabel = cursor.getInt(1);
                    qtyStats = cursor.getInt(2);
                    tName = cursor.getString(3);
                    tAllBill = cursor.getDouble(4);
                    tTybe = cursor.getInt(5);
                    dTybe = cursor.getInt(6);
                    kTybe = cursor.getInt(7);
                    sTybe = cursor.getInt(8);
                    dUnTybe = cursor.getInt(9);
                    cleanStats = cursor.getInt(10);
                    billingNum = cursor.getInt(11);
                    service = cursor.getDouble(12);
                    minimumCharge = cursor.getInt(13);
                    minimumPrice = cursor.getInt(14);
                    countryCode = cursor.getInt(15);
                    totalOrder = cursor.getDouble(16);
                    // Column 17 turns pending orders on in Setting.Setting.Peinding when it holds
                    // any nonzero value.
                    if (cursor.getInt(17) == 0) {
                        Setting.Setting.Peinding = false;
                    } else {
                        Setting.Setting.Peinding = true;
                    }
                    Setting.Setting.setQtyTable(qtyTabel);
                    // The flag columns count as true only when they equal exactly 1. Any other
                    // number means false.
                    boolean value = qtyStats == 1;
                    boolean clean = cleanStats == 1;
                    Setting.Setting.setTaxsStats(value);
                    Setting.Setting.setTaxsName(tName);
                    Setting.Setting.setTaxsAllBills(tAllBill);
                    Setting.Setting.setTableDefultItemTybe(tTybe);
                    Setting.Setting.setTOnDailDefultItemTybe(dTybe);
                    Setting.Setting.SetDeleveryDefultItemTybe(kTybe);
                    Setting.Setting.SetDriverThruDefultItemTybe(sTybe);
                    Setting.Setting.setOnlineDfultItemTybe(dUnTybe);
                    Setting.Setting.setCleanTabel(clean);
                    Setting.Setting.setBillingNum(billingNum);
                    Setting.Setting.setService(service);
                    Setting.Setting.setMinimumCharge(minimumCharge);
                    Setting.Setting.setMinimumChargePrice(minimumPrice);
                    Setting.Setting.setCountryCode(countryCode);
                    Setting.Setting.setTotalOrder(totalOrder);
                    Log.e("CountryCode", String.valueOf(countryCode));
                }

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Sends every Permission row to Permission.setPermissionList with a running row index i and
     * the total row count. Columns 3 to 8 are turned into booleans that are true only for the
     * value 1.
     */
    public void SetPermission() {
        int clId;
        int subId;
        String sName;
        int read;
        int update;
        int delete;
        int stats;
        int dayStats;
        int shiftStats;

        if (!sql.isOpen()) {
            ReopenDB();
        }

        Cursor cursor = sql.rawQuery("Select * from Permission", null);

        try {

            // This checks the column count, not the row count. An empty table still gets here, and
            // the loop then simply does not run.
            if (cursor.getColumnCount() > 0) {
                int i = 0;
                while (cursor.moveToNext()) {
                    clId = cursor.getInt(0);
                    sName = cursor.getString(1);
                    subId = cursor.getInt(2);
                    read = cursor.getInt(3);
                    update = cursor.getInt(4);
                    delete = cursor.getInt(5);
                    stats = cursor.getInt(6);
                    dayStats = cursor.getInt(7);
                    shiftStats = cursor.getInt(8);

                    boolean read1 = read == 1;
                    boolean update1 = update == 1;
                    boolean del = delete == 1;
                    boolean stats1 = stats == 1;
                    boolean dayStats1 = dayStats == 1;
                    boolean shiftStats1 = shiftStats == 1;

                    Permission.setPermissionList(i, clId, subId, sName, read1, update1, del, cursor.getCount(), stats1, dayStats1, shiftStats1);
                    i++;
                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }
    }

    /**
     * Stores one order line for a bill held in an adapter of type tybe. idAdabter keys the line to
     * its TabGrid_Info header. Only the description is bound as a parameter. boolExtra is stored
     * as 1 or 0, and GetTabGrid_Item reads it back from column 9.
     */
    public void SaveTabGrid_Item(
            int tybe,
            int Id, String Dec,
            double price,
            int qty,
            int Sendtokat, int position,
            int idAdabter,
            boolean boolExtra
    ) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insert = "INSERT INTO TabGrid_Item (AdapterTybe,ItemId,ItemDec,ItemPrice,ItemQty,SendToKat ,KatPosition ,idAdabter , CheckExtar ) VALUES ('" +
                tybe + "','" +
                Id + "',?,'" + price + "','" + qty + "','" + Sendtokat + "','" + position + "','" + idAdabter + "','" + ((boolExtra) ? 1 : 0) + "')";


        sql.execSQL(insert, new Object[]{String.valueOf(Dec)});
        sql.close();

    }

    /**
     * Overwrites the TabGrid_Info header whose idAdabter equals the given one, including the
     * idAdabter column itself with the same value. The numbers and voidTax are concatenated into
     * the SQL; the text fields are bound.
     */
    public void UpdateTabGrid_Info(
            int index,
            String TimerOrder,
            int tybe,
            int firstOrd,
            double discount,
            int DiscountUserId,
            double tax,
            int TaxsUserId,
            boolean voidTax,

            int counyCode,
            int phone,
            String firstName,
            String midNmae,
            String LastName,
            String address,
            String cliantNu,
            String orderNote,
            String TimeStr, String TimeForShow,

            int idAdabter) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String update = "Update TabGrid_Info set 'Index'='" + index + "',TableTimeStr=?,AdapterTybe='" + tybe + "',TableCheckIfFirstOrdear='" + firstOrd + "',Discount='" + discount +
                "',DiscountUserId='" + DiscountUserId + "',TaxVoid='" + tax + "',TaxVoidUserId='" + TaxsUserId + "',VoidTaxs='" + voidTax + "',CountryCode='" + counyCode +
                "',PhoneNumber='" + phone + "',FirstName=?,MiddleName=?,LastName=?,Address=?,CliantNotes=?"
                + ",OrderNote=?,TimeStr=?,TimeForShow=?,idAdabter='" + idAdabter + "' where idAdabter ='" + idAdabter + "'";
        // The nine values bind in placeholder order: TableTimeStr, FirstName, MiddleName,
        // LastName, Address, CliantNotes (taken from cliantNu), OrderNote, TimeStr, TimeForShow.
        // Adding a placeholder means adding an entry at the same position here.
        sql.execSQL(update, new Object[]{String.valueOf(TimerOrder), String.valueOf(firstName), String.valueOf(midNmae),
                String.valueOf(LastName), String.valueOf(address), String.valueOf(cliantNu), String.valueOf(orderNote),
                String.valueOf(TimeStr), String.valueOf(TimeForShow)});
        sql.close();
    }

    /**
     * Inserts a new bill header with the same columns that UpdateTabGrid_Info writes.
     * GetTabGrid_Info later reads these back by position: discount at column 5, customer fields at
     * 12 to 17, idAdabter at 20.
     */
    public void SaveTabGrid_Info(
            int index,
            String TimerOrder,
            int tybe,
            int firstOrd,
            double discount,
            int DiscountUserId,
            double tax,
            int TaxsUserId,
            boolean voidTax,

            int counyCode,
            int phone,
            String firstName,
            String midNmae,
            String LastName,
            String address,
            String cliantNu,
            String orderNote,
            String TimeStr, String TimeForShow,

            int idAdabter) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insert = "INSERT INTO TabGrid_Info ('Index',TableTimeStr,AdapterTybe,TableCheckIfFirstOrdear,Discount,DiscountUserId ," +
                "TaxVoid ,TaxVoidUserId ,VoidTaxs, CountryCode , PhoneNumber , FirstName ,MiddleName , LastName ,Address ,CliantNotes , OrderNote ," +
                " TimeStr , TimeForShow , idAdabter) VALUES ('" +
                index + "',?,'" + tybe + "','" + firstOrd + "','" + discount + "','" + DiscountUserId + "','" + tax + "','" + TaxsUserId + "','" + voidTax
                + "','" + counyCode + "','" + phone + "',?,?,?,?,?,?,?,?,'" + idAdabter + "')";

        sql.execSQL(insert, new Object[]{String.valueOf(TimerOrder), String.valueOf(firstName), String.valueOf(midNmae),
                String.valueOf(LastName), String.valueOf(address), String.valueOf(cliantNu), String.valueOf(orderNote),
                String.valueOf(TimeStr), String.valueOf(TimeForShow)});
        sql.close();
    }

    /**
     * Finds the Table_Grid row by oldIndex and writes index into it. Passing a different index
     * moves the stored bill to another table slot. Only TableTimeStr is bound.
     */
    public void UpdateTable(int status, int QtyPer, String TimerOrder, String TimeForShow,
                            int Tybe, int index,
                            int IfFirstOrdeNum, double disPrice, double taxPrice, double service,
                            int oldIndex, double minPrice, int dUserId, int txUserId, int ServiceId, int minUserId,
                            boolean VoidT, boolean VoidS, boolean VoidMinemum) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String udate = "UPDATE Table_Grid set TableStats ='" + status + "',PeopleQty ='" + QtyPer + "',TableTimeStr=?,TableTybe='" + Tybe + "','Index'='" + index +
                "',TableCheckIfFirstOrdear='" + IfFirstOrdeNum + "',Discount='" + disPrice + "',Taxs='" + taxPrice
                + "',Service='" + service + "',Minmum='" + minPrice + "',DiscountUserId='" + dUserId
                + "',TaxsUserId='" + txUserId + "',ServiceUserId='" + ServiceId + "',MinmumUserId='" + minUserId + "',VoidTaxs='" + VoidT + "',VoidService='" + VoidS
                + "',VoidMinemumCharge='" + VoidMinemum + "' where Table_Grid.'Index'=" + "'" + oldIndex + "'";

        sql.execSQL(udate, new Object[]{String.valueOf(TimerOrder)});
        sql.close();
    }

    /**
     * Inserts one dine-in table row. The value order follows the column list, including Minmum
     * before Service. GetTable reads these back by position, so new columns must keep that order
     * in mind.
     */
    public void SaveTable(int status, int QtyPer, String TimerOrder, String TimeForShow, int Tybe, int index, int IfFirstOrdeNum,
                          double disPrice, double taxPrice, double service, double minPrice, int dUserId, int txUserId, int ServiceId, int minUserId,
                          boolean VoidT, boolean VoidS, boolean VoidMinemum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insert = "INSERT INTO Table_Grid (TableStats,PeopleQty,TableTimeStr,TableTimeForShow,TableTybe,'Index' ,TableCheckIfFirstOrdear ,"
                + "Discount,Taxs, Minmum, Service ," +
                "DiscountUserId ,TaxsUserId ,ServiceUserId , MinmumUserId , VoidTaxs , VoidService ,VoidMinemumCharge  ) VALUES ('" +
                status + "','" + QtyPer + "',?,?,'" + Tybe + "','" + index + "','" + IfFirstOrdeNum + "','" + disPrice + "','" + taxPrice
                + "','" + minPrice + "','" + service + "','" + dUserId + "','" + txUserId + "','" + ServiceId + "','" + minUserId + "','" + VoidT + "','"
                + VoidS + "','" + VoidMinemum + "')";
        sql.execSQL(insert, new Object[]{String.valueOf(TimerOrder), String.valueOf(TimeForShow)});
        sql.close();
    }

    /**
     * Stores one order line for a dine-in table keyed by the table's Index. GetItemToGetTable
     * restores it from column 1. The extra flag is stored as 1 or 0.
     */
    public void SaveItemTable(
            int index,
            int Id, String Dec,
            double price, int qty, int Sendtokat,
            int position, boolean boolExtra
    ) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insert = "INSERT INTO Table_Item ('Index',ItemId,ItemDec,ItemPrice,ItemQty,SendToKat,KatPosition , CheckExtar) VALUES ('" +
                index + "','" +
                Id + "',?,'" + price + "','" + qty + "','" + Sendtokat + "','" + position + "','" + ((boolExtra) ? 1 : 0) + "')";

        sql.execSQL(insert, new Object[]{String.valueOf(Dec)});
        sql.close();

    }

    /**
     * Saves one note or extra with both the table index and the adapter id. GetSaveNoteExtra uses
     * index for adapter type 2 and idAdapter for types 3 to 5.
     */
    public void SaveNoteExtraTable(int id, int pos, int itemId, int qty, double price, String desc,
                                   int tybeIndex, int index, int idAdapter) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String insert = "INSERT INTO SaveNoteExtra ('IdExtra',posExtra,itemIdExtra,qtyExtra,priceExtra,DecExtra,TybeAdabter,'index' , idAdapter) VALUES ('" +
                id + "','" + pos + "','" + itemId + "','" + qty + "','" + price + "',?,'" + tybeIndex + "','" + index + "','" + idAdapter + "')";

        sql.execSQL(insert, new Object[]{String.valueOf(desc)});
        sql.close();
    }

    /**
     * Removes a bill's order lines by idAdabter. It removes extras only where both idAdapter and
     * TybeAdabter match, so extras of another adapter type with the same id stay.
     */
    public void DeleteItemTabGrid(int index, int tybeIndex) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String DeleteItem = "Delete  from TabGrid_Item where idAdabter ='" + index + "'";
        sql.execSQL(DeleteItem);
        String DeleteExtra = "Delete  from SaveNoteExtra where SaveNoteExtra.'idAdapter' ='" + index + "' and TybeAdabter ='" + tybeIndex + "'";
        sql.execSQL(DeleteExtra);
        sql.close();
    }

    /**
     * Rebuilds bill headers for adapter types 3, 4 and 5. Each row creates a new
     * Cashier_Adapter_ListView_BillList and appends it to the fragment list for that type: 3 to
     * Ondial, 4 to Delivery, 5 to Drivethru. Other type values read rows but add nothing. Nothing
     * is cleared first, so each call appends to whatever the lists already hold.
     */
    public void GetTabGrid_Info(int tybeAdapter) {

        Cashier_Adapter_ListView_BillList Gadabater;

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selcet = "Select * from TabGrid_Info where AdapterTybe='" + tybeAdapter + "'";

        Cursor cursor = sql.rawQuery(selcet, null);

        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    if (tybeAdapter == 3 || tybeAdapter == 4) {
                        Gadabater = new Cashier_Adapter_ListView_BillList(context, android.R.layout.simple_list_item_1, tybeAdapter);
                        Gadabater.CheckIfFirstOrdear = cursor.getInt(4);
                        // Service is not stored for these bills, so it is reset to 0. The default
                        // item type is also reset to 0 on every restored bill.
                        Gadabater.Service = 0;
                        Gadabater.Discount = cursor.getDouble(5);
                        Gadabater.DiscountUserId = cursor.getInt(6);
                        Gadabater.Taxs = cursor.getDouble(7);
                        Gadabater.TaxsUserId = cursor.getInt(8);

                        Gadabater.CountryCode = cursor.getInt(10);
                        Gadabater.PhoneNumber = cursor.getInt(11);
                        Gadabater.FirstName = cursor.getString(12);
                        Gadabater.MiddleName = cursor.getString(13);
                        Gadabater.LastName = cursor.getString(14);
                        Gadabater.Address = cursor.getString(15);
                        Gadabater.CliantNotes = cursor.getString(16);
                        Gadabater.OrderNote = cursor.getString(17);
                        Gadabater.TimeStr = cursor.getString(18);
                        Gadabater.TimeForShow = cursor.getString(19);
                        Gadabater.idAdabter = cursor.getInt(20);


                        Gadabater.DefultItyemTybe = 0;

                        // A stored tax-void value of 0 means the tax is not voided. Any other
                        // number sets VoidTaxs.
                        if (cursor.getInt(9) == 0) {
                            Gadabater.VoidTaxs = false;
                        } else {
                            Gadabater.VoidTaxs = true;
                        }

                        if (tybeAdapter == 3) {
                            Fragment_Cashier_Ondial.AdaobterBillList.add(Gadabater);
                        }
                        if (tybeAdapter == 4) {
                            Fragment_Cashier_Delivery.AdaobterBillList.add(Gadabater);
                        }

                    }
                    if (tybeAdapter == 5) {
                        Gadabater = new Cashier_Adapter_ListView_BillList(context, android.R.layout.simple_list_item_1, tybeAdapter);
                        Gadabater.CheckIfFirstOrdear = cursor.getInt(4);
                        Gadabater.Service = 0;
                        Gadabater.Discount = cursor.getDouble(5);
                        Gadabater.DiscountUserId = cursor.getInt(6);
                        Gadabater.Taxs = cursor.getDouble(7);
                        Gadabater.TaxsUserId = cursor.getInt(8);
                        Gadabater.CountryCode = cursor.getInt(10);
                        Gadabater.PhoneNumber = cursor.getInt(11);
                        Gadabater.FirstName = cursor.getString(12);
                        Gadabater.MiddleName = cursor.getString(13);
                        Gadabater.LastName = cursor.getString(14);
                        Gadabater.Address = cursor.getString(15);
                        Gadabater.CliantNotes = cursor.getString(16);
                        Gadabater.OrderNote = cursor.getString(17);
                        Gadabater.TimeStr = cursor.getString(18);
                        Gadabater.TimeForShow = cursor.getString(19);
                        Gadabater.idAdabter = cursor.getInt(20);
                        Gadabater.DefultItyemTybe = 0;
                        if (cursor.getInt(9) == 0) {
                            Gadabater.VoidTaxs = false;
                        } else {
                            Gadabater.VoidTaxs = true;
                        }
                        Fragment_Cashier_Drivethru.AdaobterBillList.add(Gadabater);

                    }

                }

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Restores dine-in tables from Table_Grid. Column 6 holds the table index, and it is used
     * directly as a position in both Fragment_Cashier_Tables.AdaobterBillList and the
     * GridTableAdabter lists. Both must already have an entry at every stored index, or get and
     * set throw IndexOutOfBoundsException.
     */
    public void GetTable() {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Select = "Select * from Table_Grid";


        Cursor cursor = sql.rawQuery(Select, null);

        try {

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int index = cursor.getInt(6);
                    // The three void flags count as set for any nonzero stored value.
                    boolean VoidTaxs = cursor.getInt(11) != 0;
                    boolean VoidService = cursor.getInt(12) != 0;
                    boolean VoidMinemumCharge = cursor.getInt(13) != 0;

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).DefultItyemTybe = 0;
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).tableNumber = index;

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).setAdaPterTybe(2);

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).peopleQty = cursor.getInt(2);

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).CheckIfFirstOrdear = cursor.getInt(7);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).Discount = cursor.getDouble(8);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).Taxs = cursor.getDouble(9);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).MinimumchargePrice = cursor.getDouble(10);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).Service = cursor.getDouble(11);

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).DiscountUserId = cursor.getInt(12);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).TaxsUserId = cursor.getInt(13);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).ServiceUserId = cursor.getInt(14);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).MinemumChargeUserId = cursor.getInt(15);

                    Fragment_Cashier_Tables.AdaobterBillList.get(index).VoidTaxs = VoidTaxs;
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).VoidService = VoidService;
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).VoidMinemumCharge = VoidMinemumCharge;
                    // The grid adapter keeps its own per-table lists for status, people count,
                    // times and type. They are updated in place alongside the bill entry.
                    Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(index, cursor.getInt(1));
                    Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(index, cursor.getInt(2));
                    Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(index, cursor.getString(3));
                    Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(index, cursor.getString(4));
                    Fragment_Cashier_Tables.GridTableAdabter.tableTybe.set(index, cursor.getInt(5));


                }

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Attaches stored order lines to bills that GetTabGrid_Info has already loaded. For each row,
     * idAdabter from column 8 is matched against every bill in the type's list, and the line's
     * fields are appended to each match. Rows with no matching bill are skipped, so the headers
     * must be loaded first.
     */
    public void GetTabGrid_Item(int tybeAdapter) {


        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Select = "Select * from TabGrid_Item where AdapterTybe = '" + tybeAdapter + "'";


        Cursor cursor = sql.rawQuery(Select, null);

        try {

            if (cursor.getCount() > 0) {

                if (tybeAdapter == 3) {

                    while (cursor.moveToNext()) {


                        int idAdabter = cursor.getInt(8);

                        for (int i = 0; i < Fragment_Cashier_Ondial.AdaobterBillList.size(); i++) {

                            if (idAdabter == Fragment_Cashier_Ondial.AdaobterBillList.get(i).idAdabter) {


                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).ArrId.add(cursor.getInt(2));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).ArrDec.add(cursor.getString(3));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).ArrPrice.add(cursor.getDouble(4));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).ArrQty.add(cursor.getInt(5));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).SendToKat.add(cursor.getInt(6));
                                // KategoriId is a single field, so each appended line overwrites
                                // it and the bill keeps the value of its last line.
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).KategoriId = cursor.getInt(7);
                                // A flag of 0 appends false and 1 appends true. Any other value
                                // appends nothing, which leaves CheckExtra shorter than the other
                                // per-line lists of that bill.
                                if (cursor.getInt(9) == 0) {
                                    Fragment_Cashier_Ondial.AdaobterBillList.get(i).CheckExtra.add(false);
                                }
                                if (cursor.getInt(9) == 1) {
                                    Fragment_Cashier_Ondial.AdaobterBillList.get(i).CheckExtra.add(true);

                                }

                            }
                        }

                    }
                }
                if (tybeAdapter == 4) {

                    while (cursor.moveToNext()) {

                        int idAdabter = cursor.getInt(8);

                        for (int i = 0; i < Fragment_Cashier_Delivery.AdaobterBillList.size(); i++) {

                            if (idAdabter == Fragment_Cashier_Delivery.AdaobterBillList.get(i).idAdabter) {


                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).ArrId.add(cursor.getInt(2));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).ArrDec.add(cursor.getString(3));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).ArrPrice.add(cursor.getDouble(4));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).ArrQty.add(cursor.getInt(5));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).SendToKat.add(cursor.getInt(6));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).KategoriId = cursor.getInt(7);
                                if (cursor.getInt(9) == 0) {
                                    Fragment_Cashier_Delivery.AdaobterBillList.get(i).CheckExtra.add(false);
                                }
                                if (cursor.getInt(9) == 1) {
                                    Fragment_Cashier_Delivery.AdaobterBillList.get(i).CheckExtra.add(true);

                                }

                            }
                        }
                    }
                }


                if (tybeAdapter == 5) {
                    while (cursor.moveToNext()) {

                        int idAdabter = cursor.getInt(8);
                        for (int i = 0; i < Fragment_Cashier_Drivethru.AdaobterBillList.size(); i++) {
                            if (idAdabter == Fragment_Cashier_Drivethru.AdaobterBillList.get(i).idAdabter) {

                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).ArrId.add(cursor.getInt(2));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).ArrDec.add(cursor.getString(3));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).ArrPrice.add(cursor.getDouble(4));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).ArrQty.add(cursor.getInt(5));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).SendToKat.add(cursor.getInt(6));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).KategoriId = cursor.getInt(7);
                                if (cursor.getInt(9) == 0) {
                                    Fragment_Cashier_Drivethru.AdaobterBillList.get(i).CheckExtra.add(false);
                                }
                                if (cursor.getInt(9) == 1) {
                                    Fragment_Cashier_Drivethru.AdaobterBillList.get(i).CheckExtra.add(true);

                                }
                            }

                        }
                    }
                }

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Appends each Table_Item row to the table bill whose position equals the Index in column 1.
     * As in GetTable, that position must already exist in
     * Fragment_Cashier_Tables.AdaobterBillList.
     */
    public void GetItemToGetTable() {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Select = "Select * from Table_Item";


        Cursor cursor = sql.rawQuery(Select, null);

        try {

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    int index = cursor.getInt(1);
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).ArrId.add(cursor.getInt(2));
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).ArrDec.add(cursor.getString(3));
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).ArrPrice.add(cursor.getDouble(4));
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).ArrQty.add(cursor.getInt(5));
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).SendToKat.add(cursor.getInt(6));
                    Fragment_Cashier_Tables.AdaobterBillList.get(index).KategoriId = cursor.getInt(7);
                    if (cursor.getInt(8) == 0) {
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).CheckExtra.add(false);
                    }
                    if (cursor.getInt(8) == 1) {
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).CheckExtra.add(true);

                    }

                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Restores notes and extras of one adapter type. Type 2 uses the stored table index in column
     * 8 as a list position. Types 3 to 5 search their fragment's list for bills whose idAdabter
     * equals column 9, and append to each match. Other types are ignored.
     */
    public void GetSaveNoteExtra(int tybe) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Select = "Select * from SaveNoteExtra where TybeAdabter ='" + tybe + "'";

        Cursor cursor = sql.rawQuery(Select, null);

        try {

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    int index = cursor.getInt(8);

                    int idAdapter = cursor.getInt(9);


                    if (tybe == 2) {

                        Fragment_Cashier_Tables.AdaobterBillList.get(index).idExtra.add(cursor.getInt(1));
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).posExtra.add(cursor.getInt(2));
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).itemIdExtra.add(cursor.getInt(3));
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).qtyExtra.add(cursor.getInt(4));
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).priceExtra.add(cursor.getDouble(5));
                        Fragment_Cashier_Tables.AdaobterBillList.get(index).DecExtra.add(cursor.getString(6));
                    }
                    if (tybe == 3) {
                        for (int i = 0; i < Fragment_Cashier_Ondial.AdaobterBillList.size(); i++) {
                            if (idAdapter == Fragment_Cashier_Ondial.AdaobterBillList.get(i).idAdabter) {

                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).idExtra.add(cursor.getInt(1));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).posExtra.add(cursor.getInt(2));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).itemIdExtra.add(cursor.getInt(3));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).qtyExtra.add(cursor.getInt(4));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).priceExtra.add(cursor.getDouble(5));
                                Fragment_Cashier_Ondial.AdaobterBillList.get(i).DecExtra.add(cursor.getString(6));
                            }


                        }
                    }
                    if (tybe == 4) {

                        for (int i = 0; i < Fragment_Cashier_Delivery.AdaobterBillList.size(); i++) {
                            if (idAdapter == Fragment_Cashier_Delivery.AdaobterBillList.get(i).idAdabter) {

                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).idExtra.add(cursor.getInt(1));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).posExtra.add(cursor.getInt(2));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).itemIdExtra.add(cursor.getInt(3));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).qtyExtra.add(cursor.getInt(4));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).priceExtra.add(cursor.getDouble(5));
                                Fragment_Cashier_Delivery.AdaobterBillList.get(i).DecExtra.add(cursor.getString(6));
                            }


                        }
                    }

                    if (tybe == 5) {
                        for (int i = 0; i < Fragment_Cashier_Drivethru.AdaobterBillList.size(); i++) {
                            if (idAdapter == Fragment_Cashier_Drivethru.AdaobterBillList.get(i).idAdabter) {

                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).idExtra.add(cursor.getInt(1));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).posExtra.add(cursor.getInt(2));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).itemIdExtra.add(cursor.getInt(3));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).qtyExtra.add(cursor.getInt(4));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).priceExtra.add(cursor.getDouble(5));
                                Fragment_Cashier_Drivethru.AdaobterBillList.get(i).DecExtra.add(cursor.getString(6));
                            }


                        }
                    }


                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }


    }

    /**
     * Removes all order lines and all notes or extras for one adapter id. Unlike
     * DeleteItemTabGrid, it does not filter the extras by adapter type.
     */
    public void DeleteItemFromTabGrid_Item(int idAdapt) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String DeletItems = "Delete  from TabGrid_Item where idAdabter ='" + idAdapt + "'";

        sql.execSQL(DeletItems);

        String DeletNotesAndExtra = "Delete  from SaveNoteExtra where idAdapter ='" + idAdapt + "'";
        sql.execSQL(DeletNotesAndExtra);
        sql.close();
    }

    /**
     * Deletes only the TabGrid_Info header row of the bill. Its lines and extras are removed by
     * DeleteItemFromTabGrid_Item.
     */
    public void DeleteItemFromTable_Grid(int idAdapt) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String DeletUser_grid = "Delete  from TabGrid_Info where idAdabter ='" + idAdapt + "'";
        sql.execSQL(DeletUser_grid);

        sql.close();
    }

    /**
     * Clears a dine-in table's lines by Index. It clears extras only where both Index and adapter
     * type match.
     */
    public void DeleteItemTable(int index, int TybeIndex) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String DeleteItem = "Delete  from Table_Item where Table_Item.'Index' ='" + index + "'";

        sql.execSQL(DeleteItem);

        String DelteExtras = "Delete  from SaveNoteExtra where SaveNoteExtra.'Index' ='" + index + "' and TybeAdabter ='" + TybeIndex + "'";
        sql.execSQL(DelteExtras);
        sql.close();
    }

    /**
     * Removes the Table_Grid row for a table index. That table's Table_Item and SaveNoteExtra rows
     * are left to DeleteItemTable.
     */
    public void DeleteTable(int index) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String DeleteTable = "Delete  from Table_Grid where Table_Grid.'Index' ='" + index + "'";
        sql.execSQL(DeleteTable);
        sql.close();
    }

    /**
     * Keeps only Billg_Count rows whose date matches the given one and deletes all others.
     */
    public void DeleteBillingNum(String date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String oldBillingNum = "Delete from Billg_Count where  strftime('%Y-%m-%d',Date_Name) != strftime('%Y-%m-%d',?)";
        sql.execSQL(oldBillingNum, new Object[]{String.valueOf(date)});
        sql.close();

    }

    /**
     * Posts the counter to the server through PostDataToDB before writing the local row, so the
     * server call starts even if the local insert later fails.
     */
    public void InsertBillingNum(int num, String date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String insertNum = "INSERT INTO Billg_Count (Date_Name,BillingNum)  VALUES (?,'" + num + "')";
        new PostDataToDB(context).InsertBillNum(num, date);
        sql.execSQL(insertNum, new Object[]{String.valueOf(date)});
        sql.close();

    }

    /**
     * Stores num + 1 as the counter for the given date. For example, a passed 41 sends 42 to the
     * server, sets Setting's billing number to 42 and writes 42 into that date's Billg_Count row.
     */
    public void RefBillingNum(int num, String date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        num = num + 1;

        String updateNum = "UPDATE Billg_Count Set BillingNum ='" + num + "' where  strftime('%Y-%m-%d',Date_Name) = strftime('%Y-%m-%d',?)";
        new PostDataToDB(context).SaveBillNum(num, date);
        Setting.Setting.setBillingNum(num);
        sql.execSQL(updateNum, new Object[]{String.valueOf(date)});
        sql.close();

    }

    /**
     * Writes one Billing row per finished bill. Only day, shift, date and billing type are bound;
     * the numbers are concatenated into the SQL.
     */
    public void SaveBilling(
            int billNumg, int userId, String dayName, String shiftName,
            String date, int stats, int cashNum, String billType, double tax,
            double service, double discount, double total, int numOfClient,
            int qyPeople, double minimumCharge, int TableNum

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String billing = "INSERT INTO Billing (  BillingNum ,Userid ,ClientId ,PepQTY,TableNum ,Day_Name ,  Shift_Name , Date ," +
                "  Stats , CashNum ,  Billing_Type "
                +
                ", " +
                " MinimumCharge , Tax ,Service , Discount ,  Total "
                +
                " ) VALUES ('"
                + billNumg + "','" + userId + "','" + numOfClient + "','" + qyPeople + "','" + TableNum + "',?,?," +
                "?,'" + stats + "','" + cashNum + "',?,'" + minimumCharge + "','" + tax + "','" + service + "','" + discount + "','" + total
                + "')";

        sql.execSQL(billing, new Object[]{String.valueOf(dayName), String.valueOf(shiftName), String.valueOf(date), String.valueOf(billType)});
        sql.close();


    }

    /**
     * TableNum is stored plus one, so a zero-based table position 0 is recorded as table 1.
     */
    public void SaveVoidDefultItem(int TableNum, int qtyPeople, int cashNumber, String dayName,
                                   String date, String shiftName, int userId, int itemTybe, String notes, int tybeAdabter

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String void_defult = "INSERT INTO Void_DefultItem (TableNum , PepQty ,CashNum , Day_Name , Date , Shift_Name , User_Id , DefultItem_Tybe" +
                " ,Note,AdabterTybe) VALUES " +
                "('" + (TableNum + 1) + "','" + qtyPeople + "','" + cashNumber + "',?,?,?,'" + userId + "','" + itemTybe
                + "',?,'" + tybeAdabter + "')";

        sql.execSQL(void_defult, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName), String.valueOf(notes)});
        sql.close();


    }

    /**
     * Logs a tax void for one bill, with the user, a note and the tax amount.
     */
    public void SaveVoidTax(int billNum, int cashNumber, String dayName, String date, String shiftName, int userId,
                            String notes, double tax

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String void_Tax = "INSERT INTO Void_Tax (Billing_Num , CashNum ,Day_Name , Date , Shift_Name ,User_Id,Note ,Tax) VALUES " +
                "('" + billNum + "','" + cashNumber + "',?,?,?,'" + userId + "',?,'" + tax
                + "')";
        sql.execSQL(void_Tax, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName), String.valueOf(notes)});
        sql.close();


    }

    /**
     * Logs a discount given on a bill into the Discount table, with the user, a note and the
     * amount.
     */
    public void SaveDiscount(int billNum, int cashNumber, String dayName, String date, String shiftName, int userId,
                             String notes, double Discount

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String void_Tax = "INSERT INTO Discount (Billing_Num , CashNum ,Day_Name , Date , Shift_Name ,User_Id,Note ,Discount) VALUES " +
                "('" + billNum + "','" + cashNumber + "',?,?,?,'" + userId + "',?,'" + Discount
                + "')";
        sql.execSQL(void_Tax, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName), String.valueOf(notes)});
        sql.close();


    }

    /**
     * Writes one sold item of a bill. The extra flag is stored as 1 or 0, and the item name is
     * bound.
     */
    public void SaveItem(int billNum, String dayName, int cashNumber, int pos, int stats, boolean checkExtra,
                         int defultItemId, String defultItemNamr

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String items = "INSERT INTO Item_Qty ( Billing_Num ,Day_Name,CashNumber ,Position ,Stats , CheckExtar,ItemId , ItemName) VALUES " +
                "('" + billNum + "',?,'" + cashNumber + "','" + pos + "','" + stats + "','" + (checkExtra ? 1 : 0) + "','" + defultItemId + "',?"
                + ")";
        sql.execSQL(items, new Object[]{String.valueOf(dayName), String.valueOf(defultItemNamr)});
        sql.close();

    }

    /**
     * Writes one note or extra attached to a bill, with its refund check value. Three placeholders
     * are filled from the dayName and desc arguments.
     */
    public void SaveItemExtra(int billNum, String dayName, int stats, int cashNumber, int exId, int posEx,
                              int idItem, String desc, int checkRef

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }


        String itemsEx = "INSERT INTO NoteExtra_Qty ( Billing_Num ,Day_Name, Stats, CashNum , IdExtra , posExtra ,itemIdExtra , DecExtra , RefundCheck) VALUES " +
                "('" + billNum + "',?,'" + stats + "','" + cashNumber + "','" + exId + "',?,'" + "" + "',?,'" + checkRef
                + "')";
        sql.execSQL(itemsEx, new Object[]{String.valueOf(dayName), String.valueOf(desc), String.valueOf(desc)});
        sql.close();
    }

    /**
     * Logs a bill void with the totals before and after the void. Day, date, shift, user name and
     * note are bound.
     */
    public void SaveVoidBiiling(int billNum, int cashNumber, String dayName, String date, String shiftName, int userId,
                                String userName, String notes, double AfterVoid, double BrforeVoid

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Void_billing = "INSERT INTO Void_Billing (  Billing_Num ,  CashNum ,  Day_Name ," +
                "  Date  , Shift_Name ,  User_Id ,  UserName ,  Note ,  After_Void ,  Before_Void) VALUES " +
                "('" + billNum + "','" + cashNumber + "',?,?,?,'" + userId + "',?,?,'" +
                AfterVoid + "','" + BrforeVoid
                + "')";

        sql.execSQL(Void_billing, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName),
                String.valueOf(userName), String.valueOf(notes)});
        sql.close();


    }

    /**
     * Records the card used to pay a bill. The card name and number are bound as text parameters.
     */
    public void SaveCreditCard(int billNum, int cashNumber, String date, String dayName, String shiftName,
                               int userId, String userName, String cardName, String cardNumber

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Credit_Card = "INSERT INTO Credit_Card (  Biling_Num ,  CashNum ,    Date , Day_Name  , Shift_Name ," +
                "  User_Id ,  User_Name "
                +
                " ,  Card_Name ,  Card_Number"
                +
                " ) VALUES (" +
                " '" + billNum + "','" + cashNumber + "',?,?," +
                "?,'" + userId + "',?," +
                "?,?"
                + ")";

        sql.execSQL(Credit_Card, new Object[]{String.valueOf(date), String.valueOf(dayName), String.valueOf(shiftName),
                String.valueOf(userName), String.valueOf(cardName), String.valueOf(cardNumber)});
        sql.close();


    }

    /**
     * Updates the amounts of one bill, found by its billing number and by day name compared on
     * year-month-day.
     */
    public void UpdateBilling(double tax, double discount, Double total, int num,
                              String dayName

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String updateBilling = "UPDATE Billing Set Tax ='" + tax + "' , Discount = '" + discount + "' , Total = '" + total + "'" +
                "where  strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',?) and " +
                "BillingNum = '" + num + "'";

        sql.execSQL(updateBilling, new Object[]{String.valueOf(dayName)});
        sql.close();
    }

    public void UpdateVoidTax(double tax, String dayName

            , int billNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String updateVoidTax = "UPDATE Void_Tax Set Tax ='" + tax + "'" +
                "where  strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',? and " +
                "BillingNum = '" + billNum + "')";

        sql.execSQL(updateVoidTax, new Object[]{String.valueOf(dayName)});
        sql.close();
    }

    public void UpdateDiscount(double tax, String dayName,

                               int billNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String updateVoidTax = "UPDATE Discount Set Tax ='" + tax + "'" +
                "where  strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',? and " +
                "BillingNum = '" + billNum + "')";

        sql.execSQL(updateVoidTax, new Object[]{String.valueOf(dayName)});
        sql.close();
    }

    public void UpdateItem(int tax, String dayName

            , int billNum) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String updateItem = "UPDATE Item_Qty Set Tax ='" + tax + "'" +
                "where  strftime('%Y-%m-%d',Day_Name) = strftime('%Y-%m-%d',? and " +
                "BillingNum = '" + billNum + "')";

        sql.execSQL(updateItem, new Object[]{String.valueOf(dayName)});
        sql.close();
    }

    /**
     * Returns the BillingNum stored for the given date, or 0 when there is none. If several rows
     * match, the last one read wins. The result is also kept in the static NumFromSql for
     * checkBillNumFromSQandServ.
     */
    public int getBillingNumsFromSqlite(String date) {
        int NumberBill = 0;
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String getBill = "Select BillingNum From Billg_Count where  strftime('%Y-%m-%d',Date_Name) = strftime('%Y-%m-%d',?)";


        Cursor cursor = sql.rawQuery(getBill, new String[]{String.valueOf(date)});

        try {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    NumberBill = cursor.getInt(0);

                }
            }
            NumFromSql = NumberBill;
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }
        return NumberBill;


    }

    /**
     * Loads the local counter into NumFromSql before asking PostDataToDB for the server's counter
     * for the same date.
     */
    public void getBillingNum(String date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        getBillingNumsFromSqlite(date);
        PostDataToDB postDataToDB = new PostDataToDB(context);

        postDataToDB.getBillNum(date);

    }

    /**
     * Reconciles local and server billing numbers. Every branch leaves Setting.Setting.billingNum
     * equal to NumFromSql. The local value is posted to the server only when the two differ and
     * NumFromServ is not 111111. For example, local 12 and server 10 posts 12. Local 12 and server
     * 111111 posts nothing. Local 12 and server 999999 posts 12.
     */
    static void checkBillNumFromSQandServ() {

        if (NumFromServ == 999999) {
            Setting.Setting.billingNum = NumFromSql;
        }
        if (NumFromServ == 111111) {
            Setting.Setting.billingNum = NumFromSql;
        }
        if (NumFromSql != NumFromServ) {
            if (NumFromServ != 111111) {
                new PostDataToDB(context).SaveBillNum(NumFromSql, Setting.Setting.DayName);
                Setting.Setting.billingNum = NumFromSql;
            }
        }
        if (NumFromSql == NumFromServ) {
            Setting.Setting.billingNum = NumFromSql;

        }

    }

    /**
     * Loads categories in Positions order into the static category store. Each row gets its
     * running position i and the total row count. The column order passed is 0, 1, 3, 4, 2, which
     * matters if the table changes.
     */
    public void getCategory_Item() {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selectAllCategory_item = "Select * from Category_Item ORDER BY Positions ASC";

        Cursor cursor = sql.rawQuery(selectAllCategory_item, null);

        try {
            int i = 0;
            Log.e("check1", "123");
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    Setting.aarray_getData_itymeFromKategoriID.setKategori(cursor.getCount(), i, cursor.getInt(0), cursor.getString(1), cursor.getInt(3), cursor.getInt(4), cursor.getInt(2));
                    Log.e("check", "123");
                    i++;

                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    public void getNoteANDExtra_Item() {
        if (!sql.isOpen()) {
            ReopenDB();
        }


        // Square brackets quote the table name so the & is read as part of the identifier.
        String selectAllNoteANDExtra_Item = "Select * from [Note&Extra] ORDER BY Positions ASC";

        Cursor cursor = sql.rawQuery(selectAllNoteANDExtra_Item, null);

        try {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    // Only some columns reach the store, passed in the order 0, 1, 2, 4, 5, 6, 10,
                    // 11, 12, 9.
                    Setting.ArrayNoteAndExtra.setPremNoteANDExtra(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(10), cursor.getDouble(11), cursor.getDouble(12), cursor.getInt(9));

                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Passes every row of [Note&Extra_Image] to the note-and-extra store, with no ordering.
     */
    public void getNoteANDExtra_Image() {
        if (!sql.isOpen()) {
            ReopenDB();
        }


        String selectAllNoteANDExtra_Image = "Select * from [Note&Extra_Image]";

        Cursor cursor = sql.rawQuery(selectAllNoteANDExtra_Image, null);

        try {

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    Setting.ArrayNoteAndExtra.setDataListNoteANDExtraImage(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));

                }
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Loads category images from columns 1, 2, 4 and 3, in that argument order, with no ORDER BY.
     */
    public void getCategory_Image() {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String selectAllCategory_Image = "Select * from Category_Image";

        Cursor cursor = sql.rawQuery(selectAllCategory_Image, null);

        try {
            while (cursor.moveToNext()) {

                Setting.aarray_getData_itymeFromKategoriID.setKategoriImage(cursor.getInt(1), cursor.getString(2), cursor.getInt(4), cursor.getString(3));

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Loads every item in Positions order. ArrPosition gives each row its slot, and
     * cursor.getCount() passes the total count with every row.
     */
    public void getItem() {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String selectAllItem = "Select * from Item ORDER BY Positions ASC";

        Cursor cursor = sql.rawQuery(selectAllItem, null);
        int ArrPosition = 0;
        try {
            while (cursor.moveToNext()) {


                Setting.aarray_getData_itymeFromKategoriID.setItemData(ArrPosition, cursor.getInt(0), cursor.getString(1), cursor.getInt(3), cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(2), cursor.getDouble(9), cursor.getCount(), cursor.getDouble(10), cursor.getDouble(11), cursor.getDouble(12), cursor.getInt(13));
                ArrPosition++;
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Loads item images from columns 1 to 4 into the category store.
     */
    public void getItem_Image() {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String selectAllItem_Image = "Select * from Item_Image";

        Cursor cursor = sql.rawQuery(selectAllItem_Image, null);

        try {
            while (cursor.moveToNext()) {

                Setting.aarray_getData_itymeFromKategoriID.setItemImage(cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4));

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Refills SyncDatabase.listSql from the 'Sync Database' table. Each row is inserted at
     * position 0 and then filled through get(0), so the final list is in the reverse of the order
     * the cursor returned.
     */
    public void GetDataForSysc() {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selectDatabase = "Select * from \'Sync Database\' ORDER BY \'Table Id\' ASC";


        Cursor cursor = sql.rawQuery(selectDatabase, null);
        try {
            SyncDatabase.listSql.clear();
            while (cursor.moveToNext()) {

                SyncDatabase.listSql.add(0, new SnyDataTybe());
                SyncDatabase.listSql.get(0).id = cursor.getInt(1);
                SyncDatabase.listSql.get(0).TableName = cursor.getString(2);
                SyncDatabase.listSql.get(0).Date = cursor.getString(3);
            }
        } finally {
            cursor.close();

            sql.close();
        }


    }

    /**
     * Loads DefaultItem rows in ItemId order and passes columns 1 and 2 to the category store.
     */
    public void getDefultItem() {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String selectDefultItem = "Select * from DefaultItem ORDER BY ItemId ASC";

        Cursor cursor = sql.rawQuery(selectDefultItem, null);

        try {
            while (cursor.moveToNext()) {

                Setting.aarray_getData_itymeFromKategoriID.setDefultItemID(cursor.getInt(1), cursor.getInt(2));

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Maps ButtonNum 1 to 6 to the six button price setters in Setting. Other button numbers are
     * read and ignored. A duplicate button number lets the later row win.
     */
    public void getButtonSetting() {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String selectAllDefultItem = "Select * from Cashie_Button_Setting ORDER BY ButtonNum ASC";

        Cursor cursor = sql.rawQuery(selectAllDefultItem, null);

        try {
            while (cursor.moveToNext()) {

                Integer num = cursor.getInt(1);
                double price = cursor.getDouble(2);
                if (num == 1) {
                    Setting.Setting.setBtnprice1(price);
                }
                if (num == 2) {
                    Setting.Setting.setBtnprice2(price);
                }
                if (num == 3) {
                    Setting.Setting.setBtnprice3(price);
                }
                if (num == 4) {
                    Setting.Setting.setBtnprice4(price);
                }
                if (num == 5) {
                    Setting.Setting.setBtnprice5(price);
                }
                if (num == 6) {
                    Setting.Setting.setBtnprice6(price);
                }

            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

    }

    /**
     * Logs a voided minimum charge for a bill into Void_minimCharge, with the user and a note.
     */
    public void SaveVoidMinemumCharge(int billNum, int cashNumber, String dayName, String date, String shiftName, int userId,
                                      String notes, double minem

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String void_Mineminum = "INSERT INTO Void_minimCharge (Billing_Num , CashNum ,Day_Name , Date , Shift_Name ,User_Id,Note ,Minim) VALUES " +
                "('" + billNum + "','" + cashNumber + "',?,?,?,'" + userId + "',?,'" + minem
                + "')";
        sql.execSQL(void_Mineminum, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName), String.valueOf(notes)});
        sql.close();

    }

    /**
     * Logs a voided service charge for a bill into Void_service, with the user and a note.
     */
    public void SaveVoidService(int billNum, int cashNumber, String dayName, String date, String shiftName, int userId,
                                String notes, double service

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String void_Service = "INSERT INTO Void_service (Billing_Num , CashNum ,Day_Name , Date , Shift_Name ,User_Id,Note ,Service) VALUES " +
                "('" + billNum + "','" + cashNumber + "',?,?,?,'" + userId + "',?,'" + service
                + "')";

        sql.execSQL(void_Service, new Object[]{String.valueOf(dayName), String.valueOf(date), String.valueOf(shiftName), String.valueOf(notes)});
        sql.close();

    }

    /**
     * Turns received rows into SQL value groups and inserts them into TableName. Each string is
     * quoted through DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles
     * any embedded ones. A null array element becomes the text "null" through String.valueOf.
     */
    public void SyncDay_Start(List<String[]> list, String TableName) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        List<String> QovreList = new ArrayList<>();
        String vv = "0";
        String DecGetExtra = "";
        for (int m = 0; m < list.size(); m++) {
            // The first group starts with two spaces, and later groups with "(" only, because vv
            // is set to "" after the first pass. Every group except the last ends with a comma.
            // Two rows of one value each become "  ( 'x' )," and "( 'y' )".
            if (m == 0) {
                DecGetExtra = "  (";
            } else {
                DecGetExtra = vv + "(";
            }

            for (int x = 0; x < list.get(m).length; x++) {
                if (x != 0) {
                    DecGetExtra += ",";
                }
                DecGetExtra = DecGetExtra + " " + DatabaseUtils.sqlEscapeString(String.valueOf(list.get(m)[x])) + " " + "";
            }
            DecGetExtra = DecGetExtra + ")";
            if (list.size() != m + 1) {
                DecGetExtra = DecGetExtra + ",";
            }
            QovreList.add(DecGetExtra);
            vv = "";

        }
        // rows are inserted in batches of 500 value groups
        double size = (Math.ceil(QovreList.size() / 500.0));
        int t = 0;
        for (int i = 0; i < size; i++) {
            String text = "";
            // Batch i takes groups up to 500 * (i + 1). With 1200 groups, size is 3 and the
            // batches cover 0 to 499, 500 to 999 and 1000 to 1199. When the groups run out, t
            // jumps to run to end the inner loop.
            int run = 500 * (i + 1);
            for (; t < run; t++) {
                if (t < QovreList.size()) {
                    text = text + QovreList.get(t).toString();
                } else {
                    t = run;

                }
            }
            // Groups before the last still end with a comma, so every batch except the final one
            // drops its trailing comma to form a complete INSERT.
            if (i + 1 != size) {
                if (text.endsWith(",")) {
                    text = text.substring(0, text.length() - 1);
                    String v = "0";
                    v.substring(0, 0);
                }
            }
            String deleteFrom = "Delete  from `" + TableName + "`";
            sql.execSQL(deleteFrom);
            String insert = "INSERT INTO `" + TableName + "` VALUES" + text;
            Log.e("query", insert);
            sql.execSQL(insert);
            sql.close();

        }
        sql.close();

    }

    /**
     * Replaces the whole content of TableName with the received rows, then stores Date in the Sync
     * Database row for that table. It builds the value groups and 500-group batches the same way
     * as SyncDay_Start.
     */
    public void SyncSaveDatatoSqli(List<String[]> list, String TableName, String Date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        List<String> QovreList = new ArrayList<>();
        String vv = "0";
        String DecGetExtra = "";
        for (int m = 0; m < list.size(); m++) {
            if (m == 0) {
                DecGetExtra = "  (";
            } else {
                DecGetExtra = vv + "(";
            }

            for (int x = 0; x < list.get(m).length; x++) {
                if (x != 0) {
                    DecGetExtra += ",";
                }
                DecGetExtra = DecGetExtra + " " + DatabaseUtils.sqlEscapeString(String.valueOf(list.get(m)[x])) + " " + "";
            }
            DecGetExtra = DecGetExtra + ")";
            if (list.size() != m + 1) {
                DecGetExtra = DecGetExtra + ",";
            }
            QovreList.add(DecGetExtra);
            vv = "";

        }
        // The table is emptied once, before any batch. An empty list therefore clears the table,
        // runs no INSERT, and still updates the sync date.
        String deleteFrom = "Delete  from `" + TableName + "`";
        sql.execSQL(deleteFrom);

        // rows are inserted in batches of 500 value groups
        double size = (Math.ceil(QovreList.size() / 500.0));
        int t = 0;
        for (int i = 0; i < size; i++) {
            String text = "";
            int run = 500 * (i + 1);
            for (; t < run; t++) {
                if (t < QovreList.size()) {
                    text = text + QovreList.get(t).toString();
                } else {
                    t = run;

                }
            }
            if (i + 1 != size) {
                if (text.endsWith(",")) {
                    text = text.substring(0, text.length() - 1);
                    String v = "0";
                    v.substring(0, 0);
                }
            }

            String insert = "INSERT INTO `" + TableName + "` VALUES" + text;

            sql.execSQL(insert);

        }
        String query = "UPDATE `Sync Database`  set Date = ? where TableName = ?";
        sql.execSQL(query, new Object[]{String.valueOf(Date), String.valueOf(TableName)});
        sql.close();


    }

    /**
     * Reads TableName into a list of string arrays, one array per row and one string per column.
     * For tyble 7 or 18 only rows with CheckSysnc = '0' are read. If there are rows, they go to
     * PostDataToDB.SendDataForSync with the last flag false. If there are none and isSyncAll is
     * nonzero, an empty list is sent with the flag true. The return value is always true.
     */
    public boolean SyncAndSend(String TableName, int Record, String Date, String PhNum, int tyble, int isSyncAll) {
        Log.d("Qurry", TableName);
        boolean value = true;
        int Toatel_Record = 0;

        if (!sql.isOpen()) {
            ReopenDB();
        }
        List<String[]> list = new ArrayList<String[]>();
        list.clear();
        String select = "Select * from `" + TableName + "`";
        if (tyble == 7 || tyble == 18) {
            select = "Select * from `" + TableName + "` Where CheckSysnc = '0'";
        }


        Cursor cursor = sql.rawQuery(select, null);
        try {
            int ColCount = cursor.getColumnCount();
            Toatel_Record = cursor.getCount();
            int i = 0;
            while (cursor.moveToNext()) {
                list.add(i, new String[ColCount]);
                for (int j = 0; j < ColCount; j++) {

                    // SQL NULL values are sent as the text "Null", the same marker the day and
                    // shift tables use for open rows.
                    if (cursor.getString(j) == null) {
                        list.get(i)[j] = "Null";
                    } else {

                        list.get(i)[j] = cursor.getString(j);
                    }
                }
                i++;
            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();
        }

        if (Toatel_Record > 0) {
            new PostDataToDB(context).SendDataForSync(list, TableName, Date, 1, PhNum, tyble, false);
            Log.d("check", Integer.toString(tyble));
            Log.d("Total*Record", Integer.toString(Toatel_Record));
        }
        Log.d("check", Integer.toString(isSyncAll));
        Log.d("check", Integer.toString(Toatel_Record));
        if (Toatel_Record == 0 && isSyncAll != 0) {
            new PostDataToDB(context).SendDataForSync(list, TableName, Date, 1, PhNum, tyble, true);
            Log.d("check", Integer.toString(tyble));
            Log.d("Total*Record", Integer.toString(Toatel_Record));
        }


        return value;
    }

    /**
     * Cleans a local table after a sync, chosen by Table_Id. Ids 2, 6, 9, 12, 16, 17, 20, 21, 22,
     * 28 and 29 empty the table. Ids 7 and 18 trim it instead. Any other id does nothing.
     */
    public void DeleteValueInTableForSync(String TableName, int Table_Id) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        switch (Table_Id) {
            case 2: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 6: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 7: {
                String selectCount = "Select * from `" + TableName + "`";

                Cursor cursor = sql.rawQuery(selectCount, null);
                try {
                    // Keeps at most 10 rows. With 14 rows, the 4 oldest rows by Day_Start whose
                    // Day_End is no longer 'Null' are deleted. Open days are never chosen, so
                    // fewer rows go when fewer are closed.
                    int MaxRecord = 10;
                    int count = cursor.getCount();
                    if (count > MaxRecord) {
                        int Record_ToDelete = count - MaxRecord;
                        String delete_from = "DELETE FROM `" + TableName + "` WHERE Day_Start  IN " +
                                "(SELECT Day_Start FROM `" + TableName + "` WHERE Day_End <> 'Null' ORDER BY Day_Start asc " +
                                "limit " + Record_ToDelete + ")";
                        sql.execSQL(delete_from);
                        sql.close();

                    }

                } finally {
                    cursor.close();
                    if (cursor != null)
                        cursor.close();
                    if (sql != null)
                        sql.close();
                }


                break;
            }

            case 9: {


                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 12: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 16: {

                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 17: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();

                break;
            }
            case 18: {

                String selectCount = "Select * from `" + TableName + "`";

                Cursor cursor = sql.rawQuery(selectCount, null);
                try {
                    // Same ten-row trim for shifts, picking the oldest closed rows by Shift_Start.
                    int MaxRecord = 10;
                    int count = cursor.getCount();
                    if (count > MaxRecord) {
                        int Record_ToDelete = count - MaxRecord;
                        String delete_from = "DELETE FROM `" + TableName + "` WHERE Shift_Start  " +
                                "IN (SELECT Shift_Start FROM `" + TableName + "` WHERE Shift_End <> 'Null' " +
                                "ORDER BY Shift_Start asc limit " + Record_ToDelete + ")";
                        sql.execSQL(delete_from);
                        sql.close();
                    }

                } finally {
                    cursor.close();
                    if (cursor != null)
                        cursor.close();
                    if (sql != null)
                        sql.close();
                }


                break;

            }
            case 20: {


                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 21: {


                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;
            }
            case 22: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;

            }
            case 28: {
                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;

            }
            case 29: {

                String deleteFrom = "Delete  from `" + TableName + "`";
                sql.execSQL(deleteFrom);
                sql.close();
                break;

            }

        }

    }

    /**
     * Marks rows as synced by Id after the server accepts them. Closed rows get CheckSysnc 1 and
     * still-open rows get 2. Ques and nullValue are filled only for Table_id 7 (day columns) and
     * 18 (shift columns).
     */
    public void UpdateCheckSync(String TableName, int Table_id, List<Integer> idList) {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String Ques = "";
        String nullValue = "";
        if (Table_id == 7) {
            Ques = "Day_End <> 'Null'";
        }
        if (Table_id == 7) {
            nullValue = "Day_End =='Null'";
        }

        if (Table_id == 18) {
            Ques = "Shift_End <> 'Null'";
        }
        if (Table_id == 18) {
            nullValue = "Shift_End == 'Null'";
        }
        for (int i = 0; i < idList.size(); i++) {

            String updateTabel = "Update `" + TableName + "` Set CheckSysnc = 1" + " where Id = '" + String.valueOf(idList.get(i)) + "' and " + Ques;
            sql.execSQL(updateTabel);
            updateTabel = "Update `" + TableName + "` Set CheckSysnc = 2" + " where Id = '" + String.valueOf(idList.get(i)) + "' and " + nullValue;
            Log.d("Qurry", updateTabel);
            sql.execSQL(updateTabel);

        }
        sql.close();
    }

    /**
     * Empties TableName and records Date for it in the Sync Database table, in that order, on the
     * same connection.
     */
    public void DeleteandUpdateDateforSysnc(String TableName, String Date) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String delete = "Delete  from `" + TableName + "`";
        sql.execSQL(delete);

        delete = "UPDATE `Sync Database`  set Date = ? where TableName = ?";
        sql.execSQL(delete, new Object[]{String.valueOf(Date), String.valueOf(TableName)});
        sql.close();
    }

    /**
     * Returns column 1 of an open day (Day_End = 'Null') for this register dated other than today.
     * With several such days the last row read wins. With none the result is the empty string.
     */
    public String CheckDaysOpen(

            int cashNum

    ) {
        if (!sql.isOpen()) {
            ReopenDB();
        }
        String dayOpen = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat DateNow = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);

        String selctDayName = "SELECT  * FROM  Days_Start where strftime('%Y-%m-%d',Day_Name) != strftime('%Y-%m-%d','" + DateNow.format(new Date()) +
                "')and CashNum ='" + cashNum + "' and Day_End = 'Null'";
        Cursor cursor = sql.rawQuery(selctDayName, null);
        try {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()
                        ) {
                    dayOpen = cursor.getString(1);
                }
            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();

        }
        return dayOpen;

    }

    /**
     * Fills one pending order's lists from the database. Items come back in ascending Index and
     * extras in descending Index, where Index is the position savePeinding wrote. Item order is
     * kept and extras come back reversed. The filled adapter is then appended to
     * Fragment_Cashier_pending.AdaopterPending.
     */
    public void GetItemAndExtraPeindin(Pending_Adapter_ListView pAdabter) {

        int idAdab = pAdabter.idAdabter;
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String savePendItem = "Select * from Pending_Item where idAdabter = '" + idAdab + "' ORDER BY `Index` asc ";
        Cursor cursor = sql.rawQuery(savePendItem, null);
        try {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()
                        ) {
                    pAdabter.ArrId.add(cursor.getInt(1));
                    pAdabter.ArrDec.add(cursor.getString(2));
                    pAdabter.ArrPrice.add(cursor.getDouble(3));
                    pAdabter.ArrTaxs.add(cursor.getDouble(4));
                    pAdabter.ArrQty.add(cursor.getInt(5));
                    pAdabter.SendToKat.add(cursor.getInt(6));
                    // Only the value 1 restores an extra flag of true. Anything else is read as
                    // false.
                    if (cursor.getInt(7) == 1) {
                        pAdabter.CheckExtra.add(true);
                    } else {
                        pAdabter.CheckExtra.add(false);
                    }
                    pAdabter.pos.add(cursor.getInt(10));
                }
            }

        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();


        }

        String savePendExtra = "Select * from Pending_Extra where idAdabter = '" + idAdab + "' ORDER BY `Index` DESC ";
        Cursor cursor1 = sql.rawQuery(savePendExtra, null);
        try {
            if (cursor1.getCount() > 0) {

                while (cursor1.moveToNext()
                        ) {
                    pAdabter.DecExtra.add(cursor1.getString(1));
                    pAdabter.priceExtra.add(cursor1.getDouble(2));
                    pAdabter.qtyExtra.add(cursor1.getInt(3));
                    pAdabter.idExtra.add(cursor1.getInt(4));
                    pAdabter.posExtra.add(cursor1.getInt(5));
                    pAdabter.itemIdExtra.add(cursor1.getInt(6));
                }
            }

        } finally {
            cursor1.close();
            if (cursor1 != null)
                cursor1.close();
            if (sql != null)
                sql.close();

        }


        Fragment_Cashier_pending.AdaopterPending.add(pAdabter);

    }

    /**
     * Rebuilds every pending order in OrderNumber order. Each header row becomes a
     * Pending_Adapter_ListView filled from columns 1 to 21. GetItemAndExtraPeindin then loads its
     * lines and adds it to the pending list.
     */
    public void GetAllPeindin() {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selctAllPeindin = "Select * from Peinding_Table ORDER BY OrderNumber asc ";
        Cursor cursor = sql.rawQuery(selctAllPeindin, null);
        try {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()
                        ) {
                    Pending_Adapter_ListView pending_adapter_listView = new Pending_Adapter_ListView(context, 2, 1);
                    pending_adapter_listView.OrderNumber = cursor.getInt(1);
                    pending_adapter_listView.BillingNumber = cursor.getInt(2);
                    pending_adapter_listView.TimerOrder = cursor.getString(3);
                    pending_adapter_listView.Discount = cursor.getDouble(4);
                    pending_adapter_listView.Service = cursor.getDouble(5);
                    pending_adapter_listView.Taxs = cursor.getDouble(6);
                    pending_adapter_listView.MinimumchargePrice = cursor.getDouble(7);

                    pending_adapter_listView.FirstName = cursor.getString(8);
                    pending_adapter_listView.MiddleName = cursor.getString(9);
                    pending_adapter_listView.LastName = cursor.getString(10);
                    pending_adapter_listView.PhoneNumber = cursor.getInt(11);
                    pending_adapter_listView.Address = cursor.getString(12);
                    pending_adapter_listView.CliantNotes = cursor.getString(13);

                    pending_adapter_listView.OrderNote = cursor.getString(14);
                    // Only the stored value 1 means the refund is open.
                    if (cursor.getInt(15) == 1) {
                        pending_adapter_listView.RefundisOpen = true;
                    } else {
                        pending_adapter_listView.RefundisOpen = false;
                    }
                    pending_adapter_listView.TotalPrice = cursor.getDouble(16);
                    pending_adapter_listView.SelfService = cursor.getInt(17);
                    pending_adapter_listView.idAdabter = cursor.getInt(18);
                    pending_adapter_listView.AdaPterTybe = cursor.getInt(19);

                    pending_adapter_listView.tableNumber = cursor.getInt(20);
                    pending_adapter_listView.ViewTybe = cursor.getInt(21);
                    GetItemAndExtraPeindin(pending_adapter_listView);
                }

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();

        }

    }

    /**
     * Appends each adapter type and its priority to Kitchen_Monitor_Activity.AdapterPriorityList
     * in ascending Priority. Nothing is cleared first.
     */
    public void GetKitchenAdapterPriority() {

        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selctAllPeindin = "Select * from Kitchen_AdapterPriority ORDER BY Priority asc ";
        Cursor cursor = sql.rawQuery(selctAllPeindin, null);
        try {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()
                        ) {
                    ListAdapterPriority list = new ListAdapterPriority();
                    list.AdapterTybe = cursor.getInt(1);
                    list.Priority = cursor.getInt(2);
                    Kitchen_Monitor_Activity.AdapterPriorityList.add(list);

                }

            }
        } finally {
            cursor.close();

            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();

        }

    }

    /**
     * Appends the column 1 value of each Kitchen_ItemPriority row, ordered by ItemId, to
     * Kitchen_Monitor_Activity.ItemPriorityist.
     */
    public void GetKitchenItemPriority() {


        if (!sql.isOpen()) {
            ReopenDB();
        }
        String selctAllPeindin = "Select * from Kitchen_ItemPriority ORDER BY ItemId asc ";
        Cursor cursor = sql.rawQuery(selctAllPeindin, null);
        try {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()
                        ) {

                    Kitchen_Monitor_Activity.ItemPriorityist.add(cursor.getInt(1));

                }

            }
        } finally {
            cursor.close();
            if (cursor != null)
                cursor.close();
            if (sql != null)
                sql.close();

        }

    }

    /**
     * Writes one pending order: a header row, then one Pending_Item per ArrId entry and one
     * Pending_Extra per DecExtra entry. The loop position i is stored as Index for ordering.
     * ArrDec, ArrPrice, ArrQty, SendToKat, CheckExtra and pos must be at least as long as ArrId,
     * and the extra lists at least as long as DecExtra, or get throws.
     */
    public void savePeinding(Pending_Adapter_ListView pending_adapter_listView) {


        if (!sql.isOpen()) {
            ReopenDB();
        }
        String SavePend = "INSERT INTO Peinding_Table (  OrderNumber ,BillingNumber ,TimerOrder ,Discount,Service ,Taxs ,MinimumchargePrice ," +
                "  FirstName , MiddleName ,  LastName , PhoneNumber ,  Address ,  CliantNotes " +
                ",RefundisOpen , TotalPrice ,  SelfService ,idAdabter ,AdaPterTybe  ,tableNumber ,ViewTybe" +
                " ) VALUES ('"
                + pending_adapter_listView.OrderNumber + "','" + pending_adapter_listView.BillingNumber + "',?,'" + pending_adapter_listView.Discount +
                "','" + pending_adapter_listView.Service + "','" + pending_adapter_listView.Taxs + "','" + pending_adapter_listView.MinimumchargePrice + "'," +
                "?,?,?,'" + pending_adapter_listView.PhoneNumber + "'," +
                "?,?," +
                "'" + pending_adapter_listView.RefundisOpen + "'," +
                "'" + pending_adapter_listView.TotalPrice + "'," +
                "'" + pending_adapter_listView.SelfService + "'," +
                "'" + pending_adapter_listView.idAdabter + "'," +
                "'" + pending_adapter_listView.AdaPterTybe + "','" + pending_adapter_listView.tableNumber + "','" + pending_adapter_listView.ViewTybe + "')";
        // The six bound values fill the header placeholders in order: TimerOrder, FirstName,
        // MiddleName, LastName, Address, CliantNotes.
        sql.execSQL(SavePend, new Object[]{String.valueOf(pending_adapter_listView.TimerOrder),
                String.valueOf(pending_adapter_listView.FirstName), String.valueOf(pending_adapter_listView.MiddleName),
                String.valueOf(pending_adapter_listView.LastName), String.valueOf(pending_adapter_listView.Address),
                String.valueOf(pending_adapter_listView.CliantNotes)});
        for (int i = 0; i < pending_adapter_listView.ArrId.size(); i++) {

            String savePendItem = "INSERT INTO Pending_Item (  ArrId ,ArrDec ,ArrPrice ,ArrTaxs," +
                    "ArrQty ,SendToKat ,CheckExtra ,  `Index` , idAdabter  , pos ) VALUES " +
                    "('" +
                    String.valueOf(pending_adapter_listView.ArrId.get(i)) + "',?,'" +
                    String.valueOf(pending_adapter_listView.ArrPrice.get(i)) + "','" +
                    0 + "','" +
                    String.valueOf(pending_adapter_listView.ArrQty.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.SendToKat.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.CheckExtra.get(i)) + "','" +
                    i + "','" + pending_adapter_listView.idAdabter + "','" + String.valueOf(pending_adapter_listView.pos.get(i))
                    + "')";
            sql.execSQL(savePendItem, new Object[]{String.valueOf(pending_adapter_listView.ArrDec.get(i))});
        }
        for (int i = 0; i < pending_adapter_listView.DecExtra.size(); i++) {

            String savePendExtra = "INSERT INTO Pending_Extra (  DecExtra ,priceExtra ,qtyExtra ,idExtra,posExtra ," +
                    "itemIdExtra ,`Index` ,  idAdabter   ) VALUES (?,'" +
                    String.valueOf(pending_adapter_listView.priceExtra.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.qtyExtra.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.idExtra.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.posExtra.get(i)) + "','" +
                    String.valueOf(pending_adapter_listView.itemIdExtra.get(i)) + "','" +
                    i + "','" + pending_adapter_listView.idAdabter + "'" + ")";
            sql.execSQL(savePendExtra, new Object[]{String.valueOf(pending_adapter_listView.DecExtra.get(i))});
        }


        sql.close();
    }

    /**
     * Replaces a pending order: deletes its header, extras and items by idAdabter, then saves the
     * adapter again. After that it clears the in-memory pending list and reloads all pending
     * orders from the database, so the list matches the stored rows.
     */
    public void PeindingUpdate(Pending_Adapter_ListView pending_adapter_listView) {
        if (!sql.isOpen()) {
            ReopenDB();
        }

        String DeleteTable = "Delete  from `Peinding_Table` where idAdabter='" + pending_adapter_listView.idAdabter + "'";
        sql.execSQL(DeleteTable);
        String DeleteExtra = "Delete  from `Pending_Extra` where idAdabter='" + pending_adapter_listView.idAdabter + "'";
        sql.execSQL(DeleteExtra);
        String DeleteItem = "Delete  from `Pending_Item` where idAdabter='" + pending_adapter_listView.idAdabter + "'";
        sql.execSQL(DeleteItem);

        savePeinding(pending_adapter_listView);
        Fragment_Cashier_pending.AdaopterPending.clear();
        GetAllPeindin();

        sql.close();

    }

}
