package interactors;

/** Does the work of a screen task (app.geocoding.BaseTask) against the app's repositories. */
public interface TaskInteractor {
}
