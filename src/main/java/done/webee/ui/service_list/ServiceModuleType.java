/*
 * Lists the service module kinds the app distinguishes and can turn them into a set of their
 * constant names for string lookups.
 */
package done.webee.ui.service_list;

import java.util.HashSet;

public enum ServiceModuleType {
  EARLY_CHECK_IN,
  ROOM_UPGRADE,
  ADD_BREAKFAST,
  CHOOSE_BEDDING,
  TRANSFER,
  CITY_GUIDE,
  RESTAURANT_RESERVATION,
  SPA_RESERVATION,
  ROOM_SUPPLIES,
  HOUSEKEEPING,
  LAUNDRY,
  WAKE_UP_CALL,
  TAXI,
  CONCIERGE,
  TRAY_COLLECTION,
  PORTER,
  LATE_CHECK_OUT,
  CAR_VALET,
  PROBLEM,
  IN_ROOM_DINING,
  ALACARTE_RESTAURANT_RESERVATION,
  SHOE_CARE,
  SHOP,
  WEB_VIEW,
  BASIC_REQUEST,
  BUGGY_SERVICE,
  CHAT,
  LINK,
  FAST_CHECK_IN,
  LOL_REQUEST,
  FAST_CHECK_OUT,
  RESERVATION_REQUEST,
  FORM_REQUEST,
  ONE_TIME_REQUEST,
  LIFE_CO_TERAPHY_SERVICE;

  /**
   * Builds a new set from name() on every call, so a caller can test a raw string with contains.
   * The test is case-sensitive and returns false for unknown text, where valueOf would throw.
   */
  public static HashSet<String> getEnums() {
    HashSet<String> enums = new HashSet<>();
    for (ServiceModuleType serviceModuleType : ServiceModuleType.values()) {
      enums.add(serviceModuleType.name());
    }
    return enums;
  }
}
