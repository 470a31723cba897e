/*
 * A single callback lets a dragged sticker show or hide its selection border.
 */
package touch;

/**
 * A sticker that TouchHandler drags: it shows its selection border when touched.
 */
public interface TouchTarget {
    void setBorderVisibility(boolean visible);
}
