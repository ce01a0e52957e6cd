/*
 * Builds the loyalty screen by appending cells to one SimpleRecyclerView from three requests that
 * run one after another: the bonus total, the loyalty cards, then the bonus log. Each request is
 * started from the previous one's onResponse, so the sections appear in that order. A
 * non-successful or empty-bodied response skips its own section but still starts the next request.
 * An onFailure only prints the error and ends the chain, so the later sections are never
 * requested.
 */
package done.webee.ui.elektra;

import android.os.Bundle;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElektraLoyaltyActivity extends JesusActivity {

    @BindView(R.id.recyclerview_elektra_loyalty)
    SimpleRecyclerView simpleRecyclerView;

    /**
     * Read from MainActivity's static guest ID when the activity instance is created.
     */
    public String guestID = String.valueOf(MainActivity.elektraGuestID);
    /**
     * Sent with the loyalty request and shown after the bonus number.
     */
    public String currency = "TRY";

    private void addBonusHeader(int usableBonus) {
        // The subtitle joins the bonus and the currency with a space, so a usableBonus of 150
        // becomes "150 TRY".
        PageHeaderModel model = new PageHeaderModel(getString(R.string.label_elektra_loyalty_section_title), usableBonus + " " + currency, null);
        PageHeaderCell cell = new PageHeaderCell(model);
        simpleRecyclerView.addCell(cell);
    }

    /**
     * Adds a section header, then one cell per card in list order. An empty-state cell is added
     * only when the list has no cards, so an empty list shows the header with the empty-state
     * message.
     */
    private void addCards(List<ElektraLoyaltyCard> cards) {
        SectionCell sCell = new SectionCell(getString(R.string.label_elektra_loyalty_cards_section_title));
        simpleRecyclerView.addCell(sCell);

        for (ElektraLoyaltyCard card : cards) {
            ElektraLoyaltyCardCell cell = new ElektraLoyaltyCardCell(card);
            simpleRecyclerView.addCell(cell);
        }

        if (cards.size() == 0) {
            ActionableEmptyStateModel model = new ActionableEmptyStateModel();
            model.title = getString(R.string.label_loyalty_card_empty_state);
            ActionableEmptyStateCell cell = new ActionableEmptyStateCell(model);
            simpleRecyclerView.addCell(cell);
        }
    }

    /**
     * Same layout as addCards, but for the spending history: a header, one log cell per entry, and
     * an empty-state cell when there are none.
     */
    private void addBonusLogs(List<ElektraLoyaltyBonusLog> bonusLogs) {
        SectionCell sCell = new SectionCell(getString(R.string.label_elektra_spending_history_title));
        simpleRecyclerView.addCell(sCell);

        for (ElektraLoyaltyBonusLog card : bonusLogs) {
            ElektraLoyaltyLogCell cell = new ElektraLoyaltyLogCell(card);
            simpleRecyclerView.addCell(cell);
        }

        if (bonusLogs.size() == 0) {
            ActionableEmptyStateModel model = new ActionableEmptyStateModel();
            model.title = getString(R.string.label_spending_history_empty_state);
            ActionableEmptyStateCell cell = new ActionableEmptyStateCell(model);
            simpleRecyclerView.addCell(cell);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLoyalty(guestID, currency);
    }

    private void loadLoyalty(final String guestID, final String currency) {
        RemoteDataManager.getInstance().getElektraLoyalty(guestID, currency).enqueue(new Callback<ElektraLoyalty>() {
            @Override
            public void onResponse(Call<ElektraLoyalty> call, Response<ElektraLoyalty> response) {
                // A null body is treated like an error status, and the header is skipped.
                if (response.isSuccessful() && response.body() != null) {
                    addBonusHeader(response.body().usableBonus);
                }

                // Called outside the success check, so the cards are still requested when the
                // bonus total could not be shown.
                loadLoyaltyCards(guestID);
            }

            @Override
            public void onFailure(Call<ElektraLoyalty> call, Throwable t) {
                // The chain stops here: neither the cards nor the bonus log are requested.
                t.printStackTrace();
            }
        });
    }

    private void loadLoyaltyCards(final String guestID) {
        RemoteDataManager.getInstance().getLoyaltyCards(guestID).enqueue(new Callback<List<ElektraLoyaltyCard>>() {
            @Override
            public void onResponse(Call<List<ElektraLoyaltyCard>> call, Response<List<ElektraLoyaltyCard>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    addCards(response.body());
                }

                loadBonusLogs(guestID);
            }

            @Override
            public void onFailure(Call<List<ElektraLoyaltyCard>> call, Throwable t) {
                // Stops the chain, so the bonus log is not requested.
                t.printStackTrace();
            }
        });
    }

    /**
     * Last step of the chain; a failure here only prints the error.
     */
    private void loadBonusLogs(String guestID) {
        RemoteDataManager.getInstance().getLoyaltyBonusLogs(guestID).enqueue(new Callback<List<ElektraLoyaltyBonusLog>>() {
            @Override
            public void onResponse(Call<List<ElektraLoyaltyBonusLog>> call, Response<List<ElektraLoyaltyBonusLog>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    addBonusLogs(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ElektraLoyaltyBonusLog>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_elektra_loyalty;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }
}
