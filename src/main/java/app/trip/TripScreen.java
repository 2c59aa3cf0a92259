package app.trip;

import app.model.Screen;
import app.ui.listeners.LifecycleState;

/**
 * Joins Screen and LifecycleState and declares nothing of its own.
 */
public interface TripScreen extends Screen, LifecycleState {
}
