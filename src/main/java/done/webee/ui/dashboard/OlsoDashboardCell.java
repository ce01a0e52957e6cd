/*
 * Shows one Dashboard item as a text-only tile. The title is set or cleared, tile and text colors
 * alternate by list position, and the title gets a font from the app's assets at 28 sp.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.Dashboard;

public class OlsoDashboardCell extends SimpleCell<Dashboard, OlsoDashboardCell.DashboardViewHolder> {

    public OlsoDashboardCell(Dashboard dashboard) {
        super(dashboard);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_olso_dashboard;
    }

    @Override
    protected DashboardViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new DashboardViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(DashboardViewHolder holder, int position, final Context context, Object payload) {

        // An empty or null title clears the text, so a reused holder shows no earlier title.
        if (!TextUtils.isEmpty(getItem().title)) {
            holder.titleTextView.setText(getItem().title);
        } else {
            holder.titleTextView.setText("");
        }

        // Even positions get a white tile with olso_blue text and odd positions the reverse, so
        // position 0 is white, 1 is blue and 2 is white.
        if(position % 2 == 0){
            holder.container.setBackgroundColor(context.getColor(R.color.white));
            holder.titleTextView.setTextColor(context.getColor(R.color.olso_blue));
        }else{
            holder.container.setBackgroundColor(context.getColor(R.color.olso_blue));
            holder.titleTextView.setTextColor(context.getColor(R.color.white));
        }

        try{
            // The font is read from assets on every bind. If it cannot be created, the exception
            // is printed and both setTypeface and setTextSize are skipped, so the title keeps its
            // current typeface and size.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dina_chaumont_display_bold.otf");
            holder.titleTextView.setTypeface(typeface);
            holder.titleTextView.setTextSize(28);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static class DashboardViewHolder extends SimpleViewHolder {

        @BindView(R.id.layout_dashboard_item_container)
        FrameLayout container;

        @BindView(R.id.textview_dashboard_title)
        TextView titleTextView;

        DashboardViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }
}
