/*
 * Runs a country phone-code picker screen. On entry it hands the view the provider's current list
 * of codes together with the initial search text. Later view actions either forward new search
 * text to the view, record the tapped country and report it to analytics when a sink was given
 * before closing, or just close. The view is built in injectDependencies and createState returns
 * that same instance, so injectDependencies has to run first.
 */
package app.chat;

import app.analytics.Analytics;
import app.analytics.PhoneType;

import analyticsparams.CountryChosenParams;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import country.PhoneCode;

import countries.CountryFlags;

import countryviews.CountryCodeView;

import injection.AppGraph;

import java.util.List;

import app.bus.TypedEvent;
import app.core.ScreenEvent;

import app.di.AppComponent;

import phone.PhoneCodesProvider;

import app.screen.PresenterScreen;

import reactive.Scheduler;

import resources.StringsProvider;

import ui.ScreenView;

import usecases.SearchDebouncer;

import viewactions.CountryCodeAction;
import viewactions.CountryCodeActionKind;

import viewstate.CountryCodeState;
import viewstate.PhoneCodesModel;

public final class CountryCodePresenter extends PresenterScreen {
	public CountryCodeView countryState;
	public final PhoneType analyticsSink;
	public final String source;
	public final String searchQuery;
	/**
	 * Stays null when the screen is closed without a choice; only the select action sets it, and
	 * it does so before close.
	 */
	public PhoneCode selectedCountry;

	public CountryCodePresenter(AppComponent basePresenter, String searchQuery, PhoneType analyticsSink, String source) {
		super(basePresenter);
		this.searchQuery = searchQuery;
		this.analyticsSink = analyticsSink;
		this.source = source;
		this.screenConfig = new ScreenConfig(10);
	}

	@Override
	public final void onEnter() {
		super.onEnter();
		final PhoneCodesProvider phoneCodes = component.phoneCodes();

		// Takes one snapshot of the store's codes at entry; searchQuery goes along as the starting
		// filter text.
		final PhoneCodesModel newEvent = new PhoneCodesModel(
			(List) phoneCodes.store.codes.getValue(), searchQuery);

		this.postState(CountryCodeState.SET_PHONE_CODES, newEvent);
	}

	@Override
	public final void onAction(final ScreenEvent action) {
		TypedEvent wrapper = (CountryCodeAction) action;
		Enum kind = wrapper.type;
		Object payload = wrapper.payload;
		// Ordinal 0 is search text, 1 a chosen country and 2 a dismiss; any other ordinal matches
		// no case and does nothing.
		switch (((CountryCodeActionKind) kind).ordinal()) {
			case 0: {
				postState(CountryCodeState.SET_SEARCH_TEXT, payload);
				return;
			}

			case 1: {
				final PhoneCode country = selectedCountry = (PhoneCode) payload;

				final PhoneType sink = analyticsSink;
				// Analytics fire only when the screen was opened with a sink; the country is
				// recorded and the screen closed either way.
				if (sink != null) {
					final String code = country.code;
					String analyticEvent = "Phone_CountryCodeChoose";
					Analytics.track(analyticEvent, new CountryChosenParams(code, sink, source, 3));
				}

				close();
				return;
			}

			case 2: {
				close();
				return;
			}
		}
	}

	@Override
	public final ScreenView createState() {
		return countryState;
	}

	@Override
	public final void injectDependencies() {
		final AppGraph appGraph = component.screens.graph.appGraph;
		StringsProvider strings = appGraph.strings();
		ld_2.a(strings);
		Scheduler scheduler = appGraph.mainScheduler();
		ld_2.a(scheduler);
		CountryFlags countryFlags = appGraph.countryFlags();
		ld_2.a(countryFlags);
		// The debouncer gets its own scheduler from the graph; the view receives both it and the
		// scheduler above.
		final Scheduler searchScheduler = appGraph.mainScheduler();
		ld_2.a(searchScheduler);
		final SearchDebouncer searchDebouncer = new SearchDebouncer(searchScheduler);
		countryState = new CountryCodeView(strings, scheduler, countryFlags, searchDebouncer);
	}
}
