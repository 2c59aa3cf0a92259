package app.listeners;

/**
 * A listener that bindings attach to their host; it is told when it is detached from it.
 */
public interface AttachableListener {

    void onDetach(Object host);
}
