package adapters;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;

/**
 * Lets a combiner of two, three or four values be used as a function of the array of the
 * combined sources' latest values (one element per source, in order).
 */
public final class FunctionAdapter implements functions.ArrayFunction {
    public final Object combiner;

    public FunctionAdapter(Object combiner) {
        this.combiner = combiner;
    }

    @Override
    public Object apply(Object arguments) throws Throwable {
        Object[] values = (Object[]) arguments;
        switch (values.length) {
            case 2:
                return ((BiFunction<Object, Object, Object>) combiner).apply(values[0], values[1]);
            case 3:
                return ((Function3<Object, Object, Object, Object>) combiner).apply(values[0], values[1], values[2]);
            case 4:
                return ((Function4<Object, Object, Object, Object, Object>) combiner)
                        .apply(values[0], values[1], values[2], values[3]);
            default:
                throw new IllegalArgumentException("Array of wrong length received: " + values.length);
        }
    }
}
