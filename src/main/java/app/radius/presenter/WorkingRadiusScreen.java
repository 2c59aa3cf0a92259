package app.radius.presenter;

import app.mvp.PresenterView;
import app.view.ScreenView;

/**
 * Combines PresenterView and ScreenView and declares nothing of its own.
 */
public interface WorkingRadiusScreen extends PresenterView, ScreenView {

}
