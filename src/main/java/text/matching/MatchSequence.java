/*
 * Holds an input text, a start index, a limit and a next-match function. Each call to iterator()
 * returns a new MatchIterator over this object, so every loop starts with a fresh iterator.
 */
package text.matching;

import java.util.Iterator;

import functions.ProductQueryParams;

import sequences.ItemSequence;

public final class MatchSequence implements ItemSequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final ProductQueryParams nextMatch;

    public MatchSequence(CharSequence input, int startIndex, int limit, MoreClickListener nextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatch = nextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
