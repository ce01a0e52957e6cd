/*
 * Renders one Notification as a row in a SimpleRecyclerView, inflating cell_notification and
 * binding its views through ViewHolder. onBindViewHolder fills in the title, then either the body
 * or a survey thank-you line, then a relative time from createdAt. It also shows an unread dot
 * tinted with the secondary color and hides it once isOpened is "true".
 */
package done.webee.ui.notification;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Notification;
import done.webee.util.DateUtil;
import done.webee.util.StyleUtil;

public class NotificationCell extends SimpleCell<Notification, NotificationCell.ViewHolder> {
    public NotificationCell(Notification notification) {
        super(notification);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_notification;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int i, Context context, Object payload) {
        // getItem returns the Notification passed to the constructor.
        Notification item = getItem();
        // When payload is null, this method does not set the title and body views.
        if (item.payload != null) {
            if (!TextUtils.isEmpty(item.payload.title)) {
                holder.nameTextView.setText(item.payload.title);
            } else {
                holder.nameTextView.setText("");
            }

            // A non-empty surveyId replaces the body with a fixed thank-you message shown in red.
            if (!TextUtils.isEmpty(item.payload.surveyId)) {
                holder.commentTextView.setText(context.getString(R.string.message_thank_you_feedback));
                holder.commentTextView.setTextColor(Color.RED);
            } else {

                if (!TextUtils.isEmpty(item.payload.body)) {
                    holder.commentTextView.setText(item.payload.body);
                    holder.commentTextView.setTextColor(context.getResources().getColor(R.color.palette_3));

                    // Alpha is reset to fully opaque in both non-survey branches.
                    holder.containerRequest.setAlpha(1f);
                } else {
                    holder.commentTextView.setText("");
                    holder.commentTextView.setTextColor(context.getResources().getColor(R.color.palette_3));
                    holder.containerRequest.setAlpha(1f);
                }
            }
        }

        String time = item.createdAt;
        if (!TextUtils.isEmpty(time)) {
            // The raw createdAt string is passed to DateUtil to produce a relative label.
            holder.timeTextView.setText(DateUtil.getRelativeDateLabel(context, time));
        } else {
            holder.timeTextView.setText("");
        }

        holder.circleStatusImageView.setImageDrawable(StyleUtil.getTintedDrawable(context, R.drawable.ic_circle, LocalDataManager.getGenericColorSecondary()));

        if (!TextUtils.isEmpty(item.isOpened) && item.isOpened.equals("true")) {
            // INVISIBLE rather than GONE keeps the dot's space, so opened and unopened rows stay
            // aligned.
            holder.circleStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.circleStatusImageView.setVisibility(View.VISIBLE);
        }
    }


    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.imageview_notification_circle_status)
        ImageView circleStatusImageView;

        @BindView(R.id.textview_notification_title)
        TextView nameTextView;

        @BindView(R.id.textview_notification_time)
        TextView timeTextView;

        @BindView(R.id.textview_notification_body)
        TextView commentTextView;

        @BindView(R.id.container_notification)
        RelativeLayout containerRequest;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
