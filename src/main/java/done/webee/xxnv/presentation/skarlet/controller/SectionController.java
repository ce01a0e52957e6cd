/*
 * Builds the Epoxy models for a single section, using the same per-section rules as PageController
 * but without a header. A null or empty component list yields no models. Type 1 sections gather
 * big-image components (type 2) into one horizontal carousel, while type 2 sections add
 * small-image (type 1) and no-image (type 3) components one by one. Clicks go to the
 * AdapterCallbacks given to the constructor.
 */
package done.webee.xxnv.presentation.skarlet.controller;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.skarlet.Component;
import done.webee.xxnv.data.skarlet.Data;
import done.webee.xxnv.data.skarlet.Section;
import done.webee.xxnv.presentation.callbacks.AdapterCallbacks;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentBigImageModel_;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentNoImageModel_;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentSmallImageModel_;

import java.util.ArrayList;
import java.util.List;

public class SectionController extends TypedEpoxyController<Section> {

    private final AdapterCallbacks adapterCallbacks;

    public SectionController(AdapterCallbacks adapterCallbacks) {
        super();
        this.adapterCallbacks = adapterCallbacks;
    }

    @Override
    protected void buildModels(Section section) {

        if (section.getComponents() != null && !section.getComponents().isEmpty()) {

            // Section types other than 1 and 2 match no case and leave the list empty.
            switch (section.getType()) {

                case 1:  // BIG COMPONENT

                    // Only components that have data and are of type 2 enter the carousel; a
                    // section of three components typed 2, 3, 2 gives a two-item carousel.
                    List<EpoxyModel<?>> models = new ArrayList<>();
                    for (Component component : section.getComponents()) {
                        if (component.getData() != null) {
                            Data data = component.getData();
                            if (component.getType() == 2) {
                                ComponentBigImageModel_ model = new ComponentBigImageModel_()
                                        .id(component.hashCode())
                                        .setTitle(data.getTitle())
                                        .setSubtitle(data.getSubtitle())
                                        .setOverline(data.getOverline())
                                        .setImage(data.getImage())
                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component))
                                        .setNotice(data.getNotice());
                                models.add(model);
                            }
                        }
                    }
                    // A fixed id is enough because each build emits at most one carousel; with no
                    // big-image components the carousel is not added at all.
                    new CarouselModel_()
                            .models(models)
                            .id("bigImageCarousel")

                            .addIf(models.size() > 0, SectionController.this);


                    break;

                case 2: // SMALL COMPONENT

                    for (Component component : section.getComponents()) {
                        if (component.getData() != null) {
                            Data data = component.getData();
                            // Components keep their list order: type 1 becomes a row with an
                            // image, type 3 a row without one, and other types or missing data are
                            // skipped.
                            if (component.getType() == 1) {

                                // The listener captures component, so a click reports the exact
                                // component behind this row.
                                new ComponentSmallImageModel_()
                                        .id(component.hashCode())
                                        .setTitle(data.getTitle())
                                        .setSubtitle(data.getSubtitle())
                                        .setOverline(data.getOverline())
                                        .setImage(data.getImage())
                                        .setNotice(data.getNotice())
                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component))
                                        .addTo(SectionController.this);

                            } else if (component.getType() == 3) {

                                new ComponentNoImageModel_()
                                        .id(component.hashCode())
                                        .setTitle(data.getTitle())
                                        .setSubtitle(data.getSubtitle())
                                        .setOverline(data.getOverline())
                                        .setNotice(data.getNotice())
                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component))
                                        .addTo(SectionController.this);

                            }
                        }
                    }
                    break;

            }

        }

    }
}
