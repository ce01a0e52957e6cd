/*
 * Builds a screen for adding a user, with a toolbar and back button, as one list of cells in a
 * fixed order. The cells are a header, the home from OnzoneHelper's current booking, a
 * single-choice list of three roles, a user information cell, and a confirm button. onCreate runs
 * the base setup before loadCells, which builds all cells and hands them to the recycler view in
 * one addCells call.
 */
package done.webee.ui.onzone.add_user;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.onzone.actionable_button.ActionableButtonCell;
import done.webee.ui.onzone.actionable_button.ActionableButtonModel;
import done.webee.ui.onzone.home_list.HomeCell;
import done.webee.ui.onzone.onzone_helper.OnzoneHelper;
import done.webee.ui.service_detail.single_choice_list.SingleChoice;
import done.webee.ui.service_detail.single_choice_list.SingleChoiceListCell;
import done.webee.ui.service_detail.single_choice_list.SingleChoiceListModel;
import done.webee.ui.simple_header.SimpleHeaderCell;

import java.util.ArrayList;
import java.util.List;

public class AddUserActivity extends JesusActivity {

    @BindView(R.id.recyclerview_add_onzone_user)
    SimpleRecyclerView addUserRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_user;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCells();
    }

    private void loadCells() {
        // Raw List so cells of different SimpleCell types can share one list.
        List cellList = new ArrayList<>();

        //Simple header cell
        SimpleHeaderCell.SimpleHeaderModel simpleHeaderModel = new SimpleHeaderCell.SimpleHeaderModel("KULLANICI EKLE", "Kullanıcı eklemek istediğiniz adresi listeden seçebilirsiniz. Eklemek istediğiniz kişiyi yetkilendirebilirsiniz.");
        // The header title and body are literal strings passed straight to the model.
        cellList.add(new SimpleHeaderCell(simpleHeaderModel));


        //Home cell
        cellList.add(new HomeCell(OnzoneHelper.getInstance().getBooking()));


        //Single choice list cell
        List<SingleChoice> singleChoiceList = new ArrayList<>();
        // Each choice pairs an id string with its display label; the three roles appear in the
        // order they are added.
        SingleChoice singleChoice1 = new SingleChoice("1", "Mal Sahibi");
        SingleChoice singleChoice2 = new SingleChoice("2", "Oturan");
        SingleChoice singleChoice3 = new SingleChoice("3", "Misafir");
        singleChoiceList.add(singleChoice1);
        singleChoiceList.add(singleChoice2);
        singleChoiceList.add(singleChoice3);

        // The list model takes its own id and title plus the three choices.
        SingleChoiceListModel singleChoiceListModel = new SingleChoiceListModel("10", "Yetkilendirme", singleChoiceList);
        SingleChoiceListCell singleChoiceListCell = new SingleChoiceListCell(singleChoiceListModel);
        cellList.add(singleChoiceListCell);


        //User information field cell
        AddOnzoneUserInformationCell addOnzoneUserInformationCell = new AddOnzoneUserInformationCell("");
        // The empty item is harmless because AddOnzoneUserInformationCell never reads it.
        cellList.add(addOnzoneUserInformationCell);

        //Action button cell
        ActionableButtonModel actionableButtonModel = new ActionableButtonModel("EKLE", Color.parseColor("#33FFCC"), Color.BLACK);
        // Both colours are given explicitly, so the cell's LocalDataManager fallback and default
        // text colour are not used here.
        ActionableButtonCell actionableButtonCell = new ActionableButtonCell(actionableButtonModel);
        actionableButtonCell.setOnClickActionButton(new ActionableButtonCell.OnClickActionButton() {
            @Override
            public void onClick() {

            }
        });
        cellList.add(actionableButtonCell);


        // The cells are displayed in the order they were added to cellList.
        addUserRecyclerView.addCells(cellList);
    }
}
