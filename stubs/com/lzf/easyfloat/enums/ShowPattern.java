package com.lzf.easyfloat.enums;

/** Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat): when a float shows. */
public enum ShowPattern {
    /** Only while the app is in the foreground. */
    FOREGROUND,
    /** Only while the app is in the background. */
    BACKGROUND,
    /** Always. */
    ALL_TIME
}
