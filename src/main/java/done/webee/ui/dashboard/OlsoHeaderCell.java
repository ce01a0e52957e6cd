/*
 * Shows a HeaderModel as the Olso-styled header row: a Picasso-loaded logo, an optional action
 * button and a logo background color. The button appears only when the HeaderButton's isVisible
 * equals "1". A click passes through onActionButtonClick, which drops clicks under a second apart
 * and forwards the button's module to the registered OnHeaderActionListener. The listener and the
 * last click time belong to the cell instance and are shared by every bind of it.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.HeaderButton;
import done.webee.util.ConvertUtils;
import done.webee.util.StyleUtil;

public class OlsoHeaderCell extends SimpleCell<HeaderModel, OlsoHeaderCell.HeaderViewHolder>{
    private OnHeaderActionListener onHeaderActionListener;
    /**
     * This is the elapsedRealtime in milliseconds of the last accepted click. Starting at zero
     * lets the first click pass once the device has been up for over a second.
     */
    private long mLastClickTime = 0;

    public OlsoHeaderCell(HeaderModel headerModel) {
        super(headerModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_olso_dashboard_header;
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new HeaderViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder, int position, Context context, Object payload) {

        String logoSrc = getItem().logo;
        // An empty logo source sends no request to Picasso and leaves the image view unchanged.
        if (!TextUtils.isEmpty(logoSrc)) {
            // fit resizes to the measured view, and centerInside keeps the whole logo visible
            // without cropping.
            Picasso.get().load(logoSrc)
                    .fit()
                    .centerInside()
                    .into(holder.logoImageView);
        }
        done.webee.data.model.HeaderButton headerButton = getItem().headerButton;

        // A null button or null isVisible hides the button; other values than "1" hide it as
        // well.
        if (headerButton != null && headerButton.isVisible != null) {
            if (headerButton.isVisible.equals("1")) {
                holder.actionButton.setVisibility(View.VISIBLE);
                String title = headerButton.title;
                // The background uses LocalDataManager's generic primary button color, and the
                // lambda captures this headerButton for the click.
                if (!TextUtils.isEmpty(title)) {
                    holder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
                    holder.actionButton.setText(title);
                    holder.actionButton.setOnClickListener(view -> onActionButtonClick(headerButton, view));
                }
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getItem().logoBgColor)) {
            // holder.white is handed to ConvertUtils.parseColorOrDefault as the fallback for
            // logoBgColor.
            holder.container.setBackgroundColor(ConvertUtils.parseColorOrDefault(getItem().logoBgColor, holder.white));
        }
    }

    static class HeaderViewHolder extends SimpleViewHolder {

        @BindColor(R.color.white)
        int white;

        @BindView(R.id.layout_logo_container)
        LinearLayout container;

        @BindView(R.id.imageview_dashboard_header_logo)
        ImageView logoImageView;

        @BindView(R.id.button_dashboard_header_action)
        Button actionButton;

        HeaderViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }

    private void onActionButtonClick(HeaderButton headerButton, View view) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The listener is looked up at click time, so setting it after binding still works. A null
        // module leaves only the updated click time.
        if(onHeaderActionListener != null && headerButton.module != null) {
            onHeaderActionListener.onModuleSelected(headerButton.module);
        }
    }

    public interface OnHeaderActionListener {
        void onModuleSelected(done.webee.data.model.Module module);
    }

    public void setOnHeaderActionListener(OnHeaderActionListener listener) {
        this.onHeaderActionListener = listener;
    }
}
