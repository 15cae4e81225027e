/*
 * Runs a job call whose advice opens a transaction. Inside it come a save call and a sendCommand
 * call that throws, and after it a separate process call that starts its own transaction. The
 * Weaver's text record of all of this is then printed.
 */
package org.galrora.agent.examples;

import org.galrora.agent.host.Weaver;
import org.galrora.agent.weaving.GeneratedAdvice1;
import org.galrora.agent.weaving.GeneratedAdvice12;
import org.galrora.agent.weaving.GeneratedAdvice32;
import org.galrora.agent.weaving.GeneratedAdvice33;

/** Does the host's part through the stand-in weaver, then prints what the advice recorded. */
public class AdviceExample {

    /**
     * Its job detail's name, invoice-run, is what the job transaction is named after.
     */
    public static class JobExecutionContext {
        public JobDetail getJobDetail() {
            return new JobDetail();
        }
    }

    public static class JobDetail {
        public String getName() {
            return "invoice-run";
        }
    }

    public static class Jedis {
        public String getHost() {
            return "localhost";
        }

        public int getPort() {
            return 6379;
        }
    }

    public static void main(String[] args) throws Exception {
        Weaver weaver = new Weaver();
        Object session = new Object();
        Jedis jedis = new Jedis();
        weaver.run(GeneratedAdvice32.class, new Object(), "execute", new Object[] {new JobExecutionContext()}, () -> {
            // The returned 1L is discarded; only what the advice records for the save matters
            // here.
            weaver.call(GeneratedAdvice12.class, session, "save", new Object[] {"invoice 1"}, () -> 1L);
            try {
                // The Weaver runs the advice's throw and after methods and then rethrows this
                // exception to the catch below, so the failure is recorded but does not end the
                // job.
                weaver.call(GeneratedAdvice33.class, jedis, "sendCommand", new Object[] {"INCR", "invoices"}, () -> {
                    throw new IllegalStateException("connection refused");
                });
            } catch (IllegalStateException e) {
                // the job goes on without the counter
            }
        });
        // This call runs after the job body has finished, so it is recorded as a separate
        // top-level transaction.
        weaver.call(GeneratedAdvice1.class, new Object(), "process", new Object[] {"exchange"}, () -> "routed");
        System.out.print(weaver.record());
    }
}
