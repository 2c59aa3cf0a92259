/*
 * Serves as callback and mapping function for the wallet top-up presenter. accept either stores a
 * minimum amount derived from an AmountInfo or publishes a Flocash account state, depending on
 * kind. apply ignores kind and fetches from the presenter's mobile money repository.
 */
package app.chat;

import com.google.android.gms.internal.measurement.l4_2;

import app.api.AccountDetails;
import app.api.AmountInfo;
import app.dto.ResultInfo;
import app.inject.MobileMoneyRepository;
import app.model.MobileMoneyQuery;
import app.order3.WalletTopUpPresenter;
import functions.ValueConsumer;
import functions.ValueFunction;
import app.state.FlocashAccount;
import app.state.WalletTopUpField;

import net.valsarex.SessionResult;

// Callback for WalletTopUpPresenter; kind selects what accept does.
public final class SwitchConsumer implements ValueConsumer, ValueFunction {
  public final int kind;
  public final WalletTopUpPresenter target;

  public SwitchConsumer(WalletTopUpPresenter holder, int rank) {
    this.kind = rank;
    this.target = holder;
  }

  @Override
  public void accept(Object arg) {
    switch (kind) {
      case 0: {
        AmountInfo amountInfo = (AmountInfo) arg;
        WalletTopUpPresenter presenter = target;
        // getClass throws NullPointerException when target is null, before minAmount is touched.
        presenter.getClass();
        presenter.minAmount = l4_2.b(amountInfo);
        break;
      }
      // The result payload must be a SessionResult holding AccountDetails; its extra value is
      // stored in the account beside those details.
      case 2: {
        ResultInfo res_2 = (ResultInfo) arg;
        FlocashAccount temp = new FlocashAccount((AccountDetails) ((SessionResult) res_2.payload).data, res_2.extra);
        target.setState(WalletTopUpField.SHOW_FLOCASH_ACCOUNT, temp);
        break;
      }
      // Kind 1 and any unlisted kind do the same as kind 0.
      default: {
        AmountInfo amountInfo = (AmountInfo) arg;
        WalletTopUpPresenter presenter = target;
        presenter.getClass();
        presenter.minAmount = l4_2.b(amountInfo);
      }
    }
  }

  @Override
  public Object apply(Object filteredQuery) {
    MobileMoneyQuery filterConfig = (MobileMoneyQuery) filteredQuery;
    // The query is cast and handed to the repository, and the repository's return value is passed
    // back unchanged.
    return ((MobileMoneyRepository) this.target.mobileMoneyUseCase.source).fetch(filterConfig);
  }
}
