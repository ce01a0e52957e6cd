package done.webee.ui.request_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.util.DateUtil;
import done.webee.util.StyleUtil;

/**
 * One request in the inbox: service name, summary, relative time and an unread dot. Closed and
 * canceled requests are dimmed.
 */
public class InboxCell extends SimpleCell<Request, InboxCell.ViewHolder> {

    public InboxCell(Request request) {
        super(request);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_notification;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        Request item = getItem();
        holder.nameTextView.setText(item.service != null && item.service.name != null ? item.service.name : "");
        holder.summaryTextView.setText(!TextUtils.isEmpty(item.summary) ? item.summary
                : (item.message != null ? item.message : ""));
        String time = !TextUtils.isEmpty(item.updatedAt) ? item.updatedAt : item.createdAt;
        holder.timeTextView.setText(TextUtils.isEmpty(time) ? "" : DateUtil.getRelativeDateLabel(context, time));

        holder.circleStatusImageView.setImageDrawable(StyleUtil.getTintedDrawable(context, R.drawable.ic_circle, LocalDataManager.getGenericColorSecondary()));
        // Same rule as the unread count in InboxFragment: only the exact string "true" is read.
        holder.circleStatusImageView.setVisibility("true".equals(item.notificationOpened) ? View.INVISIBLE : View.VISIBLE);

        boolean isFinished = RequestStatus.CLOSED.name().equals(item.status) || RequestStatus.CANCELED.name().equals(item.status);
        holder.itemView.setAlpha(isFinished ? 0.5f : 1f);
    }

    static class ViewHolder extends SimpleViewHolder {
        ImageView circleStatusImageView;
        TextView nameTextView;
        TextView timeTextView;
        TextView summaryTextView;

        ViewHolder(View view) {
            super(view);
            circleStatusImageView = view.findViewById(R.id.imageview_notification_circle_status);
            nameTextView = view.findViewById(R.id.textview_notification_title);
            timeTextView = view.findViewById(R.id.textview_notification_time);
            summaryTextView = view.findViewById(R.id.textview_notification_body);
        }
    }
}
