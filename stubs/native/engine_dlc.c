/* Stand-in for the native game engine: the native of the downloadable-content module (DLC),
 * each call logged with its arguments. See engine.h. */
#include "engine.h"

JNIEXPORT void JNICALL Java_com_lantatra_gs_DLC_DLC_dispatchPlatformEvent(JNIEnv *env, jclass cls, jstring eventId, jstring relativePath, jstring absolutePath, jstring error, jint errorId, jstring dlcId)
{
    char *e = engine_str(env, eventId), *r = engine_str(env, relativePath), *a = engine_str(env, absolutePath);
    char *x = engine_str(env, error), *d = engine_str(env, dlcId);
    engine_log(env, "DLC dispatchPlatformEvent(%s, relative=%s, absolute=%s, error=%s, errorId=%d, dlc=%s)", e, r, a, x, errorId, d);
    engine_free(e);
    engine_free(r);
    engine_free(a);
    engine_free(x);
    engine_free(d);
}
