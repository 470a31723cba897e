/*
 * Small math and key-path helpers: point addition, interpolation, clamping, floor modulo, and
 * recording a layer whose name completes a key path.
 */
package utils;

import android.graphics.PointF;

import java.util.ArrayList;

import geometry.PathUtils;
import keypath.KeyPath;
import layer.Layer;

public abstract class MiscUtils {

  public static final PointF tmpPoint = new PointF();

  
  public static PointF addPoints(PointF point0, PointF point1) {
    return new PointF(point0.x + point1.x, point0.y + point1.y);
  }

  
  public static float lerpFloat(float startValue, float endValue, float progress) {
    return PathUtils.interpolate(endValue, startValue, progress, startValue);
  }

  public static float clamp(float value, float min, float max) {
    // If min is greater than max, the result is always min.
    return Math.max(min, Math.min(max, value));
  }

  public static int floorMod(float x, float y) {
    // Both arguments are truncated toward zero first, e.g. floorMod(-7.5f, 3.9f) uses -7 and 3 and
    // gives 2. A y between -1 and 1 becomes 0, and the integer division then throws
    // ArithmeticException.
    return floorMod((int) x, (int) y);
  }

  private static int floorMod(int x, int y) {
    return x - y * floorDiv(x, y);
  }

  private static int floorDiv(int x, int y) {
    // Example: floorDiv(7, -2) gives r = -3, and since -3 * -2 = 6 is not 7, it returns -4.
    int r = x / y;
    // Round toward negative infinity when the signs differ and the division is inexact.
    boolean ar = (x ^ y) >= 0 || (r * y == x);
    return ar ? r : r - 1;
  }

  /**
   * Adds a new path only when keyPath fully resolves to this layer's name at the given depth;
   * otherwise the list is left unchanged.
   */
  public static void addMatchingKeyPath(KeyPath keyPath, int depth, ArrayList fullyResolvedKeyPaths, KeyPath currentPartialKeyPath, Layer currentLayer) {
    if (keyPath.fullyResolvesTo(currentLayer.getName(), depth)) {
      String currentLayerName = currentLayer.getName();
      KeyPath keyPathWithElement = new KeyPath(currentPartialKeyPath);
      keyPathWithElement.keys.add(currentLayerName);
      // The second KeyPath, built from the extended one, is the one tagged with the layer and
      // stored.
      KeyPath newKeyPath = new KeyPath(keyPathWithElement);
      newKeyPath.layer = currentLayer;
      fullyResolvedKeyPaths.add(newKeyPath);
    }
  }
}
