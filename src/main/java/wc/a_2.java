/*
 * Reads the platform SDK level once by reflection, so the class also loads where the Android Build
 * class is absent; in that case a stays null.
 */
package wc;

public abstract class a_2 {
    public static final Integer a;

    static {
        Integer sdkInt;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdkInt = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable ignored) {
            sdkInt = null;
        }
        // only a positive SDK level counts as known
        a = sdkInt != null && sdkInt > 0 ? sdkInt : null;
    }
}
