/*
 * Single no-argument callback, ongetSticker, for listeners to implement.
 */
package gkds.skd.brabelio.classutils;

public interface StickrTuchIntrfc {

    void ongetSticker();

}
