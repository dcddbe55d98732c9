/*
 * Holds a global, mutable enabled flag, initially true, and the five session states.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class SessionConfig {
	
	public static boolean enabled = true;
	
	public enum SessionState {
		ad_session_in_progress,
		ad_session_not_started,
		error,
		completed,
		cancelled
	}
}
