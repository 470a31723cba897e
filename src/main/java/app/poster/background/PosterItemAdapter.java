/*
 * One RecyclerView adapter serves five screens, and viewType, fixed at construction, selects the
 * kind. The types are: background files (0), palette colours (1), texture files (2),
 * BackgroundItem cards (3), ratio labels (4), and SelectBG_Activity images (any other value). The
 * type fixes what host and items must be, which holder and layout onCreateViewHolder builds, and
 * how onBindViewHolder fills it. Every bound view gets an ActionClickListener or
 * ColorItemClickListener carrying this adapter and the position, so click handling reads host and
 * items back from here.
 */
package app.poster.background;

import app.util.ViewInflater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.ui.PosterViewHolder;
import holders.SelectBgViewHolder;

import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SelectBG_Activity;

import cards.CardImageViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import backgroundmodel.BackgroundItem;

import gkds.skd.brabelio.R;

import java.util.ArrayList;


public final class PosterItemAdapter extends RecyclerView.Adapter {
    // Selects which item layout and data kind this adapter binds
    public final int viewType;
    public final Object host;
    public final Object items;

    /**
     * Shortcut constructor for type 3. items must be a list of BackgroundItem, and here it may be
     * null.
     */
    public PosterItemAdapter(Context context, ArrayList arrayList) {
        this.viewType = 3;
        this.items = arrayList;
        this.host = context;
    }

