package app.modal;

import animation.EnterAnimation;

/**
 * An activity its controller can close: finishWithExit ends it with the given exit animation.
 */
public interface ModalHost {
    void finishWithExit(EnterAnimation exitAnim);
}
