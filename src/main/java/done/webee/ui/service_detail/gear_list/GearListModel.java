/*
 * Holds a group's title, the GearCell instances shown in it and maxItemCount, the per-cell upper
 * bound where 0 means unlimited.
 */
package done.webee.ui.service_detail.gear_list;

import done.webee.ui.service_detail.gear.GearCell;

import java.util.List;

public class GearListModel {
  public final String title;
  public final List<GearCell> gearCellList;
  public int maxItemCount;

  public GearListModel(String title, List<GearCell> gearCellList, int maxItemCount) {
    this.title = title;
    this.gearCellList = gearCellList;
    this.maxItemCount = maxItemCount;
  }
}
