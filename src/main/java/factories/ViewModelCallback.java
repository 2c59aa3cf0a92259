package factories;

/**
 * Told when a view model's state holder changes; kind tells the view model. Kind 8 (the side
 * menu) makes the menu state compute again.
 */
public final class ViewModelCallback implements p60.f_2<Object> {
    public final Object owner;
    public final int kind;

    public ViewModelCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        if (kind == 8) {
            // guess: a changed item state re-runs the combined menu state through its trigger.
            ((app.order3.SideMenuViewModel) owner).events.onNext(signals.Trigger.INSTANCE);
        }
    }
}
