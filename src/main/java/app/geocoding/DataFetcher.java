/*
 * Maps a value to a result for a reactive chain, with the type code given at construction choosing
 * the body. Type 0 hands an offer state to the interactor's handle method. Type 1 turns an order
 * request into a completable that runs an order action against the interactor's repository. Any
 * other type runs an offer action and then the interactor's sync for the same state. The
 * interactor is the only shared state, and its repository is read again on each call.
 */
package app.geocoding;

import api.OrderRequest;

import interactors.TaskInteractor;

import offers.OfferState;

import orderactions.OfferAction;
import orderactions.OrderAction;
import orderactions.RepositoryAction;

import repositories.OrderRepository;

import app.offer.RxCompletable;

import rxcompletable.CompletableFrom;

import rxfunctions.RxFunction;

import rxhooks.RxHooks;

/* Shared mapping function; {@code type} selects which body runs. */
public final class DataFetcher implements RxFunction {
    public final int type;
    public final TaskInteractor interactor;

    public DataFetcher(TaskInteractor interactor, int type) {
        this.type = type;
        this.interactor = interactor;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                return this.interactor.handle((OfferState) o);
            case 1:
                {
                    OrderRequest request = (OrderRequest) o;
                    OrderRepository repository = this.interactor.repository;
                    RxCompletable completable;
                    // A request with details uses action mode 0 and, once that completes, runs a
                    // repository action; without details it uses mode 1 and nothing follows.
                    if (request.details != null) {
                        OrderAction action = new OrderAction(repository, request, 0);
                        completable = RxHooks.wrapCompletable(new CompletableFrom(action, 2)).doOnComplete(new RepositoryAction(repository, 0));
                    } else {
                        OrderAction action = new OrderAction(repository, request, 1);
                        completable = RxHooks.wrapCompletable(new CompletableFrom(action, 2));
                    }
                    return completable;
                }
            default:
                {
                    OfferState state = (OfferState) o;
                    TaskInteractor interactor = this.interactor;
                    OrderRepository repository = interactor.repository;
                    OfferAction action = new OfferAction(repository, state, 0);
                    return RxHooks.wrapCompletable(new CompletableFrom(action, 2)).andThen(interactor.sync(state));
                }
        }
    }
}
