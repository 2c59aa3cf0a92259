package com.google.firebase.messaging;

/**
 * A messaging component of the features service; kind tells which one (FeatureService keeps the
 * injected one and a default one of kind 11).
 */
public final class MessagingComponent {
    public final int kind;

    public MessagingComponent(int kind) {
        this.kind = kind;
    }
}
