/*
 * Binds the header and list views of the events screen by id, after the base binding has bound its
 * own views. Each lookup fails when its view is missing or of another type, so the layout must
 * contain all four ids.
 */
package done.webee.ui.lifeco_user_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class LifeCoUserEventsActivity_ViewBinding extends JesusActivity_ViewBinding {
  private LifeCoUserEventsActivity target;

  public LifeCoUserEventsActivity_ViewBinding(LifeCoUserEventsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lifeCoUserEventRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_lifeco_user_events, "field 'lifeCoUserEventRecyclerView'", SimpleRecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subtitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
  }
}
