/*
 * Starts delayed transitions on a scene root. beginDelayedTransition records the root as pending,
 * pauses transitions already running on it and prepares a clone of the given or default
 * transition. It then hooks a SceneAttachListener to the root's attach-state and pre-draw events.
 * Running transitions are looked up per thread through getRunningTransitions. The default is a
 * sequential set of a VisibilityTransition, a ChangeBounds and another VisibilityTransition, built
 * once in the static block.
 */
package transition;

import android.view.ViewGroup;

import collection.CompactMap;

import app.util.ViewInflater;

import gkds.skd.brabelio.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import viewcompat.ViewStateCompat;

public abstract class TransitionManager {
    public static final DefaultTransitionSet sDefaultTransition;
    /**
     * Per thread, a weak reference to the map from scene root to its running transitions, so the
     * map can be collected and is rebuilt on demand.
     */
    public static final ThreadLocal sRunningTransitions = new ThreadLocal();
    /**
     * Roots whose transition has already begun; a root in this list makes further begin calls
     * return at once.
     */
    public static final ArrayList<ViewGroup> sPendingTransitions;

    static {
        DefaultTransitionSet transitionSet;
        sPendingTransitions = new ArrayList();
        sDefaultTransition = transitionSet = new DefaultTransitionSet();
        // false makes the children run one after another, in the order they are added below.
        transitionSet.playTogether = false;
        TransitionSet firstSet = sDefaultTransition;
        VisibilityTransition visibilityTransition = new VisibilityTransition(2);
        firstSet.addTransition(visibilityTransition);
        TransitionSet secondSet = sDefaultTransition;
        ChangeBounds changeBounds = new ChangeBounds();
        secondSet.addTransition(changeBounds);
        TransitionSet thirdSet = sDefaultTransition;
        VisibilityTransition secondVisibilityTransition = new VisibilityTransition(1);
        thirdSet.addTransition(secondVisibilityTransition);
    }

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        if (sPendingTransitions.contains(viewGroup)) return;
        // Roots that are not yet laid out get no transition and are not added as pending.
        if (!ViewStateCompat.isLaidOut(viewGroup)) return;
        sPendingTransitions.add(viewGroup);
        Transition chosenTransition = transition == null ? sDefaultTransition : transition;
        // Working on a clone leaves the shared default set and the caller's transition unchanged
        // by this run.
        Transition transitionCopy = chosenTransition.clone();
        ArrayList<Transition> arrayList = (ArrayList<Transition>) TransitionManager.getRunningTransitions().getOrDefault(viewGroup, null);
        int runningCount = arrayList != null ? arrayList.size() : 0;
        if (runningCount > 0) {
            for (Transition runningTransition : arrayList) {
                // Transitions already running on the same root are paused before the new one is
                // set up.
                runningTransition.pause(viewGroup);
            }
        }

        if (transitionCopy != null) {
            transitionCopy.setupTransition(viewGroup, true);
        }
        Object object = viewGroup.getTag(R.id.transition_current_scene);
        ViewInflater.assertNullObject(object);
        viewGroup.setTag(R.id.transition_current_scene, null);
        if (transitionCopy == null) return;
        SceneAttachListener sceneAttachListener = new SceneAttachListener();
        sceneAttachListener.transition = transitionCopy;
        sceneAttachListener.sceneRoot = viewGroup;
        // One listener object serves both registrations, so it hears of the root's detachment as
        // well as the next pre-draw pass.
        viewGroup.addOnAttachStateChangeListener(sceneAttachListener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(sceneAttachListener);
    }

    public static CompactMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) sRunningTransitions.get();
        CompactMap runningMap = weakReference != null ? (CompactMap) weakReference.get() : null;
        // A map that was collected or never set is replaced with a new one stored for this thread.
        if (runningMap != null) return runningMap;
        runningMap = new CompactMap();
        sRunningTransitions.set(new WeakReference<CompactMap>(runningMap));
        return runningMap;
    }
}
