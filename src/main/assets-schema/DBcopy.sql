-- Schema and first-start rows of assets/DBcopy, the SQLite file that DatabaseHelper copies into
-- the databases folder and SqliteDB opens (older generation, root package com.ralvovio.pos).
-- Column ORDER is part of the contract: SqliteDB reads many tables by position (cursor.getX(n)),
-- and the sync code (SyncDay_Start, SyncSaveDatatoSqli) inserts server rows without a column list.
-- Every table has Id at position 0. Open days / shifts hold the TEXT 'Null' in Day_End / Shift_End.
-- Build: rm -f src/main/assets/DBcopy && python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/DBcopy'); c.executescript(open('src/main/assets-schema/DBcopy.sql').read()); c.close()"

PRAGMA user_version = 10; -- DatabaseHelper's version: a lower one would make onUpgrade copy again

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------- cash days, shifts, bill numbers
CREATE TABLE Days_Start (Id INTEGER PRIMARY KEY, Day_Name TEXT, Day_Start TEXT, Day_End TEXT,
    CashNum INTEGER, CheckSysnc INTEGER DEFAULT 0);
CREATE TABLE Work_Shifts (Id INTEGER PRIMARY KEY, Day_Name TEXT, Shift_Name TEXT, Shift_Start TEXT,
    Shift_End TEXT, CashNum INTEGER, CheckSysnc INTEGER DEFAULT 0);
CREATE TABLE User_Day (Id INTEGER PRIMARY KEY, User_Id INTEGER, UserName TEXT, CashNum INTEGER,
    Day_Name TEXT, Stats TEXT, Date TEXT);
CREATE TABLE User_Shift (Id INTEGER PRIMARY KEY, User_Id INTEGER, UserName TEXT, CashNum INTEGER,
    Shift_Name TEXT, Day_Name TEXT, Stats TEXT, Date TEXT);
CREATE TABLE Billg_Count (Id INTEGER PRIMARY KEY, Date_Name TEXT, BillingNum INTEGER);

-- ---------------------------------------------------------------- menu (read by position)
CREATE TABLE Category_Item (Id INTEGER PRIMARY KEY, Dec TEXT, Tybe INTEGER, Image_Tybe INTEGER,
    Positions INTEGER);
CREATE TABLE Category_Image (Id INTEGER PRIMARY KEY, CategoryId INTEGER, Path TEXT, Name TEXT,
    CashNum INTEGER);
CREATE TABLE Item (Id INTEGER PRIMARY KEY, Dec TEXT, Tybe INTEGER, Image_Tybe INTEGER,
    Price_TakeAway REAL, Price_Table REAL, Price_Delivery REAL, Category_Id INTEGER,
    Positions INTEGER, Taxs REAL, Price_OnDial REAL, Price_DriverThru REAL, Price_Online REAL,
    Parcode INTEGER);
CREATE TABLE Item_Image (Id INTEGER PRIMARY KEY, ItemId INTEGER, Path TEXT, Name TEXT,
    CashNum INTEGER);
CREATE TABLE DefaultItem (Id INTEGER PRIMARY KEY, ItemId INTEGER, AdapterTybe INTEGER);
CREATE TABLE [Note&Extra] (Id INTEGER PRIMARY KEY, Dec TEXT, Image_Tybe INTEGER, Tybe INTEGER,
    Price_TakeAway REAL, Price_Table REAL, Price_Delivery REAL, Taxs REAL, Positions INTEGER,
    Parcode INTEGER, Price_OnDial REAL, Price_DriverThru REAL, Price_Online REAL);
CREATE TABLE [Note&Extra_Image] (Id INTEGER PRIMARY KEY, Path TEXT, Name TEXT, CashNum INTEGER);
CREATE TABLE Cashie_Button_Setting (Id INTEGER PRIMARY KEY, ButtonNum INTEGER, ButtonPrice REAL);

-- ---------------------------------------------------------------- settings, users
-- Read by position 1..17 (SqliteDB.SetSetting).
CREATE TABLE Setting (Id INTEGER PRIMARY KEY, TableQty INTEGER, Tax_Stats INTEGER, Tax_Name TEXT,
    Tax_Value REAL, Table_Tybe INTEGER, OnDial_Tybe INTEGER, Delivery_Tybe INTEGER,
    DriverThru_Tybe INTEGER, Online_Tybe INTEGER, Table_Clean INTEGER, BillingNum INTEGER,
    Service REAL, MinimumCharge INTEGER, MinimumCharge_Price REAL, CountryCode INTEGER,
    TotalOrder REAL, Peinding INTEGER);
