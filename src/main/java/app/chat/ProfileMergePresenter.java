/*
 * Finishes a verification-code flow by updating, or merging into, a user profile. submitCode
 * checks the code with the profile API, and ResultConsumer decides from the answer whether to ask
 * for a password or call submitProfile straight away. View actions then store the password and
 * confirmation code and call submitProfile, which sends an update request, or a merge request once
 * passwordEntered is set. Both requests raise the timer flag while in flight, with a FlagRunnable
 * attached to lower it. ResultConsumer turns each outcome into a finish result or a request for
 * merge confirmation.
 */
package app.chat;

import adapters.ApiBinding;

import api.ProfileCheckRequest;
import api.ProfileMergeRequest;
import api.ProfileUpdateRequest;
import api.ProfileUpdateStatus;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import remoteconfig.RemoteConfig;

import delivery.DeliveryTarget;
import app.verification.VerificationResult;

import di.ScreenGraph;

import domain.ContactChannel;

import endpoints.ProfileEndpoint;
import endpoints.SessionEndpoint;

import factories.WrapperFactory;

import injection.AppGraph;

import app.bus.TypedEvent;
import app.core.ScreenEvent;

import app.di.AppComponent;

import network.ApiClient;

import observers.CallbackObserver;

import operators.SingleActionHook;
import operators.SingleConsumerHook;

import app.sdk.core.DelegatingAdapter;

import reactive.Single;

import hooks.RxHooks;

import animation.EnterAnimation;

import ui.ErrorConsumer;

import app.event.TermsEvent;
import app.event.PasswordMergeEvent;

import viewstate.ProfileEvent;
import viewstate.ProfileEventType;

import wrappers.EndpointWrapper;
import verification.DeliveryInfo;

public final class ProfileMergePresenter extends VerificationCodeController {
	public DelegatingAdapter profileUseCase;
	public RemoteConfig configProvider;
	public boolean hasExistingProfile;
	public String confirmationCode;
	public String password;
	public CallbackObserver submitDisposable;
	public CallbackObserver mergeDisposable;
	{
		// mergeAllowed below reads the config while the screen is built, before injectDependencies
		// runs, so it is taken from the component here.
		configProvider = component.screens.graph.appGraph.remoteConfig();
	}
	/**
	 * Instance initializers run in text order, so the block above must stay before this field; the
	 * value is fixed here, and the later reassignment of configProvider in injectDependencies does
	 * not change it.
	 */
	public final boolean mergeAllowed = this.configProvider.accountSettings().mergeEnabled;
	public ProfileUpdateStatus lastUpdateStatus;
	/**
	 * Set by the action with ordinal 8; it switches submitProfile from an update request to a
	 * merge request.
	 */
	public boolean passwordEntered;
	/** Where the screen's analytics events go. */
	public app.analytics.Analytics analyticsLogger;
	/** Makes the session requests of the screen (the session endpoint, wrapped). */
	public WrapperFactory sessionFactory;
	/** The clock the wait for a new code is counted against. */
	public app.money.ServerClock resendTimer;
	/** Takes the errors of the screen's update and merge requests: it logs them. */
	public errors.ErrorHandler errorHandler = error -> logger.logError("Profile request failed", error);

	public ProfileMergePresenter(DeliveryInfo deliveryInfo, VerificationResult resendSignal, String clockProvider, EnterAnimation schedulerProvider, AppComponent basePresenter) {
		super(deliveryInfo, resendSignal, clockProvider, schedulerProvider, basePresenter);
	}

	@Override
	public final void submitCode(String code) {
		i0_2.b(submitDisposable);
		final DelegatingAdapter profileUseCase = this.profileUseCase;
		final DeliveryInfo deliveryInfo = this.deliveryInfo;
		ContactChannel channel = deliveryInfo.channel;
		String address = deliveryInfo.address;
		// The endpoint is unwrapped from the adapter built in injectDependencies; these casts hold
		// only while profileUseCase wraps an ApiBinding around a ProfileEndpoint.
		ProfileEndpoint endpoint = (ProfileEndpoint) ((ApiBinding) profileUseCase.delegate).endpoint;
		ProfileCheckRequest checkRequest = new ProfileCheckRequest();
		checkRequest.channel = channel;
		checkRequest.address = address;
		checkRequest.code = code;
		Single verifyPhoneRequest = endpoint.client.api.checkProfile(checkRequest);

		// The flag is raised before subscribing, and FlagRunnable kind 0 is hooked onto the
		// request to lower it; the result goes to ResultConsumer kind 0 and an error to kind 1.
		setTimerActive(true);
		FlagRunnable timerActivity = new FlagRunnable(this, 0);
		this.submitDisposable = RxHooks.onSingleAssembly(new SingleActionHook(verifyPhoneRequest, timerActivity, 0))
				.subscribe(new ResultConsumer(this, 0), new ResultConsumer(this, 1));
	}

