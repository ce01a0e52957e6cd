/*
 * Shows a list of amenities handed over by the launching intent. onCreate reads the parceled list
 * stored under "amenity_list_data" and adds one AmenityCell per item to the recycler view. The
 * toolbar and back button are enabled, and the navigation color comes from LocalDataManager.
 */
package done.webee.ui.amenity_list;

import android.os.Bundle;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Amenity;
import done.webee.ui.jesus.JesusActivity;

import java.util.List;

public class AmenityListActivity extends JesusActivity {


    @BindView(R.id.recyclerview_amenity_list)
    SimpleRecyclerView amenityListRecyclerView;

    private List<Amenity> amenityList;

    @Override
    public int getLayout() {
        return R.layout.activity_amenity_list;
    }

    /**
     * Cells are appended in list order, one per amenity; an empty list adds none.
     */
    private void addCells(List<Amenity> data) {
        for(Amenity amenity : data) {
            AmenityCell cell = new AmenityCell(amenity);
            amenityListRecyclerView.addCell(cell);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleData();

        // If unwrapping the extra gives null, no cells are added and the list stays empty instead
        // of failing in the loop.
        if(amenityList != null) {
            addCells(amenityList);
        }
    }

    private void handleData() {
        amenityList = Parcels.unwrap(getIntent().getParcelableExtra("amenity_list_data"));
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @ColorInt
    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }
}