-- Read by position 0..8 (SqliteDB.SetPermission -> Permission.setPermissionList); the Password is
-- the number typed on the keypad to allow the action.
CREATE TABLE Permission (Id INTEGER PRIMARY KEY, Name TEXT, Password INTEGER, Discount INTEGER,
    VoidTax INTEGER, Remove_Mincharge INTEGER, Refund INTEGER, VoidService INTEGER,
    RemoveDefultItem INTEGER);

-- ---------------------------------------------------------------- open orders (local only)
CREATE TABLE Table_Grid (Id INTEGER PRIMARY KEY, TableStats INTEGER, PeopleQty INTEGER,
    TableTimeStr TEXT, TableTimeForShow TEXT, TableTybe INTEGER, "Index" INTEGER,
    TableCheckIfFirstOrdear INTEGER, Discount REAL, Taxs REAL, Minmum REAL, Service REAL,
    DiscountUserId INTEGER, TaxsUserId INTEGER, ServiceUserId INTEGER, MinmumUserId INTEGER,
    VoidTaxs TEXT, VoidService TEXT, VoidMinemumCharge TEXT);
CREATE TABLE Table_Item (Id INTEGER PRIMARY KEY, "Index" INTEGER, ItemId INTEGER, ItemDec TEXT,
    ItemPrice REAL, ItemQty INTEGER, SendToKat INTEGER, KatPosition INTEGER, CheckExtar INTEGER);
CREATE TABLE TabGrid_Info (Id INTEGER PRIMARY KEY, "Index" INTEGER, TableTimeStr TEXT,
    AdapterTybe INTEGER, TableCheckIfFirstOrdear INTEGER, Discount REAL, DiscountUserId INTEGER,
    TaxVoid REAL, TaxVoidUserId INTEGER, VoidTaxs TEXT, CountryCode INTEGER, PhoneNumber INTEGER,
    FirstName TEXT, MiddleName TEXT, LastName TEXT, Address TEXT, CliantNotes TEXT,
    OrderNote TEXT, TimeStr TEXT, TimeForShow TEXT, idAdabter INTEGER);
CREATE TABLE TabGrid_Item (Id INTEGER PRIMARY KEY, AdapterTybe INTEGER, ItemId INTEGER,
    ItemDec TEXT, ItemPrice REAL, ItemQty INTEGER, SendToKat INTEGER, KatPosition INTEGER,
    idAdabter INTEGER, CheckExtar INTEGER);
CREATE TABLE SaveNoteExtra (Id INTEGER PRIMARY KEY, IdExtra INTEGER, posExtra INTEGER,
    itemIdExtra INTEGER, qtyExtra INTEGER, priceExtra REAL, DecExtra TEXT, TybeAdabter INTEGER,
    "Index" INTEGER, idAdapter INTEGER);
CREATE TABLE Peinding_Table (Id INTEGER PRIMARY KEY, OrderNumber INTEGER, BillingNumber INTEGER,
    TimerOrder TEXT, Discount REAL, Service REAL, Taxs REAL, MinimumchargePrice REAL,
    FirstName TEXT, MiddleName TEXT, LastName TEXT, PhoneNumber INTEGER, Address TEXT,
    CliantNotes TEXT, OrderNote TEXT, RefundisOpen TEXT, TotalPrice REAL, SelfService INTEGER,
    idAdabter INTEGER, AdaPterTybe INTEGER, tableNumber INTEGER, ViewTybe INTEGER);
CREATE TABLE Pending_Item (Id INTEGER PRIMARY KEY, ArrId INTEGER, ArrDec TEXT, ArrPrice REAL,
    ArrTaxs REAL, ArrQty INTEGER, SendToKat INTEGER, CheckExtra TEXT, "Index" INTEGER,
    idAdabter INTEGER, pos INTEGER);
CREATE TABLE Pending_Extra (Id INTEGER PRIMARY KEY, DecExtra TEXT, priceExtra REAL,
    qtyExtra INTEGER, idExtra INTEGER, posExtra INTEGER, itemIdExtra INTEGER, "Index" INTEGER,
    idAdabter INTEGER);

