/*
 * Supplies one reactive result built from the controller's savedAccounts when kind is 0 and from
 * savedCards otherwise. Each branch wraps a ProviderSwitch in an x60.f_2 source, passes it through
 * q_2.d, maps it with a ChargeMapper over the shared CancelToken, and calls i() on the result.
 */
package app.payment6;

import app.cancel.CancelToken;

import app.dispatch3.ProviderSwitch;

import app.mappers.ChargeMapper;

import app.reflect.descriptors.ClassDescriptorCollector;

import app.payment3.q_2;

import p60.j_2;

public final class CardListSupplier implements j_2 {
    public final PaymentController component;
    public final CancelToken mapper;
    public final int kind;

    public CardListSupplier(PaymentController component, CancelToken mapper, int kind) {
        this.component = component;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Any kind other than 0, for example 1 or -5, takes the savedCards branch.
        switch (kind) {
            case 0: {
                final ClassDescriptorCollector accounts = component.savedAccounts;
                final ProviderSwitch providerSwitch = new ProviderSwitch(accounts, 4);
                return q_2.d(new x60.f_2(providerSwitch, 1))
                        .g(new ChargeMapper(mapper, 3)).i();
            }
            default: {
                final ClassDescriptorCollector cards = component.savedCards;

                final ProviderSwitch providerSwitch = new ProviderSwitch(cards, 11);
                return q_2.d(new x60.f_2(providerSwitch, 1))
                        .g(new ChargeMapper(mapper, 0)).i();
            }
        }
    }
}
