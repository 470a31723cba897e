/*
 * Plain mutable holder for three chars and a step defaulting to one.
 */
package fenrano;

public final class CharTriple {
    public char first;
    public char second;
    public char third;
    public int step = 1;
}
