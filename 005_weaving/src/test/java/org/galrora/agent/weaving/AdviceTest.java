/*
 * Drives each generated advice class through the Weaver, which runs that advice's before, return,
 * throw and after methods around a body lambda. The resulting text record of transactions, entries
 * and timers is compared with the expected lines. Tests that need entries or timers wrap their
 * calls in inJob, because the record keeps those only under an open transaction. The small static
 * classes only give advice messages something to read, such as job names, view ids, hosts and
 * context paths, so renaming a getter changes the expected text.
 */
package org.galrora.agent.weaving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import java.util.Set;

import org.galrora.agent.host.Weaver;
import org.junit.jupiter.api.Test;

class AdviceTest {

    /**
     * Binary-name prefix of the nested classes below, with '$' between the outer and the nested
     * class as Class.getName returns it; messages that print a full class name, in the EJB,
     * servlet and Spring tests, begin with it.
     */
    private static final String NAME = "org.galrora.agent.weaving.AdviceTest$";
    /**
     * The expected first line of every inJob call; anything recorded inside the job follows on
     * lines indented by two spaces.
     */
    private static final String JOB = "transaction Background \"Quartz job: nightly\" [quartz job] Quartz job: nightly\n";

    /**
     * JUnit creates a new test instance for each test method by default, so each test records into
     * its own empty Weaver.
     */
    private final Weaver weaver = new Weaver();

    // a Quartz job run: the Background transaction that entry and timer advice record under
    private void inJob(Weaver.VoidBody body) throws Exception {
        // The job transaction is named from JobContext.getJobDetail().getName(), which gives
        // nightly in JOB.
        weaver.run(GeneratedAdvice32.class, new Object(), "execute", new Object[] {new JobContext()}, body);
    }

    static class JobContext {
        public JobDetail getJobDetail() {
            return new JobDetail();
        }
    }

    static class JobDetail {
        public String getName() {
            return "nightly";
        }
    }

    @Test
    void camel() throws Exception {
        Object pipeline = new Object();
        // call hands 42 back to the test and the return advice records it as => 42. run supplies a
        // void return, recorded as => void, and each of the two calls starts its own transaction.
        assertEquals(42, weaver.call(GeneratedAdvice1.class, pipeline, "process", new Object[] {"exchange"}, () -> 42));
        weaver.run(GeneratedAdvice1.class, pipeline, "process", new Object[] {"exchange"}, () -> {});
        assertEquals("transaction Background \"Camel pipeline\" [camel pipeline] camel pipeline => 42\n"
                + "transaction Background \"Camel pipeline\" [camel pipeline] camel pipeline => void\n",
                weaver.record());
    }

    static class ReportBean {}

    @Test
    void ejb() throws Exception {
        // The transaction name uses the receiver's simple name with '#'. The message uses the full
        // binary name, a dot, the method and empty parentheses.
        weaver.run(GeneratedAdvice2.class, new ReportBean(), "nightly", new Object[0], () -> {});
        assertEquals("transaction Background \"EJB timer: ReportBean#nightly\" [ejb timer] EJB timer: " + NAME
                + "ReportBean.nightly()\n", weaver.record());
    }

