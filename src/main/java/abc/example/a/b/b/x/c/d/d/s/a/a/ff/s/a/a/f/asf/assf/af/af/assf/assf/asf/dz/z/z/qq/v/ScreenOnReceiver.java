/*
 * Forwards every broadcast it receives, with its intent unchanged, to the job service, so the work
 * runs outside the short onReceive call.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elmelia.ads.lw.ChocolateJobIntentService;

/**
 * On screen-on (registered at init) and on boot (declared in the manifest), starts the background
 * job that re-inits the SDK and prefetches partner ads.
 */
public class ScreenOnReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ChocolateJobIntentService.startWork(context, intent);
    }
}
