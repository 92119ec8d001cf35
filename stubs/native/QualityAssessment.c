/*
 * 替身（stand-in）：人脸 SDK 的图像质量评估库 libQualityAssessment（厂商引擎，拿不到）。不做真正的评估：
 * 检测前不挑剔；检测后看人脸框里的平均亮度，太暗或过曝时报出来。
 * 方法由 com.syrirex.android.util.recog.QualityAssessmentUtil 声明。
 */
#include <jni.h>

static int inited = 0;

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1InitImageQAParams(JNIEnv *env,
		jobject self, jboolean lighting, jboolean reflections)
{
	inited = 1;
	return 0;
}

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1DestroyImageQAParams(JNIEnv *env,
		jobject self)
{
	inited = 0;
	return 0;
}

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1ImageQAProcessBeforeDet__Landroid_graphics_Bitmap_2_3II(
		JNIEnv *env, jobject self, jobject bitmap, jintArray faceRects, jint faceCount)
{
	return inited ? 0 : -1;
}

JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1ImageQAProcessBeforeDet___3BII_3II(
		JNIEnv *env, jobject self, jbyteArray buf, jint width, jint height, jintArray faceRects, jint faceCount)
{
	return inited ? 0 : -1;
}

/*
 * results（输出）：[0] 0 正常、3 亮度不够，[2] 0 正常、1 过曝；face：人脸框 {left, right, top, bottom}，
 * 在 buf 的前 width*height 个字节（亮度）里
 */
JNIEXPORT jlong JNICALL Java_com_syrirex_android_util_recog_QualityAssessmentUtil__1ImageQAProcessAfterDet(JNIEnv *env,
		jobject self, jbyteArray buf, jint width, jint height, jintArray results, jintArray face, jfloatArray eyes,
		jboolean highlight, jboolean shadow, jboolean status)
{
	jint r[4];
	jint out[3] = { 0, 0, 0 };
	jbyte *y;
	long sum = 0, n = 0;
	int i, j;
	if (!inited || buf == NULL || face == NULL || results == NULL || (*env)->GetArrayLength(env, face) < 4
			|| (*env)->GetArrayLength(env, results) < 3 || (*env)->GetArrayLength(env, buf) < width * height) {
		return -1;
	}
	(*env)->GetIntArrayRegion(env, face, 0, 4, r);
	y = (*env)->GetByteArrayElements(env, buf, NULL);
	for (j = r[2] < 0 ? 0 : r[2]; j < r[3] && j < height; j++) {
		for (i = r[0] < 0 ? 0 : r[0]; i < r[1] && i < width; i++) {
			sum += (unsigned char) y[j * width + i];
			n++;
		}
	}
	(*env)->ReleaseByteArrayElements(env, buf, y, JNI_ABORT);
	if (n > 0 && sum / n < 50) {
		out[0] = 3;
	} else if (n > 0 && sum / n > 205) {
		out[2] = 1;
	}
	(*env)->SetIntArrayRegion(env, results, 0, 3, out);
	return 0;
}
