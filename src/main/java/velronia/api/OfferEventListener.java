/*
 * Declares an offer event listener type that is also a ChallengeStateFactory.
 */
package velronia.api;

import challenge.ChallengeStateFactory;

public interface OfferEventListener extends ChallengeStateFactory {
}
