// Stand-in for SimpleRatingBar's ScaleRatingBar (not served): the same star row as BaseRatingBar;
// the real one only adds a scale animation to filled stars.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
