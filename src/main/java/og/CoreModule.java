package og;

/**
 * The core module of the app graph. The core component hands it to the factories of the core
 * services as the module they belong to; they take what they build from their other inputs.
 */
public final class CoreModule {
}
