package app.payments;

import app.links.LinkBuilder;

/**
 * Makes payment links for the signed-in user with its link builder.
 */
public final class PaymentLinkProvider {

    public final LinkBuilder linkBuilder;

    public PaymentLinkProvider(LinkBuilder linkBuilder) {
        this.linkBuilder = linkBuilder;
    }
}
