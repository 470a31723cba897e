/*
 * Maps unit suffixes to a scale factor. matches returns the first constant, in declaration order,
 * whose abbreviation ends the given string, or null if none does.
 */
package svg.text;

public enum  LengthUnit {
    PERCENT("%"),
    PT("pt"),
    PX("px"),
    MM("mm", 100.0f);
    
    public final String mAbbreviation;
    public final float  mScaleFactor;
    
    private LengthUnit(final String s) {
        this(s, 1.0f);
    }
    
    private LengthUnit(final String mAbbreviation, final float mScaleFactor) {
        this.mAbbreviation = mAbbreviation;
        this.mScaleFactor  = mScaleFactor;
    }
    
    /**
     * Example: "12mm" fails the %, pt and px checks and returns MM, while "12" returns null.
     */
    public static LengthUnit matches(final String s) {
        for (final LengthUnit value : values()) {
            if (s.endsWith(value.mAbbreviation)) {
                return value;
            }
        }
        return null;
    }
}
