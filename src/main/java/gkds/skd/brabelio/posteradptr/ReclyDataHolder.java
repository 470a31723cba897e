/*
 * Holds the image view of one RecyclerView row, looked up once by id so each bind can reuse it.
 */
package gkds.skd.brabelio.posteradptr;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

public class ReclyDataHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    public ReclyDataHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.usrimgvw);
    }
}
