/*
 * Marker interface extending Provider2, implemented by InstanceProvider and ProviderMap.
 */
package app.providers;

public interface ProviderType extends Provider2 {
}
