package jalraria;

/**
 * The logout module of the app graph. The core component takes it with its other modules; the
 * logout repository is built from the lifecycle source, not from this module.
 */
public final class LogoutModule {
}
