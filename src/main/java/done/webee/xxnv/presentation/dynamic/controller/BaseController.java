package done.webee.xxnv.presentation.dynamic.controller;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.Constants;
import done.webee.xxnv.data.dynamic.Component;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.data.dynamic.Header;
import done.webee.xxnv.data.dynamic.InRoomHeader;
import done.webee.xxnv.data.dynamic.Section;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;
import done.webee.xxnv.presentation.dynamic.model.CheckBoxListModel_;
import done.webee.xxnv.presentation.dynamic.model.CounterListModel_;
import done.webee.xxnv.presentation.dynamic.model.RadioGroupModel_;
import done.webee.xxnv.presentation.dynamic.model.SingleSelectionWithImageModel_;
import done.webee.xxnv.presentation.dynamic.model.TextAreaModel_;
import done.webee.xxnv.presentation.dynamic.model.TitleModel_;

import java.util.List;

/**
 * Builds a dynamic form: an optional header for a menu item, then one model per section chosen by
 * the section's component type. Check box and radio sections draw their own header; the other
 * types get a title model above them. Each section's input is later read back through
 * getExtraItem, keyed by the component id.
 */
public class BaseController extends TypedEpoxyController<List<Section>> {
    private final OnPriceUpdateListener onPriceUpdateListener;
    private final InRoomHeader inRoomHeader;
    private final String currency;

    /** For a service, which has no price to add up: the models are told of each pick by a listener that does nothing. */
    public BaseController() {
        this(price -> { }, null, null);
    }

    public BaseController(OnPriceUpdateListener onPriceUpdateListener, InRoomHeader inRoomHeader, String currency) {
        this.onPriceUpdateListener = onPriceUpdateListener;
        this.inRoomHeader = inRoomHeader;
        this.currency = currency;
    }

    @Override
    protected void buildModels(List<Section> sections) {
        if (inRoomHeader != null) {
            new TitleModel_()
                    .setKey("in_room_header")
                    .setTitle(inRoomHeader.name)
                    .setSubtitle(inRoomHeader.desc)
                    .addTo(this);
        }
        for (int i = 0; i < sections.size(); i++) {
            Component component = sections.get(i).getComponent();
            if (component == null) {
                continue;
            }
            Header header = sections.get(i).getHeader();
            String title = header != null ? header.getTitle() : null;
            String subtitle = header != null ? header.getSubtitle() : null;
            // Model ids follow the section order; the component id names the section in the result.
            String key = "section_" + i;
            String sectionId = component.getId();
            switch (component.getType()) {
                case Constants.SectionType.CHECKBOX_LIST:
                    new CheckBoxListModel_()
                            .setModelId(key)
                            .setTitle(title)
                            .setSubTitle(subtitle)
                            .setValidationList(component.getValidationList())
                            .setCheckItemList(component.getDataList())
                            .setOnPriceUpdateListener(onPriceUpdateListener)
                            .setCurrency(currency)
                            .setSectionId(sectionId)
                            .addTo(this);
                    break;
                case Constants.SectionType.RADIO_BUTTON_LIST:
                    new RadioGroupModel_()
                            .setIdSequence(key)
                            .setTitle(title)
                            .setSubTitle(subtitle)
                            .setValidationList(component.getValidationList())
                            .setCheckItemList(component.getDataList())
                            .setOnPriceUpdateListener(onPriceUpdateListener)
                            .setCurrency(currency)
                            .setSectionId(sectionId)
                            .addTo(this);
                    break;
                case Constants.SectionType.COUNTER_LIST:
                    addTitle(key, title, subtitle);
                    new CounterListModel_()
                            .setModelKey(key)
                            .setCounterItemList(component.getDataList())
                            .setValidationList(component.getValidationList())
                            .setCurrency(currency)
                            .setOnPriceUpdateListener(onPriceUpdateListener)
                            .setSectionId(sectionId)
                            .addTo(this);
                    break;
                case Constants.SectionType.INPUT:
                case Constants.SectionType.TEXT_AREA:
                    addTitle(key, title, subtitle);
                    new TextAreaModel_()
                            .setKey(key)
                            .setSectionId(sectionId)
                            .addTo(this);
                    break;
                case Constants.SectionType.SINGLE_SELECTION_WITH_IMAGE_LIST:
                    addTitle(key, title, subtitle);
                    if (component.getDataList() != null) {
                        for (Data data : component.getDataList()) {
                            new SingleSelectionWithImageModel_()
                                    .setIdSequence(key + "_" + data.getId())
                                    .setData(data)
                                    .addTo(this);
                        }
                    }
                    break;
            }
        }
    }

    private void addTitle(String key, String title, String subtitle) {
        if (title != null || subtitle != null) {
            new TitleModel_()
                    .setKey(key + "_title")
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .addTo(this);
        }
    }
}
