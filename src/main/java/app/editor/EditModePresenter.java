/*
 * Presents a documents screen that opens in view mode and lets the user switch to edit mode, save
 * the selections, and then return to view mode or close. setEditMode is the only place editMode
 * changes: leaving edit mode clears every pending selection change, and both directions update the
 * user action, back icon, edit flag and save option. A save passes two ActionRunnable callbacks,
 * one for completion and one for the finished flow. The constructor calls setEditMode(false), so
 * the interactor must already be a DocumentUploadInteractor by then.
 */
package app.editor;

import actions.ActionEvent;
import actions.ActionType;

import app.bus.Event;

import cache.DocumentCache;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import commands.ScreenCommand;

import consumers.EmptyConsumer;

import app.rx.functions.Callbacks;
import app.rx.functions.EmptyAction;

import app.di.AppComponent;

import disposables.Subscription;

import events.ListCommand;
import events.ListEvent;

import hooks.RxHooks;

import injection.DocumentsComponent;

import interactor.DocumentInteractor;
import interactor.DocumentUploadInteractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

import lambdas.PresenterConsumer;

import model.Document;

import navigation.ScreenHost;

import operators.ActionTask;

import app.completable.PeekCompletable;

import presenter.BaseDocumentsPresenter;

import reactive.Task;

import repository.SelectionRepository;
import repository.UploadRepository;

import screens.DocumentsScreen;

import selection.SelectionEntry;

import status.ToggleEvent;
import status.ToggleType;

import ui.ScreenView;

public final class EditModePresenter extends BaseDocumentsPresenter {
    /**
     * allowUserAction gates the user-action button in view mode; backEnabled lets the finished
     * save flow close the screen.
     */
    public final boolean allowUserAction;
    public final boolean backEnabled;
    public boolean editMode = false;

    public EditModePresenter(ScreenHost screenHost, boolean z, boolean z2) {
        super(screenHost);
        this.allowUserAction = z;
        this.backEnabled = z2;
        send(ScreenCommand.SET_SAVE_TITLE, false);
        send(ScreenCommand.SHOW_HELP, false);
        // Starting in view mode also wipes pending changes left in the selection repository.
        setEditMode(this.editMode);
    }

    @Override // BaseDocumentsPresenter
    public final boolean isNameAvailable(String str) {
        SelectionEntry entry = ((SelectionRepository) ((DocumentUploadInteractor) this.interactor).repository).find(str);
        return !(entry != null && !entry.document.approved);
    }

    @Override // BaseDocumentsPresenter
    public final void onDocumentsLoaded(Collection collection) {
        send(ScreenCommand.SHOW_DOCUMENTS, collection);
        send(ScreenCommand.ENABLE_SAVE, ((DocumentUploadInteractor) this.interactor).canSave(true));
    }

    public final void setEditMode(boolean z) {
        this.editMode = z;
        if (!z) {
            // Leaving edit mode discards the pending selection changes
            SelectionRepository repository = (SelectionRepository) ((DocumentUploadInteractor) this.interactor).repository;
            for (SelectionEntry entry : (ArrayList<SelectionEntry>) repository.getEntries()) {
                entry.pendingFile = null;
                entry.selected = false;
                entry.changed = false;
                repository.update(entry);
            }
        }
        // The user action appears only in view mode and only when allowed. Example: z false with
        // allowUserAction true shows it, and z true hides it.
        send(ScreenCommand.SHOW_USER_ACTION, !z && this.allowUserAction);
        send(ScreenCommand.SHOW_BACK_AS_CROSS, z);
        send(ScreenCommand.SET_EDIT_MODE, z);
        send(ScreenCommand.SHOW_SAVE_OPTION, z);
    }

