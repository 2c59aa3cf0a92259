package app.remoteconfig;

import app.config.ConfigSource;
import app.configs.ConfigFactory;
import app.crypto.ConfigCipher;
import app.handlers.LocalConfigHandler;
import app.localconfig.LocalConfig;
import app.network.ConfigResult;
import app.scheduling.ExecutorScheduler;
import app.speedtest.SpeedTestRequest;
import app.validation.ScheduledValidator;

import java.util.Map;
import java.util.function.Function;

import protocol.Message;

/**
 * Turns each stored reserve-config entry into a ReserveConfig: the fallback config the loader
 * uses when the remote config service fails. It hands every reserve config what it fetches,
 * checks and opens its answer with.
 */
public final class ReserveConfigMapper implements Function<Object, Object> {
    public final RemoteConfigLoader loader;
    public final Object eventDispatcher;
    public final SpeedTestRequest speedTest;
    public final ScheduledValidator validator;
    public final ExecutorScheduler workScheduler;
    public final ConfigFactory factory;
    public final ConfigCipher cipher;
    public final m60.s_2 scheduler;

    public ReserveConfigMapper(RemoteConfigLoader loader, Object eventDispatcher, SpeedTestRequest speedTest,
            ScheduledValidator validator, ExecutorScheduler workScheduler, ConfigFactory factory,
            ConfigCipher cipher, m60.s_2 scheduler) {
        this.loader = loader;
        this.eventDispatcher = eventDispatcher;
        this.speedTest = speedTest;
        this.validator = validator;
        this.workScheduler = workScheduler;
        this.factory = factory;
        this.cipher = cipher;
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Object entry) {
        return new ReserveConfig(this, entry);
    }

    /**
     * One reserve config: the request its values are fetched with, the values of its last good
     * fetch and when that was. updates gets a signal after each good fetch.
     */
    public static final class ReserveConfig implements ConfigSource {
        public final ReserveConfigMapper mapper;
        public final Object request;
        public final m70.h_2<Object> updates = new m70.h_2<>();
        /** -1 until a fetch succeeded. */
        public volatile long updatedAt = -1L;
        public volatile Map values;

        public ReserveConfig(ReserveConfigMapper mapper, Object request) {
            this.mapper = mapper;
            this.request = request;
        }

        @Override
        public long getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public Map getAll() throws Exception {
            Map current = values;
            if (current == null) throw new IllegalStateException("Reserve config not fetched yet.");
            return current;
        }

        /**
         * Sends the request; an answer the validator's verdict accepts is opened like the local
         * config, and its values replace the old ones. onDone runs with true after a good fetch,
         * false otherwise.
         */
        public void refresh(java.util.function.Consumer<Boolean> onDone) {
            // guess: the stored entry is the request message itself.
            m60.t_2 answer = mapper.factory.networkClient.request((Message) request);
            answer.subscribe((p60.f_2) result -> {
                boolean accepted = Boolean.TRUE.equals(mapper.validator.verdict.apply(result));
                if (accepted) {
                    LocalConfig opened = new LocalConfig(mapper.factory, mapper.cipher, new LocalConfigHandler(9));
                    opened.load(((ConfigResult) result).response.body);
                    values = opened.getAll();
                    updatedAt = System.currentTimeMillis();
                    updates.onNext(result);
                }
                onDone.accept(accepted);
            }, (p60.f_2) error -> onDone.accept(false));
        }
    }
}
