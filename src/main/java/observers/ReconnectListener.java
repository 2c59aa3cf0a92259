package observers;

/** Attached to a network session while it lives (onAttach), detached when it ends (onDetach). */
public interface ReconnectListener {

    void onAttach(core.NetworkSession session);

    void onDetach(core.NetworkSession session);
}
