/*
 * Reads a result from one of several presenters, and the constructor's kind picks which one. Kinds
 * 0, 1, 2, 3 and 6 wrap a possibly null field with Optional.ofNullable, so null gives
 * Optional.empty(). Kinds 4 and 5 return their field unwrapped, and any other kind filters a List.
 * The two static helpers do not take part in apply_2.
 */
package screens;

import app.dispatch2.FilterPredicate;

import android.graphics.BlendMode;
import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import p60.h_2;

import app.chat.ChatSendPresenter;
import app.chat.CountryCodePresenter;
import app.chat.ProfileMergePresenter;
import app.chat.SmsCodeOnLoginController;
import app.chat.VerificationCodePresenter;

import details.DestinationDetailsPresenter;
import picker.DestinationPickerPresenter;

public final class OptionalFieldExtractor implements h_2 {
    public final int kind;

    public OptionalFieldExtractor(int i) {
        kind = i;
    }

    /**
     * An unchecked cast; any other type throws ClassCastException.
     */
    public static DynamicRangeProfiles toDynamicRangeProfiles(Object o) {
        return (DynamicRangeProfiles) o;
    }

    public static BlendMode defaultBlendMode() {
        return BlendMode.SRC_OVER;
    }

    @Override
    public Object apply_2(Object o) {
        switch (kind) {
            case 0:
                return Optional.ofNullable(((CountryCodePresenter) o).selectedCountry);
            case 1:
                return Optional.ofNullable(((SmsCodeOnLoginController) o).verificationStep);
            case 2:
                return Optional.ofNullable(((DestinationDetailsPresenter) o).result);
            case 3:
                return Optional.ofNullable(((ProfileMergePresenter) o).lastUpdateStatus);
            case 4:
                // Returned as the field itself, not wrapped in an Optional like the other
                // presenter kinds.
                return ((VerificationCodePresenter) o).codeVerified;
            case 5:
                return ((ChatSendPresenter) o).done;
            case 6:
                return Optional.ofNullable(((DestinationPickerPresenter) o).result);
            default:
                // Collects the elements that pass FilterPredicate(22) into a new list; the input
                // must be a List, and the stream leaves it unchanged.
                return (List) ((List) o)
                        .stream()
                        .filter(new FilterPredicate(22))
                        .collect(Collectors.toList());
        }
    }
}
