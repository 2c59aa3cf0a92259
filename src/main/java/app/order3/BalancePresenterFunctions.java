/*
 * Routes BalancePresenter callbacks by an action code fixed at construction, so one object serves
 * either as a consumer (accept) or as a mapping function (apply_2). In accept, code 1 stores an
 * incoming Balance on the presenter and shows it. Any other code reads the value as a success flag
 * and, on false, hides progress and shows an error with the stored balance. In apply_2, code 0
 * resolves an optional balance, and any other code starts the top-up flow for a payout request.
 */
package app.order3;

import balanceview.BalanceCommand;
import flows.FlowAction;
import flows.FlowErrorAction;
import flows.TopUpFlow;
import app.dispatch6.BalanceMapper;
import model.Balance;
import payout.PayoutRequest;

import java.util.Optional;

public final class BalancePresenterFunctions implements p60.h_2, p60.f_2 {
    /**
     * Selects the branch in both accept and apply_2, and the same value means different things in
     * each: code 1 shows a balance in accept but runs the flow in apply_2.
     */
    public final int action;
    public final BalancePresenter presenter;

    public BalancePresenterFunctions(BalancePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        switch (action) {
            case 1:
                {
                    Balance balance = (Balance) o;
                    BalancePresenter presenter = this.presenter;
                    // Stored before it is shown, so a later failed result in the default branch
                    // can show it again with the error.
                    presenter.balance = balance;
                    presenter.sendCommand(BalanceCommand.SHOW_BALANCE, balance);
                    return;
                }
            default:
                {
                    Boolean success = (Boolean) o;
                    BalancePresenter presenter = this.presenter;
                    // A true flag sends nothing. Only failure updates the view, and it hides
                    // progress before showing the error.
                    if (!success) {
                        presenter.sendCommand(BalanceCommand.SHOW_PROGRESS, Boolean.FALSE);
                        presenter.sendCommand(BalanceCommand.SHOW_ERROR, presenter.balance);
                    }
                    return;
                }
        }
    }

    @Override
    public Object apply_2(Object o) {
        switch (action) {
            case 0:
                {
                    Optional optional = (Optional) o;
                    BalancePresenter presenter = this.presenter;
                    // A missing balance is shown as zero in the presenter's currency
                    return optional.map(new BalanceMapper(26)).orElse(new Balance(Long.valueOf(0L), presenter.currency));
                }
            default:
                {
                    PayoutRequest request = (PayoutRequest) o;
                    BalancePresenter presenter = this.presenter;
                    TopUpFlow flow = presenter.flow;
                    // The flow's result is returned as is, so the caller receives what
                    // runWithProgress produces for this request.
                    return flow.runWithProgress(presenter, new FlowAction(flow, request, 5), new FlowErrorAction(flow, 26));
                }
        }
    }
}
