/* Stand-in for the native game engine: the natives of EngineIronSource and EngineJNIFBConnect,
 * each call logged with its arguments. See engine.h. */
#include "engine.h"

#define IRON(name) Java_com_lantatra_geniesandgems_application_EngineIronSource_##name
#define FB(name) Java_com_lantatra_geniesandgems_application_EngineJNIFBConnect_##name

JNIEXPORT void JNICALL IRON(OnInit)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInit(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnRewardedVideoAvailabilityChanged)(JNIEnv *env, jclass cls, jlong handle, jboolean isAvailable)
{
    engine_log(env, "IronSource OnRewardedVideoAvailabilityChanged(%lld, isAvailable=%s)", (long long) handle, isAvailable ? "true" : "false");
}

JNIEXPORT void JNICALL IRON(OnRewardValidated)(JNIEnv *env, jclass cls, jlong handle, jboolean isRewardVideo)
{
    engine_log(env, "IronSource OnRewardValidated(%lld, isRewardVideo=%s)", (long long) handle, isRewardVideo ? "true" : "false");
}

JNIEXPORT void JNICALL IRON(OnVideoBegin)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnVideoBegin(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnVideoEnd)(JNIEnv *env, jclass cls, jlong handle, jboolean isComplete, jdouble duration)
{
    engine_log(env, "IronSource OnVideoEnd(%lld, isComplete=%s, duration=%.2f)", (long long) handle, isComplete ? "true" : "false", duration);
}

JNIEXPORT void JNICALL IRON(OnAdClosed)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnAdClosed(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnAdFailedPlayback)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnAdFailedPlayback(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnAdClick)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnAdClick(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnOfferwallAvailable)(JNIEnv *env, jclass cls, jlong handle, jboolean available)
{
    engine_log(env, "IronSource OnOfferwallAvailable(%lld, available=%s)", (long long) handle, available ? "true" : "false");
}

JNIEXPORT void JNICALL IRON(OnOfferwallOpened)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnOfferwallOpened(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnOfferwallShowFailed)(JNIEnv *env, jclass cls, jlong handle, jint errorCode, jstring errorDescription)
{
    char *errorDescription_ = engine_str(env, errorDescription);
    engine_log(env, "IronSource OnOfferwallShowFailed(%lld, errorCode=%d, errorDescription=%s)", (long long) handle, errorCode, errorDescription_);
    engine_free(errorDescription_);
}

JNIEXPORT void JNICALL IRON(OnOfferwallAdCredited)(JNIEnv *env, jclass cls, jlong handle, jint credits, jint totalCredits, jboolean totalCreditsFlag)
{
    engine_log(env, "IronSource OnOfferwallAdCredited(%lld, credits=%d, totalCredits=%d, totalCreditsFlag=%s)", (long long) handle, credits, totalCredits, totalCreditsFlag ? "true" : "false");
}

JNIEXPORT void JNICALL IRON(OnGetOfferwallCreditsFailed)(JNIEnv *env, jclass cls, jlong handle, jint errorCode, jstring errorDescription)
{
    char *errorDescription_ = engine_str(env, errorDescription);
    engine_log(env, "IronSource OnGetOfferwallCreditsFailed(%lld, errorCode=%d, errorDescription=%s)", (long long) handle, errorCode, errorDescription_);
    engine_free(errorDescription_);
}

JNIEXPORT void JNICALL IRON(OnOfferwallClosed)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnOfferwallClosed(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdReady)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInterstitialAdReady(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdLoadFailed)(JNIEnv *env, jclass cls, jlong handle, jint errorCode, jstring errorDescription)
{
    char *errorDescription_ = engine_str(env, errorDescription);
    engine_log(env, "IronSource OnInterstitialAdLoadFailed(%lld, errorCode=%d, errorDescription=%s)", (long long) handle, errorCode, errorDescription_);
    engine_free(errorDescription_);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdOpened)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInterstitialAdOpened(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnInterstitialClosed)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInterstitialClosed(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdShowSucceeded)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInterstitialAdShowSucceeded(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdShowFailed)(JNIEnv *env, jclass cls, jlong handle, jint errorCode, jstring errorDescription)
{
    char *errorDescription_ = engine_str(env, errorDescription);
    engine_log(env, "IronSource OnInterstitialAdShowFailed(%lld, errorCode=%d, errorDescription=%s)", (long long) handle, errorCode, errorDescription_);
    engine_free(errorDescription_);
}

JNIEXPORT void JNICALL IRON(OnInterstitialAdClicked)(JNIEnv *env, jclass cls, jlong handle)
{
    engine_log(env, "IronSource OnInterstitialAdClicked(%lld)", (long long) handle);
}

JNIEXPORT void JNICALL FB(onLogin)(JNIEnv *env, jclass cls, jlong handle, jint result, jint callbackId)
{
    engine_log(env, "Facebook onLogin(%lld, result=%d, callbackId=%d)", (long long) handle, result, callbackId);
}

JNIEXPORT void JNICALL FB(onGraph)(JNIEnv *env, jclass cls, jlong handle, jboolean success, jstring response, jint callbackId)
{
    char *response_ = engine_str(env, response);
    engine_log(env, "Facebook onGraph(%lld, success=%s, response=%s, callbackId=%d)", (long long) handle, success ? "true" : "false", response_, callbackId);
    engine_free(response_);
}

JNIEXPORT void JNICALL FB(onDialog)(JNIEnv *env, jclass cls, jlong handle, jboolean success, jstring url, jint callbackId)
{
    char *url_ = engine_str(env, url);
    engine_log(env, "Facebook onDialog(%lld, success=%s, url=%s, callbackId=%d)", (long long) handle, success ? "true" : "false", url_, callbackId);
    engine_free(url_);
}
