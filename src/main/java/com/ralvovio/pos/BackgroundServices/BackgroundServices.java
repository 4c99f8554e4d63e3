/*
 * Runs a repeating background loop that uploads locally stored POS data to the server through
 * ApiControllerSet. enqueueWork starts the job only when the shared Config run flag is off, and it
 * turns that flag on. onHandleWork loops while the flag stays on, and onDestroy turns it off so a
 * later enqueue can start a new job. Each pass checks five Config synced flags in a fixed order:
 * save adapter history, pending objects, business day name, billing and business day name history.
 * It uploads whatever is unsynced, marks the flag on success, and sleeps ten seconds, raising
 * Config's sync-now flag for the length of each upload.
 */
package com.ralvovio.pos.BackgroundServices;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.util.List;

public class BackgroundServices extends JobIntentService {

    /**
     * Fixed job id handed to JobIntentService, shared by every enqueue of this service.
     */
    private static final int JOB_ID = 1;

    public static void enqueueWork(Context context, Intent work) {
        // The flag is set before enqueuing, so a second call while the loop is alive does nothing,
        // and the loop condition in onHandleWork is already true when it begins.
        if (!Config.isRunBackgroundService()) {
            Config.setRunBackgroundService(true);
            enqueueWork(context, BackgroundServices.class, JOB_ID, work);
        }

    }


    @Override
    protected void onHandleWork(Intent intent) {


        // Runs until onDestroy clears the run flag, since no line of this method clears it
        // directly.
        while (Config.isRunBackgroundService()) {


            //      ============================================== Synce Save Adapter History ==================================
            if (!Config.isSaveAdapterHistorySynced()) {


                /*
                 * Set sync state to true
                 * */
                Config.setSyncNow(true);

                // The whole stored history list goes out in one call, and only a non-null result
                // marks it synced; otherwise it is sent again on the next pass.
                List<SaveAdapter> lstObj = SharedPreferenceshandler.retrieveSaveAdapterHistory("History", getApplicationContext());

                List<SaveAdapter> responseObjec = ApiControllerSet.syncSaveAdapter(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), lstObj, getApplicationContext());
                if (responseObjec != null) {
                    Config.setSaveAdapterHistorySynced(true, getApplicationContext(), true);
                }
                Config.setSyncNow(false);
            }
            //      ============================================== Synce Pending Object =========================================

            if (!Config.getPendingObjectSynced()) {

                Config.setSyncNow(true);

                List<PendingObject> lstObj = SharedPreferenceshandler.retrievePendingHistory("PendingHistory", getApplicationContext());
                List<PendingObject> responseObjec = ApiControllerSet.syncPendingObject(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), lstObj, getApplicationContext());
                if (responseObjec != null) {
                    Config.setPendingObjectSynced(true, getApplicationContext(), true);


                }

                Config.setSyncNow(false);
            }


            //     ============================================== sync Business Day Name =======================================


            if (!Config.isBusinessDayNameSynced()) {

                /*
                 * Set sync state to true
                 * */
                Config.setSyncNow(true);
                ResponseObject responseObjec = ApiControllerSet.UpdateBusinessDayName(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), Config.getCurrentBusinessDayName(), true, getApplicationContext());
                // Only a 200 marks the day name synced, and any other code leaves the flag off so
                // the update is retried after the next sleep; a 401 also logs out.
                if (responseObjec.getHttpCode() == 200) {

                    Config.setBusinessDayNameSynced(true, getApplicationContext(), true);
                }

