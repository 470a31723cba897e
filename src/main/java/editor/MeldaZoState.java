/*
 * Serves one of two lists, chosen by the constructor. Mode 0, built from a Context, is the
 * crop-ratio picker with nine icon rows. Mode 1, built from a sticker list and an EditorCallback,
 * is the layer list. The same fields hold different types in each mode, so getItemCount,
 * onBindViewHolder and onCreateViewHolder all switch on mode before casting. Mode 0 rows click
 * through CropModeClickListener, which writes selectedIndex and rebinds; mode 1 rows get drag,
 * lock and visibility listeners that receive this adapter.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.meldazo.DragStartTouchListener;
import app.meldazo.LayerViewHolder;
import app.meldazo.StickerLockClickListener;
import app.meldazo.StickerVisibilityClickListener;


import sticker.StickerItem;
import sticker.TextSticker;

import app.util.ViewInflater;

public final class MeldaZoState extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Null after the mode-0 constructor and Boolean.FALSE after the mode-1 one;
     * CropModeClickListener acts on it only once it holds an ItemActionListener.
     */
    public Object activityRef;
    /**
     * Index of the highlighted crop row; it starts at 0 in mode 0 and -1 in mode 1.
     */
    public int selectedIndex;
    public Object selectedIcons;
    /**
     * A Context in mode 0 and the sticker list in mode 1; the casts in the binding code depend on
     * mode matching.
     */
    public final Object source;
    /**
     * Holds the resolution label strings in mode 0 and the EditorCallback in mode 1.
     */
    public final Object listener;
    public final int mode;
    /**
     * Holds the unselected icon ids in mode 0; in mode 1 it is only a string, and only the mode-0
     * branches read it.
     */
    public final Serializable unselectedIcons;

    public MeldaZoState(final Context source) {
        super();
        this.mode = 0;
        // Both icon arrays are indexed by row position. They and the resolution string array need
        // the same order and at least nine entries; a shorter string array makes binding throw
        // ArrayIndexOutOfBoundsException.
        this.unselectedIcons = new int[] { R.drawable.ic_fit_image_unselected, R.drawable.ic_free_unselected, R.drawable.ic_square_unselected, R.drawable.ic_square_circle_unselected, R.drawable.ic_3_4_unselected, R.drawable.ic_4_3_unselected, R.drawable.ic_9_16_unselected, R.drawable.ic_16_9_unselected, R.drawable.ic_7_5_unselected };
        this.selectedIcons = new int[] { R.drawable.ic_fit_image_selected, R.drawable.ic_free_selected, R.drawable.ic_square_selected, R.drawable.ic_square_circle_selected, R.drawable.ic_3_4_selected, R.drawable.ic_4_3_selected, R.drawable.ic_9_16_selected, R.drawable.ic_16_9_selected, R.drawable.ic_7_5_selected };
        this.selectedIndex = 0;
        this.source = source;
        String[] resolutions = source.getResources().getStringArray(R.array.resolutionstringarray);
        this.listener = resolutions;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the icon array, giving nine rows; any other mode counts the sticker list.
        // A null array or list gives zero.
        int count = 0;
        switch (mode) {
            case 0:{
                final int[] unselected = (int[])unselectedIcons;
                if (unselected != null) {
                    count = unselected.length;
                }
                return count;
                }
            default:{
                final List<Object> source = (List<Object>)this.source;
                if (source != null) {
                    count = source.size();
                }
                return count;

            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int n) {
        switch (mode) {
            case 0:{
                final ResolutionViewHolder res = (ResolutionViewHolder)baseViewHolder;
                int visibility;
                // Only the row whose position equals selectedIndex gets the selected icon, the
                // accent text color and a visible divider. Every other row is reset to the
                // unselected look, which matters because recycled holders keep their old state.
                if (selectedIndex == n) {
                    (res.image).setImageResource(((int[])this.selectedIcons)[n]);
                    int color = 0;
                    res.label.setText(((String[])this.listener)[n]);
                    color = ((Context)this.source).getResources().getColor(R.color.color_accent);
                    (res.label).setTextColor(color);
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    visibility = 0;
                }
                else {
                    (res.image).setImageResource(((int[])this.unselectedIcons)[n]);
                    int color = 0;
                    res.label.setText(((String[])this.listener)[n]);
                    color = ((Context)source).getResources().getColor(R.color.text_color_app);
                    (res.label).setTextColor(color);
                    visibility = 8;
                }
                res.divider.setVisibility(visibility);
                // A new listener is attached on each bind so that it carries this row's current
                // position.
                res.resolutionClick.setOnClickListener(new CropModeClickListener(this, n));
                break;
            }
            default:{
                final LayerViewHolder layerViewHolder = (LayerViewHolder) baseViewHolder;
                // The holder's adapter position, not n, picks the sticker and the 1-based title,
                // so position 0 shows "1".
                final int position = layerViewHolder.getAdapterPosition();
                final String value = String.valueOf(layerViewHolder.getAdapterPosition() + 1);
                layerViewHolder.titleText.setText((CharSequence) value);
                layerViewHolder.dragList.setOnTouchListener((View.OnTouchListener) new DragStartTouchListener(this, layerViewHolder));
                if (((List<? extends StickerItem>)source).get(position) instanceof TextSticker) {
                    // For a text sticker, the thumbnail is made by drawing its text layout onto a
                    // new ARGB_8888 bitmap.
                    final Layout layout = ((TextSticker) ((List<? extends StickerItem>)source).get(position)).textLayout;
                    int width = ((Layout)layout).getWidth();
                    int height = ((Layout)layout).getHeight();
                    // Thumbnails larger than 500 px on both sides are scaled down, keeping the aspect ratio.
                    if (((Layout)layout).getWidth() > 500 && ((Layout)layout).getHeight() > 500) {
                        final float n2 = 500.0f;
                        // Example: a 1000 x 800 layout gives ratios 2.0 and 1.6, so width becomes
                        // 500 and height 500 / 1000 * 800 = 400. A 600 x 1200 layout takes the
                        // else branch and gives 250 x 500. If either side is 500 or less, as with
                        // 2000 x 300, the size is kept.
                        if (((Layout)layout).getWidth() / n2 >= ((Layout)layout).getHeight() / n2) {
                            final int n3 = 500;
                            height = (int)((float) n3 / ((Layout)layout).getWidth() * ((Layout)layout).getHeight());
                            width = n3;
                        }
                        else {
                            final int n4 = 500;
                            width = (int)((float) n4 / ((Layout)layout).getHeight() * ((Layout)layout).getWidth());
                            height = n4;
                        }
                    }
                    // Bitmap.createBitmap throws IllegalArgumentException if either size is zero,
                    // as with a layout of no width.
                    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    ((Layout)layout).draw(new Canvas(bitmap));
                    layerViewHolder.stickerImage.setImageBitmap(bitmap);
                }
                else {
                    layerViewHolder.stickerImage.setImageDrawable(((StickerItem)((List<Object>)source).get(position)).getDrawable());
                }
                // The lock and visibility icons are set in both branches, so a recycled holder
                // never keeps another layer's icons.
                if (((StickerItem) ((List<? extends StickerItem>)source).get(position)).locked) {
                    layerViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);
                }
                else {
                    layerViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);
                }
                if (((StickerItem) ((List<? extends StickerItem>)source).get(position)).hidden) {
                    layerViewHolder.visibilityIcon.setImageResource(R.drawable.layer_invisible);
                }
                else {
                    layerViewHolder.visibilityIcon.setImageResource(R.drawable.layer_visible);
                }
                layerViewHolder.lockContainer.setOnClickListener((View.OnClickListener) new StickerLockClickListener(this, position, layerViewHolder));
                layerViewHolder.visibilityIcon.setOnClickListener((View.OnClickListener) new StickerVisibilityClickListener(this, position, layerViewHolder));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        switch (mode) {
            case 0:{
                final View inflateView = ViewInflater.inflate(recyclerView, R.layout.item_crop_resolution, recyclerView, false);
                // ResolutionViewHolder's constructor leaves its fields null, so they are filled
                // here before the holder is returned.
                final ResolutionViewHolder holder = new ResolutionViewHolder(inflateView);
                holder.image = (ImageView) inflateView.findViewById(R.id.resolutionimage);
                holder.label = (TextView) inflateView.findViewById(R.id.resolutiontext);
                holder.divider = inflateView.findViewById(R.id.resolutionbottom);
                holder.resolutionClick = (LinearLayout) inflateView.findViewById(R.id.resolutionclick);
                return holder;
                }
            default:{
                final View inflateView = ViewInflater.inflate(recyclerView, R.layout.item_layer_list, recyclerView, false);
                return new LayerViewHolder(inflateView);
            }

        }

    }

    /**
     * Builds the mode-1 layer adapter. Every element of source must be a StickerItem, and listener
     * keeps the EditorCallback.
     */
    public MeldaZoState(final ArrayList source, final EditorCallback listener) {
        super();
        this.mode = 1;
        this.unselectedIcons = "layer";
        this.activityRef = Boolean.FALSE;
        this.selectedIndex = -1;
        this.source = source;
        this.listener = listener;
    }
}
