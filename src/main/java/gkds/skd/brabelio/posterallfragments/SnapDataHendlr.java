/*
 * Callback receiving a tapped grid position and the fragment's category index.
 */
package gkds.skd.brabelio.posterallfragments;

public interface SnapDataHendlr {
    void onSnapFilter(int position, int s);
}
