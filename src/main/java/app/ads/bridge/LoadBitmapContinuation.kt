/*
 * Crops an ImageRequest's image from its uri, or else from its in-memory bitmap, and then resizes
 * the crop to the requested size. It then launches the save on another dispatcher in the given
 * scope. Every failure, including having no source at all, publishes a LoadResult with a null
 * bitmap and fourth field 1. If the scope is inactive on entry, nothing is published.
 */
package app.ads.bridge

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun ImageRequest.loadBitmap(data:CoroutineScope) {

    try {
        if (!data.isActive) return
        val uri = this.uri
        // When both a uri and a bitmap are set, the uri wins.
        val result = if (uri != null)
            ImageUtils.cropBitmapFromUri(
                this.context,
                uri,
                this.cropPoints,
                this.degreesRotated,
                this.orgWidth,
                this.orgHeight,
                this.fixAspectRatio,
                this.aspectRatioX,
                this.aspectRatioY,
                this.reqWidth,
                this.reqHeight,
                this.flipHorizontally,
                this.flipVertically,
            )
        else {
            val bitmap = this.bitmap
            if (bitmap != null) {
                ImageUtils.cropBitmap(
                    bitmap,
                    this.cropPoints,
                    this.degreesRotated,
                    this.fixAspectRatio,
                    this.aspectRatioX,
                    this.aspectRatioY,
                    this.flipHorizontally,
                    this.flipVertically,
                )
            } else {
                // With no uri and no bitmap, the error result carries no exception.
                publish(LoadResult(null, null, null, 1))
                return
            }
        }

        val res =
            ImageUtils.resizeBitmap(result.g as Bitmap, this.reqWidth, this.reqHeight, this.resizeOptions)

        val dispatcher: kotlin.coroutines.CoroutineContext = gd.f0_2.b
        // launch returns at once, so a failed save publishes its own error result.
        data.launch(dispatcher) {
            try {
                saveBitmap(res,result)
            } catch (e: Exception) {
                publish(LoadResult(null, null, e, 1))
            }
        }

    } catch (e: Exception) {
        // This catch covers only cropping and resizing, because exceptions inside the launched
        // coroutine are handled there.
        publish(LoadResult(null, null, e, 1))
    }
}
