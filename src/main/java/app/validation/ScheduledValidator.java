package app.validation;

import app.functions.IndexedFunction;
import app.scheduling.ExecutorScheduler;

/**
 * What the reserve configurations are checked with: the scheduler their checks are started on, the
 * one the checks run on, and the function that turns a check's answer into a verdict.
 */
public final class ScheduledValidator {
    public final ExecutorScheduler taskScheduler;
    public final ExecutorScheduler workScheduler;
    public final IndexedFunction verdict;

    public ScheduledValidator(ExecutorScheduler taskScheduler, ExecutorScheduler workScheduler, IndexedFunction verdict) {
        this.taskScheduler = taskScheduler;
        this.workScheduler = workScheduler;
        this.verdict = verdict;
    }
}
