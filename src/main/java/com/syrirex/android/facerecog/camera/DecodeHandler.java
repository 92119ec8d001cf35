/*
 * Runs on a worker thread's looper and turns each camera preview frame into a face-search result
 * for the recognition screen. handleMessage passes id_decode frames to decode, which rotates the
 * frame into a luminance buffer and searches it for a face. It then posts a BitRect to the
 * activity's handler, either for liveness checking (id_decode_toalive) or, with liveness off, as a
 * cropped success (id_decode_succeeded). Frame counters and pass flags are static fields, so
 * setCheckTime and setFirst_live_pass reset them for every instance. Except in the branch that
 * sends the last required picture, each decode ends by posting id_decode_failed.
 */
package com.syrirex.android.facerecog.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrirex.android.facerecog.AERecogManager;
import com.syrirex.android.facerecog.config.Constants;
import com.syrirex.android.facerecog.config.IDConstants;
import com.syrirex.android.facerecog.ui.RecognizeActivity;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.syrirex.android.facerecog.uitls.UtilImageProcess;
import com.syrirex.android.util.recog.QualityAssessmentUtil;
import com.syrirex.face.detection.AEYEFaceUtil;

public class DecodeHandler extends Handler {

    private final RecognizeActivity activity;

    private SharedPreferences sp;

    /**
     * Read from preferences in the constructor; decode maps 1 to a -90 degree rotation, 0 to 90,
     * and any other value to 0.
     */
    int carmeraId = 0;

    /**
     * Static count of frames decoded since the last reset to 0; the value 0 marks the start of a
     * session.
     */
    public static int checkTime = 0;

    /**
     * Static flag set once the final picture is sent; while it is true, decode packages no further
     * frames.
     */
    public static boolean first_live_pass = false;

    public final int AC_UNSUCCESS_RESET_TIMES = 0;

    /**
     * Counts success messages sent with liveness off and is compared against the manager's picture
     * number.
     */
    private int m_SuccessfulTime = 0;

    static boolean bIfFirst = true;

    public static Integer m_curMovie = -1;

    /**
     * Number of consecutive frames with a face; cleared whenever a frame has none.
     */
    int faceCount = 0;

    /**
     * The camera direction is read only once, so a later preference change needs a new handler;
     * the shared checkTime is also reset here.
     */
    public DecodeHandler(RecognizeActivity activity) {
        this.activity = activity;
        sp = activity
                .getSharedPreferences(Constants.SP_CAMERA_INFO, Context.MODE_PRIVATE);
        carmeraId = sp.getInt(Constants.SP_CAMERA_DIRECTION, 0);
        checkTime = 0;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case IDConstants.id_decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case IDConstants.id_quit:
                // Stops the looper of the thread handling this message, so this handler receives
                // no further frames.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }

    }

    /**
     * 进行脸部区域识别质量的评估
     */
    private int qualityDetect(byte[] data, int width, int height, Rect srcRect) {

        // Slot 0 starts at -1, so if the call leaves the array untouched the checks below fall
        // through to -1.
        int[] qualityAfterCheckResult = new int[8];
        qualityAfterCheckResult[0] = -1;
        float[] eyePosition = new float[8];

        // Packs the rectangle as left, right, top, bottom, not in the usual left, top order.
        int[] faceRectArr = new int[6];
        faceRectArr[0] = srcRect.left;
        faceRectArr[1] = srcRect.right;
        faceRectArr[2] = srcRect.top;
        faceRectArr[3] = srcRect.bottom;
        faceRectArr[4] = 30;
        faceRectArr[5] = 30;

        QualityAssessmentUtil.getInstance()
                ._ImageQAProcessAfterDet(data, width, height,
                        qualityAfterCheckResult, faceRectArr, eyePosition, true,
                        true, true);

        // Slot 0 is checked before slot 2, so codes 1 to 3 take precedence over 4 and 5; for
        // example, slot 0 = 2 with slot 2 = 1 returns 2, not 4.
        if (qualityAfterCheckResult[0] == 0
                && qualityAfterCheckResult[2] == 0) {
            return 0;
        } else if (qualityAfterCheckResult[0] == 1) {
            return 1; // 包含关键点太多黑色区域
        } else if (qualityAfterCheckResult[0] == 2) {
            return 2; // 人脸区域模糊
        } else if (qualityAfterCheckResult[0] == 3) {
            return 3; // 人脸区域亮度不够
        } else if (qualityAfterCheckResult[2] == 1) {
            return 4; // 人脸区域过曝
        } else if (qualityAfterCheckResult[2] == 2) {
            return 5; // 人脸区域有噪声
        } else {
            return -1;
        }

    }

