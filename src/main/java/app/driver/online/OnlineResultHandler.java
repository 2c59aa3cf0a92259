/*
 * Reports the outcome of a set-status request back to the controller. A failed result or an error
 * sets the flag to the opposite of the requested target. A success records the new status in the
 * store and logs analytics. One instance is the request's error callback and another maps its
 * reply.
 */
package app.driver.online;

import app.analytics.Analytics;
import app.api.ApiResult;
import app.api.DriverStatus;
import app.orderoptions.AbstractOrderOptions;
import app.payment3.Rx;
import app.reactive.MaybeValue;
import app.reactive.functions.Callback;
import app.reactive.functions.Mapper;
import reactive.EmptyMaybe;

public final class OnlineResultHandler implements Callback, Mapper {

  public final OnlineStatusController controller;

  public final boolean target;

  public OnlineResultHandler(OnlineStatusController controller, boolean target) {
    this.controller = controller;
    this.target = target;
  }

  @Override
  public Object apply(Object obj) {
    ApiResult result = (ApiResult) obj;
    boolean success = result.success;
    OnlineStatusController controller = this.controller;
    boolean target = this.target;
    if (!success) {
      // The assignment both stores and publishes the reverted value: asking to go online and
      // failing sets online to false. The error is returned so the caller still receives it.
      controller.statusSubject.onNext(controller.online = !target);
      return MaybeValue.fromValue(result.error);
    }

    // The server keeps the status it accepted; the store tells it on, and the controller's online
    // flag follows its updates.
    controller.state.setStatus(target ? DriverStatus.ONLINE : DriverStatus.OFFLINE);
    if (!target) {
      // A successful offline change clears the busy request, so the next offline change sends its
      // release request again.
      controller.state.busyRequested = false;
    }

    boolean enabled = AbstractOrderOptions.enabled;
    Analytics.logEvent(target ? "Driver_GoOnline_Success" : "Driver_GoOffline_Success");
    return Rx.maybe(EmptyMaybe.INSTANCE);
  }

  @Override
  public void accept(Object obj) {
    Throwable error = (Throwable) obj;
    OnlineStatusController controller = this.controller;
    controller.statusSubject.onNext(controller.online = !this.target);
  }
}
