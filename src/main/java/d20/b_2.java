package d20;

/**
 * Holds one value, a. As the specs of a vector animation it gives a (a k1.x_2) for every
 * component.
 */
public final class b_2 implements app.anim.state.h1_2 {
    public Object a;

    @Override
    public k1.x_2 get(int index) {
        return (k1.x_2) a;
    }
}
