/*
 * Presenter for the menu item screen; bindView attaches the given view through
 * BasePresenter.attachView.
 */
package done.webee.ui.menu_item;

import done.webee.mvp.BasePresenter;

public class MenuItemPresenter extends BasePresenter<MenuItemView> {

    public void bindView(MenuItemView mv) {
        super.attachView(mv);
    }

}
