/*
 * Feeds one RecyclerView of image thumbnails in the editor, in one of three modes fixed by type: 0
 * lists gradient files, 1 lists effect files after a leading "none" row, and any other value lists
 * text texture files. Each mode inflates its own row layout and holder and decodes the file path
 * at the position into a bitmap. It marks the selected row, using currentTextSticker for gradients
 * and textures and effectPosition for effects. It also attaches an ActionClickListener with code
 * 3, 4 or 6, so taps are told apart by mode.
 */
package app.poster.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

import java.util.ArrayList;


import app.util.ViewInflater;

public final class BackgroundListAdapter
extends RecyclerView.Adapter {
    /**
     * 0 gradients, 1 effects, anything else textures; it must match the holder built in
     * onCreateViewHolder, or the casts in onBindViewHolder fail.
     */
    public final int type;
    public final Editorpagescreen_activity activity;
    /**
     * List of file path strings; each element is cast to String and decoded when its row is bound.
     */
    public final ArrayList items;

    public BackgroundListAdapter(Editorpagescreen_activity editorActivity, ArrayList arrayList, int n) {
        this.type = n;
        this.activity = editorActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList;
        int n = this.type;
        ArrayList arrayList2 = this.items;
        // Only type 1 differs: with 5 effect files the count is 6. Type 0 and the default both
        // return the plain size.
        switch (n) {
            default: {
                arrayList = arrayList2;
                break;
            }
            case 1: {
                // The effect list has the "none" row at position 0 before its files.
                return arrayList2.size() + 1;
            }
            case 0: {
                arrayList = arrayList2;
            }
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int n) {
        ArrayList arrayList = this.items;
        int n3 = this.type;
        // Starts as the accent colour; only the unselected gradient branch switches it to
        // transparent.
        int n2 = R.color.colorAccent;
        Editorpagescreen_activity editorPageScreen = this.activity;
        switch (n3) {
            case 0: {
                GradientViewHolder gradientViewHolder = (GradientViewHolder)baseViewHolder;
                // Decoded on the UI thread at full size with default options on every bind.
                Bitmap bitmap = BitmapFactory.decodeFile((String)arrayList.get(n), new BitmapFactory.Options());
                gradientViewHolder.imageView.setImageBitmap(bitmap);
                int bgtexture = Editorpagescreen_activity.currentTextSticker.getBgtexture();
                CardView cardView = gradientViewHolder.cardView;
                Resources resources;
                // bgtexture holds the selected gradient's index, so with bgtexture 2 row 2 gets an
                // accent card background and every other row a transparent one.
                if (bgtexture == n) {
                    resources = editorPageScreen.getResources();
                } else {
                    resources = editorPageScreen.getResources();
                    n2 = R.color.transparent;
                }
                cardView.setCardBackgroundColor(resources.getColor(n2));
                // Code 3 tells ActionClickListener this is a gradient pick at position n.
                ActionClickListener action = new ActionClickListener(this, n, 3);
                gradientViewHolder.imageView.setOnClickListener(action);
                return;
            }
            case 1: {
                EffectViewHolder effectViewHolder = (EffectViewHolder)baseViewHolder;
                if (n == 0) {
                    effectViewHolder.imageView.setImageResource(R.drawable.ic_none);
                } else {
                    // position 0 is the "none" entry, so items are shifted by one
                    Bitmap dec = BitmapFactory.decodeFile((String)arrayList.get(n - 1), new BitmapFactory.Options());
                    effectViewHolder.imageView.setImageBitmap(dec);
                }
                // effectPosition counts the "none" row, so it is compared with the raw adapter
                // position, not n - 1.
                if (editorPageScreen.effectPosition == n) {
                    // The selected effect gets large vertical padding so the accent background
                    // shows around the thumbnail; the else branch clears both so recycled rows
                    // lose the highlight.
                    effectViewHolder.imageView.setPadding(5, 100, 5, 100);
                    int color = editorPageScreen.getResources().getColor(R.color.colorAccent);
                    effectViewHolder.imageView.setBackgroundColor(color);
                } else {
                    effectViewHolder.imageView.setBackgroundColor(0);
                    effectViewHolder.imageView.setPadding(0, 0, 0, 0);
                }
                // The position passed still includes the "none" offset; code 4 marks the effect
                // list.
                effectViewHolder.imageView.setOnClickListener(new ActionClickListener(this, n, 4));
                return;
            }
            default: {
                TextureViewHolder textureViewHolder = (TextureViewHolder)baseViewHolder;
                Bitmap bitmap = BitmapFactory.decodeFile((String)arrayList.get(n), new BitmapFactory.Options());
                textureViewHolder.imageView.setImageBitmap(bitmap);
                int texttexture = Editorpagescreen_activity.currentTextSticker.getTexttexture();
                ImageView imageView = textureViewHolder.checkIcon;
                // 0 is View.VISIBLE and 8 is View.GONE, so only the row whose index equals
                // texttexture shows its check mark.
                if (texttexture == n) {
                    imageView.setVisibility(0);
                } else {
                    imageView.setVisibility(8);
                }
                ActionClickListener clickAction = new ActionClickListener(this, n, 6);
                textureViewHolder.imageView.setOnClickListener(clickAction);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        // The viewType argument is ignored; every row of one adapter uses the layout chosen by
        // type.
        switch (this.type) {
            case 0: {
                View view = ViewInflater.inflate(recyclerView, R.layout.gradient_list_item, recyclerView, false);
                GradientViewHolder gradientViewHolder = new GradientViewHolder(view);
                gradientViewHolder.imageView = (ImageView)view.findViewById(R.id.gradient_img);
                gradientViewHolder.cardView = (CardView)view.findViewById(R.id.card_view);
                return gradientViewHolder;
            }
            case 1: {
                View view = ViewInflater.inflate(recyclerView, R.layout.effect_list_item, recyclerView, false);
                EffectViewHolder effectViewHolder = new EffectViewHolder(view);
                effectViewHolder.imageView = (ImageView)view.findViewById(R.id.effect_img);
                return effectViewHolder;
            }
            default: {
                View view = ViewInflater.inflate(recyclerView, R.layout.text_gradient_list_item, recyclerView, false);
                TextureViewHolder textureViewHolder = new TextureViewHolder(view);
                textureViewHolder.imageView = (ImageView)view.findViewById(R.id.text_gradient_img);
                textureViewHolder.checkIcon = (ImageView)view.findViewById(R.id.text_ticke);
                return textureViewHolder;
            }
        }
    }
}
