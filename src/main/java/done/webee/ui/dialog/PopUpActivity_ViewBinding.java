/*
 * Connects PopUpActivity's bound fields and its two click methods to the views of the activity's
 * layout. The constructor looks up the image, image card, title, subtitle, HTML description and
 * both buttons by id, and throws if any view is missing or has the wrong type. It gives the
 * positive and negative buttons debouncing click listeners that call onClickPositiveButton and
 * onClickNegativeButton. It keeps both button views in fields so unbind can remove those
 * listeners. unbind then sets every bound field to null, and the bindings can be cleared only
 * once.
 */
package done.webee.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PopUpActivity_ViewBinding implements Unbinder {
  private PopUpActivity target;

  /**
   * The positive button view, held only so unbind can detach its click listener.
   */
  private View view7f0800e3;

  /**
   * The negative button view, held for the same reason.
   */
  private View view7f0800e2;

  public PopUpActivity_ViewBinding(final PopUpActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.imageview_pop_up_image, "field 'image'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.cardview_image, "field 'imageContainer'", CardView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_pop_up_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_pup_up_subtitle, "field 'subtitleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_html_description, "field 'descriptionTextView'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.button_pop_up_positive, "field 'positiveActionButton' and method 'onClickPositiveButton'");
    target.positiveActionButton = Utils.castView(view, R.id.button_pop_up_positive, "field 'positiveActionButton'", Button.class);
    view7f0800e3 = view;
    // The debouncing listener ignores a repeat tap that arrives right away, so a double tap does
    // not send the tracking request or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPositiveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pop_up_negative, "field 'negativeActionButton' and method 'onClickNegativeButton'");
    target.negativeActionButton = Utils.castView(view, R.id.button_pop_up_negative, "field 'negativeActionButton'", Button.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNegativeButton();
      }
    });
  }

  @Override
  public void unbind() {
    PopUpActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageContainer = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.descriptionTextView = null;
    target.positiveActionButton = null;
    target.negativeActionButton = null;

    // Removing the listeners means a tap after unbinding no longer reaches the activity.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}
