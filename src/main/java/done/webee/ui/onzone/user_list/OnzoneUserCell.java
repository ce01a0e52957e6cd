/*
 * Wraps one OnzoneUser as a SimpleRecyclerView cell. It inflates cell_home, builds a ViewHolder
 * whose text view ButterKnife binds, and writes the user's name into that view on each bind.
 */
package done.webee.ui.onzone.user_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class OnzoneUserCell extends SimpleCell<OnzoneUser, OnzoneUserCell.ViewHolder> {
    public OnzoneUserCell(OnzoneUser onzoneUser) {
        super(onzoneUser);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_home;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        // getItem() returns the OnzoneUser passed to the constructor.
        OnzoneUser model = getItem();
        // Holders can be reused, so the text is set on every bind; a null name shows as empty
        // text.
        holder.homeNameTextView.setText(model.name);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_home_name)
        TextView homeNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so homeNameTextView is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
