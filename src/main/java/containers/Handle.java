package containers;

/**
 * Three values kept together for one owner.
 */
public final class Handle {
    public final Object first;
    public final Object second;
    public final Object third;

    public Handle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
