package app.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class InstalledPackages {

    private static final int WINDOW_MS = 5000;
    private static final Object LOCK;
    public static  int divisor = 2 ;
    public static  int countA = 4;
    public static  int countB = 1;
    private static long lastQueryTime;


    private static List<PackageInfo>  cachedPackages;

    private InstalledPackages() {
    }


    public static  int getEleven(){

        return 11;
    }

    static {
        LOCK = new Object();
        if (countA * (countB + countA ) % divisor != 0){
            countA = getEleven();
            countB = 4;
            if (countA * (countB + countA ) % divisor != 0){
                countA = 84;
                countB = getEleven();
            }
        }
        cachedPackages = new ArrayList<>();
    }

    // The package list is queried again only after WINDOW_MS has passed since the last query.
    public static List<PackageInfo> getInstalledPackages(Context context) throws Throwable {
        synchronized (LOCK) {
            Method timeMethod = Class.forName(StringDecoder.decode("", (char)(CharCodesSecondary.value() ^ 0x948253e4), (char)(CharCodesPrimary.value() ^ 0x1006ed4f), (char)(CharCodesTertiary.value() ^ 0x10713c45)))
                    .getMethod(StringDecoder.decode("", (char)(CharCodesPrimary.value() ^ 0x1006ed38), (char)(CharCodesSecondary.value() ^ 0x94825375), (char)(CharCodesQuaternary.value() ^ 0x286f93b1)));
            long time;
            try {
                time = (Long) timeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if(time < lastQueryTime + WINDOW_MS) {
                return cachedPackages;
            }

            Method managerMethod = Class.forName(StringDecoder.decode("", (char)(CharCodesSecondary.value() ^ 0x948253c1), (char)(CharCodesSecondary.value() ^ 0x948253af), (char)(CharCodesSecondary.value() ^ 0x94825348)))
                    .getMethod(StringDecoder.decode("", (char)(CharCodesSecondary.value() ^ 0x948253c6), (char)(CharCodesPrimary.value() ^ 0x1006ed22)));
            Object manager;
            try {
                try {
                    manager = managerMethod.invoke(context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return cachedPackages;
            }

            PackageManager pm = (PackageManager) manager;
            Method listMethod = Class.forName(StringDecoder.decode("", (char)(CharCodesQuaternary.value() ^ 0x286f936f), (char)(0x10713c45 ^ CharCodesTertiary.value())))
                    .getMethod(StringDecoder.decode("", (char)(CharCodesPrimary.value() ^ 0x1006ed44), (char)(CharCodesSecondary.value() ^ 0x9482534c)), int.class);
            Object packages;
            try {
                try {
                    packages = listMethod.invoke(pm, 0);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return cachedPackages;
            }
            cachedPackages = (List<PackageInfo>) packages;

            Method queryTimeMethod = Class.forName(StringDecoder.decode("", (char)(CharCodesTertiary.value() ^ 0x10713cea), (char)(CharCodesTertiary.value() ^ 0x10713c0f), (char)(CharCodesTertiary.value() ^ 0x10713c40)))
                    .getMethod(StringDecoder.decode("", (char)(CharCodesQuaternary.value() ^ 0x286f9394), (char)(CharCodesPrimary.value() ^ 0x1006ed25)));
            try {
                lastQueryTime = (Long) queryTimeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return cachedPackages;
        }
    }
}
