/*
 * Wraps a timer's name; the constructor is package-private, so only code in this package can
 * create one.
 */
package org.galrora.agent.plugin.api;

public final class TimerName {

    private final String name;

    TimerName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
