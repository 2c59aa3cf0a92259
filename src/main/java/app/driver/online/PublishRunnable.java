/*
 * On completion, publishes the stored value to the holder's c subject and then true to its d
 * subject, in that order.
 */
package app.driver.online;

import app.reactive.functions.CompletionAction;
import app.reactive.subjects.ValueSubject;

/** @noinspection ALL*/
public final class PublishRunnable implements CompletionAction {

	public final com.google.firebase.messaging.p_2 holder;
	public final boolean value;

	public PublishRunnable(com.google.firebase.messaging.p_2 holder, boolean value) {
		this.holder = holder;
		this.value = value;
	}

	@Override
	public final void run() {
		ValueSubject subject = (ValueSubject) holder.c;

		subject.onNext(this.value);
		subject = (ValueSubject) holder.d;

		subject.onNext(Boolean.TRUE);
	}
}
