/* Stand-in for Play Core's com.google.android.play.core.tasks.Task, met here only as the result of AppUpdateManager.getAppUpdateInfo(). */
package com.google.android.play.core.tasks;

/** A task that has already succeeded with its result. */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** The task has succeeded, so the listener hears at once. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
