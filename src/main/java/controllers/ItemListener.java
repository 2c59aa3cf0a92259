/*
 * Marker interface that adds nothing to BaseCallback but gives it a distinct type.
 */
package controllers;

import events.BaseCallback;

public interface ItemListener extends BaseCallback {}
