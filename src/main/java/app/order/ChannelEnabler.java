/*
 * Deferred action on a ChannelController; the kind fixed at construction picks one of the two
 * branches of run().
 */
package app.order;

import functions.Task;

import java.util.Optional;

/**
 * Task of {@link ChannelController}: kind 0 logs that channels were
 * enabled, any other kind clears the pending channel.
 */
public final class ChannelEnabler implements Task {

    public final int kind;

    public final ChannelController target;


    public ChannelEnabler(final ChannelController target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ChannelController controller =  target;
                controller.logger.info("New channels enabled");
                return;
            }
            default: {
                ChannelController controller = target;
                // The field is cleared before the empty Optional is pushed, so anything reacting
                // to stateSubject that reads pendingChannel already finds it null.
                controller.pendingChannel = null;
                controller.stateSubject.onNext(Optional.ofNullable(null));
                return;
            }
        }
    }
}
