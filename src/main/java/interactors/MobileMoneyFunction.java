package interactors;

import java.util.List;

/**
 * Takes the driver's MobileMoney methods (a list) to the one the top-up is paid with: the first, or
 * nothing while there is none. guess: no job reaches the MobileMoney top-up; the use case is kept for it.
 */
public final class MobileMoneyFunction implements p60.h_2<Object, Object> {
    public final payments.PaymentUseCase useCase;
    public final int kind;

    public MobileMoneyFunction(payments.PaymentUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public Object apply(Object methods) {
        List<?> list = (List<?>) methods;
        return m60.h_2.m(list.isEmpty() ? null : list.get(0));
    }
}
