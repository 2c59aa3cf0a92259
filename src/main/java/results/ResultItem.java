package results;

/** One result of a ResultList response; RuntimeCallbacks kind 23 passes on the first one. */
public final class ResultItem {
}
