/*
 * Run callbacks for JobListPresenter. Type 0 drops the jobs subscription reference, resets the
 * jobs and subscribes again, in that order. Any other type sets lastUpdateTime back to 0.
 */
package app.order3;

public final class ResetRunnable implements p60.a_2 {
   public final int type;
   public final JobListPresenter owner;

   public ResetRunnable(JobListPresenter owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            JobListPresenter presenter = this.owner;
            presenter.jobsSubscription = null;
            presenter.resetJobs();
            presenter.subscribeJobs();
            return;
         }
         default:
            this.owner.lastUpdateTime = 0L;
            return;
      }
   }
}
