package hj;

/**
 * Formats the texts of the screens the graph's screen builder makes (ServiceContainer.formatter).
 */
public interface Formatter {
}
