package views;

/**
 * A screen's view that is an activity: only such views get a screen binding to their activity's
 * controller (SwitchSupplier kinds 22 and 25). Every activity.BaseActivity is one.
 */
public interface ActivityView {
}
