package app.permission;

import app.ui.ScreenParams;

/**
 * Opens the location policy screen: the policy is shown until the driver has accepted it, then
 * the location requirements are checked.
 */
public final class LocationPolicyParams implements ScreenParams {
}
