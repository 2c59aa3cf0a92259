package streams;

/**
 * Collects an order screen's event sources (see app.holder.MultiHolder): each bound source turns
 * its values into events through the factory, and asFlowable merges them into one stream.
 */
public final class OrderViewModelEventStreamBuilder extends app.holder.MultiHolder {

    public OrderViewModelEventStreamBuilder(Object owner, java.util.function.BiFunction eventFactory) {
        super(owner, eventFactory);
    }
}
