package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

/**
 * Tab titles of the background screen: the string resource as a char sequence; the typeface is not
 * applied to it.
 */
public final class TypefaceUtils {

    public static CharSequence applyTypeface(Context context, Typeface typeface, int stringId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpannableString(context.getResources().getString(stringId)));
        return builder.subSequence(0, builder.length());
    }
}
