package app.ui;

/** The state kept for one activity while it is alive; one is made per activity on first use. */
public final class ActivityScreenState {
}
