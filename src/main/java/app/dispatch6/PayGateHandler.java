/*
 * Handles payment-gate callbacks for a ChallengeStateFactory. accept either stores new payment
 * method flags on the factory (tag 2) or checks an AddCardInfo and logs a warning for any provider
 * other than PAY_GATE. apply_2 takes an Optional destination: when present, it sends a
 * DestinationRequest through the factory's payment API client and maps the reply; when absent, it
 * returns OK at once.
 */
package app.dispatch6;

import app.api.AddCardInfo;
import app.api.AddCardProvider;
import app.api.DestinationRequest;
import app.api.OperationResult;

import app.format.CardFormatter;

import app.payment.api.PaymentApi;
import app.payment.client.PaymentApiClient;
import app.payment.repo.PaymentRepository;

import driver.ResultMapper;

import payment.model.PaymentMethodFlags;

import app.model.Destination;

import java.util.Optional;

public final class PayGateHandler implements p60.h_2, p60.f_2 {
    public final int tag;
    /**
     * The factory that accept writes to and apply_2 reads the payment repository from.
     */
    public final ChallengeStateFactory owner;

    public PayGateHandler(ChallengeStateFactory owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        int tag = this.tag;
        ChallengeStateFactory challengeStateFactory = this.owner;
        switch (tag) {
            case 2:
                // Overwrites the factory's flags, so later reads see the latest value.
                challengeStateFactory.paymentMethodFlags = (PaymentMethodFlags) value;
                return;
            default:
                AddCardInfo addCardInfo = (AddCardInfo) value;
                challengeStateFactory.getClass();
                // A PAY_GATE provider passes without any action; any other provider is only
                // logged.
                if (addCardInfo.provider != AddCardProvider.PAY_GATE) {
                    ((CardFormatter) challengeStateFactory.logger).logWarning("Received unknown AddCardInfo: ".concat(String.valueOf(addCardInfo)));
                    return;
                }
                return;
        }
    }

    @Override
    public Object apply_2(Object value) {
        int tag = this.tag;
        ChallengeStateFactory challengeStateFactory = this.owner;
        Optional optional = (Optional) value;
        // Every tag runs the same steps, so the tag does not change what apply_2 returns.
        switch (tag) {
            case 0:
                challengeStateFactory.getClass();
                if (optional.isPresent()) {
                    return updateDestination(challengeStateFactory, (Destination) optional.get());
                }
                // An empty Optional gives OK without any network call.
                return m60.t_2.f(OperationResult.OK);
            case 1:
                challengeStateFactory.getClass();
                if (optional.isPresent()) {
                    return updateDestination(challengeStateFactory, (Destination) optional.get());
                }
                return m60.t_2.f(OperationResult.OK);
            case 3:
                challengeStateFactory.getClass();
                if (optional.isPresent()) {
                    return updateDestination(challengeStateFactory, (Destination) optional.get());
                }
                return m60.t_2.f(OperationResult.OK);
            default:
                challengeStateFactory.getClass();
                if (optional.isPresent()) {
                    return updateDestination(challengeStateFactory, (Destination) optional.get());
                }
                return m60.t_2.f(OperationResult.OK);
        }
    }

    /**
     * Sends a request holding only the destination; the repository's api must be a
     * PaymentApiClient.
     */
    private static m60.t_2 updateDestination(ChallengeStateFactory challengeStateFactory, Destination destination) {
        PaymentRepository repository = (PaymentRepository) challengeStateFactory.paymentRepository;
        PaymentApiClient client = (PaymentApiClient) (PaymentApi) repository.api;
        client.getClass();
        DestinationRequest request = new DestinationRequest();
        request.destination = destination;
        return client.service.endpoint.updateDestination(request).g(new ResultMapper(19));
    }
}
