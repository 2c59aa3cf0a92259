package app.radius.presenter;

import app.mvp.PresenterView;
import ui.ScreenView;

/**
 * Combines PresenterView and ScreenView and declares nothing of its own.
 */
public interface WorkingRadiusScreen extends PresenterView, ScreenView {

}
