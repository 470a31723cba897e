/*
 * Empty abstract class that adds nothing to CollectionHelpers; NestedMatchSequence extends it.
 */
package text.matching;

import collections.CollectionHelpers;

public abstract class BaseMatchSequence extends CollectionHelpers {
}
