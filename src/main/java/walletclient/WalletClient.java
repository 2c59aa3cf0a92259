package walletclient;

import android.os.Bundle;

import gmsbase.BaseClient;

/** A client of the Play services wallet API; its service is a WalletService. */
public interface WalletClient extends BaseClient {
    /** The extras every wallet call carries (the environment, theme and calling package). */
    Bundle buildExtras();
}
