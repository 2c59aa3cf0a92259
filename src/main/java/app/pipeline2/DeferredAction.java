/*
 * Runnable-style follow-up step with thirty branches, chosen by kind, acting on a target object.
 * The branches clear the two pipeline stores, prune a list, or reset a presenter's progress,
 * loading or pending state. Each kind must be paired with a target of the matching type: run()
 * casts target without a check, so a mismatch fails with ClassCastException only when the step
 * runs. EventRouter wraps kinds 0 and 1 in completables to clear its StreamCombiner and
 * DefaultCombiner.
 */
package app.pipeline2;

import java.util.ArrayList;

import app.chat.BaseFormController;
import app.chat.CardsPresenter;
import app.chat.ChatController;
import app.chat.ChatListPresenter;
import app.chat.ChatPresenter;
import app.chat.ChatSendPresenter;
import app.chat.PaymentCodePresenter;
import app.dispatch2.FilterPredicate;
import app.driver.online.ListItemHolder;
import app.editor.DocumentListPresenter;
import app.editor.DriverRegistrationPresenter;
import app.form.FormScreen;
import interactor.DocumentUploadInteractor;
import app.home.HomeController;
import app.home.HomeScreen;
import app.offer.VelroNiaFragment;
import app.order3.ChannelSettingsPresenter;
import app.order3.DialogPresenter;
import app.order3.DriverMainPresenter;
import app.order3.NavigationSettingsScreen;
import app.order3.OrderScreen;
import app.order3.PaymentViewModel;
import app.order3.PhoneSearchScreen;
import app.order3.PreorderFragment;
import app.order3.RadiusSettingsFragment;
import app.order3.RefreshPresenter;
import app.order3.SettingsMenuPresenter;
import app.tasks.PendingTask;
import events.ScreenEventType;
import events.ListEvent;
import events.ListCommand;
import app.mainevents.MainEvent;
import events.OffersEventType;
import app.ui.events.RefreshEvent;
import app.ui.events.SearchAction;
import app.viewstate.NotificationListAction;
import app.command.ChatEvent;
import app.ui.state.ChatListEvent;
import app.state.ChatSendField;
import commands.ScreenCommand;
import app.ui.events.OrderScreenAction;
import app.viewstate.PaymentCodeAction;

import scheme.SchemeResolverContext;

