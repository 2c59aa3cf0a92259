/*
 * Takes the outcome of one container resource load and decides what happens next. handleData
 * parses raw bytes, and handleFailure turns a failure reason into an error result. Both update the
 * FORBIDDEN_COUNT and SUCCESSFUL_COUNT preference counters on attempt 0 and then call
 * handleResponse. A success from a nonzero source, or with containerInfo's b flag set, goes
 * straight to the callback. Any other success records the fetch time in the loader's
 * lastFetchTimes and writes a nonempty payload through the loader's writer before the callback
 * runs. Everything else is logged and handed back to the loader's loadFromUrl with the retry count
 * raised by one.
 */
package tagmanager;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.v_2;
import data.ContainerResource;
import data.IndexedTask;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import loading.ResourceLoader;
import model.ResourceExtras;
import app.bridge2.Dispatcher;
import app.dispatch6.AcsRequest;
import persistence.ResourceWriter;
import prefs.PreferencesProvider;
import app.sdk.core.LinkResolver;
import time.Clock;
import util.Preconditions;

public final class ContainerLoader {

    public final ResourceLoader resource;
    public final Clock clock;
    public final LinkResolver executor;
    public final Dispatcher decoder;
    /**
     * Attempt number put on every LoadResult built in handleData. The counters there change only
     * when it is 0.
     */
    public final int attempt;
    public final LoadCallback callback;
    public final PreferencesProvider storage;
    public final List urls;
    public final int retries;

    /**
     * The decoder is always Conversions.parser and the clock is always Clock.INSTANCE. The
     * executor and its containerInfo are passed to Preconditions.checkNotNull before use.
     */
    public ContainerLoader(ResourceLoader resource, int attempt, LinkResolver executor, List urls, int retries, LoadCallback callback, PreferencesProvider storage) {
        Dispatcher decoder = Conversions.parser;
        this.resource = resource;
        Preconditions.checkNotNull(executor);
        this.executor = executor;
        Preconditions.checkNotNull((v_2) executor.containerInfo);
        this.attempt = attempt;
        this.decoder = decoder;
        this.clock = Clock.INSTANCE;
        this.storage = storage;
        this.callback = callback;
        this.urls = urls;
        this.retries = retries;
    }

