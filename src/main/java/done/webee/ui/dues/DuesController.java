/*
 * Turns one BaseDues into the rows of the dues list. The list starts with a header holding the
 * title, currency, total balance and payment callback, followed by either an empty-state row or
 * one row per due. The rows are rebuilt on every setData call.
 */
package done.webee.ui.dues;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.model.BaseDues;
import done.webee.data.model.Dues;
import done.webee.ui.service_list.EpoxyEmptyStateModel_;

public class DuesController extends TypedEpoxyController<BaseDues> {
    DuesHeaderModel_ textHeaderModel_;
    private Context context;
    private AdapterCallbacks adapterCallbacks;

    DuesController(Context context, AdapterCallbacks adapterCallbacks) {
        this.context = context;
        this.adapterCallbacks = adapterCallbacks;
    }

    @Override
    protected void buildModels(BaseDues baseDues) {
        // The header is added on every build, even when the list is empty or null.
        textHeaderModel_
            .title(context.getString(R.string.label_my_dues_uppercase))
            .currency(baseDues.currency)
            .total_balance(baseDues.totalBalance)
            .adapterCallbacks(adapterCallbacks)
            .addTo(this);
        new EpoxyEmptyStateModel_()
            .setId("empty")
            .setTitle(context.getString(R.string.label_my_dues_empty_state))
            .addIf(baseDues.duesList != null && baseDues.duesList.size() == 0, this);
        if (baseDues.duesList != null && baseDues.duesList.size() > 0) {
            for (Dues dues : baseDues.duesList) {
                new DuesModel_()
                    .modelId(dues.id)
                    .totalPoint(dues.totalPrice)
                    .date(dues.date)
                    .dueDate(dues.dueDate)
                    .duesDetails(dues.duesDetails)
                    .currency(baseDues.currency)
                    .statusColor(getStatusColor(dues.status))
                    .addTo(this);
            }
        }
    }

    /**
     * Paid maps to green, pending to orange and delayed_payment to red. Any other status returns
     * 0, which as a color int is fully transparent.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "paid":
                return ContextCompat.getColor(WeBeeApp.getInstance(), R.color.status_green);
            case "pending":
                return ContextCompat.getColor(WeBeeApp.getInstance(), R.color.status_orange);
            case "delayed_payment":
                return ContextCompat.getColor(WeBeeApp.getInstance(), R.color.status_red);
            default:
                return 0;
        }
    }
}
