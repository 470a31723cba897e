package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

/**
 * Holder for gradient rows; the fields are set in onCreateViewHolder, not in the constructor.
 */
public final class GradientViewHolder
extends BaseViewHolder {
    public ImageView imageView;
    public CardView cardView;

    public GradientViewHolder(View view) {
        super(view);
    }
}
