/*
 * Supplies the lazily built steps of going online. Mode 0 checks background restrictions again
 * after the settings step. Any other mode sends the online status request through the controller.
 */
package app.driver.online;

import app.payment3.Rx;
import app.reactive.Completion;
import app.reactive.completion.CompleteCompletion;
import app.reactive.completion.ErrorCompletion;
import app.reactive.functions.Factory;

/** @noinspection ALL*/
public final class RestrictionSupplier implements Factory {

	public final OnlineStatusController controller;

	public RestrictionSupplier(OnlineStatusController controller, int i) {
		this.mode = i;
		this.controller = controller;
	}

	@Override
	public final Object get() {
		switch (this.mode) {
			case 0:
				Completion check;
				// If the app is still restricted after the attempt, the chain ends with an error,
				// which the controller's error callbacks turn back into offline.
				if (!this.controller.restrictions.isRestricted()) {
					check = Rx.completion(CompleteCompletion.INSTANCE);
				} else {
					Exception failure = new Exception("Background restriction resolve failure");
					check = Rx.completion(new ErrorCompletion(failure, 1));
				}
				return check;
			default:
				return this.controller.setOnlineStatus(true);
		}
	}

	public final int mode;
}
