/*
 * Checks TemplateResolver on triple-brace templates, where each text part is followed by a {n},
 * {a-b} or {a-} rule matched against a count, and the last plain part is the default.
 */
package com.zennera.quizlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TemplateResolverTest {

    @Test
    public void numberAndRangeRulesMatchTheCountsLastDigits() {
        // 21 ends in 1 and matches {1}, 11 is caught by {11-19}, 23 ends in 3 inside {2-4}, and 5
        // fits no rule, so it gets the trailing "answers".
        String template = "{{{answers{11-19}answer{1}few{2-4}answers}}}";
        assertEquals("answer", TemplateResolver.resolveTemplate(template, 1));
        assertEquals("answer", TemplateResolver.resolveTemplate(template, 21));
        assertEquals("answers", TemplateResolver.resolveTemplate(template, 11));
        assertEquals("few", TemplateResolver.resolveTemplate(template, 23));
        assertEquals("answers", TemplateResolver.resolveTemplate(template, 5));
    }

    @Test
    public void openRangeMatchesByValueAndDefaultIsLastPlainPart() {
        // {3-} has no upper end and is matched by value, so 40 still gives Oops!; the default
        // comes out without its space, and with no trailing part the result is empty.
        String template = "{{{Oops!{3-}Good job!}}}";
        assertEquals("Oops!", TemplateResolver.resolveTemplate(template, 3));
        assertEquals("Oops!", TemplateResolver.resolveTemplate(template, 40));
        assertEquals("Goodjob!", TemplateResolver.resolveTemplate(template, 2));
        assertEquals("", TemplateResolver.resolveTemplate("{{{one{1}}}}", 2));
    }

    @Test
    public void textWithoutTemplateIsKept() {
        assertEquals("plain text", TemplateResolver.resolveTemplate("plain text", 1));
        // Null input gives null back.
        assertNull(TemplateResolver.resolveTemplate(null, 1));
    }
}
