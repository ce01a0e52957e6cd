package done.webee.xxnv.presentation.dynamic.controller;

import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnItemStateChangeListener;
import done.webee.xxnv.presentation.dynamic.model.CheckBoxModel_;

/**
 * One check box row per item of a check box section; every toggle goes to the listener.
 */
public class CheckBoxListController extends ItemListController {
    private final OnItemStateChangeListener onItemStateChangeListener;

    public CheckBoxListController(OnItemStateChangeListener onItemStateChangeListener, String currency) {
        super(currency);
        this.onItemStateChangeListener = onItemStateChangeListener;
    }

    @Override
    protected void addRow(Data item) {
        new CheckBoxModel_()
                .setModelId(item.getId())
                .setItem(item)
                .setCurrency(currency)
                .setOnItemStateChangeListener(onItemStateChangeListener)
                .addTo(this);
    }
}
