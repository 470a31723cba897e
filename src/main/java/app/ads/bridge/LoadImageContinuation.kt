/*
 * Decodes a sampled bitmap from the holder's uri at its width and height, then corrects its
 * orientation. The outcome is delivered on the kd.r_2.a context. Any exception delivers a
 * DecodeResult with a null bitmap, zero sizes, false flags and the exception.
 */
package app.ads.bridge

import android.graphics.Bitmap
import com.google.android.gms.internal.ads.fn0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend  fun AdViewHolder.loadImage(data:CoroutineScope) {
    try {
        if (!data.isActive) return


        val context = this.context
        val uri = this.uri
        val dimension = this.width
        val size = this.height

        val decoded: fn0 =
            ImageUtils.decodeSampledBitmap(
                context,
                uri,
                dimension,
                size
            )
        // This is checked again after the decode, so a scope cancelled during decoding delivers
        // nothing.
        if (data.isActive) {
            val bitmap = decoded.g as Bitmap

            val context = this.context
            val rotated = ImageUtils.orientBitmap(context, bitmap, uri)
            val result = DecodeResult(
                this.uri,
                rotated.bitmap ,
                decoded.d,
                rotated.width,
                rotated.height,
                rotated.flipped,
                null,
            )
            withContext(kd.r_2.a) {
                deliverResult(result);
            }
        }
    } catch (e: Exception) {
        val result = DecodeResult(
            this.uri,
            null,
            0,
            0,
            false,
            false,
            e
        )
        withContext(kd.r_2.a) {
            deliverResult(result);
        }
    }
}
