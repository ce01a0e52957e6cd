package done.webee.xxnv.presentation.dynamic.controller;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.xxnv.data.dynamic.Data;

import java.util.List;

/**
 * One row per item of a list section, priced in the given currency; the subclass adds each row.
 */
public abstract class ItemListController extends TypedEpoxyController<List<Data>> {
    protected final String currency;

    protected ItemListController(String currency) {
        this.currency = currency;
    }

    @Override
    protected void buildModels(List<Data> items) {
        if (items == null) {
            return;
        }
        for (Data item : items) {
            addRow(item);
        }
    }

    protected abstract void addRow(Data item);
}
