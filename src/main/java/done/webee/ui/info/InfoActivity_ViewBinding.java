/*
 * Binds InfoActivity after the parent binding has run. It loads the fail color and drawables from
 * the source view's context, looks up each view by id into the activity's fields, and attaches
 * click listeners that call the two button handlers. It keeps the two clickable views in fields of
 * its own.
 */
package done.webee.ui.info;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class InfoActivity_ViewBinding extends JesusActivity_ViewBinding {
  private InfoActivity target;

  private View actionButtonView;

  private View closeButtonView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Resources are read through ContextCompat from the source view's context, so the calls behave
    // the same across API levels.
    Context context = source.getContext();
    target.failColor = ContextCompat.getColor(context, R.color.palette_2);
    target.failDrawable = ContextCompat.getDrawable(context, R.drawable.ic_fail);
    target.failSelectorDrawable = ContextCompat.getDrawable(context, R.drawable.selector_button_dark);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_info_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_info_description, "field 'descriptionTextView'", TextView.class);
    View view;
    // The button is first looked up as a plain View, so one reference serves both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.button_info_action, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.button_info_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap reaches onClickActionButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_info_close, "field 'closeButton' and method 'onClickClose'");
    target.closeButton = Utils.castView(view, R.id.button_info_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // The same debouncing applies here, so onClickClose runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    target.typeImageView = Utils.findRequiredViewAsType(source, R.id.imageview_info_image, "field 'typeImageView'", ImageView.class);
    target.warningMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_info_warning_message, "field 'warningMessageTextView'", TextView.class);
  }
}
