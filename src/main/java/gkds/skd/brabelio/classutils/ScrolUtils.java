/*
 * Scroller with a fixed duration. Both startScroll overloads pass 800 milliseconds to the
 * superclass and ignore any duration the caller gives, so every scroll takes the same time
 * whatever its distance.
 */
package gkds.skd.brabelio.classutils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrolUtils extends Scroller {

    private int scrldurval = 800;


    public ScrolUtils(Context context) {
        super(context);
    }

    public ScrolUtils(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrldurval);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrldurval);
    }
}
