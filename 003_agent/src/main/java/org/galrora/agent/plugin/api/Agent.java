/*
 * Gives plugins a timer name taken from an advice class's Pointcut annotation, and one cached
 * ConfigService per plugin id.
 */
package org.galrora.agent.plugin.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.galrora.agent.plugin.api.config.ConfigService;
import org.galrora.agent.plugin.api.weaving.Pointcut;

public final class Agent {

    private static final Map<String, ConfigService> configServices = new ConcurrentHashMap<>();

    private Agent() {}

    public static TimerName getTimerName(Class<?> adviceClass) {
        return new TimerName(adviceClass.getAnnotation(Pointcut.class).timerName());
    }

    public static ConfigService getConfigService(String pluginId) {
        // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent callers for one id get the
        // same instance.
        return configServices.computeIfAbsent(pluginId, id -> new ConfigService() {});
    }
}
