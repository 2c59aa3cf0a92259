package views;

/**
 * The view that lists the presets; selection is the preset chosen in it.
 */
public final class PresetsContainer {
    public final Selection selection = new Selection();

    /** The chosen preset (null: none); updates gets each change. */
    public static final class Selection {
        public final m70.b_2<Object> updates = m70.b_2.E();
        public Object current;

        public void update(Object preset) {
            current = preset;
            updates.onNext(preset == null ? java.util.Optional.empty() : java.util.Optional.of(preset));
        }
    }
}
