package done.webee.ui.event_calender;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class EventDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private EventDetailActivity target;

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_event_detail_photo, "field 'photoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_title, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_date, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_description, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_event_detail_action, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.button_event_detail_action, "field 'actionButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton();
      }
    });
  }
}