-- ---------------------------------------------------------------- sales kept while offline
CREATE TABLE Billing (Id INTEGER PRIMARY KEY, BillingNum INTEGER, Userid INTEGER, ClientId INTEGER,
    PepQTY INTEGER, TableNum INTEGER, Day_Name TEXT, Shift_Name TEXT, Date TEXT, Stats INTEGER,
    CashNum INTEGER, Billing_Type TEXT, MinimumCharge REAL, Tax REAL, Service REAL,
    Discount REAL, Total REAL);
CREATE TABLE Item_Qty (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, Day_Name TEXT,
    CashNumber INTEGER, Position INTEGER, Stats INTEGER, CheckExtar INTEGER, ItemId INTEGER,
    ItemName TEXT);
CREATE TABLE NoteExtra_Qty (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, Day_Name TEXT,
    Stats INTEGER, CashNum INTEGER, IdExtra INTEGER, posExtra INTEGER, itemIdExtra INTEGER,
    DecExtra TEXT, RefundCheck INTEGER);
CREATE TABLE Discount (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, CashNum INTEGER, Day_Name TEXT,
    Date TEXT, Shift_Name TEXT, User_Id INTEGER, Note TEXT, Discount REAL);
CREATE TABLE Void_Tax (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, CashNum INTEGER, Day_Name TEXT,
    Date TEXT, Shift_Name TEXT, User_Id INTEGER, Note TEXT, Tax REAL);
CREATE TABLE Void_service (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, CashNum INTEGER,
    Day_Name TEXT, Date TEXT, Shift_Name TEXT, User_Id INTEGER, Note TEXT, Service REAL);
CREATE TABLE Void_minimCharge (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, CashNum INTEGER,
    Day_Name TEXT, Date TEXT, Shift_Name TEXT, User_Id INTEGER, Note TEXT, Minim REAL);
CREATE TABLE Void_DefultItem (Id INTEGER PRIMARY KEY, TableNum INTEGER, PepQty INTEGER,
    CashNum INTEGER, Day_Name TEXT, Date TEXT, Shift_Name TEXT, User_Id INTEGER,
    DefultItem_Tybe INTEGER, Note TEXT, AdabterTybe INTEGER);
CREATE TABLE Void_Billing (Id INTEGER PRIMARY KEY, Billing_Num INTEGER, CashNum INTEGER,
    Day_Name TEXT, Date TEXT, Shift_Name TEXT, User_Id INTEGER, UserName TEXT, Note TEXT,
    After_Void REAL, Before_Void REAL);
CREATE TABLE Credit_Card (Id INTEGER PRIMARY KEY, Biling_Num INTEGER, CashNum INTEGER, Date TEXT,
    Day_Name TEXT, Shift_Name TEXT, User_Id INTEGER, User_Name TEXT, Card_Name TEXT,
    Card_Number TEXT);

-- ---------------------------------------------------------------- kitchen monitor
CREATE TABLE Kitchen_AdapterPriority (Id INTEGER PRIMARY KEY, AdapterTybe INTEGER,
    Priority INTEGER);
CREATE TABLE Kitchen_ItemPriority (Id INTEGER PRIMARY KEY, ItemId INTEGER);

