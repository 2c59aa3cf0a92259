package queries;

import java.util.concurrent.Callable;

import db.OfferDao;

/**
 * A query on the offer store, run when called; kind 8 loads every stored offer (a Single of their
 * list).
 */
public final class DaoQuery implements Callable<Object> {
    public final OfferDao dao;
    public final int kind;

    public DaoQuery(OfferDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 8) {
            throw new IllegalStateException("Unknown query kind " + kind);
        }
        return m60.t_2.f(dao.loadAll());
    }
}
