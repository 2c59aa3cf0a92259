package interactors;

import java.util.List;

/**
 * Takes the driver's ZainCash methods (a list) to the one the top-up is paid with: the first, or
 * nothing while there is none. guess: no job reaches the ZainCash top-up; the use case is kept for it.
 */
public final class ZainCashFunction implements p60.h_2<Object, Object> {
    public final payments.PaymentFlowUseCase useCase;
    public final int kind;

    public ZainCashFunction(payments.PaymentFlowUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public Object apply(Object methods) {
        List<?> list = (List<?>) methods;
        return m60.h_2.m(list.isEmpty() ? null : list.get(0));
    }
}
