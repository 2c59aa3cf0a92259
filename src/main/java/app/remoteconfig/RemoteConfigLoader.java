/*
 * Builds the app's active configuration map from three candidates (values from a remote source, a
 * locally stored config, and a list of stored fallback "reserve" configs) and keeps it in the
 * shared ConfigCache. initialize pulls dependencies from the component graph and hands both stored
 * blobs to one ConfigCipher: the fallback blob directly, and the local one through LocalConfig. It
 * then subscribes to remote updates, fallback entity changes and cache changes, and starts an
 * AppInfo updater. updateConfigSource picks the winning map and writes it into the cache only when
 * it differs. clearState undoes initialize, so it must come after it.
 */
package app.remoteconfig;

import app.callbacks.TaggedCallback;

import app.cancel.DefaultCancelState;

import app.cancelstate.CancelState;

import app.di.AppComponent;

import app.config.ConfigCache;
import app.config.ConfigSource;

import app.configs.ConfigFactory;

import app.crypto.ConfigCipher;

import app.format.CardFormatter;

import app.dispatch6.MultiDispatcher;

import app.errors.ErrorHandlers;

import app.fallback.FallbackEntitiesProvider;

import app.flags.Flags;

import app.functions.IndexedFunction;

import app.handlers.LocalConfigHandler;

import app.inject.CleanupTask;

import integration.ServiceDispatcher;

import app.json.JsonList;

import app.lambdas.SwitchFunction;

import app.localconfig.LocalConfig;

import app.logging.BookingEvents;

import app.mapping.ConfigMapperHolder;

import app.modules.ComponentModule;

import app.money.StringTrimmer;

import app.network.NetworkClient;

import observers.CallbackObserver;

import app.operators.MappedStream;

import app.payment.screens.LongExtractor;

import app.payment3.Rx;

import app.reactive.LifecycleState;
import app.reactive.Single;

import app.remote.RemoteConfigSource;

import app.rx.SharedInstance;

import app.scheduling.ExecutorScheduler;

import schedulers.Schedulers;

import app.speedtest.SpeedTestRequest;

import app.storage.CredentialStore;

import app.streams.EntityStream;

import app.subscriptions.StreamSubscription;

