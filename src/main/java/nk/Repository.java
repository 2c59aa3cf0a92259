package nk;

/**
 * The repository the route picker takes from the app module and keeps (RoutePickerFragment); no
 * member of it is called there.
 */
public interface Repository {
}
