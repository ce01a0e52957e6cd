/*
 * Wires SkarletActivity's bound fields to views found under source, after the super call has run
 * the JesusActivity binding. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view has another type. The description string names the
 * failing field in that exception's message.
 */
package done.webee.xxnv.presentation.skarlet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class SkarletActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills.
   */
  private SkarletActivity target;

  public SkarletActivity_ViewBinding(SkarletActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every id here must exist in the view tree under source; the order of these lookups does not
    // matter because each one is independent.
    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_main_skarlet, "field 'epoxy'", EpoxyRecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_skarlet, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout_skarlet, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pinnedTitle = Utils.findRequiredViewAsType(source, R.id.textview_pinned_title, "field 'pinnedTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitle'", TextView.class);
  }
}
