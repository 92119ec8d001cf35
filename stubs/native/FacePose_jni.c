/*
 * 替身（stand-in）：人脸 SDK 的活体（动作）检测库 libFacePose_jni（厂商引擎，拿不到）。不做真正的识别：
 * 模型文件要能读到；一个动作开始时记下人脸框的位置，之后的帧里人脸框移动了足够远（人脸宽度的 level/20）
 * 就算动作完成。方法由 com.syrirex.android.face.AliveDetect 声明。
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static int ready = 0;
static int movieNow = -1;
static int startX, startY;

static int readable(JNIEnv *env, jstring path)
{
	const char *p;
	FILE *f;
	int ok = 0;
	if (path == NULL) {
		return 0;
	}
	p = (*env)->GetStringUTFChars(env, path, NULL);
	f = fopen(p, "rb");
	if (f != NULL) {
		ok = fgetc(f) != EOF;
		fclose(f);
	}
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ok;
}

/* 读入两个模型文件：都能读到时返回0，否则-1 */
JNIEXPORT jint JNICALL Java_com_syrirex_android_face_AliveDetect_InitBlinkModel(JNIEnv *env, jobject self,
		jstring facepose, jstring landmark)
{
	ready = readable(env, facepose) && readable(env, landmark);
	movieNow = -1;
	return ready ? 0 : -1;
}

/*
 * movie：动作编号；face：人脸框 {left, right, top, bottom}；landmarks（输出）：双眼、鼻尖、两嘴角 5 个点；
 * pose（输出）：相对动作开始时的偏转 {yaw, pitch, roll}；result（输出）：1 为动作已完成；level：活体等级。
 * 处理成功返回0，未初始化或人脸框不全返回-1。
 */
JNIEXPORT jlong JNICALL Java_com_syrirex_android_face_AliveDetect_DetectAliveStatus(JNIEnv *env, jobject self,
		jint movie, jintArray face, jintArray landmarks, jdoubleArray pose, jbyteArray grey, jint width, jint height,
		jintArray result, jint level)
{
	jint r[4];
	jint done = 0;
	int cx, cy, fw, fh, moved;
	if (!ready || face == NULL || (*env)->GetArrayLength(env, face) < 4) {
		return -1;
	}
	(*env)->GetIntArrayRegion(env, face, 0, 4, r);
	cx = (r[0] + r[1]) / 2;
	cy = (r[2] + r[3]) / 2;
	fw = r[1] - r[0];
	fh = r[3] - r[2];
	if (movie != movieNow) {
		movieNow = movie;
		startX = cx;
		startY = cy;
	}
	if (level <= 0) {
		level = 5;
	}
	moved = abs(cx - startX) + abs(cy - startY);
	done = moved * 20 >= fw * level;
	if (landmarks != NULL && (*env)->GetArrayLength(env, landmarks) >= 10) {
		jint p[10] = { r[0] + fw * 3 / 10, r[2] + fh * 35 / 100, r[0] + fw * 7 / 10, r[2] + fh * 35 / 100,
				cx, r[2] + fh * 55 / 100, r[0] + fw * 35 / 100, r[2] + fh * 78 / 100, r[0] + fw * 65 / 100,
				r[2] + fh * 78 / 100 };
		(*env)->SetIntArrayRegion(env, landmarks, 0, 10, p);
	}
	if (pose != NULL && (*env)->GetArrayLength(env, pose) >= 3 && fw > 0 && fh > 0) {
		jdouble a[3] = { 90.0 * (cx - startX) / fw, 90.0 * (cy - startY) / fh, 0.0 };
		(*env)->SetDoubleArrayRegion(env, pose, 0, 3, a);
	}
	if (result != NULL && (*env)->GetArrayLength(env, result) > 0) {
		(*env)->SetIntArrayRegion(env, result, 0, 1, &done);
	}
	return 0;
}
