/*
 * Combines three functional roles in one class: apply maps a response object to a value or wrapper
 * according to index, accept rejects an empty byte array, and test checks whether a Step has type
 * PAY_GATE. Only apply uses index, and the static setCutoutMode helper writes a window's
 * display-cutout mode. Every role casts its input, so an input of the wrong type throws
 * ClassCastException.
 */
package window;

import android.view.WindowManager;

import app.api.DetailedStep;
import app.api.ListResponse;
import app.api.PlaceDetailsResponse;
import app.api.PrimaryData;
import app.api.PrimaryEntry;
import app.api.SecondaryData;
import app.api.SecondaryEntry;
import app.api.Step;
import app.api.StepType;
import app.order3.OrderDetails;
import app.order3.OrderEstimate;
import app.order3.OrderEvent;
import app.order3.OrderInfo;
import app.order3.OrderLine;
import app.order3.OrderRoute;
import app.order3.OrderState;
import app.order3.OrderStatus;
import app.order3.OrderSummary;
import app.order3.OrderTimeout;
import app.order3.OrderUpdate;
import app.payment3.Sources;

import auxiliary.AuxiliaryResponse;

import containers.Container;

import reactive.EmptyMaybe;

import extras.ExtraMessage;

import functions.Consumer;
import functions.Function;
import functions.Predicate;

import holders.Holder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lists.ListWrapper;

import maps.MapHolder;

import model.PlaceDetails;

import primary.PrimaryResponse;

import reactive.Single;
import reactive.Streams;

import secondary.SecondaryResponse;

import signals.Signal;

import tertiary.TertiaryResponse;

import validation.ValidationException;

import wrappers.ResponseWrapper;

public final class ResultMapper implements Function, Consumer, Predicate {

    /**
     * Selects the mapping for apply; values not listed in its switch, such as 0, 23 or 25, fall to
     * the MapHolder branch.
     */
    public final int index;

    public ResultMapper(int index) {
        this.index = index;
    }

    /**
     * Writes the mode straight into the given layout params; it does not apply them to a window.
     */
    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }

    @Override
    public void accept(Object value) {
        // A null value throws NullPointerException here and a non-byte[] throws
        // ClassCastException; only a zero-length array is turned into a ValidationException.
        if (((byte[]) value).length == 0) {
            throw new ValidationException("Ech is 0-length.");
        }
    }

    @Override
    public Object apply(Object client) {
        switch (index) {
            case 1:
                // Nullable values become Optional.empty() rather than null.
                return Optional.ofNullable(((PrimaryResponse) client).value);
            case 2:
                return Optional.ofNullable(((SecondaryResponse) client).value);
            case 3:
                // Returned as is, so a null value reaches the caller as null.
                return ((OrderDetails) client).value;
            case 4:
                return Optional.ofNullable(((TertiaryResponse) client).value);
            case 5:
                return Optional.ofNullable(((ExtraMessage) client).value);
            case 6:
                return Streams.ofNullable(((OrderStatus) client).value);
            case 7:
                return Optional.ofNullable(((OrderInfo) client).value);
            case 8: {
                Signal signal = (Signal) client;
                // The signal is cast only to check its type; the result is TRUE regardless of its
                // contents.
                return Boolean.TRUE;
            }
            case 9:
                return Optional.ofNullable(((AuxiliaryResponse) client).value);
            case 10:
                return ((OrderSummary) client).value;
            case 11:
                return Streams.ofNullable(((OrderUpdate) client).value);
            case 12: {
                // Minutes to milliseconds.
                Integer minutes = ((OrderTimeout) client).minutes;
                // Multiplying by a long literal makes the product long, so large minute counts do
                // not overflow int: 5 minutes gives 300000 ms, and a null minutes field gives an
                // empty Optional.
                return Optional.ofNullable(minutes != null ? Long.valueOf(minutes.intValue() * 60000L) : null);
            }
            case 13:
                // Unlike the ofNullable cases, Optional.of throws NullPointerException if the
                // estimate value is null; case 14 does the same.
                return Optional.of(((OrderEstimate) client).value);
            case 14:
                return Optional.of(((OrderEstimate) client).value);
            case 15:
                return ((OrderState) client).value;
            case 16:
                return Streams.ofNullable(((OrderLine) client).value);
            case 17:
                return Streams.ofNullable(((OrderEvent) client).value);
            case 18:
                // A null holder throws NullPointerException; only a null value inside it gives an
                // empty Optional.
                return Optional.ofNullable(((OrderRoute) client).holder.value);
            case 19: {
                PlaceDetails details = ((PlaceDetailsResponse) client).placeDetails;
                // A missing place becomes an error Single instead of an empty result, so the
                // subscriber's error path handles it.
                return details != null ? Single.just(details)
                        : Single.error(new RuntimeException("Place details has not been found."));
            }
            case 20: {
                ArrayList items = ((ListResponse) client).items;
                // A null list goes to Sources.justValue with EmptyMaybe.INSTANCE instead of a
                // stream of the items.
                return items != null ? Streams.just(items) : Sources.justValue(EmptyMaybe.INSTANCE);
            }
            case 21:
                return new ResponseWrapper((PrimaryData) client);
            case 22:
                return new ResponseWrapper((SecondaryData) client);
            case 24:
                return new ListWrapper((List) client);
            case 26:
                return (DetailedStep) client;
            case 27:
                // Unwraps Holder.content as a Container and takes its primary entry; case 28 takes
                // the secondary one.
                return Optional.ofNullable((PrimaryEntry) ((Container) ((Holder) client).content).primary);
            case 28:
                return Optional.ofNullable((SecondaryEntry) ((Container) ((Holder) client).content).secondary);
            default:
                return (Map) ((MapHolder) client).map;
        }
    }

    @Override
    public boolean test(Object client) {
        // Reference comparison against the PAY_GATE constant; any other type gives false.
        return ((Step) client).type == StepType.PAY_GATE;
    }
}
