/*
 * Binds a DetailModel into the header row of a detail list: a title, an optional category and an
 * optional action button. The redeem code from LocalDataManager is read at layout and bind time
 * and decides the layout, the button styling and whether the button is hidden. A tap on the button
 * passes a one-second debounce and then goes to ModuleNavigationHelper with the model and whatever
 * phone-call listener was last set, possibly null.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.card_list.PageType;
import done.webee.util.ModuleNavigationHelper;
import done.webee.util.StyleUtil;
import done.webee.util.listener.OnPhoneCallListener;

public class DetailHeaderCell extends SimpleCell<DetailModel, DetailHeaderCell.ViewHolder> {

    ViewHolder viewHolder;
    /**
     * Uptime in milliseconds of the last tap that got through the debounce; zero until the first
     * one.
     */
    private long mLastClickTime = 0;
    private OnPhoneCallListener onPhoneCallClickListener;

    public DetailHeaderCell(DetailModel item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        // Client-specific header layout
        if (LocalDataManager.getRedeemCode().equals("572572")) {
            return R.layout.cell_olso_detail_header;
        } else {
            return R.layout.cell_detail_header;
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        DetailModel model = getItem();
        this.viewHolder = holder;

        String title = model.title;
        // An empty or null title leaves the view's current text as it is.
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        }

        String category = model.category;
        if (!TextUtils.isEmpty(category)) {
            holder.categoryTextView.setText(category);
        } else {
            holder.categoryTextView.setVisibility(View.GONE);
        }

        if (model.actionButton != null) {
            // The button is shown only when visible is the string "1"; any other value, or null,
            // leaves its visibility as the layout or an earlier bind set it.
            if (model.actionButton.visible != null && model.actionButton.visible.equals("1")) {
                holder.actionButton.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(model.actionButton.title)) {
                    holder.actionButton.setText(model.actionButton.title);
                }

                if (LocalDataManager.getRedeemCode().equals("572572")) {
                    holder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
                } else {
                    holder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
                }

                // The lambda captures this bind's context and model, so a tap navigates with the
                // item bound here.
                holder.actionButton.setOnClickListener(view -> navigateToModule(context, model, view));
                
                // For one redeem code on hotel pages, the background set above is replaced by the
                // reservation styling.
                if (LocalDataManager.getRedeemCode().equals("433433") && model.type == PageType.HOTEL ) {
                    styleReservationButton(holder.actionButton);
                }
            }

            // For another redeem code, a SPA page whose cmsLifeCoTheraphyID is null keeps the
            // button's space but hides it, even when visible was "1".
            if (LocalDataManager.getRedeemCode().equals("419442") && model.type.equals(PageType.SPA)  && model.cmsLifeCoTheraphyID == null) {
                holder.actionButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void navigateToModule(Context context, DetailModel model, View view) {
        //Prevent double tap
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only accepted taps move the timestamp, so a burst of quick taps cannot keep pushing the
        // window forward.
        mLastClickTime = SystemClock.elapsedRealtime();

        ModuleNavigationHelper.navigate(context, model, onPhoneCallClickListener);
    }

    private void styleReservationButton(Button button) {
        Context context = button.getContext();
        button.setBackground(context.getDrawable(R.drawable.bg_vakko_button));
        button.setTextColor(context.getColor(R.color.black));
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_vakko_reservation), null);

        // Horizontal padding only; top and bottom are set to zero.
        int padding = (int) context.getResources().getDimension(R.dimen.dimen_medium);
        button.setPadding(padding, 0, padding, 0);

        button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        button.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_regular.otf"));
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    public void setOnPhoneCallClickListener(OnPhoneCallListener onPhoneCallClickListener) {
        this.onPhoneCallClickListener = onPhoneCallClickListener;
    }

    public class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_detail_header_title)
        TextView titleTextView;

        @BindView(R.id.textview_detail_header_category)
        TextView categoryTextView;

        @BindView(R.id.button_detail_header_action)
        Button actionButton;

        ViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }
}
