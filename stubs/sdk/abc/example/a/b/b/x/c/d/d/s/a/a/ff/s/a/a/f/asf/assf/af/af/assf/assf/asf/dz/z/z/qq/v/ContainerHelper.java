// Stand-in for the Amazon ad SDK's internal ContainerHelper (not served): enables an ad container and takes it
// off the screen. No close control is drawn here, so the display options change nothing.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.ViewGroup;

public class ContainerHelper {
    private final AdContainerView container;

    public ContainerHelper(AdContainerView container, CloseHandler closeHandler) {
        this.container = container;
    }

    public void setDisplayOptions(boolean useCustomClose, AdDisplayOptions options) {
    }

    public void setEnabled(boolean enabled) {
        container.setEnabled(enabled);
    }

    public void remove() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
