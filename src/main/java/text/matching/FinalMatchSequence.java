/*
 * Empty abstract subclass of NestedMatchSequence, at the end of BaseMatchSequence's chain.
 */
package text.matching;

public abstract class FinalMatchSequence extends NestedMatchSequence {
}
