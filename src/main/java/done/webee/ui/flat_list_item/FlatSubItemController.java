/*
 * Wraps all sub-item models in one carousel with 16 dp padding under the fixed id "carousel". An
 * empty list adds nothing, so no empty carousel is shown.
 */
package done.webee.ui.flat_list_item;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

public class FlatSubItemController extends TypedEpoxyController<List<FlatItemSubModelEpoxy_>> {

    @Override
    protected void buildModels(List<FlatItemSubModelEpoxy_> data) {
        new CarouselModel_()
                .models(data)
                .id("carousel")
                .paddingDp(16)
                .addIf(data.size() > 0, this);
    }
}
