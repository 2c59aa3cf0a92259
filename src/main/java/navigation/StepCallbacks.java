package navigation;

/**
 * What a flow screen's steps do: start and refresh load its content (each a Completable), onBack
 * steps back, onRestart starts the flow again and onClose closes it.
 */
public interface StepCallbacks {
    void onClose();

    void onRestart();

    m60.a_2 start();

    m60.a_2 refresh();

    void onBack();
}
