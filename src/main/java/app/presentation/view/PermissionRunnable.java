/*
 * Runs a responder's invoke as a Runnable. Both modes call the same method, so grant or deny
 * depends on the responder's own mode.
 */
package app.presentation.view;

public final class PermissionRunnable implements Runnable {

	public final PermissionResponder responder;

	public PermissionRunnable(PermissionResponder responder, int i) {
		this.mode = i;
		this.responder = responder;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				PermissionResponder grantResponder = this.responder;
				grantResponder.invoke();
				break;
			default:
				PermissionResponder denyResponder = this.responder;
				denyResponder.invoke();
		}

	}

	public final int mode;
}
