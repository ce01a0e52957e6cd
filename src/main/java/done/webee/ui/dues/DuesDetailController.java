/*
 * Builds one row per due line item, showing its title and its price formatted in the currency
 * given at construction.
 */
package done.webee.ui.dues;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.data.model.DuesDetail;

import java.util.List;

public class DuesDetailController extends TypedEpoxyController<List<DuesDetail>> {
    private String currency;

    DuesDetailController(String currency) {
        this.currency = currency;
    }

    @Override
    protected void buildModels(List<DuesDetail> duesDetails) {
        // An empty list builds no rows, and the list must not be null.
        for (DuesDetail duesDetail : duesDetails) {
            new DuesDetailModel_()
                .id(duesDetail.id)
                .point(duesDetail.price)
                .currency(currency)
                .title(duesDetail.title)
                .addTo(this);
        }
    }
}
