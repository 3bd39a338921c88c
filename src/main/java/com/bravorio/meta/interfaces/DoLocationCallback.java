package com.bravorio.meta.interfaces;

public interface DoLocationCallback {
    public void done(String district);
}
