package r60;

/** The action that does nothing (r60.f_2.c). */
public final class c_2 implements p60.a_2 {

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
