/*
 * Wraps one VelroNiaFragment; the offer's listener list holds these.
 */
package app.offer;

public final class PresenterHolder {

    public final VelroNiaFragment presenter;

    public PresenterHolder(VelroNiaFragment velroNiaFragment) {
        this.presenter = velroNiaFragment;
    }
}
