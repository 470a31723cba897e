// Stand-in for SimpleCropView (com.isseiaoki:simplecropview, not served by any registry): a result
// callback of CropImageView's background work, called on the UI thread.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
