/*
 * Holds a text label and its card for one list row; both stay null until the code creating the
 * holder assigns them.
 */
package app.poster.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder
extends RecyclerView.ViewHolder {
    public TextView textView;
    public CardView cardView;

    public TextViewHolder(View view) {
        super(view);
    }
}
