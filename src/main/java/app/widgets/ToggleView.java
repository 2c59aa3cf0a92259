package app.widgets;

/** An on/off switch of a screen model; state holds whether it is on (a Boolean, off at first). */
public final class ToggleView {
    public final ViewProperty state = new ViewProperty(Boolean.FALSE);
}
