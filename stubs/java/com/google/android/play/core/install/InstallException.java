// Stand-in for Play In-App Update: the error an update request fails with.
package com.google.android.play.core.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class InstallException extends ApiException {
    public InstallException(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
