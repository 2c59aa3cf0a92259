package app.transactions;

import app.session2.Services;

/**
 * The presenter of a transaction's details: formatters gives the money and date formats its
 * field rows are shown in.
 */
public final class TransactionDetailsPresenter {
    public final Services formatters;

    public TransactionDetailsPresenter(Services formatters) {
        this.formatters = formatters;
    }
}
