/*
 * Declares three shapes: a report request of date strings and a time-zone id, a pair of Date
 * bounds, and a response listing transaction types with Gauge values.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.Date;
import java.util.List;

import org.galrora.agent.embedded.shaded.org.galrora.common2.repo.GaugeValueRepository;

class ReportJsonService {

    interface AgentRollupReportRequest {

        String fromDate();

        String toDate();

        String timeZoneId();
    }

    interface FromToPair {

        Date from();

        Date to();
    }

    interface TransactionTypesAndGaugesReponse {

        List<String> transactionTypes();

        List<GaugeValueRepository.Gauge> gauges();
    }
}
