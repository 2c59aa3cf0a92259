/*
 * Combines ActionHandler and ValueListener into one interface, adding no members.
 */
package app.signup;

import action.ActionHandler;

import listener.ValueListener;

public interface FormView extends ActionHandler, ValueListener {
}
