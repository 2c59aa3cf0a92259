package app.state2;

import keys.TypeKey;

/**
 * Type keys numbered one apart, from 6 for TYPE_ITEM_A up to 17 for TYPE_ITEM_L. No two constants
 * here share a number.
 */
public abstract class ItemTypes {
    public static final TypeKey TYPE_ITEM_A = new TypeKey(6);
    public static final TypeKey TYPE_ITEM_B = new TypeKey(7);
    public static final TypeKey TYPE_ITEM_C = new TypeKey(8);
    public static final TypeKey TYPE_ITEM_D = new TypeKey(9);
    public static final TypeKey TYPE_ITEM_E = new TypeKey(10);
    public static final TypeKey TYPE_ITEM_F = new TypeKey(11);
    public static final TypeKey TYPE_ITEM_G = new TypeKey(12);
    public static final TypeKey TYPE_ITEM_H = new TypeKey(13);
    public static final TypeKey TYPE_ITEM_I = new TypeKey(14);
    public static final TypeKey TYPE_ITEM_J = new TypeKey(15);
    public static final TypeKey TYPE_ITEM_K = new TypeKey(16);
    public static final TypeKey TYPE_ITEM_L = new TypeKey(17);
}
