/*
 * Base Epoxy model for one service tile showing an icon and an upper-cased name, with views
 * supplied through ButterKnife @BindView fields. bind loads the icon or clears it, sets the name
 * and click listener, and then restyles the tile for two specific stored redeem codes. One code
 * gives pressed-state colours built by the static helpers. The other alternates white and blue
 * tiles by the model's own position field, so the pattern depends on the caller setting that
 * field.
 */
package done.webee.ui.service_list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.util.PicassoUtils;

public abstract class EpoxyServiceModel extends EpoxyModelWithHolder<EpoxyServiceModel.ServiceHolder> {

  String icon;

  String name;

  boolean isAccommodationNotRequired;

  View.OnClickListener clickListener;

  boolean isUserLogin;

  Booking selectedStay;

  int position;

  /**
   * The pressed entry is added first because StateListDrawable uses the first state set that
   * matches, and the empty set matches every state.
   */
  public static StateListDrawable createPressedStateDrawable(int normalColor, int pressedColor) {
    StateListDrawable backgroundDrawable = new StateListDrawable();
    backgroundDrawable.addState(new int[]{android.R.attr.state_pressed},
            new ColorDrawable(pressedColor));
    backgroundDrawable.addState(new int[]{},
            new ColorDrawable(normalColor));
    return backgroundDrawable;
  }

  public static ColorStateList createIconTintList(Context context) {

    int pressedColor = context.getResources().getColor(R.color.white);

    int normalColor = context.getResources().getColor(R.color.palette_1);

    // The pressed row comes first for the same reason: ColorStateList returns the colour of the
    // first matching state set, and the empty set matches any state.
    int[][] states = {{android.R.attr.state_pressed}, {}};

    int[] colors = {pressedColor, normalColor};

    return new ColorStateList(states,
            colors);
  }

  /**
   * Same shape as createIconTintList, except that the normal colour is black instead of palette_1.
   */
  public static ColorStateList createTextColorList(Context context) {

      int pressedColor = context.getResources().getColor(R.color.white);

      int normalColor = context.getResources().getColor(R.color.black);

      int[][] states = {{android.R.attr.state_pressed}, {}};

      int[] colors = {pressedColor, normalColor};

      return new ColorStateList(states,
              colors);
  }

  @Override
  public boolean shouldSaveViewState() {
      // Returning true asks Epoxy to save and restore this cell's view state across recycling.
      return true;
  }

  @Override
    public void bind(ServiceHolder holder) {
        // A null or empty icon sets the image to transparent, so a recycled view does not keep the
        // previous tile's icon.
        if (!TextUtils.isEmpty(icon)) {
        PicassoUtils.loadImage(holder.iconImageView.getContext(), icon, holder.iconImageView);
    } else {
      holder.iconImageView.setImageResource(android.R.color.transparent);
    }
    // A null name leaves the text view unchanged; otherwise the name is shown upper-cased, so
    // "cleaning" becomes "CLEANING".
    if (name != null) {
      holder.nameTextView.setVisibility(View.VISIBLE);
      holder.nameTextView.setText(name.toUpperCase());
    }
    holder.containerLayout.setOnClickListener(clickListener);

      // getRedeemCode must not return null, because equals is called on its result. For this code
      // the tile turns accent-coloured while pressed, and its text and icon turn white while
      // pressed.
      if (LocalDataManager.getRedeemCode().equals("433433")) {
          Context context = holder.containerLayout.getContext();
          int normalColor = context.getResources().getColor(R.color.white);
          int pressedColor = context.getResources().getColor(R.color.colorAccent);

          StateListDrawable myDrawable = createPressedStateDrawable(normalColor, pressedColor);
          holder.containerLayout.setBackground(myDrawable);

    TextView textView = holder.nameTextView;
    textView.setTextColor(createTextColorList(textView.getContext()));

    ImageView imageView = holder.iconImageView;
    imageView.setImageTintList(createIconTintList(imageView.getContext()));
      }

      // For this code, positions 0, 3, 4, 7 and 8 get the white style and 1, 2, 5 and 6 the blue
      // one; an unset position is 0, which gives white.
      if (LocalDataManager.getRedeemCode().equals("572572")) {
        Context context = holder.containerLayout.getContext();

          // The first and last cell of every group of four get the white style
          if(position % 4 == 0 || (position - 3) % 4 == 0){
              holder.containerLayout.setBackgroundColor(context.getColor(R.color.white));

              holder.nameTextView.setTextColor(context.getColor(R.color.olso_blue));

              holder.iconImageView.setColorFilter(context.getColor(R.color.olso_blue));
          }
          else{
          holder.containerLayout.setBackgroundColor(context.getColor(R.color.olso_blue));

          holder.nameTextView.setTextColor(context.getColor(R.color.white));

          holder.iconImageView.setColorFilter(context.getColor(R.color.white));
          }
      }
    }

    @Override
    public void unbind(ServiceHolder holder) {
        super.unbind(holder);
    }

    /**
     * These field ids match the ones assigned and cleared by
     * EpoxyServiceModel$ServiceHolder_ViewBinding.
     */
    class ServiceHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_service_name)
        TextView nameTextView;

        @BindView(R.id.imageview_service_icon)
        ImageView iconImageView;

        @BindView(R.id.linearlayout_service_item_container)
        ConstraintLayout containerLayout;
    }
}
