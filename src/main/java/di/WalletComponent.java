package di;

import app.providers.Provider2;
import core.CoreComponent;
import flows.TopUpFlow;
import interactors.AccountInteractor;
import interactors.FeeInteractor;
import limits.LimitsInteractor;

/**
 * The part of the graph the wallet top-up is built from: the core services, the repository of
 * each payment method and the interactors of the wallet. The app fills the fields when it builds
 * its graph; each accessor asks its provider.
 */
public final class WalletComponent {
    /** Gives the flows the wallet starts. */
    public static final class Flows {
        public Provider2 topUpFlowProvider;

        public TopUpFlow topUpFlow() {
            return (TopUpFlow) topUpFlowProvider.get();
        }
    }

    public CoreComponent core;
    public Flows flows;
    public Provider2 cardRepository;
    public Provider2 applePayRepository;
    public Provider2 pixRepository;
    public Provider2 mobileMoneyRepository;
    public Provider2 gopayRepository;
    public Provider2 danaRepository;
    public Provider2 zainCashRepository;
    public Provider2 rahalRepository;
    public Provider2 fawryRepository;
    public Provider2 limitsInteractorProvider;
    public Provider2 accountInteractorProvider;
    public Provider2 feeInteractorProvider;

    public LimitsInteractor limitsInteractor() {
        return (LimitsInteractor) limitsInteractorProvider.get();
    }

    public AccountInteractor accountInteractor() {
        return (AccountInteractor) accountInteractorProvider.get();
    }

    public FeeInteractor feeInteractor() {
        return (FeeInteractor) feeInteractorProvider.get();
    }
}
