/*
 * Binds the holder's title and subtitle text views from a cell view and clears them again; each
 * instance binds one holder and can be unbound only once.
 */
package done.webee.ui.simple_header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SimpleHeaderCell$ViewHolder_ViewBinding implements Unbinder {
    private SimpleHeaderCell.ViewHolder target;

    public SimpleHeaderCell$ViewHolder_ViewBinding(SimpleHeaderCell.ViewHolder target,
            View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a TextView, so layout changes show
        // up immediately.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_simple_header_cell_title, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_simple_header_cell_subtitle, "field 'subtitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SimpleHeaderCell.ViewHolder target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
    }

}
