package com.ralvovio.pos;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped in assets as "DBcopy". The file is copied into the app's
 * databases folder on first use and opened read-only.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

    private static String DB_NAME = "DBcopy";
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    String DB_PATH = null;
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseHelper(Context context) {
        // Version 10. When a device holds a lower version, onUpgrade copies the asset over the
        // file again.
        super(context, DB_NAME, null, 10);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        Log.e("Path 1", DB_PATH);
    }
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
        boolean dbExist = checkDataBase();
        if(dbExist){
            //do nothing - database already exist
        }else{
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                // Rethrown as an unchecked Error, so callers cannot recover from a failed copy
                // through the IOException clause.
                throw new Error("Error copying database");
            }
        }
    }
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        try{
            String myPath = DB_PATH + DB_NAME;
            // A missing file makes the open throw SQLiteException, which is read as "not present".
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){ //database does't exist yet.
        }
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[10];
        int length;
        // read returns -1 at end of stream. The copy moves at most 10 bytes per pass.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException{
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Must run before query(), which uses myDataBase without a null check.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }
    @Override
    public synchronized void close() {
        // myDataBase is opened apart from the helper, so it is closed separately before the
        // helper's own connection.
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-copy the bundled database when the version increases
        if (newVersion > oldVersion) {
            try {
                // A failed re-copy is only printed, and the upgrade still completes.
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public Cursor query(String dataBaseTableName, String[] tableColumns, String whereClause,String[] whereArgs,String groupBy,String having,String orderBy){

        // The arguments are passed through to the database query.
        Cursor c=myDataBase.query(dataBaseTableName,tableColumns,whereClause,whereArgs,groupBy
                ,having,orderBy);
        return c;
    }
}
