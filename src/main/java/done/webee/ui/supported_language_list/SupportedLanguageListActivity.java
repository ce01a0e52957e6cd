/*
 * Lists the app's supported languages and, once the user confirms a choice in a dialog, switches
 * the app locale and opens the splash screen. On create, the title is tinted with the stored
 * secondary color. Each code from AppUtils then becomes a LanguageCell whose shown name comes from
 * Locale. Tapping a cell only opens a confirmation dialog, and only its positive button applies
 * the code through LocaleHelper and navigates away.
 */
package done.webee.ui.supported_language_list;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AppUtils;
import done.webee.util.LocaleHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupportedLanguageListActivity extends JesusActivity {

    @BindView(R.id.recyclerview_supported_language_list) SimpleRecyclerView languageListRecyclerView;
    @BindView(R.id.textview_title_language_list) TextView titleLanguageListTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTitleColor();
        populateLanguageCells(AppUtils.getSupportedLanguages());
    }

    private void applyTitleColor(){
        titleLanguageListTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    }

    private void populateLanguageCells(List<String> languageCodeList) {
        // A null or empty list adds no cells, so the recycler stays empty.
        if (languageCodeList != null && languageCodeList.size() > 0) {
            List<SimpleCell> cellList = new ArrayList<>();

            for (String code : languageCodeList) {
                LanguageCell languageCell;

                // The name is rendered in the device's default locale; for example, code "fr"
                // gives "French" under an English default.
                LanguageModel languageModel = new LanguageModel(code, new Locale(code).getDisplayLanguage());
                cellList.add(languageCell = new LanguageCell(languageModel));
                // The cast picks the listener interface for the method reference, so a tap passes
                // that cell's model to confirmLanguageChange.
                languageCell.setOnCellClickListener((SimpleCell.OnCellClickListener<LanguageModel>) this::confirmLanguageChange);
            }

            // All cells are added in one batch after the loop, in the same order as the codes.
            languageListRecyclerView.addCells(cellList);
        }
    }

    private void confirmLanguageChange(LanguageModel languageModel) {

        Delorean delorean = new Delorean();
        delorean.title = "Change Language";
        delorean.description = "Are you sure you want to change the language of the application?";
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.negativeActionTitle = getString(R.string.label_cancel);

        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
        dialogFragment.show(getSupportFragmentManager(), "");
        dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();

                // The tapped model's code is applied before the splash screen is opened, so that
                // screen starts after the switch; the getResources result is not kept.
                LocaleHelper.setLocale(SupportedLanguageListActivity.this, languageModel.code).getResources();
                Navigator.openSplash(SupportedLanguageListActivity.this);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                // Cancel only closes the dialog and leaves the current language unchanged.
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_supported_language_list;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    /**
     * The navigation color uses the same stored secondary color as the title.
     */
    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

}
