package presenter;

import android.content.Context;
import animation.EnterAnimation;
import app.bus.Event;
import disposables.SubscriptionGroup;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import session.ProfileSession;
import ui.ScreenView;

/**
 * Base of the document editor presenters (app.editor): they are built with the host they run in,
 * take their dependencies in initDependencies (the constructor calls it, so subclass constructors
 * can use them), send commands to their documents screen and route the screen's actions. Each is
 * the screen controller of its documents page: the page's controller (MainScreenPresenter, made by
 * getFlowController) shows the commands sent (ScreenCommand), and the page's actions
 * (app.event.DocumentEvent) come back as ActionEvents of the ActionType of the same ordinal.
 */
public abstract class BaseDocumentsPresenter extends app.screen.PresenterScreen {
    /** The screen host the presenter runs in (a navigation.ScreenHost). */
    public final Object host;
    /** The interactor initDependencies builds (document list or upload). */
    public Object interactor;
    /** What DeferredAction kind 25 checks after a submit (check(false)). */
    public Object repository;
    /** Set once the documents were saved (DeferredAction kind 24). */
    public boolean saved;
    public boolean closed;
    public Context context;
    /** The signed-in driver, as initDependencies takes it from the documents component. */
    public ProfileSession session;
    /** A set direction the screen slides in; it wins over what getLayoutDirection would choose. */
    public EnterAnimation transitionDirection;
    /** The documents last shown; updateView shows them again. */
    public Collection documents;
    /** The last value sent for each screen command, in the order first sent. */
    public final Map<Enum, Object> viewState = new LinkedHashMap<>();
    public final SubscriptionGroup disposables = new SubscriptionGroup(0);

    protected BaseDocumentsPresenter(Object host) {
        super(((navigation.ScreenHost) host).graph.documents.appComponent);
        this.host = host;
        this.screenConfig = (command, value) -> new lifecycle.StateEvent((Enum) command, value);
        initDependencies();
    }

    /** The documents page's controller. */
    @Override
    public ScreenView getFlowController() {
        // guess: mode 2, the one whose help action shows the help alert (these pages have help).
        xk.ScreenContext screens = component.core.viewContext();
        return new app.factories.MainScreenPresenter(new presentation.ScreenContext(rideState, screens.icons, app.delegate.TaskRunners.main), 2);
    }

    /**
     * An action of the page (a DocumentEvent, as the page's buttons and its list and crop screen
     * send it): the presenter's action of the same ordinal.
     */
    @Override
    public void onEvent(Event event) {
        if (event instanceof app.bus.TypedEvent && ((app.bus.TypedEvent) event).type instanceof app.event.DocumentEvent) {
            app.bus.TypedEvent action = (app.bus.TypedEvent) event;
            event = new actions.ActionEvent(actions.ActionType.values()[action.type.ordinal()], action.payload);
        }
        handleAction(event);
    }

    /** The page shown now: the presenter's context (the page's crop screen picks the photos). */
    @Override
    public void onActivityStarted(android.app.Activity activity) {
        this.context = activity;
        super.onActivityStarted(activity);
    }

    public abstract void initDependencies();

    public abstract boolean isNameAvailable(String name);

    /** Shows the loaded documents on the screen. */
    public abstract void onDocumentsLoaded(Collection documents);

    public abstract ScreenView createScreen();

    /** Whether several documents can be selected at once. */
    public boolean isMultiSelect() {
        return true; // the single-select list says otherwise (DocumentListPresenter.isMultiSelect)
    }

    @Override
    public void onStart() {
        super.onStart();
        this.closed = false;
        // guess: the documents are loaded once, when the page first shows; the page shows each as a
        // field. A load that failed is asked again the next time the page starts.
        if (this.documents == null && this.loading == null && this.interactor instanceof interactor.DocumentInteractor) {
            this.loading = ((interactor.DocumentInteractor) this.interactor).cache.load()
                    .observeOn(app.delegate.TaskRunners.main.rx())
                    .subscribe(fields -> {
                        this.documents = new java.util.ArrayList<>(fields);
                        onDocumentsLoaded(this.documents);
                    }, error -> {
                        this.loading = null;
                        logger.error("Could not load the documents", error);
                    });
        }
    }

    /** The loading of the documents, once started. */
    public io.reactivex.rxjava3.disposables.Disposable loading;
    /** The document whose image row the driver tapped last (its key). */
    public String currentDocument;

    /** The way the screen slides when it opens or closes (null: the host's default). */
    public EnterAnimation getLayoutDirection() {
        return this.transitionDirection;
    }

    public Context getContext() {
        return this.context;
    }

    /** Sends a command and its value to the screen; the latest value per command is kept. */
    public void send(Enum command, Object value) {
        this.viewState.put(command, value);
        dispatch(command, value);
    }

    @Override
    public void setViewState(Enum command, Object value) {
        send(command, value);
    }

    public void trigger(Enum command) {
        send(command, null);
    }

    /** Shows the last loaded documents again. */
    public void updateView() {
        if (this.documents != null) {
            onDocumentsLoaded(this.documents);
        }
    }

