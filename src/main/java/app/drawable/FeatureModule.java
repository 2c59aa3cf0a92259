package app.drawable;

/**
 * Module of the optional features, handed to the payment component when it is built.
 */
public final class FeatureModule {
}
