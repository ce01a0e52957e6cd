/*
 * Turns a Page into the Epoxy models of the vertical list used for type 2 bodies. Epoxy calls
 * buildModels with the page given to setData, and it emits a header model per section followed by
 * that section's components. Depending on the section type, the components are either wrapped in a
 * horizontal carousel or added one by one. Every model's click listener reports its component to
 * the AdapterCallbacks passed in. Models are keyed by the hashCode of their section or component,
 * and Epoxy uses these ids to diff one build against the next.
 */
package done.webee.xxnv.presentation.skarlet.controller;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.skarlet.Body;
import done.webee.xxnv.data.skarlet.Component;
import done.webee.xxnv.data.skarlet.Data;
import done.webee.xxnv.data.skarlet.Page;
import done.webee.xxnv.data.skarlet.Section;
import done.webee.xxnv.presentation.callbacks.AdapterCallbacks;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentBigImageModel_;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentNoImageModel_;
import done.webee.xxnv.presentation.skarlet.model.component.ComponentSmallImageModel_;
import done.webee.xxnv.presentation.skarlet.model.section.SectionVerticalModel_;

import java.util.ArrayList;
import java.util.List;

public class PageController extends TypedEpoxyController<Page> {

    /**
     * Held for the controller's lifetime and called from each model's click listener.
     */
    private final AdapterCallbacks adapterCallbacks;

    public PageController(AdapterCallbacks adapterCallbacks) {
        super();
        this.adapterCallbacks = adapterCallbacks;

    }

    @Override
    protected void buildModels(Page page) {

        // page itself is not null-checked; the activity only calls setData from inside its page !=
        // null branch.
        if (page.getBody() != null) {

            Body body = page.getBody();

            if (body.getSections() != null && body.getSections().size() > 0) {

                List<Section> sections = body.getSections();

                // The body type is checked again here, so a page with any other body type yields
                // an empty list even when it has sections.
                if (body.getType() == 2) {

                    for (Section section : sections) {

                        // The header is added before the components check, so a section with no
                        // components, or of an unhandled type, still shows its title and subtitle.
                        new SectionVerticalModel_()
                                .id(section.hashCode())
                                .setTitle(section.getTitle())
                                .setSubTitle(section.getSubtitle())
                                .addTo(PageController.this);

                        if (section.getComponents() != null) {

                            // Section types other than 1 and 2 match no case and add nothing after
                            // the header.
                            switch (section.getType()) {

                                case 1:  // BIG COMPONENT
                                    // For example, a type 1 section whose components have types 2,
                                    // 1, 2 gives a carousel of two big-image models. The type 1
                                    // component is skipped, as are components without data.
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
                                                        .setNotice(data.getNotice())
                                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component));
                                                models.add(model);
                                            }
                                        }
                                    }
                                    // The carousel id is derived from its section, like the header
                                    // id; it is added only when it holds models.
                                    new CarouselModel_()
                                            .models(models)
                                            .id("bigImageCarousel", section.hashCode())
                                            .addIf(models.size() > 0, PageController.this);
                                    break;

                                // Small sections mix two row layouts in list order: type 1
                                // components get a row with an image, type 3 a row without one,
                                // and any other type is left out.
                                case 2: // SMALL COMPONENT
                                    for (Component component : section.getComponents()) {
                                        if (component.getData() != null) {
                                            Data data = component.getData();
                                            if (component.getType() == 1) {

                                                new ComponentSmallImageModel_()
                                                        .id(component.hashCode())
                                                        .setTitle(data.getTitle())
                                                        .setSubtitle(data.getSubtitle())
                                                        .setOverline(data.getOverline())
                                                        .setImage(data.getImage())
                                                        .setNotice(data.getNotice())
                                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component))
                                                        .addTo(PageController.this);

                                            } else if (component.getType() == 3) {

                                                new ComponentNoImageModel_()
                                                        .id(component.hashCode())
                                                        .setTitle(data.getTitle())
                                                        .setSubtitle(data.getSubtitle())
                                                        .setOverline(data.getOverline())
                                                        .setNotice(data.getNotice())
                                                        .setClickListener(view -> adapterCallbacks.onModelClicked(component))
                                                        .addTo(PageController.this);

                                            }
                                        }
                                    }
                                    break;

                            }

                        }

                    }

                }

            }

        }

    }
}
