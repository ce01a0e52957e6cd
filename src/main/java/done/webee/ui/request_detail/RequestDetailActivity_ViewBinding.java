package done.webee.ui.request_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class RequestDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private RequestDetailActivity target;

  public RequestDetailActivity_ViewBinding(final RequestDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_request_detail_title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_request_detail, "field 'recyclerView'", SimpleRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_request_detail_translate, "field 'translateButton' and method 'onClickTranslateButton'");
    target.translateButton = Utils.castView(view, R.id.button_request_detail_translate, "field 'translateButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTranslateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_request_detail_rate, "field 'rateButton' and method 'onClickRateButton'");
    target.rateButton = Utils.castView(view, R.id.button_request_detail_rate, "field 'rateButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRateButton();
      }
    });
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.container_request_detail_input, "field 'inputContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imagebutton_request_detail_attach, "field 'attachButton' and method 'onClickAttachButton'");
    target.attachButton = Utils.castView(view, R.id.imagebutton_request_detail_attach, "field 'attachButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAttachButton();
      }
    });
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.edittext_request_detail_comment, "field 'commentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_request_detail_send, "field 'sendButton' and method 'onClickSendButton'");
    target.sendButton = Utils.castView(view, R.id.button_request_detail_send, "field 'sendButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
