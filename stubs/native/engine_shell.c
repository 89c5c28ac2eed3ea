/* Stand-in for the native game engine: what it asks of the app shell on its own, as the game
 * would from its menu. A key that the player presses reaches the engine through queueKeyEvent
 * (on the UI thread) and is handled on the GL thread at the next frame:
 *   'i'  reads the device and app info that the shell offers and logs each answer;
 *   'l'  has the shell draw a text label and reads the RGBA buffer it gives back;
 *   'a'  turns the sound output on or off: EngineJNIAudio's thread pulls each buffer from
 *        fillBuffer (a 441 Hz square wave, paced like a sound card) and, while the engine is
 *        paused, fillBuffer gives false and isPaused true, so the AudioTrack is let go and made
 *        again on resume.
 * Also the natives of EngineJNIAudio. See engine.h. */
#include "engine.h"

#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

#define SHELL "com/lantatra/geniesandgems/application/"

static pthread_mutex_t keys_lock = PTHREAD_MUTEX_INITIALIZER;
static int keys[32];
static int key_count;

struct sound {
    jobject audio;
    jshort *pcm;
    jlong bytes;
    int rate;
    long frames;
    long buffers;
    volatile int paused;
    int told_paused;
};

static struct sound sound;

void engine_shell_key(jint character)
{
    pthread_mutex_lock(&keys_lock);
    if (key_count < (int) (sizeof keys / sizeof keys[0]))
        keys[key_count++] = character;
    pthread_mutex_unlock(&keys_lock);
}

void engine_shell_pause(jboolean pause)
{
    sound.paused = pause;
}

/* Calls a method of obj and logs the answer as the engine reads it. */
static void ask(JNIEnv *env, jobject obj, const char *label, const char *name, const char *sig, ...)
{
    char text[512];
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID method = (*env)->GetMethodID(env, cls, name, sig);
    (*env)->DeleteLocalRef(env, cls);
    if (method == NULL) {
        (*env)->ExceptionClear(env);
        engine_log(env, "%s -> no such method", label);
        return;
    }

    va_list ap;
    va_start(ap, sig);
    jobject answer = NULL;
    switch (strchr(sig, ')')[1]) {
    case 'I': snprintf(text, sizeof text, "%d", (*env)->CallIntMethodV(env, obj, method, ap)); break;
    case 'J': snprintf(text, sizeof text, "%lld", (long long) (*env)->CallLongMethodV(env, obj, method, ap)); break;
    case 'F': snprintf(text, sizeof text, "%.3f", (double) (*env)->CallFloatMethodV(env, obj, method, ap)); break;
    case 'Z': snprintf(text, sizeof text, "%s", (*env)->CallBooleanMethodV(env, obj, method, ap) ? "true" : "false"); break;
    default: answer = (*env)->CallObjectMethodV(env, obj, method, ap); break;
    }
    va_end(ap);

    jthrowable thrown = (*env)->ExceptionOccurred(env);
    if (thrown != NULL) {
        (*env)->ExceptionClear(env);
        answer = thrown;
    }
    if (answer != NULL || strchr(sig, ')')[1] == 'L') {
        char *s = engine_str(env, answer);
        snprintf(text, sizeof text, "%s%s", thrown ? "threw " : "", s);
        engine_free(s);
        (*env)->DeleteLocalRef(env, answer);
    }
    engine_log(env, "%s -> %s", label, text);
}

