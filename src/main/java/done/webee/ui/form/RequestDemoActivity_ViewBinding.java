/*
 * Wires RequestDemoActivity's views and click handler to the inflated layout. The parent binding
 * runs first and binds its own views. Each field is then looked up by its layout id, and the
 * lookup fails with the quoted field name if a view is missing or has the wrong type. The action
 * button is kept as a plain view so it can carry a debouncing click listener that calls
 * onClickRequestDemoButton.
 */
package done.webee.ui.form;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class RequestDemoActivity_ViewBinding extends JesusActivity_ViewBinding {
  private RequestDemoActivity target;

  /**
   * Holds the action button as a plain View, the same view that carries the click listener.
   */
  private View requestButtonView;

  public RequestDemoActivity_ViewBinding(final RequestDemoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field in its message.
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_first_name, "field 'firstNameEditText'", MaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_last_name, "field 'lastNameEditText'", MaterialEditText.class);
    target.propertyCompanyEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_property_company, "field 'propertyCompanyEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_email, "field 'emailEditText'", MaterialEditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_phone_number, "field 'phoneNumberEditText'", MaterialEditText.class);
    target.countryEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_country, "field 'countryEditText'", MaterialEditText.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_free_demo_message, "field 'messageEditText'", MaterialEditText.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // method. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_request_free_demo_action, "field 'requestButton' and method 'onClickRequestDemoButton'");
    target.requestButton = Utils.castView(view, R.id.button_request_free_demo_action, "field 'requestButton'", Button.class);
    requestButtonView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap starts a
    // single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRequestDemoButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_sub_title, "field 'subtitleTextView'", TextView.class);
  }
}
