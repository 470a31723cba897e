// Stand-in for Play In-App Update.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    /**
     * Only one of the real values is defined.
     */
    int UPDATE_AVAILABLE = 2;
}
