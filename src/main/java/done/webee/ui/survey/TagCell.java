/*
 * Shows one string tag as a toggle button in a SimpleCell list. The cell inflates cell_tag, its
 * ViewHolder binds the toggle button, and onBindViewHolder copies the tag text onto it.
 */
package done.webee.ui.survey;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class TagCell extends SimpleCell<String, TagCell.ViewHolder> {
  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
    String tag = getItem();
    // A null or empty tag leaves the button's current text as it is.
    if(!TextUtils.isEmpty(tag)) {
      viewHolder.toggleButton.setText(tag);
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_tag;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  protected TagCell() {
    super(null);
  }

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.togglebutton_tag)
    ToggleButton toggleButton;

    ViewHolder(View view) {
      super(view);
      // Fills toggleButton through TagCell$ViewHolder_ViewBinding; it throws if the cell layout
      // has no togglebutton_tag.
      ButterKnife.bind(this, view);
    }

  }
}
