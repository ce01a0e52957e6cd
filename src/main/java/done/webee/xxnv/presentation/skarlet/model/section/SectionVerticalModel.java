package done.webee.xxnv.presentation.skarlet.model.section;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;

/**
 * Abstract Epoxy model for a section header; the generated subclass supplies the layout and
 * setters.
 */
public abstract class SectionVerticalModel extends EpoxyModelWithHolder<SectionVerticalModel.SectionHolder> {
    String title;
    String subTitle;

    // Fills the holder's title and subtitle views; the subtitle is hidden when empty.
    @Override
    public void bind(SectionHolder holder) {
        super.bind(holder);

        // An empty title leaves the view unchanged, so a recycled holder may still show the
        // previous text.
        if (!TextUtils.isEmpty(title)) {
            holder.title.setTextColor(LocalDataManager.getGenericColorSecondary());
            holder.title.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            holder.subTitle.setText(subTitle);
            holder.subTitle.setVisibility(View.VISIBLE);
        } else {
            // Hidden here and made visible again above when a later model supplies a subtitle.
            holder.subTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    class SectionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_section_title)
        TextView title;

        @BindView(R.id.textview_section_subTitle)
        TextView subTitle;
    }

}
