/*
 * Consumer whose accept runs one of four unrelated branches, chosen by caseId, on three captured
 * objects and the accepted value. Branch 0 builds side-menu rows from (kind, config) pairs. Branch
 * 1 records an entry in an ErrorLogKeyMap. Branch 2 starts a routing request for the current
 * order's destination. Any other caseId fills analytics parameters.
 */
package menu;

import app.dispatch6.MultiDispatcher;

import app.api.OrderStatus;
import app.api.DestinationRequest;

import java.util.LinkedList;
import java.util.function.Consumer;

import app.payment3.q_2;

import m60.t_2;

import app.order3.SideMenuItem;

import app.model.MessageStyle;

import app.model.Destination;
import model.Balance;

import app.text.TextResources;

import app.session2.RideStateHolder;

import app.format.NumberFormatter;

import app.logging.ErrorLogKeyMap;

import app.callbacks.TaggedCallback;

import app.inject.CleanupTask;

import app.money.Pair;

import app.sidemenu.SideMenuPresenter;

import destination.DestinationPresenter;

import app.routing.RoutingApi;

import app.network.ApiClient;

import app.orders.Order;

import app.analytics.EventParams;
import app.analytics.PhoneType;

public final class MenuItemsCollector implements Consumer {
    /**
     * 0, 1 and 2 select named branches, and every other value falls to the analytics branch.
     */
    public final int caseId;
    /**
     * The meaning and type of first, second and third depend on caseId and are fixed by each
     * branch's casts.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MenuItemsCollector(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                SideMenuPresenter presenter = (SideMenuPresenter) this.first;
                LinkedList mainItems = (LinkedList) this.second;
                LinkedList footerItems = (LinkedList) this.third;
                // The accepted value must be a Pair whose first is a SideMenuItem; config's type
                // depends on that item's ordinal.
                Pair entry = (Pair) obj;
                Enum kind = (Enum) entry.first;
                Object config = entry.second;
                SideMenuItem item = (SideMenuItem) kind;
                TextResources textResources = presenter.textResources;
                RideStateHolder rideState = presenter.rideState;
                MessageStyle style = MessageStyle.NORMAL;
                String subtitle = null;
                MenuItem2 element;
                switch (item.ordinal()) {
                    case 0:
                        // A null config leaves subtitle null; otherwise config must be a Float and
                        // is formatted through the driver data formatter.
                        if (config != null) {
                            NumberFormatter driverData = rideState.getDriverData();
                            double d = ((Float) config).floatValue();
                            subtitle = driverData.getFormatter(2, 2, false).formatDouble(d);
                        }
                        element = new ProfileItem(item, rideState.getSettings().profileTitle(), subtitle);
                        break;
                    case 1:
                        // config must be a non-null Boolean here, since it becomes the highlight
                        // flag by unboxing.
                        element = new StyledItem(item, "IC_NOTIFICATIONS", rideState.getLocation().notificationsLabel(), null, MessageStyle.NORMAL, ((Boolean) config).booleanValue());
                        break;
                    case 2: {
                        Pair levelParse = (Pair) config;
                        Object levelId = levelParse.first;
                        // A null level id counts as level 0, so Pair(null, false) yields a plain
                        // level row for level 0.
                        int from = levelId != null ? ((Integer) levelId).intValue() : 0;
                        String level = textResources.formatLevel(rideState.getDriverData().formatInt(from));
                        Object levelState = levelParse.second;
                        // A Boolean state picks between a badge row (true) and a plain level row
                        // (false); any other state must be a Long bonus.
                        if (levelState instanceof Boolean) {
                            if (((Boolean) levelState).booleanValue()) {
                                element = new LevelBadgeItem(item, level, rideState.getSettings().levelBadgeText());
                            } else {
                                element = new StyledItem(item, "IC_LEVEL", level);
                            }
                        } else {
                            Long expTarget = (Long) levelState;
                            // Only a positive bonus gets a subtitle: 500 gives a formatted bonus
                            // line, while null, 0 or -5 give none.
                            String bias = (expTarget != null && expTarget.longValue() > 0L) ? textResources.formatLevelBonus(rideState.getFareFormatter().amountFormat.format(expTarget)) : null;
                            element = new StyledItem(item, "IC_LEVEL", level, bias, MessageStyle.NORMAL, false);
                        }
                        break;
                    }
                    case 3: {
                        Pair walletInfo = (Pair) config;
                        boolean highlighted = false;
                        // A null wallet pair leaves the row with no subtitle, NORMAL style and no
                        // highlight.
                        if (walletInfo != null) {
                            Balance balance = (Balance) walletInfo.first;
                            Boolean bonus = (Boolean) walletInfo.second;
                            if (balance != null) {
                                subtitle = rideState.getRideData().formatBalance(balance);
                                // A balance of 0 or less switches the subtitle style to ERROR, so
                                // amount 0 is shown as an error while 1 stays NORMAL.
                                if (balance.amount <= 0L) {
                                    style = MessageStyle.ERROR;
                                }
                            }
                            if (bonus != null) {
                                highlighted = bonus.booleanValue();
                            }
                        }
                        element = new StyledItem(item, "IC_WALLET_SMALL", textResources.walletLabel(), subtitle, style, highlighted);
                        break;
                    }
                    case 4:
                        element = new StyledItem(item, "IC_MY_ORDERS", textResources.myOrdersLabel(), null, MessageStyle.NORMAL, false);
                        break;
                    case 5:
                        element = new StyledItem(item, "IC_SETTINGS", rideState.getSettings().settingsLabel(), null, MessageStyle.NORMAL, false);
                        break;
                    case 6:
                        element = new StyledItem(item, "IC_APP_FEEDBACK", rideState.getSettings().feedbackLabel(), null, MessageStyle.NORMAL, false);
                        break;
                    case 7:
                        element = new StyledItem(item, "IC_UPDATE", rideState.getLocation().updateLabel(), null, MessageStyle.NORMAL, false);
                        break;
                    default:
                        // Any SideMenuItem ordinal without a branch above stops the build with an
                        // exception instead of adding a row.
                        throw new IllegalStateException("Unexpected value: " + item);
                }
                // Only UPDATE_AVAILABLE goes to the footer list; all other rows keep their arrival
                // order in the main list.
                if (((SideMenuItem) element.kind) == SideMenuItem.UPDATE_AVAILABLE) {
                    footerItems.add(element);
                } else {
                    mainItems.add(element);
                }
                return;
            }
            case 1:
                ((ErrorLogKeyMap) this.first).hashCodes.put((Integer) this.second, new Pair((Integer) obj, (String) this.third));
                return;
            case 2: {
                DestinationPresenter presenter = (DestinationPresenter) this.first;
                Consumer degreeBinder = (Consumer) this.second;
                Consumer degreeClamper = (Consumer) this.third;
                ApiClient client = (RoutingApi) obj;
                // presenter.rideState must be an Order here, or the cast throws
                // ClassCastException.
                Order order = (Order) presenter.rideState;
                // The status is read before the request, so the success callback gets the status
                // as it was when the request started.
                OrderStatus status = order.getStatus();
                // The second consumer receives TRUE before the request is built, and it is also
                // wrapped in the CleanupTask passed along with the request.
                degreeBinder.accept(Boolean.TRUE);
                Destination destination = order.getTrip().destination;
                t_2 request = client.request(new DestinationRequest(destination));
                CleanupTask callback = new CleanupTask(degreeBinder, 20);
                // The third consumer receives the object built from the request, with a
                // TaggedCallback for the presenter and status and a MultiDispatcher for the
                // presenter.
                degreeClamper.accept(q_2.f(new a70.j_2(request, callback, 0))
                        .k(new TaggedCallback(21, presenter, status), new MultiDispatcher(presenter, 18)));
                return;
            }
            default: {
                String countryCode = (String) this.first;
                PhoneType phoneType = (PhoneType) this.second;
                String sourceScreen = (String) this.third;
                EventParams params = (EventParams) obj;
                params.put("phone_countrycode", countryCode);
                // phone_type is added only when a phone type was captured; country code and source
                // screen are always put.
                if (phoneType != null) {
                    params.put("phone_type", phoneType.toString());
                }
                params.put("source_screen", sourceScreen);
                return;
            }
        }
    }
}
