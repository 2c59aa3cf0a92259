package app.driver.online;

import app.api.DriverStatus;
import app.reactive.MaybeValue;
import app.reactive.functions.Callback;
import app.reactive.functions.Mapper;
import app.reactive.subjects.ValueSubject;

public final class StatusCallbacks implements Mapper, Callback, java.util.function.Supplier {

  public final OnlineStatusController controller;

  public StatusCallbacks(OnlineStatusController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  /** A step given to changeOnlineStatus without a controller (mode 4 as a Supplier). */
  public StatusCallbacks(int mode) {
    this(null, mode);
  }

  /**
   * As a step of changeOnlineStatus: the offer screen only goes offline, where the online steps
   * (wake lock, location tracking, notification permission) are not taken, so this step has
   * nothing to do and completes at once.
   */
  @Override
  public Object get() {
    return app.payment3.Rx.completion(app.reactive.completion.CompleteCompletion.INSTANCE);
  }

  @Override
  public Object apply(Object obj) {
    // Mode 0 publishes only to the copy subject. The default mode also stores the result in
    // controller.online and publishes it on statusSubject.
    switch (mode) {
      case 0:
        DriverStatus status = (DriverStatus)obj;
        OnlineStatusController controller = this.controller;
        boolean isOnline = controller.isOnlineStatus(status);
        controller.statusSubjectCopy.onNext(isOnline);
        return isOnline;
      case 1:
        Boolean isOnline2 = (Boolean)obj;
        controller = this.controller;
        // When online, this waits for the first busy value; when offline, it yields true at once.
        return isOnline2 ? controller.state.busySubject.first() : MaybeValue.just(Boolean.TRUE);
      default:
        status = (DriverStatus)obj;
        controller = this.controller;
        isOnline = controller.isOnlineStatus(status);
        ValueSubject updater = controller.statusSubject;
        updater.onNext(controller.online = isOnline);
        return controller.online;
    }
  }

  @Override
  public void accept(Object obj) {
    // Error handlers. Mode 3 rolls the state back to offline and mode 4 only resets the copy
    // subject. Any other mode, such as 5 when going offline fails, restores online.
    switch (mode) {
      case 3:
        Throwable throwable = (Throwable)obj;
        OnlineStatusController controller = this.controller;
        ValueSubject updater = controller.statusSubject;
        // The field is set before emitting, so subscribers that read online see the new value.
        controller.online = false;
        updater.onNext(false);
        return;
      case 4:
        this.controller.statusSubjectCopy.onNext(false);
        return;
      default:
        throwable = (Throwable)obj;
        controller = this.controller;
        updater = controller.statusSubject;
        controller.online = true;
        updater.onNext(true);
        return;
    }
  }

  public final int mode;
}
