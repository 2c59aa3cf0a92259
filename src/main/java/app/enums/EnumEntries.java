/*
 * Holds a static entries list built once by gf_2.b from every MenuItemStyle value.
 */
package app.enums;

import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2;

import menu.MenuItemStyle;


public abstract class EnumEntries {
    public static final kotlin.enums.EnumEntries<MenuItemStyle> entries = gf_2.b(MenuItemStyle.values());
}
