/*
 * A static pass-through that hands the template id unchanged to AnalyticsHelper; the private
 * constructor prevents instances.
 */
package logging;

import analytics.AnalyticsHelper;

/**
 * Counts that a non-premium user opened a premium template and was sent to the paywall.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String templateId) {
        AnalyticsHelper.sendTemplateBuyClickEvent(templateId);
    }
}
