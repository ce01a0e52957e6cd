/*
 * Binds the input cell's title text view and content edit text from a source view into an
 * InputCell.ViewHolder. unbind nulls them and throws if called twice.
 */
package done.webee.ui.service_detail.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class InputCell$ViewHolder_ViewBinding implements Unbinder {
  private InputCell.ViewHolder target;

  public InputCell$ViewHolder_ViewBinding(InputCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_input_title, "field 'titleTextView'", TextView.class);
    // The lookup throws if the view under this id is missing or is not an EditText.
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.textview_input_content, "field 'contentEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    InputCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentEditText = null;
  }
}
