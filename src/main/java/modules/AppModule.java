package modules;

/** The app-wide parts the side menu's graph gives: storage, router config and state, scheduler. */
public interface AppModule {

    keyvalue.KeyValueStore keyValueStore();

    routerconfig.RouterConfig routerConfig();

    streams.TaskScheduler scheduler();

    routerstate.RouterState routerState();
}
