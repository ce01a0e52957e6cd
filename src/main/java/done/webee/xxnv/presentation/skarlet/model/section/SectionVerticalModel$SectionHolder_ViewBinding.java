/*
 * Does ButterKnife's view binding for the section holder. The constructor looks up the required
 * title and subtitle TextViews by id and assigns them to the holder's fields. unbind clears both
 * fields and drops the holder reference.
 */
package done.webee.xxnv.presentation.skarlet.model.section;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SectionVerticalModel$SectionHolder_ViewBinding implements Unbinder {
  private SectionVerticalModel.SectionHolder target;

  public SectionVerticalModel$SectionHolder_ViewBinding(SectionVerticalModel.SectionHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'title'", TextView.class);
    // findRequiredViewAsType fails if either id is missing from the layout or is not a TextView.
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_section_subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionVerticalModel.SectionHolder target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
