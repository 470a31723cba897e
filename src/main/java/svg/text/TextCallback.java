/*
 * Callback contract: resolveText takes an id, data and a Paint; the other three hooks take no
 * arguments.
 */
package svg.text;

import android.graphics.Paint;

public interface TextCallback {
  Object resolveText(String id, Object data, Paint paint);
  void   onStart();
  void   onReset();
  void   onEnd();
}
