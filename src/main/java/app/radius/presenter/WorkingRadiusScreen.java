package app.radius.presenter;

import presenter.PresenterView;
import ui.ScreenView;

/**
 * Combines PresenterView and ScreenView and declares nothing of its own.
 */
public interface WorkingRadiusScreen extends PresenterView, ScreenView {

}
