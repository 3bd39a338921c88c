/*
 * Builds the Bundle replies for executed actions in two shapes. The success and fail helpers store
 * a typed Result parcelable under EXECUTE_ACTION_RESULT. Success carries data with error code 0
 * and a null message, while fail carries the caller's code and message and leaves the data at its
 * default. The three error helpers instead set EXECUTE_SUCCESS to false plus an EXECUTE_ERROR_MSG
 * text and put no result, so a reader must check which keys are present. Every helper creates a
 * fresh Bundle.
 */
package com.zaltatro.auto.proxy;

import android.os.Bundle;
import android.util.Log;

import com.zaltatro.auto.proxy.result.BooleanResult;
import com.zaltatro.auto.proxy.result.IntResult;
import com.zaltatro.auto.proxy.result.KgMusicListResult;
import com.zaltatro.auto.proxy.result.KgMusicResult;
import com.zaltatro.auto.proxy.result.LongResult;
import com.zaltatro.auto.proxy.result.VoidResult;

import java.util.List;

/**
 * Action执行结果-工具类
 */
public class ResultUtil {
    private static final String TAG = "ResultUtil";

    /**
     * "无结果返回" 成功的返回值
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successVoidResult(){
        Bundle bundle = new Bundle();
        // All void successes share the single static VoidResult instance instead of allocating one
        // per call.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", VoidResult.VoidResultNoError);
        return bundle;
    }

    /**
     * 由于action已知、域确定、参数合法，但是具体的执行过程中发生了异常导致 "无结果返回" 失败的返回值
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @return 绑定执行结果的Bundle
     */
    public static Bundle failVoidResult(int errorCode, String errorMsg){
        Bundle bundle = new Bundle();
        // Unlike successVoidResult, this builds a new VoidResult on each call with the given code
        // and message.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new VoidResult(errorCode, errorMsg));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     * @param data 数据
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successBooleanResult(boolean data){
        Bundle bundle = new Bundle();
        // The one-argument BooleanResult constructor fixes the code to 0 and the message to null,
        // which marks success.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new BooleanResult(data));
        return bundle;
    }
    
    /**
     * 由于action已知、域确定、参数合法，但是具体的执行过程中发生了异常导致失败的返回值
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @return 绑定执行结果的Bundle
     */
    public static Bundle failBooleanResult(int errorCode, String errorMsg){
        Bundle bundle = new Bundle();
        // The data flag stays false here, so only errorCode and errorMsg say what went wrong.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new BooleanResult(errorCode, errorMsg));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     * @param data 数据
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successIntResult(int data){
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new IntResult(data));
        return bundle;
    }

    /**
     * 由于action已知、域确定、参数合法，但是具体的执行过程中发生了异常导致失败的返回值
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @return 绑定执行结果的Bundle
     */
    public static Bundle failIntResult(int errorCode, String errorMsg){
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new IntResult(errorCode, errorMsg));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     * @param data 数据
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successLongResult(long data){
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new LongResult(data));
        return bundle;
    }

    /**
     * 由于action已知、域确定、参数合法，但是具体的执行过程中发生了异常导致失败的返回值
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @return 绑定执行结果的Bundle
     */
    public static Bundle failLongResult(int errorCode, String errorMsg){
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new LongResult(errorCode, errorMsg));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     * @param data 数据
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successKgMusicResult(KgMusic data){
        Bundle bundle = new Bundle();
        // A null track is passed unchanged into the result.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new KgMusicResult(data));
        return bundle;
    }

    /**
     * 由于action已知、域确定、参数合法，但是具体的执行过程中发生了异常导致失败的返回值
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @return 绑定执行结果的Bundle
     */
    public static Bundle failKgMusicResult(int errorCode, String errorMsg){
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new KgMusicResult(errorCode, errorMsg));
        return bundle;
    }


    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     * @param data 数据
     * @return 绑定执行结果的Bundle
     */
    public static Bundle successKgMusicListResult(List<KgMusic> data){
        Bundle bundle = new Bundle();
        // The result keeps the list as given and parcels it track by track through writeTypedList.
        bundle.putParcelable("EXECUTE_ACTION_RESULT", new KgMusicListResult(data));
        return bundle;
    }


    /**
     * 酷狗SDK执行component的时候提供的action未知
     * @param action 动作
     * @return 绑定执行结果的Bundle
     */
    public static Bundle unknownActionError(String action){
        Bundle bundle = new Bundle();
        // This error shape sets no EXECUTE_ACTION_RESULT, so readers must look at EXECUTE_SUCCESS
        // before expecting a Result.
        bundle.putBoolean("EXECUTE_SUCCESS", false);
        // For action "play" the message reads "未知的 action(play)", and a null action prints as
        // "null".
        bundle.putString("EXECUTE_ERROR_MSG", "未知的 action(" + action + ")");
        // The log reads the message back from the bundle, so it shows exactly what the caller will
        // receive.
        Log.d(TAG, "unknownActionError: for " + action + " with error=" + bundle.getString("EXECUTE_ERROR_MSG"));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候，action已知、域确定却放过来了非法的参数
     * @param action action动作
     * @return 绑定执行结果的Bundle
     */
    public static Bundle errorParamActionError(String action){
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXECUTE_SUCCESS", false);
        // For action "play" the text becomes "action(play) param 异常".
        bundle.putString("EXECUTE_ERROR_MSG", "action(" + action + ") param 异常");
        Log.d(TAG, "errorParamActionError: for " + action + " with error=" + bundle.getString("EXECUTE_ERROR_MSG"));
        return bundle;
    }

    /**
     * 酷狗SDK执行component的时候，action已知、但是具体的执行过程中发生了异常
     * @param errorMsg 错误信息
     * @return 绑定执行结果的Bundle
     */
    public static Bundle errorMsgActionError(String errorMsg){
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXECUTE_SUCCESS", false);
        // The caller's message is stored as given, with no action name added.
        bundle.putString("EXECUTE_ERROR_MSG", errorMsg);

        Log.d(TAG, "errorMsgActionError: with error=" + bundle.getString("EXECUTE_ERROR_MSG"));

        return bundle;
    }

}
