/* Stand-in for the native game engine: the common part and the natives of EngineJNILib,
 * EngineJNIActivity and EngineJNIHTTP (EngineJNIAudio's are in engine_shell.c). See engine.h. */
#include "engine.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_INSTANCES 16

struct instance {
    jobject activity;
    jobject thread;
    long runs;
    long idles;
};

/* A slot is free again once its instance is destroyed. */
static struct instance instances[MAX_INSTANCES + 1];

void engine_log(JNIEnv *env, const char *fmt, ...)
{
    char buf[2048];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(buf, sizeof buf, fmt, ap);
    va_end(ap);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) {
        (*env)->ExceptionClear(env);
        fprintf(stderr, "Engine: %s\n", buf);
        return;
    }
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "Engine");
    jstring msg = (*env)->NewStringUTF(env, buf);
    (*env)->CallStaticIntMethod(env, log, info, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

char *engine_str(JNIEnv *env, jobject obj)
{
    if (obj == NULL)
        return strdup("null");
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    jstring s = (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, obj);
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    (*env)->DeleteLocalRef(env, s);
    (*env)->DeleteLocalRef(env, string);
    return copy;
}

void engine_free(char *s)
{
    free(s);
}

static struct instance *instance_of(jlong handle)
{
    if (handle <= 0 || handle > MAX_INSTANCES || instances[handle].activity == NULL)
        return NULL;
    return &instances[handle];
}

jobject engine_activity(jlong handle)
{
    struct instance *in = instance_of(handle);
    return in ? in->activity : NULL;
}

#define LIB(name) Java_com_lantatra_geniesandgems_application_EngineJNILib_##name

JNIEXPORT jlong JNICALL LIB(create)(JNIEnv *env, jclass cls, jobject activity, jobject thread, jstring mainpack, jstring zipPrefix)
{
    char *a = engine_str(env, mainpack), *z = engine_str(env, zipPrefix);
    jlong handle = 0;
    for (jlong h = MAX_INSTANCES; h > 0; h--)
        if (instances[h].activity == NULL)
            handle = h;
    if (handle != 0) {
        instances[handle].activity = (*env)->NewGlobalRef(env, activity);
        instances[handle].thread = (*env)->NewGlobalRef(env, thread);
        instances[handle].runs = instances[handle].idles = 0;
    }
    engine_log(env, "create(mainpack=%s, zipFileNamesPrefix=%s) -> handle %lld", a, z, (long long) handle);
    engine_free(a);
    engine_free(z);
    return handle;
}

JNIEXPORT jboolean JNICALL LIB(init)(JNIEnv *env, jclass cls, jlong handle)
{
    jboolean ok = instance_of(handle) != NULL;
    engine_log(env, "init(%lld) -> %s", (long long) handle, ok ? "true" : "false");
    return ok;
}

JNIEXPORT void JNICALL LIB(run)(JNIEnv *env, jclass cls, jlong handle)
{
    struct instance *in = instance_of(handle);
    if (in == NULL)
        return;
    /* run is called once a frame: the first call is logged, the rest are counted until done. */
    if (in->runs++ == 0)
        engine_log(env, "run(%lld): first frame", (long long) handle);
    engine_shell_frame(env, handle);
}

JNIEXPORT jlong JNICALL LIB(destroy)(JNIEnv *env, jclass cls, jlong handle)
{
    struct instance *in = instance_of(handle);
    engine_log(env, "destroy(%lld)", (long long) handle);
    if (in != NULL) {
        (*env)->DeleteGlobalRef(env, in->activity);
        (*env)->DeleteGlobalRef(env, in->thread);
        in->activity = NULL;
        in->thread = NULL;
    }
    return 0;
}

JNIEXPORT void JNICALL LIB(resize)(JNIEnv *env, jclass cls, jlong handle, jint w, jint h)
{
    engine_log(env, "resize(%lld, %d, %d)", (long long) handle, w, h);
}

JNIEXPORT void JNICALL LIB(done)(JNIEnv *env, jclass cls, jlong handle)
{
    struct instance *in = instance_of(handle);
    engine_log(env, "done(%lld) after %ld frames and %ld idle calls", (long long) handle,
               in ? in->runs : 0L, in ? in->idles : 0L);
    engine_shell_done(env);
}

JNIEXPORT void JNICALL LIB(onNotificationReceived)(JNIEnv *env, jclass cls, jlong handle, jint type, jstring data)
{
    char *d = engine_str(env, data);
    engine_log(env, "onNotificationReceived(%lld, type=%d, userData=%s)", (long long) handle, type, d);
    engine_free(d);
}

JNIEXPORT void JNICALL LIB(onPushNotificationDeviceTokenReceived)(JNIEnv *env, jclass cls, jlong handle, jstring token)
{
    char *t = engine_str(env, token);
    engine_log(env, "onPushNotificationDeviceTokenReceived(%lld, token=%s)", (long long) handle, t);
    engine_free(t);
}

JNIEXPORT void JNICALL LIB(idle)(JNIEnv *env, jclass cls, jlong handle, jboolean forced)
{
    struct instance *in = instance_of(handle);
    if (in != NULL && in->idles++ == 0)
        engine_log(env, "idle(%lld, forced=%s): first call", (long long) handle, forced ? "true" : "false");
}

JNIEXPORT void JNICALL LIB(queueKeyEvent)(JNIEnv *env, jclass cls, jlong handle, jint keyCode, jint action, jint character)
{
    engine_log(env, "queueKeyEvent(%lld, %d, %d, %d)", (long long) handle, keyCode, action, character);
    /* The action is 1 for a key press (EngineKeyInputView). */
    if (action == 1)
        engine_shell_key(character);
}

JNIEXPORT void JNICALL LIB(queueMotionEvent)(JNIEnv *env, jclass cls, jlong handle, jint action, jfloat x, jfloat y, jfloat pressure, jint pointer)
{
    engine_log(env, "queueMotionEvent(%lld, action=%d, x=%.1f, y=%.1f, pressure=%.2f, pointer=%d)",
               (long long) handle, action, x, y, pressure, pointer);
}

JNIEXPORT void JNICALL LIB(setInputEnabled)(JNIEnv *env, jclass cls, jlong handle, jboolean enabled)
{
    engine_log(env, "setInputEnabled(%lld, %s)", (long long) handle, enabled ? "true" : "false");
}

JNIEXPORT void JNICALL LIB(onOrientationChanged)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "onOrientationChanged(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL LIB(invalidateGraphicsDeviceObjects)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "invalidateGraphicsDeviceObjects(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL LIB(setActive)(JNIEnv *env, jclass cls, jlong handle, jboolean active)
{
    engine_log(env, "setActive(%lld, %s)", (long long) handle, active ? "true" : "false");
}

JNIEXPORT void JNICALL LIB(setPause)(JNIEnv *env, jclass cls, jlong handle, jboolean pause)
{
    engine_log(env, "setPause(%lld, %s)", (long long) handle, pause ? "true" : "false");
    engine_shell_pause(pause);
}

JNIEXPORT void JNICALL LIB(setCloseMessage)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "setCloseMessage(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL Java_com_lantatra_geniesandgems_application_EngineJNIActivity_onMessageBoxButtonClicked(JNIEnv *env, jclass cls, jlong handler, jint button)
{
    engine_log(env, "onMessageBoxButtonClicked(handler=%lld, button=%d)", (long long) handler, button);
}

#define HTTP(name) Java_com_lantatra_geniesandgems_application_EngineJNIHTTP_##name

JNIEXPORT void JNICALL HTTP(onProgress)(JNIEnv *env, jclass cls, jlong handle, jint id, jint received, jint total)
{
    engine_log(env, "HTTP onProgress(%lld, request=%d, %d of %d bytes)", (long long) handle, id, received, total);
}

JNIEXPORT void JNICALL HTTP(onFailed)(JNIEnv *env, jclass cls, jlong handle, jint id, jstring error)
{
    char *e = engine_str(env, error);
    engine_log(env, "HTTP onFailed(%lld, request=%d, %s)", (long long) handle, id, e);
    engine_free(e);
}

JNIEXPORT void JNICALL HTTP(onSuccess)(JNIEnv *env, jclass cls, jlong handle, jint id, jint status, jobject headers, jbyteArray body)
{
    char *h = engine_str(env, headers);
    jsize n = body ? (*env)->GetArrayLength(env, body) : 0;
    char text[256] = "";
    if (n > 0) {
        jsize k = n < (jsize) sizeof text - 1 ? n : (jsize) sizeof text - 1;
        (*env)->GetByteArrayRegion(env, body, 0, k, (jbyte *) text);
        text[k] = 0;
    }
    engine_log(env, "HTTP onSuccess(%lld, request=%d, status=%d, headers=%s, %d bytes: %s)", (long long) handle, id, status, h, n, text);
    engine_free(h);
}
