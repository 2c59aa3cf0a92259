/*
 * For a destination, joins its cached driver status and live status updates with the order
 * repository's stream for the same destination. As a condition, it keeps only destinations other
 * than the current profile's. Both roles reach the status cache and the session through the
 * holder.
 */
package app.driver.online;

import java.util.HashMap;
import java.util.Objects;

import app.api.DriverStatus;
import app.mappers.StatusMapper;
import app.dispatch6.KeyMatcher;
import app.payment3.Rx;
import app.payment4.OrderStatusRepository;
import app.payment4.StatusContext;
import app.places.Destination;
import app.profile.ProfileProvider;
import app.reactive.MaybeValue;
import app.reactive.Stream;
import app.reactive.functions.Condition;
import app.reactive.functions.Mapper;
import app.reactive.stream.MappedStream;
import app.reactive.stream.OperatorStream;
import app.reactive.subjects.StreamSubject;
import app.status.StatusCache;

/** @noinspection ALL*/
public final class FilterMapper implements Condition, Mapper {
  public final com.google.firebase.messaging.p_2 holder;

  public FilterMapper(com.google.firebase.messaging.p_2 holder) {
    this.holder = holder;
  }

  @Override
  public Object apply(Object obj) {
    Destination city = (Destination)obj;
    com.google.firebase.messaging.p_2 holder = this.holder;
    StatusCache cache = ((StatusContext)holder.a).cache;
    StreamSubject updates = (StreamSubject)cache.updates;
    KeyMatcher matcher = new KeyMatcher(city, 1);

    Stream matching = Rx.stream(new OperatorStream(updates, matcher, 5));
    StatusMapper statusMapper = new StatusMapper(1);
    Stream statuses = Rx.stream(new MappedStream(matching, statusMapper, 3));

    // The cached status is looked up by the same destination key. The concat below emits it ahead
    // of the live statuses.
    MaybeValue cached = MaybeValue.fromValue((DriverStatus)((HashMap)cache.statusByDestination).get(city));
    Objects.requireNonNull(cached, "other is null");
    Stream cachedStream = Rx.maybe(cached).toStream();
    Objects.requireNonNull(cachedStream, "source1 is null");

    // Stream.combine pairs the cached-then-live statuses with the repository's stream for the
    // city, through a second KeyMatcher for the same city.
    return Stream.combine(Stream.concat(cachedStream, statuses), ((OrderStatusRepository)holder.b).observe(city), new KeyMatcher(city, 7));
  }

  @Override
  public boolean test(Object destination) {
    // equals is called on the argument, so a null destination throws here.
    Destination current = ((ProfileProvider)((StatusContext)this.holder.a).session.profiles).current().destination;
    return !((Destination)destination).equals(current);
  }
}
