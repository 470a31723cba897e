/*
 * Immutable holder of a single string value, set once in the constructor.
 */
package svg.text;

public final class TextValue {
    public final String value;
    
    public TextValue(final String value) {
        this.value = value;
    }
}
