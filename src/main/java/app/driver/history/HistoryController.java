/*
 * Drives one of three pages, picked by screenType: the history list, the address pick list, or the
 * wallet. createPresenter builds the page's controls, and createStateStream turns their clicks and
 * edits into that page's actions. handleAction applies incoming events back onto those same
 * controls. The first two run before screenType is assigned, so the type is passed through a
 * thread-local that screenType() reads. The wallet branch can also hold a balance in pendingDetail
 * while no view is attached.
 */
package app.driver.history;

import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import app.graphics.Icon;

import app.ui.actions.AddressAction;
import app.ui.actions.TripListAction;
import app.ui.actions.WalletAction;

import app.api.PaymentMethod;

import app.payment.screens.ProjectionFunction;

import app.booking.MappingFunction;

import payment.form.ViewMapper;

import app.ui.events.BalanceAction;
import app.ui.events.BalanceEvent;
import app.ui.events.UnpaidCostAction;
import app.ui.events.UnpaidCostEvent;
import app.ui.events.WalletEvent;
import app.ui.events.WalletScreenEvent;

import app.session2.RideStateHolder;

import app.format.AmountFormatter;

import app.text.TextResources;

import app.order2.EventSupplier;

import m60.Bindings;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import dialogactions.DialogAction;

import o9.Dialogs;

import dialogs.SelectionDialog;

import scheme.ValueExtractor;

import app.order3.EnumPairFactory;
import app.order3.EventFactory;

import app.driver.flow.BaseController;

import query.filter.BinaryFactory;

import ui.Presenter;
import ui.LabelScreen;
import ui.ModeScreen;
import ui.PropertyScreen;
import ui.SectionedListScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

import vr.DialogInfo;

import app.model.Money;

import wy.BalanceView;
import wy.WalletDelay;
import wy.WalletScreenModel;

import app.holder.MultiHolder;

import app.screen.ScreenHost;
import app.bus.TypedEvent;

import app.profile.ViewGetter;

import app.ui.taxi.ActivityFieldExtractor;

import app.consumers.SwitchBiFunction;

import bc.PaymentTypeMapper;

import app.driver.factory.ComponentFactory;

import app.money.MoneyMath;
import app.money.Pair;
import app.money.StringTrimmer;

import app.presentation.binding.ActivityViewLookup;
import app.presentation.binding.ScreenViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One controller for three screens, chosen by screenType: 0 uses HistoryState and TripListAction,
 * 1 uses ScreenViewModel and AddressAction, and any other value uses WalletScreenModel and
 * WalletAction. createPresenter, createStateStream and handleAction switch on the same value. A branch
 * added to one must be added to all three, or the casts of state and events fail.
 */
public final class HistoryController extends BaseController {
    /**
     * This is assigned only after the base constructor returns. handleAction reads it directly, so
     * it gives the right type only once construction is done.
     */
    public final int screenType;
    /**
     * The screen type of the controller being built on this thread: the base constructor asks for
     * the state and its stream (createPresenter, createStateStream) before screenType is stored.
     */
    private static final ThreadLocal<Integer> SCREEN_TYPE_IN_CONSTRUCTION = new ThreadLocal<>();

    /**
     * This is called as the argument to super, so the type is stored before the base constructor
     * runs. It returns first unchanged, so the base still gets the host or the dependencies.
     */
    private static <T> T enterScreenType(final int screenType, final T first) {
        SCREEN_TYPE_IN_CONSTRUCTION.set(screenType);
        return first;
    }

    /**
     * While a constructor on this thread is running, this returns the thread-local value; after
     * the constructor removes it, it returns the field. For example, while a type 1 controller is
     * being built, createPresenter sees 1 even though the field still holds 0.
     */
    private int screenType() {
        final Integer building = SCREEN_TYPE_IN_CONSTRUCTION.get();
        return building != null ? building : this.screenType;
    }
    /**
     * Holds a balance Money waiting for a view. It is set when a balance event arrives while
     * presenter.view is null. It is cleared by showBalance, or when a balance event carries no
     * amount.
     */
    public Object pendingDetail;

