/*
 * Stand-in for Google Play services' Task API (com.google.android.gms.tasks), which is not served on
 * Maven Central: only the members that TJAppSetId calls.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
