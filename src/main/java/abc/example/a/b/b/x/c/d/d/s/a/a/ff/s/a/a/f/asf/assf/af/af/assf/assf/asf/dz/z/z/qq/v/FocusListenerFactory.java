package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;
import android.view.ViewTreeObserver;

class FocusListenerFactory {

	/**
	 * Returns a FocusChangeListener that uses the given callback
	 */
	public ViewTreeObserver.OnGlobalFocusChangeListener createFocusListener(FocusCallback callback) {
		// Each call returns a new listener. It is an inner class, so it keeps a reference to this
		// factory.
		return new FocusChangeListener(callback);
	}
	
	/**
	 * FocusChangeListener
	 * FocusChangeListener is a listener that notifies the callback with false on every global focus change.
	 */
	class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
		private final FocusCallback callback;
		
		public FocusChangeListener(FocusCallback callback) {
			this.callback = callback;
		}
		
		@Override
		public void onGlobalFocusChanged(View oldFocus, View newFocus) {
			// This always reports false, whichever views lost or gained focus, even when newFocus
			// is null.
			callback.onFocusChanged(false);
		}
	}
}
