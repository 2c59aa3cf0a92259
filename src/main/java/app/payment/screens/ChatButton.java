package app.payment.screens;

import android.view.View;

import java.util.function.Function;

/**
 * A button of the chat page: its label (a text view's text, else what it is read out as), its
 * enabled state and what a tap runs (the consumer gets true on each tap while a view is bound).
 */
public final class ChatButton extends ui.PropertyState {
    public p60.f_2 onClick;

    public ChatButton(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public void setLabel(String label) {
        setTitle(label);
    }

    public void setOnClick(p60.f_2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBind(Object bound) {
        bz.PropertyBinder.viewOf(bound).setOnClickListener((View view) -> {
            if (onClick != null) {
                try {
                    onClick.accept(Boolean.TRUE);
                } catch (Throwable error) {
                    throw new RuntimeException(error);
                }
            }
        });
        super.onBind(bound);
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound != null) {
            bz.PropertyBinder.viewOf(bound).setOnClickListener(null);
        }
        super.onUnbind(bound);
    }
}
