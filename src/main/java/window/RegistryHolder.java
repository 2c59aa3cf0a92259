/*
 * Mutable holder for one registry reference, null until a caller assigns it.
 */
package window;

import androidx.lifecycle.o1_2;

public final class RegistryHolder {
    public o1_2 registry;
}
