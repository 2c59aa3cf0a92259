/*
 * Holds many small callbacks for reactive chains, Play Services tasks and a list binder in one
 * class, with the type code passed at construction choosing which body each method runs. Each
 * instance is meant for one role. Calling a method whose switch has no case for its type runs that
 * method's default branch, so apply with type 1 ends up in the place-response branch. The bodies
 * share no state beyond the type code, except the catalog singleton and its update subject touched
 * by accept.
 */
package app.geocoding;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.l;

import app.binders.AddressState;

import analytics.DevEvents;

import api.ApiErrorResponse;
import api.ApiOptionalResponse;
import app.api.ApiResult;
import api.ApiTextItem;
import api.PlaceResponse;
import api.ProfileSelection;
import app.api.UpdateDrivingHomeResponse;

import app.binding.BoundView;
import app.binding.ItemBinder;

import callbacks.Callback;

import app.format.CardFormatter;

import cards.CardMappers;
import cards.CardNumbers;

import catalog.Catalog;

import catalogentries.CatalogEntry;

import encoding.EventEncoder;

import events.ClientEvent;

import items.ItemData;

import holders.BaseViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import json.JsonCodec;

import app.money.StringTrimmer;
import app.holders.ValueHolder;

import network.NetworkErrors;

import options.SelectedOption;

import app.orders.RequestTimeouts;

import placeresults.PlaceResult;

import app.model.Destination;
import model.Place;

import requests.ApiRequest;

import app.offer.RxMaybe;

import rxcompletable.CompletableEmpty;

import rxfunctions.RxConsumer;
import rxfunctions.RxFunction;
import rxfunctions.RxPredicate;

import rxhooks.RxHooks;

import reactive.EmptyMaybe;

import rxsubjects.RxSubject;

import signup.SignUpSource;
import signup.SignUpStart;
import signup.SignUpState;
import signup.SignUpStep;

import waypointdata.WaypointItem;

import app.driver.ui.EnumSwitchMappings;
import app.driver.ui.WaypointViewHolder;

/* Shared callback implementation; {@code type} selects which body runs. */
public final class GeocodeCallbacks implements RxFunction, RxPredicate, Continuation, Callback, OnCanceledListener, RxConsumer, ItemBinder {
    public final int type;

