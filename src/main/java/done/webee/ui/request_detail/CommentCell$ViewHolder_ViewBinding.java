/*
 * Connects a comment cell's view holder fields to the views in the cell layout and reads the
 * palette_4 color once during construction. unbind clears the view references and the target
 * again.
 */
package done.webee.ui.request_detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CommentCell$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind call returns early.
     */
    private CommentCell.ViewHolder target;

    public CommentCell$ViewHolder_ViewBinding(CommentCell.ViewHolder target, View source) {
        this.target = target;

        target.containerComment = Utils.findRequiredViewAsType(source, R.id.container_comment, "field 'containerComment'", LinearLayout.class);
        target.authorNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_comment_author_name, "field 'authorNameTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_comment_time, "field 'timeTextView'", TextView.class);
        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.textview_comment_body, "field 'bodyTextView'", TextView.class);
        target.imageAttachment = Utils.findRequiredViewAsType(source, R.id.imageview_comment_image, "field 'imageAttachment'", ImageView.class);
        target.fileAttachment = Utils.findRequiredViewAsType(source, R.id.textview_attachment_file_link, "field 'fileAttachment'", TextView.class);

        // The color is read through the source view's context, so that context's resources decide
        // its value.
        Context context = source.getContext();
        target.palette4 = ContextCompat.getColor(context, R.color.palette_4);
    }

    @Override
    public void unbind() {
        // Copied to a local and the field cleared before the holder's views are nulled, so any
        // later unbind sees null and returns; the palette4 int is left as is.
        CommentCell.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.containerComment = null;
        target.authorNameTextView = null;
        target.timeTextView = null;
        target.bodyTextView = null;
        target.imageAttachment = null;
        target.fileAttachment = null;
    }

}