    /**
     * Each branch casts the presenter that createPresenter built for the same screen type, so the
     * two switches must agree. Each subscription ties one control's emissions to one action of
     * that page's action enum, and asFlowable returns the combined result.
     */
    @Override
    public final m60.m createStateStream() {
        MultiHolder multiHolder;

        switch (screenType()) {
            case 0:
                multiHolder = new MultiHolder(this, new SwitchBiFunction(28));
                HistoryState historyState = (HistoryState) this.presenter;
                multiHolder.subscribeOnScheduler(historyState.screenState, TripListAction.EXIT);
                // Rows tapped in the history list reach dataSubject from HistoryItemBinder's click
                // listener, and here they become SELECT_TRIP.
                multiHolder.subscribeWithMapping(historyState.listControl.dataSubject, TripListAction.SELECT_TRIP, new ViewMapper(26));
                multiHolder.subscribeWithMapping(historyState.listControl.showMoreClicks, TripListAction.SHOW_MORE, new ProjectionFunction(4));
                return multiHolder.asFlowable();

            case 1:
                multiHolder = new MultiHolder(this, new EnumPairFactory(20));
                ScreenViewModel screenViewModel = (ScreenViewModel) this.presenter;
                multiHolder.subscribeOnScheduler(screenViewModel.screenState, AddressAction.EXIT);
                // routeSource is the text field added with addTextField in createPresenter, so its
                // edits become ADDRESS_VALUE_CHANGED.
                multiHolder.subscribeWithTimeout(screenViewModel.routeSource, AddressAction.ADDRESS_VALUE_CHANGED);
                multiHolder.subscribeOnScheduler(screenViewModel.listSource, AddressAction.SELECT_POINT_ON_MAP);
                multiHolder.subscribeWithMapping(screenViewModel.stateSource.selectedGroup, AddressAction.SELECT_HINT, new ValueExtractor(29));
                return multiHolder.asFlowable();

            default:
                multiHolder = new MultiHolder(this, new BinaryFactory(18));
                WalletScreenModel walletScreenModel = (WalletScreenModel) this.presenter;
                multiHolder.subscribeOnScheduler(walletScreenModel.screenState, WalletAction.EXIT);
                multiHolder.subscribeOnScheduler(walletScreenModel.topUpButton, WalletAction.TOP_UP);
                multiHolder.subscribeOnScheduler(walletScreenModel.transferButton, WalletAction.TRANSFER);
                multiHolder.subscribeWithMapping(walletScreenModel.itemsList.itemClicks, WalletAction.SELECT_ITEM, new ActivityFieldExtractor(14));
                return multiHolder.asFlowable();
        }
    }