    /**
     * 人脸解码
     */

    private void decode(byte[] data, int width, int height) {
        int realWidth = height;
        int realHeight = width;
        int direction = 0;
        byte[] srcData = data;
        // The search size always swaps width and height; frames over 960 on either side use half
        // of each side, rounded up, so 1280x720 gives 360 wide by 640 high.
        if (width <= 960 && height <= 960) {
            realWidth = height;
            realHeight = width;
        } else {
            realWidth = (height + 1) / 2;
            realHeight = (width + 1) / 2;
        }
        if (carmeraId == 1) { // 前置(计算相对前置相机旋转角)
            direction = -90;
        } else if (carmeraId == 0) {
            direction = 90;
        }

        // A capture orientation set on the manager overrides the camera-based rotation.
        if (AERecogManager.getAERecogManager().isSetCaptureOrientation()) {
            direction = AERecogManager.getAERecogManager()
                    .getCaptureOrientation();
        }
        byte[] srcBitmap = CommonUtils.rawByteArray2Y(srcData, width, height,
                direction);
        // At the start of a session, resets the shared flags and prompts the user to face the
        // camera.
        if (checkTime == 0) {
            bIfFirst = true;
            m_curMovie = -1;
            activity.showHint("请正视摄像头！", -1);
        }
        checkTime++;

        // With liveness on, every frame is searched; with it off, the first two frames are skipped
        // because checkTime is only 1 and 2 for them.
        if (!AERecogManager.getAERecogManager().isAliveOff()
                || checkTime >= 3) {
            Rect[] rect = AEYEFaceUtil.getFaceInstance()
                                      .AEYE_Search_Face(srcBitmap, realWidth, realHeight);
            // Only the first returned rectangle is used.
            if (rect != null) {
                faceCount++;

                int[] faceRectArr = new int[4];
                faceRectArr[0] = rect[0].left;
                faceRectArr[1] = rect[0].right;
                faceRectArr[2] = rect[0].top;
                faceRectArr[3] = rect[0].bottom;

                int getEyesResult = 0;

                if (getEyesResult == 0) {

                    BitRect bitRect = new BitRect();
                    synchronized (m_curMovie) {
                        // Frames are packaged only from the second frame of a session onward, and
                        // only until the final picture has passed.
                        if (!first_live_pass && checkTime > 1) {
                            bitRect.m_grayBitmap = srcBitmap;
                            bitRect.m_faceRectArr = faceRectArr;
                            bitRect.m_realHeight = realHeight;
                            bitRect.m_realWidth = realWidth;
                            // Copies the frame so that later writes to the caller's array don't
                            // change the bytes carried in the message.
                            bitRect.m_Data = data.clone();
                            bitRect.m_width = width;
                            bitRect.m_height = height;
                            bitRect.m_cutRect = rect;
                            bitRect.m_direction = direction;
                            // After handing the gray buffer and geometry to liveness, this handler
                            // still posts id_decode_failed through checkAgain.
                            if (!AERecogManager.getAERecogManager().isAliveOff()) {
                                Message message = Message.obtain(
                                        activity.getHandler(),
                                        IDConstants.id_decode_toalive, bitRect);
                                message.sendToTarget(); // 交给静默活体检测
                            } else {
                                // With liveness off, a success is sent only after more than 10
                                // consecutive face frames, and then again for every further such
                                // frame.
                                if (faceCount > 10) {
                                    Bitmap curBitmap = CommonUtils
                                            .rawByteArray2RGBABitmap2(data, width,
                                                    height, direction);

                                    BitRect bitRect1 = CutoutImage(curBitmap, rect);
                                    // When the count reaches the picture number minus one, this is
                                    // the last picture: it is flagged alive, first_live_pass
                                    // blocks further frames, and the method returns without
                                    // checkAgain. For example, with a picture number of 3, the
                                    // sends at counts 0 and 1 are plain and the one at count 2 is
                                    // final.
                                    if (m_SuccessfulTime >= (AERecogManager
                                            .getAERecogManager().getPictureNumber() - 1)) {
                                        m_SuccessfulTime++;
                                        bitRect1.aliveEyeSucceed = true;
                                        bitRect1.aliveSucceed = true;
                                        first_live_pass = true;
                                        Message message = Message.obtain(
                                                activity.getHandler(), IDConstants.id_decode_succeeded,
                                                bitRect1);
                                        message.sendToTarget();

                                        return;

                                    }
                                    m_SuccessfulTime++;
                                    Message message = Message.obtain(activity.getHandler(),
                                            IDConstants.id_decode_succeeded, bitRect1);
                                    message.sendToTarget();
                                }
                            }
                        }
                    }

                }
            } else {
                // Losing the face restarts the 10-frame run.
                faceCount = 0;
                activity.showHint("未检测到人脸！", -1);
            }

        }
        checkAgain();
    }

