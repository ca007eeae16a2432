/*
 * Checks CRequest.URLRequest, which turns a scanned line URL's query into a name-to-value map: a
 * name with no value maps to the empty string, and a URL without a query gives an empty map.
 */
package com.privomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class CRequestTest {

    @Test
    public void splitsTheQueryOfAScannedUrl() {
        Map<String, String> map = CRequest.URLRequest(
                "http://pre.cy.tourshop.example/line.details.html?fx=1&dateid=D42&r=");
        assertEquals("D42", map.get("dateid"));
        assertEquals("1", map.get("fx"));
        assertEquals("", map.get("r"));
        assertEquals(3, map.size());
        assertTrue(CRequest.URLRequest("http://pre.cy.tourshop.example/line.details.html").isEmpty());
    }
}
