/*
 * Click handler that selects the first plan layout and clears the second, mirroring
 * PlanDeselectListener. Because it writes both states, exactly one of the pair stays selected
 * whichever was chosen before.
 */
package app.premium.billing;

import android.view.View;
import android.widget.LinearLayout;

public final class PlanSelectListener implements View.OnClickListener {
    public final LinearLayout planOneLayout;
    public final LinearLayout planTwoLayout;

    public PlanSelectListener(LinearLayout planOneLayout, LinearLayout planTwoLayout) {
        this.planOneLayout = planOneLayout;
        this.planTwoLayout = planTwoLayout;
    }

    @Override
    public void onClick(View v) {
        planOneLayout.setSelected(true);
        planTwoLayout.setSelected(false);
    }
}
