/* Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener. */
package com.google.android.gms.tasks;

/** Told when a task completes, whether or not it succeeded. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
