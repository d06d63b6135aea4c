/*
 * Static attribute id arrays in styleable form: each array is in ascending order, as
 * Context.obtainStyledAttributes expects, and a TypedArray index refers to the id at that
 * position, so inserting or reordering ids shifts every later index. The arrays are public and
 * mutable, and several ids recur across arrays.
 */
package unnamed;

public abstract class StyleableIds {
    /**
     * 27 ids; its first four also open attrIdsP, and the two ids of attrIdsJ appear here, in
     * attrIdsG and in attrIdsP.
     */
    public static final int[] attrIdsA = {
        16843039, 16843040, 16843840, 2130968661,
        2130968685, 2130968688, 2130968689, 2130968690,
        2130968691, 2130968692, 2130968693, 2130968694,
        2130968696, 2130968697, 2130968698, 2130968699,
        2130969182, 2130969420, 2130969421, 2130969422,
        2130969593, 2130969595, 2130969596, 2130969600,
        2130969684, 2130969695, 2130969707
    };
    /**
     * Eleven ids that run consecutively with no gaps.
     */
    public static final int[] attrIdsB = {
        2130968748, 2130968749, 2130968750, 2130968751,
        2130968752, 2130968753, 2130968754, 2130968755,
        2130968756, 2130968757, 2130968758
    };
    public static final int[] attrIdsC = {
        2130968686, 2130968687
    };
    /**
     * Holds the first id of attrIdsC alone.
     */
    public static final int[] attrIdsD = {
        2130968686
    };
    /**
     * Nine consecutive ids.
     */
    public static final int[] attrIdsE = {
        2130969155, 2130969156, 2130969157, 2130969158,
        2130969159, 2130969160, 2130969161, 2130969162,
        2130969163
    };
    public static final int[] attrIdsF = {
        16843296, 16843916, 2130969025, 2130969720,
        2130969721, 2130969722, 2130969723
    };
    public static final int[] attrIdsG = {
        16842964, 16843014, 16843191, 16843192,
        16843193, 16843194, 16843237, 2130968661,
        2130968662, 2130968952, 2130969033, 2130969223,
        2130969225, 2130969227, 2130969228, 2130969230,
        2130969231, 2130969584, 2130969658, 2130969674,
        2130969675, 2130969676, 2130969677, 2130969684,
        2130969695, 2130969781, 2130969782, 2130969966
    };
    public static final int[] attrIdsH = {
        16843015, 2130968728, 2130968730, 2130968732,
        2130968733, 2130968738, 2130968759, 2130968775,
        2130969055, 2130969062, 2130969658, 2130970018
    };
    /**
     * All three ids also appear in attrIdsH.
     */
    public static final int[] attrIdsI = {
        2130968738, 2130969658, 2130970018
    };
    public static final int[] attrIdsJ = {
        2130969684, 2130969695
    };
    public static final int[] attrIdsK = {
        2130968979, 2130969780
    };
    public static final int[] attrIdsL = {
        16843958, 16844144, 16844159, 2130969175,
        2130969383
    };
    public static final int[] attrIdsM = {
        16842804, 16844159, 2130969383
    };
    public static final int[] attrIdsN = {
        2130968695
    };
    /**
     * Ten ids with one gap in the run; the missing id is in attrIdsG.
     */
    public static final int[] attrIdsO = {
        2130968947, 2130968948, 2130968949, 2130968950,
        2130968951, 2130968953, 2130968954, 2130968955,
        2130968956, 2130968957
    };
    public static final int[] attrIdsP = {
        16843039, 16843040, 16843840, 2130968661,
        2130968688, 2130968946, 2130969684, 2130969695
    };
    /**
     * themeEnforcement refers to this same array object, so a write through either name is seen
     * through both.
     */
    public static final int[] attrIdsQ = {
        16842804, 2130969052, 2130969053
    };

    /** Material's ThemeEnforcement styleable: textAppearance, enforceMaterialTheme, enforceTextAppearance (the ids of attrIdsQ). */
    public static final int[] themeEnforcement = attrIdsQ;
}
