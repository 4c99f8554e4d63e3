/*
 * Extends AppCompatActivity but adds only stored state: three flags, each false at start, and one
 * AsyncTask reference. Each is exposed through a plain getter and setter, and no code here ties
 * the flags to the task or changes them on its own.
 */
package com.ralvovio.pos.SyncData;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

public class SyncDataFun extends AppCompatActivity {

    private boolean isRunSysnc = false, isFinishSync = false, isSyncFirstTime = false;
    private AsyncTask asyncTask;

    public boolean isRunSysnc() {
        return isRunSysnc;
    }

    public void setRunSysnc(boolean HourRunSysnc) {
        isRunSysnc = HourRunSysnc;
    }

    public boolean isFinishSync() {
        return isFinishSync;
    }

    public void setFinishSync(boolean finishSync) {
        isFinishSync = finishSync;
    }

    public boolean isSyncFirstTime() {
        return isSyncFirstTime;
    }

    public void setSyncFirstTime(boolean syncFirstTime) {
        isSyncFirstTime = syncFirstTime;
    }

    public AsyncTask getAsyncTask() {
        return asyncTask;
    }

    public void setAsyncTask(AsyncTask asyncTask) {
        this.asyncTask = asyncTask;
    }
}
