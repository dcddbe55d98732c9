/*
 * Callback through which NetworkJobThread delivers each finished job's RequestResult, called on
 * the job's own worker thread.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Receives the result of a network job.
 */
interface JobQueue {
    void onEvent(RequestResult result);
}
