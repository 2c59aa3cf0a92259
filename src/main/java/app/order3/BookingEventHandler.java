/*
 * Reacts to order, cost and error events for a DriverPaymentPresenter, with the kind fixed at
 * construction picking which branch of accept or test runs. The accept branches write into the
 * presenter's shared state (hasPendingRequest, orderInfo, stage) and then call its update and
 * refresh methods. The test branches gate events by the pending-request flag or by whether an
 * order is the presenter's current session. Cost amounts typed by the driver are range-checked
 * before they are stored on orderInfo.
 */
package app.order3;

import app.api.CostInfo;
import app.api.FeatureState;
import app.api.ItemRecord;
import app.api.OrderStatus;
import app.rx.SharedInstance;
import app.model.Money;
import app.orders.Order;
import app.booking.BookingStatuses;
import paymentview.UiAction;

public final class BookingEventHandler implements p60.f_2, p60.i_2 {
  /**
   * Set by the creator; it picks the branch in accept and test, so one class can serve several
   * subscriptions.
   */
  public final int kind;
  public final DriverPaymentPresenter owner;

  public BookingEventHandler(DriverPaymentPresenter presenter, int k) {
    kind = k;
    owner = presenter;
  }

  @Override
  public void accept(Object o) {
    switch (kind) {
      // Failure path: clears the pending flag and hides progress so a new request can start, then
      // redraws; the default branch runs the same steps.
      case 0 -> {
        Throwable throwable = (Throwable) o;
        DriverPaymentPresenter presenter = owner;
        presenter.hasPendingRequest = false;
        presenter.showProgress(false);
        presenter.updateStep();
        presenter.refreshAll();
      }
      case 1 -> {
        SharedInstance instance = (SharedInstance) o;
        DriverPaymentPresenter presenter = owner;
        Order order = presenter.orderSession;
        ItemRecord item = order.getDetails().record;
        presenter.updateDeliveryCost();
        // Costs are reset only on the review summary with orderInfo present and editing disabled.
        // Without a fare rule, all five cost fields are cleared before the redraw.
        if (order.getStatus() == OrderStatus.REVIEW_SUMMARY) {
          CostInfo info = presenter.orderInfo;
          if (info != null && item.editState == FeatureState.DISABLED) {
            if (presenter.fareRule == null) {
              info.tripCost = null;
              info.baseCost = null;
              info.extraCost = null;
              info.fixedCost = null;
              info.bonusCost = null;
            }
            presenter.updateCostDisplay();
          }
        }
        presenter.updateStep();
        presenter.updateExtraCostPermission();
        presenter.updateOrderDetails();
      }
      case 2 -> {
        SharedInstance instance = (SharedInstance) o;
        DriverPaymentPresenter presenter = owner;
        presenter.updateCostDisplay();
        presenter.updateOrderDetails();
        presenter.updatePaymentStatus();
        presenter.updateReportIssueState();
      }
      case 4 -> {
        Order order = (Order) o;
        OrderStatus status = order.getStatus();
        OrderStatus finished = OrderStatus.FINISHED_UNPAID;
        DriverPaymentPresenter presenter = owner;
        // A FINISHED_UNPAID order refreshes the report-issue state first and still goes through
        // the state checks below.
        if (status == finished) {
          presenter.updateReportIssueState();
        }
        // Finished states close with stage 1, completed states refresh in place, and any other
        // status closes with stage 3.
        if (BookingStatuses.FINISHED_STATES.contains(status)) {
          presenter.stage = 1;
          presenter.finish();
        } else if (BookingStatuses.COMPLETED_STATES.contains(status)) {
          presenter.updateStep();
          if (order.getDetails().costInfo != null) {
            CostInfo order3 = order.getDetails().costInfo;
            CostInfo info = presenter.orderInfo;
            // The old extra and trip costs are read before orderInfo is replaced below; reading
            // them afterwards would return the server's values instead.
            Money d;
            if (info != null) {
              d = info.extraCost;
            } else {
              d = null;
            }
            Money tollCost;
            if (info != null) {
              tollCost = info.tripCost;
            } else {
              tollCost = null;
            }
            // For example, a local extra cost of 200 survives when the server's costInfo has
            // extraCost null, but a server value of 300 replaces it.
            presenter.orderInfo = order3;
            // keep the costs entered locally when the server sends none
            if (d != null && order3.extraCost == null) {
              order3.extraCost = d;
            }
            if (tollCost != null && order3.tripCost == null) {
              order3.tripCost = tollCost;
            }
            presenter.refreshAll();
          }
          // Outside the review summary, ALLOW_CHANGE_TOTAL_COST is sent as false and the order
          // details are redrawn.
          if (status != OrderStatus.REVIEW_SUMMARY) {
            presenter.updateExtraCostPermission();
            UiAction event = UiAction.ALLOW_CHANGE_TOTAL_COST;
            Boolean flag = false;
            presenter.sendValue(event, flag);
            presenter.updateOrderDetails();
          }
          presenter.updateCostDisplay();
          presenter.updateControls();
        } else {
          presenter.stage = 3;
          presenter.finish();
        }
      }
      case 6 -> {
        Order order = (Order) o;
        DriverPaymentPresenter presenter = owner;
        presenter.stage = 3;
        presenter.finish();
      }
      case 7 -> {
        // Closes without setting stage, so whatever stage is already stored is used.
        Boolean flag = (Boolean) o;
        owner.finish();
      }
      case 8 -> {
        Long amount = (Long) o;
        DriverPaymentPresenter presenter = owner;
        // Ordinal 0 edits the trip cost and ordinal 1 edits the extra cost; any other ordinal
        // changes nothing.
        int ordinal = presenter.confirmTarget.ordinal();
        // amounts must lie between 0 and 1E13
        if (ordinal != 0) {
          if (ordinal == 1) {
            // This path reads orderInfo directly, so it must be set before an amount arrives.
            if (amount >= 0L && !(amount.longValue() > 1E13)) {
              Money tripCost = presenter.orderInfo.tripCost;
              Long tripAmount = tripCost != null ? tripCost.amount : null;
              if (tripAmount != null) {
                long value4 = tripAmount;
                // The sum with the trip cost must also stay in range. An extra cost of 500 with a
                // trip cost of 1000 gives 1500 and is stored. A sum outside the range goes to
                // showWrongTotal and nothing is stored.
                long total = amount + value4;
                if (total < 0L || total > 1E13) {
                  presenter.showWrongTotal(total);
                  return;
                }
              }
              // Zero clears the cost to null. A nonzero amount updates the existing Money in
              // place, or creates one with the presenter's fare rule.
              if (amount.longValue() != 0L) {
                CostInfo info1 = presenter.orderInfo;
                Money d = info1.extraCost;
                if (d == null) {
                  info1.extraCost = new Money(amount, presenter.fareRule);
                } else {
                  d.amount = amount;
                }
              } else {
                presenter.orderInfo.extraCost = null;
              }
              presenter.updateCostDisplay();
              presenter.updateOrderDetails();
              presenter.updateExtraCostState();
            } else {
              presenter.showWrongTotal(amount);
            }
          }
        } else if (amount >= 0L && !(amount.longValue() > 1E13)) {
          if (amount.longValue() != 0L) {
            CostInfo info1 = presenter.orderInfo;
            Money e = info1.tripCost;
            if (e == null) {
              info1.tripCost = new Money(amount, presenter.fareRule);
            } else {
              e.amount = amount;
            }
          } else {
            presenter.orderInfo.tripCost = null;
          }
          presenter.updateCostDisplay();
          presenter.updateOrderDetails();
        } else {
          // An out-of-range trip cost is only logged; the displays are still refreshed from the
          // unchanged orderInfo.
          presenter.logger.warn("Wrong trip cost");
          presenter.updateCostDisplay();
          presenter.updateOrderDetails();
        }
      }
      default -> {
        Throwable throwable = (Throwable) o;
        DriverPaymentPresenter presenter = owner;
        presenter.hasPendingRequest = false;
        presenter.showProgress(false);
        presenter.updateStep();
        presenter.refreshAll();
      }
    }
  }

  @Override
  public boolean test(Object o) {
    // Kind 3 passes an event only while no request is pending. Every other kind passes only an
    // order that is the same instance as orderSession, compared by reference rather than equals.
    int k = kind;
    return switch (k) {
      case 3 -> {
        DriverPaymentPresenter presenter = owner;
        yield ! presenter.hasPendingRequest;
      }

      default -> {
        Order order = (Order) o;
        DriverPaymentPresenter presenter = owner;
        yield order == presenter.orderSession;
      }
    };
  }
}
