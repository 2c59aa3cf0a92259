package callbacks;

/**
 * Where the app's components reach the callbacks of the running app (its start and lifecycle);
 * the app component gets it at construction.
 */
public interface CallbackHub {
}
