package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Tasks: tasks that are already complete.
 */
public final class Tasks
{
	private Tasks()
	{
	}

	public static <TResult> Task<TResult> forResult(TResult result)
	{
		return new CompletedTask<>(result, null);
	}

	public static <TResult> Task<TResult> forException(Exception e)
	{
		return new CompletedTask<>(null, e);
	}

	private static final class CompletedTask<TResult> extends Task<TResult>
	{
		private final TResult mResult;
		private final Exception mException;

		CompletedTask(TResult result, Exception exception)
		{
			mResult = result;
			mException = exception;
		}

		@Override
		public boolean isComplete()
		{
			return true;
		}

		@Override
		public boolean isSuccessful()
		{
			return mException == null;
		}

		@Override
		public TResult getResult()
		{
			if (mException != null)
				throw new RuntimeException(mException);
			return mResult;
		}

		@Override
		public Exception getException()
		{
			return mException;
		}

		@Override
		public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
		{
			listener.onComplete(this);
			return this;
		}
	}
}
