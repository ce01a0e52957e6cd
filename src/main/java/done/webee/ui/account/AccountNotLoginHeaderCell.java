/*
 * Shows a header cell for users who are not logged in and forwards taps on its login text to a
 * NotLoginHeaderListener. Both the layout and the login text color depend on the redeem code
 * stored in LocalDataManager. The code 572572 selects an alternate layout and a fixed yellow
 * color; any other code gives the default layout and the configured primary color.
 */
package done.webee.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class AccountNotLoginHeaderCell extends SimpleCell<String, AccountNotLoginHeaderCell.ViewHolder> {
    private NotLoginHeaderListener onNotLoginHeaderListener;


    public AccountNotLoginHeaderCell(String item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        // The stored code is compared with equals called on it, so it must not be null here.
        if (LocalDataManager.getRedeemCode().equals("572572"))
            return R.layout.cell_olso_account_not_login_header;
        return R.layout.cell_account_not_login_header;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.loginTextView.setOnClickListener(this::onLoginClicked);
    }

    /**
     * The listener must have been set through setNotLoginHeaderListener before the login text is
     * tapped.
     */
    private void onLoginClicked(View view) {
        onNotLoginHeaderListener.onLoginRequested();
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    public void setNotLoginHeaderListener(NotLoginHeaderListener onNotLoginHeaderListener) {
        this.onNotLoginHeaderListener = onNotLoginHeaderListener;
    }

    public interface NotLoginHeaderListener {

        void onLoginRequested();
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_account_not_login_header_login)
        TextView loginTextView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            tintLoginText();
        }

        private void tintLoginText() {
            if (LocalDataManager.getRedeemCode().equals("572572"))
                loginTextView.setTextColor(loginTextView.getContext().getColor(R.color.olso_yellow));
            else
                loginTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        }
    }
}
