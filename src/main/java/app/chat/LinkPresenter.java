/*
 * Drives an in-app page for a link. The constructor picks one of three paths: an encrypted body is
 * decrypted with AES-GCM and sent to the view as page content, a URL on the app's API host is
 * parsed into an app link and resolved in the background, and any other URL is sent to the view to
 * open. Later view actions can resolve further app links or start a cancel flow. pendingDialog
 * holds that flow's subscription, and while it is live the cancel-dialog and cancel actions are
 * ignored.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;

import crypto.AesEncryptor;

import deeplinks.AppLink;

import disposables.Disposable;

import environment.Environment;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import links.LinkResolver;

import app.bus.TypedEvent;
import app.core.ScreenEvent;

import app.di.AppComponent;

import observers.CallbackObserver;

import operators.CompletableActionHook;

import overlays.Overlay;

import app.screen.PresenterScreen;

import reactive.Completable;
import reactive.Scheduler;

import schedulers.Schedulers;

import support.AppLinks;
import hooks.RxHooks;

import ui.ScreenView;

import viewactions.LinkAction;
import viewactions.LinkActionKind;

import viewstate.LinkEvent;
import viewstate.LinkEventType;

import webviews.LinkView;

public final class LinkPresenter extends PresenterScreen {
	public final Completable cancelRequest;
	public boolean cancelledBy3ds;
	/** Set when the 3-D Secure page reports that the check passed (ActionConsumer id 22). */
	public boolean succeeded;
	public CallbackObserver pendingDialog;
	public CallbackObserver pendingRequest;
	/**
	 * Field initializers run after the superclass constructor returns, so component is already set
	 * when these two are read.
	 */
	public final LinkResolver linkResolver = (LinkResolver) component.appModule.linkResolverProvider.get();
	public final Scheduler uiScheduler = component.mainScheduler();

	public LinkPresenter(AppComponent parent, String linkUrl, final String encryptedEmail, final Completable cancelRequest) {
		super(parent);
		this.cancelRequest = cancelRequest;
		if (encryptedEmail != null) {
			// the leading part holds the GCM nonce, the rest the cipher text
			final byte[] first = com.bumptech.glide.f_2.a(encryptedEmail.substring(0, 32));
			final byte[] encryptedBytes = com.bumptech.glide.f_2.a(encryptedEmail.substring(32));
			AesEncryptor encryptor = (AesEncryptor) component.appModule.encryptorProvider.get();
			byte[] decryptedLinkBytes;
			try {
				Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				// Mode 2 is decryption, with a 128-bit authentication tag; a wrong key or altered
				// text makes doFinal fail, which surfaces as a RuntimeException out of the
				// constructor.
				cipher.init(2, (Key) encryptor.keyProvider.get(), new GCMParameterSpec(128, first));
				decryptedLinkBytes = cipher.doFinal(encryptedBytes);
			} catch (Exception e) {
				throw new RuntimeException("Decryption with AES exception", e);
			}
			String str = new String(decryptedLinkBytes);
			postEvent(new LinkEvent(
					LinkEventType.OPEN_PAGE_BODY, str));
			return;
		}
		// Only URLs with an api host label, bare or with a suffix such as -x or 2, in front of the
		// fixed domain take the app-link path; when the parser returns null, nothing is posted at
		// all.
		if (linkUrl.matches(".*\\bapi(-\\w+|\\w+)?\\.rides\\.example\\b.*")) {
			final AppLink link = AppLinks.parse(linkUrl, Environment.current().baseUrl);
			if (link != null) {
				this.openAppLink(link);
			}
			return;
		}
		postEvent(new LinkEvent(
				LinkEventType.OPEN_URL, linkUrl));
	}

	public final void openAppLink(final AppLink url) {
		i0_2.b(pendingRequest);
		// Each call replaces pendingRequest; the work runs on the io scheduler, and its success
		// and error reach LinkResultConsumer kinds 1 and 2 on the UI scheduler.
		pendingRequest = this.linkResolver.resolve(url)
				.subscribeOn(Schedulers.io)
				.observeOn(this.uiScheduler)
				.subscribe(new LinkResultConsumer(this, 1), new LinkResultConsumer(this, 2));
		disposables.addAll(new Disposable[]{pendingRequest});
	}

	@Override
	public final void onAction(ScreenEvent action) {
		TypedEvent wrapper = (LinkAction) action;
		switch (((LinkActionKind) wrapper.type).ordinal()) {
		case 0:
			if (pendingDialog != null && !pendingDialog.isDisposed()) {
				return;
			}

			cancelledBy3ds = false;
			if (pendingDialog != null && !pendingDialog.isDisposed()) {
				return;
			}

			postEvent(new LinkEvent(
					LinkEventType.SHOW_CANCEL_3DS_DIALOG, null));
			return;

		case 1:
			if (!this.isClosing) {
				this.openAppLink((AppLink) wrapper.payload);
			}
			return;

		case 2: {
			if (pendingDialog != null && !pendingDialog.isDisposed()) {
				return;
			}

			postEvent(new LinkEvent(
					LinkEventType.SHOW_BACK_BUTTON, Boolean.FALSE));
			// The back button is hidden and an overlay shown before cancelRequest is subscribed;
			// LinkCompletionAction kind 0 is hooked onto that request, kind 1 receives its
			// completion, and errors go to LinkResultConsumer kind 0.
			this.showOverlay(new Overlay(3));
			LinkCompletionAction beforeCancel = new LinkCompletionAction(this, 0);
			Completable cancel = RxHooks.onCompletableAssembly(new CompletableActionHook(3, this.cancelRequest, beforeCancel));
			LinkCompletionAction onCancelled = new LinkCompletionAction(this, 1);
			LinkResultConsumer onError = new LinkResultConsumer(this, 0);
			CallbackObserver observer = new CallbackObserver(0, onError, onCancelled);
			cancel.subscribe(observer);
			// Stored after subscribing, so repeats of this action or of the dialog action are
			// ignored until the observer is disposed.
			this.pendingDialog = observer;
			return;
		}
		}
	}

	@Override
	public final ScreenView createState() {
		return new LinkView(context());
	}

	@Override
	public final void injectDependencies() {
	}
}
