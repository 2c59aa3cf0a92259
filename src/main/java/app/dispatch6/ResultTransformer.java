/*
 * Turns challenge data and card orders into work for the owning ChallengeStateFactory, passing the
 * stored ChallengeListener along. Tag 1 loads the order's items through the factory's list loader
 * with a MultiSupplier tagged 3; every other tag creates a state from the challenge id and
 * payload.
 */
package app.dispatch6;

import app.api.ChallengeInfo;

import app.dispatch2.WrapperBase;

import app.factory.MultiSupplier;

import payment.CardOrderItem;

import app.loader.ListLoader;

import net.valsarex.OrderState;

import java.util.List;

public final class ResultTransformer implements p60.h_2 {
    public final int tag;
    public final ChallengeStateFactory owner;
    public final ChallengeListener handler;

    public ResultTransformer(ChallengeStateFactory owner, ChallengeListener handler, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final Object apply_2(Object value) {
        switch (this.tag) {
            // Tag 0 and the default branch run identical steps.
            case 0: {
                ChallengeInfo challengeInfo = (ChallengeInfo) value;
                ChallengeStateFactory challengeStateFactory = this.owner;
                challengeStateFactory.getClass();
                return challengeStateFactory.createState(challengeInfo.id, challengeInfo.payload, this.handler);
            }
            case 1: {
                WrapperBase cardOrderItem = (CardOrderItem) value;
                ChallengeStateFactory challengeStateFactory = this.owner;
                // The order's target must be an OrderState, and the order is passed both into the
                // supplier and as the loader's last argument.
                return ((ListLoader) challengeStateFactory.listLoader).load((List) ((OrderState) cardOrderItem.target).items, new MultiSupplier(challengeStateFactory, cardOrderItem, this.handler, 3), cardOrderItem);
            }
            default: {
                ChallengeInfo challengeInfo = (ChallengeInfo) value;
                ChallengeStateFactory challengeStateFactory = this.owner;
                challengeStateFactory.getClass();
                return challengeStateFactory.createState(challengeInfo.id, challengeInfo.payload, this.handler);
            }
        }
    }
}
