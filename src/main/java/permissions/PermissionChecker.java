package permissions;

/**
 * Checks whether the app holds the runtime permissions its background work needs (the app's
 * permission checker, as the core component provides it).
 */
public final class PermissionChecker {
}
