/* Stand-in for the C++ runtime library (libc++_shared.so) that EngineJNILib.loadLibraries loads
 * before the engine. The engine stand-in is plain C, so this library is empty. */
void engine_cxx_shared_stand_in(void) {}
