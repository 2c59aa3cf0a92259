/*
 * Shows one transaction in a container screen. inject builds a ScreenPresenter over the app
 * dependencies, sets its toolbar's back icon and title, wires its close button and keeps the
 * presenter as the child controller. onCreated then emits SHOW_TRANSACTION with the transaction,
 * and an EXIT event closes the screen.
 */
package app.chat;

import drivers.ClickAction;
import app.base.ContainerController;
import app.commands.TransactionCommand;
import app.driver.flow.BaseController;
import app.event.CloseEvent;
import app.event.UrlOpenEvent;
import app.di.AppComponent;
import app.payments.Transaction;
import strings.DataSource;
import app.session.ScreenPresenter;
import app.bus.Event;
import app.core.Dependencies;
import app.view.TransactionView;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

public final class TransactionScreenController extends ContainerController {
    public ScreenPresenter flowHandle;
    public final Transaction transaction;

    public TransactionScreenController(AppComponent appComponent, Transaction paymentItem) {
        super(appComponent);
        this.transaction = paymentItem;
        // ScreenBehavior 15 is set in the constructor, before inject can run.
        this.behavior = new ScreenBehavior(15);
    }

    @Override
    public final void inject() {
        Dependencies resources = host.application.component.appModule.dependencies();
        ld_2.a(resources);
        ScreenPresenter presenter = new ScreenPresenter(resources, 13);
        DataSource dataSource = presenter.dataSourceProvider.load();
        TransactionView view = (TransactionView) presenter.view;
        view.toolbar.setNavigationIcon(presenter.icons.getIcon("ARROW_LEFT"));
        view.toolbar.setTitle(dataSource.getTitle());
        // The close button's action gets both the presenter and the loaded texts.
        view.closeButton.setOnClickAction(new ClickAction(24, presenter, dataSource));
        flowHandle = presenter;
    }

    @Override
    public final BaseController getChildController() {
        // Returns null until inject has run.
        return flowHandle;
    }

    @Override
    public final void onCreated() {
        super.onCreated();
        emit(TransactionCommand.SHOW_TRANSACTION, transaction);
    }

    @Override
    public final void onEvent(Event event) {
        // Every event is cast to UrlOpenEvent, so an event of any other type throws; only EXIT
        // closes the screen.
        var action = ((UrlOpenEvent) event).type;
        if (action == CloseEvent.EXIT)
            close();
    }
}
