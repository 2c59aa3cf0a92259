/*
 * Runs an authentication session on top of a request module. It holds tokens and registration
 * flags, and it keeps a listener list that receives each ConnectionState passed to dispatchState.
 * registerInstallation builds a registration request from build info, app version, time zone and
 * the stored installation id, then chains handlers picked by kind numbers. signIn sends the stored
 * tokens once registration has set registered. subscribeToRequest sends a device-info or auxiliary
 * request, depending on which subscriber is set, and otherwise falls back to signIn. clearSession
 * drops tokens and cached settings, and disconnect stops the dispatcher and publishes a disconnect
 * state carrying its reason.
 */
package app.session3;

import app.action.CallableAction;
import app.action.CompletedAction;
import app.action.RunnableAction;

import app.actions.SessionAction;

import app.api.AccountInfo;
import app.api.AuxiliaryRequest;
import app.api.DeviceInfoRequest;
import app.api.ProfilesAndCompanies;
import app.api.RegistrationRequest;
import app.api.SignInRequest;

import app.async.AsyncAction;
import app.async.AsyncResult;
import m60.LifecycleState;

import app.base.RequestModule;

import app.binding.ActionConsumer;

import app.build.BuildInfo;

import app.cache.StateCache;

import app.common.ForwardingHandler;

import app.connection.ConnectionStateTask;

import app.dispatch6.HandlerHolder;
import app.dispatch6.MultiDispatcher;

import subjects.EventSubject;


import app.handlers.SessionConsumer;

import app.holder.MultiHolder;

import app.inject.TaskDispatcher;

import app.listeners.ConnectionListener;

import app.logging.AppInfoProvider;
import app.logging.ThemeSettings;

import data.SessionStore;

import app.responses.ResponseMapper;

import app.maybe.CallbackMaybe;
import app.maybe.ChainMaybe;
import app.maybe.MapMaybe;
import app.maybe.SubscriptionTask;

import app.metrics.AppEnvironment;
import app.metrics.EventTracker;

import app.model.Destination;
import app.model.SessionKey;
import app.model.StringSetting;

import app.modules.SessionModule;

import app.money.StringTrimmer;

import app.order.SessionConfig;

import app.payment3.Rx;

import app.pipeline2.DeferredAction;

import app.protocol.IncomingMessage;

import app.reactive.DeferredSource;

import app.settings.SettingsStore;

import app.storage.TokenStore;