                if (responseObjec.getHttpCode() == 401) {

                    Config.Logout(this);

                }
                Config.setSyncNow(false);
            }


            //      ============================================== Synce Billing =======================


            if (!Config.isBillingSynced()) {

                Config.setSyncNow(true);

                // Uploads billings in batches of up to 20, and the loop only continues after a 200
                // reply, so one pass drains the store while the server accepts each batch and
                // stops at the first other reply.
                boolean repeat = true;
                while (repeat) {

                    List<BillingNew> lstObj = SharedPreferenceshandler.retrieveBigJsonObject(BillingNew.class, "Billing", 20, getApplicationContext());


                    // An empty store means nothing is left to upload, and this is the only path
                    // that marks billing synced.
                    if (lstObj.size() > 0) {


                        ResponseObject responseObjec = ApiControllerSet.addNewBilling(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), true, lstObj, getApplicationContext());


                        if (responseObjec.getHttpCode() == 200) {

                            // The same count of 20 used for retrieval is passed here, so the batch
                            // just uploaded is removed before the next one is read.
                            SharedPreferenceshandler.DeleteLastJsonObject("Billing", 20, getApplicationContext());

                        } else if (responseObjec.getHttpCode() == 409) {
                            // A 409 carries one message per duplicate billing. Each message is
                            // stripped of its fixed text and split on hyphens: part 1 is the
                            // billing number, and parts 2 to 4 are rejoined as the day name. For
                            // example, a remainder of "B-15-a-b-c" gives billing 15 and day name
                            // "a-b-c" before conversion. The matching local billings are deleted
                            // and the loop stops, so the rest of the batch is sent on the next
                            // pass.
                            ErrorObject errorObject = responseObjec.getErrorObject();
                            if (errorObject != null && errorObject.getErrors() != null) {
                                for (String temp : errorObject.getErrors()) {

                                    // Drop the local billings the server reports as duplicates
                                    temp = temp.replace("Please change  the BillingNumber (Duplicate entry '", "").replace("' for key 'BillingAdapter.BillingNumber_Unique')", "");
                                    String[] separated = temp.split("-");

                                    String billingNumber = separated[1];
                                    String dayName = separated[2] + "-" + separated[3] + "-" + separated[4];

                                    dayName = Config.convertDayNameBillingOfflineSync(dayName);

                                    Log.e("billing", billingNumber);
                                    Log.e("DayName", dayName);

                                    SharedPreferenceshandler.DeleteLastJsonObjectByBillingAndDayName("Billing", Integer.parseInt(billingNumber.trim()), dayName, getApplicationContext());
                                }

                            }

                            repeat = false;
                        } else {
                            repeat = false;
                        }

                        // Checked after the branch above, so a 401 both ends the batch loop and
                        // logs out.
                        if (responseObjec.getHttpCode() == 401) {

                            Config.Logout(this);

                        }
                    } else {

                        Config.setBillingSynced(true, getApplicationContext(), true);
                        repeat = false;
                    }
                }
                Config.setSyncNow(false);
            }


            //     ============================================== sync Business Day Name  History =======================================


            if (!Config.isBusinessDayNameHistorySynced()) {

                Config.setSyncNow(true);
                boolean repeat = true;
                while (repeat) {

                    List<BusinessDayNameHistory> lstObj = SharedPreferenceshandler.retrieveBigJsonObject(BusinessDayNameHistory.class, "BusinessDayNameHistory", 20, getApplicationContext());


                    if (lstObj.size() > 0) {


                        // Uses the same batch-of-20 scheme as billing, but any non-200 reply just
                        // stops the loop and leaves the history unsynced for the next pass.
                        ResponseObject responseObjec = ApiControllerSet.SaveBusinessDayNameHistoryList(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), lstObj, null);


                        if (responseObjec.getHttpCode() == 200) {

                            SharedPreferenceshandler.DeleteLastJsonObject("BusinessDayNameHistory", 20, getApplicationContext());

                        } else {
                            repeat = false;
                        }

                        if (responseObjec.getHttpCode() == 401) {

                            Config.Logout(this);

                        }
                    } else {

                        Config.setBusinessDayNameHistorySynced(true, getApplicationContext(), true);
                        repeat = false;
                    }
                }
                Config.setSyncNow(false);
            }

            try {
                // Ten-second pause between passes; an interrupt only prints its stack trace and
                // the loop carries on.
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {

        // Clearing the flag lets enqueueWork start the service again.
        Config.setRunBackgroundService(false);

        super.onDestroy();
    }
}
