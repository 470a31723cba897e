/*
 * Immutable holder for the application context and two clocks; BackendRegistry copies all three
 * into each BackendContext it creates.
 */
package app.backend;

import android.content.Context;

import time.Clock;

public final class BackendInitData {
    public final Context applicationContext;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public BackendInitData(Context applicationContext, Clock uptimeClock, Clock wallClock) {
        this.applicationContext = applicationContext;
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
    }
}
