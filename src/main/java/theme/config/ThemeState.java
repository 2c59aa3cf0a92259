/*
 * Mutable pair of a permission type and a permission event.
 */
package theme.config;

import app.logging.PermissionType;

import app.permission.PermissionEvent;

public final class ThemeState {
    public PermissionType theme;
    public PermissionEvent event;
}
