/*
 * Counts down a TransitionSet's running children. The first child to start reports the set as
 * started, and the last child to end reports it as ended and resets the started flag.
 */
package transition;

public final class TransitionSetListener
extends TransitionListenerAdapter {
    public TransitionSet transitionSet;

    public TransitionSetListener() {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        // Example: with three children, the ends bring pendingCount to 2, 1, then 0, and only the
        // third notifies the set.
        int remaining = transitionSet.pendingCount - 1;
        transitionSet.pendingCount = remaining;
        if (remaining == 0) {
            transitionSet.started = false;
            transitionSet.notifyEnd();
        }
        // Detaching means a later run of the child does not decrement this set again.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        if (transitionSet.started) return;
        transitionSet.notifyStart();
        transitionSet.started = true;
    }
}
