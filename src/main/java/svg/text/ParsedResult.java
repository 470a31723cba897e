/*
 * Immutable result of SvgParser.parse, holding the Picture recorded by AndroidSVG.
 */
package svg.text;

import android.graphics.Picture;

/**
 * The rendered SVG.
 */
public final class ParsedResult {
    public final Picture picture;

    public ParsedResult(Picture picture) {
        this.picture = picture;
    }
}