static void device_info(JNIEnv *env, jobject activity)
{
    jstring own = (*env)->NewStringUTF(env, "com.lantatra.geniesandgems.gp");
    jstring absent = (*env)->NewStringUTF(env, "com.lantatra.notinstalled");
    jstring appName = (*env)->NewStringUTF(env, "app_name"), string = (*env)->NewStringUTF(env, "string");
    jstring domain = (*env)->NewStringUTF(env, "hs_domain"), adjust = (*env)->NewStringUTF(env, "sgn_adjust_3");
    ask(env, activity, "info locale", "getSystemLocaleId", "()Ljava/lang/String;");
    ask(env, activity, "info model", "getDeviceModel", "()Ljava/lang/String;");
    ask(env, activity, "info android id", "getAndroidId", "()Ljava/lang/String;");
    ask(env, activity, "info sdk", "getSdkInt", "()I");
    ask(env, activity, "info version name", "getVersionName", "()Ljava/lang/String;");
    ask(env, activity, "info version code", "getVersionCode", "()I");
    ask(env, activity, "info application version name", "getApplicationVersionName", "()Ljava/lang/String;");
    ask(env, activity, "info installation time", "GetInstallationTime", "()J");
    ask(env, activity, "info notch left", "getNotchLeft", "()F");
    ask(env, activity, "info notch right", "getNotchRight", "()F");
    ask(env, activity, "info notch top", "getNotchTop", "()F");
    ask(env, activity, "info notch bottom", "getNotchBottom", "()F");
    ask(env, activity, "info process memory", "getProcessMemoryUsage", "()J");
    ask(env, activity, "info free memory", "getFreeMemory", "()J");
    ask(env, activity, "info total memory", "getTotalMemory", "()J");
    ask(env, activity, "info display", "getDisplayMetrics", "()Landroid/util/DisplayMetrics;");
    ask(env, activity, "info internet", "isInternetConnection", "()Z");
    ask(env, activity, "info data path", "getInternalDataPath", "()Ljava/lang/String;");
    ask(env, activity, "info apk path", "getApkPath", "()Ljava/lang/String;");
    ask(env, activity, "info installed com.lantatra.geniesandgems.gp", "isAppInstalled", "(Ljava/lang/String;)Z", own);
    ask(env, activity, "info installed com.lantatra.notinstalled", "isAppInstalled", "(Ljava/lang/String;)Z", absent);
    ask(env, activity, "info resource id string/app_name", "getResourceId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I", appName, string, own);
    ask(env, activity, "info manifest string hs_domain", "getManifestXMLString", "(Ljava/lang/String;)Ljava/lang/String;", domain);
    ask(env, activity, "info manifest int sgn_adjust_3", "getManifestXMLInt", "(Ljava/lang/String;)I", adjust);
    ask(env, activity, "info SafeDK user id", "GetSafeDKUserId", "()Ljava/lang/String;");
    ask(env, activity, "info launched from notification type", "getLaunchedFromNotificationType", "()I");
    ask(env, activity, "info launched from notification data", "getLaunchedFromNotificationUserData", "()Ljava/lang/String;");
    (*env)->DeleteLocalRef(env, own);
    (*env)->DeleteLocalRef(env, absent);
    (*env)->DeleteLocalRef(env, appName);
    (*env)->DeleteLocalRef(env, string);
    (*env)->DeleteLocalRef(env, domain);
    (*env)->DeleteLocalRef(env, adjust);
}

/* A bold label, centred both ways (flags bit 0 and bit 5), as the engine's UI asks for one. */
static void text_label(JNIEnv *env, jobject activity)
{
    const jint width = 128, height = 32, flags = 1 | 1 << 5;
    jclass cls = (*env)->GetObjectClass(env, activity);
    jmethodID create = (*env)->GetMethodID(env, cls, "createTextLabel", "(Ljava/lang/String;Ljava/lang/String;FZZIII)Ljava/nio/ByteBuffer;");
    jstring text = (*env)->NewStringUTF(env, "Genies & Gems"), font = (*env)->NewStringUTF(env, "sans-serif");
    jobject buffer = (*env)->CallObjectMethod(env, activity, create, text, font, 20.0f, JNI_TRUE, JNI_FALSE, width, height, flags);
    if ((*env)->ExceptionCheck(env)) {
        jthrowable thrown = (*env)->ExceptionOccurred(env);
        (*env)->ExceptionClear(env);
        char *s = engine_str(env, thrown);
        engine_log(env, "createTextLabel threw %s", s);
        engine_free(s);
        return;
    }
    const unsigned char *rgba = (*env)->GetDirectBufferAddress(env, buffer);
    jlong bytes = (*env)->GetDirectBufferCapacity(env, buffer);
    long drawn = 0;
    for (jlong i = 3; rgba != NULL && i < bytes; i += 4)
        drawn += rgba[i] != 0;
    engine_log(env, "createTextLabel(\"Genies & Gems\", %dx%d, flags=0x%x) -> %lld bytes RGBA, %ld pixels drawn",
               width, height, flags, (long long) bytes, drawn);
    (*env)->DeleteLocalRef(env, buffer);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, font);
    (*env)->DeleteLocalRef(env, cls);
}

