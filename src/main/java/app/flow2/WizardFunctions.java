/*
 * Packs many small functions into one class, with kind choosing the behaviour inside each
 * interface method: apply takes two arguments, e takes three, test is a predicate and apply_2 maps
 * one value. Each switch handles only some kinds and sends every other kind to its default branch,
 * so the same kind can mean different things in different methods. Kind 26 creates instances of
 * kinds 27 and 28 for its own two stages.
 */
package app.flow2;

import app.orders.Order;
import app.orders.OrderEntry;

import app.api.ApiResult;
import app.api.ListResponse;
import app.api.OrderInfo;
import app.api.OrderPayload;
import app.api.OrderStatus;
import app.booking.BookingStatuses;
import app.event.ProfileEvent;
import app.event.ProfileSaveEvent;
import app.money.ListUtils;
import app.reactive.DeferredSource;
import app.route.EnumSwitchMappings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import app.payment3.q_2;

import m60.m;

import p60.g_2;
import p60.h_2;
import p60.i_2;

import z60.d0_2;

public final class WizardFunctions implements i_2, h_2, g_2, p60.c_2 {
    public final int kind;

    public WizardFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (kind) {
            case 8: {
                Collection months = (Collection) obj;
                Collection days = (Collection) obj2;
                int defaultValue = app.card.ExpiryDateDefaults.DEFAULT;
                return new app.card.ExpiryDate(months, days);
            }
            default: {
                // The smaller of two Long values after unboxing, for example 5 and 3 give 3; a
                // null argument throws NullPointerException during unboxing.
                return Math.min(((Long) obj).longValue(), ((Long) obj2).longValue());
            }
        }
    }

    @Override
    public Object e(Object obj, Object obj2, Object obj3) {
        OrderInfo order = (OrderInfo) obj;
        Boolean isReady = (Boolean) obj2;
        Optional packageRef = (Optional) obj3;
        // Returns the order unchanged; the ready flag and the optional package reference are not
        // read.
        return order;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            // Kinds 0, 2, 4, 6 and 11 negate a Boolean; kinds 10, 12, 13, 24 and the default
            // return it unchanged.
            case 0: {
                return !((Boolean) obj).booleanValue();
            }
            case 2: {
                return !((Boolean) obj).booleanValue();
            }
            case 4: {
                return !((Boolean) obj).booleanValue();
            }
            case 6: {
                return !((Boolean) obj).booleanValue();
            }
            case 9: {
                return ((OrderEntry) obj).isActive();
            }
            case 10: {
                return ((Boolean) obj).booleanValue();
            }
            case 11: {
                return !((Boolean) obj).booleanValue();
            }
            case 12: {
                return ((Boolean) obj).booleanValue();
            }
            case 13: {
                return ((Boolean) obj).booleanValue();
            }
            case 20: {
                return ((Order) obj).getStatus() == OrderStatus.ARRIVED;
            }
            case 21: {
                return ((Order) obj).getStatus() == OrderStatus.TRANSFERRING;
            }
            case 23: {
                OrderStatus status = ((Order) obj).getStatus();
                return BookingStatuses.FINISHED_STATES.contains(status);
            }
            case 24: {
                return ((Boolean) obj).booleanValue();
            }
            default: {
                return ((Boolean) obj).booleanValue();
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            // Kinds 1, 3 and 5 ignore the Boolean's value and always emit a completion event for
            // name, phone and email input respectively, with null as the second argument.
            case 1: {
                Boolean it = (Boolean) obj;
                return new ProfileSaveEvent(ProfileEvent.NAME_INPUT_COMPLETED, null);
            }
            case 3: {
                Boolean it = (Boolean) obj;
                return new ProfileSaveEvent(ProfileEvent.PHONE_INPUT_COMPLETED, null);
            }
            case 5: {
                Boolean it = (Boolean) obj;
                return new ProfileSaveEvent(ProfileEvent.EMAIL_INPUT_COMPLETED, null);
            }
            case 14: {
                m60.a_2 result;
                // The selection flag picks the result: false wraps an Exception reading "Channel
                // not selected".
                if (((Boolean) obj).booleanValue()) {
                    result = q_2.b(v60.h_2.a);
                } else {
                    Exception error = new Exception("Channel not selected");
                    result = q_2.b(new v60.f_2(error, 1));
                }
                return result;
            }
            case 15: {
                // Kinds 15 and 19 run the same status checks as test kinds 21 and 20, but return
                // the outcome boxed as an apply_2 result.
                return ((Order) obj).getStatus() == OrderStatus.TRANSFERRING;
            }
            case 16: {
                return (Optional) obj;
            }
            case 17: {
                return ((ApiResult) obj).data;
            }
            case 18: {
                return m.o((Collection) obj);
            }
            case 19: {
                return ((Order) obj).getStatus() == OrderStatus.ARRIVED;
            }
            case 22: {
                return m60.h_2.m(((EnumSwitchMappings) obj).value);
            }
            case 26: {
                m items = m.o((List) obj);
                // Handed to the first stage; as a function it casts an Order's payload to
                // OrderPayload and returns that payload's response.
                WizardFunctions first = new WizardFunctions(27);
                // getClass() throws NullPointerException here if items is null.
                items.getClass();
                m mapped = q_2.e(new d0_2(items, first, 3));
                // Kind 28 has no case of its own, so it runs the default branch, which turns a
                // ListResponse into a wrapped list.
                WizardFunctions second = new WizardFunctions(28);
                mapped.getClass();
                return q_2.d(new DeferredSource(4, mapped, second));
            }
            case 27: {
                return ((OrderPayload) ((Order) obj).payload).response;
            }
            default: {
                ListResponse response = (ListResponse) obj;
                ArrayList list = response.items;
                // A null items list becomes a new empty ArrayList, so ListUtils.wrap never
                // receives null.
                return ListUtils.wrap(list == null ? new ArrayList() : list);
            }
        }
    }
}
