/*
 * Wires the four views that CardListActivity uses from its layout: the card recycler, the title
 * and subtitle text views, and the background image. Each lookup goes through
 * findRequiredViewAsType, which throws if an id is absent or the view has another type, and the
 * quoted field name appears in that error. The base binding constructor runs before these lookups.
 */
package done.webee.ui.card_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CardListActivity_ViewBinding extends JesusActivity_ViewBinding {

    private CardListActivity target;

    public CardListActivity_ViewBinding(CardListActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        target.cardRecyclerView = Utils.findRequiredViewAsType(view,
                R.id.recyclerview_card_list,
                "field 'cardRecyclerView'",
                SimpleRecyclerView.class);

        target.titleTextView = Utils.findRequiredViewAsType(view,
                R.id.textview_card_list_title,
                "field 'titleTextView'",
                TextView.class);

        target.subTitleTextView = Utils.findRequiredViewAsType(view,
                R.id.textview_card_list_sub_title,
                "field 'subTitleTextView'",
                TextView.class);

        target.backgroundImageView = Utils.findRequiredViewAsType(view,
                R.id.imageview_card_list_container_photo,
                "field 'backgroundImageView'",
                ImageView.class);
    }
}
