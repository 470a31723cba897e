/*
 * Mutable holder pairing a category name with its list of background pictures.
 */
package backgroundmodel;

import java.util.ArrayList;

/**
 * A Template category row: its name (also the folder under files/finalbg) and its pictures.
 */
public final class BackgroundCategory {
    public String name;
    public ArrayList<BackgroundItem> items;
}
