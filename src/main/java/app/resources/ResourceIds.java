/*
 * Keeps a shared one-element array of attribute resource ids as a static constant.
 */
package app.resources;

public abstract class ResourceIds {
    // Attribute resource ids.
    public static final int[] attrIds = new int[]{
            2130969825
    };
}
