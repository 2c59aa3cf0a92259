/*
 * Drives the chat-style payment screen. createBinder wires the activity's views into a
 * PaymentState, and createStateStream turns input text, focus and button taps into
 * MessageComposeEvent values. handleAction applies incoming ChatEvent actions to that state.
 * PaymentStepHandler instances created here write back into canSubmit, isAttached and the input's
 * hint and error. Order matters: createStateStream reads the binder that createBinder produced,
 * and it also creates cardSubject, which handleAction's reset branch pushes into.
 */
package app.payment.screens;

import app.actions.Action;
import app.core.Dependencies;

import app.chat.ChatAction;
import app.command.ChatEvent;
import app.chat.ChatParticipant;

import app.consumers.SwitchBiFunction;

import app.driver.flow.EnumActionMapper;
import app.driver.flow.SwitchSupplier;

import app.event.MessageComposeEvent;

import app.holder.MultiHolder;

import app.mapping.SwitchFunction;

import app.presenter.base.ScreenPresenter;

import lists.ListView;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import app.payment3.q_2;

import m60.m;

import m70.h_2;

import ui.BaseBinder;
import ui.SimpleScreen;
import ui.ViewModelSubjects;

import ui.label.TextLabel;

import listitems.ItemKey;

import z60.d0_2;
import z60.s_2;

public final class PaymentPresenter extends ScreenPresenter {
    /**
     * Written by PaymentStepHandler's two-argument apply. It is true only when
     * StringTrimmer.hasText accepts the text and the paired Boolean is false.
     */
    public boolean canSubmit;
    /**
     * Stays null until createStateStream assigns it. A type-4 action then pushes Optional.empty()
     * into it.
     */
    public h_2 cardSubject;
    /**
     * PaymentStepHandler.accept sets this to false. PaymentStepHandler.test passes a value only
     * while this is true.
     */
    public boolean isAttached;

    public PaymentPresenter(Dependencies host) {
        super(host);
    }

    @Override
    public final m createStateStream() {
        // The binder is the PaymentState built by createBinder, so createBinder must have run
        // before this method.
        PaymentState mainPresenter = (PaymentState) this.binder;
        // The field gives its text as a String; the steps below take it as an Optional.
        m textChanges = m.from(mainPresenter.mainScreen.textChanges.rx().map(text -> Optional.ofNullable(text)));
        // Each stage gets its own PaymentStepHandler bound to this presenter, so whichever
        // callback a stage invokes updates this presenter's fields and views.
        m nonEmptyMessage = q_2.e(new d0_2(textChanges, new PaymentStepHandler(this), 3));
        m validateMessage = q_2.e(new z60.c_2(nonEmptyMessage, new PaymentStepHandler(this), 5));
        m validateMessage2 = q_2.e(new s_2(validateMessage, new PaymentStepHandler(this), r60.f_2.d, r60.f_2.c));
        m validationResult = q_2.e(new d0_2(validateMessage2, new SwitchFunction(5), 3));
        // cardSubject is created inside this expression. Until createStateStream runs, the field
        // is null. The merged card and text values are combined with the input's focus changes
        // through the handler.
        m sendEvent = m.c(m.s((this.cardSubject = new h_2()).w(Optional.empty()),
                              textChanges.w(Optional.empty())
                          ),
                          mainPresenter.mainScreen.focusChanges,
                          new PaymentStepHandler(this)
        );
        // Collects every subscription below under SwitchBiFunction(19); build() returns the
        // combined event stream.
        MultiHolder eventProcessor = new MultiHolder(this, new SwitchBiFunction(19));
        // Taps on the toolbar's left icon become EXIT events.
        eventProcessor.subscribeOnScheduler(mainPresenter.exitButton, MessageComposeEvent.EXIT);

        // Maps each combined value from sendEvent to a NEW_MESSAGE_CHANGED event.
        EnumActionMapper messageChangedMapper = new EnumActionMapper(eventProcessor, MessageComposeEvent.NEW_MESSAGE_CHANGED, 2);
        eventProcessor.addSubscription(q_2.e(new d0_2(sendEvent, messageChangedMapper, 3)));

        // ProjectionFunction(4) returns null for any input, so validation results are mapped to
        // null before becoming MESSAGE_VALIDATION_ERROR events.
        eventProcessor.subscribeWithMapping(validationResult, MessageComposeEvent.MESSAGE_VALIDATION_ERROR,
                                            new ProjectionFunction(4)
        );
        // payerSelector is built from ProjectionFunction(1), which reads ChatActivity.sendButton,
        // so taps on it become SEND_NEW_MESSAGE events.
        eventProcessor.subscribeOnScheduler(mainPresenter.payerSelector, MessageComposeEvent.SEND_NEW_MESSAGE);
        return eventProcessor.build();
    }