    public GeocodeCallbacks(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 20:
                {
                    List list = (List) o;
                    Catalog catalog = Catalog.getInstance();
                    // Replaces the catalog's whole entry array with the list contents; an empty
                    // list leaves it with zero entries.
                    catalog.entries = (CatalogEntry[]) list.toArray(new CatalogEntry[0]);
                    RxSubject updates = Catalog.updates;
                    // Emitting while holding the subject's lock makes concurrent callers push
                    // their catalog updates one at a time.
                    synchronized (updates) {
                        updates.onNext(catalog);
                    }
                    return;
                }
            case 23:
                DevEvents.track("DEV_Geo_Geocode_For_Order_Status");
                return;
            default:
                // Any type other than 20 and 23 lands here and expects a Throwable; any other
                // value fails the cast.
                RequestTimeouts.LOG.error("Geocoding error on change order status.", (Throwable) o);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                // Ignores its input and returns the shared empty completable, passed through the
                // hooks.
                return RxHooks.wrapCompletable(CompletableEmpty.INSTANCE);
            case 4:
                {
                    ClientEvent event = (ClientEvent) o;
                    EventEncoder encoder = l.a;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // If encoding throws IOException, the exception is dropped and the bytes
                    // written up to that point are returned.
                    try {
                        encoder.encode(event, stream);
                    } catch (IOException e) {}
                    return stream.toByteArray();
                }
            case 5:
                {
                    String raw = (String) ((Optional) o).orElse(null);
                    CardFormatter formatter = CardNumbers.FORMATTER;
                    // An empty Optional gives a null raw string. After normalizing, spaces are
                    // removed, so a 20-digit number typed in groups of four becomes 20 characters
                    // and is cut to its first 19. A null after normalizing comes back as an empty
                    // Optional.
                    String number = StringTrimmer.normalize(raw);
                    // Drop spaces and keep at most 19 characters
                    if (number != null) {
                        number = number.replaceAll(" ", "");
                        if (number.length() > 19) {
                            number = number.substring(0, 19);
                        }
                    }
                    return Optional.ofNullable(number);
                }
            case 6:
                return ((Optional) o).map(new CardMappers(4));
            case 7:
                {
                    Object value = ((ValueHolder) o).value;
                    SignUpStart start;
                    // A held profile selection starts sign-up from that profile with its
                    // destination; an empty holder starts a public sign-up with no destination.
                    if (value != null) {
                        Destination destination = ((ProfileSelection) value).destination;
                        start = new SignUpStart(SignUpSource.PROFILE_SELECTED, destination);
                    } else {
                        start = new SignUpStart(SignUpSource.PUBLIC_SIGN_UP, null);
                    }
                    return start;
                }
            case 9:
                return RxMaybe.error(new Exception("Error on geocoding on android platform.", (Throwable) o));
            case 11:
                // Assumes the Optional is present; an empty one throws NoSuchElementException.
                return ((Optional) o).get();
            case 12:
                return ((UpdateDrivingHomeResponse) o).success;
            case 13:
                return ((ApiResult) o).data;
            case 14:
                {
                    ItemData item = (ItemData) o;
                    // A null item or an item with null text yields an empty Maybe; a non-null item
                    // must be an ApiTextItem or the cast fails.
                    if (item != null) {
                        String text = ((ApiTextItem) item).text;
                        if (text != null) {
                            return RxMaybe.just(text);
                        }
                    }
                    return RxHooks.wrapMaybe(EmptyMaybe.INSTANCE);
                }
            case 15:
                return Optional.ofNullable(((ApiOptionalResponse) o).value);
            case 17:
                // True means the response carried no error.
                return ((ApiErrorResponse) o).error == null;
            case 18:
                // Serializes the request to JSON with the default codec and encodes it as UTF-8
                // bytes.
                return JsonCodec.DEFAULT.toJson((ApiRequest) o).getBytes(Charset.forName("UTF-8"));
            case 22:
                return new SignUpState(SignUpStep.SELECT_REGION, null);
            case 26:
                return Optional.of(o);
            default:
                {
                    Place place = ((PlaceResponse) o).place;
                    // A response without a place maps to the shared empty result rather than null.
                    return place == null ? PlaceResult.EMPTY : new PlaceResult(place);
                }
        }
    }

    @Override
    public void bind(Object o, BoundView view) {
        WaypointItem item = (WaypointItem) o;
        WaypointViewHolder holder = (WaypointViewHolder) (BaseViewHolder) view;
        EnumSwitchMappings timePresenter = holder.getIndicator();
        timePresenter.getTime().setText(null);
        timePresenter.setVisible(false);
        String primaryText = item.primaryText;
        AddressState primaryAddress = holder.getAddressLine1();
        primaryAddress.setText(primaryText);
        primaryAddress.setVisible(StringTrimmer.isNotEmpty(primaryText));
        String secondaryText = item.secondaryText;
        AddressState secondaryAddress = holder.getAddressLine2();
        secondaryAddress.setText(secondaryText);
        secondaryAddress.setVisible(StringTrimmer.isNotEmpty(secondaryText));
        holder.getImage().setValue(item.value);
    }

    @Override
    public void onCanceled() {}

    @Override
    public boolean test(Object o) {
        switch (type) {
            case 1:
                {
                    OfferState state = (OfferState) o;
                    // Passes when the state matches its own current value.
                    return state.matches(state.current);
                }
            case 10:
                {
                    Optional optional = (Optional) o;
                    // Passes only for a present Optional whose value is a SelectedOption.
                    return optional.isPresent() && optional.get() instanceof SelectedOption;
                }
            case 16:
                return NetworkErrors.isNetworkError((Throwable) o);
            case 19:
                // Types 19 and 21 both pass the Boolean through; a null input throws on unboxing.
                return (Boolean) o;
            case 21:
                return (Boolean) o;
            default:
                // Every type without its own case, including 0, tests whether the input is a
                // TimeoutException.
                return o instanceof TimeoutException;
        }
    }

    @Override
    public Object then(Task task) {
        int result;
        switch (type) {
            case 2:
                result = 403;
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }
}
