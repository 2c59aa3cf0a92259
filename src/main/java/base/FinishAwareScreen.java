package base;

/**
 * A screen that wants to know when the presenter shown in it finishes (animated: the form was
 * completed).
 */
public interface FinishAwareScreen {
    void onFinish(boolean animated);
}
