/*
 * Holds three fixed groups of integer resource ids, with three, eleven and one entries, for
 * callers to pick from by group.
 */
package network;

public abstract class ResourceIds {
    public static final int[] resourceIdsSmall = new int[]{
            2130968897,
            2130969556,
            2130969687
    };
    /**
     * These eleven ids are consecutive, each one greater than the one before.
     */
    public static final int[] resourceIdsLarge = new int[]{
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969623
    };
    public static final int[] resourceIdsSingle = new int[]{
            2130969190
    };
}
