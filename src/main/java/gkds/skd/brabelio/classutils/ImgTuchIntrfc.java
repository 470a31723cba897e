package gkds.skd.brabelio.classutils;

/**
 * this interface is used to load all bkg images
 * into grid view
 */
public interface ImgTuchIntrfc {

    /**
     * Reports the chosen image type together with two string values to the listener.
     */
    void ongetPosition(int imgtypename, String strngonextpostr, String strngtypebtim);


}
