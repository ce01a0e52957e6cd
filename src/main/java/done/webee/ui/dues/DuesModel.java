package done.webee.ui.dues;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.data.model.DuesDetail;
import done.webee.util.ConvertUtils;

import java.util.List;

/**
 * One due: its dates, total in the given currency, a status colour bar and the nested list of its
 * detail lines.
 */
public abstract class DuesModel extends EpoxyModelWithHolder<DuesModel.Holder> {
    String totalPoint;
    String date;
    String dueDate;
    List<DuesDetail> duesDetails;
    String currency;
    int statusColor;

    @Override
    public void bind(Holder holder) {
        // The date line reads "date / due date", as the dates come from the server.
        holder.dateTextView.setText(String.format("%s / %s", date != null ? date : "", dueDate != null ? dueDate : ""));
        holder.totalTextView.setText(TextUtils.isEmpty(totalPoint) ? ""
                : ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(totalPoint, currency), currency));
        holder.statusView.setBackgroundColor(statusColor);

        // Each bind gets a controller for this due's currency, because holders are reused.
        DuesDetailController detailController = new DuesDetailController(currency);
        holder.detailRecyclerView.setLayoutManager(new LinearLayoutManager(holder.detailRecyclerView.getContext()));
        holder.detailRecyclerView.setController(detailController);
        if (duesDetails != null) {
            detailController.setData(duesDetails);
        }
    }

    static class Holder extends EpoxyHolder {
        TextView dateTextView;
        TextView totalTextView;
        View statusView;
        EpoxyRecyclerView detailRecyclerView;

        @Override
        protected void bindView(View itemView) {
            dateTextView = itemView.findViewById(R.id.textview_dues_date);
            totalTextView = itemView.findViewById(R.id.textview_dues_total);
            statusView = itemView.findViewById(R.id.view_dues_status);
            detailRecyclerView = itemView.findViewById(R.id.recyclerview_dues_detail);
        }
    }
}
