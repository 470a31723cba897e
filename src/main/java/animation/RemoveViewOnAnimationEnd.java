/*
 * Animation listener that detaches a sticker view from its container when the hide animation
 * finishes; only the end callback does any work.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.sticker2.StickerDeleteClickListener;

/**
 * Removes a sticker from its parent once its hide animation ends: kind 1 the text sticker of a
 * StickerDeleteClickListener, any other kind the owner view itself (an image sticker).
 */
public final class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
    public final Object owner;
    public final ViewGroup parent;
    public final int kind;

    public RemoveViewOnAnimationEnd(Object owner, ViewGroup parent, int kind) {
        this.owner = owner;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view is looked up when the animation ends, not when the listener is built, so for
        // kind 1 it is whatever sticker the delete listener holds at that moment; an owner of the
        // wrong type for the kind fails with a ClassCastException.
        final View view = this.kind == 1 ? ((StickerDeleteClickListener) this.owner).sticker : (View) this.owner;
        // Posted, because a child must not be removed while the parent is drawing it.
        this.parent.post(() -> this.parent.removeView(view));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
