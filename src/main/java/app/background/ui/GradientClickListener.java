/*
 * Dispatches a click in the background chooser to an action on the owning background fragment,
 * selected by the code fixed at construction. Code 2 builds the color and gradient picker dialog.
 * It creates one mutable color list and hands that same instance to every listener it wires, so
 * each listener reads and writes shared state and drives a single GradientView preview. The list
 * is filled with its default values only after all listeners exist and before the dialog is shown.
 */
package app.background.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.editor.actions.ApplyDialogClickListener;
import app.editor.actions.OptionClickListener;
import app.poster.ui.LoadMoreClickListener;

import colorpicker.GradientColorChangeListener;

import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.views.GradientView;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

/**
 * Handles the click events of the {@link BackgroundFragment} UI.
 * Depending on the provided action flag, this class:
 * <ul>
 *     <li>Retries loading the categories</li>
 *     <li>Closes the sheet through the fragment's sheet host</li>
 *     <li>Opens the color / gradient picker dialog</li>
 *     <li>Notifies the background listener</li>
 * </ul>
 *
 * <p>The {@code action} integer decides what functionality will be executed.</p>
 */
public final class GradientClickListener implements View.OnClickListener {

    /**
     * Internal mode identifier indicating which click behavior should be performed.
     */
    public final int action;

    /**
     * Reference to the parent fragment for triggering reloads or passing callbacks.
     */
    public final BackgroundFragment fragment;

