package com.bravorio.meta.model;

/**
 * 是否需要升级
 */
public class UpdateBean {
    //是否有更新
    private boolean isUpdate;
    private boolean isDo;

    public UpdateBean() {
    }

    public UpdateBean(boolean isUpdate, long updateTime) {
        this.isUpdate = isUpdate;
        this.updateTime = updateTime;
    }


    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    //更新时间
    private long updateTime;
}
