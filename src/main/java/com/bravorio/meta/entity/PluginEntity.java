package com.bravorio.meta.entity;

/**
 * A desktop card: 201 music, 202 weather, 203 map, 204 calendar.
 */
public class PluginEntity {

    private int type;
    private String name;

    public PluginEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
