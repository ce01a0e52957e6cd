/*
 * Lists rooms as checkboxes and reports each toggle. Rooms are added with addRoom before the
 * adapter is attached, and each ViewHolder binds one room. A checkbox change sets that room's
 * isFavorite and calls the shared callback with the room and the position it was bound at.
 */
package done.webee.ui.elektra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import done.webee.R;

import java.util.ArrayList;
import java.util.List;

public class ElektraFavoriteRoomsAdapter extends RecyclerView.Adapter<ElektraFavoriteRoomsAdapter.ViewHolder> {

    /**
     * Static, so one callback is shared by every adapter instance and read by the static
     * ViewHolder; setCallback on any adapter replaces it for all of them.
     */
    private static Callback callback;
    private List<ElektraRoom> items;

    public ElektraFavoriteRoomsAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Adds without notifying the RecyclerView, so rooms must be added before the adapter is
     * attached to show up.
     */
    public void addRoom(ElektraRoom item) {
        items.add(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_room, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCallback(Callback e) {
        callback = e;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_favorite_room);
        }

        /**
         * The listener is replaced on every bind. Because it is cleared before setChecked, the
         * listener of the previous row does not receive the recycled state.
         */
        void bind(final ElektraRoom elektraRoom, final int position) {

            checkBox.setText(elektraRoom.name);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(elektraRoom.isFavorite);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With no callback set, the checkbox still changes on screen but the room's
                    // isFavorite is left as it was.
                    if (callback != null) {
                        elektraRoom.isFavorite = isChecked;
                        callback.onFavoriteChanged(elektraRoom, position);
                    }
                }
            });
        }
    }

    public  interface Callback {
        void onFavoriteChanged(ElektraRoom e, int position);
    }
}
