/*
 * Displays one social media entry as an icon that opens the entry's link when tapped. The icon is
 * loaded only when the entry has both a link and a non-empty icon URL; otherwise the view is
 * hidden.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.SocialMedia;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

public class SocialMediaItemCell extends SimpleCell<SocialMedia, SocialMediaItemCell.ViewHolder> {

    public SocialMediaItemCell(SocialMedia socialMedia) {
        super(socialMedia);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_social_media_list_item;
    }

    @Override
    protected SocialMediaItemCell.ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new SocialMediaItemCell.ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
        SocialMedia socialMedia = getItem();
        // Both the shown and the hidden branch are needed, because a reused holder may still carry
        // the state of a previous entry.
        if (socialMedia.link != null && !TextUtils.isEmpty(socialMedia.icon)) {
            viewHolder.imageviewSocialMedia.setVisibility(View.VISIBLE);
            PicassoUtils.loadImage(context, socialMedia.icon, viewHolder.imageviewSocialMedia, 0);
        } else {
            viewHolder.imageviewSocialMedia.setVisibility(View.GONE);
        }
        // The listener is set in both cases, but a GONE view receives no taps, so only a shown
        // icon opens a link.
        viewHolder.imageviewSocialMedia.setOnClickListener((v) -> openSocialMediaLink(context, socialMedia, v));
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.imageview_social_media) ImageView imageviewSocialMedia;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Hands the entry's link to Navigator for opening.
     */
    private static void openSocialMediaLink(Context context, SocialMedia socialMedia, View view) {
        Navigator.openUrl(context, socialMedia.link);
    }

}