import net.valsarex.SessionDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AuthSessionManager
        extends RequestModule
        implements SessionModule {
    
    /**
     * Empty by default; registerInstallation overwrites its value with the build number each time
     * it builds a request.
     */
    public static final StringSetting GROWTH_BUILD_NUMBER = new StringSetting("GROWTH_BUILD_NUMBER", "");

    public final SessionConfig configuration;
    public SessionStore sessionStore;
    public AppInfoProvider appInfoProvider;
    public final String appId;
    public ThemeSettings deviceInfoProvider;

    /**
     * Copy-on-write, so dispatchState iterates a snapshot and listeners added or removed during a
     * callback do not disturb the loop.
     */
    public final CopyOnWriteArrayList listeners;
    public final EventSubject eventSubject;

    /**
     * Last state passed to dispatchState; addListener replays it to each new listener.
     */
    public ConnectionState currentState;
    /**
     * Starts true, is sent with every sign-in request, and disconnect sets it back to true.
     */
    public boolean autoLogin;
    /**
     * When set, subscribeToRequest sends the device-info request to this subscriber in preference
     * to the secondary one.
     */
    public m70.f_2 primarySubscriber;
    public Destination accessToken;
    public m70.f_2 secondarySubscriber;

    public Destination refreshToken;
    public SessionDispatcher dispatcher;
    public Destination ownerToken;
    public AccountInfo accountInfo;
    public Destination serverToken;
    public SettingsStore settings;
    public AuxiliaryRequest secondaryRequest;
    public ProfilesAndCompanies profile;
    public DeviceInfoRequest deviceInfo;
    public MultiHolder preferences;
    /**
     * registerInstallation does nothing while this is false.
     */
    public boolean ready;
    public String cachedReason;
    public SessionKey sessionKey;
    public SessionKey pendingSignIn;
    /**
     * hasSession treats a live pending task as a session even without an access token.
     */
    public SubscriptionTask pendingTask;
    public SubscriptionTask signInTask;
    public SubscriptionTask registrationTask;
    public boolean registered;
    public Destination signatureToken;
    public List scopes;
    public TokenStore tokenStore;

    /**
     * Only the configuration, app id, empty listener list, event subject and autoLogin are set
     * here; dispatcher, settings, preferences and the other collaborators must be assigned before
     * reportEvent, registerInstallation, clearSession or disconnect are called, or they throw
     * NullPointerException.
     */
    public AuthSessionManager(LifecycleState lifecycleState, SessionConfig configuration, String appId) {
        super(lifecycleState, 1024);
        this.configuration = configuration;
        this.listeners = new CopyOnWriteArrayList();
        this.eventSubject = new EventSubject();
        this.autoLogin = true;
        this.appId = appId;
    }

    
    /**
     * Requires dispatcher to be set; signIn calls this before its own guards, so an event is
     * posted even when no sign-in starts.
     */
    public final void reportEvent() {
        this.dispatcher.post(new MultiDispatcher(EventTracker.getInstance(), 8));
    }

    public final void subscribeToRequest() {
        if (this.primarySubscriber != null) {
            // The getClass call below serves only as a null check on the returned result.
            AsyncResult result = this.request(this.deviceInfo);
            ResponseMapper mapper = new ResponseMapper(6);
            result.getClass();
            AsyncResult mapped = Rx.result(new MapMaybe(result, mapper, 1));
            m70.f_2 successEmitter = this.primarySubscriber;
            Objects.requireNonNull(successEmitter);
            // Kind 0 forwards the value as a DeviceInfoResponse success and kind 1 forwards a
            // Throwable as an error, both to the same subscriber.
            ResultObserverAdapter onSuccess = new ResultObserverAdapter(successEmitter, 0);
            m70.f_2 errorEmitter = this.primarySubscriber;
            Objects.requireNonNull(errorEmitter);
            ResultObserverAdapter onError = new ResultObserverAdapter(errorEmitter, 1);
            m70.f_2 completeEmitter = this.primarySubscriber;
            Objects.requireNonNull(completeEmitter);
            mapped.subscribe(onSuccess, onError, new DeferredAction(completeEmitter, 15));
        } else if (this.secondarySubscriber != null) {
            // Reached only when the primary subscriber is null; success uses adapter kind 2, which
            // treats the value as an AuxiliaryResponse.
            AsyncResult result = this.request(this.secondaryRequest);
            ResponseMapper mapper = new ResponseMapper(7);
            result.getClass();
            AsyncResult mapped = Rx.result(new MapMaybe(result, mapper, 1));
            m70.f_2 successEmitter = this.secondarySubscriber;
            Objects.requireNonNull(successEmitter);
            ResultObserverAdapter onSuccess = new ResultObserverAdapter(successEmitter, 2);
            m70.f_2 errorEmitter = this.secondarySubscriber;
            Objects.requireNonNull(errorEmitter);
            ResultObserverAdapter onError = new ResultObserverAdapter(errorEmitter, 1);
            m70.f_2 completeEmitter = this.secondarySubscriber;
            Objects.requireNonNull(completeEmitter);
            mapped.subscribe(onSuccess, onError, new DeferredAction(completeEmitter, 15));
        } else {
            // With neither subscriber set, the request falls back to an ordinary sign-in.
            this.signIn();
        }
    }

    /**
     * Three guards must all pass: the manager is ready, no registration task is still live, and
     * registration has not already succeeded; otherwise the call silently returns.
     */
    public final void registerInstallation() {
        if (this.ready) {
            SubscriptionTask task = this.registrationTask;
            if (task == null || task.isDisposed()) {
                if (!this.registered) {
                    BuildInfo buildInfo = AppEnvironment.buildInfo;
                    String readableName = (String) buildInfo.readableName;
                    String appVersionStr = this.appInfoProvider.getAppInfo().getVersion();
                    String zoneId = TimeZone.getDefault().getID();
                    RegistrationRequest requestEa = new RegistrationRequest();
                    requestEa.appId = this.appId;
                    requestEa.readableName = readableName;
                    requestEa.appVersion = appVersionStr;
                    requestEa.timeZone = zoneId;

                    String growthInfo = (String) buildInfo.buildNumber;
                    GROWTH_BUILD_NUMBER.value = growthInfo;
                    requestEa.scopes = this.scopes;

                    // The installation id is read from the SettingsStore reached through the
                    // preferences' second handler, under INSTALLATION_ID_TAG with a null default;
                    // each cast throws ClassCastException if the chain holds other types.
                    requestEa.installationId = Destination.from(
                            ((SettingsStore)
                                    ((ForwardingHandler)
                                            ((HandlerHolder) this.preferences.second).handler)
                                            .target)
                                    .getString("INSTALLATION_ID_TAG", null));
                    requestEa.silent = false;
                    // InitializingApp reaches listeners before the request is sent.
                    dispatchState(ConnectionState.InitializingApp);
                    AsyncResult registration = this.request(requestEa);
                    // The kind numbers on SessionAction and SessionConsumer select which manager
                    // callback each step of the chain runs.
                    SessionAction registrationAction = new SessionAction(this, 5);
                    registration.getClass();
                    AsyncResult deferred = Rx.result(new DeferredSource(0, registration, registrationAction));
                    SessionConsumer chainConsumer = new SessionConsumer(this, 4);
                    deferred.getClass();
                    AsyncResult chained = Rx.result(new ChainMaybe(deferred, chainConsumer, 3));
                    SessionAction composeAction = new SessionAction(this, 11);
                    AsyncResult onResumeSubscription = chained.compose(composeAction);
                    SessionConsumer tapConsumer = new SessionConsumer(this, 7);
                    AsyncResult tapped = onResumeSubscription.tap(tapConsumer);
                    SessionConsumer callbackConsumer = new SessionConsumer(this, 8);
                    tapped.getClass();
                    AsyncResult subscribeOnSuccess = Rx.result(
                            new CallbackMaybe(tapped, callbackConsumer, 0));
                    SessionConsumer successConsumer = new SessionConsumer(this, 9);
                    SessionConsumer errorConsumer = new SessionConsumer(this, 10);
                    SessionAction completeAction = new SessionAction(this, 12);
                    SubscriptionTask completable =
                            (SubscriptionTask) subscribeOnSuccess.subscribe(successConsumer, errorConsumer, completeAction);
                    // Keeping the task lets later calls see a live registration and skip starting
                    // a second one.
                    this.registrationTask = completable;
                }
            }
        }
    }

    /**
     * Sign-in proceeds only with no live sign-in task, an access token present and registered set;
     * otherwise only the event report happens.
     */
    public final void signIn() {
        this.reportEvent();
        SubscriptionTask task = this.signInTask;
        if (task == null || task.isDisposed()) {
            if (this.accessToken != null) {
                if (this.registered) {
                    // Records which session key this attempt was sent with.
                    this.pendingSignIn = this.sessionKey;
                    Destination destination = this.accessToken;
                    Boolean autoLogin = this.autoLogin;
                    SignInRequest request = new SignInRequest();
                    request.accessToken = destination;
                    request.autoLogin = autoLogin;
                    request.ownerToken = this.ownerToken;
                    request.refreshToken = this.refreshToken;
                    request.sessionKey = this.sessionKey;
                    request.serverToken = this.serverToken;
                    AsyncResult response = this.request(request);
                    SessionAction chainAction = new SessionAction(this, 13);
                    response.getClass();
                    AsyncResult chained = Rx.result(new ChainMaybe(response, chainAction, 2));
                    SessionConsumer successConsumer = new SessionConsumer(this, 1);
                    SessionConsumer errorConsumer = new SessionConsumer(this, 2);
                    SessionAction completeAction = new SessionAction(this, 4);
                    this.signInTask = (SubscriptionTask) chained.subscribe(successConsumer, errorConsumer, completeAction);
                    // SigningIn is published only after the subscription has been made.
                    this.dispatchState(ConnectionState.SigningIn);
                }
            }
        }
    }

    @Override
    public final AsyncAction onStart() {
        ConnectionStateTask stateTask = new ConnectionStateTask(this, 2);
        AsyncAction first = Rx.action(new CallableAction(stateTask, 2));
        SessionAction action = new SessionAction(this, 6);
        AsyncAction completable = first.then(Rx.action(new CallableAction(action, 2)));
        return completable;
    }

    @Override
    public final AsyncAction onStop() {
        // SessionAction kind 7 is attached with doFinally to the parent's stop action.
        AsyncAction completable = super.onStop();
        SessionAction action = new SessionAction(this, 7);
        AsyncAction result = completable.doFinally(action);
        return result;
    }

    @Override
    public final AsyncAction onFailure(Throwable throwable) {
        CompletedAction completed = CompletedAction.INSTANCE;
        AsyncAction completable = Rx.action(completed);
        return completable;
    }

    @Override
    public final AsyncAction onMessage(IncomingMessage message) {
        // The message is wrapped in a TaskDispatcher of kind 28 and run as a runnable action.
        TaskDispatcher taskDispatcher = new TaskDispatcher(28, this, message);
        AsyncAction action = Rx.action(new RunnableAction(taskDispatcher, 0));
        return action;
    }

    /**
     * Duplicates are ignored by contains. A null listener can still be added, but it gets no
     * replay and dispatchState skips it.
     */
    public final void addListener(ConnectionListener listener) {

        CopyOnWriteArrayList listeners = this.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listener != null) {

                ConnectionState state = this.currentState;

                if (state != null) {

                    // A late listener immediately receives the last published state, if any.
                    listener.onStateChanged(state);
                }
            }
        }
    }

    /**
     * Only the tokens and profile are dropped; sessionKey, accountInfo, registered and the
     * subscription tasks keep their values.
     */
    public final void clearSession() {

        this.accessToken = null;

        this.profile = null;
        this.ownerToken = null;
        this.serverToken = null;
        this.refreshToken = null;

        StateCache cache = this.settings.cache;

        cache.store.clear();
        // After the store is cleared, each cache entry value is handed to ActionConsumer kind 6.
        cache.entries.values().forEach(new ActionConsumer(6));
    }
    
    /**
     * Notifies listeners synchronously on the caller's thread, after logging and recording the
     * state.
     */
    public final void dispatchState(ConnectionState state) {
        String str = "Event ".concat(String.valueOf(state));
        logger.info(str);
        this.currentState = state;
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ConnectionListener listener = (ConnectionListener) iterator.next();
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    public final boolean hasSession() {

        return this.accessToken != null || (this.pendingTask != null && !this.pendingTask.isDisposed());
    }
    
    /**
     * A warning is logged only when StringTrimmer.hasText accepts the reason; the Throwable exists
     * just to carry the reason into the log.
     */
    public final void disconnect(String reason, boolean isRemote) {
        if (StringTrimmer.hasText(reason)) {
            Throwable throwable = new Throwable(reason);
            String string = isRemote ? "Remote disconnect." : "Internal disconnect";
            logger.warn(string, throwable);
        }
        this.autoLogin = true;
        this.dispatcher.stop();
        ConnectionState state;
        if (isRemote) {
            state = ConnectionState.RemoteDisconnect;
        } else {
            state = ConnectionState.InternalDisconnect;
        }
        // Enum constants are shared, so this reason stays on the constant for every holder until
        // the next disconnect overwrites it.
        state.reason = reason;
        this.dispatchState(state);
    }
}
