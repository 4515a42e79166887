#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* CONFIG_URL, the config address, comes from the build (pom.xml: stub.host, stub.port). */
#ifndef CONFIG_URL
#define CONFIG_URL "http://127.0.0.1:8089/config"
#endif

/*
 * Gives the config address in the form SplashActivity reads it: each character of the address
 * followed by two fillers, and each character of that followed by one filler.
 */
JNIEXPORT jstring JNICALL
Java_com_zendetor_mbitvideo_activity_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    const char *url = CONFIG_URL;
    size_t length = strlen(url);
    char *spread = calloc(length * 6 + 1, 1);
    for (size_t i = 0; i < length * 3; i++) {
        spread[i * 2] = i % 3 == 0 ? url[i / 3] : '~';
        spread[i * 2 + 1] = '~';
    }
    jstring result = (*env)->NewStringUTF(env, spread);
    free(spread);
    return result;
}
