package n60;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of disposables disposed together. b (add) adds one, d (addAll) adds several, delete takes
 * one out without disposing it, e disposes and forgets the current ones but takes new ones, a
 * disposes all and every one added later. The field b tells whether a has run; c holds the
 * current ones (null when there are none).
 */
public class b_2 implements c_2 {
    /** The kind the callers build it with; every kind behaves as this set. */
    public final int kind;
    public volatile boolean b;
    public f70.j_2 c;

    public b_2(int kind) {
        this.kind = kind;
    }

    /** Adds d, or disposes it at once when this set is already disposed. */
    public boolean b(c_2 d) {
        java.util.Objects.requireNonNull(d, "disposable is null");
        if (!b) {
            synchronized (this) {
                if (!b) {
                    if (c == null) {
                        c = new f70.j_2(16, 0);
                    }
                    c.a(d);
                    return true;
                }
            }
        }
        d.a();
        return false;
    }

    public boolean d(c_2... ds) {
        java.util.Objects.requireNonNull(ds, "disposables is null");
        if (!b) {
            synchronized (this) {
                if (!b) {
                    if (c == null) {
                        c = new f70.j_2(ds.length + 1, 0);
                    }
                    for (c_2 d : ds) {
                        java.util.Objects.requireNonNull(d, "A Disposable in the disposables array is null");
                        c.a(d);
                    }
                    return true;
                }
            }
        }
        for (c_2 d : ds) {
            d.a();
        }
        return false;
    }

    public final boolean add(io.reactivex.rxjava3.disposables.Disposable d) {
        return b(c_2.of(d));
    }

    public final boolean addAll(io.reactivex.rxjava3.disposables.Disposable... ds) {
        c_2[] all = new c_2[ds.length];
        for (int i = 0; i < ds.length; i++) {
            all[i] = c_2.of(java.util.Objects.requireNonNull(ds[i], "A Disposable in the disposables array is null"));
        }
        return d(all);
    }

    /** Takes d out without disposing it; false when it was not here. */
    public final boolean delete(Object d) {
        if (b) {
            return false;
        }
        synchronized (this) {
            return !b && c != null && c.remove(d);
        }
    }

    public void e() {
        if (b) {
            return;
        }
        List<Object> old;
        synchronized (this) {
            if (b || c == null) {
                return;
            }
            old = new ArrayList<>(c);
            c = null;
        }
        disposeAll(old);
    }

    @Override
    public void a() {
        if (b) {
            return;
        }
        List<Object> old;
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
            old = c == null ? null : new ArrayList<>(c);
            c = null;
        }
        disposeAll(old);
    }

    @Override
    public boolean c() {
        return b;
    }

    /** How many disposables the set holds now (none once it is disposed). */
    public int i() {
        if (b) {
            return 0;
        }
        synchronized (this) {
            return b || c == null ? 0 : c.size();
        }
    }

    private static void disposeAll(List<Object> list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object d : list) {
            try {
                ((c_2) d).a();
            } catch (Throwable t) {
                app.payment3.da_2.a(t);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(t);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw app.payment3.da_2.b(errors.get(0));
            }
            throw new io.reactivex.rxjava3.exceptions.CompositeException(errors);
        }
    }
}
