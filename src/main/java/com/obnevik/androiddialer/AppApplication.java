/*
 * An Application subclass that keeps a weak static reference to itself and sets up each process it
 * runs in. A process whose name equals the package name loads Firebase through FirebaseHelper and
 * then loads settings. Any other process only initializes FirebaseApp. The process name is found
 * by matching this pid against the running-process list.
 */
package com.obnevik.androiddialer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class AppApplication extends MultiDexApplication {
    private static WeakReference<AppApplication> instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The reference is set first so getInstance can return this object during the
        // initialization below.
        instance = new WeakReference<>(this);
        boolean isMainProcess = isMainProcess(this);
        Log.i("main", "AppApplication.onCreate: " + this.toString() + ", isMain: " + isMainProcess);
        if (!isMainProcess) {
            Log.w("main", "skeep onCreate");
            FirebaseApp.initializeApp(this);
        }else{
            FirebaseHelper.init(this);
            Settings.loadSetting(this);
        }
    }

    public boolean isMainProcess(Context context) {
        int myPid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String processName = null;
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == myPid) {
                    processName = next.processName;
                }
            }
        }
        // If the list is null or holds no entry with this pid, processName stays null, equals
        // returns false, and the process counts as not main.
        return context.getApplicationInfo().packageName.equals(processName);
    }

    /**
     * Returns null before onCreate has run or once the application object has been collected.
     */
    public static AppApplication getInstance() {
        WeakReference<AppApplication> weakReference = instance;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public static void initTagManager(Activity activity) {
    }
}
