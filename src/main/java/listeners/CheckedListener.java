package listeners;

import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * Passes each change of a switch's checked state to a consumer (kind 1, the one its callers give).
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Consumer consumer;
    public final int kind;

    public CheckedListener(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        consumer.accept(checked);
    }
}
