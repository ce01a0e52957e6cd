package done.webee.xxnv.presentation.dynamic.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.base.BaseEpoxyHolder;

public abstract class TitleModel extends EpoxyModelWithHolder<TitleModel.ComponentHolder> {
    String title;

    String subtitle;

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);

        // Null or empty text hides the view rather than showing a blank line.
        if (!TextUtils.isEmpty(title)){
            holder.title.setText(title);
        } else {
            // Nothing here makes the view visible again, so a recycled holder hidden once stays
            // hidden even when a later model has a title.
            holder.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            holder.subtitle.setText(subtitle);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

    }

    class ComponentHolder  extends BaseEpoxyHolder {
        @BindView(done.webee.R.id.textview_title) TextView title;
        @BindView(done.webee.R.id.textview_subtitle) TextView subtitle;
    }
}
