/*
 * Binds the title and description TextViews of NotificationDetailActivity by id after the parent
 * binding runs. A missing view or a wrong type fails with an error naming the quoted field.
 */
package done.webee.ui.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class NotificationDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_notification_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_notification_description, "field 'descriptionTextView'", TextView.class);
  }
}
