/*
 * Concrete BaseTask that only passes its interactor and settings to the superclass.
 */
package app.geocoding;

import interactors.TaskInteractor;

import settings.TaskSettings;

public final class SimpleTask extends BaseTask {
    public SimpleTask(TaskInteractor interactor, TaskSettings settings) { super(interactor, settings); }
}
