/*
 * Runs the launch screen. When it is created, it deletes app data folders whose names do not match
 * a file in the gallery directory. It then connects to billing, preloads an interstitial for users
 * who are not premium, and starts a 4-second countdown. Gallery file names are hashed with
 * HashUtils and checked against folder names in three data locations. Two locations are checked by
 * their raw names and one by hashing its own names first. fetchConfig asks for in-app update info
 * and leads to checkBackupAndNavigate. That method opens the old-data backup screen once after an
 * app update, and otherwise opens the main category screen.
 */
package app.brabelio.main.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.FirebaseApp;

import callbacks.ItemActionListener;
import ads.ActivityUtils;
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
import java.util.concurrent.Executor;

@SuppressLint("CustomSplashScreen") // Suppress the lint check for custom splash screen
public class SplashActivity extends AppCompatActivity {
    /**
     * Preferences file named after the app name; it holds the backup_done flag read in onCreate
     * and written by checkBackupAndNavigate.
     */
    public SharedPreferences prefs;
    public static final int INITIAL_INDEX = 0;
    public final ActivityResultLauncher<IntentSenderRequest> permissionLauncher;
    /**
     * Read from preferences in onCreate; checkBackupAndNavigate only opens the backup screen while
     * this is false.
     */
    public boolean backupDone = false;
    public SessionManager sessionManager;

    public SplashActivity() {
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        // The launcher is registered in the constructor because activity result launchers must be
        // created before the activity reaches the started state. It runs the in-app update flow.
        this.permissionLauncher = registerForActivityResult(contract, new ItemActionListener(25, this));
    }

    /**
     * Asks for in-app update info; every outcome of the request ends in checkBackupAndNavigate,
     * directly or after the update flow.
     */
    public static void fetchConfig(SplashActivity splashActivity) {
        TaskListener listener = new TaskListener(15, splashActivity);
        Task task = AppUpdateManagerFactory.create(splashActivity).getAppUpdateInfo();
        ItemActionListener successListener = new ItemActionListener(27, listener);
        // Callbacks run on the main thread, so they can start activities directly.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new TaskListener(17, listener));
        task.addOnCanceledListener(executor, new TaskListener(21, listener));
    }

    /**
     * Depth-first: children go before their parent because File.delete fails on a directory that
     * is not empty.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            // requireNonNull throws NullPointerException when listFiles returns null, for example
            // for a directory that cannot be read, which stops the whole deletion.
            for (File child : Objects.requireNonNull(f.listFiles())) {
                deleteRecursively(child);
            }
        }
        f.delete();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = this.getSharedPreferences(this.getResources().getString(R.string.app_name), MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        backupDone = prefs.getBoolean("backup_done",false);
        this.sessionManager = new SessionManager(this);
        // The gallery file names, hashed, are the keep list for the three pruning passes below; an
        // empty or missing gallery directory leaves the list empty, so every data folder gets
        // deleted.
        File mediaDirectory = DirectoryUtils.getGalleryDirectory(this, getResources().getString(R.string.app_name));
        File[] mediaFolderList = mediaDirectory.listFiles();
        ArrayList<String> mediaNames = new ArrayList<>();
        if (mediaFolderList != null && mediaFolderList.length > 0) {
            Log.e("check", "media size :: " + mediaFolderList.length);

            for (File file : mediaFolderList) {
                String mediaStr = HashUtils.hash(file.getName());
                mediaNames.add(mediaStr);
                Log.e("check", "media name1 :: " + mediaStr);
            }
        }

        // Folders here are already named by hash, so their raw names are compared; a folder named
        // H is kept only if some gallery file's name hashes to H.
        File rootDataFolder = new File(ParcelUtils.getDataFolderPath(this), getResources().getString(R.string.mycreationname));
        File[] folderList2 = rootDataFolder.listFiles();
        if (folderList2 != null && folderList2.length > 0) {
            Log.e("check", "data folderList size :: " + folderList2.length);
            for (File file : folderList2) {
                String dataStr = file.getName();
                Log.e("check", "data name2 :: " + dataStr);
                if (!mediaNames.contains(dataStr)) {
                    deleteRecursively(file);
                    Log.e("check", "data deleted file name is :: " + file);
                }
            }
        }

        Log.e("check", "--------------------------------------");

        // Folders in this older location are named like the gallery files, so each name is hashed
        // before it is compared.
        File rootDataFolder3 = new File(getFilesDir(), getResources().getString(R.string.app_name));
        File[] folderList3 = rootDataFolder3.listFiles();
        if (folderList3 != null && folderList3.length > 0) {
            Log.e("check", "data old folderList size :: " + folderList3.length);
            for (File file : folderList3) {
                String dataStr = HashUtils.hash(file.getName());
                Log.e("check", "data old name3 :: " + dataStr);
                if (!mediaNames.contains(dataStr)) {
                    deleteRecursively(file);
                    Log.e("check", "data old deleted file name is :: " + file);
                }
            }
        }

        Log.e("check", "--------------------------------------");

        // The posterdata folders are compared by raw name, like the folders in the first data
        // location.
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

        // The purchases listener is attached before the connection starts so that purchase updates
        // received after connecting reach it.
        BillingClient client = BillingClient.newBuilder(this).setListener(new TaskListener(16, this)).enablePendingPurchases().build();
        client.startConnection(new ClientConnectionListener(this, client, 26));

        // Premium users skip the ad preload.
        if (!sessionManager.isPremium()) {
            ActivityUtils.loadInterstitial(this);
        }

        // 4000 ms countdown on the splash screen.
        SplashCountDownTimer timer = new SplashCountDownTimer(SplashActivity.this, 4000L);
        timer.start();
    }

    /**
     * Back is ignored so the splash screen cannot be closed before it navigates on its own.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Chooses the next screen from the total size of the gallery directory's direct entries and
     * from install timing.
     */
    public final void checkBackupAndNavigate() {
        File rootBackUpFolder = DirectoryUtils.getGalleryDirectory(this, getResources().getString(R.string.app_name));
        File[] files = rootBackUpFolder.listFiles();
        long size = 0;
        if (files != null) {
            for (File file : files) {
                // Only direct children are summed, so a folder entry adds just its own length.
                size += file.length();
            }
        }
        Log.d("check", " size :: " + size);

        // An empty or missing gallery directory means there is nothing to back up, so the flag is
        // set and the main screen opens.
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
            // Equal times mean a fresh install that was never updated; only an updated app with
            // data in the gallery is sent to the backup screen.
            if (firstInstallTime != lastUpdateTime) {
                if (!backupDone){
                    // The flag is saved before the backup screen opens, so that screen appears at
                    // most once even if the user leaves it early.
                    prefs.edit().putBoolean("backup_done",true).apply();
                    startActivity(new Intent(this,OldDataBackupActivity.class));
                    return;
                }
            }
        }
        // Reached when there is no data, on a fresh install, or after the backup has already been
        // handled.
        Intent intent2 = new Intent(this, MainCategoryActivity.class);
        intent2.putExtra("from", "splash");
        startActivity(intent2);
        ActivityUtils.afterSplashNavigation(this);
    }
}
