/*
 * Concrete Epoxy model for the text area: it supplies the layout and holder, offers a chained
 * sectionId setter, and wraps bind and unbind with optional listener callbacks. Epoxy's diffing
 * uses equals and hashCode, which compare hint, validationList and sectionId, but only whether
 * each listener is set, not which one. Each bind is checked before and after against the state
 * recorded by addTo, so setters must be called before the model is added to a controller.
 */
package done.webee.xxnv.presentation.dynamic.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class TextAreaModel_ extends TextAreaModel implements GeneratedModel<TextAreaModel.ComponentHolder>, TextAreaModelBuilder {
    private OnModelBoundListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Runs after the holder is bound: the bound listener is notified first, then the state check
     * catches any change the bind or that listener made to this model.
     */
    @Override
    public void handlePostBind(TextAreaModel.ComponentHolder holder, int position) {
        OnModelBoundListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if(onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * onMutation is called before the write so Epoxy can flag a change made after the model was
     * added to a controller; returns this for chaining.
     */
    public TextAreaModel_ setSectionId(String sectionId) {
        this.onMutation();
        this.sectionId = sectionId;
        return this;
    }

    /**
     * TextAreaModel.unbind runs first, so the typed text is already saved into lastContent by the
     * time the unbound listener hears about it.
     */
    @Override
    public void unbind(TextAreaModel.ComponentHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<TextAreaModel_, TextAreaModel.ComponentHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Listeners count only as present or absent, so models holding different listener objects can
     * still be equal. Any difference in hint, validationList or sectionId makes them unequal,
     * which Epoxy treats as a change needing a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof TextAreaModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            TextAreaModel_ that = (TextAreaModel_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                if(this.hint != null) {
                    if(!this.hint.equals(that.hint)) {
                        return false;
                    }
                } else if(that.hint != null) {
                    return false;
                }

                // List.equals is used, so the order of the Validation entries and each entry's own
                // equals decide the result.
                if(this.validationList != null) {
                    if(!this.validationList.equals(that.validationList)) {
                        return false;
                    }
                } else if(that.validationList != null) {
                    return false;
                }

                if(this.sectionId != null) {
                    if(!this.sectionId.equals(that.sectionId)) {
                        return false;
                    }
                } else if(that.sectionId != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * After the superclass adds the model, addWithDebugValidation records its state so
     * handlePreBind and handlePostBind can later detect mutation.
     */
    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        this.addWithDebugValidation(modelList);
    }

    /**
     * Built in the same field order as equals, multiplying by 31 at each step. Each listener adds
     * 1 or 0, and a null string or list adds 0, so models that are equal also hash alike. The
     * debug state checks compare this hash, so a setter call after addTo changes it and is caught.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.hint != null?this.hint.hashCode():0);
        result = 31 * result + (this.validationList != null?this.validationList.hashCode():0);
        result = 31 * result + (this.sectionId != null?this.sectionId.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "TextAreaModel_{hint=" + this.hint + ", validationList=" +
                this.validationList + ", sectionId=" + this.sectionId + "}" + super.toString();
    }

    /**
     * A fresh, empty holder each call; Epoxy asks for one per new view.
     */
    @Override
    protected TextAreaModel.ComponentHolder createNewHolder() {
        return new TextAreaModel.ComponentHolder();
    }

    /**
     * The inflated layout must contain textview_input_content, because the view binding looks it
     * up as a required field.
     */
    @Override
    protected int getDefaultLayout() {
        return  R.layout.dynamic_component_model_text_area;
    }

    /**
     * Pre-bind check: throws if the model changed between addTo and this bind; position only
     * labels the error message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder modelCollector, TextAreaModel.ComponentHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TextAreaModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the key to Epoxy's CharSequence id overload, which derives the long id from it;
     * returns this TextAreaModel_ so calls can chain.
     */
    public TextAreaModel_ setKey(CharSequence key) {
        super.id(key);
        return this;
    }
}
