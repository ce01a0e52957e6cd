package done.webee.xxnv.presentation.dynamic.controller;

import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnCountChangeListener;
import done.webee.xxnv.presentation.dynamic.model.CounterModel_;

/**
 * One counter row per item of a counter section; every plus or minus goes to the listener.
 */
public class CounterListController extends ItemListController {
    private final OnCountChangeListener onCountChangeListener;

    public CounterListController(OnCountChangeListener onCountChangeListener, String currency) {
        super(currency);
        this.onCountChangeListener = onCountChangeListener;
    }

    @Override
    protected void addRow(Data item) {
        new CounterModel_()
                .setModelKey(item.getId())
                .setItem(item)
                .setCurrency(currency)
                .setOnCountChangeListener(onCountChangeListener)
                .addTo(this);
    }
}
