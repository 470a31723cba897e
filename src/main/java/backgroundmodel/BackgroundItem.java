/*
 * Holder for one picture's file path, set at construction and mutable afterwards.
 */
package backgroundmodel;

/**
 * One background picture of a Template category row: the absolute path of its file.
 */
public final class BackgroundItem {
    public String path;

    public BackgroundItem(String path) {
        this.path = path;
    }
}
