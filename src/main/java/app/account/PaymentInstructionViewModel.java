/*
 * Shows a payment instruction and closes once a matching payment status arrives. The instruction
 * text is sent as an event from the constructor; onBind builds a pipeline over the session's
 * payment status stream and takes its first result, which PaymentResultHandler turns into a loaded
 * payment result before finishing. injectDependencies must run first, since onBind reads
 * instructionData assigned there. The only user action handled is exit.
 */
package app.account;

import actions.Action;

import app.driver.flow.BaseController;

import app.di.AppComponent;

import base.BaseViewModel;

import di.SessionComponent;

import layouts.LayoutFactory;

import loaders.ActionLoader;

import app.dto.PrimaryDetails;

import app.screen2.InstructionView;

import base.ScreenContext;

import app.inject.StreamSubscriber;

import subjects.EventStream;

import support.Functions;

import app.dispatch6.PaymentFlow;

import model.PaymentMethod;

import app.payment3.Rx;

import streams.Single;

import app.offer.DispatchAdapter;

import routes.DataHolder;
import app.model.Destination;

import events.InstructionEvent;

import app.reactive.stream.MappedStream;
import operators.MapOperator;

import app.event.ExitEvent;
import app.bus.TypedEvent;

public final class PaymentInstructionViewModel extends BaseViewModel {
    public ActionLoader balanceLoader;
    public final Destination navigator;
    public final PaymentMethod paymentMethod;
    public PrimaryDetails paymentResult;
    public PaymentFlow instructionData;
    public ActionLoader statusLoader;

    public PaymentInstructionViewModel(AppComponent component, String instruction, Destination navigator, PaymentMethod paymentMethod) {
        super(component);
        this.navigator = navigator;
        this.paymentMethod = paymentMethod;
        this.factory=new LayoutFactory( 7);
        // Sent during construction, before onBind or createState run on this instance.
        sendEvent(InstructionEvent.SHOW_INSTRUCTION, instruction);
    }

    @Override // base.BaseViewModel
    public final void onBind() {
        super.onBind();
        // Reaches into the flow's source store for its event stream; the cast requires that source
        // to be a StreamSubscriber.
        EventStream paymentStatus = ((StreamSubscriber) this.instructionData.source).store.stream;
        final int i2 = 5;
        // The first stage gets the kind-0 handler, whose test matches events whose source kind
        // equals this screen's destination.
        Single singleFilter = Rx.wrapObservable(new MapOperator(paymentStatus, new PaymentResultHandler(this, 0), i2));
        Single singleFlatMap = Rx.wrapObservable(new MappedStream(singleFilter, new DispatchAdapter(28), 3));
        Single singleMap = Rx.wrapObservable(new MapOperator(singleFlatMap, new DispatchAdapter(29), i2));
        // The kind-1 handler's test returns true for every request.
        Single singleMap2 = Rx.wrapObservable(new MapOperator(singleMap, new PaymentResultHandler(this, 1), i2));
        // first() limits handling to one emission; the kind-2 handler then loads the result and
        // finishes, and errors go to the shared error consumer.
        this.disposables.addAll(singleMap2.first().subscribe(new PaymentResultHandler(this, 2), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
    }

    @Override // base.BaseViewModel
    public final void injectDependencies() {
        SessionComponent supervisor = this.host.component.session;
        // balanceLoader gets mode 7 and statusLoader mode 6, each built from a separate
        // dataProvider.get() call.
        ActionLoader instructionStatusActionLoader = new ActionLoader((DataHolder) supervisor.dataProvider.get(), 7);
        this.balanceLoader = instructionStatusActionLoader;
        ActionLoader balanceActionLoader = new ActionLoader((DataHolder) supervisor.dataProvider.get(), 6);
        this.statusLoader = balanceActionLoader;
        PaymentFlow paymentTransaction = supervisor.paymentFlow();
        this.instructionData =  paymentTransaction;
    }

    @Override // base.BaseViewModel
    public final BaseController createState() {
        ScreenContext viewState = new ScreenContext(createViewState(), 17);
        InstructionView view = (InstructionView) viewState.view;
        view.instructionText.bind(viewState.labels().instructionLabel());
        view.toolbar.bind(viewState.icons.get("CROSS"));
        view.toolbar.setTitle(viewState.texts.strings().screenTitle());
        return viewState;
    }

    @Override // base.BaseViewModel
    public final void handleAction(Action sig) {
        TypedEvent exitEvent = (TypedEvent) sig;
        ExitEvent action = (ExitEvent) exitEvent.type;
        // Any other ExitEvent is ignored; an action that is not a TypedEvent fails the cast.
        if (action == ExitEvent.EXIT) {
            finish();
        }
    }
}
