/*
 * Polls Singular for attribution data after the first attempt, as long as the tracker has started
 * and has not yet been attributed. Each run counts one attempt on the shared owner and repeats the
 * reflective read of the field from InitRunnable. It asks Singular for data only when that field
 * is true. A run that fails logs the error and rethrows it, and only a RuntimeException leads to
 * another run five seconds later. Runs that succeed, whether or not the field was true, do not
 * schedule another run.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;

import net.singular.sdk.Singular;

final class RetryRunnable extends SafeRunnable {

   private AttributionListener listener;
   private SingularTracker owner;

   RetryRunnable(SingularTracker owner, AttributionListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void safeRun() {
      // The flags are shared with InitRunnable and AttributionSender; once attributed becomes
      // true, any pending run exits without counting an attempt.
      if(this.owner.started && !this.owner.attributed) {
         try {
            // The count is raised before the check below, so the nineteenth failed run schedules
            // another run and the twentieth does not.
            this.owner.attempts = this.owner.attempts + 1;

            try {
               Registry registry = this.owner.reflector;
               Field field = registry.getCache().getDeclaredField(Singular.class, Boolean.TYPE, 0, true, 0, 0, false, 0);
               field.setAccessible(true);
               String fieldName = field.getName();
               boolean initialized = ((Boolean)field.get(fieldName)).booleanValue();
               this.owner.started = true;
               if(initialized) {
                  Singular.getAttributionData(new AttributionCallback(this.owner, this.listener));
               }
            } catch (Throwable error) {
               String first = SingularTracker.decodeString("").intern();
               String second = SingularTracker.decodeString("").intern();
               String third = SingularTracker.decodeString("").intern();
               TracebackLogger.logWithTag(first, second, third, error);
               // The rethrow hands the error to the outer catch, which decides whether to retry;
               // an Error is not an Exception and escapes that catch.
               throw error;
            }
         } catch (Exception error) {
            // Try again later, at most 20 attempts in total
            if(error instanceof RuntimeException && this.owner.attempts < 20) {
               // The no-argument Handler binds to the current thread's looper, which is the main
               // looper because this runnable is posted there.
               new Handler().postDelayed(this, 5000L);
            }
         }
      }
   }
}
