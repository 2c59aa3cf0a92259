package interactors;

import java.util.List;

/**
 * Takes the driver's Rahal methods (a list) to the one the top-up is paid with: the first, or
 * nothing while there is none. guess: no job reaches the Rahal top-up; the use case is kept for it.
 */
public final class RahalFunction implements p60.h_2<Object, Object> {
    public final payments.PaymentUseCase useCase;
    public final int kind;

    public RahalFunction(payments.PaymentUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public Object apply(Object methods) {
        List<?> list = (List<?>) methods;
        return m60.h_2.m(list.isEmpty() ? null : list.get(0));
    }
}
