package fileio;

import java.io.File;

/**
 * Empties a folder: everything inside it is deleted, the folder itself stays.
 */
public final class DirectoryCleaner {

    public static void clean(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clean(child);
            }
            child.delete();
        }
    }
}
