package uiruntime;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Updates of the node a hand-written composed view is emitting. */
public final class Updates {
    private Updates() {
    }

    /**
     * Sets value on the current node through setter, on insert or when it differs from the value
     * remembered for it.
     */
    public static void set(Composer composer, Object value, Function2<Object, Object, Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
