/*
 * Composite transition that runs its child transitions either together or one after another.
 * Setters for start delay, interpolator, epicenter callback, path motion and the changed mark push
 * the value to the current children. The last four also set a bit in changeFlags, so addTransition
 * applies them to children added later. Capture calls reach only children that accept the view,
 * and createAnimators lengthens child durations by the set's duration. start coordinates the
 * children through a TransitionSetListener that counts them down and, in sequence mode, through
 * AdvanceListeners that chain each child to the next.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.play_billing.m0_2;

import holder.SingletonHolder;

import java.util.ArrayList;

import text.PathUtils;

import values.ValuesMap;

public class TransitionSet
extends Transition {
    /**
     * Children not yet ended in the current run; set by start and decremented by
     * TransitionSetListener.
     */
    public int pendingCount;
    public ArrayList<Transition> transitions = new ArrayList();
    /**
     * true starts every child at once; false runs them in list order.
     */
    public boolean playTogether = true;
    /**
     * Makes the set report its start only once, however many children start.
     */
    public boolean started = false;
    // bit set of properties applied to the set that new children inherit
    public int changeFlags = 0;

    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long startDelay = this.startDelay;
        // A negative delay is not passed on, so the child keeps its own; a set delay of 100 is
        // copied to the child as 100.
        if (startDelay >= 0L) {
            transition.setStartDelay(startDelay);
        }
        // Bits: 1 interpolator, 2 changed mark, 4 epicenter callback, 8 path motion. Example:
        // after setInterpolator and setPathMotion the flags are 9, so a new child receives both.
        int flags = this.changeFlags;
        if ((flags & 1) != 0) {
            TimeInterpolator timeInterpolator = this.interpolator;
            transition.setInterpolator(timeInterpolator);
        }
        if ((flags & 2) != 0) {
            transition.markChanged();
        }
        if ((flags & 4) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
        if ((flags & 8) != 0) {
            m0_2 pathMotion = this.pathMotion;
            transition.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addListener(TransitionListener transitionListener) {
        super.addListener(transitionListener);
    }

    @Override
    public final void addTarget(View view) {
        // The view is added to every child as well as to the set's own target list, and
        // removeTarget undoes both.
        int index = 0;
        while (index < this.transitions.size()) {
            Transition transition = this.transitions.get(index);
            transition.addTarget(view);
            ++index;
        }
        ArrayList<View> arrayList = this.targets;
        arrayList.add(view);
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.cancel();
            ++index;
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Only children that accept the view capture its start values, and each child that does is
        // recorded in targetedTransitions.
        if (this.isValidTarget(view)) {
            for (Transition transition : this.transitions) {
                View targetView = transitionValues.view;
                boolean isValid = transition.isValidTarget(targetView);
                if (!isValid) continue;
                transition.captureStartValues(transitionValues);
                ArrayList<Transition> arrayList = transitionValues.targetedTransitions;
                arrayList.add(transition);
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike the start and end captures, this calls every child without a target check.
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.captureValues(transitionValues);
            ++index;
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Same filtering as captureStartValues, applied to the end state.
        if (this.isValidTarget(view)) {
            for (Transition transition : this.transitions) {
                View targetView = transitionValues.view;
                boolean isValid = transition.isValidTarget(targetView);
                if (!isValid) continue;
                transition.captureEndValues(transitionValues);
                ArrayList<Transition> arrayList = transitionValues.targetedTransitions;
                arrayList.add(transition);
            }
        }
    }

    @Override
    public final Transition clone() {
        TransitionSet transitionSet = (TransitionSet)super.clone();
        // The copy gets its own list of cloned children whose parent is the copy, so running the
        // clone leaves the original's children untouched.
        transitionSet.transitions = new ArrayList();
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index).clone();
            ArrayList<Transition> arrayList = transitionSet.transitions;
            arrayList.add(transition);
            transition.parent = transitionSet;
            ++index;
        }
        return transitionSet;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, ValuesMap startValues, ValuesMap endValues, ArrayList<TransitionValues> arrayList, ArrayList<TransitionValues> arrayList2) {
        long duration = this.duration;
        int size = this.transitions.size();
        for (int index = 0; index < size; ++index) {
            Transition transition = this.transitions.get(index);
            // when played in sequence only the first child is offset
            if (duration > 0L && (this.playTogether || index == 0)) {
                long childDuration = transition.duration;
                if (childDuration > 0L) {
                    // Example: a set duration of 300 and a child duration of 200 give the child
                    // 500; a child with 0 gets 300.
                    transition.setDuration(childDuration + duration);
                } else {
                    transition.setDuration(duration);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, arrayList, arrayList2);
        }
    }

    @Override
    public final void pause(View view) {
        super.pause(view);
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.pause(view);
            ++index;
        }
    }

    @Override
    public final void removeListener(TransitionListener transitionListener) {
        super.removeListener(transitionListener);
    }

    @Override
    public final void removeTarget(View view) {
        int index = 0;
        while (index < this.transitions.size()) {
            Transition transition = this.transitions.get(index);
            transition.removeTarget(view);
            ++index;
        }
        ArrayList<View> arrayList = this.targets;
        arrayList.remove(view);
    }

    @Override
    public final void resume(ViewGroup viewGroup) {
        super.resume(viewGroup);
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.resume(viewGroup);
            ++index;
        }
    }

    @Override
    public final void start() {
        ArrayList<Transition> arrayList = this.transitions;
        // With no children the set reports both start and end at once, so listeners still see a
        // complete run.
        if (arrayList.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
            return;
        }
        TransitionSetListener transitionSetListener = new TransitionSetListener();
        transitionSetListener.transitionSet = this;
        for (Transition transition : this.transitions) {
            transition.addListener(transitionSetListener);
        }
        // pendingCount is set before any child starts, since a child that ends at once decrements
        // it.
        this.pendingCount = this.transitions.size();
        if (!this.playTogether) {
            // chain each child to start when the previous one ends
            for (int index = 1; index < this.transitions.size(); ++index) {
                Transition previous = this.transitions.get(index - 1);
                Transition next = this.transitions.get(index);
                AdvanceListener advanceListener = new AdvanceListener(this, 2, next);
                previous.addListener(advanceListener);
            }
            Transition first = this.transitions.get(0);
            if (first == null) return;
            // Only the first child starts here; the others start through the chained listeners.
            first.start();
            return;
        }
        for (Transition transition : this.transitions) {
            transition.start();
        }
    }

    @Override
    public final void setDuration(long duration) {
        // Only stored on the set; the children receive it in createAnimators.
        this.duration = duration;
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Unlike the other setters, this sets no flag; addTransition reads startDelay directly.
        this.startDelay = startDelay;
        if (startDelay >= 0L) {
            ArrayList<Transition> arrayList = this.transitions;
            if (arrayList != null) {
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Transition transition = this.transitions.get(index);
                    transition.setStartDelay(startDelay);
                    ++index;
                }
            }
        }
    }

    @Override
    public final void setPathMotion(m0_2 pathMotion) {
        this.pathMotion = pathMotion;
        int flags = this.changeFlags;
        flags |= 8;
        this.changeFlags = flags;
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.setPathMotion(pathMotion);
            ++index;
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        int flags = this.changeFlags;
        flags |= 1;
        this.changeFlags = flags;
        ArrayList<Transition> arrayList = this.transitions;
        if (arrayList != null) {
            int index = 0;
            for (int size = arrayList.size(); index < size; ++index) {
                Transition transition = this.transitions.get(index);
                transition.setInterpolator(timeInterpolator);
            }
        }
        // The set's own interpolator is stored after the children are updated; addTransition reads
        // it when bit 1 is set.
        this.interpolator = timeInterpolator;
    }

    @Override
    public final void setEpicenterCallback(SingletonHolder singletonHolder) {
        super.setEpicenterCallback(singletonHolder);
        int flags = this.changeFlags;
        this.changeFlags = flags |= 4;
        if (this.transitions == null) return;
        for (int index = 0; index < this.transitions.size(); ++index) {
            Transition transition = this.transitions.get(index);
            transition.setEpicenterCallback(singletonHolder);
        }
    }

    @Override
    public final String toStringIndented(String indent) {
        // Each child is appended on a new line, indented two more spaces than the set, so nested
        // sets print as a tree.
        String string = super.toStringIndented(indent);
        for (int index = 0; index < this.transitions.size(); ++index) {
            StringBuilder stringBuilder = PathUtils.builderOf(string, "\n");
            Transition transition = this.transitions.get(index);
            stringBuilder.append(transition.toStringIndented(indent + "  "));
            string = stringBuilder.toString();
        }
        return string;
    }

    @Override
    public final void markChanged() {
        int flags = this.changeFlags;
        // Bit 2 makes children added later be marked changed too.
        this.changeFlags = flags |= 2;
        int size = this.transitions.size();
        int index = 0;
        while (index < size) {
            Transition transition = this.transitions.get(index);
            transition.markChanged();
            ++index;
        }
    }

    public TransitionSet() {
    }
}
