/*
 * Captured state of one view for a transition: a map of property values plus the transitions that
 * targeted it. Two instances are equal when they refer to the same view object and hold equal
 * maps. hashCode combines the same two parts, so equal instances hash alike.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import text.PathUtils;

public final class TransitionValues {
    /**
     * Property values by key; toString reads the keys as Strings.
     */
    public final HashMap values = new HashMap();
    public final View view;
    public final ArrayList<Transition> targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    public final boolean equals(Object object) {
        boolean sameValues;
        boolean isTransitionValues = object instanceof TransitionValues;
        if (!isTransitionValues) return false;
        object = (TransitionValues)object;
        Object otherView = ((TransitionValues)object).view;
        View view = this.view;
        // The view is compared by identity, not by equals.
        if (view != otherView || !(sameValues = this.values.equals(object = ((TransitionValues)object).values))) return false;
        return true;
    }

    public final int hashCode() {
        // Example: a view hash of 2 and a map hash of 5 give 2 * 31 + 5 = 67.
        int viewHash = this.view.hashCode() * 31;
        HashMap hashMap = this.values;
        int valuesHash = hashMap.hashCode();
        return viewHash + valuesHash;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TransitionValues@");
        stringBuilder.append(Integer.toHexString(this.hashCode()));
        stringBuilder.append(":\n");
        String string = PathUtils.concat(PathUtils.builderOf(stringBuilder.toString(), "    view = ")
                .append(this.view).append("\n").toString(), "    values:");
        HashMap hashMap = this.values;
        for (String key : (Set<String>) hashMap.keySet()) {
            // Each entry is appended as an indented "key: value" line.
            string = string + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return string;
    }
}
