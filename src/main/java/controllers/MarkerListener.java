/*
 * Marker interface that adds nothing to OrderView but gives it a distinct type.
 */
package controllers;

import app.driver.flow.OrderView;

public interface MarkerListener extends OrderView {}
