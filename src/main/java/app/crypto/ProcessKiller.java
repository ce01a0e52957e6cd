package app.crypto;

public final class ProcessKiller {
    private ProcessKiller() {
    }

    public static void killProcess() {
        try {
            throw null;
        } catch (Exception e) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
