package app.rx;

/** The shared marker for a handle that has been released: it is always released already. */
public final class ReleasedMarker implements n60.c_2 {
    public static final ReleasedMarker INSTANCE = new ReleasedMarker();

    private ReleasedMarker() {
    }

    @Override
    public void a() {
    }

    @Override
    public boolean c() {
        return true;
    }
}
