package binding;

import app.binders.BaseViewBinder;
import app.exit.ExitState;

/**
 * A toolbar icon or button that leaves the screen: a tap runs the screen's exit action while the exit state
 * is enabled. The view itself is shown through the wrapped binder.
 */
public class ToolbarIconBinder extends BaseViewBinder {
    public final BaseViewBinder icon;
    public final ExitState exitState;

    public ToolbarIconBinder(BaseViewBinder icon, ExitState exitState) {
        super(icon.view);
        this.icon = icon;
        this.exitState = exitState;
        view.setOnClickListener(v -> {
            if (exitState.enabled && exitState.action != null) {
                exitState.action.run();
            }
        });
    }

    @Override
    public void setVisible(boolean visible) {
        icon.setVisible(visible);
    }

    /** The value goes to the wrapped binder (the icon of an icon binder). */
    @Override
    public void setValue(Object value) {
        icon.setValue(value);
    }
}
