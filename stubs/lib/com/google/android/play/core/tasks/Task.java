/* Stand-in for Play Core's com.google.android.play.core.tasks.Task, which the shrunk code only meets as the result of c.d.a.c.a.a.b_2.a(). */
package com.google.android.play.core.tasks;

import c.d.a.c.a.g.b_2;

/** A task that has already succeeded with its result. */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** addOnSuccessListener: the task has succeeded, so the listener hears at once. */
    public void b(b_2<T> listener) {
        listener.a(result);
    }
}
