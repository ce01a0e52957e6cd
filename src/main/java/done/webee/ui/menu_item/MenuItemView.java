/*
 * View contract for the menu item screen, adding nothing to MvpView.
 */
package done.webee.ui.menu_item;

import done.webee.mvp.MvpView;

interface MenuItemView extends MvpView {}
