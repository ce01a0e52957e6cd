/*
 * Shows one language entry in a simple recycler view list. Each cell wraps a LanguageModel and
 * inflates the language cell layout. It creates a holder whose text view ButterKnife binds, and on
 * bind it writes the model's name into that view.
 */
package done.webee.ui.supported_language_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class LanguageCell extends SimpleCell<LanguageModel, LanguageCell.ViewHolder> {

    public LanguageCell(LanguageModel data) {
        super(data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_language;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        LanguageModel languageModel = getItem();
        // A null or empty name skips setText and leaves whatever text the holder already shows.
        if (!TextUtils.isEmpty(languageModel.name)) {
            holder.nameTextView.setText(languageModel.name);
        }
    }

    protected static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_language_name) TextView nameTextView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
