/*
 * Plain mutable holder of an int id, a title and an int image.
 */
package done.webee.ui.dashboard;

class DashboardModel {
    int id;
    String title;
    int image;
}
