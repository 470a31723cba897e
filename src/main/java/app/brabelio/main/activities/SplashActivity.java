package app.brabelio.main.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import actions.ItemActionListener;
import ads.ActivityUtils;
import eldenex.bpmwI.bpmwnai.cads.BaseApplication;
import gkds.skd.brabelio.R;
import hash.HashUtils;
import helpers.ClientConnectionListener;
import helpers.ParcelUtils;
import listeners.TaskListener;
import prefs.SessionManager;
import storage.DirectoryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("CustomSplashScreen") // Suppress the lint check for custom splash screen
public class SplashActivity extends i.m_2 {
    public SharedPreferences prefs;
    public static final int INITIAL_INDEX = 0;
    public final e.d_2 permissionLauncher;
    public boolean backupDone = false;
    public SessionManager sessionManager;

    public SplashActivity() {
        f.g_2 contract = new f.g_2();
        // The launcher is registered in the constructor because activity result launchers must be
        // created before the activity reaches the started state.
        this.permissionLauncher = v(new ItemActionListener(25, this), contract);
    }

    public static void fetchConfig(SplashActivity splashActivity) {
        TaskListener listener = new TaskListener(15, splashActivity);
        k7.r_2 task = o8.b_2.b(splashActivity).a();
        ItemActionListener successListener = new ItemActionListener(27, listener);
        k7.p_2 executor = k7.j_2.a;
        task.d(executor, successListener);
        task.c(executor, new TaskListener(17, listener));
        task.a(executor, new k7.k_2(21, listener));
    }

    /**
     * Depth-first delete so directories are emptied before they are removed. listFiles returns
     * null for an unreadable directory, which makes requireNonNull throw here.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File child : Objects.requireNonNull(f.listFiles())) {
                deleteRecursively(child);
            }
        }
        // Delete failures are ignored, so a locked file silently survives.
        f.delete();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = this.getSharedPreferences(this.getResources().getString(R.string.app_name), MODE_PRIVATE);
        y8.g_2.e(this);
        // Read once here; checkBackupAndNavigate uses this snapshot, not a fresh read of the
        // preference.
        backupDone = prefs.getBoolean("backup_done",false);
        this.sessionManager = new SessionManager(this);
        File mediaDirectory = DirectoryUtils.getBackupDirectory(this, getResources().getString(R.string.app_name));
        // The backup folder is the reference set: data folders whose names are not found in it are
        // treated as orphans and deleted below.
        File[] mediaFolderList = mediaDirectory.listFiles();
        ArrayList<String> mediaNames = new ArrayList<>();
        if (mediaFolderList != null && mediaFolderList.length > 0) {
            Log.e("check", "media size :: " + mediaFolderList.length);

            for (File file : mediaFolderList) {
                // Backup entries are compared by the hash of their name, so every data folder name
                // must be the same hash to survive.
                String mediaStr = HashUtils.hash(file.getName());
                mediaNames.add(mediaStr);
                Log.e("check", "media name1 :: " + mediaStr);
            }
        }

        File rootDataFolder = new File(ParcelUtils.getDataFolderPath(this), getResources().getString(R.string.mycreationname));
        File[] folderList2 = rootDataFolder.listFiles();
        if (folderList2 != null && folderList2.length > 0) {
            Log.e("check", "data folderList size :: " + folderList2.length);
            for (File file : folderList2) {
                String dataStr = file.getName();
                Log.e("check", "data name2 :: " + dataStr);
                // Names here are already hashed, so they are compared directly. An empty or
                // missing backup folder leaves mediaNames empty and every folder here is deleted.
                if (!mediaNames.contains(dataStr)) {
                    deleteRecursively(file);
                    Log.e("check", "data deleted file name is :: " + file);
                }
            }
        }

        Log.e("check", "--------------------------------------");

        File rootDataFolder3 = new File(getFilesDir(), getResources().getString(R.string.app_name));
        File[] folderList3 = rootDataFolder3.listFiles();
        if (folderList3 != null && folderList3.length > 0) {
            Log.e("check", "data old folderList size :: " + folderList3.length);
            for (File file : folderList3) {
                // Folders in this location use raw names, so they are hashed before the lookup,
                // unlike the other two locations.
                String dataStr = HashUtils.hash(file.getName());
                Log.e("check", "data old name3 :: " + dataStr);
                if (!mediaNames.contains(dataStr)) {
                    deleteRecursively(file);
                    Log.e("check", "data old deleted file name is :: " + file);
                }
            }
        }

        Log.e("check", "--------------------------------------");

        File rootDataFolder4 = new File(getFilesDir(), "posterdata");
        File[] folderList4 = rootDataFolder4.listFiles();
        if (folderList4 != null && folderList4.length > 0) {
            Log.e("check", "data old folderList size :: " + folderList4.length);

            for (File file : folderList4) {
                String dataStr = file.getName();
                Log.e("check", "data old name2 :: " + dataStr);
                if (!mediaNames.contains(dataStr)) {
                    deleteRecursively(file);
                    Log.e("check", "data old deleted file name is :: " + file);
                }
            }
        }

        Log.e("check", "--------------------------------------");

        d4.b_2 client = new d4.b_2(this, new k7.k_2(16, this));
        client.e(new ClientConnectionListener(this, client, 26));

        if (!sessionManager.isPremium()) {
            BaseApplication.adsManager.loadAds(this);
        }

        // 4000 ms splash delay before navigation.
        SplashCountDownTimer timer = new SplashCountDownTimer(SplashActivity.this, 4000L);
        timer.start();
    }

    /**
     * Left empty so back cannot leave the splash before navigation happens.
     */
    @Override
    public final void onBackPressed() {
    }

    public final void checkBackupAndNavigate() {
        File rootBackUpFolder = DirectoryUtils.getBackupDirectory(this, getResources().getString(R.string.app_name));
        File[] files = rootBackUpFolder.listFiles();
        int size = 0;
        if (files != null) {
            for (File file : files) {
                // The int cast can overflow once the backup folder totals more than about 2 GB,
                // which can push the sum negative or even back to zero. Only direct children are
                // summed, so a folder entry adds just its own length.
                size = (int) (file.length() + size);
            }
        }
        Log.d("check", " size :: " + size);

        // An empty backup folder needs no migration, so the backup is marked as done and the main
        // screen opens.
        if (size == 0) {
            prefs.edit().putBoolean("backup_done",true).apply();
        } else {
            long firstInstallTime;
            long lastUpdateTime;
            try {
                firstInstallTime = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).firstInstallTime;
                lastUpdateTime = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).lastUpdateTime;
                Log.e("update", " first :: " + firstInstallTime);
                Log.e("update", " last :: " + lastUpdateTime);
            } catch (Exception e) {
                // without package info, go straight to the main screen
                firstInstallTime = 0;
                lastUpdateTime = 0;
            }
            // Equal install and update times mean a fresh install, with no old data to migrate.
            // The fallback of zero for both takes the same path.
            if (firstInstallTime != lastUpdateTime) {
                if (!backupDone){
                    // The flag is set before launching so the backup screen is offered only once.
                    // The return skips the main-screen navigation.
                    prefs.edit().putBoolean("backup_done",true).apply();
                    startActivity(new Intent(this,OldDataBackupActivity.class));
                    return;
                }
            }
        }
        Intent intent2 = new Intent(this, MainCategoryActivity.class);
        intent2.putExtra("from", "splash");
        startActivity(intent2);
        ActivityUtils.afterSplashNavigation(this);
    }
}
