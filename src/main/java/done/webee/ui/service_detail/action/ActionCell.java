/*
 * Renders one action button as a list cell. Binding sets the label from the model, tints the
 * background with the stored primary button color and sends clicks to the listener given through
 * setOnActionClickListener.
 */
package done.webee.ui.service_detail.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

public class ActionCell extends SimpleCell<ActionModel, ActionCell.ViewHolder> {
  private ViewHolder viewHolder;
  private OnActionClickListener onActionClickListener;

  public ActionCell(ActionModel model) {
    super(model);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_action;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object model) {
    String title = getItem().title;
    // A null or empty title falls back to the localized send-request label.
    if (!TextUtils.isEmpty(title)) {
        viewHolder.actionButton.setText(title);
    } else {
        viewHolder.actionButton.setText(context.getString(R.string.label_send_request_uppercase));
    }

    viewHolder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(),
            context));

    // The handler is reinstalled on every bind, so a reused holder always reports to this cell.
    viewHolder.actionButton.setOnClickListener(view -> onActionButtonClick(viewHolder, view));
    this.viewHolder = viewHolder;
  }

  /**
   * With no listener set, a click does nothing and the button stays enabled. With one, the button
   * is disabled before the listener runs, and the listener gets the button so it can enable it
   * again.
   */
  private void onActionButtonClick(ViewHolder viewHolder, View view) {
    if (onActionClickListener != null) {
      viewHolder.actionButton.setEnabled(false);
      onActionClickListener.onActionClick(viewHolder.actionButton);
    }
  }

  public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
    this.onActionClickListener = onActionClickListener;
  }

  public interface OnActionClickListener {
    void onActionClick(Button button);
  }

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.button_service_detail_action)
    Button actionButton;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
