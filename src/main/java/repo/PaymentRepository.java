package repo;

/**
 * The payments' updates as the checkout screen follows them (through the payment flow's source):
 * events.stream gives each PaymentUpdate the server pushes for a payment; what receives them posts
 * them there.
 */
public final class PaymentRepository {
    public final Events events = new Events();

    /** The payment updates, as a subject. */
    public static final class Events {
        public final m70.b_2<Object> stream = m70.b_2.E();
    }
}
