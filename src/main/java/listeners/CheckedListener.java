package listeners;

import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * Passes a switch's checked state to a consumer. Kind 1 passes every change; any other kind only
 * the changes the user makes by touching the switch.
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
        if (kind == 1 || button.isPressed()) {
            consumer.accept(checked);
        }
    }
}
