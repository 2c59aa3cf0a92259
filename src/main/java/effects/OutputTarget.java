package effects;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * An output of a frame processor: the surface it draws into. The close listener is told, on the
 * executor, when the target wants the processor to stop drawing into it.
 */
public interface OutputTarget {

    Surface getSurface(Executor executor, Consumer<Object> onCloseRequested);
}
