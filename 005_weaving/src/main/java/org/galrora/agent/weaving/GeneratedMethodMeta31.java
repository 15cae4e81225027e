/*
 * Keeps a single message template for one matched method, created once and exposed by a getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta31 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta31(MethodInfo methodInfo) {
        // The whole placeholder is just 0, with no property path after it.
        messageTemplate = Bytecode.createMessageTemplate("play render: {{0}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