    /**
     * The base constructor calls this, so only the type from screenType() is reliable here.
     * Instance fields such as orderPages are still null at that point, because their initializers
     * run after super returns.
     */
    @Override
    public final Presenter createPresenter() {
        Presenter created;

        switch (screenType()) {
            case 0:
                HistoryState historyState = new HistoryState(this);
                historyState.exitControl = new TextField2(historyState, new ViewMapper(22));
                historyState.selectControl = new TextField2(historyState, new ViewMapper(23));
                historyState.toggleControl = new PropertyScreen(historyState, new ViewMapper(24));
                historyState.listControl = new SectionedListScreen(historyState, new ViewMapper(25));
                created = historyState;
                break;

            case 1:
                ScreenViewModel screenViewModel = new ScreenViewModel(this);
                screenViewModel.messageSource = new TextField2(screenViewModel, new ViewGetter(28));
                TextField2 textField = screenViewModel.addTextField(new ViewGetter(29));
                screenViewModel.routeSource = textField;
                screenViewModel.listSource = new SimpleScreen(screenViewModel, new ActivityViewLookup(0));
                screenViewModel.optionSource = new LabelScreen(screenViewModel, new ActivityViewLookup(1));
                screenViewModel.stateSource = new ViewModelSubjects(screenViewModel, new ActivityViewLookup(2));
                // The route field is switched on from the start, and nothing in this class
                // switches it off.
                textField.enabled.update(Boolean.TRUE);
                created = screenViewModel;
                break;

            default:
                WalletScreenModel walletScreenModel = new WalletScreenModel(this);
                walletScreenModel.headerField = new TextField2(walletScreenModel, new ActivityFieldExtractor(9));
                walletScreenModel.balanceField = new ModeScreen(walletScreenModel, new ActivityFieldExtractor(10));
                walletScreenModel.topUpButton = new SimpleScreen(walletScreenModel, new ActivityFieldExtractor(11));
                walletScreenModel.transferButton = new SimpleScreen(walletScreenModel, new ActivityFieldExtractor(12));
                walletScreenModel.itemsList = new ViewModelSubjects(walletScreenModel, new ActivityFieldExtractor(13));
                ViewModelSubjects menu = walletScreenModel.itemsList;
                // Each menu row shows its entry (SwitchedCallback's row binder); a tapped row gives
                // the entry's page as the list's click (ActivityFieldExtractor 14 reads it).
                menu.setBinder((item, row) -> {
                    // menuRows() runs on every bind, so each row gets a fresh texts holder. The
                    // click listener is replaced on each rebind, so a recycled row only sends the
                    // item it currently shows.
                    new app.dispatch11.SwitchedCallback(menuRows(), 0).bindItem(item, (binding.ItemHolder) row);
                    ((androidx.recyclerview.widget.RecyclerView.ViewHolder) row).itemView.setOnClickListener(v ->
                            menu.selectedGroup.onNext(new containers.Container(new entries.ListEntry(((app.ui.events.MenuEntry) item).coin), item, null)));
                });
                created = walletScreenModel;
                break;
        }
        return created;
    }

