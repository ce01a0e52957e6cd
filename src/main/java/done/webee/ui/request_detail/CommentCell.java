/*
 * Shows one Comment as a chat bubble in a SimpleCell list. onBindViewHolder fills in the author,
 * time and text, then aligns and tints the bubble depending on whether staff wrote the comment. It
 * shows the first attachment either as an image thumbnail or as an underlined file link. The text
 * comes from getCommentText, which picks the device language's entry from the comment's
 * translations when the cell was built as translated. Clicking an attachment opens a viewer
 * through an ACTION_VIEW intent, or a web view for document types, and startViewer handles the
 * case where no app accepts the intent.
 */
package done.webee.ui.request_detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Attachment;
import done.webee.data.model.Comment;
import done.webee.data.model.Hotel;
import done.webee.util.AlerterUtils;
import done.webee.util.ConvertUtils;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import org.joda.time.DateTime;

public class CommentCell extends SimpleCell<Comment, CommentCell.ViewHolder> {

    /**
     * Fixed for each cell: true shows the translation for the device language instead of the
     * original body.
     */
    private final boolean isTranslated;

    public CommentCell(Comment comment, boolean isTranslated) {
        super(comment);
        this.isTranslated = isTranslated;
    }

    /**
     * Tests run in order and match substrings, so the first match wins: "image/png" gives image,
     * "application/pdf" gives pdf before the application test, "application/octet-stream" gives
     * mov, and "text/plain" gives unknown. The caller passes only non-empty types.
     */
    private AttachmentType attachmentTypeOf(String contentType) {
        if (contentType.contains("image")) {
            return AttachmentType.image;
        } else if (contentType.contains("video")) {
            return AttachmentType.video;
        } else if (contentType.contains("pdf")) {
            return AttachmentType.pdf;
        } else if (contentType.contains("octet-stream")) {
            return AttachmentType.mov;
        } else if (contentType.contains("application")) {
            return AttachmentType.document;
        } else {
            return AttachmentType.unknown;
        }
    }

    /**
     * In translated mode a missing translations object or an empty language code gives an empty
     * string. A language key that is absent makes Gson return null, which onBindViewHolder also
     * shows as blank.
     */
    private String getCommentText(Comment comment) {
        if (isTranslated) {
            JsonObject translations = comment.translations;
            if (translations != null) {
                String languageCode = DeviceUtils.getLanguage();
                if (!TextUtils.isEmpty(languageCode)) {
                    JsonElement translatedCommentElement = translations.get(languageCode);
                    // Gson turns the JSON string element into a plain Java String without its JSON
                    // quoting.
                    String translatedComment = new Gson().fromJson(translatedCommentElement, String.class);
                    return translatedComment;
                }
            }
            return "";
        } else {
            // Untranslated mode returns the original body unchanged.
            return comment.body;
        }
    }

    /**
     * mov stands for octet-stream content, which is opened with a video/quicktime type.
     */
    public enum AttachmentType {
        image,
        video,
        pdf,
        document,
        mov,
        unknown
    }

    /**
     * Both attachment views are set on every bind because list cells are reused, so a previous
     * comment's attachment must not stay visible.
     */
    private void hideAttachments(ViewHolder holder) {
        holder.fileAttachment.setVisibility(View.GONE);
        holder.imageAttachment.setVisibility(View.GONE);
    }

    private void showImageAttachment(ViewHolder holder) {
        holder.imageAttachment.setVisibility(View.VISIBLE);
        holder.fileAttachment.setVisibility(View.GONE);
    }

