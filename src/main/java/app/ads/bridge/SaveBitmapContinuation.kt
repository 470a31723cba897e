/*
 * Writes the bitmap to a uri using the request's format, compression and sample size, then
 * publishes it with result.d as rotation.
 */
package app.ads.bridge

import android.graphics.Bitmap
import com.google.android.gms.internal.ads.fn0

suspend fun ImageRequest.saveBitmap(bitmap:Bitmap, result:fn0) {
    val context = this.context
    val uri= ImageUtils.writeBitmapToUri(context, bitmap, this.format, this.compress, this.sampleSize)
    val rotation = result.d
    val loadResult = LoadResult(bitmap,uri, null, rotation)
    this.publish(loadResult)
}
