/*
 * Single-method callback that turns a result payload into any object.
 */
package app.callback;

import app.result.ResultPayload;

public interface ResultHandler {

    Object handle(ResultPayload result);
}
