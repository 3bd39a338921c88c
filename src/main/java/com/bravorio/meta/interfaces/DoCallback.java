package com.bravorio.meta.interfaces;

public interface DoCallback{
    public void run();
}
