package q8;

import java.util.ArrayList;

/**
 * The registry of model loader factories by model and data class; b builds the loader for a pair
 * from the first factory registered for it.
 */
public final class x_2 {
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public x_2 add(Class<?> modelClass, Class<?> dataClass, s_2 factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
        return this;
    }

    public r_2 b(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) entry[1])) {
                return ((s_2) entry[2]).E(this);
            }
        }
        throw new IllegalStateException("No model loader for " + modelClass + " and " + dataClass);
    }
}
