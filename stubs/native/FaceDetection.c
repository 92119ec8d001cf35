/*
 * 替身（stand-in）：人脸 SDK 的人脸检测库 libFaceDetection（厂商引擎，拿不到）。不做真正的识别：
 * 灰度帧里与最常见的亮度（背景）相差超过 DIFF 的像素算作人脸，人脸框取它们的外接矩形；
 * 空白的帧没有人脸。方法由 com.syrirex.android.util.recog.GraphicsUtil 声明。
 */
#include <jni.h>
#include <stdlib.h>

#define DIFF 40
#define MIN_PIXELS 64

static int inited = 0;

JNIEXPORT jboolean JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_RecogInit(JNIEnv *env, jobject self)
{
	inited = 1;
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_RecogDestroy(JNIEnv *env, jobject self)
{
	inited = 0;
}

/* 检测人脸：有脸时返回一个 Rect（left, top, right, bottom），没有时返回 null；face_count[0] 为人脸数 */
JNIEXPORT jobjectArray JNICALL Java_com_syrirex_android_util_recog_GraphicsUtil_DetectFaces(JNIEnv *env, jobject self,
		jbyteArray buffer, jint width, jint height, jintArray faceCount)
{
	jint n = 0;
	jobjectArray faces = NULL;
	if (inited && buffer != NULL && width > 0 && height > 0
			&& (*env)->GetArrayLength(env, buffer) >= width * height) {
		jbyte *grey = (*env)->GetByteArrayElements(env, buffer, NULL);
		int hist[256] = { 0 };
		int bg = 0, i, x, y;
		int left = width, top = height, right = -1, bottom = -1;
		long count = 0;
		for (i = 0; i < width * height; i++) {
			hist[(unsigned char) grey[i]]++;
		}
		for (i = 1; i < 256; i++) {
			if (hist[i] > hist[bg]) {
				bg = i;
			}
		}
		for (y = 0; y < height; y++) {
			for (x = 0; x < width; x++) {
				if (abs((unsigned char) grey[y * width + x] - bg) > DIFF) {
					count++;
					if (x < left) left = x;
					if (x > right) right = x;
					if (y < top) top = y;
					if (y > bottom) bottom = y;
				}
			}
		}
		(*env)->ReleaseByteArrayElements(env, buffer, grey, JNI_ABORT);
		if (count >= MIN_PIXELS) {
			jclass rect = (*env)->FindClass(env, "android/graphics/Rect");
			jmethodID init = (*env)->GetMethodID(env, rect, "<init>", "(IIII)V");
			faces = (*env)->NewObjectArray(env, 1, rect, NULL);
			(*env)->SetObjectArrayElement(env, faces, 0, (*env)->NewObject(env, rect, init, left, top, right + 1, bottom + 1));
			n = 1;
		}
	}
	if (faceCount != NULL && (*env)->GetArrayLength(env, faceCount) > 0) {
		(*env)->SetIntArrayRegion(env, faceCount, 0, 1, &n);
	}
	return faces;
}
