/*
 * Maps each ThreadState ordinal to a fixed case number from 1 to 5 for switch statements. Unlisted
 * constants map to 0, and a listed constant missing at runtime is skipped through its
 * NoSuchFieldError catch.
 */
package app.threads;

public abstract class ThreadStateMap
{
    public static final int[] $SwitchMap$app$threads$ThreadState;
    
    static {
        int[] map = new int[ThreadState.values().length];
        try {
            map[ThreadState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$threads$ThreadState = map;
    }
}
