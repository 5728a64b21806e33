/*
 * Stand-in for the native library AndroidSample (libAndroidSample.so): NDKMethod(src, dest), the
 * "tamper prevention" step the photo savers run on each saved JPEG. Its stamping format is not
 * known from the app, so here it copies src to dest byte for byte. Returns 0 on success (the only
 * value the callers treat as success; they then delete src), or a negative code:
 * -1 missing argument, -2 src cannot be opened, -3 dest cannot be created, -4 read/write error.
 * Exported for both declarations: camera.PictureSaver.NDKMethod (static, Java) and
 * camera.PhotoSaver.Companion.NDKMethod (Kotlin companion, an instance method).
 */
#include <jni.h>
#include <stdio.h>

static int copy_file(const char *src, const char *dest) {
    FILE *in = fopen(src, "rb");
    if (in == NULL) return -2;
    FILE *out = fopen(dest, "wb");
    if (out == NULL) {
        fclose(in);
        return -3;
    }
    char buf[65536];
    size_t n;
    int rc = 0;
    while ((n = fread(buf, 1, sizeof buf, in)) > 0) {
        if (fwrite(buf, 1, n, out) != n) {
            rc = -4;
            break;
        }
    }
    if (rc == 0 && ferror(in)) rc = -4;
    fclose(in);
    if (fclose(out) != 0 && rc == 0) rc = -4;
    if (rc != 0) remove(dest);
    return rc;
}

static jint ndk_method(JNIEnv *env, jstring jsrc, jstring jdest) {
    if (jsrc == NULL || jdest == NULL) return -1;
    const char *src = (*env)->GetStringUTFChars(env, jsrc, NULL);
    const char *dest = (*env)->GetStringUTFChars(env, jdest, NULL);
    jint rc = (src == NULL || dest == NULL) ? -1 : copy_file(src, dest);
    if (src != NULL) (*env)->ReleaseStringUTFChars(env, jsrc, src);
    if (dest != NULL) (*env)->ReleaseStringUTFChars(env, jdest, dest);
    return rc;
}

JNIEXPORT jint JNICALL
Java_com_syravik_gs_photoruction_1android_camera_PictureSaver_NDKMethod(JNIEnv *env, jclass clazz, jstring src, jstring dest) {
    (void) clazz;
    return ndk_method(env, src, dest);
}

JNIEXPORT jint JNICALL
Java_com_syravik_gs_photoruction_1android_camera_PhotoSaver_00024Companion_NDKMethod(JNIEnv *env, jobject thiz, jstring src, jstring dest) {
    (void) thiz;
    return ndk_method(env, src, dest);
}
