/*
 * Keeps error logs queued for upload and sends them one at a time. Keys are stored comma-joined in
 * the "ErrorLogKeys" preference, and each key's log text is stored under the key itself. The
 * constructor loads the keys, drops malformed ones, registers their hash codes, and subscribes to
 * app events and connectivity changes; each of these calls sendLogs. sendLogs picks the head of
 * pendingKeys only when connected and no upload is running, then uploads it through
 * LogManagerCallback, which sets sending.
 */
package app.logging;

import completables.CompletionFactory;
import theme.config.ThemeLog;
import disposables.DisposableSet;
import app.errors.ErrorConsumer;
import eventbus.AppEvents;
import filters.FilterFunction;
import flowables.MappedFlow;
import flowables.ScalarCompletion;
import flowables.ScalarFlow;
import app.theme.ColorsManager;
import helpers.DefaultPredicate;
import http.RequestExecutor;
import internal.Defaults;
import logoutput.ConsoleLogger;
import logoutput.ConsoleLoggers;
import network.ConnectivityMonitor;
import observers.CallbackObserver;
import operators.ChainedOperator;
import operators.CompletionToFlow;
import operators.SharedStream;
import app.misc.MultiHandler;
import app.payment3.Rx;
import app.prefs.Preferences;
import reactive.Completion;
import reactive.Flow;
import reactive.Single;
import app.rx.SharedInstance;
import streams.BufferSource;
import streams.FilteredStream;
import streams.FlatMapCompletion;
import streams.ReplayStream;
import subjects.StateSubject;
import app.money.StringTrimmer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LogManager {
    /**
     * Executes the upload requests built by ErrorLogUploader.
     */
    public final RequestExecutor connectivity;
    /**
     * Stream over app events; its first item supplies the upload target, and each item also
     * triggers sendLogs.
     */
    public final Single logFlow;
    public final ErrorLogKeyMap keyMap;
    public final String logKeyPrefix;
    public final DisposableSet disposables = new DisposableSet(0);
    public final ConnectivityMonitor settings;
    /**
     * Upload queue in stored order; sendLogs only ever picks the head.
     */
    public final LinkedList pendingKeys;
    /**
     * Checked by sendLogs before picking a key and set true when an upload starts, so uploads
     * don't overlap.
     */
    public Boolean sending = Boolean.FALSE;
    public final Preferences preferences;

    public LogManager(RequestExecutor connectivity, ConnectivityMonitor settings, Preferences preferences, String logKeyPrefix, String clientName, ConsoleLogger consoleLogger) {
        LinkedList linkedList;
        this.connectivity = connectivity;
        this.settings = settings;
        this.preferences = preferences;
        this.logKeyPrefix = logKeyPrefix;
        new MultiHandler(17);
        String storedKeys = preferences.getString("ErrorLogKeys");
        if (StringTrimmer.isNotEmpty(storedKeys)) {
            linkedList = new LinkedList(Arrays.asList(storedKeys.split(",")));
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                String str3 = (String) it.next();
                boolean matchesPattern;
                // A valid key contains "ErrorLog_" and has exactly four "_"-separated parts:
                // "ErrorLog_Q3_42_x" passes, while "ErrorLog_Q3_42" fails with three.
                if (str3 == null || !str3.contains("ErrorLog_") || str3.split("_").length != 4) {
                    matchesPattern = false;
                } else {
                    matchesPattern = true;
                }
                if (!matchesPattern) {
                    ThemeLog.LOG.log("LogManagementUtils isMatchToKeyPattern(" + str3 + "): doesn't match to key log pattern.");
                }
                // Keys that don't follow the error log key pattern are discarded.
                if (!matchesPattern) {
                    // Each bad key loses its stored text, its place in this list and its entry in
                    // the stored key list. removePendingKey rereads the preference each time, so
                    // several removals accumulate.
                    preferences.remove(str3);
                    it.remove();
                    removePendingKey(str3);
                }
            }
        } else {
            linkedList = new LinkedList();
        }
        this.pendingKeys = linkedList;
        ErrorLogKeyMap newKeyMap = new ErrorLogKeyMap();
        HashMap hashMap = new HashMap();
        newKeyMap.hashCodes = hashMap;
        Iterator it2 = this.pendingKeys.iterator();
        while (it2.hasNext()) {
            newKeyMap.addHashCode((String) it2.next());
        }
        this.keyMap = newKeyMap;
        StateSubject events = AppEvents.getInstance().events;
        Defaults.checkPositive(1, "bufferSize");
        ColorsManager colorsManager = new ColorsManager(9);
        AtomicReference atomicReference = new AtomicReference();
        BufferSource bufferSource = new BufferSource(atomicReference, colorsManager);
        ReplayStream replayStream = new ReplayStream(bufferSource, events, atomicReference, colorsManager);
        this.logFlow = Rx.wrapSingle(new SharedStream(replayStream));
        DisposableSet disposableSet = this.disposables;
        LogManagerCallback logCallback = new LogManagerCallback(this, 3);
        ErrorConsumer errorConsumer = Defaults.errorConsumer;
        CallbackObserver logObserver = new CallbackObserver(logCallback, errorConsumer);
        // Every item on logFlow reaches LogManagerCallback kind 3, which calls sendLogs.
        this.logFlow.subscribe(logObserver);
        StateSubject connectionStates = ((ConnectivityMonitor) settings).connectionStates;
        // Connection states pass through FilterFunction(11) first; each value let through calls
        // sendLogs via kind 4.
        Single connectionChanges = Rx.wrapSingle(new FilteredStream(connectionStates, new FilterFunction(11), 5));
        CallbackObserver connectionObserver = new CallbackObserver(new LogManagerCallback(this, 4), errorConsumer);
        connectionChanges.subscribe(connectionObserver);
        // Both subscriptions are held in disposables so they can be cancelled together.
        disposableSet.addAll(logObserver, connectionObserver);
        // The console logger is registered only when one is given and the "key_console_logger_key"
        // preference parses as true; any other string, or null, leaves it out.
        if (consoleLogger != null && Boolean.parseBoolean(this.preferences.getString("key_console_logger_key"))) {
            ConsoleLoggers.INSTANCE.loggers.add(consoleLogger);
        }
    }

    /**
     * Rewrites the stored key list without str: "a,b,c" minus "b" becomes "a,c", and removing the
     * last key deletes the preference. Only the first occurrence is removed, and nothing happens
     * when no list is stored.
     */
    public final void removePendingKey(String str) {
        Preferences store = this.preferences;
        String storedKeys = store.getString("ErrorLogKeys");
        if (storedKeys != null) {
            ArrayList arrayList = new ArrayList(Arrays.asList(storedKeys.split(",")));
            arrayList.remove(str);
            if (!arrayList.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    sb2.append((String) it.next());
                    if (it.hasNext()) {
                        sb2.append(",");
                    }
                }
                store.putString("ErrorLogKeys", sb2.toString());
            } else {
                store.remove("ErrorLogKeys");
            }
        }
    }

    public final void sendLogs() {
        // Kind 0 yields the head key, or nothing when the queue is empty, the device is offline or
        // an upload is running; in those cases the rest of the chain does no upload.
        Single pendingKey = Single.of(SharedInstance.INSTANCE).flatMap(new LogManagerCallback(this, 0));
        LogManagerCallback keyUpload = new LogManagerCallback(this, 1);
        // Kind 1 takes the default branch of LogManagerCallback.apply, which turns the key into
        // its upload completion.
        Completion completion = Rx.wrapCompletable(new FlatMapCompletion(pendingKey, keyUpload));
        LogManagerCallback nextUpload = new LogManagerCallback(this, 2);
        Flow flow;
        if (completion instanceof ScalarCompletion) {
            ScalarCompletion scalar = (ScalarCompletion) completion;
            flow = Rx.wrapFlow(new ScalarFlow(scalar.value));
        } else {
            flow = Rx.wrapFlow(new CompletionToFlow(completion, 1));
        }
        Flow mapped = Rx.wrapFlow(new MappedFlow(flow, nextUpload, 0));
        Objects.requireNonNull(mapped, "publisher is null");
        Completion merged = Rx.wrapCompletable(new CompletionFactory(mapped, 3));
        DefaultPredicate predicate = Defaults.alwaysPredicate;
        // Subscribed with no observer of its own; the work happens in the steps that
        // LogManagerCallback attaches.
        Rx.wrapCompletable(new ChainedOperator(6, merged, predicate)).subscribe();
    }
}
