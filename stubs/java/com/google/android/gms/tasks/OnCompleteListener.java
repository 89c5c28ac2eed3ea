<<<<<<< HEAD
package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnCompleteListener.
 */
public interface OnCompleteListener<TResult>
{
	void onComplete(Task<TResult> task);
=======
// Stand-in for Play services' OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
>>>>>>> p5-purchase
}
