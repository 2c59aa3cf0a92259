package app.state2;

import keys.TypeKey;

/**
 * Type keys numbered one apart, from 6 for TYPE_ITEM_A up to 17 for TYPE_ITEM_L. No two constants
 * here share a number. The app graph (factories.AppComponent) knows them by the names below, one
 * for each key: each gives the in-memory cache of one of its stores.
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

    public static final TypeKey USER_ITEMS = TYPE_ITEM_A;
    public static final TypeKey ACCOUNT_ITEMS = TYPE_ITEM_B;
    public static final TypeKey PROFILE_ITEMS = TYPE_ITEM_C;
    public static final TypeKey SETTINGS_ITEMS = TYPE_ITEM_D;
    public static final TypeKey CACHE_ITEMS = TYPE_ITEM_E;
    public static final TypeKey SYNC_ITEMS = TYPE_ITEM_F;
    public static final TypeKey STORAGE_ITEMS = TYPE_ITEM_G;
    public static final TypeKey CACHE_STORE_ITEMS = TYPE_ITEM_H;
    public static final TypeKey PREFERENCES_ITEMS = TYPE_ITEM_I;
    public static final TypeKey SEARCH_ITEMS = TYPE_ITEM_J;
    public static final TypeKey DISPATCH_ITEMS = TYPE_ITEM_K;
    public static final TypeKey LOCALE_ITEMS = TYPE_ITEM_L;
}
