/*
 * Holds the BackgroundFragment so that row click handlers can reach its backgroundListener through
 * the adapter.
 */
package gkds.skd.miritix.backgrounds;

public final class FragmentCategoryActionListener implements CategoryActionListener {
    public final BackgroundFragment fragment;

    public FragmentCategoryActionListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }
}
