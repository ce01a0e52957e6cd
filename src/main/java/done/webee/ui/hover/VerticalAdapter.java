/*
 * Shows one header row followed by one expandable row per VerticalModel, and each row holds a
 * nested horizontal list of that model's HorizontalModel items. Adapter position 0 is the header
 * built from ImageHeaderModel, so position p above 0 maps to verticalModels index p - 1. The
 * panels of bound rows are added to one shared ExpansionLayoutCollection. Opening a row builds a
 * fresh HorizontalAdapter over a copy of its items. For active models only, item clicks are
 * reported to the registered listener as a pair of vertical and horizontal indices.
 */
package done.webee.ui.hover;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.expansionpanel.ExpansionLayout;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.ui.image_header.ImageHeaderModel;
import done.webee.util.ItemClickSupport;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

/**
 * Hover 竖置列表 Adapter
 *
 * VerticalAdapter 为竖置列表适配器，
 * 其 ViewHolder 中包含各个竖置 item，
 * 每个竖置 item 中又包含另一个横置 RecyclerView
 *
 */

public class VerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount adds one for the header, so an empty list still shows the
     * header.
     */
    private final List<VerticalModel> verticalModels;
    private final ImageHeaderModel imageHeaderModel;
    /**
     * Shared by every bound row's panel; it is configured once in the constructor.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    /**
     * Null until setOnHorizontalItemClickListener is called, and while null, sub-item clicks are
     * dropped.
     */
    private HorizontalItemClickListener onHorizontalItemClickListener;
    private final Context context;

    /**
     * HEADER_VIEW also serves as the header's adapter position in getItemViewType.
     */
    private static final int HEADER_VIEW = 0;
    private static final int HOVER_VIEW = 1;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_vertical_name)
        TextView nameTextView;
        @BindView(R.id.textview_vertical_description)
        TextView descriptionTextView;
        @BindView(R.id.textview_vertical_available_time)
        TextView validTimeTextView;
        @BindView(R.id.recyclerview_vertical_list)
        RecyclerView horizontalListRecyclerView;
        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;
        @BindView(R.id.headerIndicator)
        ImageView headerIndicator;
        ExpansionLayout.Listener expansionListener;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_header_photo)
        ImageView photoImageView;
        @BindView(R.id.textview_header_title)
        TextView titleTextView;
        @BindView(R.id.textview_header_description)
        TextView subTitleTextView;

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * References are stored as given. imageHeaderModel is dereferenced on every header bind, so it
     * must not be null.
     */
    public VerticalAdapter(Context context, ImageHeaderModel imageHeaderModel, List<VerticalModel> verticalModels) {
        this.imageHeaderModel = imageHeaderModel;
        this.verticalModels = verticalModels;
        this.context = context;

        // openOnlyOne(true) asks the collection to keep a single panel open among those added to
        // it.
        expansionsCollection.openOnlyOne(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER_VIEW gets a vertical row.
        if (viewType == HEADER_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header, parent, false);
            return new VerticalAdapter.HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical, parent,false);
            return new VerticalAdapter.ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // An empty title or subtitle leaves that view's text untouched. A null photo skips both
        // the image load and the colour filter.
        if (viewHolder.getItemViewType() == HEADER_VIEW) {
            String title = imageHeaderModel.title;
            if (!TextUtils.isEmpty(title)) {
                ((HeaderViewHolder) viewHolder).titleTextView.setText(title);
            }

            String subTitle = imageHeaderModel.subTitle;
            if (!TextUtils.isEmpty(subTitle)) {
                ((HeaderViewHolder) viewHolder).subTitleTextView.setText(subTitle);
            }

            String photo = imageHeaderModel.photo;
            if (photo != null) {
                PicassoUtils.loadImage(context, photo,
                        ((HeaderViewHolder) viewHolder).photoImageView);
                ((HeaderViewHolder) viewHolder).photoImageView
                        .setColorFilter(StyleUtil.parseFilterColor(context, imageHeaderModel.filterColor));
            }

            // Returning here keeps the header out of the row code, which would otherwise read
            // verticalModels at index -1.
            return;
        }

        // Subtracting one skips the header, e.g. adapter position 3 reads verticalModels.get(2).
        final int positionInVerticalList = viewHolder.getAdapterPosition() - 1;
        // 获取竖版列表信息
        final VerticalModel verticalModel = verticalModels.get(positionInVerticalList);

        String validTime = verticalModel.validTime;
        // Empty values clear the text, so a recycled row does not show stale text.
        if (!TextUtils.isEmpty(validTime)) {
            ((ViewHolder) viewHolder).validTimeTextView.setText(validTime);
        } else {
            ((ViewHolder) viewHolder).validTimeTextView.setText("");
        }

        String name =  verticalModel.name;
        if (!TextUtils.isEmpty(name)) {
            ((ViewHolder) viewHolder).nameTextView.setText(name);
        } else {
            ((ViewHolder) viewHolder).nameTextView.setText("");
        }

        // 设置展开内容
        final String description = verticalModel.description;
        if (!TextUtils.isEmpty(description)) {
            ((ViewHolder) viewHolder).descriptionTextView.setText(Html.fromHtml(description, 0));
        } else {
            ((ViewHolder) viewHolder).descriptionTextView.setText("");
        }

        // Each bind adds this row's panel to the shared collection.
        expansionsCollection.add(((ViewHolder) viewHolder).expansionLayout);

        // A recycled holder still carries the listener created for its previous item. Removing it
        // first stops that old model's listener from reacting to this row.
        if (((ViewHolder) viewHolder).expansionListener != null) {
            ((ViewHolder) viewHolder).expansionLayout.removeListener(((ViewHolder) viewHolder).expansionListener);
        }
        ((ViewHolder) viewHolder).expansionListener = new ExpansionLayout.Listener() {

            // Runs on each open or close of this row's panel and builds a new copy of the model's
            // items and a new HorizontalAdapter every time. In the expanded branch the listener
            // removes itself before collapse(false) and expand(false) and re-adds itself
            // afterwards, so that instant collapse and re-expand do not call this method again.
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                // 设置横版列表
                final List<HorizontalModel> horizontalModelsCopy = new ArrayList<>(verticalModel.horizontalModelList);
                // The adapter works on the copy, so clearing it leaves
                // verticalModel.horizontalModelList unchanged.
                final RecyclerView.Adapter<HorizontalAdapter.ViewHolder> horizontalAdapter = new HorizontalAdapter(horizontalModelsCopy);

                // Inactive rows are dimmed and disabled; active rows are restored to full opacity
                // and enabled.
                if (!verticalModel.isActive) {
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setAlpha(0.4f);
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setEnabled(false);
                } else {
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setAlpha(1f);
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setEnabled(true);
                }

                // On expand, description and valid time are shown only when non-empty; on
                // collapse, both are hidden regardless of content.
                if (expanded) {
                    if (!TextUtils.isEmpty(description)) {
                        ((ViewHolder) viewHolder).descriptionTextView.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(validTime)) {
                        ((ViewHolder) viewHolder).validTimeTextView.setVisibility(View.VISIBLE);
                    }

                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setHasFixedSize(true);
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setLayoutManager(
                            new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    ((ViewHolder) viewHolder).horizontalListRecyclerView.setAdapter(horizontalAdapter);

                    // 仅当 verticalModel 可用时才响应子条目点击
                    if (verticalModel.isActive) {
                        // Active rows dispatch sub-item clicks; inactive rows get a listener that
                        // does nothing.
                        ItemClickSupport.obtain(((ViewHolder) viewHolder).horizontalListRecyclerView)
                                .setOnItemClickListener(
                                        (recyclerView, position, v) ->
                                                dispatchSubItemClick(viewHolder, recyclerView, position, v));
                    } else {
                        ItemClickSupport.obtain(((ViewHolder) viewHolder).horizontalListRecyclerView)
                                .setOnItemClickListener((rv, pos, v) -> { });
                    }

                    ((ViewHolder) viewHolder).expansionLayout.removeListener(this);
                    ((ViewHolder) viewHolder).expansionLayout.collapse(false);
                    ((ViewHolder) viewHolder).expansionLayout.expand(false);
                    ((ViewHolder) viewHolder).expansionLayout.addListener(this);
                } else {
                    ((ViewHolder) viewHolder).descriptionTextView.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).validTimeTextView.setVisibility(View.GONE);

                    horizontalModelsCopy.clear();
                    horizontalAdapter.notifyDataSetChanged();
                }
            }

            // The vertical index is recomputed from the holder's adapter position at click time,
            // minus one for the header. position is the index within the horizontal list.
            private void dispatchSubItemClick(RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView, int position, View v) {
                // With no listener registered, the click is ignored.
                if (onHorizontalItemClickListener != null) {
                    final int positionInVerticalList = viewHolder.getAdapterPosition() - 1;
                    onHorizontalItemClickListener.onSubItemClick(positionInVerticalList, position);
                }
            }
        };
        ((ViewHolder) viewHolder).expansionLayout.addListener(((ViewHolder) viewHolder).expansionListener);
        // 设置展开指示器
        ((ViewHolder) viewHolder).headerIndicator.setImageDrawable(
                StyleUtil.getTintedDrawable(
                        WeBeeApp.getInstance(),
                        R.drawable.ic_expansion_header_indicator_grey_24dp,
                        R.color.palette_3));
    }

    /**
     * 设置点击子条目事件监听器
     */
    public void setOnHorizontalItemClickListener(HorizontalItemClickListener listener) {
        // Can be set or replaced at any time, because dispatchSubItemClick reads the field at
        // click time; passing null stops reporting.
        this.onHorizontalItemClickListener = listener;
    }

    public interface HorizontalItemClickListener {
        /**
         * positionInVerticalList excludes the header, so it indexes verticalModels directly.
         */
        void onSubItemClick(int positionInVerticalList, int positionInHorizontalList);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, e.g. 4 models give 5 rows.
        return verticalModels.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a HOVER_VIEW row.
        return (position == HEADER_VIEW) ? HEADER_VIEW : HOVER_VIEW;
    }
}
