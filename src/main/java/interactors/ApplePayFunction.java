package interactors;

import java.util.List;

/**
 * Takes the driver's ApplePay methods (a list) to the one the top-up is paid with: the first, or
 * nothing while there is none. guess: no job reaches the ApplePay top-up; the use case is kept for it.
 */
public final class ApplePayFunction implements p60.h_2<Object, Object> {
    public final payments.PaymentUseCase useCase;
    public final model.PaymentMethodType methodType;
    public final int kind;

    public ApplePayFunction(payments.PaymentUseCase useCase, model.PaymentMethodType methodType, int kind) {
        this.useCase = useCase;
        this.methodType = methodType;
        this.kind = kind;
    }

    @Override
    public Object apply(Object methods) {
        List<?> list = (List<?>) methods;
        return m60.h_2.m(list.isEmpty() ? null : list.get(0));
    }
}
