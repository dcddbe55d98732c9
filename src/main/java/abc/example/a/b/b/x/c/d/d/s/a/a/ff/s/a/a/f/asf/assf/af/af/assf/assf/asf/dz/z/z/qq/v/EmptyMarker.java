/*
 * Declares an empty package-private class with no fields or methods, so it holds no state.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

class EmptyMarker {
}
