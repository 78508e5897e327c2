/*
 * Scores spoken English words or sentences against a given text through a speech evaluator, and
 * passes scores and volume levels to native code. Each start method checks the evaluator and
 * microphone permission, clears the last result, applies parameters for its category and starts
 * evaluation with one shared listener. The listener parses the final XML result and reports code 0
 * with the parsed text, or -1 with a fixed message. Engine errors pass their own code, and
 * cancelling reports 1. Every report is posted to the activity's GL thread before the native
 * method runs.
 */
package com.evlavio.zmbase.VoiceRecognition;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.evlavio.zmbase.AppActivityBase;
import com.evlavio.zmbase.VoiceRecognition.ise.result.Result;
import com.evlavio.zmbase.VoiceRecognition.ise.result.xml.XmlResultParser;

public class ZMVoiceRecognition {

    private static String TAG = ZMVoiceRecognition.class.getSimpleName();
    private AppActivityBase mActivity;

    private SpeechEvaluator mIse;
    //评测语种
    private String language = "en_us";

    //单词评测题型
    private String category = "read_word";
    //评测句型，句子评分设置为read_sentence
    private String sentenceCategory = "read_sentence";
    //结果等级，可设置complete（完整信息），plain（简略信息）
    private String result_level = "complete";

    // 设置静默时间，静默多久后会自动停止录音
    private String vad_bos = "100000";
    private String vad_eos = "100000";
    private String speech_timeout = "-1";

    private String mLastResult;

    public ZMVoiceRecognition(Activity activity){
        // The cast throws ClassCastException if the activity is not an AppActivityBase, and the
        // permission checks and GL-thread posting depend on that type.
        mActivity = (AppActivityBase) activity;
        // The utility is created before the evaluator; if the evaluator comes back null, both
        // start methods return -1.
        SpeechUtility.createUtility(mActivity.getApplicationContext(), "appid=YOUR_APP_ID");
        mIse = SpeechEvaluator.createEvaluator(mActivity.getApplicationContext(), null);
    }



    /**
     * 开始单词语音识别
     */
    public int startRecognition(String evaText) {
        if (mIse == null) {
            Log.d(TAG, "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return -1;
        }
        // Returns -1 and does not start when the check fails, so the caller has to start again
        // later.
        if (!mActivity.checkAndRequestPermission(Manifest.permission.RECORD_AUDIO)) {
            return -1;
        }

        // Reset so that a run which fails does not leave the previous result stored.
        mLastResult = null;
        setParams(category);
        // The "[word]" header on its own line matches the read_word category set just above.
        // Sentence runs use "[content]" instead.
        String txt = "[word]\n" + evaText;
        // The evaluator's start code is returned unchanged, and the score arrives later through
        // mEvaluatorListener.
        return mIse.startEvaluating(txt, null, mEvaluatorListener);
    }

    /**
     * 开始句子语音识别
     */
    public int startRecognitionSentence(String evaText) {
        if (mIse == null) {
            Log.d(TAG, "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return -1;
        }
        if (!mActivity.checkAndRequestPermission(Manifest.permission.RECORD_AUDIO)) {
            return -1;
        }

        mLastResult = null;
        setParams(sentenceCategory);
        String txt = "[content]\n" + evaText;
        return mIse.startEvaluating(txt, null, mEvaluatorListener);
    }

    public void stopRecognition(){
        // Stops only a running evaluation. Unlike cancel, the final result still arrives through
        // onResult.
        if (mIse != null && mIse.isEvaluating()) {
            Log.d(TAG, "评测已停止，等待结果中...");
            mIse.stopEvaluating();
        }
    }

    public void cancelRecognition(){
        if (mIse != null) {
            mIse.cancel();
        }
        Log.d(TAG, "评测已暂停");
        mLastResult = null;
        // Code 1 marks a cancel, which sets it apart from the 0 and -1 codes sent by onResult.
        GonativeRecognitionResult(1, "评测已暂停");
    }

    /**
     * 获取录音文件存储路径
     */
    public String getRecordPath() {
        // setParams passes this path as ise_audio_path, so callers read the recording from where
        // the evaluator was told to write it.
        return mActivity.getFilesDir().getAbsolutePath() + "/msc/ise.wav";
    }

    /**
     * Called before every start because the category differs between word and sentence runs. Every
     * other value comes from the fields above.
     */
    private void setParams(String category) {
        // 设置识别引擎语种
        mIse.setParameter("language", language);
        // 设置评测题型
        mIse.setParameter("category", category);
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", vad_bos);
        mIse.setParameter("vad_eos",vad_eos);
        mIse.setParameter("speech_timeout", speech_timeout);
        mIse.setParameter("result_level", result_level);

        // 设置音频保存格式和路径
        mIse.setParameter("audio_format", "wav");
        mIse.setParameter("ise_audio_path", getRecordPath());

    }

    /**
     * 评测监听接口
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {

            Log.d(TAG, "evaluator result :" + isLast);

            // Only the last chunk is handled, and earlier calls are just logged.
            if (isLast) {
                // String.valueOf turns a null result string into "null", which is not empty and so
                // goes to the parser.
                mLastResult = String.valueOf(result.getResultString());
                String resultMsg = "结果为空";
                int resultCode = -1;
                if(!TextUtils.isEmpty(mLastResult)) {
                    XmlResultParser resultParser = new XmlResultParser();
                    Result parsedResult = resultParser.parse(mLastResult);

                    // A null parse keeps code -1 with the empty-result message.
                    if (null != parsedResult) {
                        resultMsg = parsedResult.toString();
                        resultCode = 0;
                        Log.d(TAG, resultMsg);
                    } else {
                        Log.d(TAG, "解析结果为空");
                    }
                }else{
                    Log.d(TAG, "评测结果为空");
                }
                GonativeRecognitionResult(resultCode, resultMsg);
            }
        }

        @Override
        public void onError(SpeechError error) {
            if (error != null) {
                Log.d(TAG, "error:" + error.getErrorCode() + "," + error.getErrorDescription());
                GonativeRecognitionResult(error.getErrorCode(),error.getErrorDescription());
            } else {
                // A null error is only logged, and nothing is sent to native code.
                Log.d(TAG, "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // 开始录音
            Log.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            // 结束录音
            Log.d(TAG, "evaluator stoped");
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Only the volume level is forwarded, and the audio bytes are ignored.
            GonativeRecognitionVolumn(i);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    public void GonativeRecognitionResult(int resultCode, String resultMsg){
        // Posting makes the native method run on the activity's GL thread instead of the thread
        // that delivered the callback.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeRecognitionResult(resultCode,resultMsg);
            }
        });
    }
    public void GonativeRecognitionVolumn(int volumn){
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeRecognitionVolumn(volumn);
            }
        });
    }

    /**
     * These are implemented in native code, which must be loaded before any result or volume is
     * sent.
     */
    public native void nativeRecognitionResult(int resultCode,String resultMsg);
    public native void nativeRecognitionVolumn(int volumn);

}
