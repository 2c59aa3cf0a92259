package view.binding;

/** A timer view bound to a screen model: state holds the TimerState it shows (null when none). */
public final class TimerBinding {
    public final ui.ValueProperty state;

    public TimerBinding(ui.ValueProperty state) {
        this.state = state;
    }
}
