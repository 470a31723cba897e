/*
 * Feeds a ratio picker list in one of three layouts chosen by ratioType: 0 landscape, 1 portrait,
 * anything else square. onCreateViewHolder inflates the layout and builds the matching holder.
 * onBindViewHolder casts back to that same holder type, writes the label, loads a rounded preview
 * through Glide and attaches a click listener carrying the row position. Both methods switch on
 * the same final ratioType and ignore the view type argument, so every holder this adapter creates
 * is the class its bind expects. Each label is also passed to the activity's cropToRatio to get
 * the preview bitmap.
 */
package app.poster.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import app.util.ViewInflater;

public final class RatioAdapter extends RecyclerView.Adapter {
   /**
    * Fixed at construction; it selects the layout, holder class, placeholder and click listener
    * together.
    */
   public final int ratioType;
   public final SelectRatio_activity activity;
   /**
    * A raw list of label strings; each entry is cast to String when bound, so any other element
    * type fails there.
    */
   public final ArrayList ratios;

   public RatioAdapter(SelectRatio_activity activity2, ArrayList arrayList, int i) {
      super();
      this.ratioType = i;
      this.activity = activity2;
      this.ratios = arrayList;
   }

   @Override
   public final int getItemCount() {
      ArrayList arrayList = this.ratios;
      // All three branches return the list size, so the count does not depend on ratioType.
      switch (this.ratioType) {
         case 0:
            return arrayList.size();
         case 1:
            return arrayList.size();
         default:
            return arrayList.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
      SquareRatioClickListener squareRatioClickListener;
      RatioItemClickListener ratioItemClickListener;
      LandRatioClickListener landRatioClickListener;
      ArrayList arrayList = this.ratios;
      int type = this.ratioType;
      SelectRatio_activity selectRatio_activity = this.activity;
      switch (type) {
         case 0:
            LandRatioHolder landRatioHolder = (LandRatioHolder) baseViewHolder;
            // Spaces become line breaks, so a label like "A B" shows as two lines.
            landRatioHolder.label.setText(((String) arrayList.get(i)).replace(" ", "\n"));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(selectRatio_activity).asBitmap().load(selectRatio_activity.cropToRatio((String) arrayList.get(i))).placeholder(R.drawable._4_3)).override(270, (270 * selectRatio_activity.cropToRatio((String) arrayList.get(i)).getHeight()) / selectRatio_activity.cropToRatio((String) arrayList.get(i)).getWidth())).transform(new CenterCrop(), new RoundedCorners(5))).into(landRatioHolder.preview);
            // The listener keeps the bind-time position i. Landscape rows use
            // LandRatioClickListener, portrait rows RatioItemClickListener and square rows
            // SquareRatioClickListener.
            landRatioClickListener = new LandRatioClickListener(this, i);
            landRatioHolder.container.setOnClickListener(landRatioClickListener);
            return;
         case 1:
            PortraitRatioHolder portraitRatioHolder = (PortraitRatioHolder) baseViewHolder;
            portraitRatioHolder.label.setText(((String) arrayList.get(i)).replace(" ", "\n"));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(selectRatio_activity).asBitmap().load(selectRatio_activity.cropToRatio((String) arrayList.get(i))).placeholder(R.drawable._9_16)).override(270, (270 * selectRatio_activity.cropToRatio((String) arrayList.get(i)).getHeight()) / selectRatio_activity.cropToRatio((String) arrayList.get(i)).getWidth())).transform(new CenterCrop(), new RoundedCorners(5))).into(portraitRatioHolder.preview);
            ratioItemClickListener = new RatioItemClickListener(this, i);
            portraitRatioHolder.container.setOnClickListener(ratioItemClickListener);
            return;
         default:
            SquareRatioHolder squareRatioHolder = (SquareRatioHolder) baseViewHolder;
            squareRatioHolder.label.setText(((String) arrayList.get(i)).replace(" ", "\n"));

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(selectRatio_activity).asBitmap().load(selectRatio_activity.cropToRatio((String) arrayList.get(i))).placeholder(R.drawable._1_1)).override(270, (270 * selectRatio_activity.cropToRatio((String) arrayList.get(i)).getHeight()) / selectRatio_activity.cropToRatio((String) arrayList.get(i)).getWidth())).transform(new CenterCrop(), new RoundedCorners(5))).into(squareRatioHolder.preview);
            squareRatioClickListener = new SquareRatioClickListener(this, i);
            squareRatioHolder.container.setOnClickListener(squareRatioClickListener);
            return;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
      int type = this.ratioType;
      // All three item layouts expose the same ids code_item_btn, main_layout and ratioimg, so
      // only the layout and holder class differ per branch.
      switch (type) {
         case 0:
            View viewInflate = ViewInflater.inflate(recyclerView, R.layout.ratio_land_item, recyclerView, false);
            LandRatioHolder landRatioHolder = new LandRatioHolder(viewInflate);
            landRatioHolder.label = (TextView) viewInflate.findViewById(R.id.code_item_btn);
            landRatioHolder.container = (RelativeLayout) viewInflate.findViewById(R.id.main_layout);
            landRatioHolder.preview = (ImageView) viewInflate.findViewById(R.id.ratioimg);
            return landRatioHolder;
         case 1:
            View viewInflate2 = ViewInflater.inflate(recyclerView, R.layout.ratio_port_item, recyclerView, false);
            PortraitRatioHolder portraitRatioHolder = new PortraitRatioHolder(viewInflate2);
            portraitRatioHolder.label = (TextView) viewInflate2.findViewById(R.id.code_item_btn);
            portraitRatioHolder.container = (RelativeLayout) viewInflate2.findViewById(R.id.main_layout);
            portraitRatioHolder.preview = (ImageView) viewInflate2.findViewById(R.id.ratioimg);
            return portraitRatioHolder;
         default:
            View viewInflate3 = ViewInflater.inflate(recyclerView, R.layout.ratio_square_item, recyclerView, false);
            SquareRatioHolder squareRatioHolder = new SquareRatioHolder(viewInflate3);
            squareRatioHolder.label = (TextView) viewInflate3.findViewById(R.id.code_item_btn);
            squareRatioHolder.container = (RelativeLayout) viewInflate3.findViewById(R.id.main_layout);
            squareRatioHolder.preview = (ImageView) viewInflate3.findViewById(R.id.ratioimg);
            return squareRatioHolder;
      }
   }
}
