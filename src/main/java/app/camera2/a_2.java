package app.camera2;

/**
 * A use case configuration that carries a capture mode; a returns that mode.
 */
public interface a_2 {
    Enum<?> a();
}
