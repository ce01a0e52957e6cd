/*
 * Binds ButterKnife-annotated view fields of subclasses when Epoxy hands the holder its view.
 */
package done.webee.base;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {
    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }
}
