package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

class ClassChecker {

    /**
     * Utility method to determine if a class is available at runtime
     *
     * @param className The string representation of the class
     * @return true if available
     */
    public boolean isClassAvailable(final String className) {
        try {
            // forName also initializes the class. Errors other than ClassNotFoundException
            // propagate to the caller.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
