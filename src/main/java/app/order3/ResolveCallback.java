/*
 * Turns values into follow-up work for DriverMainPresenter. With type 0, a true Boolean signals
 * the background-restriction resolve command and resolves through the restriction service. A false
 * Boolean starts the presenter's permission flow with a flow action and a fallback. Either way the
 * resulting completable is returned. Any other type wraps a string in a ResolveTask bound to the
 * presenter.
 */
package app.order3;

import app.command.DriverMainCommand;
import app.flow.FlowAction;
import app.flow.FlowFallback;
import app.flow.PermissionFlow;
import app.resolve.ResolveTask;

import java.util.function.Function;

public final class ResolveCallback implements Function {
   public final int type;
   public final DriverMainPresenter owner;

   public ResolveCallback(DriverMainPresenter owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object o) {
      switch (this.type) {
         case 0: {
            boolean restricted = (Boolean) o;
            DriverMainPresenter presenter = this.owner;
            m60.a_2 completable;
            if (restricted) {
               presenter.signal(DriverMainCommand.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
               completable = presenter.restrictionService.resolver().resolve();
            } else {
               PermissionFlow flow = presenter.permissionFlow;
               completable = flow.request(presenter, new FlowAction(flow, 4), new FlowFallback(flow, 4));
            }

            return completable;
         }
         default: {
            String s = (String) o;
            ResolveTask task = new ResolveTask(9, this.owner, s);
            return app.payment3.q_2.d(new x60.q_2(task));
         }
      }
   }
}