    @Override // BaseDocumentsPresenter
    public final void handleAction(Event event) {
        ActionEvent actionEvent = (ActionEvent) event;
        int ordinal = ((ActionType) actionEvent.first).ordinal();
        if (ordinal != 0) {
            if (ordinal != 17) {
                // Ordinal 12 saves, 13 is a toggle and 17 asks to enter edit mode; 0 is back, and
                // other ordinals go to the base class.
                if (ordinal == 12) {
                    Task task = ((DocumentUploadInteractor) this.interactor).save();
                    PresenterConsumer consumer = new PresenterConsumer(this, 24);
                    EmptyConsumer emptyConsumer = Callbacks.EMPTY_CONSUMER;
                    EmptyAction emptyAction = Callbacks.EMPTY_ACTION;
                    Task peekedTask = RxHooks.onAssembly(new PeekCompletable(task, consumer, emptyConsumer, emptyAction, emptyAction, emptyAction));
                    ActionRunnable onSaved = new ActionRunnable(this, 0);
                    // ActionRunnable kind 0 is the completion action, which re-enables save and
                    // may leave edit mode; kind 1 goes to onFinish and closes the screen if
                    // backEnabled.
                    Subscription[] subscriptions = {RxHooks.onAssembly(new ActionTask(3, peekedTask, onSaved)).onFinish(new ActionRunnable(this, 1)).start()};
                    this.disposables.addAll(subscriptions);
                    return;
                }
                if (ordinal != 13) {
                    super.handleAction(event);
                    return;
                }
                // A toggle of type ordinal 0 enters edit mode whatever its boolean value; other
                // toggle types do nothing.
                if (((ToggleType) ((ToggleEvent) actionEvent.second).first).ordinal() == 0) {
                    setEditMode(true);
                    return;
                }
            } else if (!this.editMode) {
                DocumentInteractor documentInteractor = (DocumentUploadInteractor) this.interactor;
                Optional optional = ((DocumentCache) documentInteractor.cache).getDocuments();
                if (optional.isPresent()) {
                    Collection collection = (Collection) optional.get();
                    // A present but null collection counts as empty, so the loop is skipped and
                    // edit mode is entered.
                    for (Object item : collection == null ? Collections.EMPTY_LIST : collection) {
                        Document document = (Document) item;
                        if (!document.approved && document.requiresApproval) {
                            SelectionEntry entry = ((SelectionRepository) documentInteractor.repository).find(document.id);
                            // Documents with no selection entry, or whose entry has no file, are
                            // skipped and do not block entry.
                            if (entry == null || entry.getFile() == null) {
                                continue;
                            }
                            // Example: A is approved, and B is unapproved, requires approval and
                            // has an entry holding a file. A fails the test, B sends
                            // NOTIFY_APPROVAL_REQUIRED, and edit mode is not entered.
                            ListEvent customEvent = new ListEvent(ListCommand.NOTIFY_APPROVAL_REQUIRED, null);
                            send(ScreenCommand.CUSTOM, customEvent);
                            return;
                        }
                    }
                }
                // Reached when the cache is absent or empty, or when no document meets the
                // blocking condition.
                setEditMode(true);
            }
            return;
        }
        // Back first leaves edit mode; only from view mode does it close.
        if (this.editMode) {
            setEditMode(false);
            return;
        }
        close();
    }

    @Override // BaseDocumentsPresenter
    public final ScreenView createScreen() {
        return new DocumentsScreen(getContext(), 2);
    }

    @Override // BaseDocumentsPresenter
    public final void initDependencies() {
        DocumentsComponent component = ((ScreenHost) this.host).graph.documents;
        this.session = component.getSession();
        ld_2.a(component.helpModule.getHelpRepository());
        AppComponent appComponent = component.appComponent;
        SelectionRepository repository = (SelectionRepository) appComponent.selectionRepositoryProvider.get();
        ld_2.a(repository);
        UploadRepository uploadRepository = (UploadRepository) appComponent.uploadRepositoryProvider.get();
        ld_2.a(uploadRepository);
        // The help repository is fetched and passed to ld_2.a but not kept by this presenter.
        this.interactor = new DocumentUploadInteractor(repository, uploadRepository);
    }
}
