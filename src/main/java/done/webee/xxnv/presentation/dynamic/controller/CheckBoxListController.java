package done.webee.xxnv.presentation.dynamic.controller;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnItemStateChangeListener;
import done.webee.xxnv.presentation.dynamic.model.CheckBoxModel_;

import java.util.List;

/**
 * One check box row per item of a check box section; every toggle goes to the listener.
 */
public class CheckBoxListController extends TypedEpoxyController<List<Data>> {
    private final OnItemStateChangeListener onItemStateChangeListener;
    private final String currency;

    public CheckBoxListController(OnItemStateChangeListener onItemStateChangeListener, String currency) {
        this.onItemStateChangeListener = onItemStateChangeListener;
        this.currency = currency;
    }

    @Override
    protected void buildModels(List<Data> items) {
        if (items == null) {
            return;
        }
        for (Data item : items) {
            new CheckBoxModel_()
                    .setModelId(item.getId())
                    .setItem(item)
                    .setCurrency(currency)
                    .setOnItemStateChangeListener(onItemStateChangeListener)
                    .addTo(this);
        }
    }
}
