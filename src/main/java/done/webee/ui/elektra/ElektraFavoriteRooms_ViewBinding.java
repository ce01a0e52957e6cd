/*
 * Connects ElektraFavoriteRooms to its layout once the parent binding has run. The constructor
 * looks up each required view in source, casts it to the field's type and assigns it to the
 * activity's fields. Butter Knife's lookup helpers throw when a view is missing or of the wrong
 * type, and the quoted text goes into the error message.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ElektraFavoriteRooms_ViewBinding extends JesusActivity_ViewBinding {
    private ElektraFavoriteRooms target;

    private View view7f0800fc;

    public ElektraFavoriteRooms_ViewBinding(final ElektraFavoriteRooms target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_elektra_favorite_rooms, "field 'recyclerView'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favorite_rooms_title, "field 'titleTextView'", TextView.class);
        // The update button is looked up once as a plain View, so the same instance is cast into
        // updateButton and given the click listener.
        view = Utils.findRequiredView(source, R.id.button_update_favorite_rooms, "field 'updateButton' and method 'onClickUpdateButton'");
        target.updateButton = Utils.castView(view, R.id.button_update_favorite_rooms, "field 'updateButton'", Button.class);
        view7f0800fc = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, then calls onClickUpdateButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpdateButton();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}
