package done.webee.xxnv.presentation.dynamic.controller;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnCountChangeListener;
import done.webee.xxnv.presentation.dynamic.model.CounterModel_;

import java.util.List;

/**
 * One counter row per item of a counter section; every plus or minus goes to the listener.
 */
public class CounterListController extends TypedEpoxyController<List<Data>> {
    private final OnCountChangeListener onCountChangeListener;
    private final String currency;

    public CounterListController(OnCountChangeListener onCountChangeListener, String currency) {
        this.onCountChangeListener = onCountChangeListener;
        this.currency = currency;
    }

    @Override
    protected void buildModels(List<Data> items) {
        if (items == null) {
            return;
        }
        for (Data item : items) {
            new CounterModel_()
                    .setModelKey(item.getId())
                    .setItem(item)
                    .setCurrency(currency)
                    .setOnCountChangeListener(onCountChangeListener)
                    .addTo(this);
        }
    }
}
