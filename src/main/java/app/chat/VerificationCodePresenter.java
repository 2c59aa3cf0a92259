/*
 * Shows a dialog that asks the user to type back a four-digit code made up on the spot. The code
 * is posted to the view on entry, and confirm is allowed once the typed text has the code's
 * length. A confirm with the same text sets codeVerified and closes the dialog, while a wrong one
 * makes the view show an error.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import dialogs.DialogView;

import java.util.Objects;

import app.bus.TypedEvent;
import app.core.ScreenEvent;
import xk.ScreenContext;

import app.di.AppComponent;

import app.screen.PresenterScreen;

import resources.StringsProvider;

import ui.ScreenView;

import verification.VerificationDialogBinding;

import viewactions.VerificationAction;
import viewactions.VerificationActionKind;

import viewstate.VerificationCodeState;

import widgets.CodeField;
import widgets.TitleBar;

public final class VerificationCodePresenter extends PresenterScreen {
	public final String verificationCode;
	public DialogView codeSender;
	public boolean codeVerified;

	public VerificationCodePresenter(AppComponent parent) {
		super(parent);
		screenConfig = new ScreenConfig(9);
		// Math.random is below 1, so the product truncates to 0 through 8998 and the code ranges
		// from 1000 to 9998, always four digits.
		verificationCode = String.valueOf((int) (Math.random() * 8999) + 1000);
	}

	@Override
	public final void onEnter() {
		super.onEnter();
		postState(VerificationCodeState.SET_VERIFICATION_CODE, verificationCode);
	}

	@Override
	public final void onAction(ScreenEvent action) {
		TypedEvent wrapper = (VerificationAction) action;
		Enum kind = wrapper.type;
		Object val = wrapper.payload;

		switch (((VerificationActionKind) kind).ordinal()) {
			case 0: {
				close();
				break;
			}
			case 1: {
				if (Objects.equals(
						(String) val,
						verificationCode)) {
					codeVerified = true;
					close();
				} else {
					postCommand(VerificationCodeState.SHOW_WRONG_VERIFICATION_CODE);
				}
				break;
			}
			case 2: {
				// confirming is allowed once the typed code has the expected length
				String updatedCode = (String) val;
				String localCode = verificationCode;
				// verificationCode is never null, so the typed text decides: "12" against "4821"
				// gives false, "1234" gives true, and null text gives false.
				boolean match = true;

				if (updatedCode != null && localCode != null) {
					if (updatedCode.length() != localCode.length()) {
						match = false;
					}
				} else if (updatedCode != null) {
					match = updatedCode.isEmpty();
				} else if (localCode != null && !localCode.isEmpty()) {
					match = false;
				}
				Boolean isMatchingCode = match;

				postState(VerificationCodeState.ALLOW_CONFIRM, isMatchingCode);
				break;
			}
		}
	}

	@Override
	public final ScreenView createState() {
		// Returns the dialog built in injectDependencies, which is null until that has run.
		return codeSender;
	}

	@Override
	public final void injectDependencies() {
		ScreenContext viewContext = component.screens.graph.appGraph.viewContext();
		ld_2.a(viewContext);
		DialogView dialog = new DialogView(
				viewContext,
			7);
		VerificationDialogBinding binding = (VerificationDialogBinding) dialog.binding;
		binding.titleBar.setIcon(dialog.icons.get("CROSS"));
		TitleBar settings = binding.titleBar;
		StringsProvider strings = dialog.strings;
		settings.setTitle(strings.get().verificationCodeMessage());
		CodeField codeField = binding.codeField;
		// Both length limits are 4, matching the four digits of the generated code.
		Integer num = 4;
		codeField.maxLength.set(num);
		codeField.minLength.set(num);
		binding.secondaryButton.setShown(false);
		binding.confirmButton.setText(strings.get().confirmLabel());

		codeSender = dialog;
	}
}
