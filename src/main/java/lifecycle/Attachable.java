package lifecycle;

import ui.Host;

/**
 * A background part of the app (offer pushes, the offer controller) that runs while it is
 * attached to the app's host: onAttach takes what it needs from the host, onDetach lets it go.
 */
public interface Attachable {
    void onAttach(Host host);

    void onDetach(Host host);
}
