/*
 * Returns the summary text computed for a given preference.
 */
package app.ui.prefs;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
