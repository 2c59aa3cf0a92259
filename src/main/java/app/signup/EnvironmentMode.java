/*
 * Modes the startup form's environment field can show: demo or production.
 */
package app.signup;

public enum EnvironmentMode {
    DEMO_MODE_ENABLED,
    PROD_MODE_ENABLED;
}
