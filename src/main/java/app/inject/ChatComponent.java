package app.inject;

import android.content.Context;

import app.providers.Provider2;
import app.repository.Repository;

/**
 * What the chat screens are built from: the app module and the repository that schedules chat
 * jobs.
 */
public final class ChatComponent {

    public final AppModule appModule;
    public final Provider2 jobSchedulerProvider;

    public ChatComponent(AppModule appModule, Provider2 jobSchedulerProvider) {
        this.appModule = appModule;
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    /** The chat job repository; a new one when the provider is not scoped. */
    public Repository createJobScheduler() {
        return (Repository) jobSchedulerProvider.get();
    }

    /** The application-wide part of the graph. */
    public interface AppModule {

        Context getContext();
    }
}
