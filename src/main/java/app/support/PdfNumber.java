package app.support;

import i18n.Messages;

/**
 * PdfNumber is the PDF object that represents a number.
 */

public final class PdfNumber extends PdfObject {

    public final double value;

    // constructors

    /**
     * Constructs a PdfNumber-object.
     *
     * @param value the <CODE>double</CODE> value of the new PdfNumber
     */

    public PdfNumber(double value) {
        super(2);
        this.value = value;
        // value keeps the full double, and the content text comes from the formatter.
        setContent(Formatting.formatDouble(value, null));
    }

    /**
     * Constructs a new PdfNumber-object of type int.
     *
     * @param value the <CODE>int</CODE> value of the new PdfNumber
     */

    public PdfNumber(int value) {
        super(2);
        this.value = value;
        // An int's content is its exact decimal text.
        setContent(String.valueOf(value));
    }

    /**
     * Constructs a new PdfNumber-object of type double.
     * <P>
     * The given <CODE>String</CODE> has to confirm to the <CODE>Double</CODE>
     * format. Otherwise a <CODE>RuntimeException</CODE> is thrown.
     *
     * @param content the <CODE>String</CODE> value of the new PdfNumber
     * @throws RuntimeException thrown if the given <VAR>content</VAR> can't be parsed to a <CODE>double</CODE>-value
     */
    public PdfNumber(String content)
            throws RuntimeException {
        super(2);
        try {
            // Surrounding whitespace is ignored when parsing, but content keeps the string as
            // given. A null content throws an unwrapped NullPointerException.
            value = Double.parseDouble(content.trim());
            setContent(content);
        } catch (NumberFormatException nfe) {
            // The message carries both the rejected text and the parser's error.
            throw new RuntimeException(Messages.format("1.is.not.a.valid.number.2", content, nfe.toString()));
        }
    }
}
