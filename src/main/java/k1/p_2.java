package k1;

/**
 * A value of one to four float components that an animation moves: a(index) reads a component,
 * b() is their number. newVector gives a vector of the same size with every component 0, set
 * writes one component.
 */
public abstract class p_2 {
    public abstract float a(int index);

    public abstract int b();

    public abstract p_2 newVector();

    public abstract void set(int index, float value);
}
