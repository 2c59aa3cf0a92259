package consumers;

import app.money.StringTrimmer;
import device.NetworkMonitor;
import properties.AppProperties;

/**
 * A consumer that works on three captured values, chosen by kind. Kind 28 (app info collector,
 * its property sink and the network monitor) writes the current VPN state to the "vpn" property
 * on each VPN update.
 */
public final class MultiArgConsumer implements functions.Consumer<Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiArgConsumer(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AppProperties sink = (AppProperties) first;
        NetworkMonitor monitor = (NetworkMonitor) second;
        sink.set("vpn", StringTrimmer.normalize(String.valueOf(monitor.isVpnActive())));
    }
}
