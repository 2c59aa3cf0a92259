/*
 * Turns timing state into a wait that ends at the next whole minute of elapsed time. Mode 0
 * flat-maps each incoming stream through a mode-1 copy of itself. Mode 1 builds one timer on the
 * repository's scheduler, or an empty stream when the state has no start time.
 */
package app.driver.online;

import app.api.TimedState;
import app.di.AppComponent;
import app.payment3.Rx;
import app.reactive.Stream;
import app.reactive.TaskScheduler;
import app.reactive.functions.Mapper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.reactive.stream.EmptyStream;
import app.reactive.stream.TimerStream;

public final class DelayCalculator implements Mapper {

  public final AppComponent repo;
  public final TimedState state;

  public DelayCalculator(AppComponent repo, TimedState state, int i) {
    this.mode = i;
    this.repo = repo;
    this.state = state;
  }

  @Override
  public final Object apply(Object obj) {
    Stream result;
    switch (this.mode) {
      case 0:
        Stream singleState = (Stream)obj;
        AppComponent repo = this.repo;
        repo.getClass();
        // The mode-1 copy shares this instance's repository and state. It ignores the element it
        // receives, so only the constructor's state decides the wait.
        result = singleState.flatMap(new DelayCalculator(repo, this.state, 1));
        break;
      default:
        repo = this.repo;
        repo.getClass();

        TimedState state = this.state;
        if (state.startTime != 0L) {
          // Wait until the next full minute since the start.
          long delay = 60000L - repo.elapsedTime(state) % 60000L;
          TimeUnit unit = TimeUnit.MILLISECONDS;
          TaskScheduler scheduler = (TaskScheduler)repo.scheduler;

          Objects.requireNonNull(unit, "unit is null");

          // Example: 125000 ms elapsed gives 125000 % 60000 = 5000, so the timer waits 55000 ms.
          // An exact multiple such as 120000 waits a full 60000 ms rather than zero.
          result = Rx.stream(new TimerStream(Math.max(delay, 0L), scheduler));
        } else {
          result = Rx.stream(EmptyStream.INSTANCE);
        }

    }

    return result;
  }

  public final int mode;
}
