/*
 * Drives one chat screen identified by chatId. On attach it subscribes to the chat's live message
 * subject and loads stored messages, keeping them all in one set along with the highest timestamp
 * seen. refreshMessages pushes a sorted copy to the view and writes the read timestamp and unread
 * flag into the shared ChatState. Compose events keep the pending text, and a send event builds a
 * local message, stores it, posts it through the message router and logs the result. repository is
 * assigned only in initialize, so initialize must have run before onAttach or a send reaches it.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.bus.Event;
import app.analytics.Analytics;
import app.api.MessageRequest;
import app.state2.ChatState;
import app.command.ChatEvent;
import app.completable.ErrorCompletable;
import app.completable.PeekCompletable;
import app.di.AppComponent;
import app.concurrent.Scheduler;
import app.delegate.ErrorAction;
import app.delegate.Schedulers;
import orders.OrderEvents;
import app.dispatch6.OrderStatusConsumer;
import disposables.Disposable;
import app.event.CodeWrapperEvent;
import app.event.MessageComposeEvent;
import app.driver.flow.BaseController;
import app.driver.flow.ErrorLogHandler;
import app.inject.ChatComponent;
import net.jalvovia.HttpRequestMapper;
import payment.model.ChargeSource;
import app.model.Destination;
import app.money.ServerClock;
import app.money.StringTrimmer;
import observers.CallbackObserver;
import app.order3.EnumPairFactory;
import app.payment.screens.PaymentPresenter;
import app.payment.screens.PaymentState;
import app.payment.screens.PaymentStepHandler;
import app.pipeline2.DeferredAction;
import app.screen.PresenterScreen;
import app.reactive.Completable;
import app.reactive.Observable;
import app.reactive.Single;
import app.repository.Repository;
import driver.ResultMapper;
import app.session2.RideStateHolder;
import app.di.MessageRouter;
import app.payment3.Rx;
import strings.DataSource;
import operators.SingleActionHook;
import operators.SingleConsumerHook;
import operators.SingleMap;
import app.state3.SharedState;
import app.inject.CleanupTask;
import app.inject.OrderSubscriber;
import app.rx.Subject;
import app.suppliers.SubjectFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ChatPresenter extends PresenterScreen {
    public Repository repository;
    /**
     * Latest text from the compose field; null until an input event arrives, and reset to null
     * after each non-blank send attempt.
     */
    public String pendingInput;
    public final Destination chatId;
    public final Destination peerId;
    /**
     * Raw set of ChargeSource messages from both storage and the live subject; duplicates collapse
     * only as far as ChargeSource equality treats them as equal.
     */
    public final HashSet messages = new HashSet();
    /**
     * Highest resolveId(1) value among messages seen so far; starts at 0, only grows, and is
     * written as the chat's read timestamp.
     */
    public long latestTimestamp;

    public ChatPresenter(AppComponent appComponent, Destination chatId, Destination peerId) {
        super(appComponent);
        this.pairFactory = new EnumPairFactory(25);
        this.chatId = chatId;
        this.peerId = peerId;
        // Published at construction, so the recipient type is set before the screen is attached.
        this.publish(ChatEvent.SET_RECIPIENT_TYPE, ChatParticipant.CUSTOMER);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // The per-chat subject comes from the current ChatState, and computeIfAbsent creates it on
        // first use, so the subscription works even before any message for this chat exists.
        HashMap messageSubjects = ((ChatState) ((OrderSubscriber) this.repository.subscriber).sink.get()).messageSubjects;
        Subject subject = (Subject) messageSubjects.computeIfAbsent(this.chatId, new SubjectFactory(23));
        // Type 0 callback: each live message is added to messages and triggers a refresh.
        ChatMessageCallback callback = new ChatMessageCallback(this, 0);
        Scheduler scheduler = Schedulers.io;
        ErrorAction onError = Schedulers.onError;
        // getClass() acts as a null check, so a null subject throws NullPointerException before
        // the pipeline is built.
        subject.getClass();
        Observable a = Rx.onObservable(new z60.s_2(subject, callback, scheduler, onError));
        a.getClass();
        CallbackObserver b = new CallbackObserver(scheduler, Schedulers.retry);
        a.subscribe(b);
        // The observer is kept in disposables with the screen's other subscriptions.
        this.disposables.addAll(new Disposable[]{b});

        // Messages already stored for this chat, or an empty set when there are none. Their
        // timestamps are folded into latestTimestamp: after a live message at 7, stored values 5
        // and 9 leave it at 9.
        Collection storedMessages = (Collection) ((ChatState) ((OrderSubscriber) this.repository.subscriber).sink.get()).chatMessages.getOrDefault(this.chatId, Collections.EMPTY_SET);
        this.messages.addAll(storedMessages);
        for (ChargeSource message : (Collection<ChargeSource>) storedMessages) {
            this.latestTimestamp = Math.max(this.latestTimestamp, message.resolveId(1).longValue());
        }
        // A single refresh after loading shows the stored messages even if no live message ever
        // arrives.
        this.refreshMessages();
    }

    /**
     * Called after every change to messages. It publishes a sorted copy of the messages, then
     * marks the chat as read up to latestTimestamp.
     */
    public final void refreshMessages() {
        this.publish(ChatEvent.SHOW_MESSAGES, StringTrimmer.sortedCopy(this.messages, new HttpRequestMapper(2)));
        Repository repository = this.repository;
        long j = this.latestTimestamp;
        ChatState chatState = (ChatState) ((OrderSubscriber) repository.subscriber).sink.get();
        SharedState readTimestamps = chatState.readTimestamps;
        ((Map) readTimestamps.primary).put(this.chatId, j);
        readTimestamps.updateSelection(this.chatId);
        // The unread flag is true only when the chat's latest known timestamp is greater than the
        // read one. For example, latest 12 with read 10 gives true, latest 10 gives false, and a
        // missing latest gives false.
        Long latest = (Long) chatState.latestTimestamps.get(this.chatId);
        ((Subject) chatState.unreadSubjects.computeIfAbsent(this.chatId, new SubjectFactory(21))).onNext(latest != null && latest > j);
    }

    /**
     * Dispatches by MessageComposeEvent ordinal: 0 stores the input, 1 logs a validation error, 2
     * sends, and 3 finishes the flow; other ordinals are ignored.
     */
    @Override
    public final void handleAction(Event event) {
        Object obj;
        CodeWrapperEvent wrapper = (CodeWrapperEvent) event;
        switch (((MessageComposeEvent) wrapper.type).ordinal()) {
            case 0:
                // A null payload clears pendingInput; any other payload is stored through
                // toString.
                Object obj2 = wrapper.payload;
                if (obj2 != null) {
                    obj = obj2.toString();
                } else {
                    obj = null;
                }
                this.pendingInput = (String) obj;
                return;
            case 1:
                Analytics.logEvent("Chat_MessageValidationError");
                return;
            case 2:
                String str = this.pendingInput;
                // Nothing has been typed, so a send does nothing.
                if (str == null) {
                    return;
                }
                // Whitespace-only input is dropped without clearing the field, sending, or
                // resetting pendingInput.
                if (StringTrimmer.hasText(str.trim())) {
                    // The field is cleared before the limit check, so it empties even when the
                    // limit error follows.
                    this.notifyEvent(ChatEvent.CLEAR_INPUT);
                    // This first cap check counts the messages this screen holds and shows the
                    // limit error at 300. The check below counts the stored chat messages instead.
                    if (this.messages.size() < 300) {
                        Repository repository = this.repository;
                        String text = this.pendingInput;
                        OrderSubscriber subscriber = (OrderSubscriber) repository.subscriber;
                        ChatState chatState = (ChatState) subscriber.sink.get();
                        Destination destination = this.chatId;
                        Completable b;
                        // When 300 or more messages are already stored, the send becomes a failing
                        // Completable. That error goes to ErrorLogHandler instead of showing the
                        // limit error.
                        if (((Collection) chatState.chatMessages.getOrDefault(destination, Collections.EMPTY_SET)).size() < 300) {
                            Destination peerId = this.peerId;
                            // The local message is stamped with ServerClock.now() and carries the
                            // chat and peer ids.
                            ChargeSource message = new ChargeSource(Long.valueOf(((ServerClock) repository.clock).now()), text, destination, peerId, 3);
                            ChatState chatState2 = (ChatState) subscriber.sink.get();
                            SharedState internalMessages = chatState2.internalMessages;
                            ((Map) ((Map) internalMessages.primary).computeIfAbsent(destination, new SubjectFactory(20))).put(message.resolveId(2), message);
                            internalMessages.updateSelection(destination);
                            chatState2.handleMessage(message);
                            subscriber.busy = true;
                            OrderEvents source = subscriber.source;
                            source.getClass();
                            MessageRequest request = new MessageRequest();
                            request.chatId = destination;
                            request.peerId = peerId;
                            request.text = text;
                            // Reply pipeline: observe on the main runner, map the result with
                            // ResultMapper, run CleanupTask, then pass through two
                            // OrderStatusConsumer hooks that hold the same message. ignoreElement
                            // then drops the value, so only completion or error remains.
                            Single sent = ((MessageRouter) source.router).messageSink.send(request);
                            Single mapped = Rx.onSingle(new SingleMap(sent.observeOn(app.delegate.TaskRunners.main), new ResultMapper(16), 1));
                            Single cleaned = Rx.onSingle(new SingleActionHook(mapped, new CleanupTask(subscriber, 0), 2));
                            Single stored = Rx.onSingle(new SingleConsumerHook(cleaned, new OrderStatusConsumer(repository, message, 0), 2));
                            b = Rx.onSingle(new SingleConsumerHook(stored, new OrderStatusConsumer(repository, message, 1), 0)).ignoreElement();
                        } else {
                            b = Rx.onCompletable(new ErrorCompletable(new Exception("Chat exceed maximum length. No way to send new message"), 1));
                        }
                        // Type 1 callback receives the Disposable and publishes SHOW_PROGRESS as
                        // true.
                        ChatMessageCallback progressCallback = new ChatMessageCallback(this, 1);
                        Scheduler scheduler = Schedulers.io;
                        ErrorAction onError = Schedulers.onError;
                        Completable peeked = Rx.onCompletable(new PeekCompletable(b, progressCallback, scheduler, onError, onError, onError));
                        Completable b2 = Rx.onCompletable(new FinallyCompletableHolder().create(peeked, new DeferredAction(this, 19)));
                        MessageSentLogger action = new MessageSentLogger(0);
                        ErrorLogHandler consumer = new ErrorLogHandler(this.formatter, 19);
                        b2.getClass();
                        // Subscribed with ErrorLogHandler for failures and MessageSentLogger(0),
                        // which logs Chat_MessageSent.
                        CallbackObserver createSubscriber = new CallbackObserver(0, consumer, action);
                        b2.subscribeWith(createSubscriber);
                        this.disposables.addAll(new Disposable[]{createSubscriber});
                    } else {
                        this.notifyEvent(ChatEvent.SHOW_MAX_MESSAGES_LIMIT_ERROR);
                        Analytics.logEvent("Chat_LimitReached");
                    }
                    // Reached after either branch of the cap check, so repeating a send event with
                    // no new input does nothing.
                    this.pendingInput = null;
                    return;
                }
                return;
            case 3:
                this.finishFlow();
                return;
            default:
                return;
        }
    }

    @Override
    public final BaseController createController() {
        PaymentPresenter paymentPresenter = new PaymentPresenter(this.getScreenContext());
        paymentPresenter.canSubmit = true;
        paymentPresenter.isAttached = true;
        RideStateHolder stateHolder = paymentPresenter.rideState;
        DataSource dataSource = stateHolder.getSettings();
        PaymentState state = (PaymentState) paymentPresenter.binding;
        state.header.setIcon(paymentPresenter.icons.get("ARROW_LEFT"));
        state.header.setTitle(dataSource.getChatTitle());
        state.progress.setShown(false);
        state.actionButton.setOnClick(new PaymentStepHandler(paymentPresenter));
        ((PaymentState) paymentPresenter.binding).submitButton.setLabel(paymentPresenter.canSubmit ? stateHolder.getSettings().getSendLabel() : null);
        state.submitButton.enabled.set(Boolean.TRUE);
        state.footer.setTitle(dataSource.getFooterText());
        return paymentPresenter;
    }

    @Override
    public final void initialize() {
        ChatComponent component = this.services.graph.chatComponent;
        // A new repository is requested from the chat component on every initialize call.
        this.repository = component.createJobScheduler();
        ld_2.a(component.appModule.getContext());
    }
}
