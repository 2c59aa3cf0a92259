package xk;

import android.content.Context;

import app.icons.IconProvider;
import app.session2.Services;
import app.text.DriverStrings;

/**
 * What a screen controller is built with: the context its views are made in, the services its
 * texts and formats come from (services), the icons of the design, the driver app's own texts
 * (strings), the styles of the texts it puts values in (styler) and the texts of the permission
 * dialogs.
 */
public final class ScreenContext {
    public final Context context;
    public final Services services;
    public final IconProvider icons;
    public final DriverStrings strings;
    public final n00.TextStyler styler;
    public final PermissionTexts permissionTexts;

    public ScreenContext(Context context, Services services, IconProvider icons, DriverStrings strings, n00.TextStyler styler, PermissionTexts permissionTexts) {
        this.context = context;
        this.services = services;
        this.icons = icons;
        this.strings = strings;
        this.styler = styler;
        this.permissionTexts = permissionTexts;
    }

    /** The same parts with the views made in another context (a screen's own page). */
    public ScreenContext withContext(Context context) {
        return new ScreenContext(context, services, icons, strings, styler, permissionTexts);
    }
}
