package countryviews;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.presentation.view.RegionPickerItemHolder;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import countries.CountryFlags;
import country.PhoneCode;
import express.libya.driver.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import reactive.Scheduler;
import regionpicker.RegionPickerItemType;
import resources.StringsProvider;
import ui.ScreenView;
import usecases.SearchDebouncer;
import viewactions.CountryCodeAction;
import viewactions.CountryCodeActionKind;
import viewstate.CountryCodeState;
import viewstate.PhoneCodesModel;

/**
 * The country code picker's view: the searchable list of phone codes, made with the strings,
 * scheduler, flags and search debouncer of the app graph. Bound to its page (RegionPickerActivity),
 * the list shows the codes that start with the search text's digits; text typed in the search box
 * (SEARCH_TEXT_CHANGED, which the presenter sends back as the search text), a tapped code
 * (PHONE_CODE_SELECTED) and the toolbar's close (CLOSE) go to the presenter on actions.
 */
public final class CountryCodeView implements ScreenView {
    public final StringsProvider strings;
    public final Scheduler scheduler;
    public final CountryFlags flags;
    public final SearchDebouncer searchDebouncer;
    /** The page's actions (CountryCodeAction), for the hosting presenter. */
    public final m70.h_2<Object> actions = new m70.h_2<>();
    private List<PhoneCode> codes = new ArrayList<>();
    private String searchText;
    private final List<PhoneCode> shown = new ArrayList<>();
    private Rows rows;
    private Activity boundPage;

    public CountryCodeView(StringsProvider strings, Scheduler scheduler, CountryFlags flags, SearchDebouncer searchDebouncer) {
        this.strings = strings;
        this.scheduler = scheduler;
        this.flags = flags;
        this.searchDebouncer = searchDebouncer;
    }

    /** A change the presenter sent (its key and value). */
    public void show(Object change) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) change;
        if (entry.getKey() == CountryCodeState.SET_PHONE_CODES) {
            PhoneCodesModel model = (PhoneCodesModel) entry.getValue();
            codes = new ArrayList<>((List<PhoneCode>) model.codes);
            searchText = model.searchQuery;
        } else if (entry.getKey() == CountryCodeState.SET_SEARCH_TEXT) {
            searchText = (String) entry.getValue();
        }
        filter();
    }

    /** The codes that start with the search text's digits (all while it has none). */
    private void filter() {
        String digits = searchText == null ? "" : searchText.replaceAll("\\D", "");
        shown.clear();
        for (PhoneCode code : codes) {
            if (code.code.startsWith(digits)) {
                shown.add(code);
            }
        }
        if (rows != null) {
            rows.notifyDataSetChanged();
        }
    }

    /** Binds the page; a page bound already (started again) stays as it is. */
    public void bind(Activity activity) {
        if (activity == boundPage) {
            return;
        }
        boundPage = activity;
        RegionPickerActivity page = (RegionPickerActivity) activity;
        EditText searchBox = page.findViewById(R.id.region_picker_search_box);
        if (searchText != null) {
            searchBox.setText(searchText);
        }
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                actions.onNext(new CountryCodeAction(CountryCodeActionKind.SEARCH_TEXT_CHANGED, s.toString()));
            }
        });
        RecyclerView list = page.findViewById(R.id.region_picker_list);
        rows = new Rows(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(rows);
        // The toolbar's close runs the page's exit action: the picker closes with no code.
        page.getExitState().action = () -> actions.onNext(new CountryCodeAction(CountryCodeActionKind.CLOSE, null));
    }

    /** The rows of the list, made by the page: a code; tapping it picks it. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RegionPickerActivity page;

        Rows(RegionPickerActivity page) {
            this.page = page;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return page.createViewHolder(RegionPickerItemType.ITEM,
                    layout -> LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhoneCode code = shown.get(position);
            ((RegionPickerItemHolder) holder).getCodeView().setValue(code);
            holder.itemView.setOnClickListener(v -> actions.onNext(new CountryCodeAction(CountryCodeActionKind.PHONE_CODE_SELECTED, code)));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
