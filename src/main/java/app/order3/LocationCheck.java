/*
 * Builds the outcome of one check for DriverMainPresenter, chosen by index: index 0 forces the
 * location toggle on and tests location services, and any other index tests the channel count.
 * Each success and each failure goes through app.payment3.q_2.b, and a failure carries an
 * Exception with its message.
 */
package app.order3;

public final class LocationCheck implements p60.j_2 {
    public final DriverMainPresenter owner;
    public final int index;

    public LocationCheck(DriverMainPresenter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                DriverMainPresenter presenter = this.owner;
                sx.LocationToggle toggle = presenter.locationToggle;
                // silent is raised only around setChecked and lowered right after, so the forced
                // check happens while the flag is set.
                toggle.silent = true;
                toggle.setChecked(true);
                toggle.silent = false;
                // A null result from check counts as success; any non-null result gives the
                // "Location services not available" failure.
                m60.a_2 controller = presenter.locationServices.check(presenter) == null ? app.payment3.q_2.b(v60.h_2.a) : app.payment3.q_2.b(new v60.f_2(new Exception("Location services not available"), 1));
                return controller;
            default:
                DriverMainPresenter presenterHost = this.owner;
                return presenterHost.checkChannels(true) ? app.payment3.q_2.b(v60.h_2.a) : app.payment3.q_2.b(new v60.f_2(new Exception("Wrong channels count"), 1));
        }
    }
}
