package done.webee.xxnv.presentation.dynamic.base;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.presentation.dynamic.exception.SectionValidationException;

/**
 * Base of the dynamic form models: each one hands back the user's choice as an ExtraItem, or
 * throws when the choice breaks the section's validation.
 */
public abstract class BaseEpoxyModelWithHolder<H extends EpoxyHolder> extends EpoxyModelWithHolder<H> {

    public abstract ExtraItem getExtraItem() throws SectionValidationException;
}
