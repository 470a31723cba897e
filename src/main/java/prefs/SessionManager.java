package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

/**
 * The one store of the premium flag. preferences and editor are public because screens read the
 * one-shot reload flag through them.
 */
public class SessionManager {
    public final Object preferences;
    public final Object editor;

    public SessionManager(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        preferences = prefs;
        editor = prefs.edit();
    }

    public boolean isPremium() {
        return ((SharedPreferences) preferences).getBoolean("is_premium", false);
    }

    public void setPremium(boolean premium) {
        ((SharedPreferences.Editor) editor).putBoolean("is_premium", premium).apply();
        BaseApplication.isPremium = premium;
    }
}
