/*
 * Holds one deferred action as a Task2. The constructor stores a case number, a target and a
 * payload. run later casts target and payload to the types that case expects and applies the
 * action to the target. Most cases update an index, cache or config held by the target, or push
 * the payload into a channel. Any case number outside 0 to 28 runs the nested route-index
 * insertion. Every case casts, so giving a case the wrong object types makes run throw
 * ClassCastException.
 */
package app.dispatch2;

import app.mapping.ResponseMapper;

import com.google.firebase.messaging.p_2;

import app.api.ActiveTrip;
import app.api.ApiSnapshot;
import app.api.RawResponse;

import app.logging.LogManager;
import app.logging.TaggedWrapper;

import app.di.MessageRouter;

import app.messaging.OutgoingMessage;

import app.rx.CompletionListener;
import app.rx.EventChannel;
import app.rx.PendingTask;
import app.rx.Releasable;
import app.rx.ReleasedMarker;
import app.rx.Releaser;
import app.rx.StateChannel;
import app.rx.Task2;
import app.rx.TimeoutCoordinator;

import session.OrderSession;

import app.dispatch6.ScreenConfig;
import app.dispatch6.Theme;

import app.overrides.ConfigOverrides;

import app.experiment.Experiment;
import app.experiment.Variant;

import app.items.Item;
import app.items.ItemLayout;

import app.expiry.ExpiryDate;

import app.payment.PaymentAccountLoader;
import app.payment.PaymentEntry;

import app.errors.ErrorReporter;

import app.listeners.ListenerRegistry;

import app.events.UpdateListener;

import app.conversation.ConversationEntry;

import app.trip.PendingTrip;
import app.trip.TripEntry;

import app.dto.ResultInfo;

import app.cache.CacheEntry;
import app.cache.CacheIndex;

import app.session4.SessionInfo;

import app.state2.AddressIndex;
import app.state2.ContactIndex;
import app.state2.ConversationIndex;
import app.state2.KeyMatcher;
import app.state2.PaymentIndex;
import app.state2.RouteIndex;
import app.state2.SortedStore;
import app.state2.TripCache;
import app.state2.TripIndex;
import app.state2.ValueExtractor;

import app.callbacks.EntryAction;

import app.config2.AbstractConfig;

import util.random.BigIntRandom;
import util.random.Permutations;

import holders.ValueHolder;

import net.valsarex.RouteAttributes;

import wrappers.ObjectWrapper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.text.Strings;

import app.model.Destination;

