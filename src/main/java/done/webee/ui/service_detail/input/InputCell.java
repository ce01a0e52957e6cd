/*
 * Shows a titled text field for one InputModel and keeps the typed text both in the cell's body
 * and in the model. Each bind detaches the holder's previous watcher before loading the model's
 * text, then attaches a new watcher that writes edits back. title, body and type are set only in
 * onBindViewHolder, so the getters return null before the first bind.
 */
package done.webee.ui.service_detail.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class InputCell extends SimpleCell<InputModel, InputCell.ViewHolder> {

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.textview_input_title)
    TextView titleTextView;

    @BindView(R.id.textview_input_content)
    EditText contentEditText;

    /**
     * Kept on the holder so that the next bind can remove it before the view is reused.
     */
    TextWatcher contentWatcher;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  private String title;
  private String body;
  private InputType type;

  public String getTitle() { return this.title; }

  public String getBody() { return this.body; }

  public InputType getType() { return this.type; }

  public InputCell(InputModel inputModel) {
    super(inputModel);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_input;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
    final InputModel inputModel = getItem();

    this.type = inputModel.inputType;
    holder.contentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

    final String initialText = inputModel.text;

    // Removing first matters, because otherwise setText below would fire the previous cell's
    // watcher and write this model's text into the old model.
    if (holder.contentWatcher != null) {
      holder.contentEditText.removeTextChangedListener(holder.contentWatcher);
    }

    // The field always shows the model's text, so an empty text clears what the reused view held.
    holder.contentEditText.setText(initialText);

    holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    this.title = inputModel.title;
    if (!TextUtils.isEmpty(this.title)) {
      holder.titleTextView.setText(title);
    } else {
      holder.titleTextView.setVisibility(View.GONE);
    }

    // A null or empty hint leaves any hint the recycled view already showed.
    final String contenthint = ((InputModel) getItem()).contenthint;
    if (!TextUtils.isEmpty(contenthint)) {
      holder.contentEditText.setHint(contenthint);
    }

    // Multi-line fields start five lines tall and may grow to ten lines, with a vertical scroll
    // bar.
    if (((InputModel) getItem()).isContentSingleLine) {
      holder.contentEditText.setSingleLine(true);
    } else {
      holder.contentEditText.setSingleLine(false);
      holder.contentEditText.setLines(5);
      holder.contentEditText.setMaxLines(10);
      holder.contentEditText.setVerticalScrollBarEnabled(true);
    }

    // body starts from the field's current text, which is the model's text just set.
    this.setBody(holder.contentEditText.getText().toString());

    // Each bind replaces the holder's watcher, so only this cell's watcher fires.
    holder.contentWatcher = new
      TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
          // afterTextChanged runs after every edit with the full text, keeping body and
          // inputModel.text equal.
          setBody(editable.toString());
          inputModel.text = editable.toString();
        }
      };
    holder.contentEditText.addTextChangedListener(holder.contentWatcher);
  }

  private void setBody(String body) {
    this.body = body;
  }
}
