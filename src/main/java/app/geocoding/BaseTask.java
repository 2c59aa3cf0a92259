package app.geocoding;

import interactors.TaskInteractor;
import settings.TaskSettings;

/**
 * A task of a screen with its interactor and settings, and whether it is pending. check sets the
 * flag and tells whether it was set before.
 */
public class BaseTask {

    public final TaskInteractor interactor;
    public final TaskSettings settings;
    public boolean pending;

    public BaseTask(TaskInteractor interactor, TaskSettings settings) {
        this.interactor = interactor;
        this.settings = settings;
    }

    public synchronized boolean check(boolean next) {
        boolean was = pending;
        pending = next;
        return was;
    }
}
