/*
 * Stores one message template for a matched method, built in the constructor and returned
 * unchanged.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta26 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta26(MethodInfo methodInfo) {
        // The path here starts at 0 and walks four steps, ending at expressionString.
        messageTemplate = Bytecode.createMessageTemplate("jsf invoke: {{0.component.action.expressionString}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
