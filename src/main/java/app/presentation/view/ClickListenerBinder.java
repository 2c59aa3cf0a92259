/*
 * ValueBinder that only stores the listener it is given. Its enabled, value and visibility setters
 * do nothing.
 */
package app.presentation.view;

import java.util.function.Consumer;

public final class ClickListenerBinder implements binders.ValueBinder {
    /**
     * Each setListener call replaces the previous listener.
     */
    public Consumer listener;

    @Override
    public final void setListener(Consumer consumer) {
        this.listener = consumer;
    }

    public final void setEnabled(boolean z) {
    }

    public final void setValue(Object obj) {
    }

    public final void setVisible(boolean z) {
    }
}
