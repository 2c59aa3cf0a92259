package yj;

/**
 * The driver's session as the app graph hands it out (ServiceContainer.createSession): the
 * settings store and the handler of its messages are built over it.
 */
public interface Session {
}
