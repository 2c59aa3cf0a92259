/*
 * Supplies the value behind one of the sign-in page's deferred requests, chosen by kind, reading
 * the controller's flags each time get is called. Kind 0 asks the update manager for an update;
 * any other kind asks the update manager's service client for a download request for the account.
 */
package app.signin;

import appupdate.UpdateManager;
import appupdate.UpdateMode;

import functions.ValueSupplier;

import service.ServiceClient;

public final class SignInSupplier implements ValueSupplier {
    public final int kind;
    public final SignInStatusController controller;

    public SignInSupplier(SignInStatusController signInStatusController, int kind) {
        this.kind = kind;
        this.controller = signInStatusController;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SignInStatusController signInStatusController = this.controller;
                // The mode comes from updateRequired at the moment of the call; for example, after
                // the update-available state with the switch shown it is RECOMMENDED.
                return ((UpdateManager) signInStatusController.app.services.updateManagerProvider.get()).requestUpdate(signInStatusController.updateRequired ? UpdateMode.REQUIRED : UpdateMode.RECOMMENDED, signInStatusController.accountName);
            default:
                SignInStatusController signInStatusController2 = this.controller;
                // The update manager and its client are fetched from their providers on each call
                // rather than kept.
                UpdateManager updateManager = (UpdateManager) signInStatusController2.app.services.updateManagerProvider.get();
                return ((ServiceClient) updateManager.clientProvider.get()).request(signInStatusController2.accountName);
        }
    }
}
