package y9;

/** Builds a component from the container of the ones it depends on: g. */
public interface k_2 {
    Object g(app.camera3.m1_2 container);
}
