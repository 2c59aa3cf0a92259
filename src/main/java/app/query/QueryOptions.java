package app.query;

/**
 * The wallet's state as the app last loaded it (the value the wallet's OnlineStateLoader holds and
 * follows): its balance, which the wallet page shows (ValueMappers 20 maps the state to it).
 */
public final class QueryOptions {

    public final app.model.Money balance;

    public QueryOptions(app.model.Money balance) {
        this.balance = balance;
    }
}
