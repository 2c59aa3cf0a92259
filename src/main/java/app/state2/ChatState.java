/*
 * Keeps per-route chat state: every handled message grouped by route, the newest timestamp per
 * route, and event sinks that announce each message and each unread arrival. handleMessage is the
 * entry point. For a confirmed message it first swaps out a matching local message through
 * removeInternalMessage and addExternalId. It then applies any stored account-to-id mapping before
 * filing and announcing the message. Three SharedState tables on the KeyValueStore hold the local
 * messages, the account-to-id mappings and the last-read timestamps, each read through its primary
 * as a map keyed by route.
 */
package app.state2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.connection.MappingFunction;
import app.state3.SharedState;
import functions.IndexedFunction;
import payment.model.ChargeSource;
import payment.model.SourceKey;
import reactive.EventSink;
import app.model.Destination;
import app.wallet.Account;
import data.KeyValueStore;

public final class ChatState {
    /**
     * Its primary maps each route to a map from a local message's resolveId(2) to that message;
     * handleMessage searches it by name.
     */
    public final SharedState internalMessages;
    /**
     * Its primary maps each route to a map from Account to the Long id stored by addExternalId.
     */
    public final SharedState externalIds;
    /**
     * Its primary maps each route to the Long timestamp last read there.
     */
    public final SharedState readTimestamps;
    /**
     * Route to a HashSet of every message handled for it, created on first use by ValueExtractor
     * kind 0.
     */
    public final HashMap chatMessages = new HashMap();
    /**
     * Route to the largest resolveId(1) seen; handleMessage only ever writes a larger value.
     */
    public final HashMap latestTimestamps = new HashMap();
    public final HashMap messageSubjects = new HashMap();
    /**
     * Route to the EventSink that gets Boolean.TRUE for each message newer than the route's
     * last-read timestamp.
     */
    public final HashMap unreadSubjects = new HashMap();
    /** Messages waiting to be sent, oldest first; cleared on reset (CleanupTask kind 25). */
    public final ArrayDeque queue = new ArrayDeque();
    /** Messages already sent; cleared on reset together with queue. */
    public final ArrayList sent = new ArrayList();

    /**
     * Each SharedState is bound to the same store under its own tag string, with two numbered
     * functions passed through unchanged.
     */
    public ChatState(KeyValueStore store) {
        this.internalMessages = new SharedState(
            store, 
            "chat_internal_messages_tag",
            new IndexedFunction(24),
            new IndexedFunction(25));
        
        this.externalIds = new SharedState(
            store,
            "chat_external_internal_ids_tag",
            new IndexedFunction(26),
            new IndexedFunction(27));
        
        this.readTimestamps = new SharedState(
            store,
            "chat_read_messages_timestamps",
            new IndexedFunction(28),
            new IndexedFunction(29));
    }

    /**
     * The replacement step must run before the id lookup, so that the mapping it creates already
     * applies to this same message.
     */
    public final void handleMessage(ChargeSource message) {
        SourceKey key = message.key;

        Account orderId = key.account;

        Destination routeIdType = message.primaryAmount;

        // A confirmed message replaces the locally stored one with the same name.
        if (key.account != null && message.sourceMode == 2) {
            Map grouped = (Map)((Map)internalMessages.primary).get(routeIdType);

            if (grouped != null) {

                for (Object entry : grouped.entrySet()) {

                    Map.Entry msgEntry = (Map.Entry)entry;
                    ChargeSource existingMsg = (ChargeSource)msgEntry.getValue();

                    // Matches by name only; the first local message with an equal name is the one
                    // replaced.
                    if (existingMsg.name.equals(message.name)) {
                        removeInternalMessage(existingMsg);
                        addExternalId(existingMsg, orderId);
                        // The loop stops right after the removal, so it never keeps iterating a
                        // map it has just changed.
                        break;
                    }
                }
            }
        }

        Map ids = (Map)((Map)externalIds.primary).get(routeIdType);

        if (ids != null && orderId != null) {

            Long mappedId = (Long)ids.get(orderId);

            if (mappedId != null) {
                // If addExternalId stored 42 for account A on this route, this and every later
                // message from A there gets key.id 42.
                key.id = mappedId;
            }
        }

        ValueExtractor setFactory = new ValueExtractor(0);

        // computeIfAbsent calls the factory only when the route has no set yet, so each route
        // keeps one HashSet.
        Set byRoute = (Set)chatMessages.computeIfAbsent(routeIdType, setFactory);

        byRoute.add(message);

        Long timestampId = message.resolveId(1);

        MappingFunction timestampFactory = new MappingFunction(timestampId, 11);

        Long currentTimestamp = (Long)latestTimestamps.computeIfAbsent(routeIdType, timestampFactory);

        // Keeps the maximum: with 100 stored, a new 150 is stored, while a new 90 leaves 100.
        if (currentTimestamp < timestampId) {
            latestTimestamps.put(routeIdType, timestampId);
        }

        IndexedFunction subjectFactory = new IndexedFunction(23);

        EventSink subject = (EventSink)messageSubjects.computeIfAbsent(routeIdType, subjectFactory);

        subject.onNext(message);

        Long lastRead = (Long)((Map)readTimestamps.primary).get(routeIdType);

        // Only strictly newer counts as unread: last read 200 with a message at 250 signals, one
        // at 200 does not; a route never read always signals.
        if (lastRead == null || timestampId > lastRead.longValue()) {

            IndexedFunction unreadFactory = new IndexedFunction(21);

            EventSink unreadSubject = (EventSink)unreadSubjects.computeIfAbsent(routeIdType, unreadFactory);

            unreadSubject.onNext(Boolean.TRUE);
        }
    }

    /**
     * updateSelection runs only when put returns null, that is, when no earlier value was stored
     * for that account; overwriting an existing mapping stays silent.
     */
    public final void addExternalId(ChargeSource message, Account orderId) {
        SharedState state = externalIds;

        Map byRoute = (Map)state.primary;

        Destination routeIdType = message.primaryAmount;

        IndexedFunction mapFactory = new IndexedFunction(22);

        Map mapping = (Map)byRoute.computeIfAbsent(routeIdType, mapFactory);

        if (mapping.put(orderId, message.resolveId(2)) == null) {
            state.updateSelection(message.primaryAmount);
        }
    }

    /**
     * The route must already have a table here, as it does when handleMessage found the message in
     * it. Pruning and updateSelection follow only when the value removed under the draft id is
     * this very instance.
     */
    public final void removeInternalMessage(ChargeSource message) {
        SharedState state = internalMessages;

        Map byRoute = (Map)state.primary;

        Destination routeIdType = message.primaryAmount;

        Map byDraft = (Map)byRoute.get(routeIdType);

        Long draftId = message.resolveId(2);

        if (byDraft.remove(draftId) == message) {

            if (byDraft.size() == 0) {
                Map table = (Map)state.primary;
                // Drops the route key once its last local message is gone, so no route keeps an
                // empty table.
                table.remove(routeIdType);
            }
            state.updateSelection(message.primaryAmount);
        }
    }
}
