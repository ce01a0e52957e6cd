/*
 * Connects a TitleModel.ComponentHolder to its layout: the constructor finds the required title
 * and subtitle TextViews by id, and unbind clears both so the holder stops referencing the views.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TitleModel$ComponentHolder_ViewBinding implements Unbinder {
  private TitleModel.ComponentHolder target;

  public TitleModel$ComponentHolder_ViewBinding(TitleModel.ComponentHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleModel.ComponentHolder target = this.target;
    // A repeat unbind throws because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
