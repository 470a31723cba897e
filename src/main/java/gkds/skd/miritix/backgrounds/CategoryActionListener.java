/*
 * Marker interface with no methods; CategoryMoreClickListener casts it to
 * FragmentCategoryActionListener to reach the fragment.
 */
package gkds.skd.miritix.backgrounds;

public interface CategoryActionListener {
}
