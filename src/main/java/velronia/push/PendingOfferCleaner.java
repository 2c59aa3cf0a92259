/*
 * Serves VelroNiaPushHandler in two roles. apply_2 ignores its input and builds a source from the
 * offer repository's state through StateReader kind 8. accept takes a collection of offers and
 * runs those passing FilterPredicate 18 through ActionDispatcher kind 6, which shares a set. It
 * then deletes every entry in the static pushThrottles whose key is not in that set.
 */
package velronia.push;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import dispatch.ActionDispatcher;

import app.dispatch2.FilterPredicate;

import app.payment3.q_2;

import reader.StateReader;

import state.OfferState;

public final class PendingOfferCleaner implements p60.h_2, p60.f_2 {
    public final VelroNiaPushHandler owner;

    public PendingOfferCleaner(VelroNiaPushHandler velroNiaPushHandler) {
        this.owner = velroNiaPushHandler;
    }

    @Override
    public void accept(Object obj) {
        Collection collection = (Collection) obj;
        HashSet set = new HashSet<>();
        collection.stream().filter(new FilterPredicate(18)).forEach(new ActionDispatcher(6, this.owner, set));
        HashMap throttles = VelroNiaPushHandler.pushThrottles;
        // Drop throttles for offers that are no longer pending.
        Iterator iterator = throttles.keySet().iterator();
        while (iterator.hasNext()) {
            // An empty collection leaves the set empty, so every throttle is removed.
            if (!set.contains(iterator.next())) {
                iterator.remove();
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        OfferState offerState = this.owner.offerRepository.state;
        StateReader reader = new StateReader(offerState, 8);
        return q_2.f(new a70.e_2(reader, 0));
    }
}
