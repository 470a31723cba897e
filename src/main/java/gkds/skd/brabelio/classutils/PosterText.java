/*
 * Text view that applies the a.ttf asset font in all three constructors, so inflated and
 * code-built instances look the same; each instance loads its own Typeface from the assets.
 */
package gkds.skd.brabelio.classutils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class PosterText extends TextView {

    public PosterText(Context context) {
        super(context);
        setPosterText();
    }

    public PosterText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPosterText();
    }

    public PosterText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPosterText();
    }

    private void setPosterText(){
        Typeface carter = Typeface.createFromAsset(getContext().getAssets(), "a.ttf");
        setTypeface(carter);
    }
}