static void sound_on(JNIEnv *env, jobject activity)
{
    jclass openSL = (*env)->FindClass(env, SHELL "EngineJNIAudioOpenSL");
    jobject device = (*env)->NewObject(env, openSL, (*env)->GetMethodID(env, openSL, "<init>", "(L" SHELL "EngineJNIActivity;)V"), activity);
    jint rate = (*env)->CallIntMethod(env, device, (*env)->GetMethodID(env, openSL, "getSampleRate", "()I"));
    jint frames = (*env)->CallIntMethod(env, device, (*env)->GetMethodID(env, openSL, "getBufferSize", "()I"));
    engine_log(env, "sound: output %d Hz, %d frames a buffer", rate, frames);

    /* Stereo (2), 16-bit (1), one buffer of 4 bytes a frame. */
    jclass cls = (*env)->FindClass(env, SHELL "EngineJNIAudio");
    jobject audio = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(IIII)V"), rate, 2, 1, frames * 4);
    jobject buffer = (*env)->CallObjectMethod(env, audio, (*env)->GetMethodID(env, cls, "getBuffer", "()Ljava/nio/ByteBuffer;"));
    sound.pcm = (*env)->GetDirectBufferAddress(env, buffer);
    sound.bytes = (*env)->GetDirectBufferCapacity(env, buffer);
    sound.rate = rate;
    sound.frames = 0;
    sound.buffers = 0;
    sound.paused = 0; /* frames run only while the engine is not paused */
    sound.told_paused = 0;
    sound.audio = (*env)->NewGlobalRef(env, audio);
    (*env)->CallVoidMethod(env, audio, (*env)->GetMethodID(env, cls, "init", "(J)V"), (jlong) (intptr_t) &sound);
    engine_log(env, "sound on: %lld bytes a buffer", (long long) sound.bytes);
    (*env)->DeleteLocalRef(env, buffer);
    (*env)->DeleteLocalRef(env, audio);
    (*env)->DeleteLocalRef(env, device);
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteLocalRef(env, openSL);
}

static void sound_off(JNIEnv *env)
{
    jclass cls = (*env)->GetObjectClass(env, sound.audio);
    (*env)->CallVoidMethod(env, sound.audio, (*env)->GetMethodID(env, cls, "done", "()V"));
    engine_log(env, "sound off after %ld buffers", sound.buffers);
    (*env)->DeleteGlobalRef(env, sound.audio);
    (*env)->DeleteLocalRef(env, cls);
    sound.audio = NULL;
}

void engine_shell_frame(JNIEnv *env, jlong handle)
{
    int pending[32], count;
    pthread_mutex_lock(&keys_lock);
    count = key_count;
    memcpy(pending, keys, sizeof pending);
    key_count = 0;
    pthread_mutex_unlock(&keys_lock);

    jobject activity = engine_activity(handle);
    for (int i = 0; i < count && activity != NULL; i++) {
        if (pending[i] == 'i')
            device_info(env, activity);
        else if (pending[i] == 'l')
            text_label(env, activity);
        else if (pending[i] == 'a' && sound.audio == NULL)
            sound_on(env, activity);
        else if (pending[i] == 'a')
            sound_off(env);
    }
}

void engine_shell_done(JNIEnv *env)
{
    pthread_mutex_lock(&keys_lock);
    key_count = 0;
    pthread_mutex_unlock(&keys_lock);
    if (sound.audio != NULL)
        sound_off(env);
}

JNIEXPORT jboolean JNICALL Java_com_lantatra_geniesandgems_application_EngineJNIAudio_fillBuffer(JNIEnv *env, jclass cls, jlong ptr)
{
    struct sound *s = (struct sound *) (intptr_t) ptr;
    if (s->paused) {
        if (!s->told_paused)
            engine_log(env, "sound: paused after %ld buffers", s->buffers);
        s->told_paused = 1;
        return JNI_FALSE;
    }
    long frames = (long) (s->bytes / 4);
    for (long i = 0; i < frames; i++, s->frames++)
        s->pcm[2 * i] = s->pcm[2 * i + 1] = (s->frames / 50) % 2 ? 8000 : -8000;
    if (s->buffers++ == 0)
        engine_log(env, "sound: first buffer mixed");
    usleep((useconds_t) (frames * 1000000L / (s->rate > 0 ? s->rate : 44100)));
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_lantatra_geniesandgems_application_EngineJNIAudio_isPaused(JNIEnv *env, jclass cls, jlong ptr)
{
    struct sound *s = (struct sound *) (intptr_t) ptr;
    if (!s->paused && s->told_paused) {
        s->told_paused = 0;
        engine_log(env, "sound: playing again");
    }
    return s->paused ? JNI_TRUE : JNI_FALSE;
}
