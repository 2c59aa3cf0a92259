package methods;

/**
 * The driver's payment methods as the payment screen follows them: its owner posts
 * app.rx.SharedInstance.INSTANCE to changes each time the methods change, and observe gives those
 * changes (the screen then reads the methods anew).
 */
public final class PaymentMethodsSource {
    public final m70.h_2<Object> changes = new m70.h_2<>();

    public m60.m observe() {
        return changes;
    }
}
