/*
 * Encodes a push delivery event as a protobuf client-event record. The event name selects the
 * event kind, and the message id and package name are copied over. The platform is always ANDROID,
 * and the record goes out wrapped in a client-event extension.
 */
package com.google.firebase.messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import encoding.EventEncoder;
import events.ClientEvent;

/**
 * Holds a, the encoder that writes a push delivery event (a ClientEvent) as the messaging
 * service's protobuf client-event record.
 */
public final class l {

    public static final EventEncoder a = (event, out) -> {
        ClientEvent clientEvent = (ClientEvent) event;
        MessagingClientEvent.Event kind;
        try {
            // valueOf throws on a null name or on one that matches no constant; either way the
            // record still encodes, as UNKNOWN_EVENT.
            kind = MessagingClientEvent.Event.valueOf(clientEvent.event);
        } catch (IllegalArgumentException | NullPointerException e) {
            kind = MessagingClientEvent.Event.UNKNOWN_EVENT;
        }
        MessagingClientEvent record = MessagingClientEvent.newBuilder()
                .setMessageId(clientEvent.messageId)
                .setEvent(kind)
                .setPackageName(clientEvent.packageName)
                .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
                .build();
        ProtoEncoderDoNotUse.encode(
                MessagingClientEventExtension.newBuilder().setMessagingClientEvent(record).build(), out);
    };

    private l() {
    }
}
