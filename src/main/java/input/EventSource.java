package input;

/**
 * Where the events of a screen are tracked; a form presenter is built with it (FormPresenter). The
 * app's tracking module (Tracker) is one.
 */
public interface EventSource {
}
