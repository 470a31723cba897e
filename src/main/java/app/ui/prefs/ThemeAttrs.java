/*
 * Groups fixed arrays of resource attribute IDs as public static constants; the abstract class
 * holds nothing else.
 */
package app.ui.prefs;

public abstract class ThemeAttrs {

    /**
     * The arrays are public and mutable, so any writer changes them for every reader. The only
     * index into each array is an element's position, so inserting an entry shifts every later
     * position.
     */
    public static final int[] preferenceAttrs = {16843247, 16843248, 16843249, 2130969035, 2130969821, 2130969822};

    public static final int[] preferenceTwoStateAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
            2130969028, 2130969029, 2130969030, 2130969034, 2130969540, 2130969594};

    public static final int[] colorPanelAttrs = {2130970013};

    public static final int[] colorPanelViewAttrs = {16842930, 16843256, 2130969089, 2130969090, 2130970013};

    /**
     * This array equals the first four entries of colorPanelViewAttrs; that array adds one more
     * entry, the same value as the single entry of colorPanelAttrs.
     */
    public static final int[] colorPanelViewBaseAttrs = {16842930, 16843256, 2130969089, 2130969090};

    public static final int[] viewAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
            16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968626,
            2130968628, 2130969022, 2130969025, 2130969075, 2130969077, 2130969186, 2130969215, 2130969220, 2130969248,
            2130969279, 2130969289, 2130969554, 2130969582, 2130969684, 2130969724, 2130969747, 2130969820, 2130969958,
            2130970031};

    public static final int[] spinnerAttrs = {16843239, 2130969242, 2130969555};

    public static final int[] gradientAttrs = {16843039, 16843040, 2130969464, 2130969469};

    public static final int[] seekBarAttrs = {16842994, 16843062, 2130968621, 2130969475, 2130969681, 2130969735,
            2130970009};

    /**
     * actionBarAttrs and actionBarLayoutAttrs hold identical values in the same order, but they
     * are separate array objects, so changing an element of one leaves the other unchanged.
     */
    public static final int[] actionBarAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969035,
            2130969821, 2130969822, 2130969832, 2130969833};

    public static final int[] actionBarLayoutAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969035,
            2130969821, 2130969822, 2130969832, 2130969833};
}
