/*
 * Maps a single argument to a view, a parsed code, a payload or a cancellation event, with one
 * lookup per selector fixed at construction. Many selectors cast a screen interface down to its
 * concrete activity and return the value held by one of its lazy fields, so the view is produced
 * on first read. Others turn numeric strings into coded values through static maps built on first
 * use, or wrap a cancellation reason into an order-cancellation event. DriverScreenState passes
 * selector 9, so its toolbar button resolves to the toolbar's right button.
 */
package app.consumers;

import app.api.ApiEntry;
import app.api.CancellationReason;
import app.bottombar.BottomBarFabTab;
import app.bottombar.BottomBarTab;
import app.booking.screen.OfferScreenContract;
import app.booking.screen.OfferView;
import app.driver.flow.OrderView;
import app.driver.ui.OfferActivityBase;
import app.factories.ValueSupplier;
import app.requests.RequestCode;
import lazy.LazyValue;
import app.modal.ModalScreen;
import app.money.LazyInit;
import app.money.Wrapper;
import app.parsing.IntParser;
import app.presentation.view.BaseToolbarActivity;
import bt.SelectItemHost;
import app.states.CodedState;
import app.statuses.StatusCode;
import app.ui.activity.ProgressViewHolder;
import app.ui.activity.ToolbarTitle;
import app.ui.actions.DetailsEvent;
import app.ui.actions.OrderCancellationAction;
import app.ui.recycler.AndroidListView;
import app.views.BaseModalActivity;
import app.widgets.ButtonWidget;
import app.binding.CardListState;
import app.widgets.IconWidget;
import app.binders.BaseViewBinder;
import app.binders.TextViewBinder;

import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * A single function class that performs one of several lookups, chosen by the selector.
 */
public final class SwitchFunction implements Function {
    /**
     * Set once by the constructor; any value outside 0 to 28 falls to the default branch.
     */
    public final int selector;

