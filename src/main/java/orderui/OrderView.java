package orderui;

import orders.OrderEvent;
import orders.OrderEventType;

/**
 * The view controller of the inbox page (OrderScreen, id 15): its model is an OrderBinding (toolbar,
 * title, the list with its section, footer hint), and a tap on the toolbar's back button is sent as
 * a CLOSE OrderEvent.
 */
public final class OrderView extends ry.BaseScreenController implements ui.ScreenView {
    public final int screenId;
    public final Theme theme;

    public OrderView(xk.ScreenContext context, int screenId) {
        super(context);
        this.screenId = screenId;
        this.theme = new Theme(context.context);
        model();
    }

    @Override
    public ui.Presenter createModel() {
        return new bindings.OrderBinding(this, new widgets.ListSection());
    }

    @Override
    public m60.m createBindings() {
        bindings.OrderBinding orderBinding = (bindings.OrderBinding) model();
        return m60.m.from(orderBinding.backClicks.map(click -> new OrderEvent(OrderEventType.CLOSE, null)));
    }

    /** SHOW_PROGRESS (a Boolean) shows or hides the progress while an earlier page loads. */
    @Override
    public void onEvent(app.bus.TypedEvent event) {
        if (event.type == app.ui.events.OrderScreenAction.SHOW_PROGRESS) {
            ((bindings.OrderBinding) model()).progress.setContent(event.payload);
        }
    }

    /** The page's texts. */
    public strings.OrderStrings orderStrings() {
        android.content.Context ctx = context.context;
        return new strings.OrderStrings(ctx.getString(express.libya.driver.R.string.inbox_title), ctx.getString(express.libya.driver.R.string.inbox_hint));
    }

    /** The page's colours, from the app's theme. */
    public static final class Theme {
        public final android.content.Context context;

        public Theme(android.content.Context context) {
            this.context = context;
        }

        public app.theme.ThemeColors colors() {
            return app.theme.ThemeColors.defaultFactory.getColors(context);
        }
    }
}
