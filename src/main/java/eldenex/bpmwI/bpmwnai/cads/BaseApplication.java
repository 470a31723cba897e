package eldenex.bpmwI.bpmwnai.cads;

import android.app.Application;
import android.content.Context;

import prefs.SessionManager;

/**
 * Application class: keeps the application context and a copy of the premium flag for the screens
 * and ad helpers that read it statically. SessionManager holds the flag itself.
 */
public class BaseApplication extends Application {
    public static Context appContext;
    public static boolean isPremium;
    // Cleared before the camera or gallery is opened, so returning does not count as a resume.
    public static boolean showAdOnResume = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        isPremium = new SessionManager(this).isPremium();
    }
}
