/*
 * Answers a WebView permission request. Mode 0 grants only video capture, whatever else was asked
 * for, and any other mode denies the whole request.
 */
package app.presentation.view;

import android.webkit.PermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** @noinspection ALL*/
public final class PermissionResponder implements Function0 {

	public final PermissionRequest request;

	public PermissionResponder(PermissionRequest request, int i) {
		this.mode = i;
		this.request = request;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				String[] resources = new String[]{"android.webkit.resource.VIDEO_CAPTURE"};
				PermissionRequest request = this.request;
				request.grant(resources);
				break;
			default:
				PermissionRequest deniedRequest = this.request;
				deniedRequest.deny();
		}

		// Unit is returned because Kotlin's Function0 must produce a value.
		return Unit.INSTANCE;
	}

	public final int mode;
}