public final class DeferredAction implements p60.a_2 {
    // selects which target action run() performs
    public final int kind;
    /**
     * Typed only as Object. Its real type is fixed by kind, as the casts in run() show.
     */
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The default branch takes every kind outside 0 to 28 and treats the target as a
        // HomeScreen.
        switch (this.kind) {
            // Kinds 0 and 1 empty the two pipeline stores through KeyedStore.clear.
            case 0:
                ((StreamCombiner) this.target).clear();
                return;
            case 1:
                ((DefaultCombiner) this.target).clear();
                return;
            case 2:
                // This works on the context's own items list, so removals are seen by everything
                // that holds that list.
                ArrayList arrayList = ((SchemeResolverContext) this.target).items;
                if (!arrayList.isEmpty()) {
                    // FilterPredicate kind 17 decides which items go, and removeIf deletes every
                    // item it matches in one pass. The isEmpty check only skips this call; both
                    // paths return.
                    arrayList.removeIf(new FilterPredicate(17));
                    return;
                }
                return;
            // Kinds 3, 9, 10, 13, 19, 20 and 22 all hide a progress indicator by setting their
            // screen's SHOW_PROGRESS state to FALSE, each with its own event enum.
            case 3:
                ((ChannelSettingsPresenter) this.target).setViewState(ScreenEventType.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 4:
                DriverMainPresenter driverMainPresenter = (DriverMainPresenter) this.target;
                // Clearing stateSubscription marks that no state request is pending. The online
                // toggle is then re-enabled and progress is hidden.
                driverMainPresenter.stateSubscription = null;
                driverMainPresenter.setViewState(MainEvent.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.TRUE);
                driverMainPresenter.setViewState(MainEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 5:
                ((n60.b_2) this.target).e();
                return;
            // Kinds 6, 12, 14 and 28 only make their target rebuild or reload.
            case 6:
                NavigationSettingsScreen navigationSettingsScreen = (NavigationSettingsScreen) this.target;
                navigationSettingsScreen.updateView();
                return;
            case 7:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                // initialized is set before updateView, so that call already sees it as true.
                paymentViewModel.initialized = true;
                paymentViewModel.updateView();
                return;
            case 8:
                DialogPresenter dialogPresenter = (DialogPresenter) this.target;
                // activeRequest is dropped before setLoading(false), which leaves the dialog idle
                // with no pending request.
                dialogPresenter.activeRequest = null;
                dialogPresenter.setLoading(false);
                return;
            case 9:
                PhoneSearchScreen phoneSearchScreen = (PhoneSearchScreen) this.target;
                phoneSearchScreen.setViewState(SearchAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 10:
                PreorderFragment preorderFragment = (PreorderFragment) this.target;
                preorderFragment.setViewState(OffersEventType.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 11:
                RefreshPresenter refreshPresenter = (RefreshPresenter) this.target;
                // refreshing is cleared before refreshItems runs, and progress is hidden last.
                refreshPresenter.refreshing = false;
                refreshPresenter.refreshItems();
                refreshPresenter.setViewState(RefreshEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 12:
                ((SettingsMenuPresenter) this.target).buildMenuItems();
                return;
            case 13:
                OrderScreen orderScreen = (OrderScreen) this.target;
                orderScreen.setViewState(OrderScreenAction.SHOW_PROGRESS, Boolean.FALSE);
                // pollingTask is cleared only after progress has been hidden.
                orderScreen.pollingTask = null;
                return;
            case 14:
                ((RadiusSettingsFragment) this.target).updateView();
                return;
            case 15:
                ((m70.f_2) this.target).onComplete();
                return;
            case 16:
                ((PendingTask) this.target).finish();
                return;
            // getClass() changes no state; it only throws NullPointerException if the target is
            // null.
            case 17:
                ((ChatController) this.target).getClass();
                return;
            case 18:
                BaseFormController baseFormController = (BaseFormController) this.target;
                // pendingRequest is dropped before setReady(false) is called.
                baseFormController.pendingRequest = null;
                baseFormController.setReady(false);
                return;
            case 19:
                ((ChatPresenter) this.target).setViewState(ChatEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 20:
                ((ChatSendPresenter) this.target).setViewState(ChatSendField.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 21:
                ChatListPresenter chatListPresenter = (ChatListPresenter) this.target;
                // loading is cleared, then HIDE_PROGRESS is sent as an event rather than a view
                // state, then the view is rebuilt.
                chatListPresenter.loading = false;
                chatListPresenter.sendEvent(ChatListEvent.HIDE_PROGRESS);
                chatListPresenter.updateView();
                return;
            case 22:
                CardsPresenter cardsPresenter = (CardsPresenter) this.target;
                cardsPresenter.setViewState(NotificationListAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 23:
                PaymentCodePresenter paymentCodePresenter = (PaymentCodePresenter) this.target;
                // Unlike the progress branches, this one re-enables an action with TRUE.
                paymentCodePresenter.setViewState(PaymentCodeAction.ENABLE_ACTION, Boolean.TRUE);
                return;
            case 24:
                DriverRegistrationPresenter driverRegistrationPresenter = (DriverRegistrationPresenter) this.target;
                driverRegistrationPresenter.setViewState(ScreenCommand.ENABLE_SAVE, Boolean.TRUE);
                // ENABLE_SAVE is turned back on every time; saved and updateView follow only when
                // canSave(false) returns true.
                if (((DocumentUploadInteractor) driverRegistrationPresenter.interactor).canSave(false)) {
                    driverRegistrationPresenter.saved = true;
                    driverRegistrationPresenter.updateView();
                    return;
                }
                return;
            case 25:
                DocumentListPresenter documentListPresenter = (DocumentListPresenter) this.target;
                // Progress is hidden through a CUSTOM command that wraps a ListEvent. Edit mode is
                // left only when the repository's check(false) returns true.
                documentListPresenter.setViewState(ScreenCommand.CUSTOM, new ListEvent(ListCommand.SHOW_PROGRESS, Boolean.FALSE));
                if (((ListItemHolder) documentListPresenter.repository).check(false)) {
                    documentListPresenter.setEditMode(false);
                    return;
                }
                return;
            case 26:
                VelroNiaFragment velroNiaFragment = (VelroNiaFragment) this.target;
                // Only the flag changes; no view update follows.
                velroNiaFragment.retryPending = false;
                return;
            case 27:
                FormScreen formScreen = (FormScreen) this.target;
                formScreen.setLoading(false);
                return;
            case 28:
                HomeController homeController = (HomeController) this.target;
                homeController.reload();
                return;
            default:
                HomeScreen homeScreen = (HomeScreen) this.target;
                // This reaches through parent.content, so both must be non-null when run()
                // executes.
                homeScreen.parent.content.refresh();
                return;
        }
    }
}
