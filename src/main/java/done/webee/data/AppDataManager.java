/*
 * Holds one static PushData reference that any code can read or replace.
 */
package done.webee.data;

import done.webee.firebase.PushData;

public class AppDataManager {

    public static PushData pushData;

    public AppDataManager() {

    }

}
