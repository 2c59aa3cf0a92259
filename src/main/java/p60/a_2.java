package p60;

/** An action with no argument and no result: run. */
public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
