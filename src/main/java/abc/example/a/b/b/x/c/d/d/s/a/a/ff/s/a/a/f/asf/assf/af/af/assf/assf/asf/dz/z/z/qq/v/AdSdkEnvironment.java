/*
 * Holds the SDK's shared runtime state in one static instance: the settings and registry it is
 * built with, plus the application context, files directory, storage, client and SIS registration
 * that initialize creates. Until initialize runs, those getters return null, so initialize must
 * come before register or any use of storage or client. The class also tracks a no-retry window:
 * setNoRetryDelay opens it and getNoRetryRemainingMillis reports and expires it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.amazon.device.ads.SISRegistration;
import com.amazon.device.ads.Settings;

import java.io.File;

public class AdSdkEnvironment {
    /**
     * Built eagerly when the class loads, from Settings.oT() and the AdRegistry singleton;
     * getInstance always returns this object.
     */
    private static AdSdkEnvironment instance = new AdSdkEnvironment(Settings.oT(), AdRegistry.getInstance());
    private final Settings settings;
    private final AdRegistry adRegistry;

    private AppStorage storage;
    private AppClient client;
    private File filesDir;
    private boolean initialized;
    private int noRetryDelayMs;
    private boolean enabled = false;
    private long noRetryUntilMillis;
    private boolean registered;
    private EnvironmentState environmentState;
    protected Context applicationContext;
    private SISRegistration sisRegistration;

    protected AdSdkEnvironment(final Settings settings, final AdRegistry adRegistry) {
        this.settings = settings;
        this.adRegistry = adRegistry;
        environmentState = new EnvironmentState();
    }

    public static AdSdkEnvironment getInstance() {
        return instance;
    }

    public AppStorage getStorage() {
        return storage;
    }

    public AppClient getClient() {
        return client;
    }

    public EnvironmentState getEnvironmentState() {
        return environmentState;
    }

    public synchronized void initialize(final Context context) {
        if (initialized) {
            return;
        }

        // The flag is set before the steps run, so a later call returns at once even if a step
        // below threw.
        initialized = true;
        initApplicationContext(context);
        initFilesDir(context);

        settings.Q(context);
        initStorage(context);
        client = createClient(context);
        createSisRegistration();
    }

    protected void initFilesDir(Context context) {
        filesDir = context.getFilesDir();
    }

    protected void initStorage(final Context context) {
        storage = new AppStorage(context);
    }

    protected AppClient createClient(final Context context) {
        return new AppClient(context, new ClientAgent());
    }

    /**
     * Requires initialize first, since sisRegistration is only created there; registered is set
     * only after oM returns.
     */
    public void register() {
        getSisRegistration().oM();
        registered = true;
    }

    protected void createSisRegistration() {
        sisRegistration = new SISRegistration();
    }

    public SISRegistration getSisRegistration() {
        return sisRegistration;
    }

    /**
     * Gives the milliseconds left in the window. Once it has passed, both fields are cleared so
     * later calls return 0 at the first check. For example, with noRetryUntilMillis 4000 ms ahead,
     * it returns 4000.
     */
    public int getNoRetryRemainingMillis() {
        if (noRetryDelayMs == 0 || noRetryUntilMillis == 0) {
            return 0;
        }

        final long currentSystemTime = System.currentTimeMillis();
        if (currentSystemTime >= noRetryUntilMillis) {
            noRetryDelayMs = 0;
            noRetryUntilMillis = 0;
            return 0;
        }

        return (int) (noRetryUntilMillis - currentSystemTime);
    }

    /**
     * The argument is capped by the registry value "debug.noRetryTTLMax" (default 300000), then
     * turned into milliseconds. For example, 30 gives a 30000 ms window, and 0 clears it. A
     * negative value sets an end time already passed, which the next read clears.
     */
    public void setNoRetryDelay(final int delaySeconds) {
        int maxDelay = adRegistry.getInteger("debug.noRetryTTLMax", Integer.valueOf(300000));
        int realDelay = delaySeconds;
        if (maxDelay < delaySeconds) {
            realDelay = maxDelay;
        }

        if (realDelay == 0) {
            noRetryDelayMs = 0;
            noRetryUntilMillis = 0;
        } else {
            noRetryDelayMs = realDelay * 1000;
            noRetryUntilMillis = System.currentTimeMillis() + noRetryDelayMs;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public File getFilesDir() {
        return filesDir;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    protected void initApplicationContext(final Context context) {
        applicationContext = context.getApplicationContext();
    }
}
