/*
 * Lists a contact's social media entries as a horizontal row of icons, loading each icon through
 * PicassoUtils into the holder's ImageView. Tapping an icon opens that entry's link through
 * Navigator. Holders are created from item_follow_us and bound by ButterKnife, and getItemCount
 * follows the list passed in at construction.
 */
package done.webee.ui.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import done.webee.R;
import done.webee.data.model.SocialMedia;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    private final List<SocialMedia> list;
    private final Context context;

    public FollowAdapter(Context context, List<SocialMedia> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        SocialMedia socialMedia = list.get(position);

        if (socialMedia != null) {
            // An icon is shown only when the entry has both a link and a non-empty icon URL;
            // otherwise the ImageView is hidden so no blank tappable slot remains.
            if (socialMedia.link != null && !TextUtils.isEmpty(socialMedia.icon)) {
                PicassoUtils.loadImage(context, socialMedia.icon, viewHolder.socialImageView);
            } else {
                viewHolder.socialImageView.setVisibility(View.GONE);
            }
        }

        // The position captured at bind time selects which entry's link is opened on tap.
        viewHolder.socialImageView.setOnClickListener(v -> openLink(position, v));
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_follow_us, parent, false);
        return new ViewHolder(v);
    }

    private void openLink(int position, View v) {
        Navigator.openUrl(context, list.get(position).link);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_item_follow_us)
        ImageView socialImageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
