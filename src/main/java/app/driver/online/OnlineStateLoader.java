package app.driver.online;

import java.util.Optional;

import app.payment3.Rx;
import app.payment4.OnlineStateSource;
import app.payment4.SwitchFunction;
import app.query.QueryOptions;
import app.reactive.Stream;
import app.reactive.stream.MappedStream;
import app.reactive.subjects.StreamSubject;

public final class OnlineStateLoader {

  public final OnlineStateSource service;

  public OnlineStateLoader(OnlineStateSource service) {
    this.service = service;
  }

  public Stream load() {
    com.google.firebase.messaging.p_2 channels = this.service.channels;

    StreamSubject updates = (StreamSubject) channels.c;
    Optional query = Optional.ofNullable((QueryOptions) channels.d);
    // The current query is emitted first, wrapped in Optional so a missing one goes out as empty,
    // followed by later updates; distinct filters out repeated values.
    Stream stream = updates.startWith(query).distinct();

    SwitchFunction switchFunction = new SwitchFunction(5);

    return Rx.stream(new MappedStream(stream, switchFunction, 3));
  }

  /** The same states as load(), as an observable for the screens that subscribe to them. */
  public m60.m observe() {
    return m60.m.from(load());
  }

  /** The amount screen's name for observe(). */
  public m60.m loadState() {
    return observe();
  }
}
