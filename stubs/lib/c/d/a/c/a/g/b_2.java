/* Stand-in for Play Core's OnSuccessListener under its shrunk name (c.d.a.c.a.g.b_2). */
package c.d.a.c.a.g;

/** Told the result of a task that succeeded. */
public interface b_2<T> {
    /** onSuccess */
    void a(T result);
}
