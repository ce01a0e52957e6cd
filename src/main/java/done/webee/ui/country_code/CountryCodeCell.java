/*
 * A SimpleRecyclerView cell wrapping one CountryCode: it inflates cell_country_code and shows the
 * code's name with its phone code in parentheses. The holder's TextView is bound by ButterKnife.
 * Bound data comes from the cell's own item, not from the position argument.
 */
package done.webee.ui.country_code;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.CountryCode;

public class CountryCodeCell extends SimpleCell<CountryCode, CountryCodeCell.ViewHolder> {

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_country_code;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object o) {
        CountryCode item = getItem();
        // Renders as "name (phoneCode)", for example a name "Aland" and code "+358" become "Aland
        // (+358)".
        viewHolder.countryCodeTextView.setText(String.format("%s (%s)", item.name, item.phoneCode));
    }

    public CountryCodeCell(CountryCode item) {
        super(item);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_country_code)
        TextView countryCodeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
