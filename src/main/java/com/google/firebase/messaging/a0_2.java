package com.google.firebase.messaging;


import app.api.PaymentMethodEntry;
import app.logging.TaggedWrapper;
import app.money.StringTrimmer;
import app.topup.TopUpMethods;

import dispatch.AnalyticsTracker;
import dispatch.AppStateController;
import dispatch.ServiceLifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import properties.AppProperties;

/**
 * One class serves many callback roles; kind picks what it does, and target (with extra and
 * entry where a kind needs more) holds what the creating code captured. Kinds 0 and 20 map, as an
 * Rx function (9 too: a recipient found becomes the search's list); kinds 1, 8, 12, 13 and 14 take values, as an Rx consumer; kinds 7 and 16 are
 * button clicks. Kinds other callers create but that are not listed here fail as unknown.
 */
public final class a0_2 implements p60.h_2, p60.f_2, Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object entry;

    public a0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
        this.entry = null;
    }

    /** Kind 1: target is the app-info module, extra the properties sink the auth flag goes to. */
    public a0_2(Object target, Object sink) {
        this.kind = 1;
        this.target = target;
        this.extra = sink;
        this.entry = null;
    }

    /** Kind 0: the payment-method validator, the request and the Apple Pay entry it merges. */
    public a0_2(Object repository, Object request, Object entry) {
        this.kind = 0;
        this.target = repository;
        this.extra = request;
        this.entry = entry;
    }

    @Override
    public Object apply_2(Object value) {
        switch (this.kind) {
            case 0: {
                // guess: the native Apple Pay entry is kept only when the account has wallet
                // cards to pay with; with none it is dropped.
                Collection cards = (Collection) value;
                return m60.h_2.m(cards == null || cards.isEmpty() ? null : (PaymentMethodEntry) this.entry);
            }
            case 9: {
                // The recipient the server found for a search (of the search type in target) is
                // the one row the search page lists.
                app.api.Recipient recipient = (app.api.Recipient) value;
                model.PhoneQuery row = new model.PhoneQuery();
                row.text = recipient.phoneNumber;
                row.name = recipient.name;
                row.recipientId = recipient.id;
                row.searchType = (model.SearchType) this.target;
                return java.util.Collections.singletonList(row);
            }
            case 20: {
                // PaymentMethodLoader 0 takes a TopUpMethods (PaymentMethodLoader.java:36, first commit).
                // guess: the built methods (a map keyed by type, or a plain collection) are its entries;
                // PaymentTypeFinder.java:57 there (out of the build, made by nothing) reads each entry
                // as an app.api.OrderRecord, a class the tree lacks.
                TopUpMethods methods = new TopUpMethods();
                methods.entries = value instanceof Map
                        ? new ArrayList(((Map) value).values())
                        : new ArrayList((Collection) value);
                return methods;
            }
            case 26:
            case 27:
            case 28:
                // Kinds 26 GoPay, 27 ZainCash, 28 DANA: the wallet top-up checks the driver's
                // account with the e-wallet in target before the top-up is requested.
                return ((topup.WalletProvider) this.target).validate(value);
            default:
                throw new IllegalStateException("Unknown mapper kind " + this.kind);
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 1:
                // Each later auth change rewrites the property written once at attach.
                ((AppProperties) this.extra).set("user_authorized", StringTrimmer.normalize(String.valueOf(value)));
                return;
            case 8:
                // guess: each response of the wrapped API is also published on the wrapper's
                // secondary stream, which the payment state store follows.
                ((m70.b_2) ((TaggedWrapper) this.target).secondary).onNext(value);
                return;
            case 12:
                // A remote config update re-reads the dev analytics group.
                ((AnalyticsTracker) this.target).updateDevAnalyticsGroup();
                return;
            case 13:
                // guess: a VPN change makes the app-state controller recompute its state.
                ((AppStateController) ((ServiceLifecycle) this.target).holder).updateListener();
                return;
            case 14:
                // guess: each connectivity change is reported as a user property.
                ((AnalyticsTracker) this.target).setAnalyticsProperty("HAS_INTERNET", String.valueOf(value));
                return;
            default:
                throw new IllegalStateException("Unknown consumer kind " + this.kind);
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7:
                // The toolbar's SOS action does what the home screen's SOS button does.
                ((app.wiring.DriverComponents) ((app.consumers.ScreenController) this.target).model()).sosButton.clicks.onNext(Boolean.TRUE);
                return;
            case 16:
                // The close button closes the dialog page it sits in (the top-up methods page).
                ((dialogs.DialogView) this.target).close();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
