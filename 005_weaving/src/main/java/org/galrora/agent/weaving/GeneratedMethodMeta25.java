/*
 * Holds the only message template for one matched method, created from its MethodInfo.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta25 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta25(MethodInfo methodInfo) {
        // The placeholder path starts at 0 rather than at this or methodName.
        messageTemplate = Bytecode.createMessageTemplate("jsf apply request: {{0.viewRoot.viewId}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
