package factories;

import java.util.function.Function;

/**
 * Picks, from the screen a presenter is bound to, the view one of its shared bindings drives:
 * kinds 5 to 7 are the trip, state and message streams of every presenter, 8 to 11 the click,
 * trip, panel and message states of a screen presenter. On a page with a toolbar
 * (BaseToolbarActivity) 8 to 11 are its parts: the left icon (its clicks), the right button, the
 * title and the progress; other screens implement these views themselves, so each kind binds the
 * screen as it is.
 */
public final class BindingFactory implements Function<Object, Object> {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind < 5 || kind > 11) {
            throw new IllegalStateException("No binding of kind " + kind);
        }
        if (kind >= 8 && screen instanceof app.presentation.view.BaseToolbarActivity) {
            android.app.Activity page = (android.app.Activity) screen;
            switch (kind) {
                case 8:
                    return new app.binders.ActionButtonBinder(page.findViewById(express.libya.driver.R.id.toolbar_icon_left));
                case 9:
                    return page.findViewById(express.libya.driver.R.id.toolbar_button_right);
                case 10:
                    return page.findViewById(express.libya.driver.R.id.toolbar_title);
                default:
                    // The page's progress holder, as the first commit's SwitchFunction 11 reads it:
                    // a show it already targets leaves the hidden view as the layout has it.
                    return ((lazy.LazyValue) ((app.presentation.view.BaseToolbarActivity) page).progressView).getValue();
            }
        }
        return screen;
    }
}
