/*
 * Lets the user pick a country dialing code and hands the choice back through EventBus. onCreate
 * applies theme colors, loads the codes, sorts them by name and wraps each in a clickable cell.
 * The cells list is the master copy. After every search edit the view is emptied and refilled from
 * cells with only the matching entries. Selecting a cell posts a sticky CountryCodeSelect event
 * and finishes the activity.
 */
package done.webee.ui.country_code;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CountryCode;
import done.webee.event.CountryCodeSelect;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.CountryCodeUtils;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryCodeActivity extends JesusActivity {

    /**
     * Keeps every cell, filtered or not, so search can rebuild the visible list from it.
     */
    private final List<CountryCodeCell> cells = new ArrayList<>();

    @BindView(R.id.recyclerview_country_code)
    SimpleRecyclerView countryCodeRecyclerView;

    @BindView(R.id.textview_title_select_country)
    TextView titleSelectCountryTextView;

    @BindView(R.id.edittext_search_country)
    MaterialEditText searchCountryEditText;

    private void showCountries(List<CountryCode> countryCodes) {
        // With a null or empty list no cells are added and the search listener is never attached.
        if (countryCodes != null && !countryCodes.isEmpty()) {
            for (CountryCode countryCode : sortCountries(countryCodes)) {
                CountryCodeCell countryCodeCell = new CountryCodeCell(countryCode);
                cells.add(countryCodeCell);
                countryCodeCell.setOnCellClickListener(item -> onCountrySelected(item));
            }

            countryCodeRecyclerView.addCells(cells);
            setupSearch();
        }

    }

    private void filterCountries(String query) {
        for (int i = 0; i < cells.size(); i++) {
            // Matches a case-insensitive name prefix, or a phone code read from its second
            // character on; a code such as "+351" matches the query "35", and an empty query
            // matches every entry.
            if (cells.get(i).getItem().name.toLowerCase().startsWith(query.toLowerCase()) || cells.get(i).getItem().phoneCode.startsWith(query, 1)) {
                countryCodeRecyclerView.addCell(cells.get(i));
            }
        }
    }

    private void onCountrySelected(CountryCode countryCode) {
        // Sticky posting keeps the event for a subscriber that registers only after this activity
        // has finished.
        EventBus.getDefault().postSticky(new CountryCodeSelect(countryCode));
        finish();
    }

    private void applyThemeColors() {
        titleSelectCountryTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        searchCountryEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        searchCountryEditText.setCompoundDrawablesWithIntrinsicBounds(StyleUtil.getTintedDrawable(this, R.drawable.ic_search_main_color, LocalDataManager.getGenericColorSecondary()), null, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyThemeColors();
        showCountries(loadCountryCodes());
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }


    private List<CountryCode> loadCountryCodes() {
        return CountryCodeUtils.loadCountryCodes(this);
    }

    private void setupSearch() {
        searchCountryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the whole view first, so the cells re-added by filterCountries
                // are exactly the current matches.
                countryCodeRecyclerView.removeAllCells();
                filterCountries(s.toString());

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_code;
    }

    private List<CountryCode> sortCountries(List<CountryCode> countries) {
        // Sorts the passed list in place and returns that same list.
        Collections.sort(countries, new AlphabeticalComparator());
        return countries;
    }

    class AlphabeticalComparator implements Comparator<CountryCode> {

        @Override
        public int compare(CountryCode country1, CountryCode country2) {
            // Plain String.compareTo is case-sensitive, so names starting with an uppercase letter
            // sort before lowercase ones, and a null name throws.
            return country1.name.compareTo(country2.name);
        }
    }

}
