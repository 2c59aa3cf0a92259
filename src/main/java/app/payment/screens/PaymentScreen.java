/*
 * Declares no members of its own and only extends ScreenView.
 */
package app.payment.screens;

import ui.ScreenView;

public interface PaymentScreen extends ScreenView {
}