    /**
     * Applies one event to the page's controls. The event class and its action enum are cast by
     * screen type, so an event meant for another page's type throws ClassCastException.
     */
    @Override
    public final void handleAction(app.bus.Event event) {
        Presenter baseBinder;
        RideStateHolder stateHolder = this.stateHolder;
        baseBinder = this.presenter;

        switch (this.screenType) {
            case 0:
                TypedEvent payload = (UnpaidCostEvent) event;
                Enum action = payload.type;
                Object obj = payload.payload;

                // Ordinal 0 sets the visibility of messagesState, 1 sets the toggle and paging,
                // and 2 rebuilds the list. Any higher ordinal does nothing.
                int ordinal = ((UnpaidCostAction) action).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            Map map = (Map) obj;
                            TextResources textResources = texts();
                            AmountFormatter formatter = stateHolder.getRideData();
                            
                            ArrayList adapterItems = new ArrayList();
                            
                            // Each map entry becomes one section, in the map's own iteration
                            // order; nothing here sorts the days.
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                Long firstValue = (Long) entry.getKey();
                                Object secondValue = entry.getValue();
                                
                                // day index converted to milliseconds, shifted by the local offset
                                long timestamp = (firstValue * 86400000L) - StringTrimmer.timeZoneOffset(firstValue * 86400000L);
                                // Day index 1 gives 86,400,000 ms. If timeZoneOffset returns
                                // 10,800,000 for that instant, the header holds 75,600,000, which
                                // is local midnight in a zone three hours ahead of UTC.
                                DateHeader dateHeader = new DateHeader(timestamp);
                                
                                // The day's orders are mapped into row items with the same texts
                                // and money formatter that the rest of the page uses.
                                ArrayList mappedItems = StringTrimmer.mapAll((Collection) secondValue, new MappingFunction(2, textResources, formatter));
                                Pair section = new Pair(dateHeader, mappedItems);
                                
                                // Each Pair holds the header first and that day's rows second,
                                // which is the shape setSections is given below.
                                adapterItems.add(section);
                            }
                            
                            ((HistoryState) baseBinder).listControl.setSections(adapterItems);
                        }
                    } else {
                        Boolean value = (Boolean) obj;
                        boolean booleanValue = value;
                        HistoryState historyState = (HistoryState) baseBinder;
                        historyState.toggleControl.visibleProperty.update(value);
                        // Paging follows the inverse of the flag: true shows the toggle control
                        // and turns paging off, false hides it and turns paging on.
                        historyState.listControl.setPagingEnabled(!booleanValue);
                    }
                } else {
                    // messagesState is not one of the four controls createPresenter assigns; it
                    // comes from the presenter's base type.
                    PropertyScreen progress = ((HistoryState) baseBinder).messagesState;
                    Boolean value = (Boolean) obj;
                    progress.visibleProperty.update(value);
                }
                break;

            case 1:
                TypedEvent payload2 = (BalanceEvent) event;
                Enum action2 = payload2.type;
                Object obj2 = payload2.payload;
                // Ordinal 0 toggles messagesState, and ordinal 1 replaces the pick list's items
                // with the mapped collection. Other ordinals do nothing.
                int ordinal2 = ((BalanceAction) action2).ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        ((ScreenViewModel) baseBinder).stateSource.setItems(StringTrimmer.mapAll((Collection) obj2, new app.connection.ControllerMapper(this, 16)));
                    }
                } else {
                    PropertyScreen showBalance = ((ScreenViewModel) baseBinder).messagesState;
                    Boolean value2 = (Boolean) obj2;
                    showBalance.visibleProperty.update(value2);
                }
                break;

            default:
                TypedEvent payload3 = (WalletEvent) event;
                Enum action3 = payload3.type;
                Object obj3 = payload3.payload;
                
                // Dispatch is by ordinal, so reordering WalletScreenEvent changes which branch runs.
                // Unknown ordinals do nothing.
                int ordinalEvent = ((WalletScreenEvent) action3).ordinal();
                
                switch (ordinalEvent) {
                    case 0:
                        // A null Money or a null amount means there is no balance. The divided
                        // Double is only a presence check; what gets shown or kept is the Money
                        // itself.
                        Money money = (Money) obj3;
                        int precision = MoneyMath.PRECISION;
                        Double moneyVal = null;
                        if (!(money == null || money.amount == null)) {
                            moneyVal = Double.valueOf(((double) money.amount.longValue()) / 100.0d);
                        }
                        if (moneyVal != null) {
                            // With a view attached, the balance is shown now. Without a view, the
                            // Money is kept in pendingDetail instead.
                            BalanceView currentDialog = (BalanceView) this.presenter.view;
                            if (currentDialog != null) {
                                showBalance((BalanceView) currentDialog, money);
                            } else {
                                this.pendingDetail = money;
                            }
                        } else {
                            // A missing amount hides the balance field, clears its title and drops
                            // any balance still waiting in pendingDetail.
                            WalletScreenModel walletModel = (WalletScreenModel) baseBinder;
                            walletModel.balanceField.setVisible(false);
                            walletModel.balanceField.setTitle(null);
                            this.pendingDetail = null;
                        }
                        break;

                    case 1:
                        List transactions = (List) obj3;
                        WalletScreenModel walletModel2 = (WalletScreenModel) baseBinder;
                        // The event's list replaces the whole contents of the wallet list.
                        walletModel2.itemsList.setItems(transactions);
                        break;

                    case 2:
                        // The flag shows or hides the transfer button.
                        PropertyScreen flagView = ((WalletScreenModel) baseBinder).transferButton;
                        Boolean isVisible = (Boolean) obj3;
                        flagView.visibleProperty.update(isVisible);
                        break;

                    case 3:
                        // Builds an error message whose only button carries the settings' confirm
                        // label and sends EventSupplier 22's event; the message is shown through
                        // the wallet's tripStream.
                        DialogAction confirmAction = new DialogAction(
                            new EventSupplier(22),
                            new ActionResult(stateHolder.getSettings().confirmLabel(), ActionStyle.PRIMARY)
                        );
                        Dialogs.showMessage(
                            texts().errorTitle(),
                            texts().errorMessage(),
                            confirmAction,
                            ((WalletScreenModel) baseBinder).tripStream
                        );
                        break;

                    // Runs WalletDelay 0 on the wallet scheduler with the flag true and a delay of
                    // 3000. Case 7 runs WalletDelay 1 with the flag false and a delay of 5000.
                    case 4:
                        ((WalletScreenModel) baseBinder).scheduler.schedule(
                            new WalletDelay(this, 0),
                            true,
                            3000L
                        );
                        break;

                    case 5:
                        // The method's ordinal picks the icon name: ordinals 4 and 10 each have
                        // their own name, and any other method looks up an empty name.
                        PaymentMethod method = (PaymentMethod) obj3;
                        String sourceName;
                        switch (method.ordinal()) {
                            case 4:
                                sourceName = "PAYMENT_GOPAY";
                                break;
                            case 10:
                                sourceName = "PAYMENT_DANA";
                                break;
                            default:
                                sourceName = "";
                                break;
                        }

                        WalletScreenModel screenModel3 = (WalletScreenModel) baseBinder;
                        ArrayList sourceItems = new ArrayList();
                        Icon dataSource = this.iconProvider.get(sourceName);

                        // The title is built from the method's payment type, so it names the
                        // chosen method even when no icon name matched.
                        String dialogTitle = this.paymentTexts().methodTitle(PaymentTypeMapper.toPaymentType(method));
                        String subtitle = this.paymentTexts().methodSubtitle();

                        EventFactory actionEvent = new EventFactory(10);

                        // The single action carries the settings' OK label and sends EventFactory
                        // 10's event.
                        sourceItems.add(new DialogAction(
                            actionEvent,
                            new ActionResult(stateHolder.getSettings().ok(), ActionStyle.PRIMARY)
                        ));

                        if (sourceItems.size() == 0) {
                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                        }

                        screenModel3.tripStream.show(new SelectionDialog(
                            dataSource,
                            dialogTitle,
                            subtitle,
                            null,
                            sourceItems,
                            null
                        ));
                        break;

                    // Dismisses whatever dialog tripStream is showing, such as the selection
                    // dialog from case 5.
                    case 6:
                        ((WalletScreenModel) baseBinder).tripStream.dismiss();
                        break;

                    case 7:
                        ((WalletScreenModel) baseBinder).scheduler.schedule(
                            new WalletDelay(this, 1),
                            false,
                            5000L
                        );
                        break;

                    // The dialog info is handed to ComponentFactory 20, which the scheduler runs
                    // after 5000 with the flag true.
                    case 8:
                        DialogInfo dialogInfo = (DialogInfo) obj3;
                        ((WalletScreenModel) baseBinder).scheduler.schedule(
                            new ComponentFactory(20, this, dialogInfo),
                            true,
                            5000L
                        );
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    /** What the wallet menu's rows are shown with: the wallet page's texts; no row has an icon yet. */
    private buttons.LoadingButton<Boolean> menuRows() {
        // The row texts come from the checkout texts, so texts() must return DriverStrings here or
        // the cast throws.
        labels.CheckoutStrings strings = ((app.text.DriverStrings) texts()).checkoutTexts();
        buttons.LoadingButton<Boolean> rows = new buttons.LoadingButton<Boolean>() {
            @Override
            public buttons.LoadingButton.OptionTexts texts() {
                return strings.menuTexts();
            }

            @Override
            public buttons.LoadingButton.HistoryTexts historyTexts() {
                return strings.historyTexts();
            }
        };
        rows.iconSource = (java.util.function.Function<String, android.graphics.drawable.Drawable>) name -> null;
        return rows;
    }

    /** The look of the pick-address list (ItemListFragment) this controller shows. */
    public final ListStyles getStyles() {
        // Returns a new ListStyles on each call, sharing this controller's icon provider.
        return new ListStyles(iconProvider);
    }

    /** The look of the pick-address list: the icon of its list row. */
    public static final class ListStyles {
        public final app.icons.IconProvider icons;

        public ListStyles(app.icons.IconProvider icons) {
            this.icons = icons;
        }

        /** The list row's icon. */
        public app.graphics.Icon getIcon() {
            // guess: the row lists the driver's past addresses, so it shows the history icon
            return icons.get("IC_ORDERS_HISTORY");
        }
    }

    /**
     * The order pages this controller asked to open, each a kotlin.Pair of the kind of page and the
     * ids of the order; the app's navigation takes them.
     */
    public final m70.h_2 orderPages = new m70.h_2();

    /** Opens order pages for this controller (the wallet's payment result): a new opener on every call. */
    public final OrderPages createComponent() {
        return new OrderPages(orderPages);
    }

    /** Opens an order's page of a kind, by putting the request on the controller's orderPages. */
    public static final class OrderPages {
        public final m70.h_2 requests;

        public OrderPages(m70.h_2 requests) {
            this.requests = requests;
        }

        /** Asks for the page of kind to be opened for the order ids; the Maybe gives the request. */
        public m60.h_2 open(int kind, ids.Ids ids) {
            // guess: opened the way SessionManager.open asks for a page (a request on a stream the
            // navigation takes); nothing in this tree shows which page each kind is.
            kotlin.Pair request = new kotlin.Pair<>(kind, ids);
            requests.onNext(request);
            return m60.h_2.j(request);
        }
    }

    /** texts() under the name the pick-address list reads its hint by. */
    public final TextResources getStrings() {
        return texts();
    }

    /**
     * A Money with an amount is formatted by the ride data's formatter and placed, visible, in the
     * wallet's balance field. A missing one hides the field and clears its title. Either way, any
     * balance waiting in pendingDetail is dropped.
     */
    public void showBalance(BalanceView balanceView, Money money) {
        String formattedBalance;
        Presenter uiState = this.presenter;
        
        int precision = MoneyMath.PRECISION;
        boolean hasValue = money != null && money.amount != null;
        // An amount of 12345 gives 123.45. The value only tells whether an amount exists; the
        // formatting below uses the Money.
        Double balanceDouble = hasValue ? Double.valueOf(((double) money.amount.longValue()) / 100.0d) : null;
        
        if (balanceDouble != null) {
            formattedBalance = this.stateHolder.getRideData().format(money);
            
            String currencyText = money != null && money.currency != null ? money.currency.toString() : null;
            
            WalletScreenModel screenModel = (WalletScreenModel) uiState;
            DriverCreditInfoActivity activity = (DriverCreditInfoActivity) balanceView;
            screenModel.balanceField.setTitle(formattedBalance);
            screenModel.balanceField.setVisible(true);
        } else {
            formattedBalance = null;
            
            WalletScreenModel screenModel = (WalletScreenModel) uiState;
            screenModel.balanceField.setVisible(false);
            screenModel.balanceField.setTitle(null);
        }
        
        this.pendingDetail = null;
    }
    
    /**
     * enterScreenType runs while super's argument is evaluated, before the base constructor needs
     * the type. remove() right after keeps the value from reaching the next controller built on
     * this thread, and screenType() then falls back to the field.
     */
    public HistoryController(ScreenHost host, int screenType) {
        super(enterScreenType(screenType, host));
        SCREEN_TYPE_IN_CONSTRUCTION.remove();
        this.screenType = screenType;
    }

    /** The wallet page's controller (CheckoutScreen.createView), made from its presenter's dependencies. */
    public HistoryController(app.core.Dependencies dependencies, int screenType) {
        // Hands over the screen type the same way as the host constructor, for a controller built
        // from dependencies.
        super(enterScreenType(screenType, dependencies));
        SCREEN_TYPE_IN_CONSTRUCTION.remove();
        this.screenType = screenType;
    }
}
