package routing;

/** The routing part of the remote config: how a route is picked and how names are resolved. */
public final class RoutingConfig {
    public Object picker;
    public Object resolver;
}
