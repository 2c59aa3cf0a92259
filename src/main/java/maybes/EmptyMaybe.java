package maybes;

/** The app's Maybe (m60.h_2) that completes at once without a value. */
public final class EmptyMaybe {

    public static final m60.h_2 INSTANCE = m60.h_2.from(io.reactivex.rxjava3.core.Maybe.empty());

    private EmptyMaybe() {
    }
}