    @Override
    public final BaseBinder createBinder() {
        PaymentState mainPresenter = new PaymentState(this);
        // Kind 0 reads ChatActivity.messageInput, which becomes the text field whose changes drive
        // createStateStream.
        mainPresenter.mainScreen = mainPresenter.createMappedProperty(
                new ProjectionFunction(0));
        mainPresenter.payerSelector = new SimpleScreen(mainPresenter, new ProjectionFunction(1));
        // Kind 2 reads ChatActivity.messageList.
        mainPresenter.recipientSelector = new ViewModelSubjects(mainPresenter,
                new ProjectionFunction(2));
        // The list's rows (the messages) are filled by PaymentStepHandler.bind.
        mainPresenter.recipientSelector.setBinder((item, row) -> new PaymentStepHandler(this).bind(item, (listitems.ItemViewHolder) row));
        return mainPresenter;
    }

    @Override
    public final void handleAction(Action action) {
        // str stays null for a participant whose ordinal is neither 0 nor 1, so the title is then
        // cleared.
        String str = null;
        Action chatAction = (ChatAction) action;
        Enum type = chatAction.type;
        Object obj = chatAction.payload;
        int ordinal = ((ChatEvent) type).ordinal();
        BaseBinder screen = this.binder;

        // Ordinal 0 sets the title, and ordinal 1 replaces the list. Ordinal 3 schedules a notice,
        // and ordinal 4 resets the input. Ordinal 2 and all others return without doing anything.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 3) {
                    ((PaymentState) screen).timer.schedule(new SwitchSupplier(this, 11), false, 3000L);
                    return;
                } else if (ordinal == 4) {
                    // Clears the card side of sendEvent, then empties the input text and its
                    // error.
                    this.cardSubject.onNext(Optional.empty());
                    PaymentState state = (PaymentState) screen;
                    state.mainScreen.setValue(null);
                    state.mainScreen.setError(null);
                    return;
                } else {
                    return;
                }
            }
            // Copies the payload into a new list so that sorting never changes the caller's
            // collection. Every element must be a WalletItem, or LongExtractor's cast fails during
            // the sort.
            List items = new LinkedList<>((Collection) obj);
            // Kind 0 sorts by negated timestamp, newest first. For example, items at 1000 and 3000
            // end up ordered 3000, then 1000.
            items.sort(Comparator.comparingLong(new LongExtractor(0)));
            PaymentState state = (PaymentState) screen;
            state.recipientSelector.setItems(items);
            if (!items.isEmpty()) {
                ViewModelSubjects recipientList = state.recipientSelector;
                // scroll to the first item, or keep the request until a list view is attached
                ItemKey firstItem = recipientList.pendingScroll = new ItemKey(0, 0);
                ListView listView = (ListView) recipientList.view;
                if (listView != null) {
                    listView.scrollTo(firstItem);
                    recipientList.pendingScroll = null;
                }
            }
            return;
        }

        TextLabel hintMessageForm = ((PaymentState) screen).title;
        // ChatParticipant ordinal 0 takes the chat title, and ordinal 1 takes the alternate title
        // from the session settings.
        switch (((ChatParticipant) obj).ordinal()) {
            case 0:
                str = session.getSettings().getChatTitle();
                break;
            case 1:
                str = session.getSettings().getAlternateChatTitle();
                break;
        }

        hintMessageForm.setText(str);
    }
}
