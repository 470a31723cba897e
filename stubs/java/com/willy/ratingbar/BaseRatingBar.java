// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar, JitPack only, not served): a
// row of star images; a touch or setRating fills the stars up to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private float minimumStars;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (attrs != null) {
            numStars = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "srb_numStars", numStars);
        }
        buildStars();
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            addView(star, params);
        }
        updateStars();
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        if (rating > numStars) {
            rating = numStars;
        }
        if (rating < minimumStars) {
            rating = minimumStars;
        }
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        updateStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = Math.max(0f, Math.min(minimumStars, numStars));
        if (rating < this.minimumStars) {
            setRating(this.minimumStars);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float starWidth = (float) getWidth() / numStars;
                float raw = event.getX() / starWidth;
                setRating(Math.max(0f, (float) Math.ceil(raw)), true);
                return true;
            default:
                return true;
        }
    }
}
