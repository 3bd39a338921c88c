package com.just.agentweb;

/** Stand-in for AgentWeb's IEventHandler: the back key for the page. */
public interface IEventHandler {
    /** Goes back in the page's history; false when there is nothing to go back to. */
    boolean back();
}
