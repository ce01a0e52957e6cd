/*
 * Holds the display name shown in one user list cell.
 */
package done.webee.ui.onzone.user_list;

public class OnzoneUser {
    String name;

    public OnzoneUser(String name){
        this.name = name;
    }
}
