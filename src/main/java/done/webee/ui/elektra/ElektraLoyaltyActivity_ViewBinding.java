/*
 * Connects ElektraLoyaltyActivity to its layout by looking up the required SimpleRecyclerView
 * after the parent binding has run; a missing or mistyped view throws.
 */
package done.webee.ui.elektra;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ElektraLoyaltyActivity_ViewBinding extends JesusActivity_ViewBinding {
    private ElektraLoyaltyActivity target;

    public ElektraLoyaltyActivity_ViewBinding(ElektraLoyaltyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.simpleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_elektra_loyalty, "field 'simpleRecyclerView'", SimpleRecyclerView.class);
    }
}