public final class SwitchRunnable
implements Task2 {

    /**
     * Selects the branch of run. Calling run again on the same instance repeats the same action.
     */
    public final int caseId;
    /**
     * The object the action changes or reads. Its required type depends on caseId.
     */
    public final Object target;
    /**
     * The argument for the action, such as a message, key, entry or Destination. Case 2 expects
     * another SwitchRunnable here and runs it.
     */
    public final Object payload;

    public SwitchRunnable(int caseId, Object target, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(this.caseId) {
            case 0: {
                MessageRouter router = (MessageRouter)this.target;
                OutgoingMessage message = (OutgoingMessage)this.payload;
                router.messageSink.send(message);
                return;
            }
            case 1: {
                TimeoutCoordinator coordinator = (TimeoutCoordinator)this.target;
                AtomicReference reference = (AtomicReference)this.payload;
                coordinator.getClass();
                // Swapping in the shared ReleasedMarker marks the slot as released, so a later run
                // finds the marker and deletes nothing. Only a real earlier Releasable is removed
                // from the subscriptions.
                ReleasedMarker released = ReleasedMarker.INSTANCE;
                Releasable previous = (Releasable)reference.getAndSet(released);
                if (previous != null && previous != released) {
                    coordinator.subscriptions.delete(previous);
                }
                return;
            }
            case 2: {
                PendingTask task = (PendingTask)this.target;
                SwitchRunnable next = (SwitchRunnable)this.payload;
                // The pending task is released before the chained action runs, so the release has
                // already happened even if that action throws.
                Releaser.release(task);
                next.run();
                return;
            }
            case 3: {
                ValueHolder holder = (ValueHolder)this.target;
                ScreenConfig config = (ScreenConfig)this.payload;
                // Only non-null override fields replace the config's values. A null override
                // leaves the current setting as it was.
                ConfigOverrides overrides = (ConfigOverrides)holder.value;
                if (overrides.enabled != null) {
                    config.enabled = overrides.enabled;
                }
                if (overrides.dismissible != null) {
                    config.dismissible = overrides.dismissible;
                }
                if (overrides.showTitle != null) {
                    config.showTitle = overrides.showTitle;
                }
                if (overrides.showProgress != null) {
                    config.showProgress = overrides.showProgress;
                }
                if (overrides.shuffled != null) {
                    config.shuffled = overrides.shuffled;
                }
                if (overrides.skippable != null) {
                    config.skippable = overrides.skippable;
                }
                if (overrides.title != null) {
                    config.title = overrides.title;
                }
                Theme lightTheme = overrides.lightTheme;
                if (lightTheme != null) {
                    config.lightTheme = lightTheme;
                }
                Theme darkTheme = overrides.darkTheme;
                if (darkTheme != null) {
                    config.darkTheme = darkTheme;
                }
                if (overrides.introItems != null) {
                    // Each list is copied into a new ArrayList, so the config does not share list
                    // objects with the overrides.
                    config.introItems = new ArrayList<>(overrides.introItems);
                }
                if (overrides.outroItems != null) {
                    config.outroItems = new ArrayList<>(overrides.outroItems);
                }
                if (overrides.introActions != null) {
                    config.introActions = new ArrayList<>(overrides.introActions);
                }
                if (overrides.outroActions == null) return;
                config.outroActions = new ArrayList<>(overrides.outroActions);
                return;
            }
            case 4: {
                p_2 source = (p_2)this.target;
                RawResponse response = (RawResponse)this.payload;
                ((ResponseMapper)source.c).getClass();
                // The mapped result is split in two. Its first part, a Long, goes to the state
                // channel before its second part, a List, goes to the event channel.
                ExpiryDate result = ResponseMapper.map(response);
                ((StateChannel)source.b).onNext((Long)result.first);
                ((EventChannel)source.a).onNext((List)result.second);
                return;
            }
            case 5: {
                ValueHolder holder = (ValueHolder)this.target;
                ScreenConfig config = (ScreenConfig)this.payload;
                Experiment experiment = (Experiment)holder.value;
                // With no experiment, the config keeps its current items and layout.
                if (experiment == null) return;
                // The selector's index picks the variant whose items, randomness, fraction and
                // layout drive the rest of this case.
                int variantIndex = experiment.selector.nextIndex();
                Variant variant = (Variant)experiment.variants.get(variantIndex);
                Random random = variant.random;
                float keepFraction = variant.keepFraction;
                List items = variant.items;
                int size = items.size();
                ArrayList selected = new ArrayList<>(size);
                BigIntRandom sequence = variant.sequence;
                if (sequence != null) {
                    BigInteger limit = sequence.limit;
                    // Advance the congruential sequence until its state falls within the bound.
                    do {
                        BigInteger count = sequence.count;
                        BigInteger one = BigInteger.ONE;
                        // When the step counter passes limit, the sequence restarts from its
                        // initial seed and count is reset to one.
                        if ((sequence.count = count.add(one)).compareTo(limit) > 0) {
                            sequence.state = sequence.initialSeed;
                            sequence.count = one;
                        }
                    } while ((sequence.state = sequence.state.multiply(BigIntRandom.MULTIPLIER).add(BigIntRandom.INCREMENT).mod(limit)).compareTo(sequence.bound) > 0);
                    // The state reached above becomes the seed. It fixes the item order only on
                    // the factorial path below.
                    long seed = sequence.state.longValue();
                    int[] order;
                    // Lists of more than 20 items ignore the seed and are shuffled with the shared
                    // Permutations.random instead.
                    if (size > 20) {
                        Random sharedRandom = Permutations.random;
                        List indices = IntStream.range(0, size).boxed().collect(Collectors.toList());
                        Collections.shuffle(indices, Permutations.random);
                        order = new int[size];
                        for (int index = 0; index < size; index++) {
                            order[index] = (Integer)indices.get(index);
                        }
                    } else {
                        long[] factorials = Permutations.factorials;
                        if (size < 0 || size > 20) {
                            throw new IndexOutOfBoundsException(Strings.concat(size, "Length of permutations should be in range [0..20], provided wrong length: "));
                        }
                        // Decode the seed as a permutation index in the factorial number system.
                        long rank = seed % factorials[size];
                        int[] remaining = new int[size];
                        for (int index = 0; index < size; index++) {
                            remaining[index] = index;
                        }
                        order = new int[size];
                        // Each step divides rank by (size-1-index)!, assuming factorials[k] holds
                        // k!, and uses the quotient as a position among the still-unused indices.
                        // For example, size 3 and seed 14 give rank 14 % 6 = 2. The first pick is
                        // 2/2 = 1, which takes index 1 and leaves [0, 2]. The next picks, 0 and 0,
                        // take 0 and then 2, giving order [1, 0, 2].
                        for (int index = 0; index < size; index++) {
                            long factorial = factorials[size - 1 - index];
                            int pick = (int)(rank / factorial);
                            rank %= factorial;
                            order[index] = remaining[pick];
                            // Shifting the tail left closes the gap, so the unused indices stay at
                            // the front of remaining in ascending order.
                            System.arraycopy(remaining, pick + 1, remaining, pick, size - pick - 1);
                        }
                    }
                    int length = order.length;
                    // Copies the variant's items into selected in the computed order.
                    for (int index = 0; index < length; index++) {
                        selected.add((Item)items.get(order[index]));
                    }
                } else {
                    // Without a sequence, the items keep their list order.
                    selected.addAll(items);
                }
                // Items are dropped at random. The removal count is a random value below size
                // times keepFraction. For example, 10 items, keepFraction 0.4 and nextFloat 0.6
                // give (int)(0.6 * 4) = 2 removals. A keepFraction of 1 or more removes nothing.
                if (keepFraction < 1.0f) {
                    float scaled = selected.size() * keepFraction;
                    int removeCount = (int)(random.nextFloat() * scaled);
                    for (int index = 0; index < removeCount; index++) {
                        // Each removal draws an index within the current, shrinking list, so no
                        // item is removed twice.
                        selected.remove(random.nextInt(selected.size()));
                    }
                }
                ItemLayout layout = variant.layout;
                // The config gets its own copy of the selection, together with the variant's
                // layout.
                config.items = new ArrayList<>(selected);
                config.layout = layout;
                return;
            }
            case 6: {
                OrderSession controller = (OrderSession)this.target;
                AtomicReference reference = (AtomicReference)this.payload;
                controller.getClass();
                // Unlike case 1, the reference is only read and never cleared, and nothing happens
                // while it is empty.
                Releasable current = (Releasable)reference.get();
                if (current == null) return;
                controller.disposables.delete(current);
                return;
            }
            case 7: {
                PaymentAccountLoader loader = (PaymentAccountLoader)this.target;
                // The empty account-info condition is sent to the error reporter with the gateway
                // IDs in the message. It is not thrown, so run returns normally.
                List gatewayIds = (List)this.payload;
                ((ErrorReporter)loader.errorReporter).report(new IllegalStateException("Add payment account infos is empty for paymentGatewayIds: ".concat(String.valueOf(gatewayIds))));
                return;
            }
            case 8: {
                ListenerRegistry registry = (ListenerRegistry)this.target;
                // Unregisters the listener by removing its key from the registry's HashMap.
                // Removing a listener that is not there does nothing.
                UpdateListener listener = (UpdateListener)this.payload;
                ((HashMap)registry.listeners).remove(listener);
                return;
            }
            case 9: {
                AtomicBoolean cancelled = (AtomicBoolean)this.target;
                CompletionListener listener = (CompletionListener)this.payload;
                // Once the cancelled flag is set, the completion callback is skipped.
                if (cancelled.get()) return;
                listener.onComplete();
                return;
            }
            case 10: {
                LogManager logManager = (LogManager)this.target;
                String key = (String)this.payload;
                // Clears the key from the stored preferences, then from the pending-key
                // collection, then through removePendingKey.
                logManager.preferences.remove(key);
                logManager.pendingKeys.remove(key);
                logManager.removePendingKey(key);
                return;
            }
            case 11: {
                AbstractConfig config = (AbstractConfig)this.target;
                // Replaces the whole extras map rather than merging into it, then sets stale.
                config.extras = (HashMap)this.payload;
                config.stale = true;
                return;
            }
            case 12: {
                TaggedWrapper wrapper = (TaggedWrapper)this.target;
                ApiSnapshot snapshot = (ApiSnapshot)this.payload;
                // The snapshot is stored on the wrapper before it is emitted, so subscribers
                // reacting to the emission can already read it there.
                wrapper.secondary = snapshot;
                ((StateChannel)wrapper.primary).onNext(snapshot);
                return;
            }
            case 13: {
                ConversationIndex index = (ConversationIndex)this.target;
                Destination destination = (Destination)this.payload;
                // Runs an EntryAction built with 1, the index and the destination on every entry
                // of the index.
                index.entries.forEach(new EntryAction(1, index, destination));
                return;
            }
            case 14: {
                ConversationIndex index = (ConversationIndex)this.target;
                // Entries are keyed by the destination in their RouteAttributes target, so a newer
                // entry for the same destination replaces the older one. Cases 19, 20, 22, 24 and
                // 27 index their own entry types the same way.
                AttributeWrapper entry = (ConversationEntry)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 15: {
                TripCache cache = (TripCache)this.target;
                PendingTrip trip = (PendingTrip)this.payload;
                // Pending trips are keyed by destination, so a second pending trip for the same
                // destination replaces the first.
                cache.trips.put(trip.destination, trip);
                return;
            }
            case 16: {
                TripCache cache = (TripCache)this.target;
                ActiveTrip trip = (ActiveTrip)this.payload;
                // Activating a trip moves it from the pending map to tripsByKey and then emits the
                // active trips, so observers see the updated set.
                cache.tripsByKey.put(trip.destination, trip);
                cache.trips.remove(trip.destination);
                cache.changes.onNext(cache.tripsByKey.values());
                return;
            }
            case 17: {
                TripCache cache = (TripCache)this.target;
                Destination destination = (Destination)this.payload;
                // Clears the destination from both maps and emits the remaining active trips, even
                // if nothing was stored for it.
                cache.tripsByKey.remove(destination);
                cache.trips.remove(destination);
                cache.changes.onNext(cache.tripsByKey.values());
                return;
            }
            case 18: {
                ContactIndex index = (ContactIndex)this.target;
                Destination destination = (Destination)this.payload;
                // Drops every entry whose key matches the destination. The second KeyMatcher
                // argument differs per index: 0 here, and 1, 2, 3 and 4 in cases 21, 23, 25 and
                // 26.
                index.entries.entrySet().removeIf(new KeyMatcher(destination, 0));
                return;
            }
            case 19: {
                ContactIndex index = (ContactIndex)this.target;
                AttributeWrapper entry = (ObjectWrapper)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 20: {
                TripIndex index = (TripIndex)this.target;
                AttributeWrapper entry = (TripEntry)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 21: {
                TripIndex index = (TripIndex)this.target;
                Destination destination = (Destination)this.payload;
                index.entries.entrySet().removeIf(new KeyMatcher(destination, 1));
                return;
            }
            case 22: {
                AddressIndex index = (AddressIndex)this.target;
                AttributeWrapper entry = (ResultInfo)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 23: {
                AddressIndex index = (AddressIndex)this.target;
                Destination destination = (Destination)this.payload;
                index.entries.entrySet().removeIf(new KeyMatcher(destination, 2));
                return;
            }
            case 24: {
                PaymentIndex index = (PaymentIndex)this.target;
                AttributeWrapper entry = (PaymentEntry)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 25: {
                PaymentIndex index = (PaymentIndex)this.target;
                Destination destination = (Destination)this.payload;
                index.entries.entrySet().removeIf(new KeyMatcher(destination, 3));
                return;
            }
            case 26: {
                CacheIndex index = (CacheIndex)this.target;
                Destination destination = (Destination)this.payload;
                index.entries.entrySet().removeIf(new KeyMatcher(destination, 4));
                return;
            }
            case 27: {
                CacheIndex index = (CacheIndex)this.target;
                AttributeWrapper entry = (CacheEntry)this.payload;
                index.entries.put((Destination)((RouteAttributes)entry.target).destination, entry);
                return;
            }
            case 28: {
                SortedStore store = (SortedStore)this.target;
                Boolean loading = (Boolean)this.payload;
                // Pushes the loading flag into the store's loading channel.
                store.loading.onNext(loading);
                return;
            }
            default: {
                RouteIndex index = (RouteIndex)this.target;
                // Builds a two-level index. The outer map is keyed by destination, and
                // ValueExtractor(1) creates its inner map the first time a destination appears.
                // The entry is then stored in that inner map under its origin. For example, two
                // entries with the same destination and different origins both stay, while an
                // entry with a repeated origin replaces the earlier one.
                AttributeWrapper entry = (SessionInfo)this.payload;
                ((Map)index.entriesByDestination.computeIfAbsent((Destination)((RouteAttributes)entry.target).destination, new ValueExtractor(1))).put((Destination)((RouteAttributes)entry.target).origin, entry);
                return;
            }
        }
    }
}
