/*
 * Declares a callback that receives one ActionResult.
 */
package app.dialog;



public interface ResultCallback {
    void onResult(ActionResult actionResult);
}
