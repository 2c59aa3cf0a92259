package app.validation;

import app.scheduling.ExecutorScheduler;

import java.util.function.Function;

/**
 * What the reserve configurations are checked with: the scheduler their checks are started on, the
 * one the checks run on, and the function that turns a check's answer into a verdict.
 */
public final class ScheduledValidator {
    public final ExecutorScheduler taskScheduler;
    public final ExecutorScheduler workScheduler;
    public final Function verdict;

    public ScheduledValidator(ExecutorScheduler taskScheduler, ExecutorScheduler workScheduler, Function verdict) {
        this.taskScheduler = taskScheduler;
        this.workScheduler = workScheduler;
        this.verdict = verdict;
    }
}
