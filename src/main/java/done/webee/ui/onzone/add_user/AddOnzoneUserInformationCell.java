/*
 * A list cell that shows the cell_add_onzone_user_information layout as it is inflated. Its String
 * item is never read when binding, so every instance looks the same whatever it holds. The holder
 * calls ButterKnife.bind, but it has no @BindView fields.
 */
package done.webee.ui.onzone.add_user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class AddOnzoneUserInformationCell extends SimpleCell<String, AddOnzoneUserInformationCell.ViewHolder> {
    public AddOnzoneUserInformationCell(String item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_add_onzone_user_information;
    }

    /**
     * Binding makes no changes, so the view keeps its XML content.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payloads) {

    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends SimpleViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
