package state;

import app.payment4.OfferRepository;
import db.OfferDao;

/**
 * The offer state the offer screens read: the offers kept for later (dao) and the repository that
 * holds the driver's answers still on their way.
 */
public final class OfferState {
    public final OfferDao dao;
    public final OfferRepository repository;

    public OfferState(OfferDao dao, OfferRepository repository) {
        this.dao = dao;
        this.repository = repository;
    }
}
