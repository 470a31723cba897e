/*
 * Holds a PendingIntent flag value chosen by SDK level when the class loads.
 */
package platform;

import android.os.Build;

public abstract class IntentFlags {

  /** PendingIntent.FLAG_MUTABLE on API 31 and later, otherwise 0. */
  public static final int FLAG_MUTABLE = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 1 << 25 : 0);

}
