package done.webee.ui.calendario;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

/**
 * Party size picker with minus and plus buttons, starting at one person. The count stays in the
 * view, so a rebuilt model keeps it.
 */
public abstract class PeopleCountModel extends EpoxyModelWithHolder<PeopleCountModel.Holder> {
    Holder holder;

    @Override
    public void bind(Holder holder) {
        this.holder = holder;
        holder.countTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        if (TextUtils.isEmpty(holder.countTextView.getText())) {
            holder.countTextView.setText("1");
        }
        holder.plusButton.setOnClickListener(v -> changeCount(holder, 1));
        // The count never goes below one person.
        holder.minusButton.setOnClickListener(v -> changeCount(holder, -1));
    }

    private static void changeCount(Holder holder, int delta) {
        int count = Integer.parseInt(holder.countTextView.getText().toString()) + delta;
        if (count >= 1) {
            holder.countTextView.setText(String.valueOf(count));
        }
    }

    public String getPeopleCount() {
        return holder != null ? holder.countTextView.getText().toString() : "1";
    }

    static class Holder extends EpoxyHolder {
        TextView countTextView;
        View plusButton;
        View minusButton;

        @Override
        protected void bindView(View itemView) {
            countTextView = itemView.findViewById(R.id.textview_people_count);
            plusButton = itemView.findViewById(R.id.button_people_count_plus);
            minusButton = itemView.findViewById(R.id.button_people_count_minus);
        }
    }
}
