// Stand-in for AHBottomNavigation, written for this app: replaces com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem (title and icon of one tab).
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
  final String title;
  final int drawableRes;

  public AHBottomNavigationItem(String title, int drawableRes, int colorRes) {
    this.title = title;
    this.drawableRes = drawableRes;
  }
}
