package done.webee.xxnv.presentation.dynamic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.jesus.JesusActivity;
import done.webee.xxnv.presentation.dynamic.features.DynamicMenuItemFragment;
import done.webee.xxnv.presentation.dynamic.features.DynamicServiceFragment;
import done.webee.xxnv.presentation.dynamic.features.DynamicType;

/**
 * Hosts the dynamic option screens: a service option for DynamicType.Service, otherwise a menu
 * item (in-room dining or shop) with its extras.
 */
public class DynamicActivity extends JesusActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        DynamicType dynamicType = (DynamicType) getIntent().getSerializableExtra("dynamic_type");
        Fragment fragment;
        if (dynamicType == DynamicType.Service) {
            fragment = DynamicServiceFragment.newInstance(Parcels.unwrap(getIntent().getParcelableExtra("dynamic_service")),
                    Parcels.unwrap(getIntent().getParcelableExtra("bundle_generic_service")));
        } else {
            fragment = DynamicMenuItemFragment.newInstance(Parcels.unwrap(getIntent().getParcelableExtra("in_room_dining_menu_item")),
                    (CartItemType) getIntent().getSerializableExtra("menu_item_cart_item_type"),
                    Parcels.unwrap(getIntent().getParcelableExtra("in_room_dining_menu_id")));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_dynamic, fragment).commit();
    }
}
