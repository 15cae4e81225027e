/*
 * Tests how a message template built by Bytecode renders its placeholders against a receiver, a
 * fixed method name and arguments. Placeholders can read getters, boolean is-getters, plain
 * methods, inherited private fields, arguments by index, the method name and the receiver's class.
 * A null value renders as null, and so does a path that continues past a null. A placeholder that
 * resolves to nothing is kept exactly as written.
 */
package org.galrora.agent.bytecode.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.galrora.agent.plugin.api.MethodInfo;
import org.junit.jupiter.api.Test;

class BytecodeTest {

    private static final MethodInfo METHOD_INFO = new MethodInfo() {};

    /**
     * Every template here renders with the method name send, which is why the second assertion
     * expects send for {{methodName}}.
     */
    private static String text(String template, Object receiver, Object... args) {
        return Bytecode.getMessageText(Bytecode.createMessageTemplate(template, METHOD_INFO), receiver,
                "send", args);
    }

    /**
     * Its private field host is still read by {{this.host}} on a Connection, so field lookup
     * reaches superclass fields.
     */
    static class Base {
        private final String host = "db1";
    }

    static class Connection extends Base {
        private final Connection parent;

        Connection(Connection parent) {
            this.parent = parent;
        }

        /**
         * Read by {{this.uRLName}}: capitalising the path segment gives URLName, and so the lookup
         * finds this getter.
         */
        public String getURLName() {
            return "smtp://mail";
        }

        public boolean isOpen() {
            return true;
        }

        public int count() {
            return 3;
        }

        public Connection getParent() {
            return parent;
        }

        public String getBroken() {
            throw new IllegalStateException();
        }
    }

    @Test
    void rendersEachPlaceholderForm() {
        Connection connection = new Connection(new Connection(null));
        assertEquals("smtp://mail open=true count=3 host=db1",
                text("{{this.uRLName}} open={{this.open}} count={{this.count}} host={{this.host}}", connection));
        assertEquals("send(GET, 6379) on Connection",
                text("{{methodName}}({{0}}, {{1}}) on {{this.class.simpleName}}", connection, "GET", 6379));
    }

    @Test
    void nullRendersNullAndWhatReadsNothingStaysAsWritten() {
        Connection connection = new Connection(null);
        // The parent is null, so {{this.parent}} renders null, and {{this.parent.host}} also
        // renders null instead of failing.
        assertEquals("parent null, null.host null", text("parent {{this.parent}}, null.host {{this.parent.host}}",
                connection));
        // {{this.missing}} matches no member, {{this.broken}} throws, {{2}} is past the single
        // argument, {{_}} and {{other}} name nothing, and the final {{this is never closed, so
        // each one stays as written.
        assertEquals("{{this.missing}} {{this.broken}} {{2}} {{_}} {{other}} {{this",
                text("{{this.missing}} {{this.broken}} {{2}} {{_}} {{other}} {{this", connection, "a"));
    }
}
