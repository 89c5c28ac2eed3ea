package com.dralatec.traceback;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.BufferUnderflowException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/**
 * The ad-tracing SDK's start, reached as the engine asks for it: the shell's initDRALATEC hands the app's key
 * and the player's id to the SDK, whose entry stops at once on its string table, which the tree leaves empty.
 */
@RunWith(HostTestRunner.class)
public class DralatecStartTest
{
	@Test
	public void initDralatecReachesTheSdkStartWhichStopsOnItsEmptyStringTable()
	{
		EngineJNIActivity activity = Host.launch().get();
		try
		{
			CompletableFuture<Object> started = new CompletableFuture<>();
			activity.runOnGLThread(() -> {
				try
				{
					activity.initDRALATEC("player-1");
					started.complete(null);
				}
				catch (Throwable t)
				{
					started.completeExceptionally(t);
				}
			});
			Host.waitFor(started::isDone);
			try
			{
				started.join();
				fail("the SDK started");
			}
			catch (CompletionException e)
			{
				Throwable stop = e.getCause();
				assertTrue(String.valueOf(stop), stop instanceof ExceptionInInitializerError);
				assertTrue(String.valueOf(stop.getCause()), stop.getCause() instanceof BufferUnderflowException);
				boolean inTable = false;
				for (StackTraceElement frame : stop.getCause().getStackTrace())
				{
					inTable |= frame.getMethodName().equals("loadEncodedChars");
				}
				assertTrue(inTable);
			}
		}
		finally
		{
			Host.kill(activity);
		}
	}
}
