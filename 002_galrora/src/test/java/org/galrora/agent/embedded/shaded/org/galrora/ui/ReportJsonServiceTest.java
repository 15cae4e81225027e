/*
 * Checks three immutable types: the report request with string dates, the from/to Date pair, and
 * the transaction-types-and-gauges response. Each test covers with-copies, copying through the
 * builder or copyOf, and a JSON round trip compared as a tree. The last test checks that a null
 * list element is refused.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.galrora.agent.embedded.shaded.org.galrora.common2.repo.GaugeValueRepository.Gauge;
import org.galrora.agent.shaded.com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class ReportJsonServiceTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void agentRollupReportRequest() throws Exception {
        // The dates are plain strings in the request, so they are compared as text and never
        // parsed.
        String json = "{\"fromDate\":\"2026-12-01\",\"toDate\":\"2026-12-10\",\"timeZoneId\":\"UTC\"}";
        ImmutableAgentRollupReportRequest request = ImmutableAgentRollupReportRequest.builder()
                .fromDate("2026-12-01")
                .toDate("2026-12-10")
                .timeZoneId("UTC")
                .build();
        ImmutableAgentRollupReportRequest paris = request.withTimeZoneId("Europe/Paris");
        assertEquals("Europe/Paris", paris.timeZoneId());
        assertEquals("2026-12-10", paris.toDate());
        assertNotEquals(request, paris);
        // copyOf on an object already of the immutable type returns it unchanged.
        assertSame(paris, ImmutableAgentRollupReportRequest.copyOf(paris));

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableAgentRollupReportRequest.builder().fromDate("2026-12-01").build());
        // Only fromDate was set; the two missing attributes are listed in declaration order.
        assertTrue(missing.getMessage().endsWith("[toDate, timeZoneId]"), missing.getMessage());

        assertEquals(request, MAPPER.readValue(json, ImmutableAgentRollupReportRequest.class));
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(request)));
    }

    @Test
    void fromToPair() throws Exception {
        // The Dates are built from epoch milliseconds, 1000 and 5000, so their JSON form is easy
        // to predict.
        ImmutableFromToPair pair = ImmutableFromToPair.builder()
                .from(new Date(1000))
                .to(new Date(5000))
                .build();
        ImmutableFromToPair later = pair.withTo(new Date(9000));
        assertEquals(new Date(9000), later.to());
        assertEquals(new Date(1000), later.from());
        // copyFrom takes all of later, including to = 9000. The following to call overwrites that
        // back to 5000, which gives a value equal to pair.
        assertEquals(pair, ImmutableFromToPair.builder().copyFrom(later).to(new Date(5000)).build());

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ImmutableFromToPair.builder().to(new Date()).build());
        // Only to was set, so from is the single missing attribute.
        assertTrue(missing.getMessage().endsWith("[from]"), missing.getMessage());

        // A default ObjectMapper writes a Date as its epoch-millisecond number, so the JSON holds
        // 1000 and 5000 and reads back into equal Dates.
        assertEquals(pair, MAPPER.readValue("{\"from\":1000,\"to\":5000}", ImmutableFromToPair.class));
        assertEquals(MAPPER.readTree("{\"from\":1000,\"to\":5000}"),
                MAPPER.readTree(MAPPER.writeValueAsString(pair)));
    }

    @Test
    void transactionTypesAndGauges() throws Exception {
        Gauge heap = new Gauge("java.lang:type=Memory:HeapMemoryUsage.used", "Heap used");
        Gauge threads = new Gauge("java.lang:type=Threading:ThreadCount", "Threads");
        String json = "{\"transactionTypes\":[\"Web\",\"Background\"],\"gauges\":["
                + "{\"name\":\"java.lang:type=Memory:HeapMemoryUsage.used\",\"display\":\"Heap used\"},"
                + "{\"name\":\"java.lang:type=Threading:ThreadCount\",\"display\":\"Threads\"}]}";
        ImmutableTransactionTypesAndGaugesReponse response = ImmutableTransactionTypesAndGaugesReponse.builder()
                .addTransactionTypes("Web", "Background")
                .addGauges(heap, threads)
                .build();
        // List equality here relies on Gauge.equals comparing name and display.
        assertEquals(List.of(heap, threads), response.gauges());
        // Each gauge prints through Gauge.toString inside the list.
        assertEquals("TransactionTypesAndGaugesReponse{transactionTypes=[Web, Background], gauges=["
                + "Gauge{name=java.lang:type=Memory:HeapMemoryUsage.used, display=Heap used}, "
                + "Gauge{name=java.lang:type=Threading:ThreadCount, display=Threads}]}", response.toString());
        // withTransactionTypes replaces the whole list rather than appending to it, so only Web
        // remains.
        ImmutableTransactionTypesAndGaugesReponse web = response.withTransactionTypes("Web");
        assertEquals(List.of("Web"), web.transactionTypes());
        assertNotEquals(response, web);
        assertEquals(response, ImmutableTransactionTypesAndGaugesReponse.builder().copyFrom(response).build());

        // Each gauge object in the JSON is built through Gauge's annotated constructor.
        assertEquals(response, MAPPER.readValue(json, ImmutableTransactionTypesAndGaugesReponse.class));
        assertEquals(MAPPER.readTree(json), MAPPER.readTree(MAPPER.writeValueAsString(response)));
    }

    @Test
    void nullElementIsRejected() {
        // addAllTransactionTypes throws NullPointerException on the null element, so the builder
        // refuses it before build.
        assertThrows(NullPointerException.class,
                () -> ImmutableTransactionTypesAndGaugesReponse.builder().addAllTransactionTypes(Arrays.asList("Web", null)));
    }
}
