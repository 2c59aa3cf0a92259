package keyhash;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The composition key hash a layout node keeps (for saved state and tests). */
public final class KeyHashes {
    private KeyHashes() {
    }

    /** Remembers value and sets keyHash on the current node through setter. */
    public static void store(int value, Composer composer, int keyHash, Function2<Object, Object, Unit> setter) {
        composer.updateRememberedValue(value);
        composer.apply(keyHash, setter);
    }
}
