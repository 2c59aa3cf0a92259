/*
 * Attach and detach callbacks through which binders and properties receive and release their bound
 * object.
 */
package ui;

public interface Attachable {
    void onDetach(Object obj);

    void onAttach(Object obj);
}
