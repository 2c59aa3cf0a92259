/*
 * Maps a pair payload to a PairGateItem. The item's constructor takes details before value, the
 * reverse of the other converters. A null payload passes null for both.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.GatePayload;
import model.PairGatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

import pairgate.PairGateItem;

public final class NrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        PairGatePayload payload = (PairGatePayload) gatePayload;
        return new PairGateItem(info, payload != null ? payload.details : null, payload != null ? payload.value : null);
    }

    public NrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
