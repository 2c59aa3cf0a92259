/*
 * Fixed int arrays, grouped by name. Some values repeat across arrays, and each value's position
 * is its index, so reordering an array changes what any index into it yields.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] dialogAttrs = {16843091, 16843101, 16843104, 16843110, 16843296};
    public static final int[] spacingAttrs = {16843697};
    public static final int[] listItemAttrs = {16842766, 16843296, 2130969499};
    public static final int[] buttonAttrs = {16842766, 2130969077, 2130969528};
    public static final int[] toolbarAttrs = {2130970130, 2130970133};
    public static final int[] iconAttrs = {2130970129};
    public static final int[] viewAttrs = {16842766, 16843088, 16843091, 16843101, 16843104, 16843110, 16843296, 2130969296, 2130970077};
    public static final int[] frameAttrs = {2130970074, 2130970088};
}
