/*
 * Produces a start-up step for DriverMainPresenter, chosen by index: indexes 0 and 1 wrap a
 * LocationCheck with the same index in v60.g_2, and any other index starts a permission request.
 * The request result is mapped with ResultMapper(15), then joined with WizardFunctions(14) in
 * a70.o_2 before it is returned.
 */
package app.order3;

import window.ResultMapper;
import app.factory.ScreenCallback;
import app.factory.ScreenContext;
import app.factory.ScreenSupplier;
import permissions.PermissionRequester;
import app.flow2.WizardFunctions;

import java.util.function.Supplier;

public final class LocationStarter implements Supplier {
    public final DriverMainPresenter owner;
    public final int index;

    public LocationStarter(DriverMainPresenter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return app.payment3.q_2.b(new v60.g_2(new LocationCheck(owner, 0), 0));
            case 1:
                return app.payment3.q_2.b(new v60.g_2(new LocationCheck(owner, 1), 0));
            default:
                DriverMainPresenter presenter = owner;
                ScreenContext context = presenter.permissionFlow;
                ScreenSupplier supplier = new ScreenSupplier(context, 24);
                ScreenCallback callback = new ScreenCallback(context, 1);
                // The requester comes from presenter.permissionFlow and is cast to
                // PermissionRequester, so any other type there throws ClassCastException.
                m60.h_2 request = ((PermissionRequester) context.requester).request(presenter, supplier, callback);
                ResultMapper mapper = new ResultMapper(15);
                m60.h_2 mapped = app.payment3.q_2.d(new x60.p_2(request, mapper, 1));

                return app.payment3.q_2.b(new a70.o_2(8, mapped, new WizardFunctions(14)));
        }
    }
}
