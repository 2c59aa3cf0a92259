package activity;

/**
 * An activity driven by a screen controller, as the controller lookups of the flow see it.
 * controller() gives the controller the activity is connected to, or null while it has none.
 */
public interface BaseActivity extends views.ActivityView {
    Object controller();
}
