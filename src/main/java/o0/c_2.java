package o0;

/** Told how a future ended: onSuccess with its value, or onFailure with what it failed with. */
public interface c_2 {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
