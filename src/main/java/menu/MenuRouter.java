package menu;

/** The side menu's router: its config, the navigation state it keeps and the scheduler it runs on. */
public final class MenuRouter implements app.driver.flow.Router {
    public final routerconfig.RouterConfig config;
    public final routerstate.RouterState state;
    public final streams.TaskScheduler scheduler;

    public MenuRouter(routerconfig.RouterConfig config, routerstate.RouterState state, streams.TaskScheduler scheduler) {
        this.config = config;
        this.state = state;
        this.scheduler = scheduler;
    }
}
