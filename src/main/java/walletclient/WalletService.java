package walletclient;

import android.os.IBinder;

/** The wallet service reached through its binder. */
public final class WalletService {
    public final IBinder binder;

    public WalletService(IBinder binder) {
        this.binder = binder;
    }
}
