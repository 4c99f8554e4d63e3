/*
 * Keeps the local SQLite database and a server in step by comparing per-table dates.
 * onStartCommand starts a thread that repeatedly calls SqliteDB.GetDataForSysc and
 * PostDataToDB.GeDataForCheckSync while isRunigServersSync is true, and GetDate makes the same two
 * calls once on an AsyncTask. CheckDate pairs listMsql entries with listSql entries and starts one
 * AsyncTask per table to pull or send data. After the last entry it drives an update prompt in the
 * cashier screen through SendNotiMessge and ReSendNoti. All lists, flags and the context are
 * static and shared by the thread, the tasks and the dialog buttons.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SyncDatabase extends Service {

    /**
     * Set in onStartCommand; GetDate and the CheckDate tasks rely on it having been set.
     */
    static Context context;
    /**
     * Local entries, looked up by id for each server entry in CheckDate.
     */
    static List<SnyDataTybe> listSql = new ArrayList<>();
    /**
     * Server entries that CheckDate walks in order.
     */
    static List<SnyDataTybe> listMsql = new ArrayList<>();


    /**
     * Loop guard for the polling thread; if it is false when the thread starts, the thread exits
     * at once.
     */
    static boolean isRunigServersSync = false;

    /**
     * When true, the next finished CheckDate pass shows the update prompt once and clears this
     * flag.
     */
    static boolean SendNotiMessge = false;

    /**
     * 0 means no reminder is pending; once the user declines, it counts up by one per finished
     * pass, and at 5 the prompt is shown again.
     */
    static int ReSendNoti = 0;

    public SyncDatabase() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before the thread starts so the database objects in the loop have a context.
        context = getApplicationContext();

        Runnable task = new Runnable() {
            public void run() {
                while (isRunigServersSync){
                    try{
                        // Sleeps first, so the first sync runs ten seconds after start; an
                        // interrupt is only logged, and the loop continues while the flag holds.
                        Thread.sleep(10000);
                        Log.e("StartServes","Sysnc Databser");
                        SqliteDB db = new SqliteDB(context);
                        db.GetDataForSysc();

                        PostDataToDB postDataToDB = new PostDataToDB(context);
                        postDataToDB.GeDataForCheckSync("non", 0);

                    }catch ( InterruptedException e) {
                        e.printStackTrace();
                        Log.e("err",e.toString());
                        Log.e("err",e.getMessage());
                    }
                }
            }
        };
        Thread threadObj = new Thread(task);
        threadObj.start();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs one pass of the loop body off the main thread.
     */
    public static void GetDate(){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                SqliteDB db = new SqliteDB(context);
                db.GetDataForSysc();

                PostDataToDB postDataToDB = new PostDataToDB(context);
                postDataToDB.GeDataForCheckSync("non", 0);
                return null;
            }
        }.execute();
    }

    /**
     * Pairs each server entry (listMsql) with the local entry (listSql) of the same id. A newer
     * server date pulls the table from the server, a newer local date sends it, and equal dates do
     * nothing. With no local match, the entry is not synced.
     */
    public static  void CheckDate(){
        Date date = new Date();
        Date sqlDate = new Date();
        int count = 0;
        for (int i = 0; i < listMsql.size(); i++) {
            int s = -1;
            // Keeps the last local index with a matching id; -1 means there is none.
            for (int a = 0; a < listSql.size(); a++) {
                if (listMsql.get(i).id == listSql.get(a).id) {
                    s = a;
                }
            }

            date = new Date();
            sqlDate = new Date();
            // If parsing throws, the date not yet parsed keeps the current time set above. An
            // empty local date also leaves sqlDate at the current time, so any past server date
            // counts as older and that table is sent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                date = sdf.parse(listMsql.get(i).Date);
                if (s >= 0 && listSql.get(s).Date != null && !listSql.get(s).Date.equals("")) {
                    sqlDate = sdf.parse(listSql.get(s).Date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Final copies let the tasks read the indexes, but the tasks read the static lists
            // only when they run.
            final int s1 = s;
            final int i1 = i;
            int id = 0;
            // For the ids in this set, id keeps the server id; for all others it stays 0. It is
            // used only as the last argument of SyncAndSend in the send branch.
            if (listMsql.get(i).id != 1 && listMsql.get(i).id != 3 && listMsql.get(i).id != 4 && listMsql.get(i).id != 5 && listMsql.get(i).id != 8 && listMsql.get(i).id != 10
                    && listMsql.get(i).id != 11 && listMsql.get(i).id != 19 && listMsql.get(i).id != 23 && listMsql.get(i).id != 24 && listMsql.get(i).id != 25 &&
                    listMsql.get(i).id != 26 && listMsql.get(i).id != 27 && listMsql.get(i).id != 30 && listMsql.get(i).id != 31 && listMsql.get(i).id != 32) {
            } else {
                id = listMsql.get(i).id;
            }

            if (s < 0) {
                // No local table has this id, so there is nothing to compare or send.
            } else if (listMsql.get(i).id != 2 && listMsql.get(i).id != 6 && listMsql.get(i).id != 7 && listMsql.get(i).id != 9 &&
                    listMsql.get(i).id != 16 && listMsql.get(i).id != 17 && listMsql.get(i).id != 18 && listMsql.get(i).id != 12 && listMsql.get(i).id != 20
                    && listMsql.get(i).id != 21 && listMsql.get(i).id != 22 && listMsql.get(i).id != 28 && listMsql.get(i).id != 29) {
                // A pull passes the server entry's table name, date and id, together with the
                // configured database name and id.
                if (date.after(sqlDate)) {
                    //Call Function for get Data form Server

                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            Log.d("Get Data from Server", "Table Name = " + listMsql.get(i1).TableName);
                            Log.d("Table id is ", Integer.toString(listMsql.get(i1).id));
                            PostDataToDB postDataToDB = new PostDataToDB(context);
                            postDataToDB.GetDataFromTableForSync(Setting.Setting.DatabseName,
                                    Setting.Setting.DatabseId, listMsql.get(i1).TableName, listMsql.get(i1).Date, listMsql.get(i1).id);
                            return null;
                        }
                    }.execute();
                }

                // A send passes the local table name and date, 0 in the fifth slot, and w last.
                if (date.before(sqlDate)) {
                    //Call Function for Send Data form localDataBase

                    final int w = id;
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            SqliteDB sqliteDB = new SqliteDB(context);
                            sqliteDB.SyncAndSend(listSql.get(s1).TableName,
                                    Setting.Setting.DatabseId, Setting.Setting.DatabseName, listSql.get(s1).Date, 0, w);
                            return null;
                        }
                    }.execute();
                }
            } else {
                // Ids in the else-if set skip the date comparison: the local table is sent on
                // every pass, with the server id fifth and 0 last.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        SqliteDB sqliteDB = new SqliteDB(context);
                        sqliteDB.SyncAndSend(listSql.get(s1).TableName,
                                Setting.Setting.DatabseId, Setting.Setting.DatabseName, listSql.get(s1).Date, listMsql.get(i1).id, 0);
                        return null;
                    }
                }.execute();

            }
            // count starts at 0, so it equals the size after the last entry.
            count++;
            // The prompt logic runs once per pass, after the last server entry; with an empty
            // listMsql it never runs.
            if (listMsql.size() == count){
                // The prompt is shown only while the cashier screen is active; otherwise both
                // reminder states reset.
                if (Cashier_Activity.isCahseActiveLunsh) {
                    if (SendNotiMessge) {
                        SendNotiMessge = false;
                        // "Yas" opens Main_Layout, and "No" sets ReSendNoti to 1, which starts the
                        // reminder count.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Cashier_Activity.me.getContext());
                        builder.setTitle("Update Database From Administrator");
                        builder.setMessage("do you want active updates now ");
                        builder.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent intent = new Intent(Cashier_Activity.me.getContext(), Main_Layout.class);
                                Cashier_Activity.me.getContext().startActivity(intent);
                            }
                        });
                        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ReSendNoti = 1;
                            }
                        });
                        builder.show();

                    }

                    // Example: after a decline sets 1, four later passes raise the count to 5 and
                    // the fifth pass shows the prompt again. That same pass raises it to 6, so the
                    // prompt does not return until the user answers.
                    if (ReSendNoti == 5) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(Cashier_Activity.me.getContext());
                        builder.setTitle("Update Database From Administrator");
                        builder.setMessage("do you want active updates now ");
                        builder.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent intent = new Intent(Cashier_Activity.me.getContext(), Main_Layout.class);
                                Cashier_Activity.me.getContext().startActivity(intent);
                                ReSendNoti = 0;
                            }
                        });
                        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ReSendNoti = 1;
                                Log.e("set","sasas");
                            }
                        });
                        builder.show();
                    }

                    if(ReSendNoti != 0) {
                        ReSendNoti++;
                        Log.e("resend","sasas");
                    }

                }else{
                    ReSendNoti= 0;
                    SendNotiMessge = false;
                }

            }
        }
    }

    /**
     * Returns null, so binding yields no interface and the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }

}
