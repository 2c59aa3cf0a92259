/*
 * Supplies one value per kind from a target object whose type depends on the kind. get casts the
 * target to that type and either reads a value from it or builds a new controller, presenter,
 * request or holder. Some kinds also store what they build back on the target: the dialog of kind
 * 10, the pending child of kind 15 and the controller of kind 16. Calling get again replaces that
 * field with a fresh object. A target of the wrong type for its kind fails with a
 * ClassCastException.
 */
package app.driver.flow;

import acs.AcsSource;
import ui.ScreenView;

import acsdata.AcsConfig;

import activity.BaseActivity;

import app.camera3.StringFormatter;

import app.connection.ConnectionAction;
import app.connection.ConnectionHolder;

import app.dispatch6.AcsRequest;

import core.ChallengeArgs;

import app.order.OrderHandler;
import app.order.OrderStatusTracker;

import app.order3.AbstractLocationScreen;
import app.order3.AbstractOrderScreen;
import app.order3.DriverFlagController;
import app.order3.DriverOnTheWayController;
import app.order3.LocationDialogScreen;
import app.order3.OrderDetailsPresenter;
import app.order3.DriverPaymentPresenter;
import app.order3.PaymentScreenPresenter;
import app.order3.ScreenActions;

import app.session3.AuthSessionManager;

import binding.ScreenBinding;

import cache.CacheHolder;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import config.ConfigHolder;

import context.ContextController;
import context.ContextHolder;
import context.DialogContextHolder;

import app.di.AppComponent;

import device.DeviceInfo;

import dialogs.DialogOperation;

import fields.ValueField;

import flags.FlagSupplier;

import flagscreen.FlagScreenController;

import app.binding.FormFieldContext;

import handlers.OrderController;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import app.payment3.q_2;

import app.format.CardFormatter;

import m60.m;

import offers.OffersPresenter;

import app.orders.Order;

import app.payment.screens.PaymentPresenter;

import app.offer.OrderPresenter;

import screen.ScreenController;

import state.StateController;

import textscreens.LabelScreen;

import theme.config.ThemeState;

import app.update.UpdateTexts;
import app.update.UpdateScreenCommand;
import app.holders.ValueHolder;

import updates.UpdateScreenController;

import util.ConfigValues;

import values.ValueSupplier;

import views.ActivityView;

