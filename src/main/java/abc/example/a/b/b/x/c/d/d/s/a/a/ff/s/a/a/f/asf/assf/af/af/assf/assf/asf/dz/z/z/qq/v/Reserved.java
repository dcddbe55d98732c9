/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class Reserved {
}