	public final void submitProfile() {
		i0_2.b(mergeDisposable);
		final DeliveryInfo deliveryInfo = this.deliveryInfo;
		Single t;
		if (passwordEntered) {
			ProfileEndpoint endpoint = (ProfileEndpoint) ((ApiBinding) profileUseCase.delegate).endpoint;
			ProfileUpdateRequest update = new ProfileUpdateRequest(deliveryInfo.address, deliveryInfo.channel);
			update.code = enteredCode;
			update.password = password;
			// The merge request carries the same address, channel, code and password as an update,
			// plus the confirmation code from the action with ordinal 7, which is still null if
			// that action has not come.
			ProfileMergeRequest merge = new ProfileMergeRequest();
			merge.address = update.address;
			merge.channel = update.channel;
			merge.code = update.code;
			merge.password = update.password;
			merge.confirmationCode = confirmationCode;
			t = endpoint.client.api.mergeProfile(merge);
		} else {
			ProfileEndpoint endpoint = (ProfileEndpoint) ((ApiBinding) profileUseCase.delegate).endpoint;
			ProfileUpdateRequest update = new ProfileUpdateRequest(deliveryInfo.address, deliveryInfo.channel);
			update.code = enteredCode;
			update.password = password;
			t = endpoint.client.api.updateProfile(update);
		}
		setTimerActive(true);
		FlagRunnable timerStart = new FlagRunnable(this, 1);
		Single withTimer = RxHooks.onSingleAssembly(new SingleActionHook(t, timerStart, 0));
		// Errors pass through the logging consumer before ResultConsumer kind 3 sees them; a
		// success goes to kind 2.
		ErrorConsumer logErrors = new ErrorConsumer(errorHandler, 18);
		mergeDisposable = RxHooks.onSingleAssembly(new SingleConsumerHook(withTimer, logErrors, 0))
				.subscribe(new ResultConsumer(this, 2), new ResultConsumer(this, 3));
	}

	@Override
	public final void onAction(ScreenEvent action) {
		TypedEvent wrapper = (TermsEvent) action;
		Object payload = wrapper.payload;
		switch (((PasswordMergeEvent) wrapper.type).ordinal()) {
			// Ordinal 8 marks that a password was entered; when the check found an existing
			// profile the view is asked for the merge password, otherwise the request goes out at
			// once.
			case 8: {
				passwordEntered = true;
				if (hasExistingProfile) {
					postEvent(
							new ProfileEvent(
									ProfileEventType.REQUEST_MERGE_PASSWORD, null));
				} else {
					submitProfile();
				}
				break;
			}
			case 7: {
				confirmationCode = (String) payload;
				submitProfile();
				break;
			}
			// Ordinal 6 stores the password; an existing profile first needs the merge confirmed,
			// and the view is asked for that with the delivery details.
			case 6: {
				password = (String) payload;
				if (hasExistingProfile) {
					postEvent(
							new ProfileEvent(
									ProfileEventType.REQUEST_CONFIRM_MERGE, deliveryInfo));
				} else {
					submitProfile();
				}
				break;
			}
			// Every other ordinal is left to VerificationCodeController.
			default: {
				super.onAction(action);
			}
		}
	}

	@Override
	public final void injectDependencies() {
		ScreenGraph graph = component.screens.graph;
		AppGraph appGraph = graph.appGraph;
		this.analyticsLogger = appGraph.analyticsLogger();
		ApiClient sessionClient = (ApiClient) graph.appGraph.apiClientProvider.get();
		SessionEndpoint sessionEndpoint = new SessionEndpoint(sessionClient);
		EndpointWrapper endpointWrapper = new EndpointWrapper(sessionEndpoint, 8);
		this.sessionFactory = new WrapperFactory(endpointWrapper, 17);
		this.resendTimer = graph.resendTimer();
		ApiClient profileClient = (ApiClient) appGraph.apiClientProvider.get();
		ld_2.a(profileClient);
		final ProfileEndpoint params = new ProfileEndpoint(profileClient);
		this.profileUseCase = new DelegatingAdapter(new ApiBinding(params, 7));
		this.configProvider = appGraph.remoteConfig();
	}
}
