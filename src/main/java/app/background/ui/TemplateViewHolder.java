package app.background.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import gkds.skd.miritix.views.StateImageView;
import gkds.skd.brabelio.R;

import u1.l1_2;

/**
 * Field names differ from the view ids they hold; the id in each lookup decides which view a field
 * refers to.
 */
public final class TemplateViewHolder extends l1_2 {
    public final StateImageView credit;
    public final TextView cropImage;
    public final CardView name;
    public final ImageView more;

    public TemplateViewHolder(View view) {
        // The super call comes first; findViewById returns null for an id missing from the
        // inflated layout.
        super(view);
        this.credit = (StateImageView) view.findViewById(R.id.ivTemplateThumbnail);
        this.cropImage = (TextView) view.findViewById(R.id.tvTemplateName);
        this.name = (CardView) view.findViewById(R.id.ll_more);
        this.more = (ImageView) view.findViewById(R.id.iv_premium);
    }
}
