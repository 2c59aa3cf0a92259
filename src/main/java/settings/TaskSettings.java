package settings;

/** The settings a screen task (app.geocoding.BaseTask) runs with. */
public interface TaskSettings {
}
