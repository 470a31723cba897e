/*
 * Reads a whole SVG stream as UTF-8 text and finds every tag with an id together with that tag's
 * first hex fill. Each id is offered with a Paint in that colour to elementListener, and any
 * colour the listener changes becomes a CSS rule handed to AndroidSVG's renderer. The listener
 * sees onStart, then one resolveText per distinct id in document order, then onEnd. Without a
 * listener, or when no colour changes, the SVG is rendered as it is.
 */
package svg.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads an SVG into a Picture, letting the element listener pick the fill colour of each element
 * by its id. Rendering is done by AndroidSVG.
 */
public abstract class SvgParser {
    /**
     * Matches a whole tag that contains an id attribute in single or double quotes; group 1 is the
     * id's value.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("<[^>]*\\bid\\s*=\\s*[\"']([^\"']+)[\"'][^>]*>");
    /**
     * Matches a fill attribute or style property whose value is #rgb or #rrggbb. Other fill forms
     * are not matched, and the element is then offered as black.
     */
    private static final Pattern FILL_PATTERN = Pattern.compile("fill\\s*[=:]\\s*[\"']?\\s*(#[0-9a-fA-F]{6}|#[0-9a-fA-F]{3})\\b");

    public TextCallback elementListener;

    /** Parses in the background; the listener gets the result on the UI thread. */
    public final void load(ParseListener listener) {
        new LoadBgTask(this, listener).execute();
    }

    public static ParsedResult parse(SvgParser parser, InputStream stream) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Reads in 4 KB chunks until the end of the stream; the stream itself is not closed here.
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        String source = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Parsed once, before the colour scan; the CSS built below is applied only at render time.
        SVG svg = SVG.getFromString(source);
        StringBuilder css = new StringBuilder();
        TextCallback listener = parser.elementListener;
        if (listener != null) {
            listener.onStart();
            // Each element with an id is offered with its own fill (black when it has none); a
            // listener that changes the paint's colour gives the element that fill.
            Map<String, Integer> fills = new LinkedHashMap<>();
            Matcher matcher = TAG_PATTERN.matcher(source);
            while (matcher.find()) {
                Matcher fill = FILL_PATTERN.matcher(matcher.group());
                // A repeated id keeps its first place in the LinkedHashMap but takes the fill of
                // its later tag.
                fills.put(matcher.group(1), fill.find() ? Color.parseColor(expand(fill.group(1))) : Color.BLACK);
            }
            for (Map.Entry<String, Integer> entry : fills.entrySet()) {
                String id = entry.getKey();
                Paint paint = new Paint();
                paint.setColor(entry.getValue());
                listener.resolveText(id, null, paint);
                // Colours are compared as full ARGB values. A listener that sets 0xFFFF0000 for
                // the id logo adds #logo{fill:#FF0000;}, which keeps only the RGB part.
                if (paint.getColor() != entry.getValue()) {
                    css.append('#').append(id).append("{fill:")
                            .append(String.format("#%06X", paint.getColor() & 0xFFFFFF)).append(";}");
                }
            }
            listener.onEnd();
        }
        // The CSS is passed as an extra stylesheet through RenderOptions, so only ids whose colour
        // changed are affected.
        Picture picture = css.length() == 0 ? svg.renderToPicture() : svg.renderToPicture(RenderOptions.create().css(css.toString()));
        return new ParsedResult(picture);
    }

    // "#abc" is "#aabbcc".
    private static String expand(String hex) {
        // Only the four-character short form is expanded; six-digit values pass through unchanged.
        if (hex.length() == 4) {
            return "#" + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2) + hex.charAt(3) + hex.charAt(3);
        }
        return hex;
    }
}