    @Test
    void hibernate() throws Exception {
        Object session = new Object();
        Object[] entity = {"order"};
        inJob(() -> {
            // list and getResultList each record a hibernate query timer; these are the first two
            // expected lines.
            weaver.run(GeneratedAdvice3.class, session, "list", new Object[0], () -> {});
            weaver.run(GeneratedAdvice4.class, session, "getResultList", new Object[0], () -> {});
            // Twelve advice classes, each applied to one write call, give two timers per operation
            // in the expected text: saveOrUpdate, save, merge, update, persist and delete.
            for (Class<?> advice : new Class<?>[] {GeneratedAdvice10.class, GeneratedAdvice11.class,
                    GeneratedAdvice12.class, GeneratedAdvice13.class, GeneratedAdvice14.class, GeneratedAdvice15.class,
                    GeneratedAdvice16.class, GeneratedAdvice17.class, GeneratedAdvice18.class, GeneratedAdvice19.class,
                    GeneratedAdvice20.class, GeneratedAdvice21.class}) {
                weaver.run(advice, session, "write", entity, () -> {});
            }
            // the commit's own flush is in the same nesting group and adds nothing
            weaver.run(GeneratedAdvice5.class, session, "commit", new Object[0],
                    () -> weaver.run(GeneratedAdvice9.class, session, "flush", new Object[0], () -> {}));
            weaver.run(GeneratedAdvice6.class, session, "rollback", new Object[0], () -> {});
            // GeneratedAdvice7 and 8 record the same commit and rollback lines as 5 and 6, which
            // is why the expected text holds that pair twice.
            weaver.run(GeneratedAdvice7.class, session, "commit", new Object[0], () -> {});
            weaver.run(GeneratedAdvice8.class, session, "rollback", new Object[0], () -> {});
            // No commit is running here, so the group is free and this flush records the last
            // expected entry.
            weaver.run(GeneratedAdvice9.class, session, "flush", new Object[0], () -> {});
        });
        // Each entry ends before the next one starts, so all of them sit side by side at one
        // indent under the job instead of nesting inside each other.
        assertEquals(JOB
                + "  timer [hibernate query]\n  timer [hibernate query]\n"
                + "  timer [hibernate saveOrUpdate]\n  timer [hibernate saveOrUpdate]\n"
                + "  timer [hibernate save]\n  timer [hibernate save]\n"
                + "  timer [hibernate merge]\n  timer [hibernate merge]\n"
                + "  timer [hibernate update]\n  timer [hibernate update]\n"
                + "  timer [hibernate persist]\n  timer [hibernate persist]\n"
                + "  timer [hibernate delete]\n  timer [hibernate delete]\n"
                + "  entry [hibernate commit] hibernate commit\n"
                + "  entry [hibernate rollback] hibernate rollback\n"
                + "  entry [hibernate commit] hibernate commit\n"
                + "  entry [hibernate rollback] hibernate rollback\n"
                + "  entry [hibernate flush] hibernate flush\n", weaver.record());
    }

    static class OrderListener {}

    @Test
    void jms() throws Exception {
        Object producer = new Object();
        // Outside any job, onMessage starts its own Background transaction named after the
        // listener's simple class name, which is why it comes before JOB in the expected text.
        weaver.run(GeneratedAdvice22.class, new OrderListener(), "onMessage", new Object[] {"message"}, () -> {});
        inJob(() -> {
            // Both send overloads, one without and one with a destination argument, record the
            // same jms send message timer.
            weaver.run(GeneratedAdvice23.class, producer, "send", new Object[] {"message"}, () -> {});
            weaver.run(GeneratedAdvice24.class, producer, "send", new Object[] {"queue", "message"}, () -> {});
        });
        assertEquals("transaction Background \"JMS Message: OrderListener\" [jms message] JMS Message: OrderListener\n"
                + JOB + "  timer [jms send message]\n  timer [jms send message]\n", weaver.record());
    }

    static class FacesContext {
        public ViewRoot getViewRoot() {
            return new ViewRoot();
        }
    }

    static class ViewRoot {
        public String getViewId() {
            return "/orders.xhtml";
        }
    }

    static class ActionEvent {
        public Component getComponent() {
            return new Component();
        }
    }

    static class Component {
        public Action getAction() {
            return new Action();
        }
    }

    static class Action {
        public String getExpressionString() {
            return "#{orders.save}";
        }
    }

