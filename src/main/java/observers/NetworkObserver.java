package observers;

/** Told when the network connection comes or goes. */
public interface NetworkObserver {

    void onNetworkChanged(boolean connected);
}
