/*
 * Tests that GeneratedAdvice45 turns a downloadFile call into a Web transaction. It also tests
 * that GeneratedAdvice44, applied to uploadFile inside that call, records a timer under the
 * transaction. The value returned by the body passes back to the caller unchanged.
 */
package org.galrora.agent.weaving;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.galrora.agent.host.Weaver;
import org.junit.jupiter.api.Test;

class FileControllerAdviceTest {

    @Test
    void downloadIsAWebTransactionAndUploadIsTimedInIt() throws Exception {
        Weaver weaver = new Weaver();
        Object controller = new Object();
        Object resource = weaver.call(GeneratedAdvice45.class, controller, "downloadFile",
                new Object[] {"report.pdf", "request"}, () -> {
                    // a timer records only under a running transaction
                    weaver.run(GeneratedAdvice44.class, controller, "uploadFile", new Object[] {"file"}, () -> {});
                    return "resource";
                });
        assertEquals("resource", resource);
        // The timer line is indented two spaces, which marks it as a child of the transaction line
        // above it.
        assertEquals("transaction Web \"downloadFile transaction\" [downloadFile Timer] downloadFile\n"
                + "  timer [uploadFile Timer]\n", weaver.record());
    }
}
