/*
 * ImageView that can paint a gradient over its image. initialize sets up the paint, the drawing
 * rectangle and the colors; setColorList builds the shader for gradientType 10 or 11 (linear from
 * the top-left corner) or 12 (radial from the center), and setGradientVRotate, setGradientHRotate
 * and setGradientRadius rebuild it only when the type matches. onDraw paints the shader only after
 * setGradient(true) and initialize. setGradientType must come before setColorList, and
 * setColorList before the three adjusters, which reuse its colors.
 */
package gkds.skd.miritix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class GradientView extends ImageView {

  public boolean gradientEnabled = false;
  public Paint paint;
  public int[] colors;
  public RectF bounds;
  public Shader shader;
  public float vRotateY;
  public float vRotateX;
  public float hRotateX;
  public float hRotateY;
  public float radialRadius;
  public int gradientType = 10;

  public GradientView(Context context, AttributeSet attr) {
    super(context, attr, 0);
  }

  public final void initialize(ArrayList<Integer> colorList, int width, int height) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setDither(true);
    bounds = new RectF(0, 0, width, height);
    setColorList(colorList);
  }

  /**
   * Fills a bitmap of the view's current size with the shader alone, without the image or bounds;
   * before layout the size is 0 and Bitmap.createBitmap throws IllegalArgumentException.
   */
  public Bitmap getGradientBitmap() {
    Bitmap image;
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setShader(this.shader);
    image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(image);
    canvas.drawRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), paint);
    return image;
  }

  public int getGradientType() {
    return gradientType;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Drawn after super.onDraw, so the gradient covers the image within bounds.
    if (gradientEnabled && bounds != null) {
      paint.setShader(shader);
      canvas.drawRect(bounds, paint);
    }
  }

  /**
   * A list of three gives two colors; Android gradients need at least two colors, so the list
   * needs at least three entries.
   */
  public void setColorList(ArrayList<Integer> colorList) {
    // the last list entry is left out of the gradient
    this.colors = new int[colorList.size() - 1];
    for (int i = 0; i < colorList.size() - 1; i++) {
      this.colors[i] = colorList.get(i);
    }
    float vRotateY;
    switch (gradientType) {
      case 10:
        float vRotateX;
        // A stored 0 means unset, so the end point falls back to (height / 2, width / 2), e.g.
        // (300, 200) for a view 400 wide and 600 high; before layout that is (0, 0).
        if (this.vRotateX != 0.0f) {
          vRotateX = this.vRotateX;
        } else {
          vRotateX = ((float) getHeight()) / 2.0f;
        }
        if (this.vRotateY != 0.0f) {
          vRotateY = this.vRotateY;
        } else {
          vRotateY = ((float) getWidth()) / 2.0f;
        }
        shader = new LinearGradient(0, 0, vRotateX, vRotateY, colors, null, Shader.TileMode.CLAMP);
        break;
      case 11:
        float hRotateX;
        if (this.hRotateX != 0.0f) {
          hRotateX = this.hRotateX;
        } else {
          hRotateX = ((float) getHeight()) / 2.0f;
        }
        if (this.hRotateY != 0.0f) {
          vRotateY = this.hRotateY;
        } else {
          vRotateY = ((float) getWidth()) / 2.0f;
        }
        shader = new LinearGradient(0, 0, hRotateX, vRotateY, colors, null, Shader.TileMode.CLAMP);
        break;
      case 12:
        // The radius is the stored radialRadius or, while that is 0, half the view width.
        if (radialRadius != 0.0f) {
          vRotateY = this.radialRadius;
        } else {
          vRotateY = ((float) getWidth()) / 2.0f;
        }
        shader =
            new RadialGradient(
                ((float) getWidth()) / 2.0f,
                ((float) getHeight()) / 2.0f,
                vRotateY,
                colors,
                null,
                Shader.TileMode.CLAMP);
        break;
    }
    invalidate();
  }

  /**
   * Only sets the flag; the change shows at the next redraw.
   */
  public void setGradient(Boolean z) {
    gradientEnabled = z;
  }

  /**
   * Same angle math as setGradientVRotate, stored in hRotateX and hRotateY for type 11.
   */
  public void setGradientHRotate(int i) {
    if (gradientType == 11) {
      double d = Math.toRadians((double) i);
      d = ((double) ((float) getWidth())) * Math.cos(d);
      double sin = ((double) ((float) getWidth())) * Math.sin(Math.toRadians((double) i));
      this.hRotateX = (float) d;
      this.hRotateY = (float) sin;
      shader =
          new LinearGradient(0, 0, this.hRotateX, this.hRotateY, colors, null, Shader.TileMode.CLAMP);
    }
    invalidate();
  }

  /**
   * Keeps i as the radius about the view center; 0 falls back to half the view width, as in
   * setColorList.
   */
  public void setGradientRadius(int i) {
    if (gradientType == 12) {
      float f;
      this.radialRadius = (float) i;
      float width = ((float) getWidth()) / 2.0f;
      float height = ((float) getHeight()) / 2.0f;
      if (i != 0) {
        f = this.radialRadius;
      } else {
        f = ((float) getWidth()) / 2.0f;
      }
      shader = new RadialGradient(width, height, f, colors, null, Shader.TileMode.CLAMP);
    }
    invalidate();
  }

  public void setGradientType(int i) {
    gradientType = i;
  }

  /**
   * Treats i as degrees and puts the end point on a circle around the top-left corner with a
   * radius equal to the view width, e.g. width 400 and 60 degrees give (200, about 346).
   */
  public void setGradientVRotate(int i) {
    if (gradientType == 10) {
      double d = Math.toRadians((double) i);
      d = ((double) ((float) getWidth())) * Math.cos(d);
      double sin = ((double) ((float) getWidth())) * Math.sin(Math.toRadians((double) i));
      this.vRotateX = (float) d;
      this.vRotateY = (float) sin;
      shader =
          new LinearGradient(0, 0, this.vRotateX, this.vRotateY, colors, null, Shader.TileMode.CLAMP);
    }
    invalidate();
  }
}
