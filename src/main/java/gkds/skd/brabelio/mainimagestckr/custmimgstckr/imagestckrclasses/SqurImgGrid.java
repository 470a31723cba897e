/*
 * An ImageView that gives itself the same measured width and height, both taken from the width
 * measure spec, so its height always follows its width.
 */
package gkds.skd.brabelio.mainimagestckr.custmimgstckr.imagestckrclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SqurImgGrid extends ImageView {

    public SqurImgGrid(Context ctx) {
        super(ctx);
    }

    public SqurImgGrid(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, and this call then replaces its result, so heightMeasureSpec
        // has no effect on the final size.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
