/* Stand-in for the native game engine: the natives of EngineJNIPurchaseService,
 * EngineIGameReportService and SGNMobile, each call logged with its arguments. See engine.h. */
#include "engine.h"

#define PURCHASE(name) Java_com_lantatra_geniesandgems_application_EngineJNIPurchaseService_##name
#define GAMES(name) Java_com_lantatra_geniesandgems_gamereportservice_EngineIGameReportService_##name

JNIEXPORT void JNICALL PURCHASE(processTransactions)(JNIEnv *env, jclass cls, jlong handle, jobject transactions)
{
    char *t = engine_str(env, transactions);
    engine_log(env, "processTransactions(%lld, %s)", (long long) handle, t);
    engine_free(t);
}

JNIEXPORT void JNICALL PURCHASE(restoreCompletedTransactionsFailed)(JNIEnv *env, jclass cls, jlong handle, jboolean error, jstring code)
{
    char *c = engine_str(env, code);
    engine_log(env, "restoreCompletedTransactionsFailed(%lld, error=%s, code=%s)", (long long) handle, error ? "true" : "false", c);
    engine_free(c);
}

JNIEXPORT void JNICALL PURCHASE(productsInfo)(JNIEnv *env, jclass cls, jlong handle, jobject infos)
{
    char *i = engine_str(env, infos);
    engine_log(env, "productsInfo(%lld, %s)", (long long) handle, i);
    engine_free(i);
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
    char *a = engine_str(env, achievements);
    engine_log(env, "games onAchievementsLoaded(%lld, %s)", (long long) handle, a);
    engine_free(a);
}

JNIEXPORT void JNICALL Java_com_lantatra_gs_SGNMobile_dispatchPlatformEvent(JNIEnv *env, jclass cls, jstring event)
{
    char *e = engine_str(env, event);
    engine_log(env, "SGNMobile dispatchPlatformEvent(%s)", e);
    engine_free(e);
}