    /**
     * The fragment is held so that the click can reach its loaders, views and listener when it
     * happens.
     */
    public GradientClickListener(BackgroundFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BackgroundFragment fragment = this.fragment;
        // Action codes: 0 reloads categories, 1 closes the sheet, 2 opens the gradient picker, 3
        // calls the listener's hideLoading, and anything else opens the search (showLoading).
        switch (action) {
            case 0:
                // Reloads the categories, passing false as the flag.
                fragment.loadCategories(false);
                return;
            case 1:
                fragment.prefsHelper.hideKeyboardAndCollapseSheet();
                return;
            case 2:
                // A new dialog is built on each click, so no picker state carries over from an
                // earlier opening. The transparent window background leaves only the layout's own
                // shape visible.
                final Dialog dialog = new Dialog(fragment.context, R.style.Theme_MaterialComponents_DayNight_Dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_color_picker);

                // Shared by all the picker's listeners. Index 0 holds the first color, index 1 the
                // second, and index 2 starts at 0.
                final ArrayList colorList = new ArrayList();

                final ColorSeekBar colorBar = dialog.findViewById(R.id.color_seek_bar);
                final GradientView previewView = dialog.findViewById(R.id.gradientView);
                previewView.setGradient(true);
                final View applyButton = dialog.findViewById(R.id.btn_ok);
                final CardView colorPrimary = dialog.findViewById(R.id.cv_color1);
                final CardView containerA = dialog.findViewById(R.id.cv_gradient_fun);
                final CardView colorSecondary = dialog.findViewById(R.id.cv_color2);
                final TextView labelPrimary = dialog.findViewById(R.id.tv_color1);
                final TextView labelSecondary = dialog.findViewById(R.id.tv_color2);
                final LinearLayout boxDirectional = dialog.findViewById(R.id.ll_linear);
                final LinearLayout boxRadial = dialog.findViewById(R.id.ll_radial);
                final SeekBar seekRadial = dialog.findViewById(R.id.sb_radial_size);
                final ImageView swapColorsBtn = dialog.findViewById(R.id.iv_exchange_color);
                final LinearLayout optVertical = dialog.findViewById(R.id.iv_vertical);
                final LinearLayout optHorizontal = dialog.findViewById(R.id.iv_horizontal);
                final LinearLayout optLeftDiag = dialog.findViewById(R.id.iv_diagonal_left);
                final LinearLayout optRightDiag = dialog.findViewById(R.id.iv_diagonal_right);
                final ShapeableImageView closeIcon = dialog.findViewById(R.id.iv_close);
                final CheckBox gradientToggle = dialog.findViewById(R.id.cb_gradient);
                final RadioGroup typeSelector = dialog.findViewById(R.id.rg_gradient_type);

                swapColorsBtn.setOnClickListener(new OptionClickListener(colorList, colorPrimary, colorSecondary, previewView, 1));
                // Vertical is the orientation shown as selected before any option is clicked.
                optVertical.setSelected(true);
                // Each orientation listener receives its own option first and the other three
                // after it, so a click selects that option and clears the rest. The final code
                // picks the rotation.
                optVertical.setOnClickListener(new GradientOrientationListener(previewView, optVertical, optHorizontal, optLeftDiag, optRightDiag, 0));
                optHorizontal.setOnClickListener(new GradientOrientationListener(previewView, optHorizontal, optVertical, optLeftDiag, optRightDiag, 1));
                optLeftDiag.setOnClickListener(new GradientOrientationListener(previewView, optLeftDiag, optHorizontal, optVertical, optRightDiag, 2));
                optRightDiag.setOnClickListener(new GradientOrientationListener(previewView, optRightDiag, optLeftDiag, optHorizontal, optVertical, 3));
                seekRadial.setOnSeekBarChangeListener(new RadialSizeListener(previewView));
                // The layout passed last, optVertical, is the option that gets clicked when the
                // directional type is chosen again.
                typeSelector.setOnCheckedChangeListener(new GradientTypeListener(boxDirectional, boxRadial, previewView, colorList, seekRadial, optVertical));
                // These are the seek bar's ten seed colors. Index 0 and index 5 become the default
                // first and second swatch colors below.
                int[] colorSet = {0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF, 0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF, 0xFF000000};
                colorBar.setColorSeeds(colorSet);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                applyButton.setOnClickListener(new ApplyDialogClickListener(fragment, previewView, dialog));
                closeIcon.setOnClickListener(new LoadMoreClickListener(5, dialog));
                // Registered before the list is filled, but it fires on layout, which happens
                // after the show call below. By then the list holds its three entries.
                previewView.getViewTreeObserver().addOnGlobalLayoutListener(new GradientLayoutListener(previewView, colorList));
                // The defaults are added only now, after every listener has the list, so all of
                // them see the same populated instance.
                colorList.add(colorSet[0]);
                colorList.add(colorSet[5]);
                colorList.add(0);
                colorPrimary.setCardBackgroundColor(colorSet[0]);
                colorSecondary.setCardBackgroundColor(colorSet[5]);
                // The two swatch listeners get the labels in opposite order. Clicking the first
                // swatch clears the icon from the second label, puts the edit icon on the first
                // label and loads color 0 into the seek bar. The second swatch does the reverse
                // with color 1.
                colorPrimary.setOnClickListener(new ColorSwatchClickListener(fragment, labelSecondary, labelPrimary, colorBar, colorList, 0));
                colorSecondary.setOnClickListener(new ColorSwatchClickListener(fragment, labelPrimary, labelSecondary, colorBar, colorList, 1));
                // The toggle shows or hides the second swatch, the swap button and the
                // gradient-function card. It clicks the first swatch when the gradient is turned
                // off.
                gradientToggle.setOnCheckedChangeListener(new GradientToggleListener(colorSecondary, swapColorsBtn, containerA, colorList, colorSet, previewView, colorPrimary));
                // Seek bar changes are routed with the toggle and both swatches, so that the
                // listener can update the swatch and list entry being edited.
                colorBar.setOnColorChangeListener(new GradientColorChangeListener(fragment, gradientToggle, colorPrimary, colorList, colorSecondary, previewView));
                dialog.show();
                // Styling is applied after the dialog is shown, to the window it is displayed in.
                utils.WindowStyler.apply(dialog.getWindow());

                return;

            case 3:
                fragment.backgroundListener.hideLoading();
                return;
            default:
                fragment.backgroundListener.showLoading();
        }
    }
}
