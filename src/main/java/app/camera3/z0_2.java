package app.camera3;

/** A camera control: b readies it, n gives the future of its result. */
public interface z0_2 {
    void b();

    ef.o_2 n();
}
