/*
 * Shows short toast messages through the blankj ToastUtils library.
 */
package com.bravorio.meta.self;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 封装Toast类
 */
public class MetaTips {

    public static void showShort( String s){
        ToastUtils.showShort(s);
    }


}
