package app.camera3;

/** The container a component is built from: a gives the instance of the asked-for class. */
public interface m1_2 {
    Object a(Class<?> type);
}
