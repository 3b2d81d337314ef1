/*
 * Stand-in for Google Play services' Task API (com.google.android.gms.tasks), which is not served on
 * Maven Central: only the members that TJAppSetId calls. This task is complete when it is made.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