/** Supplies one value per kind, taken from the target object. */
public final class SwitchSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Used only by kinds 15, 22 and 25; both stay null in any branch that builds nothing.
        AbstractOrderScreen child = null;
        Object result = null;
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                // The target is a Long acknowledge id, and a null target is concatenated as the
                // text null.
                return "Exception during handling AcknowledgeId=" + (Long) target;
            case 2:
                return ((FormFieldContext) target).component.dataSource().formFieldText();
            case 3:
                return ((ValueHolder) target).value;
            case 4:
                // The target is cast through ChallengeArgs to DeviceInfo, so it must be both
                // types.
                return ((DeviceInfo) (ChallengeArgs) target).info();
            case 5:
                return ((ConnectionHolder) target).current.value;
            case 6: {
                final ContextHolder holder = (ContextHolder) target;
                // Builds an update screen controller and configures it in this order: texts, the
                // demo image flag, the update-available switch set to false, and a single OK
                // operation.
                final StateController controller = new UpdateScreenController(holder.host.controllerContext, 0);
                controller.actionHandler = new ScreenActions(27);
                final UpdateTexts texts = new UpdateTexts(2, null, controller.component.dataSource().updateScreenTexts());
                controller.set(UpdateScreenCommand.SET_TEXTS, texts);
                controller.setFlag(UpdateScreenCommand.SHOW_DEMO_IMAGE);
                controller.set(UpdateScreenCommand.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
                final List operations = Collections.singletonList(DialogOperation.OK);
                controller.set(UpdateScreenCommand.SHOW_OPERATIONS, operations);
                return controller;
            }
            case 7: {
                final ContextHolder holder = (ContextHolder) target;
                final boolean flagEnabled = holder.state().flagEnabled;
                final StateController controller = new FlagScreenController(holder.host.controllerContext, flagEnabled);
                // The flag controller starts with no pending action.
                controller.pendingAction = null;
                return controller;
            }
            case 8: {
                final ContextHolder holder = (ContextHolder) target;
                return new ContextController(holder, holder.host.controllerContext);
            }
            case 9: {
                final ContextHolder holder = (ContextHolder) target;
                return new DriverFlagController(holder.host.controllerContext, true);
            }
            case 10: {
                final DialogContextHolder holder = (DialogContextHolder) target;
                // The new dialog screen is kept on the holder as well as returned.
                return holder.dialog = new LocationDialogScreen(holder.host.controllerContext, holder.params);
            }
            case 11:
                return ((PaymentPresenter) target).component.dataSource().paymentText();
            case 12: {
                final BaseActivity activity = (DriverOnTheWayActivity) target;
                return (DriverOnTheWayController) activity.controller();
            }
            case 13:
                return ((LabelScreen) target).component.labels().labelText();
            case 14: {
                final AcsSource source = (AcsSource) target;
                // Reads the ACS config from the component's provider on each call, so each request
                // uses the config current at that moment.
                return new AcsRequest(source.session.requestData(), (AcsConfig) source.component.configProvider.get());
            }
            case 15: {
                final OrderStatusTracker router = (OrderStatusTracker) target;
                final AppComponent controllerContext = router.presenter.component;
                final CardFormatter logger = router.logger;
                // Status ordinal 1 builds the on-the-way controller, 2 the driver payment
                // presenter and 3 the payment status presenter; any other ordinal builds nothing.
                // For example, ordinal 2 with a current order yields a DriverPaymentPresenter
                // built with false as its last argument.
                final int stateIndex = StringFormatter.ordinalOf(router.status);
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex == 3) {
                            final Order activeOrder = router.currentOrder;
                            if (activeOrder == null) {
                                // A missing current order is logged as a NullPointerException
                                // rather than thrown, and the branch yields null.
                                logger.error(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT_STATUS), activeOrder == null"));
                            } else {
                                child = new PaymentScreenPresenter(controllerContext, activeOrder);
                                result = child;
                            }
                        }
                    } else {
                        final Order activeOrder = router.currentOrder;
                        if (activeOrder == null) {
                            logger.error(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT), activeOrder == null"));
                        } else {
                            child = new DriverPaymentPresenter(controllerContext, activeOrder, false);
                            result = child;
                        }
                    }
                } else {
                    final Order activeOrder = router.currentOrder;
                    if (activeOrder == null) {
                        logger.error(new NullPointerException("DriverAppStateRouter can't createNextChildController(ON_THE_WAY), activeOrder == null"));
                    } else {
                        child = new DriverOnTheWayController(controllerContext, activeOrder);
                        result = child;
                    }
                }
                // pendingOrder is overwritten on every call, with null when no child was built, so
                // an earlier child is not kept.
                router.pendingOrder = child;
                return result;
            }
            case 16: {
                final OrderHandler handler = (OrderHandler) target;
                // A new OrderController replaces the handler's controller on each call.
                return handler.controller = new OrderController(handler);
            }
            case 17:
                return ((ValueSupplier) target).value();
            case 18:
                return ((LabelScreen) target).component.dataSource().primaryLabel();
            case 19:
                return ((LabelScreen) target).component.dataSource().secondaryLabel();
            case 20:
                return ((OffersPresenter) target).component.offers();
            case 21:
                // The flag source must return a Boolean, or the cast fails.
                return (Boolean) ((FlagSupplier) ((CacheHolder) target).source).get();
            case 22: {
                final ScreenView view = (ScreenView) ((AbstractLocationScreen) target).view();
                // Only an ActivityView, which must also be a BaseActivity, yields a ScreenBinding;
                // any other view, or a null view, yields null.
                if (view instanceof ActivityView) {
                    final BaseActivity activity = (BaseActivity) (ActivityView) view;
                    result = new ScreenBinding(activity, activity, (ScreenController) activity.controller());
                }
                return result;
            }
            case 23:
                return ((DriverOnTheWayController) target).screenState();
            case 24:
                return ((ValueField) ((OrderDetailsPresenter) target).details.field).value();
            case 25: {
                final ScreenView view = (ScreenView) ((LocationDialogScreen) target).view();
                // The same rule as kind 22, applied to the location dialog's view.
                if (view instanceof ActivityView) {
                    final BaseActivity activity = (BaseActivity) (ActivityView) view;
                    result = new ScreenBinding(activity, activity, (ScreenController) activity.controller());
                }
                return result;
            }
            case 26:
                return ((ThemeState) target).theme;
            case 27:
                return ((ValueField) ((OrderPresenter) target).details.field).value();
            case 28:
                // The raw config value for this key is passed to ConfigValues.toBoolean together
                // with true.
                return ConfigValues.toBoolean(((ConfigHolder) target).config.get("enable_single_connection_probe_on_saved_url"), true);
            default: {
                // Any kind above 28, or a negative kind, builds a new ConnectionHolder from the
                // session's context and listener.
                final AuthSessionManager session = (AuthSessionManager) target;
                final m stream = q_2.e(z60.y_2.a);
                return new ConnectionHolder(session.context, stream, new ConnectionAction(session, 0), session.listener);
            }
        }
    }
}
