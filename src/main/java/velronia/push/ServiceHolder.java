/*
 * Wraps a VelroNiaController and serves as the key of its listener subscription.
 */
package velronia.push;

public final class ServiceHolder {
    public final VelroNiaController owner;

    public ServiceHolder(VelroNiaController velroNiaController) {
        this.owner = velroNiaController;
    }
}
