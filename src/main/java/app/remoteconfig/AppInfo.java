package app.remoteconfig;

import app.remote.RemoteConfigSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The config updater: while running it refetches the reserve configs every UPDATE_PERIOD_MINUTES,
 * and after a round in which one of them failed it tries again once after RETRY_DELAY_SECONDS.
 * The loader stops it by disposing both tasks and clearing running and updating.
 */
public final class AppInfo {
    // guess: how often the reserve configs are refetched, and the wait before a retry.
    public static final long UPDATE_PERIOD_MINUTES = 15L;
    public static final long RETRY_DELAY_SECONDS = 30L;

    public final RemoteConfigSource remoteSource;
    public final List reserveConfigs;
    public final m60.s_2 scheduler;
    public final Object eventDispatcher;

    /** The periodic update; null until started. */
    public n60.c_2 updateTask;
    /** The pending retry after a failed round, if any. */
    public n60.c_2 retryTask;
    public volatile boolean running;
    /** True while a round of fetches is still out. */
    public volatile boolean updating;

    public AppInfo(RemoteConfigSource remoteSource, List reserveConfigs, m60.s_2 scheduler, Object eventDispatcher) {
        this.remoteSource = remoteSource;
        this.reserveConfigs = reserveConfigs;
        this.scheduler = scheduler;
        this.eventDispatcher = eventDispatcher;
    }

    /** Starts the periodic update; a second call does nothing. */
    public void start() {
        if (running) return;
        running = true;
        updateTask = scheduler.e(this::update, 0L, UPDATE_PERIOD_MINUTES, TimeUnit.MINUTES);
    }

    /** One round: every reserve config is refetched; a failure schedules one retry. */
    public void update() {
        if (!running || updating || reserveConfigs.isEmpty()) return;
        updating = true;
        int[] left = {reserveConfigs.size()};
        boolean[] failed = {false};
        for (Object config : reserveConfigs) {
            ((ReserveConfigMapper.ReserveConfig) config).refresh(ok -> {
                synchronized (left) {
                    if (!ok) failed[0] = true;
                    if (--left[0] > 0) return;
                }
                updating = false;
                if (failed[0] && running) {
                    retryTask = scheduler.d(this::update, RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
                }
            });
        }
    }
}
