/*
 * Times waits against the server clock. One callback mode stores the gap between a received server
 * time and the local clock in the shared offset field. Another publishes true to the loading
 * subject when the stream is subscribed. The mapper modes turn each stream element into a timer of
 * offset milliseconds on the delay object's scheduler. The offset is read only when a timer is
 * built, so each timer uses the latest stored gap.
 */
package app.driver.online;

import app.api.ServerTime;
import app.money.ServerClock;
import app.payment3.Rx;
import app.reactive.Stream;
import app.reactive.TaskScheduler;
import app.reactive.disposables.Subscription;
import app.reactive.functions.Callback;
import app.reactive.functions.Mapper;
import app.reactive.subjects.ValueSubject;
import app.time.TimeDelay;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.reactive.stream.TimerStream;

public final class DelayRunner implements Callback, Mapper {
	public final TimeDelay clock;

	public DelayRunner(TimeDelay clock, int i) {
		this.mode = i;
		this.clock = clock;
	}

	@Override
	public void accept(Object u9) {
		switch (this.mode) {
			case 0:
				Subscription disposable = (Subscription) u9;
				TimeDelay timeDelay = this.clock;
				((ValueSubject) timeDelay.loadingSubject).onNext(Boolean.TRUE);
				return;
			default:
				ServerTime deltaTime = (ServerTime) u9;
				TimeDelay lastTimeServer = this.clock;
				long now = ((ServerClock) lastTimeServer.clock).now();
				// Example: a server time of 1000500 against a local 1000000 stores an offset of
				// 500. A server behind the local clock stores a negative offset.
				lastTimeServer.offset = deltaTime.time - now;
				return;
		}

	}

	@Override
	public Object apply(Object obj) {
		switch (this.mode) {
			case 2: {
				Stream queue = (Stream) obj;
				TimeDelay timeDelay = this.clock;
				timeDelay.getClass();
				return queue.flatMap(new DelayRunner(timeDelay, 4));
			}
			case 3: {
				Stream queue = (Stream) obj;
				TimeDelay timeDelay = this.clock;
				timeDelay.getClass();
				return queue.flatMap(new DelayRunner(timeDelay, 5));
			}
			case 4: {
				TimeDelay timeDelay = this.clock;
				long delay = timeDelay.offset;
				TimeUnit unit = TimeUnit.MILLISECONDS;
				TaskScheduler scheduler = (TaskScheduler) timeDelay.scheduler;
				Objects.requireNonNull(unit, "unit is null");
				Objects.requireNonNull(scheduler, "scheduler is null");
				// Math.max clamps a negative offset to 0, so the timer fires at once.
				return Rx.stream(new TimerStream(Math.max(delay, 0L), scheduler));
			}
			default: {
				// Mode 5 and every other unmatched mode come here. The element must be a Throwable
				// or the cast fails, but its value does not change the wait.
				Throwable error = (Throwable) obj;
				TimeDelay timeDelay = this.clock;
				long delay = timeDelay.offset;
				TimeUnit unit = TimeUnit.MILLISECONDS;
				TaskScheduler scheduler = (TaskScheduler) timeDelay.scheduler;
				Objects.requireNonNull(unit, "unit is null");
				Objects.requireNonNull(scheduler, "scheduler is null");
				return Rx.stream(new TimerStream(Math.max(delay, 0L), scheduler));
			}
		}
	}

	public final int mode;
}
