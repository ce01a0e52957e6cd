package done.webee.ui.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;

/**
 * Header card for a signed-in user without loyalty: the user's full name and e-mail, or phone
 * number when there is no e-mail.
 */
public class AccountLoginHeaderCell extends SimpleCell<CognitoUser, AccountLoginHeaderCell.ViewHolder> {

    public AccountLoginHeaderCell(CognitoUser item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_simple_header;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.nameTextView.setText(UserDataManager.getFullName());
        String email = UserDataManager.getEmail();
        holder.contactTextView.setText(TextUtils.isEmpty(email) ? UserDataManager.getPhoneNumber() : email);
    }

    static class ViewHolder extends SimpleViewHolder {
        TextView nameTextView;
        TextView contactTextView;

        ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.textview_simple_header_cell_title);
            contactTextView = view.findViewById(R.id.textview_simple_header_cell_subtitle);
        }
    }
}
