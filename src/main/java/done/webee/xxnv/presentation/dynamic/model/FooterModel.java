/*
 * Footer row model whose bind only calls the base bind and whose holder declares no views.
 */
package done.webee.xxnv.presentation.dynamic.model;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.base.BaseEpoxyHolder;

public abstract class FooterModel extends EpoxyModelWithHolder<FooterModel.ComponentHolder> {

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);
    }

    class ComponentHolder extends BaseEpoxyHolder{

    }
}
