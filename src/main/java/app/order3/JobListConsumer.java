/*
 * Feeds job results into a JobListPresenter: with type 0, each received Order is added to the
 * presenter's JobCollection and the collection's sorted map is emitted as SET_SECTIONS; any other
 * type stores a received Long as lastUpdateTime.
 */
package app.order3;

import app.ui.events.UnpaidCostAction;
import app.jobgroups.JobCollection;
import ay.Order;

import java.util.List;
import java.util.TreeMap;

public final class JobListConsumer implements p60.f_2 {
   public final int type;
   public final JobListPresenter owner;

   public JobListConsumer(JobListPresenter owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void accept(Object o) {
      switch (this.type) {
         case 0: {
            JobListPresenter presenter = this.owner;
            JobCollection jobs = presenter.jobCollection;
            for (Order job : (List<Order>) o) {
               jobs.add(job);
            }
            // The whole sorted map is emitted after every batch, not just the jobs that were just
            // added.
            TreeMap sorted = (TreeMap) jobs.sorted;
            presenter.emit(UnpaidCostAction.SET_SECTIONS, sorted);
            return;
         }
         default: {
            Long time = (Long) o;
            JobListPresenter presenter = this.owner;
            presenter.lastUpdateTime = time;
            return;
         }
      }
   }
}
