package navigation;

/**
 * A page host that follows the app state: each new state is applied to the pages it hosts.
 */
public interface StatePageHost extends PageHost {
}
