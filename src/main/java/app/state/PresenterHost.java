package app.state;

/**
 * What runs a state presenter (app.presentation.StatePresenter): the working-radius presenter is
 * made with one and nothing is asked of it.
 */
public interface PresenterHost {
}
