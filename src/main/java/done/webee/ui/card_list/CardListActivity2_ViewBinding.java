/*
 * Binds the activity's card recycler view from the inflated layout by id.
 * Utils.findRequiredViewAsType throws an exception naming the field if the view is missing or is
 * not a SimpleRecyclerView.
 */
package done.webee.ui.card_list;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CardListActivity2_ViewBinding extends JesusActivity_ViewBinding {

    private CardListActivity2 target;

    public CardListActivity2_ViewBinding(CardListActivity2 activity, View view) {
        super(activity, view);
        this.target = activity;

        activity.cardRecyclerView = Utils.findRequiredViewAsType(view,
                R.id.recyclerview_card_list2,
                "field 'cardRecyclerView'",
                SimpleRecyclerView.class);
    }
}
