package com.bravorio.meta.entity;

/**
 * A menu entry: 101 an app (action is its package), 102 an inside screen, 103 an inside function,
 * 104 a plugin card.
 */
public class AppEntity {

    private int type;
    private String name;
    private String icon;
    private String action;
    private PluginEntity pluginEntity;
    private int taskType;
    private boolean hide;

    public AppEntity(int type, String name, String icon, String action) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.action = action;
    }

    public AppEntity(int type, PluginEntity pluginEntity) {
        this.type = type;
        this.pluginEntity = pluginEntity;
        this.name = pluginEntity.getName();
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return action;
    }

    public PluginEntity getPluginEntity() {
        return pluginEntity;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
