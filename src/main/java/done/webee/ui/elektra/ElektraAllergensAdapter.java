/*
 * Lists allergens as checkboxes in a RecyclerView. Each row shows an allergen's name and active
 * flag. When toggled, a row writes the new flag into that allergen and reports the allergen and
 * its position through Callback. addItem does not notify the RecyclerView, so items are added
 * before the adapter is attached, as the activity does.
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

public class ElektraAllergensAdapter extends RecyclerView.Adapter<ElektraAllergensAdapter.ViewHolder> {

    private List<ElektraAllergen> items = new ArrayList<>();
    /**
     * Static, so it is shared by every adapter instance and by the static ViewHolder; setCallback
     * on any adapter replaces it for all of them.
     */
    private static ElektraAllergensAdapter.Callback callback;

    public void addItem(ElektraAllergen allergen) {
        items.add(allergen);
    }

    @Override
    public ElektraAllergensAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allergen, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public ElektraAllergensAdapter() {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox_allergen);
        }

        void bind(ElektraAllergen item, int position) {
            checkBox.setText(item.name);
            // The listener is cleared before setChecked because a recycled row still holds its
            // previous item's listener. That listener would otherwise fire on setChecked and flip
            // the old item's flag.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isActive);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // With no callback set, a toggle changes only the checkbox on screen, not the
                    // item's flag.
                    if (callback!=null) {
                        item.isActive = b;
                        callback.onAllergenChanged(item, position);
                    }
                }
            });
        }
    }

    public void setCallback(ElektraAllergensAdapter.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAllergenChanged(ElektraAllergen updated, int position);
    }
}
