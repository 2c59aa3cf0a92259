/*
 * Runs an order screen fed by an online-state source. initState builds the OnlineStateLoader and
 * the session manager. onStart subscribes to the source's initial loader with OrderScreenCallback
 * 0, and onStop passes the polling task on. onEvent closes the screen, sends a position list
 * through an authorized session call, or polls for the page before the source's current page and
 * keeps that task in pollingTask. createView sets up the toolbar, title, list callbacks, section
 * adapters and footer hint.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import api.PageRequest;

import java.util.TreeMap;

public final class OrderScreen extends AbstractOrderScreen {
    public app.driver.online.OnlineStateLoader store;
    public sessions.SessionManager orderRepository;
    /**
     * Null until the first poll. A new poll starts only when it is null or its c() returns true,
     * and the view is visible.
     */
    public q60.a_2 pollingTask;

    public OrderScreen(app.di.AppComponent args) {
        super(args);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The task passed here is still null if no poll was ever started.
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(this.pollingTask);
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.google.firebase.messaging.p_2 initialLoader = this.store.service.initialLoader;
        // Each call of onStart subscribes a new observer with OrderScreenCallback 0 and adds it to
        // disposables.
        m60.m notifications = ((m70.h_2) initialLoader.b).w((TreeMap) initialLoader.a);
        OrderScreenCallback callback = new OrderScreenCallback(this, 0);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 observer = new u60.i_2(callback, onError);
        notifications.d(observer);
        n60.c_2[] subscriptions = {observer};
        disposables.d(subscriptions);
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        this.navigator = component.navigator();
        this.registry = component.registry();
        // The loader wraps the source from inboxProvider; onStart and the poll in onEvent both
        // read that source through store.service.
        this.store = new app.driver.online.OnlineStateLoader((app.payment4.OnlineStateSource) component.inboxProvider.get());
        sessions.SessionManager sessionManager = component.core.sessionManager();
        ld_2.a(sessionManager);
        this.orderRepository = sessionManager;
    }

    @Override
    public final void onEvent(app.bus.Event event) {
        app.bus.TypedEvent orderEvent = (orders.OrderEvent) event;
        // Ordinal 1 and any ordinal above 3 are ignored.
        switch (((orders.OrderEventType) orderEvent.type).ordinal()) {
            case 0:
                close();
                return;
            case 2:
                positions.PositionList positionList = (positions.PositionList) orderEvent.payload;
                sessions.SessionManager repository = this.orderRepository;
                // The position list goes into SessionCall mode 4 with SessionFallback 11, run by
                // runAuthorized on this screen; the resulting disposable joins disposables.
                n60.c_2[] subscriptions = {repository.runAuthorized(this, new calls.SessionCall(4, repository, positionList), new sessions.SessionFallback(repository, 11)).j()};
                disposables.d(subscriptions);
                return;
            case 3:
                q60.a_2 task = this.pollingTask;
                // Start a new poll only when none is running
                if ((task == null || task.c()) && isViewVisible()) {
                    app.payment4.OnlineStateSource source = this.store.service;
                    // Requests the page before the current one. With currentPage 3 the request
                    // asks for page 2, while 0 or less sends no request and uses v60.h_2.a
                    // instead.
                    long page = source.currentPage;
                    m60.a_2 loadPage;
                    if (page > 0L) {
                        com.google.firebase.messaging.p_2 pageLoader = source.pageLoader;
                        Long previousPage = page - 1L;
                        PageRequest request = new PageRequest();
                        request.page = previousPage;
                        m60.h_2 response = ((app.di.ApiHolder) pageLoader.d).api.loadPage(request);
                        storage.PageHandler handler = new storage.PageHandler(pageLoader);
                        loadPage = app.payment3.q_2.b(new a70.o_2(8, response, handler));
                    } else {
                        loadPage = app.payment3.q_2.b(v60.h_2.a);
                    }
                    OrderScreenCallback callback = new OrderScreenCallback(this, 1);
                    p60.f_2 ignore = r60.f_2.d;
                    r60.c_2 noAction = r60.f_2.c;
                    // OrderScreenCallback 1 is attached to the page load, then DeferredAction 13
                    // for this screen, and the resulting task replaces pollingTask.
                    m60.a_2 withCallback = app.payment3.q_2.b(new v60.m(loadPage, callback, ignore, noAction, noAction, noAction));
                    app.pipeline2.DeferredAction finish = new app.pipeline2.DeferredAction(this, 13);
                    this.pollingTask = (q60.a_2) app.payment3.q_2.b(new a70.o_2(3, withCallback, finish)).j();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        orderui.OrderView view = new orderui.OrderView(
                viewContext(),
                15
        );
        strings.OrderStrings orderStrings = view.orderStrings();
        bindings.OrderBinding binding = (bindings.OrderBinding) view.binding;
        // Back-arrow icon, tinted with the theme's accent colour.
        binding.toolbar.setContent(view.icons.icon("ARROW_LEFT"));
        binding.toolbar.setTint(view.theme.colors().accent());
        binding.titleView.setContent(orderStrings.title());
        binding.list.setOnItemClick(new callbacks.ViewCallback(
                view
        ));
        widgets.ListSection headerSection = binding.section;
        // The header and item adapters are both set on the same binding.section object, and after
        // each assignment any adapter already present is refreshed.
        headerSection.headerAdapter = new orderflow.ViewBinder(
                view,
                28
        );
        Object adapter = headerSection.adapter;
        if (adapter != null) {
            ((adapters.Refreshable) adapter).refresh();
        }

        widgets.ListSection itemSection = binding.section;
        itemSection.itemAdapter = new callbacks.ViewCallback(
                23
        );
        Object itemSectionAdapter = itemSection.adapter;
        if (itemSectionAdapter != null) {
            ((adapters.Refreshable) itemSectionAdapter).refresh();
        }
        binding.footer.setContent(orderStrings.hint());
        return view;
    }
}
