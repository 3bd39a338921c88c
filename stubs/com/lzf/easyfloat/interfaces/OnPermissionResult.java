package com.lzf.easyfloat.interfaces;

/** Stand-in for EasyFloat's OnPermissionResult (com.github.princekin-f:EasyFloat). */
public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
