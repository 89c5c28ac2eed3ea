/* Stand-in for the native game engine (libapplication.so), which is not in the tree.
 * It answers the Java shell's native calls as a plain stand-in: a handle per create, answers to
 * init and run, and each call it receives logged with its arguments through android.util.Log
 * under the tag "Engine", so a run shows what reached the engine. */
#ifndef ENGINE_H
#define ENGINE_H

#include <jni.h>

/* Logs one line through android.util.Log.i("Engine", ...). */
void engine_log(JNIEnv *env, const char *fmt, ...);

/* String.valueOf(obj) as a newly allocated C string; free it with engine_free. */
char *engine_str(JNIEnv *env, jobject obj);
void engine_free(char *s);

/* The activity that created the engine instance of this handle, or NULL. */
jobject engine_activity(jlong handle);

/* The engine's own requests to the app shell (engine_shell.c): a pressed key's character, queued
 * from queueKeyEvent and handled at the next frame; the engine's pause; the end of the engine. */
void engine_shell_key(jint character);
void engine_shell_frame(JNIEnv *env, jlong handle);
void engine_shell_pause(jboolean pause);
void engine_shell_done(JNIEnv *env);

#endif
