/*
 * One class serves as many small callbacks, and the kind given to the constructor picks the
 * behaviour. apply_2 maps values, and the two test methods answer predicates over booleans,
 * payment results, location pairs, ranges and string lists. bind fills a holder from session info,
 * get checks whether a bitmap decode needs a workaround, and onFailure logs. A kind with no case
 * of its own falls to each switch's default branch, so one kind can mean different things in
 * different methods.
 */
package app.offer;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.view.contentcapture.ContentCaptureSession;

import app.presentation.view.AboutFeatureItemHolder;

import api.PaymentResult;
import model.PaymentStatus;
import api.ResultWrapper;

import app.binding.BoundView;
import app.binding.ItemBinder;

import com.google.android.gms.tasks.OnFailureListener;

import data.DataEvent;

import app.expiry.ExpiryDate;

import dns.DnsResponse;

import filters.ListCondition;
import query.filter.StringMatcher;
import filters.ValueCondition;

import geo.LocationMath;
import geo.OfferPair;

import binding.ItemHolder;

import app.image.ImageData;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Objects;

import model.Location;
import model.LocationLabel;

import app.orders.Order;

import se.w_2;

import session.SessionInfo;

import app.rx.SharedInstance;

import app.binders.AddressState;
import app.binders.IconBinder;

public final class DispatchAdapter implements p60.d_2, p60.h_2, w_2, OnFailureListener, ListCondition, ValueCondition, ItemBinder, g9.g_2, p60.i_2 {
    /**
     * Selects the branch in apply_2 and in both test methods; the other methods ignore it.
     */
    public final int kind;

    public DispatchAdapter(int i) {
        this.kind = i;
    }

    /**
     * Plain cast with no check; an object of another type throws ClassCastException.
     */
    public static ImageDecoder.Source toImageSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    /**
     * Null text gives null, and a null zone id falls back to the device default. The text must be
     * an ISO local date-time without an offset, or LocalDateTime.parse throws; ZoneId.of throws on
     * an unknown id.
     */
    public static ZonedDateTime parseZonedDateTime(String str, String str2) {
        if (str == null) {
            return null;
        }
        ZoneId zoneId = str2 != null ? ZoneId.of(str2) : ZoneId.systemDefault();
        return LocalDateTime.parse(str).atZone(zoneId);
    }

    /**
     * Rejects every value, whatever the kind.
     */
    @Override
    public boolean a(Object obj) {
        return false;
    }

    @Override
    public Object apply_2(Object obj) {
        // Kind 1 wraps the order's details with m60.h_2.m. Kind 5 ignores the event and returns
        // the shared instance, and kind 23 returns the DNS answers. Every other kind unwraps a
        // ResultWrapper's value.
        switch (this.kind) {
            case 1:
                return m60.h_2.m(((Order) obj).getDetails());
            case 5:
                DataEvent dataEvent = (DataEvent) obj;
                return SharedInstance.INSTANCE;
            case 23:
                return ((DnsResponse) obj).answers;
            default:
                return ((ResultWrapper) obj).value;
        }
    }

    /**
     * The target must be an AboutFeatureItemHolder. Icon, subtitle and text are copied from the
     * session info onto it.
     */
    @Override
    public void bind(Object obj, BoundView target) {
        SessionInfo sessionInfo = (SessionInfo) obj;
        AboutFeatureItemHolder holder = (AboutFeatureItemHolder) (ItemHolder) target;
        IconBinder iconBinder = holder.icon;
        ImageData iconRef = sessionInfo.icon;
        iconBinder.setIcon(iconRef);
        AddressState subtitle = holder.subtitle;
        String str = sessionInfo.subtitle;
        subtitle.setText(str);
        AddressState text = holder.text;
        String str2 = sessionInfo.text;
        text.setText(str2);
    }

    /**
     * Only on API level 34 does it copy a 1x1 ALPHA_8 bitmap to the HARDWARE config; a null copy
     * means the workaround is needed. Both bitmaps are recycled, and the result is logged at
     * verbose level. Every other level returns false.
     */
    @Override
    public Object get() {
        boolean needsWorkaround = false;
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            createBitmap.recycle();
            needsWorkaround = copy == null;
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (copy != null) {
                copy.recycle();
            }
        }
        return Boolean.valueOf(needsWorkaround);
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 27 negates a Boolean. Every other kind passes a payment result unless its status is
        // PROCESSING or PROCESSING_3DS.
        switch (this.kind) {
            case 27:
                return !((Boolean) obj).booleanValue();
            default:
                PaymentStatus paymentStatus = ((PaymentResult) obj).status;
                return (paymentStatus == PaymentStatus.PROCESSING_3DS || paymentStatus == PaymentStatus.PROCESSING) ? false : true;
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        switch (this.kind) {
            // Two pairs match when their first locations are the same and their labels have the
            // same coordinates and equal place ids. Two null place ids count as equal.
            case 0:
                OfferPair offerPair = (OfferPair) obj;
                OfferPair offerPair2 = (OfferPair) obj2;
                return LocationMath.isSameLocation((Location) offerPair.first, (Location) offerPair2.first, false) && LocationMath.isSameLatLng(((LocationLabel) offerPair.second).latLng, ((LocationLabel) offerPair2.second).latLng) && Objects.equals(((LocationLabel) offerPair.second).placeId, ((LocationLabel) offerPair2.second).placeId);
            case 16:
                // Inclusive range check: the value passes when it lies from first to second, both
                // ends included. A null value fails.
                ExpiryDate range = (ExpiryDate) obj;
                Comparable comparable = (Comparable) obj2;
                if (comparable != null && comparable.compareTo((Comparable) range.first) >= 0 && comparable.compareTo((Comparable) range.second) <= 0) {
                    return true;
                }
                return false;
            case 17:
                // Kinds 17, 21 and default need a non-null string that some element matches, using
                // StringMatcher mode 0, 2 or 1. Kind 18 passes on null or when no element matches
                // in mode 1. Kind 19 passes on null or when the list lacks the string, and kind 20
                // needs a non-null string the list contains.
                List list = (List) obj;
                String str = (String) obj2;
                return str != null && list.stream().anyMatch(new StringMatcher(str, 0));
            case 18:
                List list2 = (List) obj;
                String str2 = (String) obj2;
                return str2 == null || list2.stream().noneMatch(new StringMatcher(str2, 1));
            case 19:
                List list3 = (List) obj;
                String str3 = (String) obj2;
                return str3 == null || !list3.contains(str3);
            case 20:
                List list4 = (List) obj;
                String str4 = (String) obj2;
                return str4 != null && list4.contains(str4);
            case 21:
                List list5 = (List) obj;
                String str5 = (String) obj2;
                return str5 != null && list5.stream().anyMatch(new StringMatcher(str5, 2));
            default:
                List list6 = (List) obj;
                String str6 = (String) obj2;
                return str6 != null && list6.stream().anyMatch(new StringMatcher(str6, 1));
        }
    }
}
