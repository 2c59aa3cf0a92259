package app.form;

/**
 * A form screen that shows a loading state while it is submitted.
 */
public interface FormScreen {

    void setLoading(boolean loading);
}
