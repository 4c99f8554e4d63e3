/*
 * Persists app data in SharedPreferences as Gson JSON. Single values and whole lists go into the
 * "Setting" file, under keys prefixed "Date" or "Data" or under the raw key for int and boolean
 * settings. History objects go into one file per table, "Table" plus its name, each under a
 * numeric slot key, and the key "index" holds the highest slot handed out. For SaveAdapter (type
 * 1) and PendingObject (type 2) entries, Config's id list maps adapter ids to slots: retrieves
 * rebuild it, saves use it to overwrite instead of append, and deletes use it to find the slot.
 * Stock updates change Config's lists, save them and broadcast through Server.
 */
package com.ralvovio.pos.SyncData;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.ApiServices.ApiServicesObject;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.Network.Object.NetworkListAdapterObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.Object.IdAdapterHistoryObj;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class SharedPreferenceshandler {

    //***********************Global Fun with any Tables With normal Objects only***************************************

    public static String getLastDateSyncFromLocalDevice(String keyDate, Activity activity) {
        // The key is "Date" plus the trimmed name in the shared "Setting" file. A missing date
        // comes back as the literal text "Null", not Java null, so callers must compare strings.
        String key = "Date" + keyDate.trim();
        SharedPreferences preferences = activity.getSharedPreferences("Setting", MODE_PRIVATE);
        return preferences.getString(key, "Null");
    }

    public static void UpdateDate(String keyDate, String Date, Activity activity) {
        // Writes under the same key that getLastDateSyncFromLocalDevice reads. The value is
        // trimmed first, and commit() stores it synchronously before returning.
        String key = "Date" + keyDate.trim();
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", MODE_PRIVATE).edit();
        editor.putString(key, Date.trim());
        editor.commit();
    }

    public static void SaveJson(String TableName, Object Data, Context context) {
        // Serialises any object with Gson under "Data" plus the trimmed table name, replacing any
        // earlier value; getJsonAsString reads it back. The stock update methods use this overload
        // to persist Config's lists.
        String key = "Data" + TableName.trim();
        SharedPreferences.Editor editor = context.getSharedPreferences("Setting", MODE_PRIVATE).edit();
        Gson gson = new Gson();
        editor.putString(key, gson.toJson(Data));
        editor.commit();
    }

    public static void SaveJson(String TableName, Object Data, Activity activity) {
        // Same write as the Context overload. Java picks this overload whenever the argument's
        // static type is Activity.
        String key = "Data" + TableName.trim();
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", MODE_PRIVATE).edit();
        Gson gson = new Gson();
        editor.putString(key, gson.toJson(Data));
        editor.commit();
    }

    public static String getJsonAsString(String TableName, Activity activity) {
        // Returns the raw JSON, or the text "Null" when nothing was saved, so parsing is left to
        // the caller.
        String key = "Data" + TableName.trim();
        SharedPreferences preferences = activity.getSharedPreferences("Setting", MODE_PRIVATE);
        return preferences.getString(key, "Null");
    }

    public static void SaveSettingParameters(String TableName, int position, Context context) {
        // The int is stored under the key exactly as given, with no prefix. When context is null
        // nothing is written and no error is raised.
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Setting", MODE_PRIVATE).edit();
            editor.putInt(TableName, position);
            editor.commit();
        }
    }

    public static int getSettingParameters(String data, int DefaultValue, Context context) {
        // Returns DefaultValue when the key is absent. A key that holds a boolean from the other
        // SaveSettingParameters overload makes getInt throw ClassCastException.
        SharedPreferences preferences = context.getSharedPreferences("Setting", MODE_PRIVATE);
        return preferences.getInt(data, DefaultValue);
    }

    public static void SaveSettingParameters(String data, Boolean value, Context context) {
        // context and value must be non-null here, because value is unboxed for putBoolean.
        SharedPreferences.Editor editor = context.getSharedPreferences("Setting", MODE_PRIVATE).edit();
        editor.putBoolean(data, value);
        editor.commit();
    }
    //**************************************Billing New ***************************************

    public static void DeleteLastJsonObjectByBillingAndDayName(String TableName, int BillingNumber, String DayName, Context context) {
        // Scans slots 0 through the stored index inclusive, which is why count is index + 1. It
        // parses each slot as BillingNew and removes every slot whose trimmed day name equals
        // DayName and whose number equals BillingNumber; DayName itself is not trimmed.
        SharedPreferences pref = context.getSharedPreferences("Table" + TableName, MODE_PRIVATE);
        int index = pref.getInt("index", 0);
        SharedPreferences.Editor editor = pref.edit();
        int count = index + 1;
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            String response = pref.getString(String.valueOf(i), "null");
            // Absent slots read as lowercase "null" here, unlike the "Null" default used
            // elsewhere, and are skipped.
            if (!response.trim().equals("null")) {
                BillingNew billingNew = gson.fromJson(response, BillingNew.class);
                if (billingNew.getDayName().trim().equals(DayName) && billingNew.getBillingNumber() == BillingNumber) {
                    Log.e("Delete1 :", response);
                    Log.e("Index :", String.valueOf(i));
                    editor.remove(String.valueOf(i));
                    // Only removing the newest slot lowers the counter: a lower slot removed
                    // leaves a gap, and the slots above it stay within reach of index.
                    if (i == index)
                        index--;
                }

            }
        }
        // The loop runs upward and index only drops when i equals it, after which i is always
        // above it. So index falls by at most one. Example: index 5 with matches in slots 4 and 5
        // removes both and stores 4.
        editor.putInt("index", index);
        editor.commit();
    }

    public static void DeleteLastJsonObject(String TableName, int count, Context context) {
        // Removes count slots from the top down, starting at the stored index, and lowers index
        // after each removal but never below 0. Once index reaches 0, further iterations remove
        // slot 0 again. Gaps are not skipped, so an empty slot still uses up one of count.
        // Example: index 7 and count 3 remove slots 7, 6 and 5 and store 4.
        SharedPreferences pref = context.getSharedPreferences("Table" + TableName, MODE_PRIVATE);
        int index = pref.getInt("index", 0);
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < count; i++) {
            editor.remove(String.valueOf(index));
            if (index > 0)
                index--;
        }
        editor.putInt("index", index);
        editor.commit();
    }


    //*******************************Exchange between Objects and jsonObject Big Json with out deleted******************************************
    public static List<PendingObject> retrievePendingHistory(String tableName, Context context) {
        // Reads every entry except "index", treats its key as the slot number and returns the
        // objects as PendingObject in the map's iteration order, not in slot order. Each object is
        // also registered in Config with type 2, so savePendingObjHistory and DeleteObjHistory can
        // later find its slot. A key that is not a number makes parseInt throw.
        SharedPreferences pref = context.getSharedPreferences("Table" + tableName, MODE_PRIVATE);
        Gson gson = new Gson();
        List<PendingObject> pendingObjectList = new ArrayList<>();
        Map<String, ?> allEntries = pref.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (!entry.getKey().trim().equals("index")) {
                Log.d("retrievePendingHistory", entry.getKey() + ": " + entry.getValue().toString());
                int index = Integer.parseInt(entry.getKey());
                PendingObject pendingObject = gson.fromJson(pref.getString(String.valueOf(index), "Null"), PendingObject.class);
                pendingObjectList.add(pendingObject);
                IdAdapterHistoryObj idAdapterHistoryObj = new IdAdapterHistoryObj();
                idAdapterHistoryObj.setIdAdapter(pendingObject.getUniqId());
                idAdapterHistoryObj.setIndex(index);
                idAdapterHistoryObj.setType(2);
                Config.saveIdAdapter(idAdapterHistoryObj);
            }
        }
        return pendingObjectList;
    }

    public static List<SaveAdapter> retrieveSaveAdapterHistoryForCheckOnly(String tableName, Context context) {
        // Same scan as retrieveSaveAdapterHistory, but it parses the values straight from the
        // getAll map and leaves Config's id list untouched.
        SharedPreferences pref = context.getSharedPreferences("Table" + tableName, MODE_PRIVATE);
        Gson gson = new Gson();
        List<SaveAdapter> saveAdapterJsonList = new ArrayList<>();
        Map<String, ?> allEntries = pref.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (!entry.getKey().trim().equals("index")) {
                SaveAdapter saveAdapter = gson.fromJson(entry.getValue().toString(), SaveAdapter.class);
                saveAdapterJsonList.add(saveAdapter);
            }
        }
        return saveAdapterJsonList;
    }

    public static List<SaveAdapter> retrieveSaveAdapterHistory(String tableName, Context context) {
        // Type 1 counterpart of retrievePendingHistory. It parses each entry as SaveAdapter and
        // registers its adapter id with the slot taken from the key.
        SharedPreferences pref = context.getSharedPreferences("Table" + tableName, MODE_PRIVATE);
        Gson gson = new Gson();
        List<SaveAdapter> saveAdapterJsonList = new ArrayList<>();
        Map<String, ?> allEntries = pref.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (!entry.getKey().trim().equals("index")) {
                Log.d("retSaveAdapterHistory", entry.getKey() + ": " + entry.getValue().toString());
                int index = Integer.parseInt(entry.getKey());
                SaveAdapter saveAdapter = gson.fromJson(entry.getValue().toString(), SaveAdapter.class);
                saveAdapterJsonList.add(saveAdapter);
                IdAdapterHistoryObj idAdapterHistoryObj = new IdAdapterHistoryObj();
                idAdapterHistoryObj.setIdAdapter(saveAdapter.getAdapterId());
                idAdapterHistoryObj.setIndex(index);
                idAdapterHistoryObj.setType(1);
                Config.saveIdAdapter(idAdapterHistoryObj);
            }
        }
        return saveAdapterJsonList;
    }

    // count 5555 means: read every entry up to the stored index
    public static <T> List<T> retrieveBigJsonObject(Class<T> tClass, String tableName, int count, Context context) {
        // Walks downward from the stored index, so results come newest first. Each of the count
        // steps uses up one slot number whether or not it holds data, and steps that run below 0
        // only read absent keys. Example: index 4 with slot 3 removed and count 5555 gives count
        // 4, reads slots 4 to 1 and returns three objects; slot 0 is never read.
        SharedPreferences pref = context.getSharedPreferences("Table" + tableName, MODE_PRIVATE);
        int index = pref.getInt("index", 0);
        if (count == 5555)
            count = index;
        Gson gson = new Gson();
        List<T> jsonObjects = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String response = pref.getString(String.valueOf(index), "Null");
            if (!response.trim().equals("Null")) {
                jsonObjects.add(gson.fromJson(response, tClass));
            }
            index--;
        }
        return jsonObjects;
    }

    //*******************************Exchange between Objects and jsonObject Big Json with Deleted******************************************

    public static void DeleteObjHistory(int Id, Context context, String TableName, int Type) {
        // Looks up the slot that Config recorded for this id and type, and when several entries
        // match the last one wins. If none matches, index stays -1 and the remove targets key
        // "-1", but the Config removal and the queued server call still happen.
        String tableName = "Table" + TableName;
        int index = -1;
        for (IdAdapterHistoryObj idAdapterHistoryObj : Config.getIdsAdapterList()) {
            if (idAdapterHistoryObj.getIdAdapter() == Id && idAdapterHistoryObj.getType() == Type) {
                index = idAdapterHistoryObj.getIndex();
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(tableName, MODE_PRIVATE).edit();
        editor.remove(String.valueOf(index));
        editor.commit();
        Config.removeIdFromList(Id, Type);
        List<Integer> Ids = new ArrayList<>();
        Ids.add(Id);
        // Queues a server request with code 3 for type 1 or code 4 for type 2. Any other type is
        // removed only locally.
        if (Type == 1) {
            Config.getApiServices().addOnQue(new ApiServicesObject(Ids, context, 3, context));
        }
        if (Type == 2) {
            Config.getApiServices().addOnQue(new ApiServicesObject(Ids, context, 4, context));
        }
    }

    public static void resetIndex(String tableName, Context context) {
        // Takes the full preference file name; unlike the other methods, no "Table" prefix is
        // added. Only the counter is reset and the slot entries stay, so the next append to slot 1
        // overwrites whatever is stored there.
        SharedPreferences.Editor editor = context.getSharedPreferences(tableName, MODE_PRIVATE).edit();
        editor.putInt("index", 0);
        editor.commit();
    }

    public static void savePendingObjHistory(PendingObject PendingObject, String TableName, Context context, boolean add) {
        // Acts as an upsert keyed on UniqId with type 2. A known id overwrites its recorded slot
        // and leaves index alone. An unknown id takes index + 1, raises the counter and registers
        // the new slot. Example: stored index 3 and an unknown id write slot 4 and store index 4.
        int index = -1;
        for (IdAdapterHistoryObj idAdapterHistoryObj : Config.getIdsAdapterList()) {
            if (idAdapterHistoryObj.getIdAdapter() == PendingObject.getUniqId() && idAdapterHistoryObj.getType() == 2)
                index = idAdapterHistoryObj.getIndex();
        }
        Gson gson = new Gson();
        String tableName = "Table" + TableName;
        Log.e("TableName", tableName);
        SharedPreferences pref = context.getSharedPreferences(tableName, MODE_PRIVATE);
        int saveIndex;
        if (index == -1)
            saveIndex = pref.getInt("index", 0) + 1;
        else
            saveIndex = index;
        SharedPreferences.Editor editor = pref.edit();
        if (index == -1)
            editor.putInt("index", saveIndex);
        editor.putString(String.valueOf(saveIndex), gson.toJson(PendingObject));
        editor.commit();
        if (index == -1) {
            IdAdapterHistoryObj idAdapterHistoryObj = new IdAdapterHistoryObj();
            idAdapterHistoryObj.setIndex(saveIndex);
            idAdapterHistoryObj.setIdAdapter(PendingObject.getUniqId());
            idAdapterHistoryObj.setType(2);
            Config.saveIdAdapter(idAdapterHistoryObj);
        }
        List<PendingObject> PendingObjectList = new ArrayList<>();
        PendingObjectList.add(PendingObject);
        // The local write is committed first in every case. Only when add is true is the object
        // also queued for the server with code 1.
        if (add)
            Config.getApiServices().addOnQue(new ApiServicesObject(PendingObjectList, context, 1));


    }

    /**
     * Synchronized on the class, so this method and updateStockItem cannot interleave their
     * changes to Config's lists. For each ordered extra it subtracts the quantity from the first
     * entry with the same id in place, then records the remaining qty, not the amount sold, for
     * broadcast. Ids that are not found are skipped. Example: stock 10 and an order of 3 store 7
     * and broadcast 7.
     */
    public static synchronized void updateStockNoteAndExtra(List<ExtraItemObj> noteItemsList, String TableName, Context context) {
        List<NoteAndExtra2> itemList = Config.getNoteAndExtraList();
        ArrayList<ItemListObj> updatedLIst = new ArrayList<>();
        for (ExtraItemObj item : noteItemsList) {
            for (NoteAndExtra2 itemObj : itemList) {
                if (itemObj.getId() == item.getItemId()) {
                    itemObj.setQty((itemObj.getQty() - item.getQuantity()));
                    ItemListObj itemListObj = new ItemListObj();
                    itemListObj.ItemId = itemObj.getId();
                    itemListObj.Quantity = itemObj.getQty();
                    updatedLIst.add(itemListObj);
                    Log.e("okkkkk", itemObj.toString());
                    break;
                }
            }
        }
        // Saves and broadcasts whenever the input is non-empty, even if no id matched, in which
        // case an empty list is sent. The whole list is rewritten under "Data" plus TableName, and
        // the message carries code 3.8.
        if (noteItemsList.size() >= 1) {
            Log.e("Saveee NoteAndExtra", "****************");
            SaveJson(TableName, Config.getNoteAndExtraList(), context);
            NetworkObj networkObj = new NetworkObj("update stock", 3.8);
            NetworkListAdapterObj networkListAdapterObj = new NetworkListAdapterObj();
            networkListAdapterObj.setItemList(updatedLIst);
            networkObj.setNetworkListAdapterObj(networkListAdapterObj);
            Server.sendForAllWaiters(networkObj);
        }
    }

    /**
     * Item counterpart of updateStockNoteAndExtra with the same matching rules, broadcasting with
     * code 3.7. No floor is applied, so a quantity can drop below zero.
     */
    public static synchronized void updateStockItem(List<ItemListObj> itemListObjList, String TableName, Context context) {
        List<Item2> itemList = Config.getItemList();
        ArrayList<ItemListObj> updatedLIst = new ArrayList<>();
        for (ItemListObj item : itemListObjList) {
            for (Item2 itemObj : itemList) {
                if (itemObj.getId() == item.ItemId) {
                    itemObj.setQty((itemObj.getQty() - item.Quantity));
                    ItemListObj itemListObj = new ItemListObj();
                    itemListObj.ItemId = itemObj.getId();
                    itemListObj.Quantity = itemObj.getQty();
                    updatedLIst.add(itemListObj);
                    Log.e("okkkkk", itemObj.toString());
                    break;
                }
            }
        }
        if (itemListObjList.size() >= 1) {
            Log.e("Saveee", "****************");
            SaveJson(TableName, Config.getItemList(), context);
            NetworkObj networkObj = new NetworkObj("update stock", 3.7);
            NetworkListAdapterObj networkListAdapterObj = new NetworkListAdapterObj();
            networkListAdapterObj.setItemList(updatedLIst);
            networkObj.setNetworkListAdapterObj(networkListAdapterObj);
            Server.sendForAllWaiters(networkObj);
        }
    }

    /**
     * Same upsert as savePendingObjHistory, for type 1 entries. The lookup uses
     * saveAdapter.getAdapterId(), but a new registration stores the AdapterId argument, so the two
     * must be equal for later saves and deletes to find the slot.
     */
    public static void saveBigJsonObjectHistory(SaveAdapter saveAdapter, String TableName, Context context, int AdapterId, boolean add) {
        int index = -1;
        for (IdAdapterHistoryObj idAdapterHistoryObj : Config.getIdsAdapterList()) {
            if (idAdapterHistoryObj.getIdAdapter() == saveAdapter.getAdapterId() && idAdapterHistoryObj.getType() == 1)
                index = idAdapterHistoryObj.getIndex();
        }
        Gson gson = new Gson();
        String tableName = "Table" + TableName;
        Log.e("TableName", tableName);
        SharedPreferences pref = context.getSharedPreferences(tableName, MODE_PRIVATE);
        int saveIndex;
        if (index == -1)
            saveIndex = pref.getInt("index", 0) + 1;
        else
            saveIndex = index;
        Log.e("index", String.valueOf(saveIndex));
        SharedPreferences.Editor editor = pref.edit();
        if (index == -1)
            editor.putInt("index", saveIndex);
        editor.putString(String.valueOf(saveIndex), gson.toJson(saveAdapter));
        editor.commit();
        if (index == -1) {
            IdAdapterHistoryObj idAdapterHistoryObj = new IdAdapterHistoryObj();
            idAdapterHistoryObj.setIndex(saveIndex);
            idAdapterHistoryObj.setIdAdapter(AdapterId);
            idAdapterHistoryObj.setType(1);
            Config.saveIdAdapter(idAdapterHistoryObj);
        }
        List<SaveAdapter> objectList = new ArrayList<>();
        objectList.add(saveAdapter);
        // Only when add is true is the adapter also queued for the server with code 2.
        if (add)
            Config.getApiServices().addOnQue(new ApiServicesObject(context, 2, objectList));
    }

    /**
     * Always appends: it takes the stored index + 1 as the new slot and never consults Config, so
     * saving the same object twice fills two slots. On an empty file the first object lands in
     * slot 1.
     */
    public static void saveBigJsonObject(Object object, String TableName, Context context) {
        Gson gson = new Gson();
        String tableName = "Table" + TableName;
        Log.e("TableName", tableName);
        SharedPreferences pref = context.getSharedPreferences(tableName, MODE_PRIVATE);
        int index = pref.getInt("index", 0) + 1;
        Log.e("index", String.valueOf(index));
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("index", index);
        editor.putString(String.valueOf(index), gson.toJson(object));
        editor.commit();
    }


    public static byte[] compress(byte[] string) throws IOException {
        // Calls finish() before the loop, so deflate() keeps filling the 1 KB buffer until the
        // whole zlib stream has been emitted, and end() then frees the native memory. The logged
        // sizes use integer kilobytes, so any input under 1024 bytes logs as 0.
        Deflater deflater = new Deflater();
        deflater.setInput(string);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length);
        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);  // number of compressed bytes written to buffer
            baos.write(buffer, 0, count);
        }
        deflater.end();
        baos.close();
        byte[] compressedBytes = baos.toByteArray();
        Log.e("Original: ", string.length / 1024 + " Kb");
        Log.e("Compressed: ", compressedBytes.length / 1024 + " Kb");
        return compressedBytes;

    }

    public static byte[] decompress(byte[] compressedByte) throws IOException, DataFormatException {
        // Inverse of compress. The Inflater is ended in finally, so its native memory is freed
        // even when DataFormatException is thrown. The input must be one complete stream, because
        // finished() only turns true at the stream's end.
        Inflater inflater = new Inflater();
        inflater.setInput(compressedByte);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(compressedByte.length);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                bos.write(buffer, 0, count);
            }
        } finally {
            inflater.end();
        }
        bos.close();
        byte[] output = bos.toByteArray();
        Log.e("Original: ", String.valueOf(compressedByte.length));
        Log.e("Compressed: ", String.valueOf(output.length));
        return output;
    }


    //***************************************For test only*********************************************

    public static void testOnly2(List<BusinessDayNameHistory> dayNameHistories, Activity activity) {
        // When nothing is stored yet, the given list is saved as is. Otherwise the stored list is
        // appended to the given one and the combined list is saved, so stored entries follow the
        // new ones, and the caller's list is modified by addAll.
        List<BusinessDayNameHistory> newTest = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences preferences = activity.getSharedPreferences("Setting", MODE_PRIVATE);
        String json = preferences.getString("DataBusinessDayNameHistory", "Null");
        if (json.trim().equals("Null")) {

            String json1 = gson.toJson(dayNameHistories);
            Log.e("json1", json1);
            SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", MODE_PRIVATE).edit();
            editor.putString("DataBusinessDayNameHistory", json1);
            editor.commit();
            Log.e("json1", "finsh");
        } else {
            List<BusinessDayNameHistory> test = gson.fromJson(json, new TypeToken<List<BusinessDayNameHistory>>() {
            }.getType());
            Log.e("json2", "kkkkk");
            dayNameHistories.addAll(test);
            SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", MODE_PRIVATE).edit();
            editor.putString("DataBusinessDayNameHistory", gson.toJson(dayNameHistories));
            editor.commit();
            Log.e("json2", "finsh");
        }

    }

    public static void testOnly(Activity activity) {
        // Reads the list that testOnly2 writes and logs each entry.
        List<BusinessDayNameHistory> newTest = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences preferences = activity.getSharedPreferences("Setting", MODE_PRIVATE);
        List<BusinessDayNameHistory> test = gson.fromJson(preferences.getString("DataBusinessDayNameHistory", "Null"), new TypeToken<List<BusinessDayNameHistory>>() {
        }.getType());
        for (BusinessDayNameHistory businessDayNameHistory : test) {
            Log.e("json2", businessDayNameHistory.toString());
        }


    }
}
