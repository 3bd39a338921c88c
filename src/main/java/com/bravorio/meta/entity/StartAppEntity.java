package com.bravorio.meta.entity;

/**
 * A step of the auto-start plan, run delay seconds after start: type 1 Wi-Fi on, 2 play music,
 * 3 system launcher, 4 open the app packageName.
 */
public class StartAppEntity {

    private int type;
    private String name;
    private String packageName;
    private long delay;

    public StartAppEntity(int type, String name, long delay) {
        this.type = type;
        this.name = name;
        this.delay = delay;
    }

    public StartAppEntity(String name, String packageName, long delay) {
        this(4, name, delay);
        this.packageName = packageName;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getDelay() {
        return delay;
    }
}
