/*
 * Shows a payment code screen with a 15-minute window. On entry it enables the copy action, tells
 * the view the payment type, subscribes to the first matching payment-status update from the
 * status use case's cache, shows the code only for one payment type and starts the timer. Actions
 * close the screen, copy copyText to the clipboard, or stop the timer, disable the action and run
 * the request held in repository. The timer, status and request subscriptions all go into the
 * screen's disposables. injectDependencies must set paymentStatusUseCase, observeScheduler and
 * clipboardProvider before onEnter or an action uses them.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;

import api.ApiPaymentType;

import callbacks.ScreenActions;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import core.ClipboardHelper;

import di.ScreenGraph;

import disposables.Disposable;

import data.DataRepository;
import app.model.Destination;

import app.rx.functions.Callbacks;

import injection.AppGraph;

import interactors.DestinationInteractor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mappers.StatusMapper;

import app.core.ScreenEvent;

import app.di.AppComponent;

import observableoperators.ObservableFilter;
import observableoperators.ObservableTransform;

import observers.CallbackObserver;

import operators.SingleActionHook;
import operators.SingleTimer;

import payments.PaymentsService;

import paymentviews.PaymentCodeView;

import app.screen.PresenterScreen;

import reactive.Observable;
import reactive.Scheduler;
import reactive.Single;

import repositories.PaymentRepository;

import schedulers.Schedulers;

import subjects.EventSubject;

import hooks.RxHooks;

import ui.ScreenView;

import usecases.PaymentStatusUseCase;

import viewactions.PaymentCodeAction;
import viewactions.PaymentCodeActionKind;

import app.viewstate.PaymentCodeActionType;

public final class PaymentCodePresenter extends PresenterScreen {
	/**
	 * Supplied by the caller and subscribed only by the action with ordinal 2, wrapped so that
	 * ScreenActions kind 23 is attached to it.
	 */
	public final Single repository;
	public final ApiPaymentType paymentType;
	public Destination payload;
	public String copyText;
	public ClipboardHelper clipboardProvider;
	public Scheduler observeScheduler;
	public DestinationInteractor destinationInteractor;
	public DestinationInteractor destinationUpdater;
	public PaymentStatusUseCase paymentStatusUseCase;
	public PaymentsService paymentsService;
	public boolean timerRunning = true;
	public CallbackObserver timerDisposable;

	public PaymentCodePresenter(AppComponent parent, String copyText, Destination payload, Single repository, ApiPaymentType paymentType) {
		super(parent);
		this.copyText = copyText;
		this.payload = payload;
		this.repository = repository;
		this.paymentType = paymentType;
		screenConfig = new ScreenConfig(8);
	}

	@Override
	public final void onEnter() {
		super.onEnter();
		postState(app.viewstate.PaymentCodeAction.ENABLE_ACTION, Boolean.TRUE);
		postState(app.viewstate.PaymentCodeAction.SET_ACTION_TYPE, PaymentCodeActionType.COPY_CODE_TO_CLIPBOARD);
		postState(app.viewstate.PaymentCodeAction.SET_API_PAYMENT_TYPE, paymentType);
		// The chain reads the cache's update stream, maps it through PaymentConsumer kind 1, keeps
		// items that pass StatusMapper 15, and maps them with StatusMapper 16 and then
		// PaymentConsumer kind 2. firstElement ends the chain after one item, which goes to
		// PaymentConsumer kind 3.
		EventSubject updates = ((PaymentRepository) paymentStatusUseCase.repository).cache.updates;
		Observable statuses = RxHooks.onObservableAssembly(new ObservableTransform(updates, new PaymentConsumer(this, 1), 5));
		Observable relevant = RxHooks.onObservableAssembly(new ObservableFilter(statuses, new StatusMapper(15), 3));
		Observable mapped = RxHooks.onObservableAssembly(new ObservableTransform(relevant, new StatusMapper(16), 5));
		disposables.addAll(new Disposable[] {
				RxHooks.onObservableAssembly(new ObservableTransform(mapped, new PaymentConsumer(this, 2), 5))
						.firstElement()
						.subscribe(new PaymentConsumer(this, 3), Callbacks.ON_ERROR, Callbacks.EMPTY_ACTION)});
		// The code text is posted only for the payment type with ordinal 8; for other types the
		// view gets no code, though copying still uses copyText.
		if (paymentType.ordinal() == 8) {
			postState(app.viewstate.PaymentCodeAction.SET_CODE, copyText);
		}
		startTimer();
	}

	public final void startTimer() {
		timerRunning = true;
		// Restarting replaces timerDisposable; the old one is passed on first, and it stays in
		// disposables.
		i0_2.b(timerDisposable);
		TimeUnit unit = TimeUnit.MINUTES;
		Scheduler scheduler = Schedulers.computation;
		Objects.requireNonNull(unit, "unit is null");
		Objects.requireNonNull(scheduler, "scheduler is null");
		// The timer runs on the computation scheduler, and its single tick is observed on the main
		// scheduler from injectDependencies, reaching PaymentConsumer kind 4 after 15 minutes.
		timerDisposable = RxHooks.onSingleAssembly(new SingleTimer(15L, unit, scheduler))
				.observeOn(observeScheduler)
				.subscribe(new PaymentConsumer(this, 4), Callbacks.ON_ERROR);
		disposables.addAll(new Disposable[] {timerDisposable});
		// the view counts down the same 15 minutes, in milliseconds
		postState(app.viewstate.PaymentCodeAction.START_TIMER, 900000L);
	}

	@Override
	public final void onAction(ScreenEvent action) {
		int ordinal = ((PaymentCodeActionKind) ((PaymentCodeAction) action).type).ordinal();
		switch (ordinal) {
			case 0: {
				close();
				return;
			}
			case 1: {
				ClipboardHelper helper = clipboardProvider;
				String text = copyText;
				// Nothing is copied when there is no text or the clipboard service is not a
				// ClipboardManager; the clip gets a null label.
				if (text == null) {
					return;
				}
				Object systemService = helper.context.getSystemService("clipboard");
				ClipboardManager manager;
				if (systemService instanceof ClipboardManager) {
					manager = (ClipboardManager) systemService;
				} else {
					manager = null;
				}
				if (manager != null) {
					manager.setPrimaryClip(ClipData.newPlainText(null, text));
				}
				return;
			}
			case 2: {
				// The timer subscription is handed off and the action disabled before the request
				// starts; the request's result goes to PaymentConsumer kind 0.
				i0_2.b(timerDisposable);
				postState(app.viewstate.PaymentCodeAction.ENABLE_ACTION, Boolean.FALSE);
				ScreenActions requestAction = new ScreenActions(this, 23);
				disposables.addAll(new Disposable[] {
						RxHooks.onSingleAssembly(new SingleActionHook(repository, requestAction, 1))
								.subscribe(new PaymentConsumer(this, 0), Callbacks.ON_ERROR)});
				return;
			}
		}
	}

	@Override
	public final ScreenView createState() {
		return new PaymentCodeView(context(), component.viewSettings());
	}

	@Override
	public final void injectDependencies() {
		ScreenGraph graph = component.screens.graph;
		AppGraph appGraph = graph.appGraph;
		ClipboardHelper helper = (ClipboardHelper) appGraph.clipboardHelperProvider.get();
		ld_2.a(helper);
		clipboardProvider = helper;
		Scheduler scheduler = appGraph.mainScheduler();
		ld_2.a(scheduler);
		observeScheduler = scheduler;
		destinationInteractor = new DestinationInteractor((DataRepository) graph.dataRepositoryProvider.get(), 9);
		destinationUpdater = new DestinationInteractor((DataRepository) graph.dataRepositoryProvider.get(), 3);
		paymentStatusUseCase = graph.paymentStatusUseCase();
	}
}