    public final void handleResponse(LoadResult response) {
        Status status = response.status;
        ContainerResource resourceData = response.resource;
        Status successStatus = Status.RESULT_SUCCESS;
        ResourceLoader loader = this.resource;
        // The status is compared by reference, so only the Status.RESULT_SUCCESS instance itself
        // counts as success.
        if (status == successStatus) {
            Conversions.logDebug("Container resource successfully loaded from ".concat(response.describeSource()));
            // A result from a nonzero source is passed on at once, with no fetch time recorded and
            // nothing written.
            if (response.source != 0) {
                this.callback.onResult(response);
                return;
            }
            v_2 containerInfo = (v_2) resourceData.containerInfo;
            byte[] payload = (byte[]) resourceData.payload;
            if (containerInfo.b) {
                this.callback.onResult(response);
                return;
            }
            Clock clock2 = (Clock) loader.clock;
            String str = (String) containerInfo.c;
            HashMap timestampMap = (HashMap) loader.lastFetchTimes;
            if (timestampMap.containsKey(str)) {
                Timestamp timestamp = (Timestamp) timestampMap.get(str);
                // The getClass() call only dereferences clock2, and the time comes from
                // System.currentTimeMillis. An existing Timestamp for the key is overwritten in
                // place; otherwise a new one is added.
                clock2.getClass();
                timestamp.timestamp = System.currentTimeMillis();
            } else {
                clock2.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Timestamp entry = new Timestamp();
                entry.timestamp = currentTimeMillis;
                timestampMap.put(str, entry);
            }
            // A success whose payload is null or empty falls through to the code below. It is then
            // logged as a failed fetch and retried.
            if (payload != null && payload.length > 0) {
                ResourceWriter writer = (ResourceWriter) loader.writer;
                String f = ((v_2) resourceData.containerInfo).f();
                writer.getClass();
                IndexedTask task = new IndexedTask(writer, f, payload, 13);
                ((ExecutorService) writer.executor).execute(task);
                this.callback.onResult(response);
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot fetch a valid resource from ");
        sb.append(response.describeSource());
        sb.append(". Response status:");
        String outcome;
        // Here true != status.g() is just the negation of status.g(). It chooses the logged label
        // only.
        if (true != status.g()) {
            outcome = "FAILURE";
        } else {
            outcome = "SUCCESS";
        }
        sb.append(" ".concat(outcome));
        Conversions.logDebug(sb.toString());
        if (status.g()) {
            Conversions.logDebug("Response source: ".concat(response.describeSource()));
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Response size: ");
            sb3.append(resourceData.payload == null ? 0 : ((byte[]) resourceData.payload).length);
            Conversions.logDebug(sb3.toString());
        }
        // Every response not delivered above ends here. The same request, urls, callback and
        // storage go back to the loader with retries plus one, so 2 becomes 3.
        int nextRetry = this.retries + 1;
        LinkResolver request = this.executor;
        LoadCallback resultCallback = this.callback;
        PreferencesProvider preferencesProvider = this.storage;
        loader.loadFromUrl(request, this.urls, nextRetry, resultCallback, preferencesProvider);
    }

    public final void handleFailure(int reason, int attempt) {
        String str;
        PreferencesProvider provider = this.storage;
        // Counters change only when storage is present, attempt is 0 and reason is 3.
        // FORBIDDEN_COUNT goes from 0 to 3, or otherwise rises by one up to 10. SUCCESSFUL_COUNT
        // is then cut to at most 10 minus that value, so forbidden 4 and successful 9 become 5 and
        // 5.
        if (!(provider == null || attempt != 0 || reason != 3)) {
            SharedPreferences preferences = provider.getPreferences();
            long forbiddenCount = preferences.getLong("FORBIDDEN_COUNT", 0L);
            long successfulCount = preferences.getLong("SUCCESSFUL_COUNT", 0L);
            long min = forbiddenCount == 0 ? 3 : Math.min(10L, 1 + forbiddenCount);
            long max = Math.max(0L, Math.min(successfulCount, 10 - min));
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("FORBIDDEN_COUNT", min);
            edit.putLong("SUCCESSFUL_COUNT", max);
            edit.apply();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Failed to fetch the container resource for the container \"");
        sb.append((String) ((v_2) this.executor.containerInfo).c);
        sb.append("\": ");
        // Reasons 0, 1 and 2 have their own text; any other value, including 3, is logged as
        // Unknown reason.
        if (reason == 0) {
            str = "Resource not available";
        } else if (reason == 1) {
            str = "IOError";
        } else if (reason != 2) {
            str = "Unknown reason";
        } else {
            str = "Server error";
        }
        sb.append(str);
        Conversions.logDebug(sb.toString());
        // A failure gets no resource and is passed on with Status.RESULT_INTERNAL_ERROR, just like unparseable data in
        // handleData.
        handleResponse(new LoadResult(Status.RESULT_INTERNAL_ERROR, attempt, (ContainerResource) null, (ResourceExtras) null));
    }

    public final void handleData(byte[] bytes) {
        LoadResult parsed;
        try {
            // A parse exception is treated like a null result and leads to a Status.RESULT_INTERNAL_ERROR response.
            parsed = this.decoder.parseResource(bytes);
        } catch (ResourceParseException exception) {
            Conversions.logWarning("Resource data is corrupted");
            parsed = null;
        }
        int attempt = this.attempt;
        PreferencesProvider provider = this.storage;
        // This update runs on attempt 0 whether or not parsing succeeded. SUCCESSFUL_COUNT rises
        // by one up to 10, and FORBIDDEN_COUNT is cut to 10 minus that value, so successful 5 and
        // forbidden 7 become 6 and 4.
        if (provider != null && attempt == 0) {
            SharedPreferences preferences = provider.getPreferences();
            long min = Math.min(10L, 1 + preferences.getLong("SUCCESSFUL_COUNT", 0L));
            long max = Math.max(0L, Math.min(preferences.getLong("FORBIDDEN_COUNT", 0L), 10 - min));
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("SUCCESSFUL_COUNT", min);
            edit.putLong("FORBIDDEN_COUNT", max);
            edit.apply();
        }
        // The resource is built from the raw bytes and the current time only when parsing gave
        // Status.RESULT_SUCCESS. The constructor's attempt is used, not the parsed one.
        LoadResult result = (parsed == null || parsed.status != Status.RESULT_SUCCESS) ? new LoadResult(Status.RESULT_INTERNAL_ERROR, attempt, (ContainerResource) null, (ResourceExtras) null) : new LoadResult(parsed.status, attempt, new ContainerResource((v_2) this.executor.containerInfo, bytes, ((AcsRequest) parsed.resource.request), System.currentTimeMillis()), parsed.extras);
        handleResponse(result);
    }
}