    public SwitchFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                // Requires the DriverScreen to be a DriverWorkProfileActivity, and any other
                // implementation fails the cast; cases 1 to 4 read that activity's other lazy
                // fields the same way.
                return (TextViewBinder) ((LazyValue) ((DriverWorkProfileActivity) ((DriverScreen) obj)).lazyFirst).getValue();
            case 1:
                return (BaseViewBinder) ((LazyValue) ((DriverWorkProfileActivity) ((DriverScreen) obj)).lazySecond).getValue();
            case 2:
                return (app.binders.ButtonBinder) ((LazyValue) ((DriverWorkProfileActivity) ((DriverScreen) obj)).lazyThird).getValue();
            case 3:
                return (CardListState) ((LazyValue) ((DriverWorkProfileActivity) ((DriverScreen) obj)).lazyFourth).getValue();
            case 4:
                return (CardListState) ((LazyValue) ((DriverWorkProfileActivity) ((DriverScreen) obj)).lazyFifth).getValue();
            case 5:
                // Cases 5 to 7 read helpers straight from the modal activity, without a lazy
                // holder.
                return ((BaseModalActivity) ((ModalScreen) obj)).getDialogHelper();
            case 6:
                return (BottomBarFabTab) ((BaseModalActivity) ((ModalScreen) obj)).getBottomBarHolder();
            case 7:
                return (BottomBarTab) ((BaseModalActivity) ((ModalScreen) obj)).getModalOverlay();
            case 8:
                // Cases 8 to 11 work for any OrderView that extends BaseToolbarActivity, which is
                // how a DriverScreen, being an OrderView, reaches its toolbar.
                return (IconWidget) ((LazyValue) ((BaseToolbarActivity) ((OrderView) obj)).leftIcon).getValue();
            case 9:
                return (ButtonWidget) ((LazyValue) ((BaseToolbarActivity) ((OrderView) obj)).rightButton).getValue();
            case 10:
                return (ToolbarTitle) ((LazyValue) ((BaseToolbarActivity) ((OrderView) obj)).titleView).getValue();
            case 11:
                return (ProgressViewHolder) ((LazyValue) ((BaseToolbarActivity) ((OrderView) obj)).progressView).getValue();
            case 12:
                // The reverse of case 13: a status whose code is 7 becomes the string "7", which
                // case 13 parses back and looks up.
                return String.valueOf(((StatusCode) obj).code);
            case 13:
                {
                    // The code-to-value map is built on first use
                    int code = IntParser.parse((String) obj);
                    // The map returned by LazyInit.getOrCreate is stored back into the static
                    // field before the lookup, so later calls hand the same map in again; a code
                    // with no entry gives null from Map.get. Cases 14 to 16 do the same for their
                    // own types, each with its own supplier selector.
                    return (StatusCode) (StatusCode.byCode = (Map) LazyInit.getOrCreate(StatusCode.byCode, new ValueSupplier(26))).get(code);
                }
            case 14:
                {
                    int code = IntParser.parse((String) obj);
                    return (RequestCode) (RequestCode.byCode = (Map) LazyInit.getOrCreate(RequestCode.byCode, new ValueSupplier(17))).get(code);
                }
            case 15:
                {
                    int code = IntParser.parse((String) obj);
                    return (CodedState) (CodedState.byCode = (Map) LazyInit.getOrCreate(CodedState.byCode, new ValueSupplier(18))).get(code);
                }
            case 16:
                {
                    int code = IntParser.parse((String) obj);
                    return (app.errors.ErrorCode) (app.errors.ErrorCode.byCode = (Map) LazyInit.getOrCreate(app.errors.ErrorCode.byCode, new ValueSupplier(27))).get(code);
                }
            case 17:
                return (TextViewBinder) ((LazyValue) ((SelectItemActivity) ((SelectItemHost) obj)).lazyFirst).getValue();
            case 18:
                return (AndroidListView) ((LazyValue) ((SelectItemActivity) ((SelectItemHost) obj)).lazySecond).getValue();
            case 19:
                // Unwraps the wrapper's content, which must be an ApiEntry, and returns its value
                // field.
                return ((ApiEntry) ((Wrapper) obj).content).value;
            case 20:
                return (BaseViewBinder) ((LazyValue) ((DriverAssignedPreorderActivity) ((OfferView) obj)).lazyTimelineView).getValue();
            case 21:
                return (BaseViewBinder) ((LazyValue) ((DriverAssignedPreorderActivity) ((OfferView) obj)).lazyOfferView).getValue();
            case 22:
                return (TextViewBinder) ((LazyValue) ((DriverAssignedPreorderActivity) ((OfferView) obj)).lazyHeaderView).getValue();
            case 23:
                return (TextViewBinder) ((LazyValue) ((DriverAssignedPreorderActivity) ((OfferView) obj)).lazyFooterView).getValue();
            case 24:
                String customReason = (String) obj;
                // Cases 24 and 25 differ only in the action: a typed custom reason string versus a
                // chosen CancellationReason, each carried as the event payload.
                return new DetailsEvent((Enum) OrderCancellationAction.CANCEL_ORDER_WITH_CUSTOM_REASON, (Object) customReason);
            case 25:
                CancellationReason reason = (CancellationReason) obj;
                return new DetailsEvent((Enum) OrderCancellationAction.CANCEL_ORDER_WITH_REASON, (Object) reason);
            case 26:
                // Cases 26 to 28 and the default need the OfferScreenContract to be the matching
                // activity class, or the cast throws.
                return ((BaseModalActivity) ((OfferScreenContract) obj)).getExitState();
            case 27:
                // The offer page's customer item and reject panel (its offer views 2 and 4).
                return (TextViewBinder) ((LazyValue) ((OfferActivityBase) ((OfferScreenContract) obj)).getOfferViewLazy2()).getValue();
            case 28:
                return (BaseViewBinder) ((LazyValue) ((OfferActivityBase) ((OfferScreenContract) obj)).getOfferViewLazy4()).getValue();
            default:
                // Every unlisted selector, 29 included, returns offer view 24.
                return (TextViewBinder) ((LazyValue) ((OfferActivityBase) ((OfferScreenContract) obj)).getOfferViewLazy24()).getValue();
        }
    }
}
