/*
 * Holds one message template, made in the constructor from the label "hibernate rollback" and the
 * given method info.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta6 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta6(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("hibernate rollback", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        // Returns the stored reference, so no new template is made per call.
        return messageTemplate;
    }
}
