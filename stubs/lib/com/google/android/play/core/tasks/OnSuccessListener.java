/* Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener. */
package com.google.android.play.core.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
