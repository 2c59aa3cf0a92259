/*
 * Enum with one constant that names the request-permissions action.
 */
package app.permission;

public enum PermissionRequestType {
    REQUEST_PERMISSIONS;

    PermissionRequestType() {
    }
}
