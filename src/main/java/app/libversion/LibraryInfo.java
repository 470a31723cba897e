/*
 * Builds a one-line text description of library versions. It combines a fixed prefix, computed
 * once from an initial set of LibraryVersion entries, with the entries currently held in a Set
 * owned by a TaggedHolder, which it reads while holding that set's lock.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryInfo {
    public final String description;
    public final TaggedHolder source;

    public LibraryInfo(Set set, TaggedHolder source) {
        this.description = LibraryInfo.formatLibraries(set);
        this.source = source;
    }

    /**
     * Joins entries as name/version, separated by single spaces, in the set's iteration order. For
     * example, {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String formatLibraries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while(it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if(it.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public final String describe() {
        TaggedHolder holder = this.source;
        Set libraries;
        synchronized ((Set) holder.payload) {
            libraries = Collections.unmodifiableSet((Set) holder.payload);
        }
        // With no live entries the fixed prefix is returned alone, so no trailing space is added.
        boolean empty = libraries.isEmpty();
        String description = this.description;
        if(empty) {
            return description;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(description);
        sb.append(" ");
        sb.append(LibraryInfo.formatLibraries(holder.getSnapshot()));
        return sb.toString();
    }
}
