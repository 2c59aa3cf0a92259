package app.home;

/**
 * The controller of the home screen; reload fetches its content again.
 */
public interface HomeController {

    void reload();
}
