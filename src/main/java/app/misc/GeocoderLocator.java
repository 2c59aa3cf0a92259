/*
 * Resolves a GeoLocation to an address in one of two modes, set by which constructor ran, and
 * $type, extra and source change meaning with the mode. The DriverApp constructor (type 0) keeps a
 * platform Geocoder and a logger. It builds a chain that runs the lookup, maps the result twice,
 * runs on the background scheduler, caches it and delivers on a shared scheduler. The
 * GeocodeBackend constructor (type 1) keeps the backend and an ExpiringCache. It reads the cache
 * first and hands GeocodeLoader to fallback.
 */
package app.misc;

import android.location.Geocoder;

import cache.ExpiringCache;

import calls.IndexedCall;

import collections.CacheMap;

import com.lanviren.taxi.driver.DriverApp;

import app.geocoding.GeocodeCallbacks;

import geo.GeoAddress;
import app.geo.GeoLocation;

import geocoding.AddressResolver;
import geocoding.GeocodeBackend;
import geocoding.GeocodeRequest;

import java.util.Objects;

import loaders.GeocodeLoader;

import app.format.CardFormatter;

import mappers.IndexedMapper;

import reactive.Async;
import reactive.WorkScheduler;

import app.payment3.Rx;

import scheduling.ExecutorScheduler;

import schedulers.AppSchedulers;

import sources.CachedSource;
import sources.MappedSource;
import sources.ScheduledSource;
import sources.SimpleSource;

import threads.SchedulerPool;

public final class GeocoderLocator implements AddressResolver {
    public final int $type;
    public final Object extra;
    public final Object source;

    public GeocoderLocator(GeocodeBackend backend) {
        this.$type = 1;
        // In backend mode, extra is the cache read by the default branch of geocode, and source is
        // the backend.
        this.extra = new ExpiringCache(50, 15);
        this.source = backend;
    }

    @Override
    public final Async geocode(GeoLocation location) {
        Async cached;
        switch (this.$type) {
            case 0:
                // Without a platform geocoder, the caller gets an error source rather than a
                // thrown exception.
                if (!Geocoder.isPresent()) {
                    return Rx.assemble(new SimpleSource(new Exception("No android platform geocoder present."), 2));
                }
                IndexedCall call = new IndexedCall(10, this, location);
                Async lookup = Rx.assemble(new SimpleSource(call, 1));
                com.google.firebase.messaging.a0_2 mapper = new com.google.firebase.messaging.a0_2(this, 5);
                // These getClass() calls null-check each stage before it is wrapped in the next
                // source.
                lookup.getClass();
                Async mapped = Rx.assemble(new MappedSource(lookup, mapper, 1));
                GeocodeCallbacks callbacks = new GeocodeCallbacks(9);
                mapped.getClass();
                Async converted = Rx.assemble(new MappedSource(mapped, callbacks, 2));
                ExecutorScheduler scheduler = AppSchedulers.background;
                converted.getClass();
                Objects.requireNonNull(scheduler, "scheduler is null");
                Async scheduled = Rx.assemble(new ScheduledSource(converted, scheduler, 0));
                scheduled.getClass();
                cached = Rx.assemble(new CachedSource(scheduled));
                WorkScheduler observeScheduler = SchedulerPool.shared;
                cached.getClass();
                Objects.requireNonNull(observeScheduler, "scheduler is null");
                return Rx.assemble(new ScheduledSource(cached, observeScheduler, 1));
            default:
                GeocodeRequest request = new GeocodeRequest(location);
                // The cache is keyed by a GeocodeRequest built from the location, so a hit depends
                // on GeocodeRequest equality. The cached address passes through IndexedMapper(16).
                Async cachedResult = Async.of((GeoAddress) ((CacheMap) ((ExpiringCache) this.extra).entries).get(request))
                        .transform(new IndexedMapper(16));
                // The loader gets this locator, the location and the same request, and is passed
                // to fallback as the alternative source.
                GeocodeLoader loader = new GeocodeLoader(this, location, request, 1);
                return cachedResult.fallback(Rx.assemble(new SimpleSource(loader, 1)));
        }
    }

    /**
     * In platform mode, extra holds the class logger and source holds a Geocoder built on the app.
     */
    public GeocoderLocator(DriverApp app) {
        this.$type = 0;
        this.extra = CardFormatter.forClass(GeocoderLocator.class);
        this.source = new Geocoder(app);
    }
}
