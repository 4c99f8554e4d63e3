/*
 * Loads data and builds the cashier screens' adapters at launch, branching on
 * Setting.Setting.AppsTybe. Type 0 creates the shared data holders and runs the SQLite loads. It
 * seeds settings and builds adapters only when no table quantities exist, and it seeds permissions
 * only once. Type 2 skips the database and goes straight to CreatStartupAabter, which then resets
 * the tables and skips the other order screens.
 */
package com.ralvovio.pos;

import android.content.Context;

public class StartUp {

    /**
     * Assigned once when the class initializes, so it keeps whatever
     * Fragment_Cashier_BillingList.me held at that moment.
     */
    static Fragment_Cashier_BillingList FbBlingList=Fragment_Cashier_BillingList.me;

    public static void Start(Context context){
        if (Setting.Setting.AppsTybe == 0) {
            SqliteDB Db = new SqliteDB(context);
            Setting.aarray_getData_itymeFromKategoriID = new Aarray_GetData_ItymeFromKategoriID(context);
            Setting.ArrayNoteAndExtra = new Array_GetData_NoteAndExtra();
            Db.getCategory_Item();
            Db.getDefultItem();
            Db.getButtonSetting();
            Db.getNoteANDExtra_Image();
            Db.getNoteANDExtra_Item();
            Db.GetAllPeindin();
            // For type 0, adapters are built only here, after SetSetting, when QtyTable is empty.
            if (Setting.Setting.getQtyTable().size() <= 0) {
                Db.SetSetting();
                CreatStartupAabter(context);
            }
            // Permissions are seeded only while the static list is still null, so later starts do
            // not reseed them.
            if (Permission.PermissionList == null) {
                Permission.PermissionList = new ArryListNetWork<>();
                Db.SetPermission();
            }
        }
        if (Setting.Setting.AppsTybe == 2) {
            CreatStartupAabter(context);
        }

    }

    public static void CreatStartupAabter(Context context){

        // Default bill adapters are created only while the table bill list is empty.
        if(Fragment_Cashier_Tables.AdaobterBillList.size()<=0) {
            FbBlingList.setContext(context);
            FbBlingList.CreatDefultAdapters();
        }

        if (Setting.Setting.AppsTybe == 2) {
            Fragment_Cashier_Tables.Reset();
        }

         Fragment_Cashier_Tables.context = context;
         Fragment_Cashier_Tables.setGridTableAdabter();

        // Sized by the number of entries in QtyTable.
        Fragment_Cashier_Tables.CreatAdaobterBillListForTabels(Setting.Setting.QtyTable.size());

        // The on-dial, drive-thru, delivery and pending screens are set up for every type except
        // 2.
        if (Setting.Setting.AppsTybe != 2) {
            Fragment_Cashier_Ondial.StartUp(context);
            Fragment_Cashier_Drivethru.StartUp(context);
            Fragment_Cashier_Delivery.StartUp(context);
            Fragment_Cashier_Drivethru.setGridAdabterDriveThrue(context);
            Fragment_Cashier_Delivery.setGridViewAdabterDelevery(context);
            Fragment_Cashier_Ondial.context = context;
            Fragment_Cashier_Ondial.setGridAdabterOndail();
            Fragment_Cashier_pending.setGridAdabterPeinding(context);
        }
    }
}
