/*
 * Binds the ViewHolder's home name text view by id and clears it again on unbind.
 */
package done.webee.ui.onzone.user_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OnzoneUserCell$ViewHolder_ViewBinding implements Unbinder {
    private OnzoneUserCell.ViewHolder target;

    public OnzoneUserCell$ViewHolder_ViewBinding(OnzoneUserCell.ViewHolder target, View source) {
        this.target = target;

        // Fails at construction if the id is missing or its view is not a TextView.
        target.homeNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_home_name, "field 'homeNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OnzoneUserCell.ViewHolder target = this.target;
        // A second unbind throws, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeNameTextView = null;

    }
}
