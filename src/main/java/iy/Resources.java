package iy;

/**
 * The resources the graph's screen builder makes its screens with (ServiceContainer.resources).
 */
public interface Resources {
}
