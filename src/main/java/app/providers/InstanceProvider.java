/*
 * Provider whose get() returns the same object on every call. The of factory throws
 * NullPointerException for null, while the public constructor does no check.
 */
package app.providers;

public final class InstanceProvider implements ProviderType, e50.a_2 {
    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    public static InstanceProvider of(Object instance) {
        if (instance != null) {
            return new InstanceProvider(instance);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final Object get() {
        return value;
    }
}
