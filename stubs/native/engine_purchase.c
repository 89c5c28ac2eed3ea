/* Stand-in for the native game engine: the natives of EngineJNIPurchaseService,
 * EngineIGameReportService and SGNMobile, each call logged with its arguments. As the engine
 * does, it reads the fields of the transactions and products it is handed, and on
 * DEVICE_INFO_READY it asks SGNMobile for the device info. See engine.h. */
#include "engine.h"

#include <stdio.h>
#include <string.h>

#define PURCHASE(name) Java_com_lantatra_geniesandgems_application_EngineJNIPurchaseService_##name
#define GAMES(name) Java_com_lantatra_geniesandgems_gamereportservice_EngineIGameReportService_##name

/* Appends "name=value" of the object's field (a String field, or an int/float/boolean one as
 * sig says) to buf. */
static void append_field(JNIEnv *env, char *buf, size_t size, jobject obj, const char *name, const char *sig)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID id = (*env)->GetFieldID(env, cls, name, sig);
    char value[512];
    if (id == NULL) {
        (*env)->ExceptionClear(env);
        snprintf(value, sizeof value, "?");
    } else if (sig[0] == 'I') {
        snprintf(value, sizeof value, "%d", (*env)->GetIntField(env, obj, id));
    } else if (sig[0] == 'F') {
        snprintf(value, sizeof value, "%.2f", (*env)->GetFloatField(env, obj, id));
    } else if (sig[0] == 'Z') {
        snprintf(value, sizeof value, "%s", (*env)->GetBooleanField(env, obj, id) ? "true" : "false");
    } else {
        jobject field = (*env)->GetObjectField(env, obj, id);
        char *s = engine_str(env, field);
        snprintf(value, sizeof value, "%s", s);
        engine_free(s);
        (*env)->DeleteLocalRef(env, field);
    }
    (*env)->DeleteLocalRef(env, cls);
    size_t used = strlen(buf);
    snprintf(buf + used, size - used, "%s%s=%s", used && buf[used - 1] != '{' ? ", " : "", name, value);
}

/* Logs each element of a java.util.List with the given fields; fields is a NULL-ended list of
 * name, signature pairs. */
static void log_list(JNIEnv *env, const char *what, jlong handle, jobject list, const char **fields)
{
    jclass listClass = (*env)->FindClass(env, "java/util/List");
    jmethodID size = (*env)->GetMethodID(env, listClass, "size", "()I");
    jmethodID get = (*env)->GetMethodID(env, listClass, "get", "(I)Ljava/lang/Object;");
    jint n = list ? (*env)->CallIntMethod(env, list, size) : 0;
    engine_log(env, "%s(%lld): %d", what, (long long) handle, n);
    for (jint i = 0; i < n; i++) {
        jobject item = (*env)->CallObjectMethod(env, list, get, i);
        char buf[1536] = "{";
        for (const char **f = fields; *f; f += 2)
            append_field(env, buf, sizeof buf, item, f[0], f[1]);
        strncat(buf, "}", sizeof buf - strlen(buf) - 1);
        engine_log(env, "%s(%lld) #%d %s", what, (long long) handle, i, buf);
        (*env)->DeleteLocalRef(env, item);
    }
    (*env)->DeleteLocalRef(env, listClass);
}

#define S "Ljava/lang/String;"

JNIEXPORT void JNICALL PURCHASE(processTransactions)(JNIEnv *env, jclass cls, jlong handle, jobject transactions)
{
    static const char *fields[] = {"productId", S, "transactionState", "I", "itemType", S,
                                   "failCode", S, "failReason", S, "purchaseToken", S, NULL};
    log_list(env, "processTransactions", handle, transactions, fields);
}

JNIEXPORT void JNICALL PURCHASE(restoreCompletedTransactionsFailed)(JNIEnv *env, jclass cls, jlong handle, jboolean error, jstring code)
{
    char *c = engine_str(env, code);
    engine_log(env, "restoreCompletedTransactionsFailed(%lld, error=%s, code=%s)", (long long) handle, error ? "true" : "false", c);
    engine_free(c);
}

JNIEXPORT void JNICALL PURCHASE(productsInfo)(JNIEnv *env, jclass cls, jlong handle, jobject infos)
{
    static const char *fields[] = {"productId", S, "title", S, "desc", S, "price", S,
                                   "floatprice", "F", "currencyCode", S, NULL};
    log_list(env, "productsInfo", handle, infos, fields);
}

JNIEXPORT void JNICALL GAMES(onLogout)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "games onLogout(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL GAMES(onLoginCanceled)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "games onLoginCanceled(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL GAMES(onLoginFailed)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "games onLoginFailed(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL GAMES(onLoggedIn)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "games onLoggedIn(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL GAMES(onAchievementsLoaded)(JNIEnv *env, jclass cls, jlong handle, jobject achievements)
{
    static const char *fields[] = {"id", S, "state", "I", "type", "I", "currentSteps", "I", "totalSteps", "I", NULL};
    log_list(env, "games onAchievementsLoaded", handle, achievements, fields);
}

JNIEXPORT void JNICALL Java_com_lantatra_gs_SGNMobile_dispatchPlatformEvent(JNIEnv *env, jclass cls, jstring event)
{
    char *e = engine_str(env, event);
    engine_log(env, "SGNMobile dispatchPlatformEvent(%s)", e);
    if (strcmp(e, "DEVICE_INFO_READY") == 0) {
        /* The engine reads the device info once it is ready. */
        jfieldID active = (*env)->GetStaticFieldID(env, cls, "activeInstance", "Lcom/lantatra/gs/SGNMobile;");
        jobject mobile = (*env)->GetStaticObjectField(env, cls, active);
        jmethodID getDeviceInfo = (*env)->GetMethodID(env, cls, "getDeviceInfo", "()Lcom/lantatra/gs/DeviceInfo;");
        jobject info = mobile ? (*env)->CallObjectMethod(env, mobile, getDeviceInfo) : NULL;
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionDescribe(env);
            (*env)->ExceptionClear(env);
        } else if (info != NULL) {
            static const char *fields[] = {"os", S, "osVersion", S, "packageName", S, "androidId", S,
                                           "deviceId", S, "deviceFamily", S, "deviceModel", S, "macAddress", S,
                                           "idfa", S, "idfaIsEnabled", "Z", "judi", S, "deviceToken", S, NULL};
            char buf[1536] = "{";
            for (const char **f = fields; *f; f += 2)
                append_field(env, buf, sizeof buf, info, f[0], f[1]);
            strncat(buf, "}", sizeof buf - strlen(buf) - 1);
            engine_log(env, "SGNMobile getDeviceInfo() %s", buf);
        }
    }
    engine_free(e);
}
