/*
 * Wires the title, subtitle and inner list views of a social media section holder to their fields
 * by id; unbind nulls the same three fields.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class SocialMediaListCell$ViewHolder_ViewBinding implements Unbinder {

    private SocialMediaListCell.ViewHolder target;

    public SocialMediaListCell$ViewHolder_ViewBinding(SocialMediaListCell.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing or wrongly typed view throws, and the message
        // carries the quoted field name.
        target.titleSocialMediaListTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_social_media_list, "field 'titleSocialMediaListTextView'", TextView.class);
        target.subTitleSocialMediaListTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_title_social_media_list, "field 'subTitleSocialMediaListTextView'", TextView.class);
        target.recyclerViewSocialMedia = Utils.findRequiredViewAsType(source, R.id.recyclerview_social_media, "field 'recyclerViewSocialMedia'", SimpleRecyclerView.class);
    }

    @Override
    public void unbind() {
        SocialMediaListCell.ViewHolder target = this.target;
        // Guards against clearing twice, since after the first unbind the target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleSocialMediaListTextView = null;
        target.subTitleSocialMediaListTextView = null;
        target.recyclerViewSocialMedia = null;
    }

}
