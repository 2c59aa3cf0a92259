/*
 * One Comparator class covers eight orderings chosen by kind, and each reads its inputs from a
 * target whose type depends on kind. Kinds 0, 1 and 5 unbox the number returned by a two-argument
 * function. Kind 2 orders records around a filter, kind 3 ranks codec entries, kind 4 chains key
 * extractors and kind 6 orders toggle buttons. The default branch orders entries around a selected
 * key. A target of the wrong type fails with ClassCastException when compare runs.
 */
package app.models;

import android.media.MediaCodec;

import app.api.ItemRecord;
import app.api.ItemState;
import app.camera.DeviceCategory;
import app.comparing.PairComparisonFunction;
import app.encoding.CodecEntry;
import app.fallback.FallbackCodec;
import app.media.MediaCodecTypeMarker;
import app.order3.ChannelSelectPresenter;
import app.ordering.ComparisonFunction;
import app.sorting.ComparatorContext;
import app.sorting.SortableEntry;
import app.sorting.SortableKey;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Several comparators share this class; kind selects which one is applied.
    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Number) ((ComparisonFunction) this.target).invoke(first, second)).intValue();
            case 1:
                return ((Number) ((PairComparisonFunction) this.target).invoke(first, second)).intValue();
            case 2:
                ChannelSelectPresenter channelSelectPresenter = (ChannelSelectPresenter) this.target;
                ItemRecord itemRecord = (ItemRecord) first;
                ItemRecord itemRecord2 = (ItemRecord) second;
                channelSelectPresenter.getClass();
                ItemState itemState = itemRecord.state;
                ItemState itemState2 = channelSelectPresenter.channelFilter;
                // Records in the filter state sort before all others, and two records in the same
                // state fall back to sortKey order. When neither record matches the filter, their
                // ItemState values are compared directly. For example, with filter A, states A and
                // B give -1.
                if (itemState == itemState2 || itemRecord2.state == itemState2) {
                    if (itemState == itemRecord2.state) {
                        return itemRecord.sortKey.compareTo(itemRecord2.sortKey);
                    }
                    if (itemState == itemState2) {
                        return -1;
                    }
                } else {
                    return itemState.compareTo(itemRecord2.state);
                }
                return 1;
            case 3:
                DeviceCategory deviceCategory = (DeviceCategory) this.target;
                CodecEntry codecEntry = (CodecEntry) first;
                CodecEntry codecEntry2 = (CodecEntry) second;
                deviceCategory.getClass();
                Class cls = codecEntry.descriptor.valueType;
                // Ranks are 2 for MediaCodec, 0 for MediaCodecTypeMarker or FallbackCodec and 1
                // for any other value type, and they are subtracted. Ascending order therefore
                // puts marker and fallback entries first and MediaCodec last; MediaCodec against
                // FallbackCodec gives 2 - 0 = 2.
                return (cls == MediaCodec.class ? 2 : cls == MediaCodecTypeMarker.class || cls == FallbackCodec.class ? 0 : 1) - (codecEntry2.descriptor.valueType == MediaCodec.class ? 2 : codecEntry2.descriptor.valueType == MediaCodecTypeMarker.class || codecEntry2.descriptor.valueType == FallbackCodec.class ? 0 : 1);
            case 4:
                // Extractors are tried in array order, each key pair is compared through
                // u70.a_2.a, and the first nonzero result wins. An empty array or all ties yields
                // 0.
                for (Function1 function1 : (Function1[]) this.target) {
                    Comparable comparable = (Comparable) function1.invoke(first);
                    Comparable comparable2 = (Comparable) function1.invoke(second);
                    int compareTo = u70.a_2.a(comparable, comparable2);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return 0;
            case 5:
                return ((Number) ((Function2) this.target).invoke(first, second)).intValue();
            case 6:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton materialButton2 = (MaterialButton) second;
                // Buttons are ordered by B0, then by pressed state, with false before true in
                // both, and finally by child index. compareTo2 is reassigned inside the condition,
                // so when B0 ties the pressed result is what gets returned if it is nonzero.
                int compareTo2 = Boolean.valueOf(materialButton.B0).compareTo(Boolean.valueOf(materialButton2.B0));
                if (compareTo2 == 0 && (compareTo2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    return Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                }
                return compareTo2;
            default:
                ComparatorContext comparatorContext = (ComparatorContext) this.target;
                SortableEntry sortableEntry = (SortableEntry) first;
                SortableEntry sortableEntry2 = (SortableEntry) second;
                comparatorContext.getClass();
                // Equal entries give 0 and the selected key sorts after everything else. Other
                // entries go in descending sortValue order because the Long comparison is negated;
                // sortValues 5 and 9 give -compare(5, 9) = 1, so 9 comes first.
                boolean equals = sortableEntry.equals(sortableEntry2);
                int result = 0;
                if (!equals) {
                    SortableKey sortableKey = (SortableKey) comparatorContext.selected;
                    if (sortableEntry == sortableKey) {
                        result = 1;
                    } else if (sortableEntry2 != sortableKey) {
                        result = -Long.compare(sortableEntry.item.sortValue.longValue(), sortableEntry2.item.sortValue.longValue());
                    } else {
                        result = -1;
                    }
                }
                return result;
        }
    }
}
