package app.payment3;

/** Compose helpers: b remembers a value across recreation (rememberSaveable), keyed by the inputs. */
public final class d9_2 {

    private d9_2() {
    }

    public static Object b(Object[] inputs, androidx.compose.runtime.saveable.Saver saver,
            kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(inputs,
                (androidx.compose.runtime.saveable.Saver<Object, ?>) saver, (String) null,
                (kotlin.jvm.functions.Function0<? extends Object>) init, composer, changed, 4);
    }
}
