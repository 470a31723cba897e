package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * File order of a listing; kind 4 (CreationsFragment, the owner) orders by modification time,
 * oldest first.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;
    public final Object owner;

    public FileComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
