/*
 * Binds the title TextView of a SectionCell.ViewHolder and clears it again. The constructor looks
 * the view up by id in the source view, and unbind nulls both the view and the holder reference.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SectionCell$ViewHolder_ViewBinding implements Unbinder {
  private SectionCell.ViewHolder target;

  public SectionCell$ViewHolder_ViewBinding(SectionCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionCell.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
