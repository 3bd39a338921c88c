package com.bravorio.meta.entity;

import java.util.List;

/**
 * A voice command taken over: the phrases in commands run action.
 */
public class HijackEntity {

    private String actionName;
    private String action;
    private List<String> commands;

    public HijackEntity(String actionName, String action, List<String> commands) {
        this.actionName = actionName;
        this.action = action;
        this.commands = commands;
    }

    public String getActionName() {
        return actionName;
    }

    public String getAction() {
        return action;
    }

    public List<String> getCommands() {
        return commands;
    }
}
