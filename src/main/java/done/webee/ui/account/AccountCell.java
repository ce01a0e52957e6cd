package done.webee.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

/**
 * One navigation row of the account list: its title and, for the notifications row, the unread
 * count.
 */
public class AccountCell extends SimpleCell<AccountFragment.AccountNavigator, AccountCell.ViewHolder> {

    public AccountCell(AccountFragment.AccountNavigator item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_account;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        AccountFragment.AccountNavigator item = getItem();
        holder.titleTextView.setText(item.title);
        // The badge shows only on a notification row with at least one unread item.
        if (item.isNotification && item.notificationCount > 0) {
            holder.badgeTextView.setText(String.valueOf(item.notificationCount));
            holder.badgeTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            holder.badgeTextView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeTextView.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends SimpleViewHolder {
        TextView titleTextView;
        TextView badgeTextView;

        ViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.textview_account_title);
            badgeTextView = view.findViewById(R.id.textview_account_badge);
        }
    }
}
