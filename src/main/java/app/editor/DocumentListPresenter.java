/*
 * Presents the document list screen, which starts in view mode and can switch into an edit mode
 * where selections are made and then submitted. handleAction drives setEditMode, which pushes the
 * mode to the screen and clears pending selections on exit. updateUserAction recomputes the
 * user-action button after each mode change, document load or forwarded action. initDependencies
 * must have set the interactor and settings before onStart runs.
 */
package app.editor;

import actions.ActionEvent;
import actions.ActionType;

import app.bus.Event;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import commands.ScreenCommand;

import app.rx.functions.Callbacks;

import disposables.Subscription;

import documentlist.DocumentListInteractor;

import app.errors.ErrorConsumer;

import events.ListCommand;
import events.ListEvent;

import app.pipeline2.DeferredAction;

import hooks.RxHooks;

import injection.DocumentsComponent;

import java.util.ArrayList;
import java.util.Collection;

import lambdas.PresenterConsumer;

import navigation.ScreenHost;

import observers.CallbackObserver;

import operators.ActionTask;

import presenter.BaseDocumentsPresenter;

import reactive.Stream;
import reactive.Task;

import repository.SelectionRepository;

import screens.DocumentsBinding;
import screens.DocumentsScreen;

import selection.SelectionEntry;

import service.DocumentListService;

import settings.SettingsRepository;

import status.ToggleEvent;
import status.ToggleType;

import strings.Strings;

import ui.ScreenView;

public final class DocumentListPresenter extends BaseDocumentsPresenter {
    public boolean editMode;
    public SettingsRepository settings;

    @Override // BaseDocumentsPresenter
    public final void onStart() {
        super.onStart();
        // Re-sends the stored mode so a restarted screen shows the same state; with editMode false
        // this also clears pending selections.
        setEditMode(this.editMode);
        Stream stream = this.settings.observe();
        PresenterConsumer consumer = new PresenterConsumer(this, 26);
        ErrorConsumer onError = Callbacks.ON_ERROR;
        CallbackObserver observer = new CallbackObserver(consumer, onError);
        stream.subscribe(observer);
        // The observer joins disposables alongside the presenter's other subscriptions.
        Subscription[] subscriptions = {observer};
        this.disposables.addAll(subscriptions);
    }

    @Override // BaseDocumentsPresenter
    public final boolean isNameAvailable(String str) {
        SelectionEntry entry = ((SelectionRepository) ((DocumentListInteractor) this.interactor).selectionRepository).find(str);
        // Gives false only when an entry exists and its document is not yet approved; no entry, or
        // an approved document, gives true. Example: an entry with approved false gives !(true &&
        // true) = false.
        return !(entry != null && !entry.document.approved);
    }

    @Override // BaseDocumentsPresenter
    public final void onDocumentsLoaded(Collection collection) {
        send(ScreenCommand.SHOW_DOCUMENTS, collection);
        updateUserAction();
    }

    @Override // BaseDocumentsPresenter
    public final boolean isMultiSelect() {
        return false;
    }

    public final void setEditMode(boolean z) {
        this.editMode = z;
        if (!z) {
            // Leaving edit mode discards the pending selection changes
            SelectionRepository repository = (SelectionRepository) ((DocumentListInteractor) this.interactor).selectionRepository;
            for (SelectionEntry entry : (ArrayList<SelectionEntry>) repository.getEntries()) {
                entry.pendingFile = null;
                entry.selected = false;
                entry.changed = false;
                repository.update(entry);
            }
        }
        // The mode goes out three ways: as the screen's edit flag, as a custom ListEvent, and as
        // the back icon drawn as a cross while editing.
        send(ScreenCommand.SET_EDIT_MODE, z);
        send(ScreenCommand.CUSTOM, new ListEvent(ListCommand.SET_EDIT_MODE, z));
        send(ScreenCommand.SHOW_BACK_AS_CROSS, z);
        // Runs after editMode is assigned, because updateUserAction reads the field.
        updateUserAction();
    }

