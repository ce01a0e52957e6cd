package done.webee.ui.jesus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.util.DrawableHelper;

/**
 * Template of most screens: the subclass names its layout and whether it shows the toolbar and the
 * back button; views are bound with ButterKnife once the layout is set.
 */
public abstract class JesusActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.webee_toolbar)
    Toolbar jesusToolbar;

    protected abstract int getLayout();

    protected abstract boolean isToolbarEnable();

    protected abstract boolean isBackButtonEnable();

    /** The color of the back arrow. */
    protected abstract int navigationColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        if (jesusToolbar == null) return;
        if (isToolbarEnable()) {
            setupToolbar(jesusToolbar);
        } else {
            jesusToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the toolbar the action bar, without the window title; the back arrow, when enabled, is
     * tinted with navigationColor().
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(isBackButtonEnable());
        if (isBackButtonEnable()) {
            // navigationColor() is a colour or a colour resource: DrawableHelper takes both
            toolbar.setNavigationIcon(DrawableHelper.create(this).setDrawableRes(R.drawable.abc_ic_ab_back_material)
                    .setColor(navigationColor()).applyTint().getWrappedDrawable());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
