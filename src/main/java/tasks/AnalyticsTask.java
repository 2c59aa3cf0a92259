package tasks;

import tracking.AnalyticsClient;

/**
 * One update of the analytics core, run on its worker. Kind 1 sets the user property name to
 * value.
 */
public final class AnalyticsTask implements Runnable {
    public final AnalyticsClient.Core core;
    public final String name;
    public final String value;
    public final int kind;

    public AnalyticsTask(AnalyticsClient.Core core, String name, String value, int kind) {
        this.core = core;
        this.name = name;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            core.userProperties.put(name, value);
        } else {
            throw new IllegalStateException("Unknown analytics task kind " + kind);
        }
    }
}
