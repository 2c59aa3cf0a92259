package q8;

/** Loads the data of one kind of model; a says whether it can load the given model. */
public interface r_2 {
    boolean a(Object model);
}
