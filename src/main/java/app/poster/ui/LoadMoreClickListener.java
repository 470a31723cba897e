/*
 * One listener class shared by many screens; kind selects the target's real type, which is
 * recovered by casting. The "more" kinds do no navigation of their own. They read the row listener
 * already attached to the target adapter, rebuild the category listener that row would use, and
 * run its onClick with the same view.
 */
package app.poster.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.miritix.stickers.CategoryStickerListener;
import app.miritix.stickers.StickerDataAdapter;
import app.poster.background.ActionClickListener2;

import gkds.skd.miritix.backgrounds.BackgroundThumbAdapter;
import gkds.skd.miritix.backgrounds.CategoryItemClickListener;
import gkds.skd.miritix.backgrounds.CategoryMoreClickListener;
import gkds.skd.miritix.fontfamily.FontClickEvent;
import gkds.skd.miritix.fontfamily.FontFamilyDataAdapter;

import miritix.shapes.SeeMoreClickListener;
import miritix.shapes.ShapeCategoryAdapter2;
import miritix.shapes.ShapeCategoryItemListener;

/**
 * Back buttons and the "more" tiles of several lists; kind picks the target's type. 0 (SelectBG),
 * 1 (SelectRatio) and 11 (CreationBoth) go back, 5 closes the gradient dialog, and the "more" tile
 * of a category's preview row opens the whole category: 6 backgrounds, 7 fonts, 9 shapes, 10
 * stickers.
 */
public final class LoadMoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoadMoreClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The gradient dialog is only dismissed; no result is passed back.
            case 5:
                ((Dialog) this.target).dismiss();
                return;
            case 6: {
                // The adapter's listener must be a CategoryItemClickListener; its adapter and
                // category feed the same open-category listener the row itself would build.
                CategoryItemClickListener row = (CategoryItemClickListener) ((BackgroundThumbAdapter) this.target).listener;
                new CategoryMoreClickListener(row.adapter, row.category).onClick(view);
                return;
            }
            case 7: {
                FontClickEvent row = (FontClickEvent) ((FontFamilyDataAdapter) this.target).listener;
                // Fonts reuse ActionClickListener2 with kind 2, built from the row's callback and
                // font data.
                new ActionClickListener2(row.callback, 2, row.fontData).onClick(view);
                return;
            }
            case 9: {
                ShapeCategoryItemListener row = (ShapeCategoryItemListener) ((ShapeCategoryAdapter2) this.target).listener;
                new SeeMoreClickListener(row.adapter, row.category).onClick(view);
                return;
            }
            case 10: {
                CategoryStickerListener row = (CategoryStickerListener) ((StickerDataAdapter) this.target).listener;
                new app.miritix.stickers.CategoryMoreClickListener(row.adapter, row.category).onClick(view);
                return;
            }
            // Every kind not listed above, not only 0, 1 and 11, lands here, so the target must
            // then be an Activity or the cast fails.
            default:
                ((Activity) this.target).onBackPressed();
                return;
        }
    }
}
