/*
 * Renders the dashboard header as a list cell with a logo, an optional action button, a logo
 * background color and a row of social media icons, all taken from a VakkoHeaderModel. Tapping the
 * button passes its module to the listener set through setOnHeaderActionListener, and taps less
 * than a second apart are ignored. Tapping an icon opens that icon's link. The listener and module
 * are read when the tap happens, not at bind time, so the listener can be set before or after
 * binding.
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
import done.webee.data.model.HeaderButton;
import done.webee.data.model.Module;
import done.webee.data.model.SocialMedia;
import done.webee.util.ConvertUtils;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import java.util.List;

public class VakkoHeaderCell extends SimpleCell<VakkoHeaderModel, VakkoHeaderCell.HeaderViewHolder> {

    /**
     * May stay null, in which case button taps are accepted but do nothing.
     */
    private OnHeaderActionListener onHeaderActionListener;

    public VakkoHeaderCell(VakkoHeaderModel item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_dashboard_vakko_header;
    }

    /**
     * Time of the last accepted button tap on the elapsed-realtime clock. Zero lets the first tap
     * through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder, int position, Context context, Object payloads) {
        String logoUrl = getItem().logo;

        // Without a logo URL nothing is loaded, and the image view keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(logoUrl)) {
            Picasso.get()
                    .load(logoUrl)
                    .fit().centerInside()
                    .into(holder.logoImageView);
        }

        HeaderButton headerButton = getItem().headerButton;
        // Only the exact string "1" shows the button. Any other value, or a missing button or
        // flag, hides it.
        if (headerButton != null && headerButton.isVisible != null) {
            if (headerButton.isVisible.equals("1")) {
                holder.actionButton.setVisibility(View.VISIBLE);

                String title = headerButton.title;

                // With an empty title the button is still shown, but this bind gives it no text
                // and no click listener.
                if (!TextUtils.isEmpty(title)) {
                    holder.actionButton.setText(title);
                    holder.actionButton.setOnClickListener(view -> {
                        // Ignores repeated taps within one second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // Only accepted taps update the stamp. With taps at 5000, 5600 and 6100
                        // ms, the second is dropped and the third passes, being 1100 ms after the
                        // first.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // A null listener or a button without a module makes the tap a no-op,
                        // though it still counts for the one-second guard.
                        if (onHeaderActionListener != null && headerButton.module != null) {
                            Module module = headerButton.module;
                            onHeaderActionListener.onModuleSelected(module);
                        }
                    });
                }

            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getItem().logoBgColor)) {
            // holder.white is the fallback color handed to the parser; an empty or null color
            // leaves the background as it is.
            holder.container.setBackgroundColor(ConvertUtils.parseColorOrDefault(getItem().logoBgColor, holder.white));
        }

        List<SocialMedia> socialMediaList = getItem().socialMediaList;
        // The container is cleared first, so each rebind shows a single set of icons.
        holder.socialMediaContainerLayout.removeAllViews();
        // A null or empty list leaves the row empty after the clear above.
        if (socialMediaList != null) {
            if (socialMediaList.size() > 0) {
                for (final SocialMedia socialMedia : socialMediaList) {
                    ImageView socialMediaimageView;

                    socialMediaimageView = new ImageView(context);
                    // 80x80 with a 16 end margin are raw pixel values, not dp, so the icon's size
                    // on screen depends on screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 80);
                    layoutParams.setMarginEnd(16);
                    socialMediaimageView.setLayoutParams(layoutParams);
                    PicassoUtils.loadImage(context, socialMedia.icon, socialMediaimageView);
                    holder.socialMediaContainerLayout.addView(socialMediaimageView);
                    socialMediaimageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own socialMedia, so every icon opens its
                            // own link.
                            Navigator.openUrl(context, socialMedia.link);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new HeaderViewHolder(cellView);
    }

    public void setOnHeaderActionListener(OnHeaderActionListener onHeaderActionListener) {
        this.onHeaderActionListener = onHeaderActionListener;
    }

    static class HeaderViewHolder extends SimpleViewHolder {

        @BindView(R.id.imageview_dashboard_header_logo)
        ImageView logoImageView;

        @BindView(R.id.button_dashboard_header_action)
        Button actionButton;

        @BindView(R.id.layout_logo_container)
        LinearLayout container;

        @BindView(R.id.layout_dashboard_social_media_list)
        LinearLayout socialMediaContainerLayout;

        @BindColor(R.color.white)
        int white;

        HeaderViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }

    /**
     * Receives the module of the header button when a tap passes the one-second guard.
     */
    public interface OnHeaderActionListener {
        void onModuleSelected(Module module);
    }
}
