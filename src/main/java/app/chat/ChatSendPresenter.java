/*
 * Runs a chat message screen that keeps send disabled until the input has text, then sends the
 * stored text with the configured chat settings. inject must run before the screen is used, since
 * it builds the loader read by the send step and the model returned by controller. Input events
 * update the url field and the ALLOW_SEND state. The send event shows progress and subscribes to a
 * mapped send result, keeping that subscription in subscriptions.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.ChatConfig;
import app.api.SendRequest;
import app.core.Dependencies;
import app.core.ScreenEvent;
import app.di.MessageRouter;
import app.dispatch9.MultiTypeHandler;
import app.driver.flow.BaseController;
import app.event.EnumObjectEvent10;
import app.event.FeedbackEvent;
import app.inject.PaymentRepository;
import app.misc.MultiHandler;
import app.money.StringTrimmer;
import app.payment3.Rx;
import app.pipeline2.DeferredAction;
import app.presenter.RxPresenter;
import app.rx.AsyncResult;
import disposables.Subscription;
import app.rx.functions.Callbacks;
import app.rx.ops.ChainedResult;
import operators.SingleMap;
import app.screen.ScreenHost;
import app.session.ScreenPresenter;
import app.state.ChatSendField;
import app.strings.MessageConfirmation;
import app.views.chat.ChatSendView;
import app.views.input.InputField;
import driver.ResultMapper;
import factories.AppComponent;

public final class ChatSendPresenter extends RxPresenter {

  /**
   * Set in inject; the send case reads its repository target, so sending before inject throws
   * NullPointerException.
   */
  public MultiHandler loader;
  public ScreenPresenter model;
  /**
   * Holds the latest input text from the change event, not an address; the send case sends
   * whatever it last held.
   */
  public String url;
  /**
   * Set only when the screen closes through event 3, not on the plain close of event 0.
   */
  public boolean done;
  public final ChatConfig config;

  public ChatSendPresenter(ScreenHost u, ChatConfig config) {
    super(u);
    this.config = config;
    // Kind 0 makes ChatSendChange, matching the ChatSendField keys this presenter passes to
    // setState.
    this.stateFactory = new ArgBiFunction(0);
  }

  @Override
  public final void onStart() {
    super.onStart();
    setState(ChatSendField.ALLOW_SEND, Boolean.FALSE);
  }

  @Override
  public final void onEvent(ScreenEvent event) {
    EnumObjectEvent10 p = (EnumObjectEvent10) event;
    // Cases follow the FeedbackEvent constant order, so reordering that enum changes which action
    // runs.
    switch (((FeedbackEvent) p.type).ordinal()) {
      case 0: close(); break;
      case 1: // Set flag for whether we accept or reject input.
        url = (String) p.payload;
        // The flag follows StringTrimmer.hasText of the new text and is recomputed on every
        // change, so clearing the input disables send again.
        Boolean allow = StringTrimmer.hasText(url);
        setState(ChatSendField.ALLOW_SEND, allow);
        break;
      case 2: {
        setState(ChatSendField.SHOW_PROGRESS, Boolean.TRUE);
        MultiHandler tmp = loader;
        String text = url;
        MessageRouter router = (MessageRouter) ((PaymentRepository) tmp.target).services.messaging;
        SendRequest secInf = new SendRequest();
        secInf.config = config;
        secInf.message = text;
        AsyncResult send = router.messageSink.send(secInf);
        ResultMapper mapper = new ResultMapper(17);
        AsyncResult mapped = Rx.wrap(new SingleMap(send, mapper, 1));
        MultiTypeHandler handler = new MultiTypeHandler(this, 20);
        Subscription[] started = {
            Rx.wrap(new ChainedResult(mapped, handler, 2)).subscribe(new DeferredAction(this, 20), Callbacks.ON_ERROR)
        };
        // Adding the subscription to the presenter's set keeps it tied to the presenter rather
        // than dropped when this method returns.
        subscriptions.addAll(started);
        break;
      }
      case 3:
        done = true;
        close();
        break;
      default: break;
    }
  }

  @Override
  public final BaseController controller() {
    return this.model;
  }

  @Override
  public final void inject() {
    AppComponent component = host.scope.component;
    PaymentRepository repository = (PaymentRepository) component.paymentRepository.get();
    this.loader = new MultiHandler(repository, 7);
    Dependencies injectableDependencies = component.appModule.dependencies();
    ld_2.a(injectableDependencies);
    ScreenPresenter model = new ScreenPresenter(injectableDependencies, 14);

    MessageConfirmation strings = model.session.strings();
    ChatSendView view = (ChatSendView) model.presenter;

    view.navButton.set(model.icons.icon("ARROW_LEFT"));
    view.navButton.setLabel(strings.backLabel());
    view.title.set(strings.chatTitle());
    InputField input = view.input;
    input.setHint(strings.messageHint());
    view.sendButton.set(strings.sendLabel());
    // Posting TRUE asks the input to take focus once its hint and the button labels are set.
    input.focusRequest.post(Boolean.TRUE);

    this.model = model;
  }

}
