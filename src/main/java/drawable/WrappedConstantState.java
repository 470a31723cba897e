/*
 * Lets a shared Drawable.ConstantState produce wrapped drawables. Each newDrawable overload builds
 * an empty WrappedDrawable, asks the base state for a fresh drawable using the same arguments,
 * stores it as the wrapper's delegate and points the new drawable's callback at the wrapper's
 * callback field. Theme and configuration queries are passed straight to the base state.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    /**
     * Must not be null, because every method calls into it without a check.
     */
    public final Drawable.ConstantState base;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.base = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.base.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The wrapper starts with no drawable, and its delegate is assigned only after the base
        // has built one.
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable();
        wrappedDrawable.delegate = newDrawable;
        // Sends the inner drawable's invalidate and schedule requests to the wrapper's callback
        // rather than leaving them unset.
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable(resources);
        wrappedDrawable.delegate = newDrawable;
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable(resources, theme);
        wrappedDrawable.delegate = newDrawable;
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }
}
