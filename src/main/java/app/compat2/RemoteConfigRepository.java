/*
 * Reads a stored config payload from key-value storage at construction and hands it, or null, to
 * the inherited parse, and offers fetch, whose completion is gated on the fetching-state subject.
 * The payload and its fetch time live under two keys that storeRawData writes or removes together.
 * getLastFetchTime reads the time back with -1 as its fallback, and the constructor treats a
 * recorded time later than the system clock as invalid, clearing both keys before it reads the
 * payload.
 */
package app.compat2;

import operators.FromCallableOperator;
import singles.DelayedSingle;

import com.bumptech.glide.d_2;

import appinfo.AppCode;
import client.FetchClient;
import app.config2.AbstractConfig;
import filters.ValueFilter;
import flavor.ProductFlavor;

import java.util.Objects;

import locale.LocaleManager;
import app.format.CardFormatter;

import z60.c_2;

import parsing.Numbers;

import reactive.Completion;
import reactive.SingleValue;
import reactive.WorkScheduler;

import remote.RemoteConfigSource;

import app.payment3.Rx;

import storage.KeyValueStorage;

import subjects.SignalSubject;
import subjects.ValueSubject;

import tasks.DeferredCall;

public final class RemoteConfigRepository extends AbstractConfig implements RemoteConfigSource {

    /**
     * The two storage keys: the payload, kept in its d_2.c form, and the fetch time, a decimal
     * string of epoch milliseconds.
     */
    static final String RAW_DATA_KEY = "raw_data";
    static final String LAST_FETCH_KEY = "last_fetch";

    public final CardFormatter logger = CardFormatter.forClass(RemoteConfigRepository.class);
    public final SignalSubject fetchSubject = new SignalSubject();
    /**
     * Starts as FALSE; fetch's completion waits on the first value of this subject that
     * ValueFilter(29) lets through.
     */
    public final ValueSubject fetchingState = ValueSubject.withDefault(Boolean.FALSE);
    public final KeyValueStorage storage;
    public final FetchClient fetchClient;
    public final SingleValue timeProvider;
    public final WorkScheduler clock;

    public RemoteConfigRepository(KeyValueStorage storage, FetchClient fetchClient, SingleValue timeProvider, ProductFlavor productFlavor, LocaleManager localeManager, AppCode appCode, WorkScheduler clock) {
        super(productFlavor, localeManager, appCode);
        this.storage = storage;
        this.fetchClient = fetchClient;
        this.timeProvider = timeProvider;
        this.clock = clock;
        long lastFetchTime = getLastFetchTime();
        byte[] rawData = null;
        // -1 marks no recorded fetch. A stored time of 1,700,000,005,000 while the clock reads
        // 1,700,000,000,000 is in the future, so it is logged and both keys are removed.
        if (lastFetchTime != -1 && lastFetchTime > System.currentTimeMillis()) {
            logger.error(new IllegalArgumentException("Custom remote config fetch timestamp is in the future!"));
            storeRawData(null);
        }
        // A failing read or d_2.a call is logged and leaves rawData null, so parse still runs,
        // with null.
        try {
            String base64 = storage.getString(RAW_DATA_KEY);
            if (base64 != null) {
                rawData = d_2.a(base64);
            }
        } catch (Exception e) {
            logger.error(e);
        }
        parse(rawData);
    }

    @Override
    public final Completion fetch() {
        DeferredCall fetchCall = new DeferredCall(this, 5);
        SingleValue fetchResult = Rx.onSingle(new FromCallableOperator(fetchCall, 0));
        ValueFilter stateFilter = new ValueFilter(29);
        Completion stateReached = Rx.onObservable(new c_2(fetchingState, stateFilter, 5)).first().ignoreElement();
        Objects.requireNonNull(stateReached, "subscriptionIndicator is null");
        // the fetch is subscribed only after the fetching state passes the filter
        return Rx.onSingle(new DelayedSingle(0, fetchResult, stateReached)).ignoreElement();
    }

    @Override
    public final long getLastFetchTime() {
        // -1L is the fallback given to Numbers.parseLong, the value the constructor reads as no
        // fetch recorded.
        return Numbers.parseLong(storage.getString(LAST_FETCH_KEY), -1L);
    }

    /**
     * A non-null array, even an empty one, stamps the current time and is stored through d_2.c.
     * Null clears both keys, which the constructor relies on to drop a payload with a future
     * timestamp.
     */
    public final void storeRawData(byte[] rawData) {
        if (rawData != null) {
            storage.putString(LAST_FETCH_KEY, String.valueOf(System.currentTimeMillis()));
            storage.putString(RAW_DATA_KEY, d_2.c(2, rawData));
        } else {
            storage.remove(LAST_FETCH_KEY);
            storage.remove(RAW_DATA_KEY);
        }
    }
}
