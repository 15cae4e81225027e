/*
 * Holds one message template, made at construction from the label "hibernate rollback" and the
 * supplied method info.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta8 {

    private final MessageTemplate messageTemplate;

    /**
     * The template is made here, once per instance, not on each getter call.
     */
    public GeneratedMethodMeta8(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("hibernate rollback", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