    private void showFileAttachment(ViewHolder holder) {
        holder.fileAttachment.setVisibility(View.VISIBLE);
        holder.imageAttachment.setVisibility(View.GONE);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final int position, Context context, Object payload) {

        Comment comment = getItem();
        String authorName = comment.authorName;

        // The default color is set before the branches; staff comments override it with palette4.
        holder.authorNameTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        if (!TextUtils.isEmpty(authorName)) {
            // isStaff is a string: the literal "true", or any letter case of it through
            // Boolean.valueOf such as "TRUE", counts as staff; null or other text does not.
            if (comment.isStaff != null && (comment.isStaff.equals("true") || Boolean.valueOf(comment.isStaff))) {
                // Staff comments show the selected hotel's name when one is stored; otherwise the
                // comment's own author name is kept.
                Hotel hotel = LocalDataManager.getSelectedHotel();
                if (hotel != null && !TextUtils.isEmpty(hotel.name)) {
                    authorName = hotel.name;
                }
                holder.authorNameTextView.setTextColor(holder.palette4);
            } else {
                // A non-staff author is always shown with the "me" label, whatever name the
                // comment holds.
                authorName = context.getString(R.string.label_me);
                holder.authorNameTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            }

            holder.authorNameTextView.setText(authorName);
        } else {
            // Without an author name the label falls back to "me", and the color set above the
            // branch stays.
            authorName = context.getString(R.string.label_me);
            holder.authorNameTextView.setText(authorName);
        }

        String createdAt = comment.createdAt;

        // A missing or unparsable timestamp leaves the time view as it was.
        if (!TextUtils.isEmpty(createdAt)) {
            DateTime dateTime = DateUtil.parseTimestampInHotelZone(createdAt);
            if (dateTime != null) {
                String formattedDateTime = (DateUtil.formatDateTime(dateTime, "dd-MM-yyyy HH:mm"));
                holder.timeTextView.setText(String.format("%s", formattedDateTime));
            }
        }

        // New layout params are built on each bind, and the one textLayoutParams instance is
        // shared by the author, body, time and file views, so they all get the same gravity.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The image thumbnail is a 100dp square, converted to pixels for the screen density.
        int mediaShapeSize = ConvertUtils.dpToPx(100);
        LinearLayout.LayoutParams mediaLayoutParams = new LinearLayout.LayoutParams(mediaShapeSize, mediaShapeSize);

        String commentBody = getCommentText(comment);
        if (!TextUtils.isEmpty(commentBody)) {
            holder.bodyTextView.setText(commentBody);
            // LinkMovementMethod lets any link spans in the body react to taps.
            holder.bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.bodyTextView.setText("");
        }

        // Staff bubbles sit at the start with a 32dp right and 8dp left margin; the user's bubbles
        // mirror this at the end, like a two-sided chat.
        if (comment.isStaff != null && (comment.isStaff.equals("true") || Boolean.valueOf(comment.isStaff))) {
            // comment written by staff
            textLayoutParams.gravity = Gravity.START;
            holder.containerComment.setBackground(StyleUtil.getTintedDrawable(context, R.drawable.shape_bg_agent_bubble, LocalDataManager.getGenericColorSecondary()));
            textContainerLayoutParams.gravity = Gravity.START;
            textContainerLayoutParams.rightMargin = ConvertUtils.dpToPx(32);
            textContainerLayoutParams.leftMargin = ConvertUtils.dpToPx(8);
            mediaLayoutParams.gravity = Gravity.START;
        } else {
            // comment written by the app user
            textLayoutParams.gravity = Gravity.END;
            holder.containerComment.setBackground(StyleUtil.getTintedDrawable(context, R.drawable.shape_bg_me_bubble, LocalDataManager.getGenericColorPrimary()));
            textContainerLayoutParams.gravity = Gravity.END;
            textContainerLayoutParams.leftMargin = ConvertUtils.dpToPx(32);
            textContainerLayoutParams.rightMargin = ConvertUtils.dpToPx(8);
            mediaLayoutParams.gravity = Gravity.END;
        }

        // Padding is set again on each bind with 16dp sides; the time gets bottom padding and the
        // body gets top padding to space the text block inside the bubble.
        holder.timeTextView.setPadding(ConvertUtils.dpToPx(16), ConvertUtils.dpToPx(0), ConvertUtils.dpToPx(16), ConvertUtils.dpToPx(16));
        holder.bodyTextView.setPadding(ConvertUtils.dpToPx(16), ConvertUtils.dpToPx(8), ConvertUtils.dpToPx(16), ConvertUtils.dpToPx(0));
        holder.authorNameTextView.setLayoutParams(textLayoutParams);
        holder.bodyTextView.setLayoutParams(textLayoutParams);
        holder.timeTextView.setLayoutParams(textLayoutParams);
        holder.containerComment.setLayoutParams(textContainerLayoutParams);
        // Alpha 51 out of 255 is 20% opacity, so the tinted bubble shows as a light shade of its
        // color.
        holder.containerComment.getBackground().setAlpha(51);

        holder.imageAttachment.setLayoutParams(mediaLayoutParams);
        holder.fileAttachment.setLayoutParams(textLayoutParams);
        holder.fileAttachment.setPaintFlags(holder.fileAttachment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Only the first attachment in the list is shown; any others are ignored.
        Attachment attachment = null;
        if (comment.attachments != null && comment.attachments.size() > 0) {
            attachment = comment.attachments.get(0);
        }

        // No attachment or no content type hides both views and ends the bind, which also keeps
        // attachmentTypeOf from seeing a null or empty type.
        if (attachment == null || TextUtils.isEmpty(attachment.contentType)) {
            hideAttachments(holder);
            return;
        }

        AttachmentType attachmentType = attachmentTypeOf(attachment.contentType);
        // The full URL is this fixed prefix followed by contentUrl as stored; for example
        // "a/b.png" is appended directly after the final slash.
        final String storageUrl = "https://attachments.storage.example/public/";
        final String selectedUrl = storageUrl + attachment.contentUrl;

        if (attachmentType == AttachmentType.image) {

            showImageAttachment(holder);

            PicassoUtils.loadImage(context, selectedUrl, holder.imageAttachment, ConvertUtils.dpToPx(4));
            // Final copies let the anonymous listener capture these values.
            final Attachment finalAttachment = attachment;
            holder.imageAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The viewer gets the attachment's own MIME type, so the system can offer a
                    // matching app.
                    intent.setDataAndType(Uri.parse(selectedUrl), finalAttachment.contentType);
                    startViewer(context, intent);
                }
            });
        } else {
            showFileAttachment(holder);

            final Attachment finalAttachment = attachment;
            // Without a name the link keeps the text it already had.
            if (!TextUtils.isEmpty(attachment.name)) {
                holder.fileAttachment.setText(attachment.name);
            }
            holder.fileAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pdf, video and mov open in an external app. document and unknown types go to
                    // a web view, which loads an online document viewer with the file URL appended
                    // as a query parameter.
                    if (attachmentType == AttachmentType.pdf || attachmentType == AttachmentType.video || attachmentType == AttachmentType.mov) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (attachmentType == AttachmentType.mov) {
                            // Octet-stream files are given a QuickTime video type so that video
                            // players are offered.
                            intent.setDataAndType(Uri.parse(selectedUrl), "video/quicktime");
                        } else {
                            intent.setDataAndType(Uri.parse(selectedUrl), finalAttachment.contentType);
                        }
                        startViewer(context, intent);
                    } else {
                        Navigator.openWebView(context, "https://drive.google.com/viewerng/viewer?embedded=true&url=" + selectedUrl);
                    }
                }
            });
        }
    }

    /**
     * Hands an attachment to a viewer app; with none installed for its type, the guest is told so.
     */
    private static void startViewer(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AlerterUtils.showToast(context, context.getString(R.string.message_no_app_for_attachment));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_comment;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * ButterKnife fills the fields in the constructor, so they are set before any onBindViewHolder
     * call.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.container_comment)
        LinearLayout containerComment;
        @BindView(R.id.textview_comment_author_name)
        TextView authorNameTextView;
        @BindView(R.id.textview_comment_time)
        TextView timeTextView;
        @BindView(R.id.textview_comment_body)
        TextView bodyTextView;
        @BindView(R.id.imageview_comment_image)
        ImageView imageAttachment;
        @BindView(R.id.textview_attachment_file_link)
        TextView fileAttachment;

        /**
         * Author text color for staff comments.
         */
        @BindColor(R.color.palette_4)
        int palette4;

        ViewHolder(View view) {
            super(view);
            // Runs CommentCell$ViewHolder_ViewBinding, which finds the views and also reads
            // palette4.
            ButterKnife.bind(this, view);
        }
    }

}
