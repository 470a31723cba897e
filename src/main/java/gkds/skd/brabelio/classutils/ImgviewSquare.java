/*
 * Image view kept square. After normal measuring, the width measure spec is passed as both the
 * measured width and the measured height, so any height constraint from the parent is overridden.
 */
package gkds.skd.brabelio.classutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImgviewSquare extends ImageView {
    public ImgviewSquare(Context context) {
        super(context);
    }

    public ImgviewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