import app.validation.ScheduledValidator;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.t9_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemoteConfigLoader implements ComponentModule
{

    // 32-byte key that decrypts the stored config blobs.
    public static final byte[] keyBytes =
    {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Failures while decoding stored configs or reading a candidate source are logged here rather
     * than thrown.
     */
    public final CardFormatter logger = CardFormatter.forClass(RemoteConfigLoader.class);

    /**
     * Shared cache from component.getConfigCache(); updateConfigSource overwrites its values map
     * and signals its changes stream.
     */
    public ConfigCache configCache;

    public RemoteConfigSource remoteSource;

    public LocalConfig localConfig;

    /**
     * Decoded fallback entries; updateConfigSource casts each element to ConfigSource, takes the
     * maximum under a LongExtractor(1) comparator, and then compares that entry's getUpdatedAt
     * against the last remote fetch time.
     */
    public ArrayList reserveConfigs;

    /**
     * Each of these three subscriptions is passed to i0_2.b in clearState before the references
     * are dropped.
     */
    public StreamSubscription reserveConfigObservable;

    public CallbackObserver firstSubscription;

    public CallbackObserver secondSubscription;

    /**
     * Started at the end of initialize; clearState passes its update and retry tasks to i0_2.b and
     * resets its running and updating flags.
     */
    public AppInfo configUpdater;

    /**
     * Created fresh by each initialize call; clearState shuts both down and drops the references.
     */
    private ExecutorService workService;

    private ExecutorService taskService;

    /**
     * initialize must run first: this method dereferences configUpdater and both executors
     * immediately, so calling it on a fresh or already cleared loader throws NullPointerException.
     */
    @Override
    public final void clearState(AppComponent component)
    {
        var updater = configUpdater;

        i0_2.b(updater.updateTask);
        i0_2.b(updater.retryTask);

        updater.running = false;
        updater.updating = false;

        i0_2.b(firstSubscription);
        i0_2.b(reserveConfigObservable);
        i0_2.b(secondSubscription);

        // shutdown stops new submissions but lets tasks already queued finish; a later initialize
        // creates new executors.
        workService.shutdown();
        taskService.shutdown();
        workService = null;
        taskService = null;

        // With these fields null, updateConfigSource throws NullPointerException until initialize
        // runs again.
        configUpdater = null;
        configCache = null;
        remoteSource = null;
        localConfig = null;
        reserveConfigs = null;
    }

    @Override
    public final void initialize(AppComponent component)
    {

        LifecycleState defaultScheduler = Schedulers.computation;
        // Tasks on one single-thread executor run one at a time in submission order, but tasks on
        // the two executors can run in parallel.
        workService = Executors.newSingleThreadExecutor();
        taskService = Executors.newSingleThreadExecutor();
        var workExecutor = new ExecutorScheduler(workService, 0);
        var taskExecutor = new ExecutorScheduler(taskService, 0);
        var circuitComponent = component.graph;

        var credentialProvider = (CredentialStore) circuitComponent.credentialStoreProvider.get();
        var networkClient = (NetworkClient) circuitComponent.networkClientProvider.get();
        var mainScheduler = component.mainScheduler;
        var fallbackMapper = ((BookingEvents) circuitComponent.bookingEventsProvider.get());
        var factoryProvider = component.eventDispatcher;

        // The same ConfigFactory goes to LocalConfig and to the mapper for fallback entries.
        var configFactory = new ConfigFactory(networkClient, mainScheduler, fallbackMapper, factoryProvider);

        var spValidator = new ScheduledValidator(
            taskExecutor,
            workExecutor,
            new IndexedFunction(3)
        );

        var eventDispatcher = component.eventDispatcher;
        var speedTestRequest = (SpeedTestRequest) circuitComponent.speedTestRequestProvider.get();
        var repeatBehavior = component.getScheduler();

        var fallbackEntitiesProvider = (FallbackEntitiesProvider) circuitComponent.fallbackEntitiesProvider.get();
        var configMapper = ((ConfigMapperHolder) circuitComponent.configMapperHolderProvider.get()).configMapper;

        var jobRequestUseCase = new SwitchFunction(configMapper, 28);

        var cancelState = (CancelState) circuitComponent.cancelStateProvider.get();
        ((DefaultCancelState) cancelState).getClass();

        var keyProvider = keyBytes;

        // One cipher instance, built from keyBytes, serves both the LOCAL_CONFIG and
        // FALLBACK_CONFIGS blobs.
        var historyProducer = new ConfigCipher(keyProvider);

        var cacheSingle = component.getConfigCache();

        // These fields must be set before updateConfigSource runs near the end of this method,
        // since it reads configCache, remoteSource, localConfig and reserveConfigs.
        this.configCache = cacheSingle;

        var mapperContext = (RemoteConfigSource) circuitComponent.remoteConfigSourceProvider.get();

        this.remoteSource = mapperContext;

        var encryptedBytes = credentialProvider.read("LOCAL_CONFIG");

        var transactionMapper = new LocalConfigHandler(9);

        var previewState = new LocalConfig(configFactory, historyProducer, transactionMapper);

        previewState.load(encryptedBytes);

        this.localConfig = previewState;

        byte[] cipherJson = credentialProvider.read("FALLBACK_CONFIGS");
        // remoteConfigs stays empty if the blob is null or zero-length, or if decryption, JSON
        // parsing or mapping throws; the error is only logged, so startup continues.
        var remoteConfigs = Collections.EMPTY_LIST;
        if ((cipherJson != null) && (cipherJson.length != 0))
        {
            try
            {
                var decrypted = historyProducer.decrypt(cipherJson);

                // The bytes are decoded with the platform default charset.
                var json = new String(decrypted);
                var object = new JsonList(json);
                remoteConfigs = t9_2.e(object, new MultiDispatcher(jobRequestUseCase, 9));
            }
            catch (Exception e)
            {
                logger.error(e);
            }
        }

        // Assigned before the combine below and before updateConfigSource, both of which read
        // reserveConfigs.
        this.reserveConfigs = StringTrimmer.mapAll(remoteConfigs, new ReserveConfigMapper(this, eventDispatcher, speedTestRequest, spValidator, workExecutor, configFactory, historyProducer, repeatBehavior));

        // Remote update events are combined with a stream built from every reserve entry, and
        // results are delivered on the component's scheduler.
        Single configSource = Single.combine(mapperContext.updates.asStream(), Single.fromList(reserveConfigs).flatMap(new IndexedFunction(4))).observeOn(repeatBehavior);

        CallbackObserver subscriber = new CallbackObserver(new ChallengeStateFactory(this, 0), ErrorHandlers.DEFAULT);

        configSource.subscribe(subscriber);

        this.firstSubscription = subscriber;

        EntityStream retryHistoryInfo = fallbackEntitiesProvider.entities;

        // Prepending this single value makes each stream below emit once right after subscribing,
        // before any real change arrives.
        Single initialPredicate = Single.just(SharedInstance.INSTANCE);

        // Throws NullPointerException at this point if the provider has no entities stream, before
        // it is concatenated.
        retryHistoryInfo.getClass();

        Single stateSource = Single.concat(initialPredicate, retryHistoryInfo);
        TaggedCallback stateCallback = new TaggedCallback(17, this, fallbackEntitiesProvider);

        var previews = Rx.wrap(new MappedStream(stateSource, stateCallback));

        this.reserveConfigObservable = (StreamSubscription) previews.withCleanup(new CleanupTask(this, 14)).start();

        // Computes the cache contents once now, after all candidate sources are loaded.
        updateConfigSource();

        // A missing setting counts as false; when true, the updater gets an empty list instead of
        // the reserve entries.
        boolean disableReserveConfig = Flags.parseBoolean(cacheSingle.settings.get("disable_reserve_config"), false);

        if (disableReserveConfig)
        {
            remoteConfigs = Collections.EMPTY_LIST;
        }
        else
        {
            remoteConfigs = reserveConfigs;
        }

        configUpdater = new AppInfo(mapperContext, remoteConfigs, repeatBehavior, eventDispatcher);
        configUpdater.start();

        Single fallbackSource = cacheSingle.changes.asStream();

        // Thanks to the prepended value, the ChallengeStateFactory(this, 1) handler runs once on
        // subscription and then on every later cache change.
        Single updateTrigger = Single.concat(initialPredicate, fallbackSource);

        CallbackObserver updateSubscriber = new CallbackObserver(new ChallengeStateFactory(this, 1), ErrorHandlers.DEFAULT);

        updateTrigger.subscribe(updateSubscriber);

        secondSubscription = updateSubscriber;
    }

    // Prefers the newest reserve config, then the local one while nothing was fetched, else the remote values.
    public final void updateConfigSource()
    {

        var lastFetchTime = remoteSource.getLastFetchTime();

        Map configData = null;
        if (!reserveConfigs.isEmpty())
        {
            // reserveConfigs is non-empty here, so max finds an element.
            var reserveUpdatedAt =
                (ConfigSource) reserveConfigs.stream().max(Comparator.comparingLong(new LongExtractor(1))).orElse(null);

            // Example: last fetch at 1000 and reserve entry updated at 1500 selects the reserve;
            // updated at 900 skips it. If getAll throws, configData stays null and selection moves
            // on.
            if (reserveUpdatedAt.getUpdatedAt() > lastFetchTime)
            {
                try
                {
                    configData = reserveUpdatedAt.getAll();
                    logger.info("Selected reserve config as source.");
                }
                catch (Exception e)
                {
                    logger.error(e);
                }
            }
        }

        // A negative fetch time is the only case in which the local config is tried, and only when
        // no reserve entry won.
        if ((configData == null) && (lastFetchTime < 0))
        {
            try
            {
                configData = localConfig.getAll();
                logger.info("Selected local config as source.");
            }
            catch (Exception e)
            {
                logger.error(e);
            }
        }

        if (configData == null)
        {
            logger.info("Selected firebase config as source.");
            // This final fallback has no try block, so an exception from the remote getAll
            // propagates to the caller.
            configData = ((ServiceDispatcher) remoteSource.provider.instance).getAll();
        }

        var cache = configCache;

        var valueMap = cache.values;

        // If the new map equals the current one, nothing is written and no change event is
        // emitted. Otherwise the map is cleared and refilled in place, so holders of the map
        // reference see the new values, and one event is sent.
        if (!Objects.equals(valueMap, configData))
        {
            valueMap.clear();
            valueMap.putAll(configData);
            cache.changes.onNext(SharedInstance.INSTANCE);
        }
    }
}
