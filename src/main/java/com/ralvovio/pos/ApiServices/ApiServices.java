/*
 * Runs a background worker that sends queued sync requests to the server one at a time. Callers
 * enqueue ApiServicesObject items with addOnQue; the thread started by StartService takes the
 * oldest item on each pass and dispatches it by type. Types 1 and 2 save pending objects or save
 * adapters, 3 and 4 delete them by id, and 5 updates the business day name. Any status other than
 * 200 marks that data unsynced in Config, and 401 also logs out.
 */
package com.ralvovio.pos.ApiServices;

import android.app.Activity;
import android.util.Log;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.BusinessDayName.Network.BusinessDayNameInterface;
import com.ralvovio.pos.JsonObject.PendingObject.Network.PendingObjectInterface;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.Network.SaveAdapterInterface;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ApiServices  implements Runnable{
    /**
     * Both caller threads and the worker use this queue. Every access holds this object's lock,
     * because ArrayDeque is not thread-safe.
     */
    private Deque<ApiServicesObject> apiServicesList = new ArrayDeque<>();
    /**
     * Set by StartService and cleared by PrintOutStop; the worker reads it once per pass.
     */
    private boolean isRunService=false;
    /**
     * Non-null while a worker is running; StartService checks it to avoid starting a second one.
     */
    private Thread thread;
    public ApiServices() {
    }
    @Override
    public void run() {

        // The loop ends only after isRunService turns false, and an item already being sent
        // finishes first.
        while (isRunService ){
            try {

                // pollFirst here and offerLast in addOnQue make the queue first-in, first-out. The
                // oldest request is sent before newer ones still waiting.
                ApiServicesObject apiServicesObject;
                // The lock is held just for the poll, so the network call below does not block
                // addOnQue.
                synchronized (this) { apiServicesObject =apiServicesList.pollFirst(); }
                    // An empty queue gives null and the pass just sleeps. Types outside 1 to 5 are
                    // taken off the queue without any request.
                    if(apiServicesObject != null){
                        if(apiServicesObject.getType() ==1){
                            savePendingObjHistory(apiServicesObject);
                        }
                        if(apiServicesObject.getType() ==2){
                            addOrUpdateSaveAdapter(apiServicesObject);
                        }
                        if(apiServicesObject.getType() ==3){
                            deleteSaveAdapterByListAdapterId(apiServicesObject);
                        }
                        if(apiServicesObject.getType() ==4){
                            deletePendingObjectByListAdapterId(apiServicesObject);
                        }
                        if(apiServicesObject.getType() ==5){
                            UpdateBusinessDayName(apiServicesObject);
                        }

                        }



                // The pause after every pass caps the rate at about two items per second, even
                // with a long queue.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }



    }



    public void StartService(){
        // Repeated calls return here. Once PrintOutStop has nulled thread, a later call starts a
        // fresh worker.
        if(thread != null){
            return;
        }
        isRunService=true;
        thread =new Thread(this);
        thread.start();
    }

   /**
    * Clearing the flag lets the worker exit after its current pass, and nulling thread allows
    * StartService to run again. A second call returns early.
    */
   private synchronized void  PrintOutStop(){
        if(!isRunService){
            return;
        }

        isRunService=false;
        thread=null;

    }

    /**
     * Puts the request at the tail of the queue, so the worker takes it after older ones.
     */
    public synchronized  void  addOnQue(ApiServicesObject apiServicesObject){
        Log.e("check1", "ssss");
        apiServicesList.offerLast(apiServicesObject);
     }

    public static void  addOrUpdateSaveAdapter(ApiServicesObject apiServicesObject){
        Log.e("ApiServices", "addOrUpdateSaveAdapter");
        int status =0;
        // A null list skips the request entirely and leaves the sync flags as they were.
        if(apiServicesObject.getSaveAdapterList() != null) {
            SaveAdapterInterface saveAdapterInterface = Api_Client.getRetrofit().create(SaveAdapterInterface.class);

            Call<List<SaveAdapter>> call = saveAdapterInterface.addOrUpdate(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), apiServicesObject.getSaveAdapterList());

            try {
                Response<List<SaveAdapter>> response = call.execute();

                // status stays 0 if execute throws, so a network failure falls into the not-200
                // branch below.
                status = response.code();
                if (response.isSuccessful()) {
                    // On success the headers go to ApiControllerSet.handlingHeaders, except when
                    // the system type is 4.
                    if (Config.getCurrentSystemType() != 4) {
                        ApiControllerSet.handlingHeaders(response.headers(), apiServicesObject.getContext());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only exactly 200 counts as success here, so another 2xx code such as 201 is accepted
            // above yet still marks the data unsynced.
            if (status != 200) {
                Config.setSaveAdapterHistorySynced(false, apiServicesObject.getContext(), true);
            }
            // A 401 has already marked the data unsynced above, and it also logs out.
            if(status == 401){
                Config.Logout(apiServicesObject.getContext());
            }
        }
    }

    private static void savePendingObjHistory(ApiServicesObject apiServicesObject) {

        Log.e("ApiServices", "savePendingObjHistory");
        int status = 0;

        // A null list skips the request, the same as in addOrUpdateSaveAdapter.
        if( apiServicesObject.getPendingObjectList() != null) {
            PendingObjectInterface pendingObjectInterface = Api_Client.getRetrofit().create(PendingObjectInterface.class);

            Call<List<PendingObject>> call = pendingObjectInterface.addOrUpdate(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), apiServicesObject.getPendingObjectList());

            try {
                Response<List<PendingObject>> response = call.execute();

                status = response.code();
                if (response.isSuccessful()) {
                    if (Config.getCurrentSystemType() != 4) {
                        ApiControllerSet.handlingHeaders(response.headers(), apiServicesObject.getContext());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (status != 200) {
                Config.setPendingObjectSynced(false, apiServicesObject.getContext(), true);
            }
            if(status == 401){
                Config.Logout(apiServicesObject.getContext());
            }
        }

    }

    public static void deleteSaveAdapterByListAdapterId(ApiServicesObject apiServicesObject){
        Log.e("ApiServices", "deleteSaveAdapterByListAdapterId");
        int status =0;

        SaveAdapterInterface saveAdapterInterface= Api_Client.getRetrofit().create(SaveAdapterInterface.class);

        // The ids come from the object's id-list constructor. The integer list the server returns
        // is not read.
        Call<List<Integer>> call = saveAdapterInterface.deleteListByAdapterId(Config.getToken(), Config.getShopId(),Config.getMasterDeviceMacAddress(),apiServicesObject.getIdLits());

        try {
                Response<List<Integer>> response = call.execute();

                status = response.code();
                if(response.isSuccessful()){
                    if(Config.getCurrentSystemType() != 4) {
                        ApiControllerSet.handlingHeaders(response.headers(), apiServicesObject.getContext());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (status != 200) {
                // Save-adapter deletes share the same unsynced flag as save-adapter updates.
                Config.setSaveAdapterHistorySynced(false, apiServicesObject.getContext(), true);
            }
        if(status == 401){
            Config.Logout(apiServicesObject.getContext());
        }

    }



    public static void deletePendingObjectByListAdapterId(ApiServicesObject apiServicesObject){
        Log.e("ApiServices", "deletePendingObjectByListAdapterId");
        int status =0;

        PendingObjectInterface pendingObjectInterface= Api_Client.getRetrofit().create(PendingObjectInterface.class);

        Call<List<Integer>> call = pendingObjectInterface.deleteListByAdapterId(Config.getToken(), Config.getShopId(),Config.getMasterDeviceMacAddress(),apiServicesObject.getIdLits());

        try {
            Response<List<Integer>> response = call.execute();

            status = response.code();
            if(response.isSuccessful()){
                if(Config.getCurrentSystemType() != 4) {
                    ApiControllerSet.handlingHeaders(response.headers(), apiServicesObject.getContext());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (status != 200) {
            // Pending-object deletes share the same unsynced flag as pending-object saves.
            Config.setPendingObjectSynced(false, apiServicesObject.getContext(), true);
        }
        if(status == 401){
            Config.Logout(apiServicesObject.getContext());
        }

    }

    public static void UpdateBusinessDayName(ApiServicesObject apiServicesObject) {

        Log.e("ApiServices", "UpdateBusinessDayName");
        int status = 0;

        BusinessDayNameInterface businessDayNameInterface = Api_Client.getRetrofit().create(BusinessDayNameInterface.class);

        Call<BusinessDayName> call = businessDayNameInterface.update(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), false, apiServicesObject.getBusinessDayName());

        try {
            Response<BusinessDayName> response = call.execute();

            status = response.code();
            if (response.isSuccessful()) {
                // Unlike the other requests, headers are handled here whatever the system type is.
                ApiControllerSet.handlingHeaders(response.headers(), apiServicesObject.getContext());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (status != 200) {
            // The unsynced flag is set through Config's main context, not the queued object's
            // context.
            Config.setBusinessDayNameSynced(false, Config.getMainContext(), true);

        }
        // The name is saved to shared preferences whatever the status, so the local copy stays
        // current even when the server update fails.
        SharedPreferenceshandler.SaveJson("BusinessDayName", apiServicesObject.getBusinessDayName(), apiServicesObject.getContext());

        if(status == 401){
            // Logout gets Config's main context cast to Activity, which throws unless that context
            // is an Activity.
            Config.Logout((Activity) Config.getMainContext());
        }

}

    public boolean isRunService() {
        return isRunService;
    }
}
