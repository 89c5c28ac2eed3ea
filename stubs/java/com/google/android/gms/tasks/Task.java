package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: the result of an asynchronous call. The stand-ins complete
 * their tasks at once, and a listener added afterwards is called straight away.
 */
public abstract class Task<TResult>
{
	public abstract boolean isComplete();

	public abstract boolean isSuccessful();

	public abstract TResult getResult();

	public abstract Exception getException();

	public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
