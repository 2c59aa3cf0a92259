/*
 * Returns the ModelSerializer singleton on every call to serializer().
 */
package app.models;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final pb0.a_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
