/*
 * Keeps a message template and a transaction name template for one matched method, created once
 * and read through getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta38 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta38(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Servlet context: {{this.deploymentInfoInjectedValue.value.contextPath}}", methodInfo);
        // Repeats the message template's text, a four-step path from this ending at contextPath,
        // so both name the same context.
        transactionNameTemplate = Bytecode.createMessageTemplate("Servlet context: {{this.deploymentInfoInjectedValue.value.contextPath}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
