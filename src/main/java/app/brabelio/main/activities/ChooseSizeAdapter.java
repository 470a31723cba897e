/*
 * RecyclerView adapter that shows one tile for each entry in sizes. To bind a position it draws a
 * rounded-rectangle bitmap at the entry's own width and height. It tints that bitmap with the
 * accent colour when the position equals selectedIndex and with the dialog background otherwise.
 * It then puts a slightly shrunk copy into a second image view and loads the entry's drawable,
 * found by resource name, into the thumbnail through Glide. selectedIndex is only read during
 * binding, so whoever changes it must notify the adapter before the tint moves.
 */
package app.brabelio.main.activities;

import app.util.ViewInflater;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public final class ChooseSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose items must be ChooseSizeActivity.ChooseSize, because onBindViewHolder casts
     * each one and any other type throws ClassCastException.
     */
    public final ArrayList  sizes;
    public final ChooseSizeActivity activity;
    public int pendingIndex;
    /**
     * Position drawn with the accent tint; it starts at 0, so the first size looks selected until
     * this changes.
     */
    public int selectedIndex;
    public final Context context;
    public final Resources resources;


    public ChooseSizeAdapter(ChooseSizeActivity activity,Context context, ArrayList  sizes) {
        this.activity = activity;
        this.pendingIndex = 0;
        this.selectedIndex = 0;
        this.context = context;
        this.sizes = sizes;
        this.resources = this.context.getResources();
    }


    @Override
    public final int getItemCount() {
        return this.sizes.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is ignored.
        View inflate = ViewInflater.inflate(parent, (int) R.layout.item_choose_template, parent, false);
        return new BackgroundViewHolder(inflate);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        float cornerRadius;

        BackgroundViewHolder holder2 = (BackgroundViewHolder) holder;
        ArrayList arrayList = sizes;
        ChooseSizeActivity.ChooseSize backgroundModel = (ChooseSizeActivity.ChooseSize) arrayList.get(position);
        // The bitmap is allocated at the entry's full pixel size, so a 1080 by 1080 entry costs
        // about 4.7 MB (1080*1080*4 bytes) on each bind.
        Bitmap bitmap = Bitmap.createBitmap(backgroundModel.getWidth(), backgroundModel.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // The corner radius follows the width: widths up to 500 get 30 px corners and wider
        // entries get 80 px.
        if (backgroundModel.getWidth() <= 500) {
            cornerRadius = 30.0f;
        } else {
            cornerRadius = 80.0f;
        }
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // Redrawing the bitmap onto itself with SRC_IN keeps colour only where the rounded shape
        // already has alpha, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        holder2.backgroundImage.setImageBitmap(bitmap);
        // The colour filter tints the opaque rounded shape, and that tint is what makes the
        // selected tile stand out.
        if (position == this.selectedIndex) {
            holder2.backgroundImage.setColorFilter(this.activity.getResources().getColor(R.color.color_accent));
        } else {
            holder2.backgroundImage.setColorFilter(this.activity.getResources().getColor(R.color.dialog_bg));
        }


        Bitmap sizeChange;
        // set and add are the amounts taken off width and height. Landscape gets 5 and 15, square
        // gets 5 and 5, and portrait keeps 15 and 5. For example, 1080x1920 is portrait and
        // becomes 1065x1915.
        int set = 15;
        int add = 5;

        if (backgroundModel.getWidth() > backgroundModel.getHeight()) {
            set = 5;
            add = 15;
        } else if (backgroundModel.getWidth() >= backgroundModel.getHeight()) {
            set = 5;
        }

        // The width must be above set and the height above add, because createScaledBitmap throws
        // for a size of zero or less.
        sizeChange = Bitmap.createScaledBitmap(bitmap,backgroundModel.getWidth()-set,backgroundModel.getHeight()-add,false);



        holder2.backgroundFixImage.setColorFilter(this.activity.getResources().getColor(R.color.dialog_bg));
        holder2.backgroundFixImage.setImageBitmap(sizeChange);

        holder2.thumbnail.setColorFilter(this.activity.getResources().getColor(R.color.color_shimmer));


        // getIdentifier looks up the drawable named by getImage and returns 0 when no such
        // drawable exists; override(50) decodes the thumbnail at 50 pixels.
        int identifier = this.resources.getIdentifier(backgroundModel.getImage(), "drawable", this.context.getPackageName());
        Glide.with(this.context).load(identifier).override(50).into(holder2.thumbnail);
    }
}
