/*
 * Connects OfferSurveyAndCodeCell.ViewHolder to its layout: three views are looked up in source,
 * and a colour and two strings are read from source's context. unbind nulls only the three view
 * fields; the colour and strings are plain values and stay set.
 */
package done.webee.ui.offer_detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OfferSurveyAndCodeCell$ViewHolder_ViewBinding implements Unbinder {
  private OfferSurveyAndCodeCell.ViewHolder target;

  public OfferSurveyAndCodeCell$ViewHolder_ViewBinding(OfferSurveyAndCodeCell.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type.
    target.titleCouponCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_coupon_code, "field 'titleCouponCodeTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_detail_code, "field 'codeTextView'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_offer_detail_action, "field 'actionButton'", Button.class);
    // The colour and strings are resolved through the context of the bound view, so that context's
    // configuration applies.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Used as the tint of the action button while the offer is locked.
    target.palette4 = ContextCompat.getColor(context, R.color.palette_4);
    // Locked and unlocked button labels, read once per holder.
    target.lockButtonText = res.getString(R.string.label_fill_survey_uppercase);
    target.unlockButtonText = res.getString(R.string.label_code_uppercase);
  }

  @Override
  public void unbind() {
    OfferSurveyAndCodeCell.ViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCouponCodeTextView = null;
    target.codeTextView = null;
    target.actionButton = null;
  }
}
