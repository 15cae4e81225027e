/*
 * Keeps a single message template for the label "hibernate commit", built from the method info
 * passed to the constructor.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta7 {

    /**
     * Final, so it is set once and never replaced.
     */
    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta7(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("hibernate commit", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