    public PosterItemAdapter(Object host, int viewType, Object items) {
        this.viewType = viewType;
        this.host = host;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // Only type 3 treats a null list as zero items. Type 4 expects a String[], and every other
        // type an ArrayList, so any other shape throws on the cast.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                ArrayList arrayList = (ArrayList) this.items;
                return arrayList != null ? arrayList.size() : 0;
            case 4:
                return ((String[]) this.items).length;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        Object host = this.host;
        Object items = this.items;
        switch (viewType) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Glide decodes at most 300x300, center-crops, then rounds the corners by 5 px.
                // The click is routed as ActionClickListener mode 0 with this position.
                Glide.with((BackgroundImageFragment) host).load((String) ((ArrayList) items).get(position)).override(300, 300).transform(new CenterCrop(), new RoundedCorners(5)).into(imageViewHolder.imageView);
                imageViewHolder.imageView.setOnClickListener(new ActionClickListener(this, position, 0));
                return;
            case 1:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                // Position 0 always gets the picker drawable, whatever string sits at index 0.
                // Other swatches are tinted with SRC_IN, so the colour fills only the drawable's
                // opaque pixels.
                if (position == 0) {
                    colorViewHolder.label.setBackgroundResource(R.drawable.adtextcolrpalat_new);
                } else {
                    colorViewHolder.label.setBackgroundResource(R.drawable.background_color);
                    colorViewHolder.label.getBackground().setColorFilter(Color.parseColor((String) ((ArrayList) items).get(position)), PorterDuff.Mode.SRC_IN);
                }
                colorViewHolder.label.setOnClickListener(new ColorItemClickListener(this, position));
                return;
            case 2:
                ImageViewHolder2 imageViewHolder2 = (ImageViewHolder2) holder;
                // Same loading as type 0, but the host is a TextureFragment and the click mode is
                // 1.
                Glide.with((TextureFragment) host).load((String) ((ArrayList) items).get(position)).override(300, 300).transform(new CenterCrop(), new RoundedCorners(5)).into(imageViewHolder2.preview);
                imageViewHolder2.preview.setOnClickListener(new ActionClickListener(this, position, 1));
                return;
            case 3:
                CardImageViewHolder cardImageViewHolder = (CardImageViewHolder) holder;
                cardImageViewHolder.setIsRecyclable(true);
                // The full file is decoded on the UI thread at every bind. If the path cannot be
                // decoded, bitmap is null and the card shows no image.
                Bitmap bitmap = BitmapFactory.decodeFile(((BackgroundItem) ((ArrayList) items).get(position)).path, new BitmapFactory.Options());
                // Integer division quarters each side with no filtering; for example, 1000x2000
                // becomes 250x500. A side shorter than 4 px becomes 0, and createScaledBitmap then
                // throws IllegalArgumentException.
                Bitmap scaledBitmap = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, false);
                ImageView imageView = cardImageViewHolder.itemImage;
                imageView.setImageBitmap(scaledBitmap);
                imageView.setOnClickListener(new ActionClickListener(this, position, 2));
                return;
            case 4:
                PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
                posterViewHolder.titleView.setText(((String[]) items)[position]);
                ImageStickerCroppagescreen_activity cropActivity = (ImageStickerCroppagescreen_activity) host;
                // Only the row whose position equals the activity's ratioIndex gets the accent
                // colour. Every other row is set to 0, which is fully transparent.
                if (cropActivity.ratioIndex == position) {
                    posterViewHolder.cardView.setCardBackgroundColor(cropActivity.getResources().getColor(R.color.colorAccent));
                } else {
                    posterViewHolder.cardView.setCardBackgroundColor(0);
                }
                posterViewHolder.titleView.setOnClickListener(new ActionClickListener(this, position, 7));
                return;
            default:
                SelectBgViewHolder selectBgViewHolder = (SelectBgViewHolder) holder;
                SelectBG_Activity activity = (SelectBG_Activity) host;
                Glide.with(activity).load("file://" + ((String) ((ArrayList) items).get(position))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CenterCrop(), new RoundedCorners(5)).into(selectBgViewHolder.bgImage);
                selectBgViewHolder.bgImage.setOnClickListener(new ActionClickListener(this, position, 8));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        switch (this.viewType) {
            case 0:
                View imageItem = ViewInflater.inflate(recyclerView, R.layout.background_image, recyclerView, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(imageItem);
                imageViewHolder.imageView = (ImageView) imageItem.findViewById(R.id.pip_tiny);
                ImageView imageView = (ImageView) imageItem.findViewById(R.id.lockimage);
                return imageViewHolder;
            case 1:
                View colorItem = ViewInflater.inflate(recyclerView, R.layout.color_palette_item, recyclerView, false);
                ColorViewHolder colorViewHolder = new ColorViewHolder(colorItem);
                colorViewHolder.label = (TextView) colorItem.findViewById(R.id.color);
                return colorViewHolder;
            case 2:
                View textureItem = ViewInflater.inflate(recyclerView, R.layout.background_image, recyclerView, false);
                ImageViewHolder2 imageViewHolder2 = new ImageViewHolder2(textureItem);
                ImageView imageView2 = (ImageView) textureItem.findViewById(R.id.lockimage);
                imageViewHolder2.preview = (ImageView) textureItem.findViewById(R.id.pip_tiny);
                return imageViewHolder2;
            case 3:
                // Type 3 inflates with a null parent, so layout params declared on the item's root
                // XML element are not applied.
                View cardItem = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_single_card, null);
                CardImageViewHolder cardImageViewHolder = new CardImageViewHolder(cardItem);
                ImageView imageView3 = (ImageView) cardItem.findViewById(R.id.lockimage);
                cardImageViewHolder.itemImage = (ImageView) cardItem.findViewById(R.id.itemImage);
                return cardImageViewHolder;
            case 4:
                View ratioItem = ViewInflater.inflate(recyclerView, R.layout.ratio_list_item, recyclerView, false);
                PosterViewHolder posterViewHolder = new PosterViewHolder(ratioItem);
                posterViewHolder.titleView = (TextView) ratioItem.findViewById(R.id.effect_img);
                posterViewHolder.cardView = (CardView) ratioItem.findViewById(R.id.card_view);
                return posterViewHolder;
            default:
                View bgItem = ViewInflater.inflate(recyclerView, R.layout.select_bg_list_item, recyclerView, false);
                SelectBgViewHolder selectBgViewHolder = new SelectBgViewHolder(bgItem);
                ImageView imageView4 = (ImageView) bgItem.findViewById(R.id.lockimage);
                selectBgViewHolder.bgImage = (ImageView) bgItem.findViewById(R.id.bg_img);
                return selectBgViewHolder;
        }
    }
}