    @Test
    void jsf() throws Exception {
        Object phase = new Object();
        inJob(() -> {
            // The apply-request and render messages read FacesContext.getViewRoot().getViewId(),
            // and the invoke message reads
            // ActionEvent.getComponent().getAction().getExpressionString(); each class above
            // supplies one link of those chains.
            weaver.run(GeneratedAdvice25.class, phase, "execute", new Object[] {new FacesContext()}, () -> {});
            weaver.run(GeneratedAdvice26.class, phase, "processAction", new Object[] {new ActionEvent()}, () -> {});
            weaver.run(GeneratedAdvice27.class, phase, "execute", new Object[] {new FacesContext()}, () -> {});
        });
        assertEquals(JOB + "  entry [jsf apply request] jsf apply request: /orders.xhtml\n"
                + "  entry [jsf invoke] jsf invoke: #{orders.save}\n"
                + "  entry [jsf render] jsf render: /orders.xhtml\n", weaver.record());
    }

    static class ConsumerRecords {
        public int count() {
            return 2;
        }
    }

    @Test
    void kafka() throws Exception {
        // The body returns a ConsumerRecords whose count() of 2 shows up as => 2 on the poll
        // entry.
        inJob(() -> weaver.call(GeneratedAdvice28.class, new Object(), "poll", new Object[] {100L},
                ConsumerRecords::new));
        assertEquals(JOB + "  entry [kafka poll] kafka poll => 2\n", weaver.record());
    }

    static class SmtpService {
        public String getURLName() {
            return "smtp://mail.example.com";
        }
    }

    @Test
    void mail() throws Exception {
        inJob(() -> {
            // The connect message ends with the value of the receiver's getURLName().
            weaver.run(GeneratedAdvice29.class, new SmtpService(), "connect", new Object[0], () -> {});
            weaver.run(GeneratedAdvice30.class, new Object(), "sendMessage", new Object[] {"message", "to"}, () -> {});
        });
        assertEquals(JOB + "  entry [mail] mail connect smtp://mail.example.com\n"
                + "  entry [mail] mail send message\n", weaver.record());
    }

    @Test
    void play() throws Exception {
        // Only the first argument, the template path, appears in the render message.
        inJob(() -> weaver.run(GeneratedAdvice31.class, new Object(), "renderTemplate",
                new Object[] {"orders/list.html", Map.of()}, () -> {}));
        assertEquals(JOB + "  entry [play render] play render: orders/list.html\n", weaver.record());
    }

    @Test
    void quartz() throws Exception {
        inJob(() -> {});
        // a job failing with an Error still ends its transaction; the next run starts its own
        AssertionError error = new AssertionError("bad data");
        // assertSame shows that the Weaver rethrows the very same Error object, not a wrapper
        // around it.
        assertSame(error, assertThrows(AssertionError.class, () -> inJob(() -> {
            throw error;
        })));
        inJob(() -> {});
        // Three transactions are recorded. The failed middle one is JOB with " !! " and the
        // error's toString (class name, colon and message) inserted before its newline.
        assertEquals(JOB + JOB.replace("\n", " !! java.lang.AssertionError: bad data\n") + JOB, weaver.record());
    }

    static class RedisConnection {
        public String getHost() {
            return "cache1";
        }

        public int getPort() {
            return 6379;
        }
    }

    enum Command { GET, SET }

