/*
 * Presents the driver registration documents screen, which this class keeps in edit mode. The
 * constructor turns on edit mode, the save title and the save option, and nothing here turns them
 * off. handleAction sends screen actions to logout confirmation or closing, to the menu, to a help
 * request, or to a save of the current selections. The constructor reads the session profile and
 * help settings, so both must be set by the time it runs.
 */
package app.editor;

import actions.ActionEvent;
import actions.ActionType;

import app.analytics.Analytics;

import app.bus.Event;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import commands.ScreenCommand;

import consumers.EmptyConsumer;

import app.rx.functions.Callbacks;
import app.rx.functions.EmptyAction;

import app.di.AppComponent;

import disposables.SubscriptionGroup;

import app.pipeline2.DeferredAction;

import help.HelpAction;
import help.HelpCall;
import help.HelpRepository;

import hooks.RxHooks;

import injection.DocumentsComponent;

import interactor.DocumentUploadInteractor;

import java.util.Collection;

import lambdas.PresenterConsumer;

import model.Profile;

import navigation.ScreenHost;

import operators.ActionTask;

import app.completable.PeekCompletable;

import presenter.BaseDocumentsPresenter;

import reactive.Task;

import registration.RegistrationState;

import repository.SelectionRepository;
import repository.UploadRepository;

import screens.DocumentsScreen;

import selection.SelectionEntry;

import settings.SettingsRepository;

import animation.EnterAnimation;

import ui.ScreenView;

public final class DriverRegistrationPresenter extends BaseDocumentsPresenter {
    public final boolean showLogout;
    public HelpRepository helpProvider;
    public SettingsRepository settings;
    public boolean rightToLeft;

    public DriverRegistrationPresenter(ScreenHost screenHost, boolean z) {
        super(screenHost);
        this.showLogout = z;
        // Help is offered only when e_2.a accepts the profile and the help settings are not marked
        // hidden.
        send(ScreenCommand.SHOW_HELP, e_2.a(this.session.getProfile()) && !this.settings.getHelpSettings().hidden);
        // When logout is offered, the back control is drawn as a cross.
        send(ScreenCommand.SHOW_BACK_AS_CROSS, z);
        send(ScreenCommand.SET_EDIT_MODE, true);
        send(ScreenCommand.SET_SAVE_TITLE, true);
        send(ScreenCommand.SHOW_SAVE_OPTION, true);
    }

    @Override // BaseDocumentsPresenter
    public final boolean isNameAvailable(String str) {
        SelectionEntry entry = ((SelectionRepository) ((DocumentUploadInteractor) this.interactor).repository).find(str);
        // Gives false only for an existing entry whose document is not approved.
        return !(entry != null && !entry.document.approved);
    }

    @Override // BaseDocumentsPresenter
    public final void onDocumentsLoaded(Collection collection) {
        send(ScreenCommand.SHOW_DOCUMENTS, collection);
        // canSave(true) sets the save button's enabled state each time documents arrive.
        send(ScreenCommand.ENABLE_SAVE, ((DocumentUploadInteractor) this.interactor).canSave(true));
    }

    @Override // BaseDocumentsPresenter
    public final void handleAction(Event event) {
        int iOrdinal = ((ActionType) ((ActionEvent) event).first).ordinal();
        if (iOrdinal != 0) {
            SubscriptionGroup subscriptionGroup = this.disposables;
            // Ordinal 11 opens the host menu, 14 requests help and 12 saves; 0 is back, handled at
            // the end, and anything else goes to the base class.
            if (iOrdinal == 11) {
                ((ScreenHost) this.host).openMenu();
                return;
            }
            if (iOrdinal != 14) {
                if (iOrdinal != 12) {
                    super.handleAction(event);
                    return;
                }
                Task task = ((DocumentUploadInteractor) this.interactor).save();
                PresenterConsumer consumer = new PresenterConsumer(this, 25);
                EmptyConsumer emptyConsumer = Callbacks.EMPTY_CONSUMER;
                EmptyAction emptyAction = Callbacks.EMPTY_ACTION;
                // The save task is wrapped in a PeekCompletable whose first callback is
                // PresenterConsumer(this, 25) and whose other callbacks do nothing; the wrapped
                // task then runs with DeferredAction(this, 24).
                Task peekedTask = RxHooks.onAssembly(new PeekCompletable(task, consumer, emptyConsumer, emptyAction, emptyAction, emptyAction));
                DeferredAction onSaved = new DeferredAction(this, 24);
                subscriptionGroup.addAll(RxHooks.onAssembly(new ActionTask(3, peekedTask, onSaved)).start());
                return;
            }
            // The static flag is set and the analytics event logged before the help request
            // starts.
            RegistrationState.helpRequested = true;
            Analytics.logEvent("DriverRegistration_NeedHelp_Tap");
            HelpRepository helpRepository = this.helpProvider;
            Profile profile = this.session.getProfile();
            // requestHelp gets this presenter, a call built from the profile and an action, with
            // the call and the action bound to the same repository; the returned task starts at
            // once.
            subscriptionGroup.addAll(helpRepository.requestHelp(this, new HelpCall(helpRepository, profile, 2), new HelpAction(helpRepository, 0)).start());
            return;
        }
        // With logout offered, back asks for confirmation instead of closing.
        if (this.showLogout) {
            trigger(ScreenCommand.CONFIRM_LOGOUT);
        } else {
            // Clearing rightToLeft before close makes getLayoutDirection fall back to
            // LEFT_TO_RIGHT unless transitionDirection is set.
            this.rightToLeft = false;
            close();
        }
    }

    @Override // BaseDocumentsPresenter
    public final ScreenView createScreen() {
        return new DocumentsScreen(getContext(), 1);
    }

    @Override
    public final EnterAnimation getLayoutDirection() {
        // A set transitionDirection wins; otherwise rightToLeft picks between the two directions.
        EnterAnimation direction = this.transitionDirection;
        if (direction != null) {
            return direction;
        }
        return this.rightToLeft ? EnterAnimation.RIGHT_TO_LEFT : EnterAnimation.LEFT_TO_RIGHT;
    }

    @Override // BaseDocumentsPresenter
    public final void initDependencies() {
        DocumentsComponent component = ((ScreenHost) this.host).graph.documents;
        this.session = component.getSession();
        HelpRepository helpRepository = component.helpModule.getHelpRepository();
        ld_2.a(helpRepository);
        this.helpProvider = helpRepository;
        this.settings = component.getSettingsRepository();
        AppComponent appComponent = component.appComponent;
        SelectionRepository repository = (SelectionRepository) appComponent.selectionRepositoryProvider.get();
        ld_2.a(repository);
        UploadRepository uploadRepository = (UploadRepository) appComponent.uploadRepositoryProvider.get();
        ld_2.a(uploadRepository);
        // The upload interactor combines the selection and upload repositories; this presenter
        // also keeps the help repository for help requests.
        this.interactor = new DocumentUploadInteractor(repository, uploadRepository);
    }
}