    /**
     * Actions the subclass does not handle itself: an image row tapped (SET_IMAGE, EDIT_IMAGE with
     * the row's key and image) offers the image options; the source picked (OBTAIN_IMAGE) opens the
     * page's crop screen on it; the cropped photo (SET_DOCUMENT_IMAGE) is kept for its document, to
     * be saved, and its row shows it; SHOW_DOCUMENT_IMAGE shows the row's photo on its own page.
     */
    @Override
    public void handleAction(Event event) {
        actions.ActionEvent action = (actions.ActionEvent) event;
        switch (app.event.DocumentEvent.values()[((Enum) action.first).ordinal()]) {
            case SET_IMAGE:
            case EDIT_IMAGE:
                app.images.ImagePayload row = (app.images.ImagePayload) action.second;
                this.currentDocument = row.uri;
                // The flag adds the options' last one, removal (MainScreenPresenter case 8: EventSupplier 1,
                // DELETE_DOCUMENT); guess: it is offered while the row holds an image.
                send(commands.ScreenCommand.SHOW_IMAGE_OPTIONS, app.money.StringTrimmer.hasText(row.sourceUri));
                return;
            case OBTAIN_IMAGE: {
                com.lanviren.taxi.android.presentation.view.DocumentsActivity page = (com.lanviren.taxi.android.presentation.view.DocumentsActivity) this.context;
                app.images.ImageSource source = (app.images.ImageSource) action.second;
                Runnable obtain = () -> ((imagecrop.ImageCropScreen) ((lazy.LazyValue) page.submitButton).getValue()).obtain(source, this.currentDocument);
                // The system refuses the camera to an app that declares it and does not hold it, so it is asked for first.
                if (source == app.images.ImageSource.CAMERA) {
                    component.permissionManager().request(app.logging.PermissionType.CAMERA, obtain);
                } else {
                    obtain.run();
                }
                return;
            }
            case SET_DOCUMENT_IMAGE: {
                app.documents.DocumentImage image = (app.documents.DocumentImage) action.second;
                // A page made again while the crop screen was up no longer knows the document; this presenter does.
                setDocumentImage(image.documentId != null ? image : new app.documents.DocumentImage(image.uri, this.currentDocument));
                return;
            }
            case SHOW_DOCUMENT_IMAGE:
                showDocumentImage();
                return;
            case DELETE_DOCUMENT:
                removeDocumentImage();
                return;
            default:
                // guess: the documents screen's other actions need nothing from the base
        }
    }

    /**
     * Opens the image page (ViewImageActivity, for the presenter ComponentFactory 14 makes) on the
     * photo of the row tapped last.
     */
    private void showDocumentImage() {
        for (Object item : this.documents) {
            app.form.FieldInput field = (app.form.FieldInput) item;
            if (field.descriptor.key.equals(this.currentDocument) && field.value != null) {
                com.lanviren.taxi.driver.DriverApp driverApp = com.lanviren.taxi.driver.DriverApp.from(this.context);
                driverApp.getPageLauncher().open(this, new app.driver.factory.ComponentFactory(14,
                        new app.holder.MultiHolder(driverApp.appComponent(), null, null, 0),
                        app.image.ProfileImageData.fromBytes(com.google.android.gms.internal.measurement.b4_2.b(field.value))), null);
            }
        }
    }

    /** Drops the photo picked for the row tapped last: it is not sent, and its row shows none. */
    private void removeDocumentImage() {
        interactor.DocumentInteractor documents = (interactor.DocumentInteractor) this.interactor;
        selection.SelectionEntry entry = documents.repository.find(this.currentDocument);
        if (entry != null) {
            entry.pendingFile = null;
            entry.selected = false;
            entry.changed = false;
            documents.repository.update(entry);
        }
        showImage(this.currentDocument, null);
    }

    /** Keeps the photo picked for its document (a copy, to be uploaded) and shows it in its row. */
    private void setDocumentImage(app.documents.DocumentImage image) {
        interactor.DocumentInteractor documents = (interactor.DocumentInteractor) this.interactor;
        model.Document document = null;
        for (Object item : (java.util.Collection) documents.cache.getDocuments().orElse(java.util.Collections.emptyList())) {
            if (((model.Document) item).id.equals(image.documentId)) {
                document = (model.Document) item;
            }
        }
        if (document == null) {
            return;
        }
        byte[] bytes;
        java.io.File file;
        try (java.io.InputStream in = this.context.getContentResolver().openInputStream(image.uri)) {
            bytes = in.readAllBytes();
            file = java.io.File.createTempFile("document", ".jpg", this.context.getCacheDir());
            java.nio.file.Files.write(file.toPath(), bytes);
        } catch (java.io.IOException e) {
            logger.error("Could not read the picked photo", e);
            return;
        }
        selection.SelectionEntry entry = documents.repository.find(document.id);
        if (entry == null) {
            entry = new selection.SelectionEntry(document);
        }
        entry.pendingFile = file;
        entry.selected = true;
        entry.changed = true;
        documents.repository.update(entry);
        showImage(document.id, android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT));
    }

    /** Shows the document's row with the image given (its base64 text; null: none). */
    private void showImage(String documentId, String image) {
        java.util.List<Object> fields = new java.util.ArrayList<>(this.documents);
        for (int i = 0; i < fields.size(); i++) {
            app.form.FieldInput field = (app.form.FieldInput) fields.get(i);
            if (field.descriptor.key.equals(documentId)) {
                fields.set(i, new app.form.FieldInput(field.descriptor, image, field.timestamp, field.hidden, field.error, field.defaultTimestamp));
            }
        }
        this.documents = fields;
        onDocumentsLoaded(fields);
    }

    /** Closes the screen and disposes its subscriptions. */
    @Override
    public void close() {
        this.closed = true;
        this.disposables.dispose();
        if (this.loading != null) {
            this.loading.dispose();
        }
        super.close();
    }
}