    @Test
    void redis() throws Exception {
        RedisConnection connection = new RedisConnection();
        inJob(() -> {
            // The entry joins the receiver's host and port with the first argument, an enum
            // constant printed by its name; the key argument k does not appear.
            weaver.call(GeneratedAdvice33.class, connection, "sendCommand", new Object[] {Command.SET, "k"}, () -> "OK");
            // The exception reaches the test unchanged, and the entry still ends, with the error
            // appended after the GET command.
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> weaver.run(GeneratedAdvice33.class, connection, "sendCommand", new Object[] {Command.GET},
                            () -> {
                                throw new IllegalStateException("connection reset");
                            }));
            assertEquals("connection reset", e.getMessage());
        });
        assertEquals(JOB + "  entry [redis] redis cache1:6379 SET\n"
                + "  entry [redis] redis cache1:6379 GET !! java.lang.IllegalStateException: connection reset\n",
                weaver.record());
    }

    static class UndertowDeploymentService {
        /**
         * The /shop context path is reached only through this private field, then getValue() and
         * getContextPath(), so renaming the field changes the expected transaction name.
         */
        private final InjectedValue deploymentInfoInjectedValue = new InjectedValue();
    }

    static class InjectedValue {
        public DeploymentInfo getValue() {
            return new DeploymentInfo();
        }
    }

    static class DeploymentInfo {
        public String getContextPath() {
            return "/shop";
        }
    }

    static class WebAppContext {
        public String getContextPath() {
            return "/admin";
        }
    }

    static class ShopInitializer {}

    static class ShopListener {}

    static class ShopServlet {}

    static class ShopFilter {}

    @Test
    void servlet() throws Exception {
        // the startup inside the deployment's transaction becomes entries of it
        weaver.run(GeneratedAdvice38.class, new UndertowDeploymentService(), "startContext", new Object[0], () -> {
            // Each startup callback records an entry whose message gives the receiver's full
            // binary class name.
            weaver.run(GeneratedAdvice37.class, new ShopInitializer(), "onStartup", new Object[] {Set.of(), "ctx"},
                    () -> {});
            weaver.run(GeneratedAdvice34.class, new ShopListener(), "contextInitialized", new Object[] {"event"},
                    () -> {});
            weaver.run(GeneratedAdvice35.class, new ShopServlet(), "init", new Object[] {"config"}, () -> {});
            weaver.run(GeneratedAdvice36.class, new ShopFilter(), "init", new Object[] {"config"}, () -> {});
        });
        // This runs after the first transaction has ended, so it starts a second Startup
        // transaction, with /admin taken from WebAppContext.getContextPath().
        weaver.run(GeneratedAdvice39.class, new WebAppContext(), "doStart", new Object[0], () -> {});
        assertEquals("transaction Startup \"Servlet context: /shop\" [application startup] Servlet context: /shop\n"
                + "  entry [container initializer] Container initializer: " + NAME + "ShopInitializer\n"
                + "  entry [listener init] Listener init: " + NAME + "ShopListener\n"
                + "  entry [servlet init] Servlet init: " + NAME + "ShopServlet\n"
                + "  entry [filter init] Filter init: " + NAME + "ShopFilter\n"
                + "transaction Startup \"Servlet context: /admin\" [application startup] Servlet context: /admin\n",
                weaver.record());
    }

    static class ImportStep {
        public String getName() {
            return "importOrders";
        }
    }

    static class CleanupTask {}

    static class OrderConsumer {}

    @Test
    void spring() throws Exception {
        // Each of these four calls is top-level, so each starts its own Background transaction,
        // recorded in the order run.
        weaver.run(GeneratedAdvice40.class, new ImportStep(), "execute", new Object[] {"stepExecution"}, () -> {});
        weaver.run(GeneratedAdvice41.class, new OrderListener(), "onMessage", new Object[] {"message", "session"},
                () -> {});
        // As in the EJB test, the transaction name uses Class#method, and the message uses the
        // full binary class name with method().
        weaver.run(GeneratedAdvice42.class, new CleanupTask(), "purge", new Object[0], () -> {});
        weaver.run(GeneratedAdvice43.class, new OrderConsumer(), "receive", new Object[] {"message"}, () -> {});
        assertEquals("transaction Background \"Spring Batch: importOrders\" [spring batch] Spring Batch: importOrders\n"
                + "transaction Background \"JMS Message: OrderListener\" [jms message] JMS Message: OrderListener\n"
                + "transaction Background \"Spring scheduled: CleanupTask#purge\" [spring scheduled] "
                + "Spring scheduled: " + NAME + "CleanupTask.purge()\n"
                + "transaction Background \"Spring amqp: OrderConsumer#receive\" [spring amqp] "
                + "Spring amqp: " + NAME + "OrderConsumer.receive()\n", weaver.record());
    }
}