    public final void updateUserAction() {
        // The button shows whenever view mode is on; in edit mode it shows only if canSubmit(true)
        // passes. Example: editMode true and canSubmit false gives !true || false = false, so it
        // is hidden.
        send(ScreenCommand.SHOW_USER_ACTION, !this.editMode || ((DocumentListInteractor) this.interactor).canSubmit(true));
    }

    @Override // BaseDocumentsPresenter
    public final void handleAction(Event event) {
        ActionEvent actionEvent = (ActionEvent) event;
        int iOrdinal = ((ActionType) actionEvent.first).ordinal();
        // Ordinal 0, handled at the bottom, leaves edit mode or closes; 8 goes to the base class
        // and then refreshes the user action; 13 is a toggle; 17 enters edit mode or submits; all
        // others go to the base class.
        if (iOrdinal != 0) {
            if (iOrdinal != 8) {
                if (iOrdinal != 13) {
                    if (iOrdinal != 17) {
                        super.handleAction(actionEvent);
                        return;
                    }
                    if (!this.editMode) {
                        setEditMode(true);
                        return;
                    } else {
                        // A press while already editing submits only when canSubmit(true) holds;
                        // otherwise it is ignored.
                        if (((DocumentListInteractor) this.interactor).canSubmit(true)) {
                            // Progress is shown first, then the submit task is wrapped with a
                            // DeferredAction bound to this presenter and started at once.
                            send(ScreenCommand.CUSTOM, new ListEvent(ListCommand.SHOW_PROGRESS, true));
                            Task task = ((DocumentListInteractor) this.interactor).submit();
                            DeferredAction onSubmitted = new DeferredAction(this, 25);
                            Subscription[] subscriptions = {RxHooks.onAssembly(new ActionTask(3, task, onSubmitted)).start()};
                            this.disposables.addAll(subscriptions);
                            return;
                        }
                        return;
                    }
                }
                ToggleEvent toggleEvent = (ToggleEvent) actionEvent.second;
                // Edit mode is entered only for a toggle of type ordinal 0 that is switched on;
                // switching off, or any other toggle type, changes nothing.
                if (((ToggleType) toggleEvent.first).ordinal() == 0 && ((Boolean) toggleEvent.second).booleanValue()) {
                    setEditMode(true);
                    return;
                }
                return;
            }
            super.handleAction(actionEvent);
            updateUserAction();
            return;
        }
        // Back first leaves edit mode; only from view mode does it close the screen.
        if (this.editMode) {
            setEditMode(false);
        } else {
            close();
        }
    }

    @Override // BaseDocumentsPresenter
    public final ScreenView createScreen() {
        // The screen is built with argument 0, then given a left-arrow back icon, a localized
        // title and subtitle, and a hidden action button.
        DocumentsScreen screen = new DocumentsScreen(getContext(), 0);
        Strings strings = screen.localization.getStrings();
        DocumentsBinding binding = (DocumentsBinding) screen.binding;
        binding.backIcon.set(screen.icons.get("ARROW_LEFT"));
        binding.title.set(strings.documentsTitle());
        binding.subtitle.set(strings.documentsSubtitle());
        binding.actionButton.setVisible(false);
        return screen;
    }

    @Override // BaseDocumentsPresenter
    public final void initDependencies() {
        DocumentsComponent component = ((ScreenHost) this.host).graph.documents;
        this.session = component.getSession();
        ld_2.a(component.helpModule.getHelpRepository());
        this.settings = component.getSettingsRepository();
        SelectionRepository repository = (SelectionRepository) component.appComponent.selectionRepositoryProvider.get();
        ld_2.a(repository);
        DocumentListService service = (DocumentListService) component.documentListServiceProvider.get();
        // The interactor pairs the selection repository with the list service; isNameAvailable,
        // setEditMode, canSubmit and submit all reach it through casts to DocumentListInteractor.
        this.interactor = new DocumentListInteractor(repository, service);
    }

    public DocumentListPresenter(ScreenHost screenHost) {
        super(screenHost);
    }
}
