package observers;

/** Work that an observer redoes on request: refresh. */
public interface ObserverTask {

    void refresh();
}
