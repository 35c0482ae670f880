/* native-lib: loaded by SplashActivity's static block. Its two declared natives are called by no
 * code, so the library holds only the load hook. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