    /**
     * Posts id_decode_failed to the activity's handler; the fallback sends the same code as an
     * empty message.
     */
    private void checkAgain() {

        Message message = Message.obtain(activity.getHandler(), IDConstants.id_decode_failed);
        if (message != null) {
            message.sendToTarget();
        } else {
            activity.getHandler().sendEmptyMessage(IDConstants.id_decode_failed);
        }
    }

    /**
     * Clamps the first face rectangle to the bitmap via resize and crops that region. It then
     * expresses the face rectangle relative to the crop and returns the enlarged crop together
     * with that rectangle.
     */
    BitRect CutoutImage(Bitmap bitmap, Rect[] faceRects) {

        boolean[] bSuccess = new boolean[1];
        Rect f_rect = UtilImageProcess.resize(faceRects[0], bitmap.getWidth(),
                                              bitmap.getHeight(), bSuccess);

        Bitmap srcBitmap = Bitmap.createBitmap(bitmap, f_rect.left, f_rect.top,
                                               f_rect.width(), f_rect.height());

        Rect nuFace = UtilImageProcess.getFaceRect(faceRects[0], f_rect);
        int result = 0;
        BitRect bitrect = new BitRect();
        if (result == 0) {
            bitrect.m_Bitmap = UtilImageProcess.enlarge(srcBitmap);
            bitrect.m_Rect = nuFace;
        } else {

            bitrect = new BitRect();
            bitrect.m_Rect = nuFace;
        }

        return bitrect;
    }

    /**
     * Carries a frame result to the activity's handler. The liveness path fills the gray buffer,
     * raw copy, sizes, rectangles and direction, while the cut-out path fills only m_Bitmap,
     * m_Rect and the alive flags.
     */
    public static class BitRect {
        public Bitmap m_Bitmap = null;
        public Rect m_Rect = null;
        public int[] faceArr = new int[4];
        public boolean aliveSucceed = false;
        public boolean aliveEyeSucceed = false;
        public Bitmap aliveFrame = null;
        public byte[] m_grayBitmap = null;
        public int m_realWidth = 0;
        public int m_realHeight = 0;
        public int m_width = 0;
        public int m_height = 0;
        public int m_direction = 0;
        public Rect[] m_cutRect = null;
        /**
         * Defaults to 10.0; decode never sets it.
         */
        public double m_score = 10.0;
        int[] m_faceRectArr = null;
        byte[] m_Data = null;
    }

    /**
     * Writes the static field, so the reset applies to every DecodeHandler; setting 0 restarts the
     * session on the next frame.
     */
    public void setCheckTime(int checkTime) {
        DecodeHandler.checkTime = checkTime;
    }

    public int getCheckTime() {
        return checkTime;
    }

    /**
     * Clearing this flag lets decode package frames again after a final picture.
     */
    public void setFirst_live_pass(boolean first_live_pass) {
        DecodeHandler.first_live_pass = first_live_pass;
    }

    public boolean isFirst_live_pass() {
        return first_live_pass;
    }

}
