/*
 * Empty abstract link between BaseMatchSequence and FinalMatchSequence, declaring no members.
 */
package text.matching;

public abstract class NestedMatchSequence extends BaseMatchSequence {
}
