/*
 * Binds the check-in form fragment's nineteen views, each found by its resource id in source and
 * stored in a fragment field. Eight of the edit texts also get a debounced click listener that
 * calls the matching picker or dropdown handler on the fragment. The binding holds those eight
 * views in its own fields. unbind uses them to remove the listeners after it has cleared the
 * fragment's fields, and it may run only once per binding.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;

public class ElektraCheckInFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private ElektraCheckInFormFragment target;

  /**
   * Each view* field mirrors a fragment field that has a click handler; it is kept here because
   * unbind nulls the fragment's field before it detaches the listener.
   */
  private View viewGenderEditText;

  private View viewBirthDateEditText;

  private View viewNationalityEditText;

  private View viewDocumentImageEditText;

  private View viewDocumentTypeEditText;

  private View viewDocumentIssueDateEditText;

  private View viewDocumentExpireDateEditText;

  private View viewSignatureImageEditText;

  public ElektraCheckInFormFragment_ViewBinding(final ElektraCheckInFormFragment target,
      View source) {
    this.target = target;

    // Scratch variable: each clickable view is found, cast into the fragment field, saved and
    // given its listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type, so a layout mismatch fails here at bind time rather than as a later
    // null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_check_in_form_title, "field 'titleTextView'", TextView.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_first_name, "field 'firstNameEditText'", MaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_last_name, "field 'lastNameEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_email, "field 'emailEditText'", MaterialEditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_phone_number, "field 'phoneNumberEditText'", MaterialEditText.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_gender, "field 'genderEditText' and method 'onClickGenderDropdown'");
    // castView checks the already found plain View against MaterialEditText before it is stored.
    target.genderEditText = Utils.castView(view, R.id.edittext_check_in_form_gender, "field 'genderEditText'", MaterialEditText.class);
    viewGenderEditText = view;
    // Rapid repeat taps are ignored, so a quick double tap calls onClickGenderDropdown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGenderDropdown();
      }
    });
    // Same pattern as gender; the handler is onClickBirthdayDropdown, whose name differs from the
    // field's.
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_birth_date, "field 'birthDateEditText' and method 'onClickBirthdayDropdown'");
    target.birthDateEditText = Utils.castView(view, R.id.edittext_check_in_form_birth_date, "field 'birthDateEditText'", MaterialEditText.class);
    viewBirthDateEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthdayDropdown();
      }
    });
    // Birth place has no handler, so it is bound with one lookup and gets no view* field.
    target.birthPlaceEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_birth_place, "field 'birthPlaceEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_nationality, "field 'nationalityEditText' and method 'onClickNationality'");
    target.nationalityEditText = Utils.castView(view, R.id.edittext_check_in_form_nationality, "field 'nationalityEditText'", MaterialEditText.class);
    viewNationalityEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNationality();
      }
    });
    // Tapping the document image field calls onClickDocumentPickerDropdown; documentImageView and
    // documentImageContainer are bound separately and have no listener.
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_document_image, "field 'documentImageEditText' and method 'onClickDocumentPickerDropdown'");
    target.documentImageEditText = Utils.castView(view, R.id.edittext_check_in_form_document_image, "field 'documentImageEditText'", MaterialEditText.class);
    viewDocumentImageEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocumentPickerDropdown();
      }
    });
    target.documentImageView = Utils.findRequiredViewAsType(source, R.id.imageview_check_in_form_document, "field 'documentImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_document_type, "field 'documentTypeEditText' and method 'onClickDocumentTypeDropdown'");
    target.documentTypeEditText = Utils.castView(view, R.id.edittext_check_in_form_document_type, "field 'documentTypeEditText'", MaterialEditText.class);
    viewDocumentTypeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocumentTypeDropdown();
      }
    });
    // Issue and expiry dates each get their own handler, so the fragment knows which date field
    // was tapped by which method runs.
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_document_issue_date, "field 'documentIssueDateEditText' and method 'onClickDocumentIssueDateDropdown'");
    target.documentIssueDateEditText = Utils.castView(view, R.id.edittext_check_in_form_document_issue_date, "field 'documentIssueDateEditText'", MaterialEditText.class);
    viewDocumentIssueDateEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocumentIssueDateDropdown();
      }
    });
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_document_expire_date, "field 'documentExpireDateEditText' and method 'onClickDocumentExpireDateDropdown'");
    target.documentExpireDateEditText = Utils.castView(view, R.id.edittext_check_in_form_document_expire_date, "field 'documentExpireDateEditText'", MaterialEditText.class);
    viewDocumentExpireDateEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocumentExpireDateDropdown();
      }
    });
    // Document number is bound without a listener.
    target.documentNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_check_in_form_document_number, "field 'documentNumberEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edittext_check_in_form_signature_image, "field 'signatureImageEditText' and method 'onClickSignaturePickerDropdown'");
    target.signatureImageEditText = Utils.castView(view, R.id.edittext_check_in_form_signature_image, "field 'signatureImageEditText'", MaterialEditText.class);
    viewSignatureImageEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignaturePickerDropdown();
      }
    });
    // The two image views and their containers come last and have no listeners, so unbind only
    // nulls them.
    target.signatureImageView = Utils.findRequiredViewAsType(source, R.id.imageview_check_in_form_signature, "field 'signatureImageView'", ImageView.class);
    target.documentImageContainer = Utils.findRequiredViewAsType(source, R.id.container_check_in_form_document_image, "field 'documentImageContainer'", LinearLayout.class);
    target.signatureImageContainer = Utils.findRequiredViewAsType(source, R.id.container_check_in_form_signature_image, "field 'signatureImageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElektraCheckInFormFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the views of the torn-down layout.
    target.titleTextView = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.phoneNumberEditText = null;
    target.genderEditText = null;
    target.birthDateEditText = null;
    target.birthPlaceEditText = null;
    target.nationalityEditText = null;
    target.documentImageEditText = null;
    target.documentImageView = null;
    target.documentTypeEditText = null;
    target.documentIssueDateEditText = null;
    target.documentExpireDateEditText = null;
    target.documentNumberEditText = null;
    target.signatureImageEditText = null;
    target.signatureImageView = null;
    target.documentImageContainer = null;
    target.signatureImageContainer = null;

    // Listeners are removed through the saved views because the fragment fields are already null;
    // each listener captures the fragment, so a view left with its listener would still reference
    // it.
    viewGenderEditText.setOnClickListener(null);
    viewGenderEditText = null;
    viewBirthDateEditText.setOnClickListener(null);
    viewBirthDateEditText = null;
    viewNationalityEditText.setOnClickListener(null);
    viewNationalityEditText = null;
    viewDocumentImageEditText.setOnClickListener(null);
    viewDocumentImageEditText = null;
    viewDocumentTypeEditText.setOnClickListener(null);
    viewDocumentTypeEditText = null;
    viewDocumentIssueDateEditText.setOnClickListener(null);
    viewDocumentIssueDateEditText = null;
    viewDocumentExpireDateEditText.setOnClickListener(null);
    viewDocumentExpireDateEditText = null;
    viewSignatureImageEditText.setOnClickListener(null);
    viewSignatureImageEditText = null;
  }
}
