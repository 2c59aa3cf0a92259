package presenters;

/** A presenter shown in a screen host; detach unbinds it from the host's view when the host closes. */
public interface ScreenPresenter {
    void detach();
}
