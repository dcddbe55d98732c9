/*
 * Callback pair for passing a priority and a yield value to an implementer, such as
 * ElmeliaMediator.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface PriorityYieldListener {
    public void setYield(float yieldVal);

    public void setPriority(int priority);
}
