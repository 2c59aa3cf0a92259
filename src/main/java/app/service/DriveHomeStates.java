package app.service;

import app.events.DrivingHomeEvent;

/**
 * The drive-me-home state as it changes. states() gives the latest state first, then every change;
 * the bubble pairs each offer with it.
 */
public final class DriveHomeStates {
    // guess: drive-me-home starts switched off, with no hint, until the first change is posted.
    private final m70.b_2<DrivingHomeEvent> subject = m70.b_2.F(new DrivingHomeEvent(false, null));

    public m60.m states() {
        return subject;
    }

    /** Publishes a new drive-me-home state to every subscriber of states(). */
    public void post(DrivingHomeEvent state) {
        subject.onNext(state);
    }
}
