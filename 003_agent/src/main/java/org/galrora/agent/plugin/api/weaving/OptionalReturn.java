/*
 * Holds a method's result, with isVoid telling a void method apart from one that returned null.
 */
package org.galrora.agent.plugin.api.weaving;

public interface OptionalReturn {

    boolean isVoid();

    Object getValue();
}
