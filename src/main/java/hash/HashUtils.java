/*
 * Cuts a name at its last dot: "a.b.png" gives "a.b", while "key" and ".png" come back whole.
 */
package hash;

/**
 * Key of a saved poster: its gallery copy is "<key>.png" and its data folder is "<key>", so the
 * key of either name is the name without its extension.
 */
public class HashUtils {
    public static String hash(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
