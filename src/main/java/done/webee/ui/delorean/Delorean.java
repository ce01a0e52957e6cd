/*
 * Holds the content and behaviour settings of one dialog: texts, an optional link, the button
 * layout and whether the dialog can be cancelled. The @Parcel annotation lets Parcels.wrap turn it
 * into Delorean$$Parcelable. That class builds it with the no-argument constructor and reads and
 * writes the public fields directly. Fields not set by a constructor stay null or false.
 */
package done.webee.ui.delorean;

import org.parceler.Parcel;

@Parcel
public class Delorean {

    public String description;
    public String link;

    public String title;

    public String positiveActionTitle;

    public String negativeActionTitle;

    public DeloreanDialogFragment.OrientationType orientationType;

    public boolean isCancelable;

    /**
     * Used by Delorean$$Parcelable.read, which then fills every field one by one.
     */
    public Delorean() {

    }

    public Delorean(
            String title,
            String description,
            String positiveActionTitle,
            String negativeActionTitle,
            DeloreanDialogFragment.OrientationType orientationType,
            boolean isCancelable) {
        this.title = title;
        this.description = description;
        this.positiveActionTitle = positiveActionTitle;
        this.negativeActionTitle = negativeActionTitle;
        this.orientationType = orientationType;
        this.isCancelable = isCancelable;
    }

    /**
     * Sets link but leaves description null; the other constructor does the reverse.
     */
    public Delorean(
            String title,
            String positiveActionTitle,
            String negativeActionTitle,
            DeloreanDialogFragment.OrientationType orientationType,
            boolean isCancelable,
            String link) {
        this.title = title;
        this.positiveActionTitle = positiveActionTitle;
        this.negativeActionTitle = negativeActionTitle;
        this.orientationType = orientationType;
        this.isCancelable = isCancelable;
        this.link = link;
    }
}
