package widgets;

/** A screen with one action: each time it is taken an event is sent on subject. */
public final class ActionScreen {
    public final m70.Subject subject = new m70.Subject();
}
