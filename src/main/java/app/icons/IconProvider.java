/*
 * Maps icon names to drawable resource ids through one static table filled once when the class
 * loads. Every lookup method ends in icon, which wraps the name and its id in a new Icon.
 */
package app.icons;

import java.util.HashMap;
import java.util.Map;

import app.graphics.Icon;
import express.libya.driver.R;

/**
 * The icons screens ask for by name ("ARROW_LEFT", "CROSS", ...). A name the design has no
 * drawable for gives an icon with drawable 0.
 */
public final class IconProvider implements IconModel, IconSet, screenmodel.ScreenModel {

    /**
     * Shared by all instances and filled only by the static block below. Keys are matched exactly,
     * so "cross" finds nothing.
     */
    public static final Map<String, Integer> DRAWABLES = new HashMap<>();

    static {
        DRAWABLES.put("ARROW_LEFT", R.drawable.ic_header_back_arrow_a);
        DRAWABLES.put("CROSS", R.drawable.ic_header_close_a);
        DRAWABLES.put("AVATAR_PLACEHOLDER", R.drawable.ic_avatar_placeholder);
        DRAWABLES.put("DIALOG_ATTENTION", R.drawable.ic_error_red);
        DRAWABLES.put("IC_ORDERS_HISTORY", R.drawable.ic_clock_black_24dp);
    }

    @Override
    public Icon icon(String name) {
        // A missing key or a null name gives null here. For example, "X" becomes Icon("X", 0).
        Integer drawable = DRAWABLES.get(name);
        return new Icon(name, drawable == null ? 0 : drawable);
    }

    /**
     * getIcon, fromName, byName and get are aliases of icon, kept for the different interfaces
     * callers use.
     */
    public Icon getIcon(String name) {
        return icon(name);
    }

    public Icon fromName(String name) {
        return icon(name);
    }

    public Icon byName(String name) {
        return icon(name);
    }

    @Override
    public Icon get(String name) {
        return icon(name);
    }
}
