// Stand-in for Play In-App Update.
package com.google.android.play.core.install.model;

public @interface InstallErrorCode {
    /**
     * Only one of the real codes is defined.
     */
    int ERROR_API_NOT_AVAILABLE = -3;
}