-- ---------------------------------------------------------------- sync state (SyncDatabase)
-- One row per synced table: "Table Id" pairs it with the server's CheckDataSync.php list, Date is
-- the last sync ("yyyy-MM-dd HH:mm:ss"). The server must list the same ids and names.
--   always uploaded (then emptied / trimmed): 2,6,7,9,12,16,17,18,20,21,22,28,29
--   downloaded when the server's date is newer: 1,3,4,5,8,10,11,19,23,24,25,26,27
CREATE TABLE 'Sync Database' (Id INTEGER PRIMARY KEY, 'Table Id' INTEGER, TableName TEXT, Date TEXT);
INSERT INTO 'Sync Database' ('Table Id', TableName, Date) VALUES
    (1, 'Billg_Count', '2000-01-01 00:00:00'),
    (2, 'Billing', '2000-01-01 00:00:00'),
    (3, 'Cashie_Button_Setting', '2000-01-01 00:00:00'),
    (4, 'Category_Image', '2000-01-01 00:00:00'),
    (5, 'Category_Item', '2000-01-01 00:00:00'),
    (6, 'Credit_Card', '2000-01-01 00:00:00'),
    (7, 'Days_Start', '2000-01-01 00:00:00'),
    (8, 'DefaultItem', '2000-01-01 00:00:00'),
    (9, 'Discount', '2000-01-01 00:00:00'),
    (10, 'Item', '2000-01-01 00:00:00'),
    (11, 'Item_Image', '2000-01-01 00:00:00'),
    (12, 'Item_Qty', '2000-01-01 00:00:00'),
    (16, 'NoteExtra_Qty', '2000-01-01 00:00:00'),
    (17, 'User_Day', '2000-01-01 00:00:00'),
    (18, 'Work_Shifts', '2000-01-01 00:00:00'),
    (19, 'Permission', '2000-01-01 00:00:00'),
    (20, 'User_Shift', '2000-01-01 00:00:00'),
    (21, 'Void_DefultItem', '2000-01-01 00:00:00'),
    (22, 'Void_Tax', '2000-01-01 00:00:00'),
    (23, 'Note&Extra', '2000-01-01 00:00:00'),
    (24, 'Note&Extra_Image', '2000-01-01 00:00:00'),
    (25, 'Setting', '2000-01-01 00:00:00'),
    (26, 'Kitchen_AdapterPriority', '2000-01-01 00:00:00'),
    (27, 'Kitchen_ItemPriority', '2000-01-01 00:00:00'),
    (28, 'Void_minimCharge', '2000-01-01 00:00:00'),
    (29, 'Void_service', '2000-01-01 00:00:00');

-- ---------------------------------------------------------------- first-start rows
-- 10 tables, tax 5 % on (a fraction of the total, as the bill adapters compute it), service 0,
-- no default items, pending queue on.
INSERT INTO Setting VALUES (1, 10, 1, 'VAT', 0.05, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1);
-- Keypad passwords: 1234 may do everything, 1111 nothing.
INSERT INTO Permission VALUES (1, 'Manager', 1234, 1, 1, 1, 1, 1, 1);
INSERT INTO Permission VALUES (2, 'Cashier', 1111, 0, 0, 0, 0, 0, 0);
-- Preset amounts of the six cash buttons on the pay screen.
INSERT INTO Cashie_Button_Setting VALUES (1, 1, 1), (2, 2, 5), (3, 3, 10), (4, 4, 20), (5, 5, 50),
    (6, 6, 100);
-- Menu: Image_Tybe 1 = text only, 3 = background colour named by the image Path (res/values/colors.xml).
INSERT INTO Category_Item VALUES (1, 'Sandwiches', 1, 3, 1), (2, 'Drinks', 1, 3, 2);
INSERT INTO Category_Image VALUES (1, 1, 'light_Green', 'Sandwiches', 1), (2, 2, 'azure', 'Drinks', 1);
INSERT INTO Item VALUES
    (1, 'Chicken Sandwich', 1, 1, 3.5, 4, 4, 1, 1, 0, 4, 3.5, 4, 1001),
    (2, 'Cheese Sandwich', 1, 1, 2.5, 3, 3, 1, 2, 0, 3, 2.5, 3, 1002),
    (3, 'Cola', 1, 1, 1, 1.5, 1.5, 2, 1, 0, 1.5, 1, 1.5, 2001),
    (4, 'Orange Juice', 1, 1, 2, 2.5, 2.5, 2, 2, 0, 2.5, 2, 2.5, 2002);
INSERT INTO [Note&Extra] VALUES
    (1, 'No Onion', 1, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0),
    (2, 'Extra Cheese', 1, 2, 0.5, 0.5, 0.5, 0, 2, 0, 0.5, 0.5, 0.5);
-- Kitchen monitor order of the services: 2 Table, 1 TakeAway, 5 DriveThru, 3 OnDial, 4 Delivery,
-- 6 Online.
INSERT INTO Kitchen_AdapterPriority VALUES (1, 2, 1), (2, 1, 2), (3, 5, 3), (4, 3, 4), (5, 4, 5),
    (6, 6, 6);
-- Items the kitchen monitor shows (Setting.MonitorShowAllItem is off): the sandwiches; drinks are not
-- made in the kitchen.
INSERT INTO Kitchen_ItemPriority VALUES (1, 1), (2, 2);
