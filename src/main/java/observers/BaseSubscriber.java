package observers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest items (at most size of them) and the attachables that follow them: add and
 * remove change the items and tell every attachable (onAttach, onDetach); a newly added attachable
 * first gets the items already kept. enabled is kept for the owner.
 */
public abstract class BaseSubscriber {
    public final int size;
    public boolean enabled;
    private final List<Object> items = new ArrayList<>();
    private final List<ui.Attachable> attachables = new ArrayList<>();

    protected BaseSubscriber(int size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }

    public final void add(Object item) {
        Object dropped = null;
        List<ui.Attachable> targets;
        synchronized (this) {
            items.add(item);
            if (items.size() > size) {
                dropped = items.remove(0);
            }
            targets = new ArrayList<>(attachables);
        }
        for (ui.Attachable a : targets) {
            if (dropped != null) {
                a.onDetach(dropped);
            }
            a.onAttach(item);
        }
    }

    public final void remove(Object item) {
        List<ui.Attachable> targets;
        synchronized (this) {
            if (!items.remove(item)) {
                return;
            }
            targets = new ArrayList<>(attachables);
        }
        for (ui.Attachable a : targets) {
            a.onDetach(item);
        }
    }

    public final void addAttachable(ui.Attachable attachable) {
        List<Object> current;
        synchronized (this) {
            attachables.add(attachable);
            current = new ArrayList<>(items);
        }
        for (Object item : current) {
            attachable.onAttach(item);
        }
    }
}
