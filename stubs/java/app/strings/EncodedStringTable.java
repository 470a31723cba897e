// Stand-in for the app's table of hidden strings, which the first commit lacks: it holds nothing.
package app.strings;

public final class EncodedStringTable {
    public static final String[] encodedTableOne = {};
    public static final String[] encodedTableTwo = {};
    public static final String[] EncodedTable = {};
}
