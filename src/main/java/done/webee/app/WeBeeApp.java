package done.webee.app;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;
import io.paperdb.Paper;

/**
 * The app process; screens, cells and managers reach the application context through
 * getInstance().
 */
public class WeBeeApp extends Application {

    private static WeBeeApp instance;

    public static WeBeeApp getInstance() {
        return instance;
    }

    /**
     * Opens the Paper store LocalDataManager reads and sets up ViewPump, which every screen's
     * context is wrapped with, before the first screen starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        ViewPump.init(ViewPump.builder().build());
    }
}
