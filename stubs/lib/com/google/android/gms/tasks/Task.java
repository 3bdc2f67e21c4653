/* Stand-in for Play services' com.google.android.gms.tasks.Task: a task that is complete when made. */
package com.google.android.gms.tasks;

/** The finished result of some work: whether it succeeded. */
public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The task is already complete, so the listener hears at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
