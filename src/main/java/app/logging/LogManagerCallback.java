/*
 * One callback class for LogManager, with its behaviour chosen by kind. As a consumer, every kind
 * calls sendLogs. As a function, kind 0 picks the next key to upload, and every other kind treats
 * its input as a key. Keys with no stored text are dropped. Otherwise the event count from the key
 * is appended to the text, the manager is marked as sending, and the upload completion is returned
 * with cleanup, error and finish steps attached.
 */
package app.logging;

import app.consumers.ActionConsumer;
import rxcompletable.CompletableEmpty;
import theme.config.ThemeLog;
import functions.ValueConsumer;
import functions.ValueFunction;
import network.ConnectivityMonitor;
import operators.ChainedOperator;
import app.payment3.Rx;
import app.prefs.Preferences;
import reactive.Completion;
import reactive.OptionalResult;
import reactive.Single;
import app.dispatch2.SwitchRunnable;
import app.rx.SharedInstance;
import streams.EmptyStream;
import util.StringUtils;
import app.inject.CleanupTask;
import app.money.Pair;
import app.money.StringTrimmer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class LogManagerCallback implements ValueConsumer, ValueFunction {
    /**
     * Selects the branch: LogManager uses kinds 3 and 4 as consumers and kinds 0, 1 and 2 as
     * functions.
     */
    public final int kind;
    public final LogManager manager;

    public LogManagerCallback(LogManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 3:
                Optional optional = (Optional) obj;
                this.manager.sendLogs();
                return;
            default:
                Boolean bool = (Boolean) obj;
                this.manager.sendLogs();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SharedInstance instance = (SharedInstance) obj;
                LogManager owner = this.manager;
                LinkedList pendingKeys = owner.pendingKeys;
                // Returns an empty stream rather than an error, so nothing downstream runs when
                // there is nothing to send.
                return !pendingKeys.isEmpty() && ((ConnectivityMonitor) owner.settings).isConnected() && !owner.sending.booleanValue() ? Single.of((String) pendingKeys.getFirst()) : Rx.wrapSingle(EmptyStream.INSTANCE);
            default:
                String str = (String) obj;
                LogManager logManager = this.manager;
                Preferences preferences = logManager.preferences;
                String logText = preferences.getString(str);
                ErrorLogKeyMap keyMap = logManager.keyMap;
                Optional empty = Optional.empty();
                // Looks for the hash code whose Pair's second value is this key; the first match,
                // if any, is passed to an ActionConsumer on the key map.
                Iterator it = keyMap.hashCodes.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (Objects.equals(((Pair) entry.getValue()).second, str)) {
                        empty = Optional.ofNullable((Integer) entry.getKey());
                        break;
                    }
                }
                empty.ifPresent(new ActionConsumer(keyMap, 28));
                CompletableEmpty done = CompletableEmpty.INSTANCE;
                if (logText != null) {
                    String count;
                    try {
                        // The event count follows the "Q" in the second "_"-separated part of the key.
                        count = String.valueOf(Integer.valueOf(str.split("_")[1].split("Q")[1]));
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException exception) {
                        ThemeLog.LOG.logException(exception, "LogManagementUtils getCountAsString({}): {}", str, exception.getClass().getSimpleName());
                        count = "";
                    }
                    // With text "err" and key "ErrorLog_Q3_42_x" the upload content is
                    // "err\nNUMBER_OF_EVENTS=3"; an unparsable count leaves nothing after the "=".
                    String content = StringUtils.concat(logText, "\nNUMBER_OF_EVENTS=", count);
                    // Set before the upload is built, so kind 0 picks no other key while it runs.
                    logManager.sending = Boolean.TRUE;
                    Completion upload;
                    if (StringTrimmer.isNotEmpty(content)) {
                        OptionalResult firstUrl = logManager.logFlow.first();
                        // The first logFlow item is handed to ErrorLogUploader.apply, whose key
                        // field here holds the content, not the storage key.
                        upload = Rx.wrapCompletable(new ChainedOperator(8, firstUrl, new ErrorLogUploader(logManager, content)));
                    } else {
                        upload = Rx.wrapCompletable(done);
                    }
                    // Runs CleanupTask after the upload. On error, ErrorLogUploader.accept, given
                    // the storage key this time, re-registers the key's hash code. SwitchRunnable
                    // runs with the key on finish.
                    return Rx.wrapCompletable(new ChainedOperator(3, upload, new CleanupTask(logManager, 15))).onError(new ErrorLogUploader(logManager, str)).onFinish(new SwitchRunnable(10, logManager, str));
                }
                // A key without stored text is removed from the preferences, the queue and the
                // stored key list, and the result completes at once.
                preferences.remove(str);
                logManager.pendingKeys.remove(str);
                logManager.removePendingKey(str);
                return Rx.wrapCompletable(done);
        }
    }
}
