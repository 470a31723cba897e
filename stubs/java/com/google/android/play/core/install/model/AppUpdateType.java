// Stand-in for Play In-App Update (com.google.android.play:app-update is left out: no store here).
package com.google.android.play.core.install.model;

/**
 * Lacks the real FLEXIBLE type.
 */
public @interface AppUpdateType {
    int IMMEDIATE = 1;
}
